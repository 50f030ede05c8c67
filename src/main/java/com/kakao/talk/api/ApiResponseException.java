package com.kakao.talk.api;

/**
 * A reply that lacks a field its reader needs, or holds it in another type.
 */
public class ApiResponseException extends ApiException {
    public ApiResponseException(Throwable cause) {
        super(cause);
    }
}
