/*
 * Writes to the Android log under one tag.
 */
package com.kakao.talk.log;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Messenger";

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /**
     * A throwable with no message logs the text "null", since String.valueOf turns a null message
     * into that.
     */
    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }
}
