package com.kakao.talk.activity.registration;

import android.content.DialogInterface;

/**
 * Closes the voice call form once the call is on its way, back to the passcode form.
 */
final class VoiceCallSuccessListener implements DialogInterface.OnClickListener {
    final VoiceCallRequestCallback parent;

    VoiceCallSuccessListener(VoiceCallRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.activity.finish();
    }
}
