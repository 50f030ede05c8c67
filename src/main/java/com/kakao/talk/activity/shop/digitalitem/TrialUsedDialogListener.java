/*
 * On a dialog click, starts the purchase screen to BUY one of the detail screen's item, with
 * request code 103 and no friends.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.content.DialogInterface;

final class TrialUsedDialogListener implements DialogInterface.OnClickListener {
    final ItemStoreDetailTrialCallback callback;

    /**
     * The item id and trial duration passed in are not kept; the activity's own itemId is used.
     */
    TrialUsedDialogListener(ItemStoreDetailTrialCallback callback, String itemId, int trialDuration) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.startActivityForResult(com.kakao.talk.util.IntentFactory.purchaseIntent(callback.activity, callback.activity.itemId, 1, PurchaseType.BUY, null), 103);
    }
}
