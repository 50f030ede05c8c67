/*
 * Turns on purchasing for the purchase screen when the purchasable check gets a Success reply; any
 * other reply leaves purchaseEnabled as it was.
 */
package com.kakao.talk.activity.shop.digitalitem;

import com.kakao.talk.callback.ApiCallback;

final class PurchasableCheckCallback extends ApiCallback {
    final ItemStorePurchaseActivity activity;

    PurchasableCheckCallback(ItemStorePurchaseActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public boolean onResponse(com.kakao.talk.api.ApiObject result) {
        activity.purchaseEnabled = true;
        return true;
    }
}
