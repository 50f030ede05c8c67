/*
 * Handles the confirm click on the terms screen, and does nothing when no network is available.
 * With a network, a checked terms box calls TermsActivity.agreeTerms, which therefore always
 * receives true. An unchecked box records a tracking event and shows a message asking the user to
 * agree to the terms and privacy policy.
 */
package com.kakao.talk.activity.registration;

import android.view.View;

import com.kakao.talk.neo.white.R;
import com.kakao.talk.tracking.EventTracker;
import com.kakao.talk.util.MessageUtil;
import com.kakao.talk.util.NetworkManager;

final class TermsCheckClickListener implements View.OnClickListener {
    final TermsActivity activity;

    TermsCheckClickListener(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (NetworkManager.isNetworkAvailable()) {
            boolean isChecked = this.activity.termsCheckBox.isChecked();
            if (isChecked) {
                TermsActivity.agreeTerms(this.activity, isChecked);
                return;
            }
            EventTracker.getInstance().track("J006");
            MessageUtil.showMessage(R.string.message_for_agree_terms_and_privacy);
        }
    }
}
