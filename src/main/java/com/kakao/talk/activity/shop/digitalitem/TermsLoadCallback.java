/*
 * Fills the terms screen from the server. The title becomes the screen title, the content goes
 * into the text view, and the agree control's state is then checked again.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.widget.TextView;

import com.kakao.talk.callback.ApiCallback;

final class TermsLoadCallback extends ApiCallback {
    final ItemStoreTermsActivity activity;
    final TextView contentView;

    TermsLoadCallback(ItemStoreTermsActivity activity, TextView contentView) {
        super(true);
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public boolean onResponse(com.kakao.talk.api.ApiObject result) {
        // getString gives null for a missing or null field, and setText(null) shows empty text.
        activity.termsTitle = result.getString("title");
        activity.termsContent = result.getString("content");
        activity.setTitle(activity.termsTitle);
        contentView.setText(activity.termsContent);
        activity.updateAgreeCheckable();
        return true;
    }
}
