/*
 * Formats epoch milliseconds as year.month.day, optionally with 24-hour time, in the device's time
 * zone.
 */
package com.kakao.talk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {
    public static String format(long date, boolean withTime) {
        return new SimpleDateFormat(withTime ? "yyyy.MM.dd HH:mm" : "yyyy.MM.dd", Locale.US).format(new Date(date));
    }
}
