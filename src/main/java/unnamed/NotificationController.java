/*
 * Maintains the media-style playback notification for a RadioService, rebuilding it from the
 * cached title, artist, artwork and playback status. startForeground sets the status, builds the
 * notification, posts it as the service's foreground notification and marks it shown.
 * updateMetadata stores new text and re-posts through refreshNotification only while the
 * notification is shown. The Play/Pause and Stop actions send intents back to RadioService, and
 * tapping the notification opens MainActivity.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationManagerCompat;
import androidx.media.app.NotificationCompat;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.services.RadioService;
import com.app.mer.R;

import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationController {
    public final RadioService service;
    public final NotificationManager manager;
    public final AtomicInteger requestCounter;
    /**
     * Volatile so that a cancel on one thread is visible to refreshNotification on another, which
     * then stops re-posting.
     */
    public volatile boolean shown;
    public androidx.core.app.NotificationCompat.Builder builder;
    public String title;
    public String artist;
    public Bitmap artwork;
    public String playbackStatus;

    public NotificationController(RadioService service) {
        this.requestCounter = new AtomicInteger();
        this.shown = false;
        this.service = service;
        this.manager =
                (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O onward; the same channel id is passed to
        // the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance: the playback notification makes no sound.
            NotificationChannel channel = new NotificationChannel("radio_channel",
                    service.getString(R.string.radio_channel_name), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Builds the playback notification for the current status and metadata.
     */
    public void buildNotification() {
        if (playbackStatus == null) {
            // Without a status there is nothing to build, and builder keeps whatever it held
            // before.
            return;
        }
        if (artwork == null) {
            // The default artwork is decoded once and cached in the field, so later rebuilds reuse
            // it.
            artwork = BitmapFactory.decodeResource(service.getResources(), R.drawable.radio_image);
        }
        // Because the request code is the status's hash, each status gets its own PendingIntent
        // instead of sharing one slot.
        int requestCode = playbackStatus.hashCode();
        Intent startIntent = new Intent(service, RadioService.class);
        // A paused stream offers Play; any other status offers Pause.
        startIntent.setAction(playbackStatus.equals("PlaybackStatus_PAUSED")
                ? ".ACTION_PLAY"
                : ".ACTION_PAUSE");
        PendingIntent startPendingIntent =
                PendingIntent.getService(
                        service,
                        requestCode,
                        startIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent stopIntent = new Intent(service, RadioService.class);
        stopIntent.setAction(".ACTION_STOP");
        // The stop intent uses a fixed request code, so each rebuild updates the same
        // PendingIntent, which serves both the Stop action and the cancel button.
        PendingIntent stopPendingIntent =
                PendingIntent.getService(
                        service,
                        1114107773,
                        stopIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent contentIntent = new Intent(service, MainActivity.class);
        // SINGLE_TOP reuses MainActivity when it is already on top instead of starting another
        // instance.
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentPendingIntent =
                PendingIntent.getActivity(
                        service,
                        0,
                        contentIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        int iconResId =
                playbackStatus.equals("PlaybackStatus_PAUSED")
                        ? androidx.media3.session.R.drawable.media3_icon_play
                        : androidx.media3.session.R.drawable.media3_icon_pause;
        String label =
                service.getString(
                        playbackStatus.equals("PlaybackStatus_PAUSED")
                                ? R.string.play
                                : R.string.pause);
        MediaSessionCompat mediaSession = service.mediaSession;
        androidx.core.app.NotificationCompat.Builder builder =
                new androidx.core.app.NotificationCompat.Builder(service, "radio_channel");
        builder.setContentTitle(title);
        builder.setContentText(artist);
        builder.setLargeIcon(artwork);
        builder.setContentIntent(contentPendingIntent);
        builder.setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC);
        builder.setSmallIcon(
                androidx.media3.session.R.drawable.media_session_service_notification_ic_music_note);
        // Action order matters: index 0 is Play/Pause and index 1 is Stop, which the compact view
        // below refers to.
        builder.addAction(iconResId, label, startPendingIntent);
        builder.addAction(
                androidx.media3.session.R.drawable.media3_icon_stop,
                service.getString(R.string.stop),
                stopPendingIntent);
        builder.setWhen(System.currentTimeMillis());
        builder.setColor(service.getResources().getColor(R.color.default_theme_color));
        builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_DEFAULT);
        NotificationCompat.MediaStyle style = new NotificationCompat.MediaStyle();
        style.setMediaSession(mediaSession.getSessionToken());
        // Keeps both actions visible when the notification is collapsed.
        style.setShowActionsInCompactView(0, 1);
        style.setShowCancelButton(true);
        style.setCancelButtonIntent(stopPendingIntent);
        builder.setStyle(style);
        // The builder is stored before setSubText, but it is the same object, so the sub text
        // still appears in the next build().
        this.builder = builder;
        if (service.yandexSource) {
            builder.setSubText(service.getString(R.string.source_yandex_sub));
        }
    }

    /**
     * Cancels the playback notification.
     */
    public void cancelNotification() {
        this.shown = false;
        // Passing true also removes the foreground notification; the explicit cancel of id 555
        // with no tag matches the notify call in refreshNotification.
        service.stopForeground(true);
        NotificationManagerCompat.from(service).cancel(
                null, 555);
    }

    /**
     * Rebuilds and re-posts the notification while it is shown.
     */
    public synchronized void refreshNotification() {
        // Refreshing before startForeground or after cancel does nothing, so metadata updates
        // alone never make the notification reappear.
        if (!this.shown || this.playbackStatus == null) {
            return;
        }
        buildNotification();
        if (builder != null) {
            manager.notify(555, builder.build());
        }
    }

    /**
     * Show the notification and start the service in the foreground.
     *
     * @param status Playback status.
     */
    public void startForeground(String status) {
        playbackStatus = status;
        buildNotification();
        // Id 555 is also used by notify and cancel, so a refresh replaces this notification
        // instead of adding a second one.
        service.startForeground(555, builder.build());
        // shown becomes true only after posting, so any refresh that runs before this line does
        // nothing.
        shown = true;
    }

    /**
     * Update the current media metadata.
     *
     * @param artist shown as the notification text.
     * @param title  shown as the notification title.
     */
    public void updateMetadata(String artist, String title) {
        this.artist = artist;
        this.title = title;
        refreshNotification();
    }
}
