package com.kakao.talk.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object of a server reply.
 */
public class ApiObject {
    final JSONObject json;

    public ApiObject(JSONObject json) {
        this.json = json;
    }

    public boolean has(String key) {
        return json.has(key);
    }

    /**
     * The field as text, or null if it is absent or null.
     */
    public String getString(String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /**
     * The field's value as text: a nested object or array as its JSON.
     */
    public String getValue(String key) throws ApiResponseException {
        try {
            return json.get(key).toString();
        } catch (JSONException e) {
            throw new ApiResponseException(e);
        }
    }

    public int getInt(String key) throws ApiResponseException {
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            throw new ApiResponseException(e);
        }
    }

    public ApiArray getArray(String key) throws ApiResponseException {
        try {
            return new ApiArray(json.getJSONArray(key));
        } catch (JSONException e) {
            throw new ApiResponseException(e);
        }
    }
}
