/*
 * Once the server accepts the terms agreement, sets the shop preference SHOW_PAYMENT_TERMS to
 * false, returns RESULT_OK to the caller and closes the terms screen, in that order.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.app.Activity;

import com.kakao.talk.callback.ApiCallback;
import com.kakao.talk.constants.StringKeys;
import com.kakao.talk.shop.model.ShopPreferences;

final class TermsAgreeCallback extends ApiCallback {
    final ItemStoreTermsActivity activity;

    TermsAgreeCallback(ItemStoreTermsActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public boolean onResponse(com.kakao.talk.api.ApiObject result) {
        ShopPreferences.getInstance().putBoolean(StringKeys.SHOW_PAYMENT_TERMS, false);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return true;
    }
}
