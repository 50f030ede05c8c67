/*
 * Click handler for one item box row: it opens ItemStoreDownloadActivity, passing that row's item
 * id as EXTRA_ITEM_ID.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.content.Intent;
import android.view.View;

import com.kakao.talk.shop.model.ItemBoxEntry;

final class ItemBoxDownloadListener implements View.OnClickListener {
    final ItemBoxAdapter adapter;
    final ItemBoxEntry item;

    ItemBoxDownloadListener(ItemBoxAdapter adapter, ItemBoxEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(adapter.activity, ItemStoreDownloadActivity.class).putExtra(ItemStoreBaseActivity.EXTRA_ITEM_ID, item.getId()));
    }
}
