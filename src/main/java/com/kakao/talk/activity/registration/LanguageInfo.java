package com.kakao.talk.activity.registration;

/**
 * A language a voice call can read the passcode out in.
 */
final class LanguageInfo {
    final String name;

    LanguageInfo(String name) {
        this.name = name;
    }
}
