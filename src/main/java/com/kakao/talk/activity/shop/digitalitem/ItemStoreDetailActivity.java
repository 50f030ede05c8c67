/*
 * Shows one store item with buy and gift buttons, which are wired only after the item has loaded.
 * Buy asks the server about trials for the item; any other click opens friend picking for a gift
 * of this item.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.content.Intent;
import android.view.View;

import com.kakao.talk.neo.white.R;

public class ItemStoreDetailActivity extends ItemStoreBaseActivity implements View.OnClickListener {
    @Override
    protected void initViews() {
        setContentView(R.layout.item_store_detail);
    }

    @Override
    protected void bindItemData() {
        findViewById(R.id.btn_buy).setOnClickListener(this);
        findViewById(R.id.btn_gift).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_buy) {
            apiClient.requestTrials(new ItemStoreDetailTrialCallback(this), itemId);
        } else {
            startActivity(new Intent(this, ItemStoreAddFriendsActivity.class).putExtra(EXTRA_ITEM_ID, itemId));
        }
    }
}
