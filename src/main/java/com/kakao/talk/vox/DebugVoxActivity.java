/*
 * Debug screen for the VoX media engine: it shows the engine's audio properties and its stream and
 * jitter buffer statistics, and lets the user change speaker and microphone levels, AEC type,
 * codec settings, audio mode and speakerphone. onCreate binds the views and seeds the level
 * controls. onResume refills the property fields. A Handler posts refreshTask after
 * refreshIntervalMs until onStop or onDestroy removes it. The level edit fields, the two seek bars
 * and the engine are kept in step through onProgressChanged, and MediaRestartListener and
 * SpeakerApplyListener read this activity's fields to restart the engine with new settings.
 */
package com.kakao.talk.vox;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.kakao.talk.activity.BaseActivity;
import com.kakao.talk.log.Logger;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.theme.ThemeManager;
import com.kakao.talk.theme.ThemeResource;
import com.kakao.talk.util.NetworkUtils;
import com.kakao.talk.vox.manager.VoxManager;
import com.kakao.vox.jni.VoxCore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class DebugVoxActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Each level range maps onto a seek bar with progress = level - min, so the speaker bar spans
     * 0..640 and the microphone bar 0..256. The maxima are computed from these values once, in
     * onCreate.
     */
    public static int speakerLevelMin = -128;
    public static int speakerLevelMax = 512;
    public static int microLevelMin = -128;
    public static int microLevelMax = 128;
    TextView textRxDiscardPkt;
    TextView textRxLossPkt;
    TextView textRxRecvPkt;
    TextView textTxLossPkt;
    TextView textTxDiscardPkt;
    TextView textTxRecvPkt;
    TextView textRTT;
    private TextView textQuality;
    TextView textJbBurst;
    TextView textJbPrefetch;
    TextView textJbSize;
    TextView textAvgDelay;
    TextView textMinDelay;
    TextView textMaxDelay;
    TextView textAvgBurst;
    TextView textLost;
    TextView textDiscard;
    TextView textEmpty;
    /**
     * Holds the engine's value of property 7 as read in onResume; MediaRestartListener writes it
     * back as property 7 when it restarts the engine.
     */
    int aecType;
    /**
     * The mode that SpeakerApplyListener passes to AudioManager.setMode.
     */
    int audioMode;
    private SeekBar speakerSeekBar;
    private SeekBar microSeekBar;
    LogTextBox logBox;
    AudioManager audioManager;
    Spinner modeSpinner;
    Spinner aecSpinner;
    /**
     * Taken from VoxManager in onCreate and again in onResume; the listener classes reach the
     * engine through this field.
     */
    VoxCore voxCore;
    private EditText txEditText;
    private EditText rxEditText;
    EditText qualityEditText;
    EditText complexityEditText;
    EditText tailEditText;
    EditText latencyEditText;
    EditText framePerPacketEditText;
    TextView textRxJitter;
    TextView textTxJitter;
    TextView textRxLoss;
    TextView textTxLoss;
    /**
     * Delay in milliseconds before each posted run of refreshTask.
     */
    int refreshIntervalMs = 3000;
    /**
     * Created with the activity, so it posts to the thread that constructed the activity.
     */
    Handler handler = new Handler();
    /**
     * These objects are built during field initialisation with a reference to this activity and
     * are reused for every post and every spinner.
     */
    private Runnable refreshTask = new RefreshTask(this);
    private AdapterView.OnItemSelectedListener aecItemSelectedListener = new AecSelectListener(this);
    private AdapterView.OnItemSelectedListener modeItemSelectedListener = new ModeSelectListener(this);

    // Maps an AudioManager mode name to its mode constant, or -1 if the name is not known.
    static int toAudioMode(String modeName) {
        int mode = -1;
        // Matching is exact and case-sensitive, and a null name throws. For example, "MODE_INCALL"
        // gives AudioManager.MODE_IN_CALL (2), and "MODE_UNKNOWN(6)" gives the raw number 6.
        if (modeName.equals("MODE_NORMAL")) {
            mode = AudioManager.MODE_NORMAL;
        } else if (modeName.equals("MODE_RINGTONE")) {
            mode = AudioManager.MODE_RINGTONE;
        } else if (modeName.equals("MODE_INCALL")) {
            mode = AudioManager.MODE_IN_CALL;
        } else if (modeName.equals("MODE_COMMUNICATION")) {
            mode = AudioManager.MODE_IN_COMMUNICATION;
        } else if (modeName.equals("MODE_UNKNOWN(4)")) {
            mode = 4;
        } else if (modeName.equals("MODE_UNKNOWN(5)")) {
            mode = 5;
        } else if (modeName.equals("MODE_UNKNOWN(6)")) {
            mode = 6;
        } else if (modeName.equals("MODE_UNKNOWN(7)")) {
            mode = 7;
        } else if (modeName.equals("MODE_UNKNOWN(8)")) {
            mode = 8;
        }
        return mode;
    }

    // The engine reports stream statistics as one '/'-separated string.
    static void updateStreamStats(DebugVoxActivity activity) {
        String stats = activity.voxCore.GetStreamStat_VoxMediaEngine();
        // On a null or empty string nothing is updated, and the views keep their previous text.
        if (stats != null && stats.length() != 0) {
            // StringTokenizer skips empty fields, so "1//2" yields two tokens and any later values
            // shift one view earlier. At least eleven tokens are needed, because nextToken throws
            // NoSuchElementException when it runs out; extra tokens are ignored.
            StringTokenizer tokenizer = new StringTokenizer(stats, "/");
            // This is reached only for a non-empty string made entirely of '/' characters, such as
            // "///".
            if (!tokenizer.hasMoreTokens()) {
                Log.e("com.kakao.vox", "No event prameter!");
            } else {
                // Fixed field order: receive loss, jitter, received, lost and discarded packets,
                // then the same five values for transmit, then RTT.
                activity.textRxLoss.setText(tokenizer.nextToken());
                activity.textRxJitter.setText(tokenizer.nextToken());
                activity.textRxRecvPkt.setText(tokenizer.nextToken());
                activity.textRxLossPkt.setText(tokenizer.nextToken());
                activity.textRxDiscardPkt.setText(tokenizer.nextToken());
                activity.textTxLoss.setText(tokenizer.nextToken());
                activity.textTxJitter.setText(tokenizer.nextToken());
                activity.textTxRecvPkt.setText(tokenizer.nextToken());
                activity.textTxLossPkt.setText(tokenizer.nextToken());
                activity.textTxDiscardPkt.setText(tokenizer.nextToken());
                activity.textRTT.setText(tokenizer.nextToken());
            }
        }
    }

    // The engine reports jitter buffer statistics as one '/'-separated string.
    static void updateJitterBufferStats(DebugVoxActivity activity) {
        String stats = activity.voxCore.GetJBStat_VoxMediaEngine();
        // The same parsing rules apply as for the stream statistics, but at least ten tokens are
        // needed here, in the order shown below.
        if (stats != null && stats.length() != 0) {
            StringTokenizer tokenizer = new StringTokenizer(stats, "/");
            if (!tokenizer.hasMoreTokens()) {
                Log.e("com.kakao.vox", "No event prameter!");
            } else {
                activity.textJbBurst.setText(tokenizer.nextToken());
                activity.textJbPrefetch.setText(tokenizer.nextToken());
                activity.textJbSize.setText(tokenizer.nextToken());
                activity.textAvgDelay.setText(tokenizer.nextToken());
                activity.textMinDelay.setText(tokenizer.nextToken());
                activity.textMaxDelay.setText(tokenizer.nextToken());
                activity.textAvgBurst.setText(tokenizer.nextToken());
                activity.textLost.setText(tokenizer.nextToken());
                activity.textDiscard.setText(tokenizer.nextToken());
                activity.textEmpty.setText(tokenizer.nextToken());
            }
        }
    }

    public static void appendLog(String msg) {
        // Release builds record nothing, so onCreate then replays an empty buffer.
        if (com.kakao.talk.config.AppConfig.buildType != com.kakao.talk.config.BuildType.Release) {
            // Each entry is stamped with the local time, for example "[14:05:09]Start" followed by
            // a newline.
            SimpleDateFormat sdf = new SimpleDateFormat("[HH:mm:ss]");
            logBuffer.append(sdf.format(new Date()) + msg + "\n");
        }
    }

    /**
     * Static, so lines appended by any caller build up for the life of the process and survive the
     * activity being recreated.
     */
    static StringBuffer logBuffer = new StringBuffer();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_mvoip_activity);
        View viewRoot = findViewById(R.id.setting_mvoip_layout_root);
        if (viewRoot != null) {
            viewRoot.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(ThemeResource.SETTING_BG));
        }
        // This is fetched before the IsStarted check and before updateStats, both of which call
        // into it.
        this.voxCore = VoxManager.getInstance().getVoxCore();
        this.txEditText = (EditText)findViewById(R.id.editTx);
        this.txEditText.setFocusable(true);
        this.rxEditText = (EditText)findViewById(R.id.editRx);
        this.rxEditText.setFocusable(true);
        this.qualityEditText = (EditText)findViewById(R.id.editQuality);
        this.qualityEditText.setFocusable(true);
        this.complexityEditText = (EditText)findViewById(R.id.editComplexity);
        this.complexityEditText.setFocusable(true);
        this.tailEditText = (EditText)findViewById(R.id.editTail);
        this.tailEditText.setFocusable(true);
        this.latencyEditText = (EditText)findViewById(R.id.editLatency);
        this.latencyEditText.setFocusable(true);
        this.framePerPacketEditText = (EditText)findViewById(R.id.editFramePerPacket);
        this.latencyEditText.setFocusable(true);
        this.aecSpinner = (Spinner)findViewById(R.id.spinnerAECType);
        // The AEC spinner's entries come from an array resource, and its selection is set from the
        // engine's AEC type in onResume.
        ArrayAdapter adapter = ArrayAdapter.createFromResource(this, R.array.mvoip_aec_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.aecSpinner.setAdapter(adapter);
        this.aecSpinner.setOnItemSelectedListener(this.aecItemSelectedListener);
        this.modeSpinner = (Spinner)findViewById(R.id.spinnerModeTypes);
        adapter = ArrayAdapter.createFromResource(this, R.array.mvoip_mode_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.modeSpinner.setAdapter(adapter);
        this.modeSpinner.setOnItemSelectedListener(this.modeItemSelectedListener);
        this.audioManager = ((AudioManager)getSystemService(Context.AUDIO_SERVICE));
        // The current audio mode number is used directly as the spinner position, so mode n
        // selects position n.
        this.modeSpinner.setSelection(this.audioManager.getMode());
        this.textRxJitter = ((TextView)findViewById(R.id.textRxJitter));
        this.textTxJitter = ((TextView)findViewById(R.id.textTxJitter));
        this.textRxLoss = ((TextView)findViewById(R.id.textRxLoss));
        this.textTxLoss = ((TextView)findViewById(R.id.textTxLoss));
        this.textRTT = ((TextView)findViewById(R.id.textRTT));
        this.textQuality = ((TextView)findViewById(R.id.textQuality));
        this.textRxLossPkt = ((TextView)findViewById(R.id.textRxLossPkt));
        this.textRxRecvPkt = ((TextView)findViewById(R.id.textRxRecvPkt));
        this.textRxDiscardPkt = ((TextView)findViewById(R.id.textRxDiscardPkt));
        this.textTxLossPkt = ((TextView)findViewById(R.id.textTxLossPkt));
        this.textTxRecvPkt = ((TextView)findViewById(R.id.textTxRecvPkt));
        this.textTxDiscardPkt = ((TextView)findViewById(R.id.textTxDiscardPkt));
        this.textJbBurst = ((TextView)findViewById(R.id.textJbBurst));
        this.textJbPrefetch = ((TextView)findViewById(R.id.textJbPrefetch));
        this.textJbSize = ((TextView)findViewById(R.id.textJbSize));
        this.textAvgDelay = ((TextView)findViewById(R.id.textAvgDelay));
        this.textMinDelay = ((TextView)findViewById(R.id.textMinDelay));
        this.textMaxDelay = ((TextView)findViewById(R.id.textMaxDelay));
        this.textAvgBurst = ((TextView)findViewById(R.id.textAvgBurst));
        this.textLost = ((TextView)findViewById(R.id.textLost));
        this.textDiscard = ((TextView)findViewById(R.id.textDiscard));
        this.textEmpty = ((TextView)findViewById(R.id.textEmpty));

        this.speakerSeekBar = ((SeekBar)findViewById(R.id.speaker_level));
        // Speaker range: 512 - (-128) = 640 steps.
        this.speakerSeekBar.setMax(speakerLevelMax - speakerLevelMin);
        this.speakerSeekBar.setFocusable(true);
        this.speakerSeekBar.setOnSeekBarChangeListener(this);

        this.microSeekBar = ((SeekBar)findViewById(R.id.micro_level));
        // Microphone range: 128 - (-128) = 256 steps.
        this.microSeekBar.setMax(microLevelMax - microLevelMin);
        this.microSeekBar.setFocusable(true);
        this.microSeekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.buttonTxApply).setOnClickListener(this);
        findViewById(R.id.buttonRxApply).setOnClickListener(this);
        this.logBox = ((LogTextBox)findViewById(R.id.mainlog));
        // The media apply, restart and clear buttons each get a listener holding this activity;
        // the two level apply buttons use onClick.
        findViewById(R.id.buttonMediaApply).setOnClickListener(new SpeakerApplyListener(this));
        findViewById(R.id.buttonMediaRestart).setOnClickListener(new MediaRestartListener(this));
        findViewById(R.id.setting_mvoip_clear).setOnClickListener(new ClearLogListener(this));
        // The level and SRTP controls are seeded only while the engine runs; otherwise they keep
        // their layout defaults.
        if (this.voxCore.IsStarted_VoxMediaEngine()) {
            String strVolume = this.voxCore.GetAudioProperty_VoxMediaEngine(15);
            this.txEditText.setText(strVolume);
            // The property must be a decimal integer or parseInt throws. For example, level 0
            // becomes progress 128. setProgress calls onProgressChanged, which sends the same
            // level back to the engine and rewrites the edit field.
            int volume = Integer.parseInt(strVolume) - speakerLevelMin;
            this.speakerSeekBar.setProgress(volume);
            String strSrtpOn = this.voxCore.GetAudioProperty_VoxMediaEngine(18);
            RadioGroup radioSrtpGroup = (RadioGroup)findViewById(R.id.radioSrtp);
            // Only the exact string "0" selects off; any other value checks on.
            if (strSrtpOn.equals("0"))
                radioSrtpGroup.check(R.id.radioSrtpOff);
            else {
                radioSrtpGroup.check(R.id.radioSrtpOn);
            }
            strVolume = this.voxCore.GetAudioProperty_VoxMediaEngine(16);
            this.rxEditText.setText(strVolume);
            volume = Integer.parseInt(strVolume) - microLevelMin;
            this.microSeekBar.setProgress(volume);
        }
        // Shows the statistics once straight away, then posts the first delayed refresh.
        updateStats();
        scheduleRefresh();
        // The log box is cleared first so the buffer replay does not duplicate lines already
        // shown.
        logBox.clearLog();
        logBox.addLog(logBuffer.toString());
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both seek bars share this callback. fromUser is not checked, so progress set from code
        // also pushes a level to the engine.
        switch (seekBar.getId()) {
            case R.id.speaker_level:
                // The inverse of progress = level - min. Example: progress 200 gives level 72.
                int volume = progress + speakerLevelMin;
                this.voxCore.AdjustLevel_VoxMediaEngine(0, volume);
                this.txEditText.setText(Integer.toString(volume));
                this.speakerSeekBar.requestFocus();
                break;
            case R.id.micro_level:
                // Example: microphone progress 0 gives level -128, and 256 gives 128.
                volume = progress + microLevelMin;
                this.voxCore.AdjustLevel_VoxMediaEngine(1, volume);
                this.rxEditText.setText(Integer.toString(volume));
                this.microSeekBar.requestFocus();
                break;
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonTxApply:
            // Either button applies both fields. If either is not an int, nothing is applied.
            case R.id.buttonRxApply:
                if (this.voxCore.IsStarted_VoxMediaEngine()) {
                    int txVolume, rxVolume;
                    try {
                        txVolume = Integer.parseInt(this.txEditText.getText().toString());
                        rxVolume = Integer.parseInt(this.rxEditText.getText().toString());
                    } catch (NumberFormatException e) {
                        Logger.error("error value " + e.getMessage());
                        break;
                    }
                    // Both levels go to the engine as typed, even outside the seek bar ranges.
                    this.voxCore.AdjustLevel_VoxMediaEngine(0, txVolume);
                    this.voxCore.AdjustLevel_VoxMediaEngine(1, rxVolume);
                    // SeekBar clamps progress to 0..max, and onProgressChanged then sends the
                    // clamped level. Typing 600 for the microphone sends 600 first; progress 728
                    // is clamped to 256, so level 128 is sent and the field shows 128.
                    this.speakerSeekBar.setProgress(txVolume - speakerLevelMin);
                    this.microSeekBar.setProgress(rxVolume - microLevelMin);
                }
                break;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending refresh so no run of refreshTask outlives the activity.
        cancelRefresh();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onStop() {
        super.onStop();
        // Pending refreshes stop while the screen is hidden; onResume posts a new one.
        cancelRefresh();
    }

    protected void onResume() {
        super.onResume();
        // Fetched again on every resume. The fields are refilled only when the engine exists and
        // has started.
        this.voxCore = VoxManager.getInstance().getVoxCore();
        if (this.voxCore != null && this.voxCore.IsStarted_VoxMediaEngine()) {
            ((TextView)findViewById(R.id.setting_mvoip_model)).setText(getString(R.string.setting_for_mvoip_property_model, Build.MODEL));

            ((TextView)findViewById(R.id.setting_mvoip_sdk_level)).setText(getString(R.string.setting_for_mvoip_property_sdk_level, this.voxCore.GetAudioProperty_VoxMediaEngine(10)));

            ((TextView)findViewById(R.id.setting_mvoip_local)).setText(getString(R.string.setting_for_mvoip_property_local, NetworkUtils.getLocalIpAddress(this) + ":" + this.voxCore.GetAudioProperty_VoxMediaEngine(0)));

            ((TextView)findViewById(R.id.setting_mvoip_remote)).setText(getString(R.string.setting_for_mvoip_property_remote, this.voxCore.GetAudioProperty_VoxMediaEngine(1) + ":" + this.voxCore.GetAudioProperty_VoxMediaEngine(2)));

            // Property 7 must parse as an integer. Spinner position 0 stands for type 1 and
            // position 1 for type 0; types 2 and 3 keep their own number, and -1 or any other
            // value selects position 4.
            this.aecType = Integer.parseInt(this.voxCore.GetAudioProperty_VoxMediaEngine(7));

            if (this.aecType == 1) {
                this.aecSpinner.setSelection(0);
            } else if (this.aecType == 0) {
                this.aecSpinner.setSelection(1);
            } else if (this.aecType == 2) {
                this.aecSpinner.setSelection(2);
            } else if (this.aecType == 3) {
                this.aecSpinner.setSelection(3);
            } else if (this.aecType == -1) {
                this.aecSpinner.setSelection(4);
            } else {
                Logger.error("known type " + this.aecType);
                this.aecSpinner.setSelection(4);
            }

            // The audio mode may have changed while the screen was hidden, so the spinner is
            // synced again.
            this.modeSpinner.setSelection(this.audioManager.getMode());

            this.qualityEditText.setText(this.voxCore.GetAudioProperty_VoxMediaEngine(8));

            this.complexityEditText.setText(this.voxCore.GetAudioProperty_VoxMediaEngine(9));

            this.tailEditText.setText(this.voxCore.GetAudioProperty_VoxMediaEngine(5));

            this.latencyEditText.setText(this.voxCore.GetAudioProperty_VoxMediaEngine(6));

            this.txEditText.setText(this.voxCore.GetAudioProperty_VoxMediaEngine(15));

            this.rxEditText.setText(this.voxCore.GetAudioProperty_VoxMediaEngine(16));

            String strFramePerPacket = this.voxCore.GetAudioProperty_VoxMediaEngine(17);

            // Falls back to "1" when the engine returns null for property 17.
            this.framePerPacketEditText.setText(strFramePerPacket == null ? "1" : strFramePerPacket);
        }

        // Called on every resume, and onCreate also posts once, so a fresh start leaves two runs
        // pending.
        scheduleRefresh();
    }

    void updateStats() {
        // Stream statistics are read and shown before jitter buffer statistics, each with its own
        // engine call.
        updateStreamStats(this);
        updateJitterBufferStats(this);
    }

    private void scheduleRefresh() {
        // A single delayed post after refreshIntervalMs. Each call adds one more pending run.
        this.handler.postDelayed(this.refreshTask, this.refreshIntervalMs);
    }

    private void cancelRefresh() {
        // removeCallbacks drops every pending post of this Runnable, however many scheduleRefresh
        // added.
        this.handler.removeCallbacks(this.refreshTask);
    }

    /**
     * The call, end call, search and volume keys are all consumed so the system does not act on
     * them.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Listed keys stay consumed even when no level field has focus; only unlisted keys fall
        // through to the superclass.
        boolean eaten = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_ENDCALL:
            case KeyEvent.KEYCODE_SEARCH:
                // Consumed with no action, so the system does not handle these keys on this
                // screen.
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                int step;
                // A volume key moves a level only while its edit field has focus; the seek bar
                // change then drives the engine through onProgressChanged.
                if (this.txEditText.isFocused()) {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
                        step = -1;
                    else {
                        step = 1;
                    }
                    try {
                        // The parsed value is discarded; this only checks that the field holds an
                        // integer, and otherwise nothing changes.
                        Integer.parseInt(this.txEditText.getText().toString());
                    } catch (NumberFormatException e) {
                        Logger.error("error value " + e.getMessage());
                        break;
                    }
                    if ((step < speakerLevelMin) || (step > speakerLevelMax)) {
                        Logger.error("error value " + step);
                    } else {
                        // Example: progress 128 (speaker level 0) with volume up becomes 129, and
                        // onProgressChanged sends level 1.
                        this.speakerSeekBar.setProgress(step + this.speakerSeekBar.getProgress());
                    }
                } else if (this.rxEditText.isFocused()) {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
                        step = -1;
                    else {
                        step = 1;
                    }
                    try {
                        Integer.parseInt(this.rxEditText.getText().toString());
                    } catch (NumberFormatException e) {
                        Logger.error("error value " + e.getMessage());
                        break;
                    }
                    if ((step < microLevelMin) || (step > microLevelMax)) {
                        Logger.error("error value " + step);
                    } else
                        this.microSeekBar.setProgress(step + this.microSeekBar.getProgress());
                }
                break;
            default:
                // Every other key gets the default activity handling.
                eaten = super.onKeyDown(keyCode, event);
                break;
        }

        return eaten;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean eaten = true;
        // Mirrors onKeyDown, so the up events of the consumed keys never reach the superclass
        // either.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_ENDCALL:
            case KeyEvent.KEYCODE_SEARCH:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                break;
            default:
                eaten = super.onKeyUp(keyCode, event);
        }

        return eaten;
    }
}
