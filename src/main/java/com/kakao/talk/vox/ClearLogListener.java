package com.kakao.talk.vox;

import android.view.View;

/**
 * Empties the log box and the buffered lines behind it.
 */
final class ClearLogListener implements View.OnClickListener {
    ClearLogListener(DebugVoxActivity debugVoxActivity) {
        this.activity = debugVoxActivity;
    }

    public final void onClick(View v) {
        DebugVoxActivity.logBuffer.setLength(0);
        this.activity.logBox.clearLog();
    }

    final DebugVoxActivity activity;
}
