/*
 * Loads an image from a URL and shows it in an ImageView: each load fetches the bytes on a new
 * thread, then decodes them and sets the bitmap through the main looper, where views may be
 * touched.
 */
package com.kakao.talk.image;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.kakao.talk.api.ApiClient;

public final class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void display(ImageView view, String url, String type) {
        load(new ImageRequest(view, url).withType(type).build());
    }

    public void load(ImageRequest request) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // A fetch that throws is only logged, and the view keeps what it showed.
                byte[] data = ApiClient.fetch(request.url, null);
                main.post(() -> request.view.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length)));
            } catch (Exception e) {
                com.kakao.talk.log.Logger.error(e);
            }
        }).start();
    }
}
