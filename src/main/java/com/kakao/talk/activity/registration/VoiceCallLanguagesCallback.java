/*
 * Handles the reply listing the voice call languages. Each entry's key and name go into an ordered
 * map that replaces VoiceCallFormActivity.languageMap, from which the language choice is built.
 * The waiting dialog is dismissed in onComplete, not in onResponse, so it also closes when no
 * usable reply arrives.
 */
package com.kakao.talk.activity.registration;

import android.os.Message;

import com.kakao.talk.api.ApiArray;
import com.kakao.talk.api.ApiObject;
import com.kakao.talk.api.ApiResponseException;
import com.kakao.talk.callback.ApiCallback;
import com.kakao.talk.protocol.ProtocolKeys;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills the voice call form's languages, by the key the voice call request takes.
 */
final class VoiceCallLanguagesCallback extends ApiCallback {
    final VoiceCallFormActivity activity;

    VoiceCallLanguagesCallback(VoiceCallFormActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public boolean onResponse(ApiObject result) throws ApiResponseException {
        // LinkedHashMap keeps the server's order; a repeated key keeps its first position but
        // takes the later name.
        Map<String, LanguageInfo> languages = new LinkedHashMap<>();
        ApiArray array = result.getArray(ProtocolKeys.LANGUAGES);
        for (int i = 0; i < array.size(); i++) {
            languages.put(array.get(i).getString("key"), new LanguageInfo(array.get(i).getString("name")));
        }
        // The whole map is replaced, not merged, so languages from an earlier reply don't linger.
        activity.languageMap = languages;
        return true;
    }

    @Override
    protected void onComplete(Message message) {
        activity.dialogHelper.dismissWaitingDialog();
    }
}
