package com.app.classsicradio.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.app.classsicradio.congrats.CongratulationActivity;
import com.app.mer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Issue 9, the greeting screen: record with a running timer, stop, and send's refusals. */
@RunWith(RobolectricTestRunner.class)
public class CongratsScreenTest {

    @Before
    public void resetApp() {
        com.app.classsicradio.AppHost.reset();
    }

    @Test
    public void recordsWithTimerAndRefusesToSendWithoutNameOrRecording() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CongratulationActivity activity = Robolectric.buildActivity(CongratulationActivity.class).setup().get();

        activity.nameInput.setText("Anna");
        activity.sendButton.performClick();
        assertEquals(activity.getString(R.string.congrats_record_required), ShadowToast.getTextOfLatestToast());

        activity.recordButton.performClick();
        assertTrue(activity.isRecording);
        assertNotNull(activity.outputPath);
        activity.recordStartTime -= 2000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("00:02", activity.timerText.getText().toString());
        assertEquals(activity.getString(R.string.congrats_recording), activity.statusText.getText().toString());

        activity.recordButton.performClick();
        assertFalse(activity.isRecording);
        assertEquals(activity.getString(R.string.congrats_recorded), activity.statusText.getText().toString());

        activity.nameInput.setText(" ");
        activity.sendButton.performClick();
        assertEquals(activity.getString(R.string.congrats_name_required), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.sendButton.isEnabled());
    }

    @Test
    public void recordAsksForTheMicrophoneFirst() {
        CongratulationActivity activity = Robolectric.buildActivity(CongratulationActivity.class).setup().get();
        activity.recordButton.performClick();
        assertFalse(activity.isRecording);
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
