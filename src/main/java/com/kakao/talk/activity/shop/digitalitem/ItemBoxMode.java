/*
 * Two constants, SELECTED and SENT, naming a mode of the item box.
 */
package com.kakao.talk.activity.shop.digitalitem;

enum ItemBoxMode {
    SELECTED, SENT
}
