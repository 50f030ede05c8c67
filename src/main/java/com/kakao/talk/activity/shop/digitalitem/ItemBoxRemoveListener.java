/*
 * On a click, asks the server to remove one item box entry by its id; on a Success reply it takes
 * that entry out of the activity's item list and tells the adapter to redraw.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.view.View;

import com.kakao.talk.callback.ApiCallback;
import com.kakao.talk.shop.model.ItemBoxEntry;

final class ItemBoxRemoveListener extends ApiCallback implements View.OnClickListener {
    final ItemBoxAdapter adapter;
    final ItemBoxEntry item;

    ItemBoxRemoveListener(ItemBoxAdapter adapter, int position, ItemBoxEntry item) {
        super(true);
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.apiClient.removeItemBoxItem(this, item.getId());
    }

    @Override
    public boolean onResponse(com.kakao.talk.api.ApiObject result) {
        // List.remove drops only the first entry equal to this one, and the adapter then reads the
        // changed list.
        adapter.activity.items.remove(item);
        adapter.notifyDataSetChanged();
        return true;
    }
}
