/*
 * Acts on the choice made in the resend dialog built by ResendPasscodeClickListener: item 0
 * resends the SMS and item 1 requests a voice call. A voice call opens VoiceCallFormActivity only
 * when the network is up and either the stored availability flag or
 * PassCodeFormActivity.canRequestVoiceCall allows it. The flag is cleared before the form opens.
 */
package com.kakao.talk.activity.registration;

import android.content.DialogInterface;
import android.content.Intent;

import com.kakao.talk.neo.white.R;
import com.kakao.talk.settings.AppSettings;
import com.kakao.talk.util.MessageUtil;
import com.kakao.talk.util.NetworkManager;
import com.kakao.talk.util.TimeUtil;

final class ResendMethodDialogListener implements DialogInterface.OnClickListener {
    final ResendPasscodeClickListener parent;

    ResendMethodDialogListener(ResendPasscodeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                PassCodeFormActivity.resendSms(this.parent.activity);
                return;
            case 1:
                if (NetworkManager.isNetworkAvailable()) {
                    // Read before the check so the limit alert can show how much time remains,
                    // formatted by TimeUtil.
                    long voiceCallRemainTime = this.parent.activity.registration.getVoiceCallLimitTime();
                    if (AppSettings.getInstance().isVoiceCallAvailable() || PassCodeFormActivity.canRequestVoiceCall(this.parent.activity)) {
                        AppSettings.getInstance().setVoiceCallAvailable(false);
                        this.parent.activity.startActivity(new Intent(this.parent.activity.currentActivity, VoiceCallFormActivity.class));
                        return;
                    }
                    MessageUtil.showAlert(String.format(this.parent.activity.getString(R.string.error_message_for_auth_voice_time_limit), TimeUtil.formatTime(voiceCallRemainTime)), null, false);
                    return;
                }
                // Without a network, the voice-call choice does nothing.
                return;
            default:
                return;
        }
    }
}
