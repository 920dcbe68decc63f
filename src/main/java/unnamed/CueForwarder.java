package unnamed;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.text.TextOutput;

public final class CueForwarder implements TextOutput {

   /**
    * Takes every cue group and keeps no state.
    */
   @Override
   public final void onCues(CueGroup group) {
      // DefaultRendererCapabilitiesList.Factory's text output: the cues are dropped.
   }
}
