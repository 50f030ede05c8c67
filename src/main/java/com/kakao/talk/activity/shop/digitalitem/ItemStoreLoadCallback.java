/*
 * Turns the server's list of store items into StoreItems and gives them to the activity's list
 * through a new ItemStoreAdapter.
 */
package com.kakao.talk.activity.shop.digitalitem;

import com.kakao.talk.api.ApiArray;
import com.kakao.talk.callback.ApiCallback;
import com.kakao.talk.constants.StringKeys;
import com.kakao.talk.shop.model.StoreItem;

import java.util.ArrayList;
import java.util.List;

final class ItemStoreLoadCallback extends ApiCallback {
    final ItemStoreActivity activity;

    ItemStoreLoadCallback(ItemStoreActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public boolean onResponse(com.kakao.talk.api.ApiObject result) throws com.kakao.talk.api.ApiException {
        // A reply without the items array, or with an element that is not an object, throws
        // ApiResponseException; ApiCallback logs it and the list gets no adapter.
        ApiArray array = result.getArray(StringKeys.ITEMS);
        List<StoreItem> items = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            items.add(new StoreItem(array.get(i)));
        }
        activity.list.setAdapter(new ItemStoreAdapter(activity, items));
        return true;
    }
}
