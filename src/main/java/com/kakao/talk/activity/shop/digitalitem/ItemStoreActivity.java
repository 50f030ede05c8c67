/*
 * Shows the item store's list. onCreate puts an empty ListView on screen and asks the server for
 * the store's items; the load callback then sets the list's adapter.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.kakao.talk.activity.BaseActivity;

public class ItemStoreActivity extends BaseActivity {
    LayoutInflater inflater;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = getLayoutInflater();
        list = new ListView(this);
        setContentView(list);
        apiClient.requestStoreItems(new ItemStoreLoadCallback(this));
    }
}
