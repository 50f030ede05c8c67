/*
 * On a Success reply to a purchase confirmation, returns the gift and use results to the caller
 * and closes the screen.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.app.Activity;
import android.content.Intent;

import com.kakao.talk.callback.ApiCallback;

final class PurchaseConfirmCallback extends ApiCallback {
    final ItemStoreBillingConfirmActivity activity;

    PurchaseConfirmCallback(ItemStoreBillingConfirmActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public boolean onResponse(com.kakao.talk.api.ApiObject result) throws com.kakao.talk.api.ApiResponseException {
        // Both fields are read as ints and widened to long, so readers must use long extras; a
        // missing field throws, and the screen then stays open.
        activity.setResult(Activity.RESULT_OK, new Intent()
                .putExtra(ItemStoreBaseActivity.EXTRA_GIFT_RESULT, (long) result.getInt("gift_result"))
                .putExtra(ItemStoreBaseActivity.EXTRA_USE_RESULT, (long) result.getInt("use_result")));
        activity.finish();
        return true;
    }
}
