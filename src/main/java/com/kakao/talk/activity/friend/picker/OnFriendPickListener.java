/*
 * Callback that receives a picked friend and returns a boolean answer.
 */
package com.kakao.talk.activity.friend.picker;

import com.kakao.talk.activity.chat.PickableFriend;

public interface OnFriendPickListener {
    boolean onFriendPicked(PickableFriend friend);
}
