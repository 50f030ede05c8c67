/*
 * Another fetch of the required terms, kept in the screen's termsAgree field.
 */
package com.kakao.talk.activity.registration;

final class TermsAgreeRetryRunnable extends TermsFetchCallback {
    TermsAgreeRetryRunnable(TermsAgreeRetryListener parent) {
        super(parent.activity, false);
    }
}
