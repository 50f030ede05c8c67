/*
 * On click, shows a waiting dialog and checks the shared termsOptional field. Non-empty text is
 * shown directly after dismissing the dialog. Otherwise the optional terms are fetched and the
 * reply goes to TermsOptionalCallback.
 */
package com.kakao.talk.activity.registration;

import android.view.View;

import com.kakao.talk.api.ApiClient;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.util.StringUtil;

final class TermsOptionalClickListener implements View.OnClickListener {
    final TermsActivity activity;

    TermsOptionalClickListener(TermsActivity activity) {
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
        ApiClient.fetchOptionalTerms(new TermsOptionalCallback(this));
    }
}
