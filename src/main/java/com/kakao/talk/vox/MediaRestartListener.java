/*
 * Restarts the VoX engine with the settings typed on DebugVoxActivity. On click it stops the
 * engine and writes quality, complexity, aecType, tail, latency and frames-per-packet as
 * properties 8, 9, 7, 5, 6 and 17, the same indices onResume reads them from. It then sets
 * property 18 from the SRTP radio group, logs the values and starts the engine again.
 */
package com.kakao.talk.vox;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.kakao.talk.neo.white.R;

final class MediaRestartListener implements View.OnClickListener {
    MediaRestartListener(DebugVoxActivity debugVoxActivity) {
        this.activity = debugVoxActivity;
    }

    public final void onClick(View v) {
        this.activity.voxCore.Stop_VoxMediaEngine();
        this.activity.logBox.addLog("Stop_VoxMediaEngine()");
        String strQuality = this.activity.qualityEditText.getText().toString();
        String strComplexity = this.activity.complexityEditText.getText().toString();
        String strEchoType = Integer.toString(this.activity.aecType);
        String strTail = this.activity.tailEditText.getText().toString();
        String strLatency = this.activity.latencyEditText.getText().toString();
        String strPacketFrame = this.activity.framePerPacketEditText.getText().toString();
        // Field text is passed to the engine as typed, with no parsing, so an empty field is sent
        // as an empty string.
        this.activity.voxCore.SetAudioProperty_VoxMediaEngine(8, strQuality);
        this.activity.voxCore.SetAudioProperty_VoxMediaEngine(9, strComplexity);
        this.activity.voxCore.SetAudioProperty_VoxMediaEngine(7, strEchoType);
        this.activity.voxCore.SetAudioProperty_VoxMediaEngine(5, strTail);
        this.activity.voxCore.SetAudioProperty_VoxMediaEngine(6, strLatency);
        this.activity.voxCore.SetAudioProperty_VoxMediaEngine(17, strPacketFrame);
        RadioGroup radioSrtpGroup = (RadioGroup) this.activity.findViewById(R.id.radioSrtp);
        String sRtpOnOff = ((RadioButton) this.activity.findViewById(radioSrtpGroup.getCheckedRadioButtonId()))
                .getText().toString();
        // Matches the checked button's label exactly; any label other than "on" writes "0".
        if (sRtpOnOff.equals("on")) {
            this.activity.logBox.addLog("SRTP ON");
            this.activity.voxCore.SetAudioProperty_VoxMediaEngine(18, "1");
        } else {
            this.activity.logBox.addLog("SRTP OFF");
            this.activity.voxCore.SetAudioProperty_VoxMediaEngine(18, "0");
        }
        // Example entry: "q=5,c=3, aec=1, t=200, l=60, p/f=1".
        this.activity.logBox.addLog("q=" + strQuality + ",c=" + strComplexity + ", aec=" + strEchoType + ", t=" + strTail
                + ", l=" + strLatency + ", p/f=" + strPacketFrame);
        this.activity.logBox.addLog("Start_VoxMediaEngine()");
        this.activity.voxCore.Start_VoxMediaEngine();
    }

    final DebugVoxActivity activity;
}
