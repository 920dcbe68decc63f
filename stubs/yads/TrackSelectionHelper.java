// Stand-in for an internal of the Yandex Mobile Ads SDK (served by no registry here), named by the
// app's merged lambda class MultiEventAction: only the members it uses; an ad SDK is not rebuilt.
package yads;

import java.util.Collections;
import java.util.List;

public final class TrackSelectionHelper {
    public static List selectByText(TrackSelectorParams params, String language, int rendererIndex, MediaTrackGroup group, int[] support) {
        return Collections.emptyList();
    }

    public static List selectBySupport(TrackSelectorParams params, int[] selection, int rendererIndex, MediaTrackGroup group, int[] support) {
        return Collections.emptyList();
    }
}
