/*
 * Sends every extra of its intent to the server as a purchase confirmation; the callback then sets
 * the result and finishes.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.os.Bundle;

import com.kakao.talk.activity.BaseActivity;

public class ItemStoreBillingConfirmActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiClient.confirmPurchase(new PurchaseConfirmCallback(this), getIntent().getExtras());
    }
}
