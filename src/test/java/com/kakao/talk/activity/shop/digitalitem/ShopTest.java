/*
 * Walks the digital-item shop screens against the test server: the item box, store list, detail,
 * friend picker, purchase screen, billing steps and payment terms. Helpers open screens with the
 * intents earlier screens started, wait for server-loaded data, and feed each child screen's
 * result back to its parent with receiveResult, so a purchase is replayed step by step. text
 * flattens a view tree into one string, letting a whole row or screen be checked with one
 * comparison. BillingService.answerPaid controls whether the billing step reports a payment.
 */
package com.kakao.talk.activity.shop.digitalitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kakao.talk.ServerTestCase;
import com.kakao.talk.billing.BillingService;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.shop.model.ParcelableFriend;
import com.kakao.talk.shop.model.ShopPreferences;
import com.kakao.talk.util.IntentFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends ServerTestCase {
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits until the screen has loaded its item from the server before returning.
     */
    private static <T extends ItemStoreBaseActivity> T open(Class<T> type, String itemId) {
        T activity = open(type, new Intent().putExtra("item_id", itemId));
        waitFor(() -> activity.item != null);
        return activity;
    }

    /**
     * Builds the purchase intent with quantity 2; the friends go in an ArrayList because the
     * intent carries them as a list extra. Waits until buying is possible or an error alert has
     * appeared.
     */
    private static ItemStorePurchaseActivity purchase(String itemId, PurchaseType type, ParcelableFriend... friends) {
        ItemStorePurchaseActivity activity = open(ItemStorePurchaseActivity.class, IntentFactory.purchaseIntent(RuntimeEnvironment.getApplication(),
                itemId, 2, type, new ArrayList<>(List.of(friends))));
        waitFor(() -> activity.purchaseEnabled || getLatestAlertDialog() != null);
        return activity;
    }

    /**
     * Joins the text of visible TextViews depth-first and collapses runs of spaces, so a row
     * holding "Spring", a hidden view and "1.5$" reads "Spring 1.5$". Only each TextView's own
     * visibility is checked; a hidden group's children still count.
     */
    private static String text(View view) {
        if (view instanceof ViewGroup) {
            String text = "";
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text += " " + text(((ViewGroup) view).getChildAt(i));
            }
            return text.trim().replaceAll(" +", " ");
        }
        return view instanceof TextView && view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    private static void awaitDialog(String message) {
        waitFor(() -> getLatestAlertDialog() != null && message.equals(shadowOf(getLatestAlertDialog()).getMessage().toString()));
    }

    private static Intent next(Activity activity) {
        // Removes and returns the next intent started for a result.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static String started(Activity activity) {
        // Peeks without removing, so the intent stays for next; strips everything up to the last
        // dot to leave the bare class name, or returns null when nothing was started.
        IntentForResult next = shadowOf(activity).peekNextStartedActivityForResult();
        return next == null ? null : next.intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * Opens the screen the parent started, waits for it to finish, then delivers that screen's
     * result code and intent to the parent, as the real stack would.
     */
    private static void relay(Activity activity, Class<? extends Activity> type) {
        Intent intent = next(activity);
        Activity screen = open(type, intent);
        waitFor(screen::isFinishing);
        shadowOf(activity).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static ItemBoxActivity box(boolean sent, int size) {
        // The sent flag picks the sent list instead of the received one; the helper waits until
        // the server rows have loaded.
        ItemBoxActivity box = open(ItemBoxActivity.class, new Intent().putExtra(ItemBoxActivity.EXTRA_SENT, sent));
        waitFor(() -> box.adapter.getCount() == size);
        return box;
    }

    @Test
    public void itemBox() {
        // The received box has a downloadable emoticon and an expired theme trial; the sent box
        // has one gift to Ben.
        ItemBoxActivity box = box(false, 2);
        assertTrue(text(box.adapter.getView(0, null, null)).matches("20\\S+ Cats Emoticon from Amy Until 20.* Download"));
        assertTrue(text(box.adapter.getView(1, null, null)).endsWith(" Spring Theme Trial Expired Remove"));
        assertTrue(text(box(true, 1).adapter.getView(0, null, null)).endsWith(" Spring Theme to Ben 1.5$"));
    }

    @Test
    public void remove() {
        ItemBoxActivity box = box(false, 2);
        // Row 1's button removes the expired trial; the same view id acts as Download on row 0.
        box.adapter.getView(1, null, null).findViewById(R.id.txt_del_button).performClick();
        waitFor(() -> box.adapter.getCount() == 1);
        assertEquals(1, server.shop.box.size());
    }

    @Test
    public void download() {
        ItemBoxActivity box = box(false, 2);
        box.adapter.getView(0, null, null).findViewById(R.id.txt_del_button).performClick();
        // Row 0's button started the download screen, which is opened with that intent.
        ItemStoreDownloadActivity download = open(ItemStoreDownloadActivity.class, next(box));
        waitFor(() -> download.statusText.getText().toString().equals("Downloaded"));
        // Opening the download screen for the expired theme shows an Expired alert instead.
        open(ItemStoreDownloadActivity.class, "theme");
        awaitDialog("Expired");
    }

    @Test
    public void storeList() {
        // compute swaps in a copy of the emoticon map before removing "badge", so the server's
        // original map is left as it was.
        server.shop.items.compute("emoticon", (id, item) -> new TreeMap<>(item)).remove("badge");
        ItemStoreActivity store = open(ItemStoreActivity.class, new Intent());
        waitFor(() -> store.list.getAdapter() != null);
        View free = store.list.getAdapter().getView(0, null, null);
        View theme = store.list.getAdapter().getView(1, null, null);
        // Row 1 is the theme and row 0 the free emoticon; theme is placed first in the joined
        // string.
        assertEquals("Theme Spring 1.5$ Emoticon Cats Free", text(theme) + " " + text(free));
        assertEquals(View.VISIBLE, theme.findViewById(R.id.badge).getVisibility());
        // The title image loads asynchronously; width 48 shows it has arrived.
        waitFor(() -> ((android.widget.ImageView) theme.findViewById(R.id.item_title_image)).getDrawable().getIntrinsicWidth() == 48);
        free.performClick();
        assertEquals("emoticon", next(store).getStringExtra("item_id"));
    }

    @Test
    public void trialCheck() {
        ItemStoreDetailActivity detail = open(ItemStoreDetailActivity.class, "emoticon");
        detail.findViewById(R.id.btn_buy).performClick();
        waitFor(() -> started(detail) != null);
        Intent intent = next(detail);
        // Buying the emoticon starts the next step with quantity 1 and purchase type 1.
        assertEquals("1 1", intent.getIntExtra("quantity", 0) + " " + intent.getIntExtra("purchase_type", 0));
        ItemStoreDetailActivity used = open(ItemStoreDetailActivity.class, "theme");
        used.findViewById(R.id.btn_buy).performClick();
        // The theme's trial has been used, so buying asks for confirmation first.
        awaitDialog("Trial used. Buy it?");
    }

    @Test
    public void giftRecipient() {
        ItemStoreDetailActivity detail = open(ItemStoreDetailActivity.class, "theme");
        detail.findViewById(R.id.btn_gift).performClick();
        ItemStoreAddFriendsActivity friends = open(ItemStoreAddFriendsActivity.class, next(detail));
        waitFor(() -> friends.friends.size() == 3);
        // The friend at position 1 already owns the item, so only a toast appears.
        friends.list.performItemClick(null, 1, 0);
        waitFor(() -> "The friend has it.".equals(getTextOfLatestToast()));
        friends.list.performItemClick(null, 0, 0);
        waitFor(() -> started(friends) != null);
        Intent intent = next(friends);
        // Picking position 0 starts the next step with purchase type 2 and that friend's user id
        // 2.
        assertEquals("2 2", intent.getIntExtra("purchase_type", 0) + " " + ((ParcelableFriend) intent.getParcelableArrayListExtra("friends").get(0)).getUserId());
        friends.list.performItemClick(null, 2, 0);
        // Only one friend may be picked: a second pick is refused with a toast, and the picked row
        // is shown with a check mark.
        assertEquals("Pick one friend. ✓ Amy", getTextOfLatestToast() + " " + friends.list.getAdapter().getItem(0));
        friends.list.performItemClick(null, 0, 0);
        // Tapping the picked friend again unpicks them.
        assertTrue(!friends.friends.get(0).isPicked());
    }

    @Test
    public void purchaseScreen() {
        server.shop.purchasable = false;
        ItemStorePurchaseActivity activity = purchase("theme", PurchaseType.BUY);
        awaitDialog("No purchases.");
        // The screen still renders when purchases are disabled: price 1.5$ times quantity 2 gives
        // the 3.0$ total.
        assertEquals("Spring Theme 1.5$ 30 days 1.5$ 2 3.0$ Cancellation Buy", text(activity.findViewById(android.R.id.content)));
        activity.findViewById(R.id.btn_buy).performClick();
        // Buy starts nothing while purchases are disabled.
        assertEquals(null, started(activity));
        activity.findViewById(R.id.detail_purchase_policy).performClick();
        assertEquals("Cancellation", shadowOf(getLatestAlertDialog()).getTitle());
        purchase("none", PurchaseType.BUY);
        // An unknown item id makes loading fail with an alert.
        awaitDialog("Loading failed.");
    }

    @Test
    public void paidItem() {
        ItemStorePurchaseActivity activity = purchase("theme", PurchaseType.BUY);
        // First a billing step that reports no payment, then one that does; each pass goes through
        // terms and the billing request.
        for (boolean paid : new boolean[] {false, true}) {
            BillingService.answerPaid(paid);
            activity.findViewById(R.id.btn_buy).performClick();
            assertEquals("ItemStoreTermsActivity", started(activity));
            shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK, null);
            relay(activity, ItemStoreBillingRequestActivity.class);
            // Reset before checking, so later steps are not answered as paid by this setting.
            BillingService.answerPaid(false);
            // The confirm screen opens only after a paid answer.
            assertEquals(paid ? "ItemStoreBillingConfirmActivity" : null, started(activity));
        }
        // Neither pass has added to the box yet; only the confirm step does.
        assertEquals(2, server.shop.box.size());
        relay(activity, ItemStoreBillingConfirmActivity.class);
        // Confirming adds the item (box 2 to 3) and opens the item box.
        assertEquals("ItemBoxActivity 3", started(activity) + " " + server.shop.box.size());
        assertEquals(null, shadowOf(activity.getApplication()).getNextStartedService());
        // The gift goes to Amy with user id 2.
        ItemStorePurchaseActivity gift = purchase("theme", PurchaseType.GIFT, new ParcelableFriend(2, "Amy"));
        BillingService.answerPaid(true);
        gift.findViewById(R.id.btn_buy).performClick();
        shadowOf(gift).receiveResult(next(gift), Activity.RESULT_OK, null);
        relay(gift, ItemStoreBillingRequestActivity.class);
        relay(gift, ItemStoreBillingConfirmActivity.class);
        // The gift opens the sent box and leaves the own box at 3.
        assertTrue(next(gift).getBooleanExtra(ItemBoxActivity.EXTRA_SENT, false) && server.shop.box.size() == 3);
        assertTrue(text(box(true, 2).adapter.getView(1, null, null)).endsWith(" Spring Theme to Amy 1.5$"));
    }

    @Test
    public void freeItem() {
        // With the payment-terms flag off, a free purchase skips the terms screen and finishes
        // straight away.
        ShopPreferences.getInstance().putBoolean("show_payment_terms", false);
        ItemStorePurchaseActivity mine = purchase("emoticon", PurchaseType.BUY);
        assertTrue(text(mine.findViewById(android.R.id.content)).startsWith("Cats Emoticon Free 30 days Free"));
        mine.findViewById(R.id.btn_buy).performClick();
        waitFor(mine::isFinishing);
        assertEquals("ItemBoxActivity 3", started(mine) + " " + server.shop.box.size());
        ItemStorePurchaseActivity gift = purchase("emoticon", PurchaseType.GIFT, new ParcelableFriend(4, "Cid"), new ParcelableFriend(3, "Ben"));
        gift.findViewById(R.id.btn_buy).performClick();
        waitFor(gift::isFinishing);
        // Index 0 of the sent list is the gift to Ben already on the server, so index 1 is the
        // first new send, to Cid.
        assertEquals("ItemBoxActivity Cid", started(gift) + " " + server.shop.sent.get(1).get("friend_name"));
    }

    @Test
    public void paymentTerms() {
        ItemStoreTermsActivity terms = open(ItemStoreTermsActivity.class, new Intent());
        waitFor(() -> terms.termsContent != null);
        View content = terms.findViewById(R.id.txt_payment_terms);
        // Action 0 is ACTION_DOWN; touching the terms before scrolling to their end leaves the
        // checkbox unclickable.
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 0, 0, 0));
        terms.findViewById(R.id.btn_agree).performClick();
        assertEquals("Please agree to the terms first.", getTextOfLatestToast());
        assertTrue(!terms.paymentTermsCheck.isClickable() && !server.shop.termsAgreed);
        // Scrolling by the content's height reaches its end, and the next touch makes the checkbox
        // clickable.
        terms.termsScrollView.scrollTo(0, content.getHeight());
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 0, 0, 0));
        terms.findViewById(R.id.detail_payment_terms).performClick();
        assertEquals(terms.termsContent, text(getLatestAlertDialog().findViewById(R.id.content)));
        // Checks the box only if it became clickable, so agreement fails if the scroll did not
        // unlock it.
        terms.paymentTermsCheck.setChecked(terms.paymentTermsCheck.isClickable());
        terms.findViewById(R.id.btn_agree).performClick();
        waitFor(terms::isFinishing);
        // Agreeing is recorded on the server, turns the payment-terms flag off and returns
        // RESULT_OK to the caller.
        assertTrue(server.shop.termsAgreed && !ShopPreferences.getInstance().getBoolean("show_payment_terms", true)
                && shadowOf(terms).getResultCode() == Activity.RESULT_OK);
        ItemStoreTermsActivity disagree = open(ItemStoreTermsActivity.class, new Intent());
        disagree.findViewById(R.id.btn_disagree).performClick();
        // Disagreeing finishes at once with RESULT_CANCELED.
        assertTrue(disagree.isFinishing() && shadowOf(disagree).getResultCode() == Activity.RESULT_CANCELED);
    }
}
