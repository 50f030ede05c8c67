/*
 * Handles the reply to the terms agreement sent by TermsActivity.agreeTerms. The token from the
 * reply is saved in Registration, then the phone number form opens and the terms screen closes.
 * Completion goes through TermsActivity.requestFinished, which dismisses the waiting dialog and
 * shows a network error if no reply came.
 */
package com.kakao.talk.activity.registration;

import android.content.Intent;
import android.os.Message;

import com.kakao.talk.api.ApiObject;
import com.kakao.talk.callback.ApiCallback;
import com.kakao.talk.protocol.ProtocolKeys;

/**
 * Keeps the sign-up token that the agreement's reply gives and goes on to the phone number form.
 */
final class TermsAgreementCallback extends ApiCallback {
    final TermsActivity activity;

    TermsAgreementCallback(TermsActivity activity) {
        super(false);
        this.activity = activity;
    }

    @Override
    public boolean onResponse(ApiObject result) {
        // Saved at once so the token survives this screen, which finishes right after.
        activity.registration.setToken(result.getString(ProtocolKeys.TOKEN));
        activity.registration.save();
        activity.startActivity(new Intent(activity, PhoneNumberFormActivity.class));
        // The terms screen finishes so back from the phone form doesn't return to it.
        activity.finish();
        return true;
    }

    @Override
    protected void onComplete(Message message) {
        TermsActivity.requestFinished(activity, message);
    }
}
