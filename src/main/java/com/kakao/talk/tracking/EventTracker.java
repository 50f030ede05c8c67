package com.kakao.talk.tracking;

import com.kakao.talk.log.Logger;

/**
 * Records the user's actions and page views by their event codes in the log.
 */
public final class EventTracker {
    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public void track(String code) {
        Logger.info("event %s", code);
    }
}
