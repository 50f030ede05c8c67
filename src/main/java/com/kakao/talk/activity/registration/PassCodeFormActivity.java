/*
 * Second step of sign-up. It shows the title and text passed in by PassCodeRequestCallback, and on
 * submit sends the typed passcode with the device's Android ID to the server. Its static helpers
 * let the separate listener and callback classes resend the SMS, check the voice call time limit
 * and finish the step. Finishing copies the number under change into the registered number and
 * saves it before closing with RESULT_OK.
 */
package com.kakao.talk.activity.registration;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kakao.talk.activity.BaseActivity;
import com.kakao.talk.api.ApiClient;
import com.kakao.talk.neo.white.R;

/**
 * Sign-up's passcode form: the passcode sent to the phone goes to the server, which tells whether
 * the number is now registered on this device.
 */
public class PassCodeFormActivity extends BaseActivity implements View.OnClickListener {
    static final int SMS_AUTH_TYPE = 1;
    /**
     * Field the user types the received passcode into; read on submit.
     */
    EditText passCodeView;

    /**
     * Blocks the screen with a non-cancelable waiting dialog while ResendSmsCallback waits for the
     * reply.
     */
    static void resendSms(PassCodeFormActivity activity) {
        activity.dialogHelper.showWaitingDialog(R.string.message_for_waiting_dialog, false);
        ApiClient.resendSms(new ResendSmsCallback(activity));
    }

    static boolean canRequestVoiceCall(PassCodeFormActivity activity) {
        // The stored limit is compared as epoch milliseconds: with a limit of 1000 and a current
        // time of 999 this is false, at 1000 it turns true.
        return System.currentTimeMillis() >= activity.registration.getVoiceCallLimitTime();
    }

    /**
     * The number checked is now the one registered on this device.
     */
    static void completePassCode(PassCodeFormActivity activity) {
        // The change number was stored by PhoneNumberFormActivity.onClick before the number check;
        // it becomes the original number only here, after the passcode step.
        activity.registration.setOriginalPhoneNumber(activity.registration.getChangePhoneNumber());
        // Saved before finishing so the new number outlasts this screen.
        activity.registration.save();
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pass_code_form);
        setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        ((TextView) findViewById(R.id.info)).setText(getIntent().getStringExtra(Intent.EXTRA_TEXT));
        passCodeView = (EditText) findViewById(R.id.pass_code);
        findViewById(R.id.submit).setOnClickListener(this);
        // The resend button has its own listener, so this class's onClick only runs for submit.
        findViewById(R.id.resend).setOnClickListener(new ResendPasscodeClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first so it doesn't cover the waiting dialog.
        hideKeyboard();
        dialogHelper.showWaitingDialog(R.string.message_for_waiting_dialog, false);
        // The Android ID goes with the passcode so the server can tie the number to this device.
        ApiClient.submitPassCode(new PassCodeSuccessCallback(this), passCodeView.getText().toString(),
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
