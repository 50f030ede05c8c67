package com.kakao.talk.callback;

import com.kakao.talk.api.ApiException;
import com.kakao.talk.api.ApiObject;
import com.kakao.talk.api.ApiResponse;
import com.kakao.talk.api.ApiResponseException;
import com.kakao.talk.error.RequestException;
import com.kakao.talk.handler.ApiResponseHandler;
import com.kakao.talk.log.Logger;
import com.kakao.talk.status.StatusCode;

import java.io.IOException;

import org.json.JSONException;

/**
 * A server call's handler that gets a Success reply in onResponse. A reply with another status, or
 * one that onResponse fails to read, is left unhandled.
 */
public class ApiCallback extends ApiResponseHandler {
    public ApiCallback(boolean showError) {
        super(showError);
    }

    @Override
    public final boolean onResult(int status, ApiResponse response) {
        if (StatusCode.fromCode(status) != StatusCode.Success) {
            return false;
        }
        try {
            return onResponse(response);
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }

    public boolean onResponse(ApiObject result) throws ApiException, ApiResponseException, RequestException, IOException, JSONException {
        return false;
    }
}
