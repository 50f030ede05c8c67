/*
 * Base for item store screens that show one item. onCreate reads the item id and the purchase type
 * from the intent, lets the subclass build its views, then requests the item. The load callback
 * stores the reply in item and calls bindItemData, so subclasses must not read item before that
 * call.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.os.Bundle;

import com.kakao.talk.activity.BaseActivity;
import com.kakao.talk.shop.model.StoreItem;

public abstract class ItemStoreBaseActivity extends BaseActivity {
    /**
     * Intent extra keys shared by the store's screens; the last six name fields of billing data.
     */
    public static final String EXTRA_ITEM_ID = "item_id";
    public static final String EXTRA_QUANTITY = "quantity";
    public static final String EXTRA_PURCHASE_TYPE = "purchase_type";
    public static final String EXTRA_FRIENDS = "friends";
    public static final String EXTRA_GIFT_RESULT = "gift_result";
    public static final String EXTRA_USE_RESULT = "use_result";
    public static final String EXTRA_BILLING_RESULT = "RESPONSE_CODE";
    public static final String EXTRA_BILLING_ORDER = "orderId";
    public static final String EXTRA_BILLING_PRODUCT = "productId";
    public static final String EXTRA_BILLING_RECEIPT = "INAPP_PURCHASE_DATA";
    public static final String EXTRA_BILLING_SIGNATURE = "INAPP_DATA_SIGNATURE";
    public static final String EXTRA_BILLING_TIME = "purchaseTime";
    StoreItem item;
    String itemId;
    PurchaseType purchaseType;

    protected abstract void initViews();

    protected abstract void bindItemData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = getIntent().getStringExtra(EXTRA_ITEM_ID);
        // The extra holds the enum's ordinal, and when it is absent the default 1 gives BUY; a
        // number outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        purchaseType = PurchaseType.values()[getIntent().getIntExtra(EXTRA_PURCHASE_TYPE, 1)];
        // Views are built before the request, so bindItemData finds them when the reply arrives.
        initViews();
        apiClient.requestItem(new ItemLoadCallback(this), itemId);
    }
}
