/*
 * First step of sign-up after the terms. The country field starts with the calling code of the
 * device locale's country and can be changed through CountryCodesListActivity, whose result is
 * written back in onActivityResult. On next, the typed number is stored as the number under change
 * and sent with the calling code to the server's check, which PhoneNumberCheckCallback answers.
 * continueRegistration then asks for a passcode, and PassCodeRequestCallback moves on to the
 * passcode form.
 */
package com.kakao.talk.activity.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kakao.talk.activity.BaseActivity;
import com.kakao.talk.api.ApiClient;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.util.CountryInfo;

import java.util.Locale;

/**
 * Sign-up's phone number form. The number and the calling code of its country, this device's
 * country until another is picked, go to the server's check.
 */
public class PhoneNumberFormActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shows the calling code that is sent with the number; set at creation, then by the country
     * picker's result.
     */
    TextView countryCodeView;
    EditText phoneNumberView;

    /**
     * Asks the server for a passcode, which PassCodeRequestCallback takes to the passcode form.
     */
    static void continueRegistration(PhoneNumberFormActivity activity, String token, String phoneNumber, String countryCode, String title, String message) {
        // The waiting dialog is dismissed by PassCodeRequestCallback.onComplete through
        // onRequestFinished.
        activity.dialogHelper.showWaitingDialog(R.string.message_for_waiting_dialog, false);
        ApiClient.requestPassCode(new PassCodeRequestCallback(activity, title, message), token, phoneNumber, countryCode);
    }

    /**
     * Builds a plain text view for a dialog's body, padded 48 pixels left and right and 24 on top.
     */
    static View createErrorView(Context context, String message) {
        TextView view = new TextView(context);
        view.setText(message);
        view.setPadding(48, 24, 48, 0);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_number_form);
        countryCodeView = (TextView) findViewById(R.id.country_code);
        phoneNumberView = (EditText) findViewById(R.id.phone_number);
        // There is no break, so if several countries share the locale's ISO code the last one
        // wins; with no match the field keeps the layout's text.
        for (CountryInfo country : CountryInfo.load(this)) {
            if (country.iso.equals(Locale.getDefault().getCountry())) {
                countryCodeView.setText(country.callingCode);
            }
        }
        countryCodeView.setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both the country field and the next button, told apart by the view.
        if (v == countryCodeView) {
            // Request code 0 is not checked on return; only the result code is.
            startActivityForResult(new Intent(this, CountryCodesListActivity.class), 0);
            return;
        }
        String phoneNumber = phoneNumberView.getText().toString();
        String countryCode = countryCodeView.getText().toString();
        // Stored before the check so PassCodeFormActivity.completePassCode can later copy it to
        // the registered number.
        registration.setChangePhoneNumber(phoneNumber);
        dialogHelper.showWaitingDialog(R.string.message_for_waiting_dialog, false);
        // The callback keeps the number and code so a later confirmation can pass them to
        // continueRegistration.
        ApiClient.checkPhoneNumber(new PhoneNumberCheckCallback(this, phoneNumber, countryCode), phoneNumber, countryCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed with back returns RESULT_CANCELED and leaves the field as it was; with
        // RESULT_OK, ChildClickListener always supplied the data intent.
        if (resultCode == RESULT_OK) {
            countryCodeView.setText(data.getStringExtra(CountryCodesListActivity.EXTRA_CALLING_CODE));
        }
    }
}
