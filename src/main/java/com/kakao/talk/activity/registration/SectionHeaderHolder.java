/*
 * Caches the title text view of a section header, so CountryCodesListAdapter can rebind recycled
 * headers without repeating the lookup.
 */
package com.kakao.talk.activity.registration;

import android.view.View;
import android.widget.TextView;

import com.kakao.talk.neo.white.R;

public final class SectionHeaderHolder {
    public TextView titleView;

    public SectionHeaderHolder(View view) {
        this.titleView = (TextView) view.findViewById(R.id.title);
    }
}
