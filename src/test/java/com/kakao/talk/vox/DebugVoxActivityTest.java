/*
 * Checks the debug screen for the media engine: which fields it fills from engine properties, how
 * seek bars, apply buttons and volume keys write levels back, and how restart, speaker settings
 * and the log work. A Before step starts the engine and sets the properties the tests read back,
 * and every test drives the engine through the VoxManager singleton. Properties are read and
 * written as strings, and the main looper is idled so posted work and spinner callbacks run before
 * assertions.
 */
package com.kakao.talk.vox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.kakao.talk.config.AppConfig;
import com.kakao.talk.config.BuildType;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.vox.manager.VoxManager;
import com.kakao.vox.jni.VoxCore;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugVoxActivityTest {
    /**
     * The engine comes from a singleton, so the state left by one call is what the next call sees.
     */
    private final VoxCore core = VoxManager.getInstance().getVoxCore();

    @Before
    public void startEngine() {
        core.Start_VoxMediaEngine();
        core.SetAudioProperty_VoxMediaEngine(15, "10");
        core.SetAudioProperty_VoxMediaEngine(16, "-5");
        core.SetAudioProperty_VoxMediaEngine(7, "0");
        core.SetAudioProperty_VoxMediaEngine(8, "9");
        core.SetAudioProperty_VoxMediaEngine(18, "1");
        core.SetAudioProperty_VoxMediaEngine(17, "1");
    }

    private static DebugVoxActivity open() {
        DebugVoxActivity activity = Robolectric.buildActivity(DebugVoxActivity.class).setup().get();
        // Runs work the activity posted during setup so its fields are filled before the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(DebugVoxActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void openFillsFieldsFromRunningEngineAndRefreshesStats() {
        DebugVoxActivity activity = open();
        assertEquals("10", text(activity, R.id.editTx));
        // Bars show the level plus 128: 10 gives 138 and -5 gives 123.
        assertEquals(138, ((SeekBar) activity.findViewById(R.id.speaker_level)).getProgress());
        assertEquals(123, ((SeekBar) activity.findViewById(R.id.micro_level)).getProgress());
        // Property 18 set to "1" checks the SRTP-on button; the restart test shows off writing
        // "0".
        assertEquals(R.id.radioSrtpOn, ((RadioGroup) activity.findViewById(R.id.radioSrtp)).getCheckedRadioButtonId());
        assertEquals("9", text(activity, R.id.editQuality));
        assertEquals(1, activity.aecSpinner.getSelectedItemPosition());
        assertEquals(0, activity.aecType);
        assertTrue(text(activity, R.id.setting_mvoip_model).startsWith("Model: "));
        assertEquals("Remote: 127.0.0.1:5060", text(activity, R.id.setting_mvoip_remote));
        // Stats refresh on the main looper; after 3 seconds of idling the transmit counter reads
        // 150 more than the receive counter read at open.
        long before = Long.parseLong(text(activity, R.id.textRxRecvPkt));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(before + 150, Long.parseLong(text(activity, R.id.textTxRecvPkt)));
        assertEquals("3", text(activity, R.id.textJbSize));
    }

    @Test
    public void openWithStoppedEngineKeepsDefaults() {
        // With the engine stopped, the fields keep their defaults rather than reading properties.
        core.Stop_VoxMediaEngine();
        DebugVoxActivity activity = open();
        assertEquals("0", text(activity, R.id.editTx));
        assertEquals("8", text(activity, R.id.editQuality));
        assertEquals("", text(activity, R.id.setting_mvoip_model));
    }

    @Test
    public void levelsReachEngineFromBarsApplyButtonsAndVolumeKeys() {
        DebugVoxActivity activity = open();
        ((SeekBar) activity.findViewById(R.id.speaker_level)).setProgress(200);
        // Moving the bar writes to the engine at once: 200 minus 128 gives 72, and the text field
        // follows.
        assertEquals("72", core.GetAudioProperty_VoxMediaEngine(15));
        assertEquals("72", text(activity, R.id.editTx));

        ((EditText) activity.findViewById(R.id.editTx)).setText("5");
        ((EditText) activity.findViewById(R.id.editRx)).setText("-3");
        // The Rx apply button writes both fields, and the micro bar follows: -3 plus 128 is 125.
        activity.findViewById(R.id.buttonRxApply).performClick();
        assertEquals("5", core.GetAudioProperty_VoxMediaEngine(15));
        assertEquals("-3", core.GetAudioProperty_VoxMediaEngine(16));
        assertEquals(125, ((SeekBar) activity.findViewById(R.id.micro_level)).getProgress());

        activity.findViewById(R.id.editRx).requestFocus();
        // A volume key goes to the focused field; volume down takes -3 to -4, and true means the
        // key was handled.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null));
        assertEquals("-4", core.GetAudioProperty_VoxMediaEngine(16));

        ((EditText) activity.findViewById(R.id.editRx)).setText("");
        activity.findViewById(R.id.editRx).requestFocus();
        // Volume up on the empty field leaves the engine's Rx level at -4, and the micro bar reads
        // 124.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
        activity.findViewById(R.id.buttonTxApply).performClick();
        assertEquals("5", core.GetAudioProperty_VoxMediaEngine(15));
        assertEquals("-4", core.GetAudioProperty_VoxMediaEngine(16));
        assertEquals(124, ((SeekBar) activity.findViewById(R.id.micro_level)).getProgress());
    }

    @Test
    public void mediaRestartWritesEditedPropertiesAndStartsEngine() {
        DebugVoxActivity activity = open();
        ((EditText) activity.findViewById(R.id.editQuality)).setText("7");
        ((EditText) activity.findViewById(R.id.editFramePerPacket)).setText("2");
        activity.aecSpinner.setSelection(4);
        ((RadioGroup) activity.findViewById(R.id.radioSrtp)).check(R.id.radioSrtpOff);
        // Lets the spinner and radio group deliver their selection callbacks before the restart
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.buttonMediaRestart).performClick();
        assertEquals("7", core.GetAudioProperty_VoxMediaEngine(8));
        // AEC position 4 is written to property 7 as -1.
        assertEquals("-1", core.GetAudioProperty_VoxMediaEngine(7));
        assertEquals("2", core.GetAudioProperty_VoxMediaEngine(17));
        assertEquals("0", core.GetAudioProperty_VoxMediaEngine(18));
        assertTrue(core.IsStarted_VoxMediaEngine());
        String log = text(activity, R.id.mainlog);
        // The log records the SRTP state and a summary of the settings the restart used.
        assertTrue(log, log.contains("SRTP OFF") && log.contains("q=7,c=3, aec=-1, t=128, l=60, p/f=2"));
    }

    @Test
    public void speakerApplySetsModeAndRoute() {
        DebugVoxActivity activity = open();
        activity.modeSpinner.setSelection(3);
        ((RadioGroup) activity.findViewById(R.id.radioSpeaker)).check(R.id.radioSpeakerOn);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.buttonMediaApply).performClick();
        // Mode spinner position 3 is applied as MODE_IN_COMMUNICATION.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, activity.audioManager.getMode());
        assertTrue(activity.audioManager.isSpeakerphoneOn());
        assertTrue(core.IsStarted_VoxMediaEngine());
    }

    @Test
    public void logShowsLinesOfNonReleaseBuildsAndClears() {
        // The log buffer is static and shared across activities, so it is emptied first.
        DebugVoxActivity.logBuffer.setLength(0);
        DebugVoxActivity.appendLog("call connected");
        // A line appended in a Release build is left out of the log; the build type is put back
        // before the activity opens.
        AppConfig.buildType = BuildType.Release;
        DebugVoxActivity.appendLog("release line");
        AppConfig.buildType = BuildType.Debug;
        DebugVoxActivity activity = open();
        String log = text(activity, R.id.mainlog);
        // Each shown line carries an HH:MM:SS prefix and ends with a newline.
        assertTrue(log, log.matches("\\[\\d\\d:\\d\\d:\\d\\d]call connected\n"));
        activity.findViewById(R.id.setting_mvoip_clear).performClick();
        assertEquals("", text(activity, R.id.mainlog));
        // Clearing empties the shared buffer too, so a newly opened screen also shows an empty
        // log.
        assertEquals("", text(open(), R.id.mainlog));
    }
}
