/*
 * On click, shows a waiting dialog. When termsAgree already holds text, the dialog is dismissed
 * and the cached terms are shown without a request. An empty or missing value instead triggers a
 * fetch whose reply goes to TermsAgreeRetryCallback.
 */
package com.kakao.talk.activity.registration;

import android.view.View;

import com.kakao.talk.api.ApiClient;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.util.StringUtil;

final class TermsAgreeRetryClickListener implements View.OnClickListener {
    final TermsActivity activity;

    TermsAgreeRetryClickListener(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dialogHelper.showWaitingDialog(R.string.message_for_waiting_dialog, true);
        if (!StringUtil.isEmpty(this.activity.termsAgree)) {
            this.activity.dialogHelper.dismissWaitingDialog();
            TermsActivity.showTerms(this.activity, this.activity.termsAgree);
            return;
        }
        ApiClient.fetchTerms(new TermsAgreeRetryCallback(this));
    }
}
