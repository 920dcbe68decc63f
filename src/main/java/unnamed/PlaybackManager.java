/*
 * A process-wide singleton that remembers the last path it started. play always resets the given
 * player first, so any earlier playback stops. It then starts path, unless that same path was
 * still playing, which makes the call act as a toggle.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one recording at a time on the screen's MediaPlayer; a tap on the recording that is
 * playing stops it.
 */
public final class PlaybackManager {
    private static PlaybackManager instance;
    public String currentPath;

    public static synchronized PlaybackManager getInstance() {
        if (instance == null) instance = new PlaybackManager();
        return instance;
    }

    public void play(MediaPlayer player, String path) {
        // Computed before reset, because reset stops the player and isPlaying would then be false.
        boolean same = path.equals(currentPath) && player.isPlaying();
        player.reset();
        currentPath = null;
        if (same) return;
        try {
            player.setDataSource(path);
            // prepare is synchronous and blocks the caller until the source is ready. On any
            // failure currentPath stays null.
            player.prepare();
            player.start();
            currentPath = path;
        } catch (Exception e) {
            Log.e("PlaybackManager", "Cannot play " + path, e);
        }
    }
}
