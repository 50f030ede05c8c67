/*
 * Opens the detail screen for a tapped store row. It takes the item id from the view's tag, which
 * must be an ItemStoreViewHolder.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.content.Intent;
import android.view.View;

final class ItemStoreItemClickListener implements View.OnClickListener {
    final ItemStoreAdapter adapter;

    ItemStoreItemClickListener(ItemStoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(adapter.activity, ItemStoreDetailActivity.class)
                .putExtra(ItemStoreBaseActivity.EXTRA_ITEM_ID, ((ItemStoreViewHolder) v.getTag()).itemId));
    }
}
