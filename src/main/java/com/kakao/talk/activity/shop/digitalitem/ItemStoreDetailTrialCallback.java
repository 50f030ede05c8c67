/*
 * Handles the server's list of the user's trial entries for the detail screen's item. With none,
 * it tracks an event and opens the purchase screen for one unit as a plain purchase with no
 * friends; with at least one, it shows a confirm dialog carrying the first entry's item id and
 * trial duration.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.content.Intent;

import com.kakao.talk.api.ApiArray;
import com.kakao.talk.callback.ApiCallback;
import com.kakao.talk.constants.StringKeys;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.tracking.EventTracker;

final class ItemStoreDetailTrialCallback extends ApiCallback {

    final ItemStoreDetailActivity activity;

    ItemStoreDetailTrialCallback(ItemStoreDetailActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final boolean onResponse(com.kakao.talk.api.ApiObject result) throws com.kakao.talk.api.ApiException, com.kakao.talk.api.ApiResponseException {
        ApiArray userItemBoxList = result.getArray(StringKeys.ITEMS);

        // 체험하기 아이템이 존재하지 않으면 구매 하기 화면으로
        if (userItemBoxList.size() <= 0) {
            // 액션 로그
            EventTracker.getInstance().track("I005");
            Intent intent = com.kakao.talk.util.IntentFactory.purchaseIntent(activity.currentActivity, activity.item.getId(), 1, PurchaseType.BUY, null);
            // Request code 103 identifies this launch when its result returns to the detail
            // activity.
            activity.startActivityForResult(intent, 103);

        } else {
            // 체험하기 아이템이 이미 존재한다면, 유효기간을 안내해준다.
            String itemId = userItemBoxList.get(0).getString(StringKeys.ITEM_ID);
            int trialDuration = userItemBoxList.get(0).getInt(StringKeys.TRIAL_DURATION);

            activity.dialogHelper.showConfirmDialog(R.string.message_for_item_store_detail_used_trial, new TrialUsedDialogListener(this, itemId, trialDuration), null);
        }

        // Both branches report the response as handled without passing it to the base callback.
        return true;
    }

}
