/*
 * Dismisses its dialog on any button; the activity passed in is not kept.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.content.DialogInterface;

final class PurchasePolicyDialogListener implements DialogInterface.OnClickListener {
    PurchasePolicyDialogListener(ItemStorePurchaseActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
