/*
 * Searches the server's item list for the entry whose id equals the download activity's current
 * item, applies that entry's data and then starts the download. When nothing matches, including an
 * empty list, an expired notice dialog is shown and the response goes to the base callback.
 */
package com.kakao.talk.activity.shop.digitalitem;

import com.kakao.talk.api.ApiArray;
import com.kakao.talk.callback.ApiCallback;
import com.kakao.talk.constants.StringKeys;
import com.kakao.talk.error.RequestException;
import com.kakao.talk.neo.white.R;

import java.io.IOException;

import org.json.JSONException;

final class ItemStoreDownloadCallback extends ApiCallback {

    final ItemStoreDownloadActivity activity;

    ItemStoreDownloadCallback(ItemStoreDownloadActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final boolean onResponse(com.kakao.talk.api.ApiObject result) throws com.kakao.talk.api.ApiException, com.kakao.talk.api.ApiResponseException, RequestException, IOException,
            JSONException {

        ApiArray responseItems = result.getArray(StringKeys.ITEMS);

        for (int i = 0; i < responseItems.size(); i++) {
            com.kakao.talk.api.ApiObject responseItem = responseItems.get(i);

            if (responseItem.getString(StringKeys.ITEM_ID).equals(activity.item.getId())) {
                // The entry's data is applied before the download starts, and only the first
                // matching entry is used.
                activity.applyItemData(responseItem.getValue(StringKeys.ITEM_DATA));

                activity.startDownload();

                return true;
            }
        }

        // 여기에 도달했다면 해당 아이템은 이미 유효기간이 지난 것이므로 팝업으로 유효기간이 만료되었음을 알려준다.
        activity.dialogHelper.showNoticeDialog(R.string.label_for_item_store_expired, new ExpiredDialogListener(this));

        return super.onResponse(result);
    }
}
