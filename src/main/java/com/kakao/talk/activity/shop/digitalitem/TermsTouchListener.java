/*
 * On each touch of the terms view, marks the terms as read once the scroll view can no longer
 * scroll down.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.view.MotionEvent;
import android.view.View;

final class TermsTouchListener implements View.OnTouchListener {
    final ItemStoreTermsActivity activity;

    TermsTouchListener(ItemStoreTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!activity.termsScrollView.canScrollVertically(1)) {
            activity.termsScrolledToEnd = true;
            activity.updateAgreeCheckable();
        }
        // Returning false leaves the event to the view, so scrolling still works.
        return false;
    }
}
