/*
 * Publishes a browse tree and one process-wide media session to media browser clients. getSession
 * builds the session lazily under the class lock. onCreate passes its token to the browser
 * framework, and onDestroy releases it only when RadioService is not running. onLoadChildren
 * answers the root with live and archive folders and the archive with 15 day folders, and it hands
 * the contents of a single day to a background thread. buildMetadata and stripParentheses turn a
 * raw artist and title into display metadata for the live item.
 */
package com.app.classsicradio.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;

import com.app.mer.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.DispatchRunnable2;
import unnamed.DispatchTask;
import unnamed.RadioMediaSessionCallback;

/**
 * MediaBrowserService для Android Auto.
 * Предоставляет каталог: прямой эфир и архив по дням.
 */
public class RadioMediaBrowserService extends MediaBrowserServiceCompat {

    /**
     * Browse tree ids. Root lists live_tab and archive. Both live_tab and recent_root list the
     * single playable live item.
     */
    static final String MEDIA_ID_ROOT        = "root";
    static final String MEDIA_ID_RECENT_ROOT = "recent_root";
    static final String MEDIA_ID_LIVE_TAB    = "live_tab";
    static final String MEDIA_ID_ARCHIVE     = "archive";   // список дней
    static final String MEDIA_ID_LIVE        = "live";

    /**
     * A day folder id is this prefix followed by a yyyyMMdd date. onLoadChildren removes the
     * prefix to get the date back.
     */
    private static final String ARCHIVE_DAY_PREFIX = "archive_day/";

    /**
     * Set in onCreate and cleared in onDestroy. Being volatile, it lets other threads read the
     * current value without locking.
     */
    public static volatile RadioMediaBrowserService instance;

    /**
     * Shared by every caller of getSession. It is read and replaced only while holding the class
     * lock, both in getSession and in onDestroy.
     */
    public static MediaSessionCompat mediaSession;
    public static Context appContext;

    public static synchronized MediaSessionCompat getSession(Context context) {
        // The application context is stored so the static session does not hold on to a service or
        // activity context.
        if (appContext == null) appContext = context.getApplicationContext();
        // Only the first call, or the first after onDestroy released the session, builds a new
        // one. Later calls return the same instance.
        if (mediaSession == null) {
            MediaSessionCompat session = new MediaSessionCompat(appContext, "ClassicRadio");
            session.setFlags(
                    MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                            | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
            session.setCallback(new RadioMediaSessionCallback());
            session.setActive(true);
            // The session starts paused at position 0 with speed 0. It advertises play, pause,
            // toggle, stop and skip actions before any playback has happened.
            session.setPlaybackState(new PlaybackStateCompat.Builder()
                    .setState(PlaybackStateCompat.STATE_PAUSED, 0, 0f)
                    .setActions(
                            PlaybackStateCompat.ACTION_PLAY
                                    | PlaybackStateCompat.ACTION_PAUSE
                                    | PlaybackStateCompat.ACTION_PLAY_PAUSE
                                    | PlaybackStateCompat.ACTION_STOP
                                    | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                                    | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                    .build());
            // Empty artist and title make buildMetadata use the default title and station subtitle
            // strings.
            session.setMetadata(
                    buildMetadata(appContext, "", "", null));
            mediaSession = session;
        }
        return mediaSession;
    }

    /** Строит MediaMetadataCompat о треке. */
    public static MediaMetadataCompat buildMetadata(
            Context context, String artist, String title, Bitmap art) {

        Context ctx = context.getApplicationContext();
        // Title and artist must be non-null. Each is trimmed, and if blank it falls back to a
        // string resource; otherwise parenthesised text is stripped from it.
        String displayTitle = title.trim().isEmpty()
                ? ctx.getString(R.string.auto_default_title)
                : stripParentheses(title.trim());
        String displayArtist = artist.trim().isEmpty()
                ? ctx.getString(R.string.auto_station_subtitle)
                : stripParentheses(artist.trim());

        MediaMetadataCompat.Builder b = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID,    MEDIA_ID_LIVE)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE,        displayTitle)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, displayTitle)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST,       displayArtist)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, displayArtist)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM,
                        ctx.getString(R.string.app_name))
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                        ctx.getString(R.string.auto_station_subtitle))
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, -1); // -1 = live

        // A null or recycled bitmap is left out, so the metadata then carries text only.
        if (art != null && !art.isRecycled()) {
            b.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, art)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ART,       art)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, art);
        }
        return b.build();
    }

    /** Удаляет из строки текст в скобках. */
    public static String stripParentheses(String s) {
        // Each pass deletes the first outermost balanced group and starts over. For example,
        // "Bolero (live) (1928" first loses "(live)". The unclosed "(" then removes everything to
        // the end, and space cleanup with trim yields "Bolero". A ")" seen at depth zero is kept.
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s);
        boolean changed = true;
        while (changed) {
            changed = false;
            int open = -1, depth = 0;
            for (int i = 0; i < sb.length(); i++) {
                char c = sb.charAt(i);
                if (c == '(') { if (depth == 0) open = i; depth++; }
                else if (c == ')') {
                    // A nested group such as "a (b (c) d) e" reaches depth zero only at the outer
                    // ")", so the whole group goes at once, leaving "a e".
                    if (depth > 0 && --depth == 0 && open >= 0) {
                        sb.delete(open, i + 1); changed = true; break;
                    }
                }
            }
            // Незакрытая скобка — удаляем от неё до конца
            if (!changed && open >= 0) { sb.delete(open, sb.length()); changed = true; }
        }
        // Убираем двойные пробелы, оставшиеся после удаления
        for (int i = 0; i < sb.length() - 1; i++) {
            // i-- rechecks the same position after a deletion, so a run of any length collapses to
            // a single space.
            if (sb.charAt(i) == ' ' && sb.charAt(i + 1) == ' ') sb.deleteCharAt(i--);
        }
        return sb.toString().trim();
    }

    public static MediaBrowserCompat.MediaItem buildItem(
            String id, String title, String subtitle, boolean playable) {
        MediaDescriptionCompat.Builder b = new MediaDescriptionCompat.Builder()
                .setMediaId(id)
                .setTitle(title);
        if (subtitle != null) b.setSubtitle(subtitle);
        // A playable item can be started directly. Any other item is shown as a folder that the
        // client opens through onLoadChildren.
        return new MediaBrowserCompat.MediaItem(b.build(),
                playable ? MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
                        : MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // The token must be set during onCreate so that connecting clients can attach to the
        // shared session.
        setSessionToken(getSession(this).getSessionToken());
    }

    @Override
    public final void onDestroy() {
        instance = null;
        // This takes the same lock as getSession, so a release cannot overlap with the session
        // being built. The next getSession call then creates a fresh session.
        synchronized (RadioMediaBrowserService.class) {
            if (!RadioService.isRunning && mediaSession != null) {
                mediaSession.release();
                mediaSession = null;
            }
        }
        super.onDestroy();
    }

    // ── MediaBrowserServiceCompat ─────────────────────────────────────────────

    @Nullable
    @Override
    public final BrowserRoot onGetRoot(@NonNull String clientPackage,
                                       int clientUid, @Nullable Bundle rootHints) {
        // A request for recent media gets its own root without extras, and that root lists only
        // the live item.
        if (rootHints != null && rootHints.getBoolean(BrowserRoot.EXTRA_RECENT)) {
            return new BrowserRoot(MEDIA_ID_RECENT_ROOT, null);
        }
        // При подключении Android Auto ставим задачу в главный поток
        if ("com.google.android.projection.gearhead".equals(clientPackage)) {
            // The work is posted to the main looper rather than run inside onGetRoot, and only for
            // this client package.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable2(23, this));
        }
        Bundle extras = new Bundle();
        // The extras advertise search support to the connecting client.
        extras.putBoolean("android.media.browse.SEARCH_SUPPORTED", true);
        extras.putBoolean("android.media.browse.SEARCH_SUPPORTED", true);
        return new BrowserRoot(MEDIA_ID_ROOT, extras);
    }

    @Override
    public final void onLoadChildren(@NonNull String parentId,
                                     @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {

        if (parentId.equals(MEDIA_ID_RECENT_ROOT)) {
            List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
            items.add(buildItem(MEDIA_ID_LIVE,
                    getString(R.string.auto_default_title),
                    getString(R.string.auto_station_subtitle),
                    true));
            result.sendResult(items);
            return;
        }

        if (parentId.equals(MEDIA_ID_ROOT)) {
            List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
            items.add(buildItem(MEDIA_ID_LIVE_TAB,
                    getString(R.string.auto_default_title), null, false));
            items.add(buildItem(MEDIA_ID_ARCHIVE,
                    getString(R.string.archive_title), null, false));
            result.sendResult(items);
            return;
        }

        if (parentId.equals(MEDIA_ID_LIVE_TAB)) {
            List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
            items.add(buildItem(MEDIA_ID_LIVE,
                    getString(R.string.auto_default_title),
                    getString(R.string.auto_station_subtitle),
                    true));
            result.sendResult(items);
            return;
        }

        if (parentId.equals(MEDIA_ID_ARCHIVE)) {
            List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
            // The list starts today and steps back one day at a time for 15 entries, newest first.
            // Ids use a locale-independent yyyyMMdd format, while labels show the day and month
            // name in Russian.
            Calendar cal = Calendar.getInstance();
            java.text.SimpleDateFormat apiFmt =
                    new java.text.SimpleDateFormat("yyyyMMdd", Locale.US);
            java.text.SimpleDateFormat labelFmt =
                    new java.text.SimpleDateFormat("d MMMM", new Locale("ru"));
            for (int i = 0; i < 15; i++) {
                String dateParam = apiFmt.format(cal.getTime());
                String dateLabel = labelFmt.format(cal.getTime());
                items.add(buildItem(
                        ARCHIVE_DAY_PREFIX + dateParam,
                        dateLabel, null, false));
                // Subtracting from DAY_OF_YEAR rolls correctly across month and year boundaries.
                cal.add(Calendar.DAY_OF_YEAR, -1);
            }
            result.sendResult(items);
            return;
        }

        // Дети конкретного дня архива загружаются в фоновом потоке
        if (parentId.startsWith(ARCHIVE_DAY_PREFIX)) {
            String dateParam = parentId.substring(ARCHIVE_DAY_PREFIX.length());
            // detach must come before returning without a result. The Result object is passed to
            // the background task together with the date, so the answer can be sent later.
            result.detach();
            new Thread(new DispatchTask(this, dateParam, result, 8)).start();
            return;
        }

        // An unrecognised parent id gets an empty list instead of no reply.
        result.sendResult(Collections.emptyList());
    }


}
