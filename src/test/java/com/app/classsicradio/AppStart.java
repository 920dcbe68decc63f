/*
 * Starts the app through AppHost after registering an MP3 decoder, and optionally taps play and
 * waits real time for the stream to run. It reports the toolbar title, three text views and every
 * visible clickable control found by walking the view tree. Finally it lays the decor view out at
 * 1080×1920 and draws it into a bitmap saved as PNG.
 */
package com.app.classsicradio;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.app.classsicradio.activities.MainActivity;
import com.app.mer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): `./build.sh test -Dtest=AppStart`, with `-Dstart.play=SECONDS` to
 * press play and let the radio run (the replacement server must be up). Prints what the main
 * screen shows and writes its picture to target/start/main.png. Not a test: surefire runs it only
 * when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The host's MP3 decoder: Robolectric has none of its own.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.mp3").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(android.media.MediaFormat.createAudioFormat("audio/mpeg", 48000, 2)).build()).build());
        // The decoder ignores its input and fills each output buffer with up to 4608 zero bytes,
        // so playback produces silence of the expected size. 4096 and 4608 are the input and
        // output buffer sizes.
        ShadowMediaCodec.addDecoder("host.mp3", new ShadowMediaCodec.CodecConfig(4096, 4608,
                (in, out) -> out.put(new byte[Math.min(4608, out.remaining())])));
        AppHost host = new AppHost();
        // The service must exist before launch so that the main screen's binding finds it.
        host.createService();
        MainActivity main = host.launch();
        // Integer.getInteger reads the JVM system property; a missing or non-numeric value gives
        // 0, and play is skipped.
        int playSeconds = Integer.getInteger("start.play", 0);
        if (playSeconds > 0) {
            main.findViewById(R.id.fab_play).performClick();
            // The multiplication is done in long, so large second counts cannot overflow int; 30
            // gives 30000 ms.
            AppHost.runFor(playSeconds * 1000L);
        }
        View root = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Now playing: " + ((TextView) main.findViewById(R.id.nowPlayingText)).getText());
        System.out.println("Song: " + ((TextView) main.findViewById(R.id.songInfo)).getText());
        System.out.println("Footer: " + ((TextView) main.findViewById(R.id.bottom_strip)).getText());
        // Each entry is appended with a leading space, so the printed line reads "Visible
        // controls: a b".
        StringBuilder visible = new StringBuilder();
        listVisible(root, visible);
        System.out.println("Visible controls:" + visible);
        // The view is measured and laid out explicitly at the bitmap's size, so the drawing covers
        // the whole picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File out = new File("target/start/main.png");
        // mkdirs creates target/start on the first run; on later runs the directory already exists
        // and the call does nothing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }

    /**
     * Depth-first walk that stops at any view that is not VISIBLE, so children of an invisible or
     * gone parent are never listed. Only clickable views that have an id are named.
     */
    private static void listVisible(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() != View.NO_ID && view.isClickable()) {
            try {
                out.append(' ').append(view.getResources().getResourceEntryName(view.getId()));
            } catch (android.content.res.Resources.NotFoundException generatedId) {
                out.append(' ').append(view.getClass().getSimpleName());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                listVisible(group.getChildAt(i), out);
            }
        }
    }
}
