/*
 * Handles the friend list reply for ItemStoreAddFriendsActivity. Each entry of the "friends" array
 * becomes a ParcelableFriend appended to the activity's list, then the activity refreshes its list
 * view.
 */
package com.kakao.talk.activity.shop.digitalitem;

import com.kakao.talk.api.ApiArray;
import com.kakao.talk.callback.ApiCallback;
import com.kakao.talk.shop.model.ParcelableFriend;

final class FriendsLoadCallback extends ApiCallback {
    final ItemStoreAddFriendsActivity activity;

    FriendsLoadCallback(ItemStoreAddFriendsActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public boolean onResponse(com.kakao.talk.api.ApiObject result) throws com.kakao.talk.api.ApiException {
        ApiArray friends = result.getArray("friends");
        // Entries are appended without clearing, so a second load adds the same friends again.
        for (int i = 0; i < friends.size(); i++) {
            activity.friends.add(new ParcelableFriend(friends.get(i).getInt("user_id"), friends.get(i).getString("name")));
        }
        // Refreshed once after the loop rather than per friend.
        activity.refreshList();
        return true;
    }
}
