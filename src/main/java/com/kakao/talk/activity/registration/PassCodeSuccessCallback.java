/*
 * Handles the server's answer to a pass-code submission for PassCodeFormActivity. Success and
 * SuccessSameUser both complete the pass-code step. SuccessWithDeviceChanged raises an alert whose
 * dismissal goes to PassCodeMismatchListener. Other statuses show nothing here, and onResult
 * returns true in every case. onComplete runs the base completion first and then tells the
 * activity its request has finished.
 */
package com.kakao.talk.activity.registration;

import android.os.Message;

import com.kakao.talk.api.ApiResponse;
import com.kakao.talk.handler.ApiResponseHandler;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.status.StatusCode;
import com.kakao.talk.util.MessageUtil;

final class PassCodeSuccessCallback extends ApiResponseHandler {
    final PassCodeFormActivity activity;

    PassCodeSuccessCallback(PassCodeFormActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final boolean onResult(int status, ApiResponse result) {
        switch (StatusCode.fromCode(status)) {
            case SuccessSameUser:
            case Success:
                PassCodeFormActivity.completePassCode(this.activity);
                return true;
            case SuccessWithDeviceChanged:
                MessageUtil.showAlert(R.string.error_message_for_mismatch_device, new PassCodeMismatchListener(this));
                return true;
            default:
                return true;
        }
    }

    @Override
    protected final void onComplete(Message response) {
        super.onComplete(response);
        this.activity.onRequestFinished();
    }
}
