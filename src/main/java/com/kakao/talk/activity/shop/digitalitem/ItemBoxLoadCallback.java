/*
 * Handles the item box reply: each entry of the items array becomes an ItemBoxEntry appended to
 * ItemBoxActivity.items, and the shared adapter is notified so the list shows them.
 */
package com.kakao.talk.activity.shop.digitalitem;

import com.kakao.talk.api.ApiArray;
import com.kakao.talk.callback.ApiCallback;
import com.kakao.talk.constants.StringKeys;
import com.kakao.talk.shop.model.ItemBoxEntry;

final class ItemBoxLoadCallback extends ApiCallback {
    final ItemBoxActivity activity;

    ItemBoxLoadCallback(ItemBoxActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public boolean onResponse(com.kakao.talk.api.ApiObject result) throws com.kakao.talk.api.ApiException {
        ApiArray entries = result.getArray(StringKeys.ITEMS);
        for (int i = 0; i < entries.size(); i++) {
            // Appends without clearing, so a repeated load would list entries twice.
            activity.items.add(new ItemBoxEntry(entries.get(i)));
        }
        // The adapter holds this same list, so one notification after the loop shows every new
        // entry.
        activity.adapter.notifyDataSetChanged();
        return true;
    }
}
