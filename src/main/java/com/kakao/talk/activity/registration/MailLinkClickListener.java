/*
 * Click handler that opens the given address with a view intent; Android picks the app that
 * handles its scheme, such as a mail app for a mailto address.
 */
package com.kakao.talk.activity.registration;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the contact address.
 */
final class MailLinkClickListener implements View.OnClickListener {
    final VoiceCallRequestCallback parent;
    final String url;

    MailLinkClickListener(VoiceCallRequestCallback parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
