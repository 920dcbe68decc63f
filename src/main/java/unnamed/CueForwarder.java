package unnamed;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.text.TextOutput;

public final class CueForwarder implements TextOutput {

   /**
    * Passes every cue group straight on, with no filtering and no state kept.
    */
   @Override
   public final void onCues(CueGroup group) {
      DefaultRendererCapabilitiesList.Factory.b(group);
   }
}
