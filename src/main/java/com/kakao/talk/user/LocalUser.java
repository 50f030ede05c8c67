/*
 * Reads the local user's key and id from the user preferences file on each call; absent values
 * give an empty key and id 0.
 */
package com.kakao.talk.user;

import com.kakao.talk.application.App;

public final class LocalUser {
    private static final LocalUser instance = new LocalUser();

    public static LocalUser getInstance() {
        return instance;
    }

    public String getUserKey() {
        return App.getInstance().getSharedPreferences("user", 0).getString("user_key", "");
    }

    public long getUserId() {
        return App.getInstance().getSharedPreferences("user", 0).getLong("user_id", 0);
    }
}
