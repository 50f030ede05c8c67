/*
 * Any button of the dialog finishes the item screen, whatever value which has.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.content.DialogInterface;

final class LoadFailureDialogListener implements DialogInterface.OnClickListener {
    final ItemStoreBaseActivity activity;

    LoadFailureDialogListener(ItemStoreBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
