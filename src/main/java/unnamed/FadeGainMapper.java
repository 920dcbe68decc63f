package unnamed;

import android.util.Pair;

import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.Util;

import com.google.common.base.Function;

public final class FadeGainMapper implements Function {
   public final long positionUs;
   public final DefaultGainProvider.FadeProvider fadeProvider;
   public final long durationUs;

   public FadeGainMapper(long positionUs, long durationUs, DefaultGainProvider.FadeProvider fadeProvider) {
      this.positionUs = positionUs;
      this.fadeProvider = fadeProvider;
      this.durationUs = durationUs;
   }

   /**
    * The value must be a Pair or the cast throws. The two longs and the fade provider are fixed
    * when the mapper is built. They go to DefaultGainProvider.Builder.a in the order positionUs,
    * fadeProvider, durationUs, then the pair.
    */
   @Override   public final Object apply(Object value) {
      // The body of DefaultGainProvider.Builder's private addFadeAt lambda.
      int sampleRate = (Integer) ((Pair) value).second;
      long position = (Long) ((Pair) value).first - Util.durationUsToSampleCount(this.positionUs, sampleRate);
      return this.fadeProvider.getGainFactorAt(position, Util.durationUsToSampleCount(this.durationUs, sampleRate));
   }
}
