/*
 * Loads one store item for an item store screen. A Success reply becomes the activity's item, and
 * onComplete then has the screen bind it.
 */
package com.kakao.talk.activity.shop.digitalitem;

import com.kakao.talk.callback.ApiCallback;
import com.kakao.talk.shop.model.StoreItem;

final class ItemLoadCallback extends ApiCallback {
    final ItemStoreBaseActivity activity;

    ItemLoadCallback(ItemStoreBaseActivity activity) {
        super(false);
        this.activity = activity;
    }

    @Override
    public boolean onResponse(com.kakao.talk.api.ApiObject result) {
        activity.item = new StoreItem(result);
        return true;
    }

    @Override
    protected void onComplete(android.os.Message message) {
        activity.bindItemData();
    }
}
