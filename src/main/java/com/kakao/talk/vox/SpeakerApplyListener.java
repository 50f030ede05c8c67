/*
 * Reapplies audio routing for DebugVoxActivity. With the engine stopped, it sets the activity's
 * audioMode, raises the voice call stream to full volume and turns the speakerphone on only when
 * the checked speaker button's label is exactly "on". It then starts the engine again.
 */
package com.kakao.talk.vox;

import android.media.AudioManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.kakao.talk.neo.white.R;

final class SpeakerApplyListener implements View.OnClickListener {
    SpeakerApplyListener(DebugVoxActivity debugVoxActivity) {
        this.activity = debugVoxActivity;
    }

    public final void onClick(View v) {
        this.activity.voxCore.Stop_VoxMediaEngine();
        RadioGroup radioGroupSpeaker = (RadioGroup) this.activity.findViewById(R.id.radioSpeaker);
        RadioButton radioButton = (RadioButton) this.activity.findViewById(radioGroupSpeaker.getCheckedRadioButtonId());
        String speakerMode = radioButton.getText().toString();
        boolean useSpeaker = false;
        // Case-sensitive, so a label of "On" would leave the speakerphone off.
        if (speakerMode.equals("on")) {
            useSpeaker = true;
        }
        this.activity.audioManager.setMode(this.activity.audioMode);
        // The voice call stream is set to full volume with no flags.
        this.activity.audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, this.activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
        this.activity.audioManager.setSpeakerphoneOn(useSpeaker);
        this.activity.voxCore.Start_VoxMediaEngine();
    }

    final DebugVoxActivity activity;
}
