package com.kakao.talk.widget;

/**
 * A row of a list dialog: the name it shows, its place in the list and the key it stands for.
 */
public final class ListDialogItem {
    public final String name;
    public final int index;
    public final String key;

    public ListDialogItem(String name, int index, String key) {
        this.name = name;
        this.index = index;
        this.key = key;
    }

    @Override
    public String toString() {
        return name;
    }
}
