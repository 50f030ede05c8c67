/*
 * A pickable friend that can travel in an Intent, as the purchase intent's friend list does.
 */
package com.kakao.talk.shop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kakao.talk.activity.chat.PickableFriend;

public final class ParcelableFriend extends PickableFriend implements Parcelable {
    public static final Creator<ParcelableFriend> CREATOR = new Creator<ParcelableFriend>() {
        @Override
        public ParcelableFriend createFromParcel(Parcel in) {
            // Reads back the single long that writeToParcel writes, so the two must change
            // together; the name comes back null.
            return new ParcelableFriend(in.readLong(), null);
        }

        @Override
        public ParcelableFriend[] newArray(int size) {
            return new ParcelableFriend[size];
        }
    };

    public ParcelableFriend(long userId, String name) {
        super(userId, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(getUserId());
    }
}
