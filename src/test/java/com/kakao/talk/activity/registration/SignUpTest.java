/*
 * Drives the phone-number sign-up screens under Robolectric against the test server inherited from
 * ServerTestCase: the number form leads to the passcode form, which can branch to the voice-call
 * form. Tests start activities with the shared helpers, act on their views, then use waitFor to
 * let server replies arrive before reading the newest dialog, toast or started intent. The
 * Registration singleton carries state between screens, so tests set its token, numbers and
 * authentication fields before starting a screen. The dialog helpers read the most recent
 * AlertDialog, so the order of actions decides which dialog an assertion sees.
 */
package com.kakao.talk.activity.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.kakao.talk.ServerTestCase;
import com.kakao.talk.api.ApiClient;
import com.kakao.talk.handler.ApiResponseHandler;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.settings.Registration;
import com.kakao.talk.status.StatusCode;
import com.kakao.talk.util.CountryInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends ServerTestCase {
    /**
     * Singleton shared by every screen under test; the server keys stored passcodes by its token.
     */
    private Registration registration;

    @Before
    public void signUp() {
        registration = Registration.getInstance();
        // The fixed token lets tests look up the passcode the server stored, as in
        // passcodes.get("token-1").
        registration.setToken("token-1");
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the test clicks them.
        return Robolectric.buildActivity(type).setup().get();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message() {
        // Reads the message of the newest AlertDialog and throws if none has been shown.
        return shadowOf(dialog()).getMessage().toString();
    }

    private static Intent awaitStarted(Activity activity) {
        // A one-element array lets the lambda keep the intent, because getNextStartedActivity
        // removes each intent it returns and a second call would miss it.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Always enters country code 82, and returns the form so callers can inspect the intents and
     * dialogs it produces.
     */
    private PhoneNumberFormActivity checkNumber(String number) {
        PhoneNumberFormActivity form = start(PhoneNumberFormActivity.class);
        ((TextView) form.findViewById(R.id.country_code)).setText("82");
        ((TextView) form.findViewById(R.id.phone_number)).setText(number);
        form.findViewById(R.id.next).performClick();
        return form;
    }

    @Test
    public void validNumberGoesOnToPassCodeWithNumberFormsStored() {
        Intent next = awaitStarted(checkNumber("010-1234-5678"));
        assertEquals(PassCodeFormActivity.class.getName(), next.getComponent().getClassName());
        // The dashed local number is normalized by dropping separators and the leading zero:
        // 010-1234-5678 becomes 1012345678, stored as +821012345678.
        assertEquals("A passcode goes to +82 1012345678.", next.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("+821012345678", registration.getInternationalNumber());
        assertTrue(server.registration.passcodes.containsKey("token-1"));
    }

    @Test
    public void changedNumberIsConfirmedFirstAndInvalidNumberGoesNoFurther() {
        // A stored original number that differs from the typed one makes the form ask for
        // confirmation before requesting a passcode.
        registration.setOriginalPhoneNumber("010-1111-2222");
        // Holder array, since the lambda passed to awaitNewDialog cannot assign a local variable.
        PhoneNumberFormActivity[] form = new PhoneNumberFormActivity[1];
        awaitNewDialog(() -> form[0] = checkNumber("010-3333-4444"));
        assertEquals("Your number 010-1111-2222 will be changed. Go on?", message());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(PassCodeFormActivity.class.getName(), awaitStarted(form[0]).getComponent().getClassName());

        awaitNewDialog(() -> form[0] = checkNumber("12"));
        assertEquals("Invalid number", shadowOf(dialog()).getTitle().toString());
        // No activity was started from the new form, so the invalid number stopped at the alert.
        assertNull(shadowOf(form[0]).getNextStartedActivity());
    }

    @Test
    public void pickedCountryCodeReturnsToPhoneNumberForm() {
        PhoneNumberFormActivity form = start(PhoneNumberFormActivity.class);
        form.findViewById(R.id.country_code).performClick();
        // The same request intent is passed to the list and back into receiveResult so the form
        // can match the reply to its request.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        CountryCodesListActivity list = Robolectric.buildActivity(CountryCodesListActivity.class, pick).setup().get();
        // The expandable list is the first child of the activity's content view.
        ExpandableListView listView = (ExpandableListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        CountryCodesListAdapter adapter = (CountryCodesListAdapter) listView.getExpandableListAdapter();
        // Countries are grouped under their initial letter, so group 0 is headed "A" and its first
        // child is Afghanistan.
        assertEquals("A", ((TextView) adapter.getGroupView(0, true, null, listView)).getText().toString());
        assertEquals("Afghanistan", ((TextView) adapter.getChildView(0, 0, false, null, listView).findViewById(R.id.country_name)).getText());
        // Scans every row rather than relying on a fixed position; clicking the KR row is what
        // sets the list's result.
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                if (((CountryInfo) adapter.getChild(group, child)).iso.equals("KR")) {
                    adapter.getChildView(group, child, false, null, listView).performClick();
                }
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("82", ((TextView) form.findViewById(R.id.country_code)).getText().toString());
    }

    /**
     * Requests a passcode through the API directly and waits until the server has stored it, then
     * fills Registration before the form starts. The last argument is a time one minute ahead;
     * tests below show that a time still in the future makes voice calls wait, while 0 lets them
     * open.
     */
    private PassCodeFormActivity passCodeForm() {
        ApiClient.requestPassCode(new ApiResponseHandler(), "token-1", "01012345678", "82");
        waitFor(() -> server.registration.passcodes.containsKey("token-1"));
        registration.setAuthentication(PassCodeFormActivity.SMS_AUTH_TYPE, false, System.currentTimeMillis() + 60000);
        registration.setChangePhoneNumber("01012345678");
        return start(PassCodeFormActivity.class);
    }

    private void submit(PassCodeFormActivity form, String passCode) {
        ((TextView) form.findViewById(R.id.pass_code)).setText(passCode);
        form.findViewById(R.id.submit).performClick();
        // Taken right after the click, so this is the waiting dialog shown while the submit is in
        // flight; waiting for it to close means the reply has been handled.
        Dialog waiting = ShadowDialog.getLatestDialog();
        waitFor(() -> !waiting.isShowing());
    }

    @Test
    public void rightPassCodeCompletesAndWrongOneDoesNot() {
        PassCodeFormActivity form = passCodeForm();
        submit(form, "wrong");
        // The wrong passcode leaves the form open, so the same form can take the right one next.
        assertFalse(form.isFinishing());
        submit(form, server.registration.passcodes.get("token-1"));
        assertTrue(form.isFinishing());
        // On success the changed number becomes the original number.
        assertEquals("01012345678", registration.getOriginalPhoneNumber());
    }

    @Test
    public void sameUserCompletesAndChangedDeviceGetsMismatchAlert() {
        // The server's device map is keyed by the number with its leading zero kept; an empty
        // device value counts as the same user.
        server.registration.devices.put("+8201012345678", "");
        PassCodeFormActivity form = passCodeForm();
        submit(form, server.registration.passcodes.get("token-1"));
        assertTrue(form.isFinishing());

        // A different device value makes the server report a device change, so the form waits for
        // the user to confirm the alert before finishing.
        server.registration.devices.put("+8201012345678", "other-phone");
        form = passCodeForm();
        submit(form, server.registration.passcodes.get("token-1"));
        assertFalse(form.isFinishing());
        assertEquals("Your account moves to this device from the one it was on.", message());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(form::isFinishing);
    }

    @Test
    public void resendOffersVoiceCallOnlyForSmsWithVoiceCallsEnabled() {
        PassCodeFormActivity form = passCodeForm();
        form.findViewById(R.id.resend).performClick();
        // With the second authentication flag false, resend offers a two-item list; item 1 is the
        // voice call used by chooseVoiceCall.
        assertEquals(2, dialog().getListView().getCount());

        registration.setAuthentication(PassCodeFormActivity.SMS_AUTH_TYPE, true, 0);
        // With the flag true, resend skips the list and the reply shows a plain confirmation.
        awaitNewDialog(() -> form.findViewById(R.id.resend).performClick());
        assertEquals("The passcode has been sent again.", message());
    }

    private static void chooseVoiceCall(PassCodeFormActivity form) {
        form.findViewById(R.id.resend).performClick();
        shadowOf(dialog()).clickOnItem(1);
    }

    @Test
    public void voiceCallChoiceOpensFormWhenAllowedShowsWaitWhenNotAndNothingOffline() {
        PassCodeFormActivity form = passCodeForm();
        chooseVoiceCall(form);
        // The time set by passCodeForm is still ahead, so the form shows when a call may be
        // requested, as HH:MM; the message doubles as the failure text.
        assertTrue(message(), message().matches("You can ask for a voice call from \\d\\d:\\d\\d\\."));

        // A time of 0 has passed, so the same choice now opens the voice-call form.
        registration.setAuthentication(PassCodeFormActivity.SMS_AUTH_TYPE, false, 0);
        chooseVoiceCall(form);
        assertEquals(VoiceCallFormActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // A null active network makes the form behave as offline, and the choice then starts
        // nothing.
        shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        chooseVoiceCall(form);
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /**
     * Remembers the current newest dialog, runs the action, then waits for a different one;
     * ProgressDialog is an AlertDialog, so waiting spinners are skipped explicitly.
     */
    private static void awaitNewDialog(Runnable action) {
        AlertDialog before = dialog();
        action.run();
        waitFor(() -> dialog() != before && !(dialog() instanceof ProgressDialog));
    }

    @Test
    public void voiceCallFormLoadsLanguagesAndRequestsCallInChosenOne() {
        registration.setInternationalNumber("+821012345678");
        VoiceCallFormActivity form = start(VoiceCallFormActivity.class);
        // Languages arrive from the server, so the test waits for the map before opening the
        // picker.
        waitFor(() -> form.languageMap != null);
        assertFalse(dialog().isShowing());
        form.findViewById(R.id.country_codes).performClick();
        ListView languages = dialog().getListView();
        assertEquals(3, languages.getCount());
        // Finds Korean by scanning the three entries instead of assuming its position.
        int korean = 0;
        while (!languages.getItemAtPosition(korean).toString().equals("Korean")) {
            korean++;
        }
        shadowOf(dialog()).clickOnItem(korean);
        assertEquals("Korean", ((TextView) form.findViewById(R.id.country_codes)).getText().toString());

        awaitNewDialog(() -> form.findViewById(R.id.request_voice_call).performClick());
        assertEquals("We are calling you now.", message());
        // The form stores the server's call result in the "registration" preferences; this first
        // call is counted as 1 of 3.
        assertEquals("Call 1 of 3 in Korean", RuntimeEnvironment.getApplication().getSharedPreferences("registration", 0).getString("voice_call_result", null));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(form::isFinishing);
    }

    @Test
    public void voiceCallPastDailyLimitShowsServerMessageWithContactLink() {
        registration.setInternationalNumber("+821012345678");
        VoiceCallFormActivity form = start(VoiceCallFormActivity.class);
        // Each request is a separate call; with calls counted out of 3, the fourth is the first
        // past the daily limit.
        for (int i = 0; i < 4; i++) {
            awaitNewDialog(() -> form.findViewById(R.id.request_voice_call).performClick());
        }
        // The limit alert uses a custom view holding the message and a contact link.
        View view = shadowOf(dialog()).getView();
        assertEquals("No more voice calls today. Contact us for help.", ((TextView) view.findViewById(R.id.messageView)).getText().toString());
        view.findViewById(R.id.email).performClick();
        assertEquals("http://www.messenger.example/support/contact", shadowOf(form).getNextStartedActivity().getDataString());
    }

    @Test
    public void statusCodesMapToStatusesAndUnknownCodesToUnknown() {
        assertEquals(StatusCode.SuccessSameUser, StatusCode.fromCode(1));
        // Codes with no mapping, such as 500, fall back to Unknown in both enums.
        assertEquals(StatusCode.Unknown, StatusCode.fromCode(500));
        assertEquals(PhoneNumberValidity.UNKNOWN, PhoneNumberValidity.fromCode(500));
    }

    @Test
    public void unhandledReplyShowsServerMessageAndUnreachableServerShowsNetworkError() {
        start(PhoneNumberFormActivity.class);
        // An activity is started first; submitting a wrong passcode through a plain handler shows
        // the server's own message.
        awaitNewDialog(() -> ApiClient.submitPassCode(new ApiResponseHandler(true), "wrong", null));
        assertEquals("The passcode is wrong.", message());

        // With the server stopped, the request fails; the waiting dialog is captured and waited
        // out before the toast is read.
        server.stop();
        checkNumber("010-1234-5678");
        Dialog waiting = ShadowDialog.getLatestDialog();
        waitFor(() -> !waiting.isShowing());
        assertEquals("The network is unavailable.", ShadowToast.getTextOfLatestToast());
    }
}
