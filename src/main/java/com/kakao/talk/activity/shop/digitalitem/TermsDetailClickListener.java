/*
 * On a click, opens the terms detail with the content TermsLoadCallback stored on the activity.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.view.View;

final class TermsDetailClickListener implements View.OnClickListener {
    final ItemStoreTermsActivity activity;

    TermsDetailClickListener(ItemStoreTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTermsDetail(activity.termsContent);
    }
}
