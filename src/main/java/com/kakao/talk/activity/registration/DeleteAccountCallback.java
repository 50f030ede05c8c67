package com.kakao.talk.activity.registration;

import android.content.DialogInterface;

import com.kakao.talk.api.ApiClient;
import com.kakao.talk.handler.ApiResponseHandler;

/**
 * Confirms declining the updated terms: the account is deleted on the server.
 */
final class DeleteAccountCallback implements DialogInterface.OnClickListener {
    final DeleteAccountRunnable parent;

    DeleteAccountCallback(DeleteAccountRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApiClient.deleteAccount(new ApiResponseHandler(true));
        parent.activity.finish();
    }
}
