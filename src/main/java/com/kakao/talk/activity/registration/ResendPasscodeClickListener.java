/*
 * Handles the resend-pass-code button: it hides the keyboard, then either resends the SMS at once
 * or offers a two-item choice that ResendMethodDialogListener handles.
 */
package com.kakao.talk.activity.registration;

import android.app.AlertDialog;
import android.view.View;

import com.kakao.talk.neo.white.R;

final class ResendPasscodeClickListener implements View.OnClickListener {
    final PassCodeFormActivity activity;

    ResendPasscodeClickListener(PassCodeFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.hideKeyboard();
        // Any auth type other than SMS, or an account with voice calls disabled, skips the dialog.
        // The item order below must match the 0 and 1 cases in ResendMethodDialogListener.
        if (this.activity.registration.getAuthType() != PassCodeFormActivity.SMS_AUTH_TYPE || this.activity.registration.isVoiceCallDisabled()) {
            PassCodeFormActivity.resendSms(this.activity);
            return;
        }
        // SMS authentication: let the user pick between resending the SMS and a voice call
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(R.string.label_for_resend_passcode);
        builder.setItems(new CharSequence[]{this.activity.getString(R.string.label_for_resend_sms), this.activity.getString(R.string.label_for_request_voice_call)}, new ResendMethodDialogListener(this));
        builder.show();
    }
}
