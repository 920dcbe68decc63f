/*
 * Exercises the greeting screen against the stub server. The main screen's congrats button opens
 * CongratulationActivity while the radio plays. Starting a recording pauses RadioService's player.
 * Sending uploads the name, the device id and the recording, which the test reads back from the
 * server's uploads folder. A second test shows that without the microphone grant, the record
 * button only asks for it.
 */
package com.app.classsicradio.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import com.app.classsicradio.AppHost;
import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.congrats.CongratulationActivity;
import com.app.classsicradio.services.RadioService;
import com.app.mer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

/** The greeting screen: record while the radio pauses, send to the server, and send's refusals. */
@RunWith(RobolectricTestRunner.class)
public class CongratsScreenTest extends ServerTest {

    @Test
    public void recordsAndSendsAGreetingFromTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Recording needs both the microphone feature and the RECORD_AUDIO grant. The second test
        // lacks the grant, so it sees a permission request instead.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A fixed ANDROID_ID gives the upload's device_id field a known value to compare with.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        AppHost host = new AppHost();
        RadioService service = host.createService();
        MainActivity main = host.launch();
        // The radio must be playing before the recording starts, so that the recording can be seen
        // pausing it.
        main.findViewById(R.id.fab_play).performClick();
        until(service::isPlayerPlaying);
        assertTrue(service.isPlayerPlaying());

        assertEquals(View.VISIBLE, main.findViewById(R.id.congrats_btn).getVisibility());
        main.findViewById(R.id.congrats_btn).performClick();
        CongratulationActivity a = Robolectric.buildActivity(CongratulationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // Send is refused without a recording, and then without a name.
        a.nameInput.setText("Anna");
        // The recording is checked before the name: a name is already set here, yet the toast asks
        // for a recording.
        a.sendButton.performClick();
        assertEquals(a.getString(R.string.congrats_record_required), ShadowToast.getTextOfLatestToast());

        a.recordButton.performClick();
        assertTrue(a.isRecording);
        assertFalse(service.isPlayerPlaying());
        assertEquals(a.getString(R.string.congrats_recording), a.statusText.getText().toString());
        // The timer text is mm:ss and moves on only as until() lets time pass, so the test waits
        // for 00:02.
        until(() -> a.timerText.getText().toString().equals("00:02"));
        assertEquals("00:02", a.timerText.getText().toString());
        a.recordButton.performClick();
        assertFalse(a.isRecording);
        assertEquals(a.getString(R.string.congrats_recorded), a.statusText.getText().toString());
        // Robolectric's MediaRecorder writes no file: these bytes stand for the microphone's.
        byte[] audio = "greeting audio".getBytes(StandardCharsets.UTF_8);
        // The file is written at outputPath so that sending has something to upload. The same
        // bytes are later compared with what the server stored.
        Files.write(new File(a.outputPath).toPath(), audio);

        // A name of only whitespace counts as missing.
        a.nameInput.setText(" ");
        a.sendButton.performClick();
        assertEquals(a.getString(R.string.congrats_name_required), ShadowToast.getTextOfLatestToast());

        a.nameInput.setText("Anna");
        a.sendButton.performClick();
        // Sending disables the button for the upload and enables it again when it is done, and the
        // test uses that as its signal that the upload has finished.
        assertFalse(a.sendButton.isEnabled());
        until(a.sendButton::isEnabled);
        assertEquals(a.getString(R.string.congrats_sent), a.statusText.getText().toString());
        // The server makes one folder per upload. It holds fields.txt, with one key=value line per
        // field, and the audio under the recording's own file name.
        List<Path> sent = Files.list(uploads).collect(Collectors.toList());
        assertEquals(1, sent.size());
        assertEquals("name=Anna\ndevice_id=device-42\n",
                new String(Files.readAllBytes(sent.get(0).resolve("fields.txt")), StandardCharsets.UTF_8));
        assertArrayEquals(audio, Files.readAllBytes(sent.get(0).resolve(new File(a.outputPath).getName())));

        // A new screen built with no intent shows the last name sent, so the name outlives the
        // activity.
        CongratulationActivity again = Robolectric.buildActivity(CongratulationActivity.class).setup().get();
        assertEquals("Anna", again.nameInput.getText().toString());
    }

    @Test
    public void recordAsksForTheMicrophoneFirst() {
        CongratulationActivity activity = Robolectric.buildActivity(CongratulationActivity.class).setup().get();
        activity.recordButton.performClick();
        assertFalse(activity.isRecording);
        // With no grant, the click only issues a permission request with code 1001, and recording
        // has not started.
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
