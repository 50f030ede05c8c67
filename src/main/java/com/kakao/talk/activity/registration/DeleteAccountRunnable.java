/*
 * When run, asks the user through a confirm dialog whether to delete the account;
 * DeleteAccountCallback is passed as the handler for the confirming choice, and the dialog texts
 * come from string resources.
 */
package com.kakao.talk.activity.registration;

import com.kakao.talk.neo.white.R;

final class DeleteAccountRunnable implements Runnable {
    final TermsActivity activity;

    DeleteAccountRunnable(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.dialogHelper.showConfirmDialog(R.string.message_for_update_terms_delete_account, new DeleteAccountCallback(this), null, R.string.title_for_settings_delete_account, R.string.Cancel);
    }
}
