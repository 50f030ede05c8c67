package com.kakao.talk.activity.registration;

import android.content.DialogInterface;

/**
 * Closes the voice call form when no more calls may be requested today.
 */
final class VoiceCallOkListener implements DialogInterface.OnClickListener {
    final VoiceCallRequestCallback parent;

    VoiceCallOkListener(VoiceCallRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.activity.finish();
    }
}
