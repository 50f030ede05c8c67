/*
 * Gives TermsFetchCallback the optional-terms listener's activity and true; adds no behaviour.
 */
package com.kakao.talk.activity.registration;

final class TermsOptionalCallback extends TermsFetchCallback {
    TermsOptionalCallback(TermsOptionalClickListener parent) {
        super(parent.activity, true);
    }
}
