/*
 * On click, shows a waiting dialog. If termsOptional already holds text, it dismisses the dialog
 * and shows that text. Otherwise it fetches the optional terms with TermsMarketingCallback. The
 * same termsOptional field is read by TermsOptionalClickListener and TermsSmsClickListener.
 */
package com.kakao.talk.activity.registration;

import android.view.View;

import com.kakao.talk.api.ApiClient;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.util.StringUtil;

final class TermsMarketingClickListener implements View.OnClickListener {
    final TermsActivity activity;

    TermsMarketingClickListener(TermsActivity activity) {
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
        ApiClient.fetchOptionalTerms(new TermsMarketingCallback(this));
    }
}
