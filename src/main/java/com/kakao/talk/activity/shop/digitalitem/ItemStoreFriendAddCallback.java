/*
 * Receives the server's answer to the one-friend check sent by ItemStoreFriendPickListener and
 * marks that friend picked only if the returned user_ids array holds the friend's id. On a match
 * the add-friends activity updates its selection and redraws its list; otherwise the friends_exist
 * toast is shown and the response goes to the base callback.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.widget.Toast;

import com.kakao.talk.api.ApiArray;
import com.kakao.talk.callback.ApiCallback;
import com.kakao.talk.error.RequestException;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.util.MessageUtil;

import java.io.IOException;

import org.json.JSONException;

final class ItemStoreFriendAddCallback extends ApiCallback {
    final com.kakao.talk.activity.chat.PickableFriend friendItem;
    final ItemStoreFriendPickListener parent;

    ItemStoreFriendAddCallback(ItemStoreFriendPickListener parent, com.kakao.talk.activity.chat.PickableFriend selectedItem) {
        super(true);
        this.parent = parent;
        this.friendItem = selectedItem;
    }

    @Override
    public final boolean onResponse(com.kakao.talk.api.ApiObject result) throws com.kakao.talk.api.ApiException, com.kakao.talk.api.ApiResponseException, RequestException, IOException,
            JSONException {
        ApiArray userIds = result.getArray("user_ids");

        boolean found = false;

        // The loop stops at the first matching id; an empty array leaves found false and takes the
        // toast path.
        for (int i = 0; i < userIds.size(); i++) {
            long userId = userIds.getLong(i);
            if (userId == friendItem.getUserId()) {
                found = true;

                friendItem.setPicked(true);

                parent.activity.updateSelection();
                parent.activity.refreshList();
                break;
            }
        }
        if (!found) {
            MessageUtil.showToast(R.string.message_for_item_store_friends_exist, Toast.LENGTH_SHORT);
            return super.onResponse(result);
        }

        return true;
    }
}
