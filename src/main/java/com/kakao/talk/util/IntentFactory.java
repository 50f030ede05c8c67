/*
 * Builds the intents that open the purchase screen and the item box, putting the item, quantity,
 * purchase type and friends into the purchase intent under ItemStoreBaseActivity's extra keys.
 */
package com.kakao.talk.util;

import static com.kakao.talk.activity.shop.digitalitem.ItemStoreBaseActivity.*;

import android.content.Context;
import android.content.Intent;

import com.kakao.talk.activity.shop.digitalitem.ItemBoxActivity;
import com.kakao.talk.activity.shop.digitalitem.ItemStorePurchaseActivity;
import com.kakao.talk.activity.shop.digitalitem.PurchaseType;
import com.kakao.talk.shop.model.ParcelableFriend;

import java.util.ArrayList;

public final class IntentFactory {
    public static Intent purchaseIntent(Context context, String itemId, int quantity, PurchaseType type, ArrayList<ParcelableFriend> friends) {
        // The purchase type travels as its int code and the friends as parcelables, each carrying
        // only its user id.
        return new Intent(context, ItemStorePurchaseActivity.class).putExtra(EXTRA_ITEM_ID, itemId).putExtra(EXTRA_QUANTITY, quantity)
                .putExtra(EXTRA_PURCHASE_TYPE, type.getCode()).putParcelableArrayListExtra(EXTRA_FRIENDS, friends);
    }

    public static Intent itemBoxIntent(Context context) {
        return new Intent(context, ItemBoxActivity.class);
    }

    /**
     * Opens the item box marked as sent; purchaseCompleteIntent opens it with no extras.
     */
    public static Intent giftCompleteIntent(Context context, String itemId, ArrayList<ParcelableFriend> friends, long giftResult) {
        return itemBoxIntent(context).putExtra(ItemBoxActivity.EXTRA_SENT, true);
    }

    public static Intent purchaseCompleteIntent(Context context, String itemId, PurchaseType type, long useResult) {
        return itemBoxIntent(context);
    }
}
