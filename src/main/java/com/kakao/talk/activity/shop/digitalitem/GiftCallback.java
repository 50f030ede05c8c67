/*
 * Handles a gift reply exactly like FreeItemCallback.
 */
package com.kakao.talk.activity.shop.digitalitem;

final class GiftCallback extends FreeItemCallback {
    GiftCallback(ItemStorePurchaseActivity activity) {
        super(activity);
    }
}
