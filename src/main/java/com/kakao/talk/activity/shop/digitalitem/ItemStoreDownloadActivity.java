/*
 * Downloads an item's resource into the app's private storage. After the item loads it requests
 * the valid items. applyItemData must set the resource path before startDownload runs, since the
 * URL is built from it.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.widget.TextView;

import com.kakao.talk.api.ApiClient;
import com.kakao.talk.api.ServerUrls;
import com.kakao.talk.neo.white.R;

import java.io.FileOutputStream;

public class ItemStoreDownloadActivity extends ItemStoreBaseActivity {
    TextView statusText;
    private String file;

    @Override
    protected void initViews() {
        statusText = new TextView(this);
        setContentView(statusText);
    }

    @Override
    protected void bindItemData() {
        apiClient.requestValidItems(new ItemStoreDownloadCallback(this));
    }

    void applyItemData(String value) {
        file = value;
    }

    void startDownload() {
        statusText.setText(R.string.label_for_downloading);
        new Thread(() -> {
            // The file is named by the item id, and MODE_PRIVATE overwrites any earlier download
            // of the same item.
            try (FileOutputStream out = openFileOutput(itemId, MODE_PRIVATE)) {
                // A null body makes fetch a GET; the whole body is held in memory before it is
                // written.
                out.write(ApiClient.fetch(ServerUrls.getResourceUrl(file), null));
                // The status view may only be changed on the UI thread.
                runOnUiThread(() -> statusText.setText(R.string.label_for_download_finished));
            } catch (Exception e) {
                // A failure is only logged, and the status text stays at downloading.
                com.kakao.talk.log.Logger.error(e);
            }
        }).start();
    }
}
