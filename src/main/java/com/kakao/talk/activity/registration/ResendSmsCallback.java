/*
 * Reports the result of an SMS resend request for PassCodeFormActivity. Only a Success status
 * shows the confirmation message, and onResult returns false for every status. After the base
 * completion runs, the activity is told the request finished.
 */
package com.kakao.talk.activity.registration;

import android.os.Message;

import com.kakao.talk.api.ApiResponse;
import com.kakao.talk.handler.ApiResponseHandler;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.status.StatusCode;

final class ResendSmsCallback extends ApiResponseHandler {
    final PassCodeFormActivity activity;

    ResendSmsCallback(PassCodeFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onResult(int status, ApiResponse result) {
        switch (StatusCode.fromCode(status)) {
            case Success:
                this.activity.dialogHelper.showMessage(R.string.message_for_success_resend_auth_sms);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected final void onComplete(Message response) {
        super.onComplete(response);
        this.activity.onRequestFinished();
    }
}
