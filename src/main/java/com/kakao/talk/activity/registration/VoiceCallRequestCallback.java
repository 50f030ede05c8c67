/*
 * Handles the server's reply to a voice-call request. An optional message is read first for the
 * limit case. Success stores the returned voice-call result in the registration state, saves it
 * and shows an alert whose button goes to VoiceCallSuccessListener. A daily-limit status shows a
 * custom dialog with the message and a contact link handled by MailLinkClickListener, and returns
 * false. All other statuses return true without a dialog.
 */
package com.kakao.talk.activity.registration;

import android.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.kakao.talk.api.ApiResponse;
import com.kakao.talk.handler.ApiResponseHandler;
import com.kakao.talk.log.Logger;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.protocol.ProtocolKeys;
import com.kakao.talk.status.StatusCode;

final class VoiceCallRequestCallback extends ApiResponseHandler {

    final VoiceCallFormActivity activity;

    VoiceCallRequestCallback(VoiceCallFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onResult(int code, ApiResponse response) {
        StatusCode status = StatusCode.fromCode(code);
        String message = null;
        try {
            // The has check leaves a missing message as null, and any exception from getValue is
            // logged instead of stopping the status handling.
            if (response.has(ProtocolKeys.MESSAGE)) {
                message = response.getValue(ProtocolKeys.MESSAGE);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        switch (status) {
            case Success:
                String result = response.getString(ProtocolKeys.VOICE_CALL_RESULT);
                this.activity.registration.setVoiceCallResult(result);
                this.activity.registration.save();
                this.activity.dialogHelper.showAlertDialog(R.string.message_for_alert_voice_call, new VoiceCallSuccessListener(this));
                return true;
            case ExceedDailyRequestLimitVoiceCall:
                // Daily limit reached: show the server message with a contact link
                View view = LayoutInflater.from(this.activity.currentActivity).inflate(R.layout.dialog_auth_message, null);
                TextView messageView = (TextView) view.findViewById(R.id.messageView);
                TextView emailView = (TextView) view.findViewById(R.id.email);
                messageView.setText(message);
                // The label is built as HTML so the link text shows colored and underlined, and
                // the same address is handed to MailLinkClickListener.
                emailView.setText(Html.fromHtml(this.activity.getString(R.string.label_for_mail) + " <font color=\"#356BCD\"><u>http://www.messenger.example/support/contact</u></font>"));
                emailView.setOnClickListener(new MailLinkClickListener(this, "http://www.messenger.example/support/contact"));
                new AlertDialog.Builder(this.activity.currentActivity).setView(view).setPositiveButton(R.string.OK, new VoiceCallOkListener(this)).show();
                return false;
            default:
                return true;
        }
    }
}
