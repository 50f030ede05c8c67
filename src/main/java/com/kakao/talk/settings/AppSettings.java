package com.kakao.talk.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.kakao.talk.application.App;

/**
 * The app's stored settings.
 */
public final class AppSettings {
    private static final AppSettings instance = new AppSettings();

    public static AppSettings getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isVoiceCallAvailable() {
        return preferences().getBoolean("voice_call_available", false);
    }

    public void setVoiceCallAvailable(boolean available) {
        preferences().edit().putBoolean("voice_call_available", available).apply();
    }

    /**
     * Whether the payment terms must be read to the end before they can be agreed to.
     */
    public boolean isTermsReadRequired() {
        return preferences().getBoolean("terms_read_required", true);
    }
}
