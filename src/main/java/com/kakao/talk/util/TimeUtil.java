package com.kakao.talk.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeUtil {
    /**
     * The time of day, as "HH:mm", of a time in milliseconds since the epoch.
     */
    public static String formatTime(long time) {
        return new SimpleDateFormat("HH:mm").format(new Date(time));
    }
}
