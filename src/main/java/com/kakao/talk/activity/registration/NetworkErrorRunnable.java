/*
 * Each time it is run, shows a long toast saying the network is unavailable; the text comes from a
 * string resource.
 */
package com.kakao.talk.activity.registration;

import android.widget.Toast;

import com.kakao.talk.neo.white.R;
import com.kakao.talk.util.MessageUtil;

final class NetworkErrorRunnable implements Runnable {
    final TermsActivity activity;

    NetworkErrorRunnable(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MessageUtil.showToast(R.string.error_message_for_network_is_unavailable, Toast.LENGTH_LONG);
    }
}
