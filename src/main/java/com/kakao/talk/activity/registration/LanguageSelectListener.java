package com.kakao.talk.activity.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.kakao.talk.widget.ListDialogItem;

/**
 * Takes the chosen language for the voice call request and shows it in the language field.
 */
final class LanguageSelectListener implements DialogInterface.OnClickListener {
    final VoiceCallFormActivity activity;

    LanguageSelectListener(VoiceCallFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ListDialogItem item = (ListDialogItem) ((AlertDialog) dialog).getListView().getAdapter().getItem(which);
        activity.registration.setVoiceCallLanguage(item.key);
        activity.languageView.setText(item.name);
    }
}
