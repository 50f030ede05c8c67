/*
 * Runs without its own layout. It asks the billing service to buy the item named in its intent,
 * returns the purchase data with the quantity added, and finishes at once.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kakao.talk.billing.BillingService;
import com.kakao.talk.shop.model.ParcelableFriend;

import java.util.ArrayList;

public class ItemStoreBillingRequestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingService billing = new BillingService();
        billing.setContext(this);
        // A gift's first friend goes with the purchase request, so that its purchase data names the recipient.
        ArrayList<ParcelableFriend> friends = getIntent().getParcelableArrayListExtra(ItemStoreBaseActivity.EXTRA_FRIENDS);
        // With no friends extra, or an empty one, no recipient is sent; otherwise the first
        // friend's user id goes as text, so 42 becomes "42".
        String recipient = friends == null || friends.isEmpty() ? null : String.valueOf(friends.get(0).getUserId());
        Intent data = billing.requestPurchase(getIntent().getStringExtra(ItemStoreBaseActivity.EXTRA_ITEM_ID), recipient);
        // When no data comes back, the result keeps the Activity default, RESULT_CANCELED.
        if (data != null) {
            // The quantity extra is copied onto the data, defaulting to 1.
            setResult(RESULT_OK, data.putExtra(ItemStoreBaseActivity.EXTRA_QUANTITY, getIntent().getIntExtra(ItemStoreBaseActivity.EXTRA_QUANTITY, 1)));
        }
        finish();
    }
}
