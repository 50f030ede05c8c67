/*
 * Fixed string keys for items, item ids, trial duration, item data, an image type name and a
 * payment-terms flag.
 */
package com.kakao.talk.constants;

public final class StringKeys {
    public static final String ITEMS = "items";
    public static final String ITEM_ID = "item_id";
    public static final String TRIAL_DURATION = "trial_duration";
    public static final String ITEM_DATA = "item_data";
    public static final String IMAGE_TYPE_ITEM_STORE = "item_store";
    public static final String SHOW_PAYMENT_TERMS = "show_payment_terms";
}
