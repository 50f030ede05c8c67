/*
 * Pairs a user id and a name with a picked flag that starts false; its text form marks picked
 * friends.
 */
package com.kakao.talk.activity.chat;

public class PickableFriend {
    private final long userId;
    private final String name;
    private boolean picked;

    public PickableFriend(long userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isPicked() {
        return picked;
    }

    public void setPicked(boolean picked) {
        this.picked = picked;
    }

    @Override
    public String toString() {
        // A picked friend reads "✓ name", any other friend just "name".
        return picked ? "✓ " + name : name;
    }
}
