/*
 * Holds one store row's views and the item id that is read back on clicks.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemStoreViewHolder {
    TextView titleText, nameText, priceText;
    ImageView thumbnailImage, badgeImage;
    String itemId;
}
