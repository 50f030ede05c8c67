/*
 * Fetches the required terms again, storing them in termsAgree, not termsOptional.
 */
package com.kakao.talk.activity.registration;

final class TermsAgreeRetryCallback extends TermsFetchCallback {
    TermsAgreeRetryCallback(TermsAgreeRetryClickListener parent) {
        super(parent.activity, false);
    }
}
