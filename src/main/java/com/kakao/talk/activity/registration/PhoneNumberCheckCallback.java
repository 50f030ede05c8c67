/*
 * Processes the server's check of an entered phone number for PhoneNumberFormActivity. Every
 * response first copies the formatted, national and international forms, the country ISO and the
 * raw status into the activity's shared registration object, so later steps can read them whatever
 * the outcome. The status then picks the path. A valid or unknown number continues registration,
 * or asks for confirmation first when it differs from the stored original. An invalid number shows
 * the server's title and message in an alert. onComplete tells the activity the request finished.
 */
package com.kakao.talk.activity.registration;

import android.app.AlertDialog;
import android.os.Message;
import android.view.View;

import com.kakao.talk.api.ApiResponse;
import com.kakao.talk.handler.ApiResponseHandler;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.protocol.ProtocolKeys;

final class PhoneNumberCheckCallback extends ApiResponseHandler {
    final PhoneNumberFormActivity activity;
    /**
     * The number and country code as submitted, kept so the continue or change-number path can
     * pass them on once the response arrives.
     */
    final String phoneNumber;
    final String countryCode;

    PhoneNumberCheckCallback(PhoneNumberFormActivity activity, String phoneNumber, String countryCode) {
        super(true);
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }

    @Override
    public final boolean onResult(int status, ApiResponse result) {
        String title = result.getString(ProtocolKeys.TITLE);
        String message = result.getString(ProtocolKeys.MESSAGE);
        this.activity.registration.setFormattedNumber(result.getString(ProtocolKeys.FORMATTED_NUMBER));
        this.activity.registration.setCountryIso(result.getString(ProtocolKeys.COUNTRY_ISO));
        this.activity.registration.setNationalNumber(result.getString(ProtocolKeys.NATIONAL_NUMBER));
        this.activity.registration.setInternationalNumber(result.getString(ProtocolKeys.INTERNATIONAL_NUMBER));
        this.activity.registration.setCheckStatus(status);
        // UNKNOWN falls through to the valid case, so an unrecognized validity is handled like a
        // valid number.
        switch (PhoneNumberValidity.fromCode(status)) {
            case UNKNOWN:
            case VALID_PHONE_NUMBER:
                String token = this.activity.registration.getToken();
                String changePhoneNumber = this.activity.registration.getChangePhoneNumber();
                String originalPhoneNumber = this.activity.registration.getOriginalPhoneNumber();
                // Registration continues directly when either number is missing or both are equal;
                // for example, change and original numbers holding the same string skip the
                // confirmation dialog.
                if (changePhoneNumber == null || originalPhoneNumber == null || changePhoneNumber.equals(originalPhoneNumber)) {
                    PhoneNumberFormActivity.continueRegistration(this.activity, token, this.phoneNumber, this.countryCode, title, message);
                    break;
                } else {
                    // The number differs from the registered one, so ask before changing it
                    this.activity.dialogHelper.showConfirmDialog(String.format(this.activity.getString(R.string.error_message_for_change_phone_number), this.activity.registration.getOriginalPhoneNumber()), new ChangePhoneNumberListener(this, token, title, message), null);
                    break;
                }
            case INVALID_PHONE_NUMBER:
                View view = PhoneNumberFormActivity.createErrorView(this.activity.currentActivity, message);
                new AlertDialog.Builder(this.activity.currentActivity).setView(view).setTitle(title).setPositiveButton(R.string.OK, null).show();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected final void onComplete(Message response) {
        super.onComplete(response);
        this.activity.onRequestFinished();
    }
}
