/*
 * Fetches the required terms into the terms screen's termsAgree cache.
 */
package com.kakao.talk.activity.registration;

final class TermsAgreeCallback extends TermsFetchCallback {
    TermsAgreeCallback(TermsAgreeClickListener parent) {
        super(parent.activity, false);
    }
}
