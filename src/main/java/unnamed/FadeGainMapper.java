package unnamed;

import android.util.Pair;

import androidx.media3.common.audio.DefaultGainProvider;

public final class FadeGainMapper implements Mapper {
   public final long firstValue;
   public final DefaultGainProvider.FadeProvider fadeProvider;
   public final long secondValue;

   public FadeGainMapper(long firstValue, long secondValue, DefaultGainProvider.FadeProvider fadeProvider) {
      this.firstValue = firstValue;
      this.fadeProvider = fadeProvider;
      this.secondValue = secondValue;
   }

   /**
    * The value must be a Pair or the cast throws. The two longs and the fade provider are fixed
    * when the mapper is built. They go to DefaultGainProvider.Builder.a in the order firstValue,
    * fadeProvider, secondValue, then the pair.
    */
   @Override   public final Object apply(Object value) {
      long second = this.secondValue;
      return DefaultGainProvider.Builder.a(this.firstValue, this.fadeProvider, second, (Pair)value);
   }
}
