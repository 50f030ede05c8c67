/*
 * Carries the target view and URL of an image load; withType and build return the same object, so
 * calls chain.
 */
package com.kakao.talk.image;

import android.widget.ImageView;

public final class ImageRequest {
    final ImageView view;
    final String url;

    public ImageRequest(ImageView view, String url) {
        this.view = view;
        this.url = url;
    }

    public ImageRequest withType(String type) {
        return this;
    }

    public ImageRequest build() {
        return this;
    }
}
