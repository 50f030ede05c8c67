package com.kakao.talk.activity.registration;

import android.content.DialogInterface;

/**
 * Closes the alert that the number moves from another device: the passcode step is complete.
 */
final class PassCodeMismatchListener implements DialogInterface.OnClickListener {
    final PassCodeSuccessCallback parent;

    PassCodeMismatchListener(PassCodeSuccessCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PassCodeFormActivity.completePassCode(parent.activity);
    }
}
