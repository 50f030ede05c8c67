package com.kakao.talk.server;

import com.kakao.talk.activity.registration.PhoneNumberValidity;
import com.kakao.talk.status.StatusCode;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The sign-up part of the server stand-in. A sign-up is known by the token the terms agreement
 * gives; the passcode it would send by SMS or read out in a voice call is kept for tests to read.
 */
public final class RegistrationRoutes {
    static final int SMS_AUTH_TYPE = 1;
    static final int VOICE_CALLS_A_DAY = 3;
    /** Voice calls are placed in these countries, by calling code. */
    static final Map<String, String> LANGUAGES = Map.of("82", "Korean", "1", "English", "81", "Japanese");

    private final SecureRandom random = new SecureRandom();
    public final Map<String, String> passcodes = new HashMap<>();
    private final Map<String, String> numbers = new HashMap<>();
    /** The device each completed number was registered on. */
    public final Map<String, String> devices = new HashMap<>();
    private final Map<String, Integer> voiceCalls = new HashMap<>();
    public boolean termsAgreed;
    public boolean accountDeleted;
    /** How long after a passcode request a voice call may be requested. */
    public long voiceCallDelayMs = 60000;

    RegistrationRoutes(ApiServer server) {
        server.route("/terms", request -> reply(StatusCode.Success).put("terms", "Terms of service: use the app lawfully."));
        server.route("/terms/optional", request -> reply(StatusCode.Success).put("terms", "Optional terms: marketing and SMS notices."));
        server.route("/terms/agree", request -> {
            termsAgreed = request.getBoolean("agreed");
            return reply(StatusCode.Success).put("token", UUID.randomUUID().toString());
        });
        server.route("/account/delete", request -> {
            accountDeleted = true;
            return reply(StatusCode.Success);
        });
        server.route("/phone/check", this::checkPhoneNumber);
        server.route("/passcode/request", this::requestPassCode);
        server.route("/passcode/resend", request -> {
            passcodes.put(request.getString("token"), newPasscode());
            return reply(StatusCode.Success);
        });
        server.route("/passcode/submit", this::submitPassCode);
        server.route("/voicecall/languages", request -> {
            JSONObject reply = reply(StatusCode.Success);
            for (Map.Entry<String, String> language : LANGUAGES.entrySet()) {
                reply.append("languages", new JSONObject().put("key", language.getKey()).put("name", language.getValue()));
            }
            return reply;
        });
        server.route("/voicecall/request", this::requestVoiceCall);
    }

    private static JSONObject reply(StatusCode status) throws Exception {
        return new JSONObject().put("status", status.getCode());
    }

    private JSONObject checkPhoneNumber(JSONObject request) throws Exception {
        String countryCode = request.getString("country_code");
        String national = request.getString("phone_number").replaceAll("[ -]", "").replaceFirst("^0", "");
        if (!national.matches("\\d{6,14}") || !countryCode.matches("\\d{1,3}")) {
            return new JSONObject().put("status", PhoneNumberValidity.INVALID_PHONE_NUMBER.getCode()).put("title", "Invalid number")
                    .put("message", "Check the number and try again.");
        }
        return new JSONObject().put("status", PhoneNumberValidity.VALID_PHONE_NUMBER.getCode()).put("title", "Confirm your number")
                .put("message", "A passcode goes to +" + countryCode + " " + national + ".").put("formatted_number", "+" + countryCode + " " + national)
                .put("national_number", national).put("international_number", "+" + countryCode + national);
    }

    private JSONObject requestPassCode(JSONObject request) throws Exception {
        String token = request.getString("token");
        String countryCode = request.getString("country_code");
        passcodes.put(token, newPasscode());
        numbers.put(token, "+" + countryCode + request.getString("phone_number"));
        return reply(StatusCode.Success).put("auth_type", SMS_AUTH_TYPE).put("voice_call_disabled", !LANGUAGES.containsKey(countryCode))
                .put("voice_call_limit_time", System.currentTimeMillis() + voiceCallDelayMs);
    }

    private JSONObject submitPassCode(JSONObject request) throws Exception {
        String token = request.getString("token");
        if (!request.getString("passcode").equals(passcodes.get(token))) {
            return reply(StatusCode.Unknown).put("message", "The passcode is wrong.");
        }
        String number = numbers.get(token);
        String device = request.optString("device_id");
        String registeredDevice = devices.put(number, device);
        if (registeredDevice == null) {
            return reply(StatusCode.Success);
        }
        return reply(registeredDevice.equals(device) ? StatusCode.SuccessSameUser : StatusCode.SuccessWithDeviceChanged);
    }

    private JSONObject requestVoiceCall(JSONObject request) throws Exception {
        String number = request.getString("phone_number");
        int calls = voiceCalls.merge(number, 1, Integer::sum);
        if (calls > VOICE_CALLS_A_DAY) {
            return reply(StatusCode.ExceedDailyRequestLimitVoiceCall).put("message", "No more voice calls today. Contact us for help.");
        }
        return reply(StatusCode.Success).put("voice_call_result", "Call " + calls + " of " + VOICE_CALLS_A_DAY + " in " + LANGUAGES.get(request.optString("language")));
    }

    private String newPasscode() {
        return String.format("%04d", random.nextInt(10000));
    }
}
