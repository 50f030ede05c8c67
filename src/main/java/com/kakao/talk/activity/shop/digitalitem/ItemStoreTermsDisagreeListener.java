/*
 * Finishes the terms screen on a click without setting a result here.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.view.View;

final class ItemStoreTermsDisagreeListener implements View.OnClickListener {
    final ItemStoreTermsActivity activity;

    ItemStoreTermsDisagreeListener(ItemStoreTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
