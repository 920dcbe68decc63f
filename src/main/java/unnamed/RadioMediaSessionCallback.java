/*
 * Turns media-session transport commands into intents for RadioService, started as a foreground
 * service through the application context held statically by RadioMediaBrowserService. Pause and
 * stop send only their action. Play, play-from-search and any unmatched media ID send play with
 * the live stream URL. An archive media ID sends play with the day, file, title and optional time
 * taken from the ID.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.app.classsicradio.services.RadioMediaBrowserService;
import com.app.classsicradio.services.RadioService;

public final class RadioMediaSessionCallback extends MediaSessionCompat.Callback {
   public static void sendServiceCommand(String action, boolean withStream) {
      // Without an application context nothing is sent. If the foreground start throws, a plain
      // startService is tried, and any failure there is ignored.
      if (RadioMediaBrowserService.appContext != null) {
         Intent intent = (new Intent(RadioMediaBrowserService.appContext, RadioService.class)).setAction(action);
         if (withStream) {
            intent.putExtra("com.app.classsicradio.extra.STREAM_URL", "http://stream.example:8011/stream");
         }

         try {
            ContextCompat.startForegroundService(RadioMediaBrowserService.appContext, intent);
         } catch (Exception e) {
            Log.w("RadioMediaBrowser", "startForegroundService failed, falling back", e);

            try {
               RadioMediaBrowserService.appContext.startService(intent);
            } catch (Exception ignored) {
            }
         }
      }

   }

   @Override
   public final void onPause() {
      sendServiceCommand(".ACTION_PAUSE", false);
   }

   @Override
   public final void onPlay() {
      sendServiceCommand(".ACTION_PLAY", true);
   }

   @Override
   public final void onPlayFromMediaId(String mediaId, Bundle extras) {
      if (mediaId != null && mediaId.startsWith("archive_track/")) {
         // Drops the 14-character prefix and splits on the bar into at most four parts, the last
         // keeping any further bars; for example archive_track/d|f.mp3|T|10 gives d, f.mp3, T and
         // 10.
         String[] parts = mediaId.substring(14).split("\\|", 4);
         // Fewer than three parts fall through to a live-stream play. In this branch a failed
         // foreground start is only logged, and no plain startService is tried.
         if (parts.length >= 3) {
            Intent intent = (new Intent(RadioMediaBrowserService.appContext, RadioService.class)).setAction(".ACTION_PLAY");
            intent.putExtra("com.app.classsicradio.extra.ARCHIVE_DAY", parts[0]);
            intent.putExtra("com.app.classsicradio.extra.ARCHIVE_FILE", parts[1]);
            intent.putExtra("com.app.classsicradio.extra.ARCHIVE_TITLE", parts[2]);
            if (parts.length >= 4) {
               intent.putExtra("com.app.classsicradio.extra.ARCHIVE_TIME", parts[3]);
            }

            try {
               ContextCompat.startForegroundService(RadioMediaBrowserService.appContext, intent);
            } catch (Exception e) {
               Log.w("RadioMediaBrowser", "startForegroundService failed", e);
            }
            return;
         }
      }

      sendServiceCommand(".ACTION_PLAY", true);
   }

   @Override
   public final void onPlayFromSearch(String query, Bundle extras) {
      sendServiceCommand(".ACTION_PLAY", true);
   }

   @Override
   public final void onStop() {
      sendServiceCommand(".ACTION_STOP", false);
   }
}
