/*
 * Holds the token and the title and message of the number check, and on the dialog's button click
 * hands them, with the parent's number and calling code, to
 * PhoneNumberFormActivity.continueRegistration, which requests a passcode.
 */
package com.kakao.talk.activity.registration;

import android.content.DialogInterface;

/**
 * Confirms changing the registered number: registration goes on with the new one.
 */
final class ChangePhoneNumberListener implements DialogInterface.OnClickListener {
    final PhoneNumberCheckCallback parent;
    final String token;
    final String title;
    final String message;

    ChangePhoneNumberListener(PhoneNumberCheckCallback parent, String token, String title, String message) {
        this.parent = parent;
        this.token = token;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The title and message travel through PassCodeRequestCallback to the passcode form it
        // opens.
        PhoneNumberFormActivity.continueRegistration(parent.activity, token, parent.phoneNumber, parent.countryCode, title, message);
    }
}
