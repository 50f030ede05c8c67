package com.kakao.talk.activity.registration;

/**
 * The server's verdict on a phone number, by the status of its check.
 */
public enum PhoneNumberValidity {
    VALID_PHONE_NUMBER(0),
    INVALID_PHONE_NUMBER(-20),
    UNKNOWN(-1);

    private final int code;

    PhoneNumberValidity(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * UNKNOWN for a code that no other verdict has.
     */
    public static PhoneNumberValidity fromCode(int code) {
        for (PhoneNumberValidity validity : values()) {
            if (validity.code == code) {
                return validity;
            }
        }
        return UNKNOWN;
    }
}
