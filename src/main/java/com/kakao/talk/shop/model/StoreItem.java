/*
 * A store item backed by its reply JSON; each getter reads its field from that object on every
 * call.
 */
package com.kakao.talk.shop.model;

import com.kakao.talk.api.ApiObject;

public class StoreItem {
    final ApiObject json;

    public StoreItem(ApiObject json) {
        this.json = json;
    }

    public String getId() {
        return json.getString("item_id");
    }

    public String getTitle() {
        return json.getString("title");
    }

    public String getName() {
        return json.getString("name");
    }

    /**
     * Maps the text to the enum by exact constant name: "NEW" works, "new" throws
     * IllegalArgumentException, and null gives null rather than NONE.
     */
    public ItemBadge getBadge() {
        String badge = json.getString("badge");
        return badge == null ? null : ItemBadge.valueOf(badge);
    }

    public String getPrice() {
        return json.getString("price");
    }

    public String getCurrency() {
        return json.getString("currency");
    }

    public String getImagePath() {
        return json.getString("image_path");
    }

    public String getDuration() {
        return json.getString("duration");
    }
}
