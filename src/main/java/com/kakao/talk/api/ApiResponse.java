package com.kakao.talk.api;

import org.json.JSONObject;

/**
 * A server's whole reply: its status and the fields beside it.
 */
public class ApiResponse extends ApiObject {
    public ApiResponse(JSONObject json) {
        super(json);
    }
}
