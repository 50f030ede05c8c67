/*
 * Keeps the debug activity's audioMode in step with the mode spinner, converting the chosen row's
 * text through DebugVoxActivity.toAudioMode; nothing changes when the selection clears.
 */
package com.kakao.talk.vox;

import android.view.View;
import android.widget.AdapterView;

final class ModeSelectListener implements AdapterView.OnItemSelectedListener {
    ModeSelectListener(DebugVoxActivity debugVoxActivity) {
        this.activity = debugVoxActivity;
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.audioMode = DebugVoxActivity.toAudioMode(parent.getItemAtPosition(position).toString());
    }

    public final void onNothingSelected(AdapterView<?> parent) {
    }

    final DebugVoxActivity activity;
}
