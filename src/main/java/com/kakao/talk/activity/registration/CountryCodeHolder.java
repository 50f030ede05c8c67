/*
 * Caches the name and calling-code text views of one country row, so a recycled row can be rebound
 * without repeating the findViewById lookups.
 */
package com.kakao.talk.activity.registration;

import android.view.View;
import android.widget.TextView;

import com.kakao.talk.neo.white.R;

public final class CountryCodeHolder {
    public TextView countryCode;
    public TextView countryName;

    public CountryCodeHolder(View view) {
        this.countryName = ((TextView) view.findViewById(R.id.country_name));
        this.countryCode = ((TextView) view.findViewById(R.id.country_code));
    }
}
