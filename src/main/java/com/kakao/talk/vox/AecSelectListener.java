package com.kakao.talk.vox;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps the AEC spinner position back to the echo canceller type, the inverse of onResume's mapping.
 */
final class AecSelectListener implements AdapterView.OnItemSelectedListener {
    private static final int[] AEC_TYPES = {1, 0, 2, 3, -1};

    AecSelectListener(DebugVoxActivity debugVoxActivity) {
        this.activity = debugVoxActivity;
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.aecType = AEC_TYPES[position];
    }

    public final void onNothingSelected(AdapterView<?> parent) {
    }

    final DebugVoxActivity activity;
}
