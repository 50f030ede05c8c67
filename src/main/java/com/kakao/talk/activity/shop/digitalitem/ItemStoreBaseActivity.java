package com.kakao.talk.activity.shop.digitalitem;

import android.os.Bundle;

import com.kakao.talk.activity.BaseActivity;
import com.kakao.talk.shop.model.StoreItem;

public abstract class ItemStoreBaseActivity extends BaseActivity {
    public static final String EXTRA_ITEM_ID = "item_id", EXTRA_QUANTITY = "quantity", EXTRA_PURCHASE_TYPE = "purchase_type",
            EXTRA_FRIENDS = "friends", EXTRA_GIFT_RESULT = "gift_result", EXTRA_USE_RESULT = "use_result",
            EXTRA_BILLING_RESULT = "RESPONSE_CODE", EXTRA_BILLING_ORDER = "orderId", EXTRA_BILLING_PRODUCT = "productId",
            EXTRA_BILLING_RECEIPT = "INAPP_PURCHASE_DATA", EXTRA_BILLING_SIGNATURE = "INAPP_DATA_SIGNATURE", EXTRA_BILLING_TIME = "purchaseTime";
    StoreItem item;
    String itemId;
    PurchaseType purchaseType;

    protected abstract void initViews();

    protected abstract void bindItemData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = getIntent().getStringExtra(EXTRA_ITEM_ID);
        purchaseType = PurchaseType.values()[getIntent().getIntExtra(EXTRA_PURCHASE_TYPE, 1)];
        initViews();
        apiClient.shop("item", new ItemLoadCallback(this), EXTRA_ITEM_ID, itemId);
    }
}
