package com.kakao.talk.error;

/**
 * A request that could not be completed.
 */
public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
