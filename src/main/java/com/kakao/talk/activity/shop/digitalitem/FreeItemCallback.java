/*
 * Reads the use-result code from a purchase reply and passes it to
 * ItemStorePurchaseActivity.navigateWithUseResult. onResponse is final, so its subclasses only
 * change the name.
 */
package com.kakao.talk.activity.shop.digitalitem;

import com.kakao.talk.callback.ApiCallback;

class FreeItemCallback extends ApiCallback {
    final ItemStorePurchaseActivity activity;

    FreeItemCallback(ItemStorePurchaseActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final boolean onResponse(com.kakao.talk.api.ApiObject result) throws com.kakao.talk.api.ApiResponseException {
        activity.navigateWithUseResult(result.getInt(ItemStoreBaseActivity.EXTRA_USE_RESULT));
        return true;
    }
}
