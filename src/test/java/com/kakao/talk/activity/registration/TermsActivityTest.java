/*
 * Exercises the terms-of-service screen against the test server: fetching and caching the terms
 * text, agreeing to move on to the phone-number form, and, in the updated-terms flow, declining to
 * delete the account. Tests start TermsActivity with an updated flag, click links and buttons, and
 * wait until the expected text appears in the newest non-progress alert or a toast. Several tests
 * stop the server or drop the network to check the failure paths.
 */
package com.kakao.talk.activity.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.kakao.talk.ServerTestCase;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.settings.Registration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TermsActivityTest extends ServerTestCase {
    /**
     * Text of the main terms as the test server returns it.
     */
    private static final String TERMS = "Terms of service: use the app lawfully.";

    private static TermsActivity start(boolean updated) {
        // The updated flag switches the activity into the flow for terms that changed after
        // sign-up.
        return Robolectric.buildActivity(TermsActivity.class, new Intent().putExtra(TermsActivity.EXTRA_UPDATED, updated)).setup().get();
    }

    private static String shownText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null for no dialog or a ProgressDialog, so a waiting spinner is never mistaken
        // for the terms text.
        return dialog == null || dialog instanceof ProgressDialog ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    private static void tapAndSee(TermsActivity activity, int id, String text) {
        activity.findViewById(id).performClick();
        // Waits because the text may first need a round trip to the server.
        waitFor(() -> text.equals(shownText()));
    }

    @Test
    public void termsAreFetchedOnceThenShownFromCache() {
        TermsActivity activity = start(false);
        tapAndSee(activity, R.id.terms_agree, TERMS);
        // After clearing the recorded dialogs, the second tap shows the text with no wait, which
        // proves it came from the cache.
        ShadowAlertDialog.reset();
        activity.findViewById(R.id.terms_agree).performClick();
        assertEquals(TERMS, shownText());
    }

    @Test
    public void optionalTermsAreFetchedThroughEachLink() {
        // Each link gets a fresh activity, so every fetch starts with an empty cache; all three
        // show the same optional terms.
        for (int link : new int[] {R.id.terms_optional, R.id.terms_marketing, R.id.terms_sms}) {
            tapAndSee(start(false), link, "Optional terms: marketing and SMS notices.");
        }
    }

    @Test
    public void agreeingNeedsTheCheckBoxThenGoesOnToPhoneNumberForm() {
        TermsActivity activity = start(false);
        activity.findViewById(R.id.agree).performClick();
        // Without the checkbox, agreeing only shows a toast and logs event J006; no request and no
        // dialog follow.
        assertEquals("Please agree to the terms first.", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("event J006")));
        assertNull(ShadowDialog.getLatestDialog());

        activity.termsCheckBox.setChecked(true);
        activity.findViewById(R.id.agree).performClick();
        // Waits for both the server to record the agreement and the activity to finish before
        // checking what it started.
        waitFor(() -> server.registration.termsAgreed && activity.isFinishing());
        assertEquals(PhoneNumberFormActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(36, Registration.getInstance().getToken().length());
    }

    @Test
    public void agreeingWithoutNetworkDoesNothing() {
        TermsActivity activity = start(false);
        // A null active network makes the screen treat itself as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.termsCheckBox.setChecked(true);
        activity.findViewById(R.id.agree).performClick();
        // Runs pending main-thread work so any dialog or finish the click queued would already be
        // visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void updatedTermsAreReadAgainAndDecliningDeletesAccount() {
        TermsActivity activity = start(true);
        // The updated flow has its own link, and the text it loads is cached for the terms_agree
        // link too.
        tapAndSee(activity, R.id.terms_updated, TERMS);
        activity.findViewById(R.id.terms_agree).performClick();
        assertEquals(TERMS, shownText());

        activity.findViewById(R.id.disagree).performClick();
        assertEquals(activity.getString(R.string.message_for_update_terms_delete_account), shownText());
        // Confirming the delete warning sends the delete request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.registration.accountDeleted);
        // With the server stopped, the same decline path fails and ends in the network toast.
        server.stop();
        start(true).findViewById(R.id.disagree).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "The network is unavailable.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fetchWithoutReplyShowsNetworkError() {
        server.stop();
        start(false).findViewById(R.id.terms_agree).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The network is unavailable.", ShadowToast.getTextOfLatestToast());
    }
}
