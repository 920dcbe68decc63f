// Stand-in for an internal of the Yandex Mobile Ads SDK (served by no registry here), named by the
// app's merged lambda class MultiEventAction: only the members it uses; an ad SDK is not rebuilt.
package yads;

import java.util.List;

public final class PlaybackEventCollector {
    public static void dispatchParameters(PlaybackEventTime time, PlayerParameters value, PlaybackEventListener listener) {
    }

    public static void dispatchSelection(PlaybackEventTime time, SelectionParameters value, PlaybackEventListener listener) {
    }

    public static void dispatchVideoSize(PlaybackEventTime time, VideoDimensions value, PlaybackEventListener listener) {
    }

    public static void dispatchDeviceDetails(PlaybackEventTime time, DeviceDetails value, PlaybackEventListener listener) {
    }

    public static void dispatchMetadata(PlaybackEventTime time, MetadataInfo value, PlaybackEventListener listener) {
    }

    public static void dispatchCues(PlaybackEventTime time, List value, PlaybackEventListener listener) {
    }

    public static void dispatchCommands(PlaybackEventTime time, PlayerCommandSet value, PlaybackEventListener listener) {
    }

    public static void dispatchCueBatch(PlaybackEventTime time, CueBatch value, PlaybackEventListener listener) {
    }

    public void dispatchFinished(PlayerHandle player, PlaybackEventListener listener, EventFlags flags) {
    }
}
