/*
 * Reads and writes booleans in the shop preferences file, opened on each call; mode 0 is private,
 * and apply writes to disk in the background.
 */
package com.kakao.talk.shop.model;

import com.kakao.talk.application.App;

public final class ShopPreferences {
    private static final ShopPreferences instance = new ShopPreferences();

    public static ShopPreferences getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return App.getInstance().getSharedPreferences("shop", 0).getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        App.getInstance().getSharedPreferences("shop", 0).edit().putBoolean(key, value).apply();
    }
}
