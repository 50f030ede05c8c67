package com.kakao.talk.activity.shop.digitalitem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kakao.talk.billing.BillingService;

public class ItemStoreBillingRequestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingService billing = new BillingService();
        billing.setContext(this);
        Intent data = billing.requestPurchase(getIntent().getStringExtra(ItemStoreBaseActivity.EXTRA_ITEM_ID));
        if (data != null) {
            setResult(RESULT_OK, data.putExtra(ItemStoreBaseActivity.EXTRA_QUANTITY, getIntent().getIntExtra(ItemStoreBaseActivity.EXTRA_QUANTITY, 1)));
        }
        finish();
    }
}
