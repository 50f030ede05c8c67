/*
 * Lists the item box entries in a plain list view. The EXTRA_SENT flag picks the SENT or SELECTED
 * mode and is passed to the item box request. The items list is shared with the adapter, and
 * ItemBoxLoadCallback fills it and notifies the adapter when the reply arrives.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.kakao.talk.activity.BaseActivity;
import com.kakao.talk.shop.model.ItemBoxEntry;

import java.util.ArrayList;
import java.util.List;

public class ItemBoxActivity extends BaseActivity {
    public static final String EXTRA_SENT = "sent";
    LayoutInflater inflater;
    ItemBoxMode mode;
    final List<ItemBoxEntry> items = new ArrayList<>();
    /**
     * Built over the same items list, so entries added later show once the adapter is notified.
     */
    final ItemBoxAdapter adapter = new ItemBoxAdapter(this, items);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = getLayoutInflater();
        boolean sent = getIntent().getBooleanExtra(EXTRA_SENT, false);
        mode = sent ? ItemBoxMode.SENT : ItemBoxMode.SELECTED;
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        setContentView(list);
        // Requested last, after the list and adapter are in place for the callback to fill.
        apiClient.requestItemBox(new ItemBoxLoadCallback(this), sent);
    }
}
