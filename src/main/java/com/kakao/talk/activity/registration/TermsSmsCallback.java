/*
 * Gives TermsFetchCallback the SMS listener's activity and true; adds no behaviour.
 */
package com.kakao.talk.activity.registration;

final class TermsSmsCallback extends TermsFetchCallback {
    TermsSmsCallback(TermsSmsClickListener parent) {
        super(parent.activity, true);
    }
}
