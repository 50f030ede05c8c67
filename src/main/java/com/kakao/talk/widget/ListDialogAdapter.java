/*
 * An array adapter of list dialog rows on the platform dialog-item layout, which shows each item's
 * name.
 */
package com.kakao.talk.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class ListDialogAdapter extends ArrayAdapter<ListDialogItem> {
    public ListDialogAdapter(Context context) {
        super(context, android.R.layout.select_dialog_item);
    }
}
