/*
 * Theme images the app looks up, each holding its drawable resource id.
 */
package com.kakao.talk.theme;

import com.kakao.talk.neo.white.R;

public enum ThemeResource {
    SETTING_BG(R.drawable.setting_bg);

    final int drawableId;

    ThemeResource(int drawableId) {
        this.drawableId = drawableId;
    }
}
