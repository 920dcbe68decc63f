/*
 * A single Runnable type that carries up to three untyped arguments and a case index, so many
 * different deferred actions can share one class. run() switches on caseIndex and casts first,
 * second and third to the types that case expects, so the creator must pair each index with
 * arguments of exactly those types or the cast throws ClassCastException. Some cases do real work:
 * refreshing the archive screen, uploading a recording as a multipart POST, storing fallback
 * stream lists, building an archive day for the media browser, or loading emoji metadata. The rest
 * forward to a player event dispatcher, a future or a library method. Cases 3, 6 and 8 pass
 * results on by posting another task, either to the activity's uiHandler or to a Handler on the
 * main looper.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.app.classsicradio.archive.ArchiveActivity;
import com.app.classsicradio.congrats.CongratulationActivity;
import com.app.classsicradio.services.RadioMediaBrowserService;
import com.app.classsicradio.services.RadioService;
import com.app.mer.R;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.idsync.impl.G;
import io.appmetrica.analytics.idsync.impl.J;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

import yads.b93;
import yads.bt2;
import yads.em5;
import yads.h62;
import yads.im5;
import yads.ip2;
import yads.iq2;
import yads.n93;
import yads.od5;
import yads.og5;
import yads.on5;
import yads.oq2;
import yads.r93;
import yads.u93;
import yads.ua3;
import yads.uj5;
import yads.v93;
import yads.xk2;

public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run(); any value other than 0 to 25 takes the default branch.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (this.caseIndex) {
            case 0: {
                ArchiveActivity a = (ArchiveActivity) first;
                String day = (String) second;
                ArrayList list = (ArrayList) third;
                // A result for a day other than the one now selected is dropped, so a slow load
                // cannot overwrite a newer day's list.
                if (!day.equals(a.currentDay)) {
                    return;
                }
                // After this, the activity's track list and the adapter's items are the same
                // ArrayList instance.
                a.tracks = list;
                TrackAdapter archiveAdapter = a.adapter;
                archiveAdapter.items = list;
                archiveAdapter.notifyDataSetChanged();
                // The loading text is hidden first and may be shown again below if
                // the list is empty.
                a.loadingText.setVisibility(View.GONE);
                RadioService radioService = ArchiveActivity.getService();

                // Reconcile player bar with actual service state once tracks are loaded.
                if (radioService != null && a.isPlayingArchive()) {
                    String svcFile = radioService.archiveFileName;
                    // The position is read only when the service is in archive mode and has a
                    // player; otherwise 0 is used.
                    long posMs = radioService.archiveMode
                            && radioService.player != null
                            ? radioService.player.getCurrentPosition() : 0;
                    int fileIdx = -1;
                    // Finds the run of tracks that share the service's file and keeps the last one
                    // that passes the start check, e.g. with tracks A, A, A, B and the service
                    // playing A, fileIdx moves through the qualifying A entries and the loop stops
                    // at B. Before any match, tracks from other files are skipped instead of
                    // ending the scan.
                    for (int i = 0; i < a.tracks.size(); i++) {
                        ArchiveTrack track = (ArchiveTrack) a.tracks.get(i);
                        if (track.fileName.equals(svcFile)) {
                            // Milliseconds are truncated to whole seconds, e.g. 125900 ms gives
                            // 125.
                            int posSec = (int) (posMs / 1000);
                            int trackStart = ArchiveActivity.trackStartSeconds(track);
                            if (trackStart + posSec >= track.startSeconds()) {
                                fileIdx = i;
                            }
                        } else if (fileIdx >= 0) {
                            // The run of tracks from the playing file has ended
                            break;
                        }
                    }
                    // If no track matched, the highlight and player bar are left as they were.
                    if (fileIdx >= 0) {
                        a.playingIndex = fileIdx;
                        a.adapter.setPlayingPosition(fileIdx);
                        a.nowPlaying.setText(((ArchiveTrack) a.tracks.get(fileIdx)).title);
                        a.playerBar.setVisibility(View.VISIBLE);
                        boolean playing = radioService.isPlayingNow();
                        a.updatePlayIcon(playing);
                    }
                }

                if (a.tracks.isEmpty()) {
                    a.loadingText.setVisibility(View.VISIBLE);
                    a.loadingText.setText(R.string.net_empty);
                    return;
                }
                return;
            }
            case 1:
                ((AudioRendererEventListener.EventDispatcher) first).inputFormatChanged(
                        (Format) second, (DecoderReuseEvaluation) third);
                return;
            case 2:
                // Media3's BasePreloadManager keeps its error report private (onPreloadError's
                // posted step); no caller makes this case.
                return;
            case 3: {
                final CongratulationActivity activity = (CongratulationActivity) first;
                final File encFile = (File) third;
                final String recName = (String) second;
                boolean result = false;
                // The same time-based boundary opens each of the three parts and, followed by --,
                // closes the body.
                String boundary = "Boundary" + System.currentTimeMillis();
                try {
                    URL url = new URL("https://radio.example/congrats/upload.php");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    conn.setRequestProperty("Accept-Charset", "UTF-8");
                    // Waits up to 15 s to connect and 30 s for each read.
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    OutputStream os = conn.getOutputStream();
                    // Field 1: name
                    os.write(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
                    os.write("Content-Disposition: form-data; name=\"name\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                    // Line breaks in the name become spaces, so the value stays on one line and
                    // cannot start a boundary line of its own.
                    os.write(recName.replace("\r", " ").replace("\n", " ").getBytes(StandardCharsets.UTF_8));
                    os.write("\r\n".getBytes(StandardCharsets.UTF_8));
                    // Field 2: device_id
                    os.write(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
                    os.write("Content-Disposition: form-data; name=\"device_id\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                    String deviceId = Settings.Secure.getString(
                        activity.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                    os.write(deviceId.getBytes(StandardCharsets.UTF_8));
                    os.write("\r\n".getBytes(StandardCharsets.UTF_8));
                    // Field 3: audio
                    os.write(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
                    // The part's filename is the local file's name, and its content type is always
                    // audio/mp4.
                    os.write(("Content-Disposition: form-data; name=\"audio\"; filename=\"" + encFile.getName() + "\"\r\n").getBytes(StandardCharsets.UTF_8));
                    os.write("Content-Type: audio/mp4\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(encFile));
                    // The file is streamed in 8 KB chunks rather than loaded into memory whole.
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = bis.read(buf)) != -1) os.write(buf, 0, len);
                    bis.close();
                    os.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                    os.flush();
                    os.close();
                    // Reading the status completes the request; the response body is then read to
                    // the end and discarded before disconnecting.
                    int code = conn.getResponseCode();
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    while (br.readLine() != null) {}
                    br.close();
                    conn.disconnect();
                    // Only status 200 counts as success. Other 2xx codes give false, and so does
                    // any exception, including the IOException getInputStream throws for an error
                    // status.
                    result = (code == HttpURLConnection.HTTP_OK);
                } catch (Exception e) {
                    Log.e("CongratsActivity", "Upload failed", e);
                    result = false;
                }
                // Success and caught failures alike reach the activity through its uiHandler.
                activity.uiHandler.post(new UploadResultTask(1, activity, result));
                return;
            }
            case 4: {
                // Passes the dispatcher's window index and media period id, together with the
                // error, to the listener held in second.
                EventDispatcher dispatcher = (EventDispatcher) first;
                ((DrmSessionEventListener) second).onDrmSessionManagerError(
                        dispatcher.windowIndex, dispatcher.mediaPeriodId, (Exception) third);
                return;
            }
            case 5: {
                Context context = (Context) first;
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                try {
                    // create returns null when no font provider is found; the exception thrown
                    // then is caught below and reported through the callback.
                    FontRequestEmojiCompatConfig findFontProvider = DefaultEmojiCompatConfig.create(context);
                    if (findFontProvider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The config publishes the executor under its loader's lock.
                    findFontProvider.setLoadingExecutor(executor);
                    // The loader is protected in EmojiCompat.Config.
                    Method loader = EmojiCompat.Config.class.getDeclaredMethod("getMetadataRepoLoader");
                    // setAccessible lets invoke call the protected method from outside its class;
                    // a failure here or in getDeclaredMethod is handled by the catch below.
                    loader.setAccessible(true);
                    ((EmojiCompat.MetadataRepoLoader) loader.invoke(findFontProvider)).load(
                            new EmojiCompat.MetadataRepoLoaderCallback() {
                                @Override
                                public void onLoaded(androidx.emoji2.text.MetadataRepo repo) {
                                    // The wrapper calls the caller's callback and shuts the
                                    // executor down in finally, so the executor is stopped however
                                    // loading ends, even if the callback throws.
                                    try {
                                        callback.onLoaded(repo);
                                    } finally {
                                        executor.shutdown();
                                    }
                                }

                                @Override
                                public void onFailed(Throwable throwable) {
                                    try {
                                        callback.onFailed(throwable);
                                    } finally {
                                        executor.shutdown();
                                    }
                                }
                            });
                    return;
                } catch (Throwable th) {
                    // Any failure before loading starts, including reflection errors, goes to the
                    // caller's callback, and the executor is shut down here instead of by the
                    // wrapper.
                    callback.onFailed(th);
                    executor.shutdown();
                    return;
                }
            }
            case 6: {
                NotifyResultHandler handler = (NotifyResultHandler) first;
                String[] urls = (String[]) second;
                String[] names = (String[]) third;
                // Both arrays are stored as their Arrays.toString text, e.g. an array of a and b
                // becomes "[a, b]", in two separate apply() commits.
                SharedPreferences prefs = handler.context.getSharedPreferences("notify_prefs", Context.MODE_PRIVATE);
                prefs.edit().putString("stream_urls", Arrays.toString(urls)).apply();
                prefs.edit().putString("stream_labels", Arrays.toString(names)).apply();
                RadioService svc = RadioServiceHolder.service;
                // The running service is updated only when one exists and at least one URL
                // arrived; an empty names array leaves its existing fallbackNames in place.
                if (svc != null && urls.length != 0) {
                    svc.fallbackUrls = urls;
                    if (names.length > 0) svc.fallbackNames = names;
                    // RadioTask with index 3 runs on the main thread after the new lists are set
                    // on the service.
                    new Handler(Looper.getMainLooper()).post(new RadioTask(svc, 3));
                }
                return;
            }
            case 7:
                O0.a((O0) first, (PluginErrorDetails) third, (String) second);
                return;
            case 8: {
                RadioMediaBrowserService svc = (RadioMediaBrowserService) first;
                String day = (String) second;
                MediaBrowserServiceCompat.Result res = (MediaBrowserServiceCompat.Result) third;
                ArrayList list = new ArrayList<>();
                try {
                    // The day goes into the path, and the current time is appended as a query
                    // value so that each request uses a distinct URL.
                    URL url = new URL("https://radio.example/" + day + "/data.json?v=" + System.currentTimeMillis());
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Waits up to 10 s to connect and 10 s for each read.
                    conn.setConnectTimeout(10_000);
                    conn.setReadTimeout(10_000);
                    int code = conn.getResponseCode();
                    // A status outside 200 to 299 becomes HttpStatusException, so it takes the
                    // same error path as a network failure.
                    if (code < 200 || code >= 300) throw new HttpStatusException(code);
                    BufferedReader reader =
                            new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) sb.append(line);
                    reader.close();
                    JSONArray arr = new JSONArray(sb.toString());
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        // getString makes title mandatory: an entry without it throws, and the
                        // whole day goes to the error branch.
                        String title = obj.getString("title");
                        // The file name is taken from mp3, then from file, then defaults to empty;
                        // entries with neither are skipped.
                        String fileName = obj.optString("mp3", obj.optString("file", ""));
                        String time = obj.optString("time", "");
                        if (fileName.isEmpty()) continue;
                        // Encode full info into mediaId: day|fileName|title|time
                        String mediaId = "archive_track/" + day + "|" + fileName + "|" + title + "|" + time;
                        String displayTitle = RadioMediaBrowserService.stripParentheses(title);
                        String sub = time.isEmpty() ? null : "Начало в " + time;
                        // Track items pass true as the last buildItem argument, while the
                        // placeholder and error items below pass false.
                        list.add(RadioMediaBrowserService.buildItem(mediaId, displayTitle, sub, true));
                    }
                    // An empty result becomes one item with the net_empty text under the id
                    // archive_day/ plus the day.
                    if (list.isEmpty())
                        list.add(RadioMediaBrowserService.buildItem(
                                "archive_day/" + day, svc.getString(R.string.net_empty), null, false));
                } catch (Exception e) {
                    Log.e("RadioMediaBrowser", "Failed to load archive day " + day, e);
                    // Items parsed before the failure are discarded, so only the error item is
                    // sent.
                    list.clear();
                    int kind = ParcelWriter.classifyError(svc, e);
                    String errorId = "archive_day/" + day;
                    // Kind 0 shows the no-internet text, kind 2 the empty text and any other kind
                    // the server-error text, each with the tap-to-retry subtitle and the day's
                    // archive_day id.
                    switch (StringsHelper.errorKind(kind)) {
                        case 0:
                            list.add(RadioMediaBrowserService.buildItem(errorId,
                                    svc.getString(R.string.net_error_no_internet), svc.getString(R.string.net_tap_to_retry), false));
                            break;
                        case 2:
                            list.add(RadioMediaBrowserService.buildItem(errorId,
                                    svc.getString(R.string.net_empty), svc.getString(R.string.net_tap_to_retry), false));
                            break;
                        default:
                            list.add(RadioMediaBrowserService.buildItem(errorId,
                                    svc.getString(R.string.net_error_server), svc.getString(R.string.net_tap_to_retry), false));
                    }
                }
                // The list, whether it holds tracks, the placeholder or an error item, is
                // delivered to the browser result from the main looper.
                new Handler(Looper.getMainLooper()).post(new SendResultTask(res, list, 27));
                return;
            }
            case 9:
                ((ServerSideAdInsertionMediaSource) first).setAdPlaybackStates(
                        (ImmutableMap) second, (Timeline) third);
                return;
            case 10: {
                // Media3 Util.transformFutureAsync: feeds the finished input through the function.
                ListenableFuture input = (ListenableFuture) first;
                SettableFuture output = (SettableFuture) second;
                // A cancelled input cancels the output without interrupting it, and the function
                // is never called.
                if (input.isCancelled()) {
                    output.cancel(false);
                    return;
                }
                try {
                    // setFuture makes output follow whatever future the function returns.
                    output.setFuture(((AsyncFunction) third).apply(Futures.getDone(input)));
                } catch (Throwable e) {
                    // An ExecutionException from getDone is unwrapped, so output fails with the
                    // input's own cause.
                    output.setException(e instanceof java.util.concurrent.ExecutionException ? e.getCause() : e);
                }
                return;
            }
            case 11: {
                // Media3 Util.postOrRunWithCompletion: runs the task, then completes the future.
                SettableFuture output = (SettableFuture) first;
                try {
                    // If output is already cancelled, the task is skipped; otherwise output
                    // receives third once the task returns, or the task's exception if it throws.
                    if (output.isCancelled()) return;
                    ((Runnable) second).run();
                    output.set(third);
                } catch (Throwable e) {
                    output.setException(e);
                }
                return;
            }
            case 12:
                ((VideoRendererEventListener.EventDispatcher) first).inputFormatChanged(
                        (Format) second, (DecoderReuseEvaluation) third);
                return;
            // Cases 13 to 25 and the default branch only cast the three arguments and pass them to
            // the named method.
            case 13:
                yads.bs.a((yads.bs) first, (yads.n8) second, (yads.m70) third);
                return;
            case 14:
                ((yads.cm) first).b((h62) second, (yads.ei0) third);
                return;
            case 15:
                io.appmetrica.analytics.impl.e0.a((io.appmetrica.analytics.impl.e0) first, (Context) second, (AppMetricaLibraryAdapterConfig) third);
                return;
            case 16:
                ip2.a((ip2) first, (od5) second, (yads.g70) third);
                return;
            case 17:
                iq2.a((iq2) first, (on5) second, (yads.j70) third);
                return;
            case 18:
                ((n93) first).a((xk2) second, (r93) third);
                return;
            case 19:
                yads.ns.a((yads.ns) first, (yads.n8) second, (yads.f80) third);
                return;
            case 20:
                oq2.a((HashSet) first, (bt2) second, (og5) third);
                return;
            case 21:
                io.appmetrica.analytics.idsync.impl.q.a((J) first, (io.appmetrica.analytics.idsync.impl.q) second, (G) third);
                return;
            case 22:
                ((u93) first).a((v93) second, (b93) third);
                return;
            case 23:
                ua3.a((ua3) first, (im5) second, (em5) third);
                return;
            case 24:
                ((uj5) first).b((h62) second, (yads.ei0) third);
                return;
            case 25:
                ((io.appmetrica.analytics.impl.y1) first).b((Context) second, (AppMetricaConfig) third);
                return;
            default:
                yads.zp.a((yads.zp) first, (yads.n8) second, (yads.x60) third);
                return;
        }
    }

    /**
     * Fills the same fields as the first constructor, but second and third swap places in the
     * parameter list and second must be a String.
     */
    public DispatchTask(Object first, Object third, String second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
