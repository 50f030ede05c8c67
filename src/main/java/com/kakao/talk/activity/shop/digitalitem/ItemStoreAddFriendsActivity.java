/*
 * Lets the user pick friends to receive the item named in the intent as a gift. The list shows the
 * friends field through an ArrayAdapter, a friends callback fills it, and a tap passes the tapped
 * friend to a pick listener. updateSelection starts the purchase as a GIFT of quantity 1 for the
 * friends marked picked.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.kakao.talk.activity.BaseActivity;
import com.kakao.talk.shop.model.ParcelableFriend;

import java.util.ArrayList;

/**
 * Picking a friend goes on to buy the item as a gift for that friend.
 */
public class ItemStoreAddFriendsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    String giftItemId;
    /**
     * ArrayAdapter reads this list, so it must be changed in place, never replaced, for the rows
     * to follow it.
     */
    final ArrayList<ParcelableFriend> friends = new ArrayList<>();
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        giftItemId = getIntent().getStringExtra(ItemStoreBaseActivity.EXTRA_ITEM_ID);
        list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, friends));
        list.setOnItemClickListener(this);
        setContentView(list);
        apiClient.requestFriends(new FriendsLoadCallback(this));
    }

    ArrayList<ParcelableFriend> getPickedFriends() {
        // Works on a copy so removeIf leaves the shown list alone; three friends with one picked
        // give a one-element list.
        ArrayList<ParcelableFriend> picked = new ArrayList<>(friends);
        picked.removeIf(friend -> !friend.isPicked());
        return picked;
    }

    void updateSelection() {
        startActivity(com.kakao.talk.util.IntentFactory.purchaseIntent(this, giftItemId, 1, PurchaseType.GIFT, getPickedFriends()));
    }

    void refreshList() {
        // Redraws the visible rows without building a new adapter.
        list.invalidateViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new ItemStoreFriendPickListener(this).onFriendPicked(friends.get(position));
    }
}
