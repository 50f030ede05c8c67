/*
 * Holds one item box row's text views and image for the adapter to fill.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemBoxViewHolder {
    TextView dateText, topContentText1, topContentText2, topContentText3, topContentText4, informText, actionButton;
    ImageView itemImage;
}
