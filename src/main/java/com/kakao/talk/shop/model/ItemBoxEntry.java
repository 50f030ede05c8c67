/*
 * An item-box entry read from its JSON: the friend name as text, and the purchase type, status and
 * both dates parsed from strings on each call, so a null or non-numeric value throws
 * NumberFormatException.
 */
package com.kakao.talk.shop.model;

public final class ItemBoxEntry extends StoreItem {
    public ItemBoxEntry(com.kakao.talk.api.ApiObject json) {
        super(json);
    }

    public String getFriendName() {
        return json.getString("friend_name");
    }

    public int getPurchaseType() {
        return Integer.parseInt(json.getString("purchase_type"));
    }

    public int getStatus() {
        return Integer.parseInt(json.getString("status"));
    }

    public long getPurchaseDate() {
        return Long.parseLong(json.getString("purchased_at"));
    }

    public long getExpireDate() {
        return Long.parseLong(json.getString("expire_at"));
    }
}
