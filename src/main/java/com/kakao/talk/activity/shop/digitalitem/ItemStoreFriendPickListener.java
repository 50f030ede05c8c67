package com.kakao.talk.activity.shop.digitalitem;

import android.widget.Toast;

import com.kakao.talk.activity.chat.PickableFriend;
import com.kakao.talk.activity.friend.picker.OnFriendPickListener;
import com.kakao.talk.api.ApiClient;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.util.MessageUtil;

import org.json.JSONArray;

/**
 * Allows at most one gift recipient. A friend is marked picked only after the server confirms.
 */
final class ItemStoreFriendPickListener implements OnFriendPickListener {

    final ItemStoreAddFriendsActivity activity;

    ItemStoreFriendPickListener(ItemStoreAddFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onFriendPicked(PickableFriend selectedItem) {
        // 아직 picked 되지 않은 item이고, 이미 선택된게 있는데 다시 들어오면 선물대상자 조건에 어긋나기 때문에 제거하지 않고 에러 메시지를 보여준다.
        if (!selectedItem.isPicked() && (activity.getPickedFriends().size() > 0)) {
            MessageUtil.showToast(R.string.error_for_item_store_friends_exceed, Toast.LENGTH_SHORT);
        } else {
            // 이미 picked 된 친구라면 제거를 의미하므로 즉시 제거한다.
            if (selectedItem.isPicked()) {
                selectedItem.setPicked(false);

                activity.refreshList();
            } else {
                // 친구를 추가할 수 있는지 서버에 확인한다.
                ItemStoreFriendAddCallback callback = new ItemStoreFriendAddCallback(this, selectedItem);
                // The server receives a one-element array holding the friend's id, together with
                // the gift item id.
                JSONArray friendIds = new JSONArray();
                friendIds.put(selectedItem.getUserId());
                ApiClient.getInstance().requestCheckFriends(callback, friendIds, activity.giftItemId);
            }
        }

        // Returns true whether the pick was rejected, removed or sent for checking.
        return true;
    }

}
