/*
 * Purchase kinds coded by ordinal: TRIAL 0, BUY 1, GIFT 2.
 */
package com.kakao.talk.activity.shop.digitalitem;

public enum PurchaseType {
    TRIAL, BUY, GIFT;

    public int getCode() {
        return ordinal();
    }
}
