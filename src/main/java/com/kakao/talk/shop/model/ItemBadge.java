/*
 * Badges a store item can carry, each with its drawable id; NONE carries 0 instead of a drawable.
 */
package com.kakao.talk.shop.model;

import com.kakao.talk.neo.white.R;

public enum ItemBadge {
    NONE(0),
    NEW(R.drawable.badge_new);

    private final int iconResId;

    ItemBadge(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }
}
