/*
 * Dialog button handler that closes the download screen behind the given callback, whatever button
 * was pressed.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.content.DialogInterface;

final class ExpiredDialogListener implements DialogInterface.OnClickListener {
    final ItemStoreDownloadCallback callback;

    ExpiredDialogListener(ItemStoreDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.finish();
    }
}
