/*
 * Screen for requesting a pass-code voice call. onCreate binds the layout and reads the
 * international number from the registration state. It then shows a waiting dialog and starts
 * fetching the available call languages, which VoiceCallLanguagesCallback receives. The request
 * button and the language field share one click listener. requestVoiceCall sends phoneNumber with
 * a VoiceCallRequestCallback, so it relies on onCreate having set that field.
 */
package com.kakao.talk.activity.registration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kakao.talk.activity.BaseActivity;
import com.kakao.talk.api.ApiClient;
import com.kakao.talk.neo.white.R;

import java.util.Map;

public class VoiceCallFormActivity extends BaseActivity {
    TextView languageView;
    TextView infoView;
    /**
     * Language entries keyed by string, each value a LanguageInfo; VoiceCallClickListener lists
     * their names in a dialog.
     */
    Map languageMap;
    String phoneNumber;
    View.OnClickListener clickListener = new VoiceCallClickListener(this);
    DialogInterface.OnClickListener languageSelectListener = new LanguageSelectListener(this);

    static void requestVoiceCall(VoiceCallFormActivity activity) {
        VoiceCallRequestCallback callback = new VoiceCallRequestCallback(activity);
        ApiClient.requestVoiceCall(callback, activity.phoneNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_voice_call);

        languageView = (TextView) findViewById(R.id.country_codes);
        infoView = (TextView) findViewById(R.id.info);
        phoneNumber = registration.getInternationalNumber();

        dialogHelper.showWaitingDialog(R.string.message_for_waiting_dialog, false);
        ApiClient.fetchVoiceCallLanguages(new VoiceCallLanguagesCallback(this));

        findViewById(R.id.request_voice_call).setOnClickListener(clickListener);
        languageView.setOnClickListener(clickListener);
    }
}
