package com.kakao.talk.status;

/**
 * The status of a server reply.
 */
public enum StatusCode {
    Success(0),
    SuccessSameUser(1),
    SuccessWithDeviceChanged(2),
    ExceedDailyRequestLimitVoiceCall(-30),
    Unknown(-1);

    private final int code;

    StatusCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown for a code that no other status has.
     */
    public static StatusCode fromCode(int code) {
        for (StatusCode status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return Unknown;
    }
}
