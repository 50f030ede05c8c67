/*
 * On click, shows a waiting dialog. If TermsActivity already holds the required terms text in
 * termsAgree, the dialog is dismissed and that text is shown directly. Otherwise the terms are
 * fetched and TermsAgreeCallback receives the reply.
 */
package com.kakao.talk.activity.registration;

import android.view.View;

import com.kakao.talk.api.ApiClient;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.util.StringUtil;

final class TermsAgreeClickListener implements View.OnClickListener {
    final TermsActivity activity;

    TermsAgreeClickListener(TermsActivity activity) {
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
        ApiClient.fetchTerms(new TermsAgreeCallback(this));
    }
}
