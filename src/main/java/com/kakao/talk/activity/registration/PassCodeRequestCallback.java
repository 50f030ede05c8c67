/*
 * Callback for the passcode request made by PhoneNumberFormActivity.continueRegistration. On a
 * reply it stores the auth type, whether voice calls are disabled and the voice call limit time in
 * Registration, saves them, then opens PassCodeFormActivity with the title and message it was
 * built with. On completion it lets the activity dismiss its waiting dialog.
 */
package com.kakao.talk.activity.registration;

import android.content.Intent;
import android.os.Message;

import com.kakao.talk.api.ApiObject;
import com.kakao.talk.api.ApiResponseException;
import com.kakao.talk.callback.ApiCallback;
import com.kakao.talk.protocol.ProtocolKeys;

/**
 * Stores how the requested passcode is sent, then opens the passcode form with the title and
 * message of the phone number check.
 */
final class PassCodeRequestCallback extends ApiCallback {
    final PhoneNumberFormActivity activity;
    final String title;
    final String message;

    PassCodeRequestCallback(PhoneNumberFormActivity activity, String title, String message) {
        super(true);
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public boolean onResponse(ApiObject result) throws ApiResponseException {
        // Boolean.parseBoolean yields true only for "true" in any case, anything else including
        // null gives false; Long.parseLong throws NumberFormatException when the limit time is
        // missing or not a number.
        activity.registration.setAuthentication(result.getInt(ProtocolKeys.AUTH_TYPE), Boolean.parseBoolean(result.getString(ProtocolKeys.VOICE_CALL_DISABLED)),
                Long.parseLong(result.getString(ProtocolKeys.VOICE_CALL_LIMIT_TIME)));
        // Saved before the passcode form opens, since that form reads the voice call limit from
        // Registration.
        activity.registration.save();
        activity.startActivity(new Intent(activity, PassCodeFormActivity.class).putExtra(Intent.EXTRA_TITLE, title).putExtra(Intent.EXTRA_TEXT, message));
        return true;
    }

    @Override
    protected void onComplete(Message message) {
        // Ends the waiting dialog shown by continueRegistration.
        activity.onRequestFinished();
    }
}
