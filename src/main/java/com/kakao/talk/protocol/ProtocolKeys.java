package com.kakao.talk.protocol;

/**
 * Field names of the server's requests and replies.
 */
public final class ProtocolKeys {
    public static final String STATUS = "status";
    public static final String MESSAGE = "message";
}
