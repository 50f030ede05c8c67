/*
 * Builds request parameters as JSON, posts them over HTTP on one background thread, and hands each
 * reply to its handler as a Message. Static methods cover terms, sign-up and voice calls; instance
 * methods, reached through getInstance, cover the item store under /shop/. Every request goes
 * through post, which runs fetch on the single executor, so requests run one at a time in the
 * order they were made. A reply becomes message what 0 with its status in arg1 and an ApiResponse
 * in obj; any failure sends NO_REPLY instead.
 */
package com.kakao.talk.api;

import android.os.Bundle;

import com.kakao.talk.handler.ApiResponseHandler;
import com.kakao.talk.log.Logger;
import com.kakao.talk.protocol.ProtocolKeys;
import com.kakao.talk.settings.Registration;
import com.kakao.talk.status.StatusCode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the app's requests to its server, off the main thread, and hands each reply to its
 * handler on the main thread.
 */
public final class ApiClient {
    private static final ApiClient instance = new ApiClient();
    /**
     * One thread runs the requests one after another and keeps network work off the main thread.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ApiClient getInstance() {
        return instance;
    }

    public static void fetchTerms(ApiResponseHandler handler) {
        post("/terms", params(), handler);
    }

    public static void fetchOptionalTerms(ApiResponseHandler handler) {
        post("/terms/optional", params(), handler);
    }

    public static void agreeTerms(ApiResponseHandler handler, boolean agreed) {
        post("/terms/agree", params("agreed", agreed), handler);
    }

    public static void deleteAccount(ApiResponseHandler handler) {
        // Sends only the sign-up token.
        post("/account/delete", signUp(), handler);
    }

    public static void checkPhoneNumber(ApiResponseHandler handler, String phoneNumber, String countryCode) {
        post("/phone/check", signUp("phone_number", phoneNumber, "country_code", countryCode), handler);
    }

    public static void requestPassCode(ApiResponseHandler handler, String token, String phoneNumber, String countryCode) {
        // Passes the token it is given, not the stored sign-up token.
        post("/passcode/request", params(ProtocolKeys.TOKEN, token, "phone_number", phoneNumber, "country_code", countryCode), handler);
    }

    public static void submitPassCode(ApiResponseHandler handler, String passCode, String deviceId) {
        post("/passcode/submit", signUp("passcode", passCode, "device_id", deviceId), handler);
    }

    public static void resendSms(ApiResponseHandler handler) {
        post("/passcode/resend", signUp(), handler);
    }

    public static void fetchVoiceCallLanguages(ApiResponseHandler handler) {
        post("/voicecall/languages", params(), handler);
    }

    public static void requestVoiceCall(ApiResponseHandler handler, String phoneNumber) {
        // The language comes from the stored registration, not from the caller.
        post("/voicecall/request", signUp("phone_number", phoneNumber, "language", Registration.getInstance().getVoiceCallLanguage()), handler);
    }

    /**
     * A request's parameters from its keys and values, in turn.
     */
    static JSONObject params(Object... keysAndValues) {
        JSONObject params = new JSONObject();
        try {
            // Arguments run key, value, key, value; an odd count throws
            // ArrayIndexOutOfBoundsException on the last key, and a key that is not a String
            // throws ClassCastException. ("a", 1, "b", true) gives {"a":1,"b":true}.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                // A repeated key replaces the earlier value, and a null value removes the key.
                params.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // A non-finite number such as NaN raises JSONException, which is rethrown unchecked.
            throw new IllegalArgumentException(e);
        }
        return params;
    }

    /**
     * The parameters of a sign-up request, with the sign-up's token.
     */
    private static JSONObject signUp(Object... keysAndValues) {
        // Copies the pairs and appends the token as the last pair, so ("passcode", "x") becomes
        // ("passcode", "x", TOKEN, token); being last, it replaces any earlier pair with the same
        // key.
        Object[] withToken = Arrays.copyOf(keysAndValues, keysAndValues.length + 2);
        withToken[keysAndValues.length] = ProtocolKeys.TOKEN;
        withToken[keysAndValues.length + 1] = Registration.getInstance().getToken();
        return params(withToken);
    }

    /**
     * Posts the parameters as JSON to the path under the API base URL.
     */
    static void post(String path, JSONObject params, ApiResponseHandler handler) {
        // The work runs on the executor's thread; the message reaches the handler on the handler's
        // own looper.
        executor.execute(() -> {
            try {
                // The body is decoded as UTF-8 and must parse as a JSON object, or the catch
                // reports no reply.
                JSONObject reply = new JSONObject(new String(fetch(ServerUrls.getApiBaseUrl() + path, params.toString()), StandardCharsets.UTF_8));
                // A reply without a status sends Unknown's code as arg1.
                handler.obtainMessage(0, reply.optInt(ProtocolKeys.STATUS, StatusCode.Unknown.getCode()), 0, new ApiResponse(reply)).sendToTarget();
            } catch (Exception e) {
                Logger.error(e);
                // Network errors, HTTP error statuses and unparsable bodies all end here as one
                // NO_REPLY message, with no status or body.
                handler.obtainMessage(ApiResponseHandler.NO_REPLY).sendToTarget();
            }
        });
    }

    /**
     * The body of the answer to a POST of the given body to the URL, or of a GET when it is null.
     */
    public static byte[] fetch(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // With a null body no output is opened, so the request stays a GET.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws IOException for an HTTP error status, so error bodies are
            // never returned.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                return bytes.toByteArray();
            }
        } finally {
            // Runs after an exception too, so the connection is released either way.
            connection.disconnect();
        }
    }

    /**
     * Posts a request of the item store to the path under /shop/.
     */
    private static void shop(String path, ApiResponseHandler handler, Object... keysAndValues) {
        // shop("item", h, "item_id", id) posts {"item_id": id} to /shop/item under the base URL.
        post("/shop/" + path, params(keysAndValues), handler);
    }

    public void requestStoreItems(ApiResponseHandler handler) {
        shop("items", handler);
    }

    public void requestItem(ApiResponseHandler handler, String itemId) {
        shop("item", handler, "item_id", itemId);
    }

    public void requestTrials(ApiResponseHandler handler, String itemId) {
        shop("trials", handler, "item_id", itemId);
    }

    public void requestFriends(ApiResponseHandler handler) {
        shop("friends", handler);
    }

    public void requestCheckFriends(ApiResponseHandler handler, JSONArray userIds, String itemId) {
        // The ids go as a nested JSON array beside the item id.
        shop("friends/check", handler, "user_ids", userIds, "item_id", itemId);
    }

    public void requestItemBox(ApiResponseHandler handler, boolean sent) {
        shop("itembox", handler, "sent", sent);
    }

    public void removeItemBoxItem(ApiResponseHandler handler, String itemId) {
        shop("itembox/remove", handler, "item_id", itemId);
    }

    public void requestValidItems(ApiResponseHandler handler) {
        shop("items/valid", handler);
    }

    public void checkPurchasable(ApiResponseHandler handler, String userKey, String platform) {
        shop("purchasable", handler, "user_key", userKey, "platform", platform);
    }

    public void sendGift(ApiResponseHandler handler, long userId, String itemId, int quantity) {
        shop("gift", handler, "user_id", userId, "item_id", itemId, "quantity", quantity);
    }

    public void requestFreeItem(ApiResponseHandler handler, String itemId, long userId) {
        shop("free", handler, "item_id", itemId, "user_id", userId);
    }

    public void requestBillingStatus(ApiResponseHandler handler, int code) {
        shop("billing/status", handler, "code", code);
    }

    public void requestTerms(ApiResponseHandler handler) {
        shop("terms", handler);
    }

    public void requestAgreeTerms(ApiResponseHandler handler, boolean agree) {
        shop("terms/agree", handler, "agree", agree);
    }

    /**
     * Sends the billing data of a paid purchase, as its extras name them.
     */
    public void confirmPurchase(ApiResponseHandler handler, Bundle billing) {
        // Each extra becomes one key and value pair, so every extra is sent, billing-related or
        // not.
        List<Object> keysAndValues = new ArrayList<>();
        for (String key : billing.keySet()) {
            keysAndValues.add(key);
            keysAndValues.add(billing.get(key));
        }
        shop("purchase/confirm", handler, keysAndValues.toArray());
    }
}
