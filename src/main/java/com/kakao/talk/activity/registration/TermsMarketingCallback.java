/*
 * Gives TermsFetchCallback the marketing listener's activity and true; adds no behaviour.
 */
package com.kakao.talk.activity.registration;

final class TermsMarketingCallback extends TermsFetchCallback {
    TermsMarketingCallback(TermsMarketingClickListener parent) {
        super(parent.activity, true);
    }
}
