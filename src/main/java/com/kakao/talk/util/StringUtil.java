/*
 * isEmpty is true for null and for zero-length text.
 */
package com.kakao.talk.util;

import android.text.TextUtils;

public final class StringUtil {
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
