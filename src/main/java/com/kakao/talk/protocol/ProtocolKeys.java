/*
 * Each constant is the literal field name, so changing one changes what is sent or read under it.
 */
package com.kakao.talk.protocol;

/**
 * Field names of the server's requests and replies.
 */
public final class ProtocolKeys {
    public static final String STATUS = "status";
    public static final String MESSAGE = "message";
    public static final String TITLE = "title";
    public static final String TOKEN = "token";
    public static final String TERMS = "terms";
    /**
     * FORMATTED_NUMBER through VOICE_CALL_RESULT, and TOKEN, have the same text as the keys
     * Registration saves those values under in its preferences file.
     */
    public static final String FORMATTED_NUMBER = "formatted_number";
    public static final String COUNTRY_ISO = "country_iso";
    public static final String NATIONAL_NUMBER = "national_number";
    public static final String INTERNATIONAL_NUMBER = "international_number";
    public static final String AUTH_TYPE = "auth_type";
    public static final String VOICE_CALL_DISABLED = "voice_call_disabled";
    public static final String VOICE_CALL_LIMIT_TIME = "voice_call_limit_time";
    public static final String VOICE_CALL_RESULT = "voice_call_result";
    public static final String LANGUAGES = "languages";
}
