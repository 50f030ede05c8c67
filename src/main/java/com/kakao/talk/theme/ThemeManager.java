/*
 * Turns a ThemeResource into its drawable through the app's resources, passing a null theme so no
 * theme attributes are resolved.
 */
package com.kakao.talk.theme;

import android.graphics.drawable.Drawable;

import com.kakao.talk.application.App;

public final class ThemeManager {
    private static final ThemeManager instance = new ThemeManager();

    public static ThemeManager getInstance() {
        return instance;
    }

    public Drawable getDrawable(ThemeResource resource) {
        return App.getInstance().getResources().getDrawable(resource.drawableId, null);
    }
}
