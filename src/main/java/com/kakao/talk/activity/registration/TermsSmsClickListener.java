/*
 * On click, shows a waiting dialog. If termsOptional is already filled, the dialog is dismissed
 * and that text is shown. An empty value starts a fetch of the optional terms handled by
 * TermsSmsCallback.
 */
package com.kakao.talk.activity.registration;

import android.view.View;

import com.kakao.talk.api.ApiClient;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.util.StringUtil;

final class TermsSmsClickListener implements View.OnClickListener {
    final TermsActivity activity;

    TermsSmsClickListener(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dialogHelper.showWaitingDialog(R.string.message_for_waiting_dialog, true);
        if (!StringUtil.isEmpty(this.activity.termsOptional)) {
            this.activity.dialogHelper.dismissWaitingDialog();
            TermsActivity.showTerms(this.activity, this.activity.termsOptional);
            return;
        }
        ApiClient.fetchOptionalTerms(new TermsSmsCallback(this));
    }
}
