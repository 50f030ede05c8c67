/*
 * Holds the phone numbers, token and voice-call passcode state of sign-up in memory, loaded once
 * from the registration preferences file when the instance is built. Setters change only the
 * fields; save() writes all thirteen back in one batch. getInstance shares one instance and builds
 * a new one whenever App.getInstance() returns a different object, so a change not yet saved is
 * lost at that point.
 */
package com.kakao.talk.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.kakao.talk.application.App;

/**
 * The sign-up state, kept across the sign-up screens and stored by save().
 */
public final class Registration {
    /**
     * Assigned only in getInstance.
     */
    private static Registration instance;
    /**
     * The App this instance was loaded from; getInstance compares it by identity to notice a new
     * App.
     */
    private final App app;
    private final SharedPreferences preferences;
    private String formattedNumber;
    private String countryIso;
    private String nationalNumber;
    private String internationalNumber;
    /**
     * Defaults to 0 when nothing has been saved.
     */
    private int checkStatus;
    private String token;
    private String changePhoneNumber;
    private String originalPhoneNumber;
    private long voiceCallLimitTime;
    private int authType;
    private boolean voiceCallDisabled;
    private String voiceCallResult;
    private String voiceCallLanguage;

    private Registration(App app) {
        this.app = app;
        this.preferences = app.getSharedPreferences("registration", Context.MODE_PRIVATE);
        formattedNumber = preferences.getString("formatted_number", null);
        countryIso = preferences.getString("country_iso", null);
        nationalNumber = preferences.getString("national_number", null);
        internationalNumber = preferences.getString("international_number", null);
        checkStatus = preferences.getInt("check_status", 0);
        token = preferences.getString("token", null);
        changePhoneNumber = preferences.getString("change_phone_number", null);
        originalPhoneNumber = preferences.getString("original_phone_number", null);
        // 0 when nothing is saved; read as a time since the epoch, that moment is already past.
        voiceCallLimitTime = preferences.getLong("voice_call_limit_time", 0);
        authType = preferences.getInt("auth_type", 0);
        voiceCallDisabled = preferences.getBoolean("voice_call_disabled", false);
        voiceCallResult = preferences.getString("voice_call_result", null);
        voiceCallLanguage = preferences.getString("voice_call_language", null);
    }

    /**
     * Synchronized so two threads cannot each build an instance at once; a rebuild drops the old
     * instance and its unsaved fields.
     */
    public static synchronized Registration getInstance() {
        if (instance == null || instance.app != App.getInstance()) {
            instance = new Registration(App.getInstance());
        }
        return instance;
    }

    /**
     * apply changes the preferences in memory at once and writes to disk later. A null string is
     * stored by removing its key, which the constructor then reads back as null, so nulls survive
     * a save and reload.
     */
    public void save() {
        preferences.edit().putString("formatted_number", formattedNumber).putString("country_iso", countryIso)
                .putString("national_number", nationalNumber).putString("international_number", internationalNumber)
                .putInt("check_status", checkStatus).putString("token", token).putString("change_phone_number", changePhoneNumber)
                .putString("original_phone_number", originalPhoneNumber).putLong("voice_call_limit_time", voiceCallLimitTime)
                .putInt("auth_type", authType).putBoolean("voice_call_disabled", voiceCallDisabled)
                .putString("voice_call_result", voiceCallResult).putString("voice_call_language", voiceCallLanguage).apply();
    }

    /**
     * Like every setter here, this touches only memory until save() runs.
     */
    public void setFormattedNumber(String formattedNumber) {
        this.formattedNumber = formattedNumber;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public void setNationalNumber(String nationalNumber) {
        this.nationalNumber = nationalNumber;
    }

    public void setInternationalNumber(String internationalNumber) {
        this.internationalNumber = internationalNumber;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getInternationalNumber() {
        return internationalNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChangePhoneNumber() {
        return changePhoneNumber;
    }

    public void setChangePhoneNumber(String changePhoneNumber) {
        this.changePhoneNumber = changePhoneNumber;
    }

    public String getOriginalPhoneNumber() {
        return originalPhoneNumber;
    }

    public void setOriginalPhoneNumber(String originalPhoneNumber) {
        this.originalPhoneNumber = originalPhoneNumber;
    }

    /**
     * The time, in milliseconds since the epoch, from which a voice call may be requested.
     */
    public long getVoiceCallLimitTime() {
        return voiceCallLimitTime;
    }

    public int getAuthType() {
        return authType;
    }

    public boolean isVoiceCallDisabled() {
        return voiceCallDisabled;
    }

    /**
     * Stores the server's answer to a passcode request: how the passcode is sent and when a voice
     * call may be requested instead.
     */
    public void setAuthentication(int authType, boolean voiceCallDisabled, long voiceCallLimitTime) {
        this.authType = authType;
        this.voiceCallDisabled = voiceCallDisabled;
        this.voiceCallLimitTime = voiceCallLimitTime;
    }

    public String getVoiceCallLanguage() {
        return voiceCallLanguage;
    }

    public void setVoiceCallLanguage(String voiceCallLanguage) {
        this.voiceCallLanguage = voiceCallLanguage;
    }

    public void setVoiceCallResult(String voiceCallResult) {
        this.voiceCallResult = voiceCallResult;
    }
}
