/*
 * Handles the agree button: it does nothing while the service is unavailable, sends the agreement
 * when the payment-terms box is checked, and otherwise asks the user to agree.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.view.View;

import com.kakao.talk.neo.white.R;
import com.kakao.talk.util.ServiceStatus;
import com.kakao.talk.util.MessageUtil;

final class ItemStoreTermsAgreeListener implements View.OnClickListener {

    final ItemStoreTermsActivity activity;

    ItemStoreTermsAgreeListener(ItemStoreTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ServiceStatus serviceStatus = ServiceStatus.getInstance();

        // 서비스가 유보된 상태라면 바로 끝낸다.
        if (!serviceStatus.isAvailable()) {
            return;
        }

        // Reached only when the service is available, so an unavailable service gives no feedback
        // at all.
        if (activity.paymentTermsCheck.isChecked()) {
            // 결제 이용약관 저장한다.
            activity.sendAgreement();

        } else {
            MessageUtil.showMessage(R.string.message_for_agree_terms_and_privacy);
        }

    }
}
