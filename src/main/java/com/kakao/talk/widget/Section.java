/*
 * A section heading holding only its fixed title.
 */
package com.kakao.talk.widget;

public final class Section {
    private final String title;

    public Section(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
