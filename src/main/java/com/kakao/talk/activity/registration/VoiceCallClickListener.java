/*
 * Dispatches clicks on the voice-call form by view id. The request button asks the activity to
 * request a voice call. The language field opens a list dialog of the activity's languages, and
 * the selection goes to the activity's languageSelectListener.
 */
package com.kakao.talk.activity.registration;

import android.app.AlertDialog;
import android.view.View;

import com.kakao.talk.neo.white.R;
import com.kakao.talk.widget.ListDialogAdapter;
import com.kakao.talk.widget.ListDialogItem;

import java.util.Set;

final class VoiceCallClickListener implements View.OnClickListener {
    final VoiceCallFormActivity activity;

    VoiceCallClickListener(VoiceCallFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.request_voice_call:
                VoiceCallFormActivity.requestVoiceCall(this.activity);
                return;
            case R.id.country_codes:
                // i counts items from 0 in the key set's iteration order. Each item holds the
                // language name, that index and the map key; for example, the third key visited
                // gets index 2.
                int i = 0;
                ListDialogAdapter languageAdapter = new ListDialogAdapter(this.activity.currentActivity);
                for (String key : (Set<String>) this.activity.languageMap.keySet()) {
                    languageAdapter.add(new ListDialogItem(((LanguageInfo) this.activity.languageMap.get(key)).name, i, key));
                    i++;
                }
                new AlertDialog.Builder(this.activity.currentActivity).setTitle(this.activity.getResources().getString(R.string.title_for_select_languagae)).setAdapter(languageAdapter, this.activity.languageSelectListener).create().show();
                return;
            default:
                return;
        }
    }
}
