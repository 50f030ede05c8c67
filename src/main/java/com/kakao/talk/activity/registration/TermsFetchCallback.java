/*
 * Base of the terms fetch callbacks, which differ only in the optional flag they pass. A
 * successful reply's terms text is cached on TermsActivity, in termsOptional or termsAgree by that
 * flag, and shown in an alert. On completion TermsActivity.requestFinished dismisses the waiting
 * dialog and shows the network error when no reply came.
 */
package com.kakao.talk.activity.registration;

import android.os.Message;

import com.kakao.talk.api.ApiResponse;
import com.kakao.talk.handler.ApiResponseHandler;
import com.kakao.talk.protocol.ProtocolKeys;
import com.kakao.talk.status.StatusCode;

/**
 * Keeps fetched terms in the terms screen's cache and shows them. A fetch that got no reply shows
 * the network error.
 */
class TermsFetchCallback extends ApiResponseHandler {
    final TermsActivity activity;
    /**
     * Chooses the cache field: true for the optional, marketing and SMS terms, false for the
     * required ones.
     */
    private final boolean optional;

    TermsFetchCallback(TermsActivity activity, boolean optional) {
        this.activity = activity;
        this.optional = optional;
    }

    @Override
    public final boolean onResult(int status, ApiResponse response) {
        // Any status but Success returns false, leaving both caches unchanged and showing no
        // terms.
        if (StatusCode.fromCode(status) != StatusCode.Success) {
            return false;
        }
        String terms = response.getString(ProtocolKeys.TERMS);
        if (optional) {
            activity.termsOptional = terms;
        } else {
            activity.termsAgree = terms;
        }
        // The terms are shown after they are cached, so the cache is set even if the alert is then
        // dismissed.
        TermsActivity.showTerms(activity, terms);
        return true;
    }

    @Override
    protected final void onComplete(Message message) {
        // Final so every terms fetch ends the same way, whatever the reply.
        TermsActivity.requestFinished(activity, message);
    }
}
