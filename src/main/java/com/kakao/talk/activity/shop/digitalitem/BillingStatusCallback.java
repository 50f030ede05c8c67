/*
 * A FreeItemCallback under another name; its reply is handled identically.
 */
package com.kakao.talk.activity.shop.digitalitem;

final class BillingStatusCallback extends FreeItemCallback {
    BillingStatusCallback(ItemStorePurchaseActivity activity) {
        super(activity);
    }
}
