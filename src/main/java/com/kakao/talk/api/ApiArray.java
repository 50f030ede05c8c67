/*
 * Reads the elements of a JSON array in a reply, turning each JSONException into
 * ApiResponseException so callers catch one type.
 */
package com.kakao.talk.api;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array of a server reply.
 */
public class ApiArray {
    private final JSONArray json;

    ApiArray(JSONArray json) {
        this.json = json;
    }

    public int size() {
        return json.length();
    }

    public ApiObject get(int index) throws ApiResponseException {
        try {
            // An element that is not an object, or an index out of range, throws.
            return new ApiObject(json.getJSONObject(index));
        } catch (JSONException e) {
            throw new ApiResponseException(e);
        }
    }

    public long getLong(int index) throws ApiResponseException {
        try {
            // getLong also converts numeric text, so "7" gives 7.
            return json.getLong(index);
        } catch (JSONException e) {
            throw new ApiResponseException(e);
        }
    }
}
