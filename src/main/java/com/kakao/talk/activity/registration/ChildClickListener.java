/*
 * Click handler for one country row of the country picker: it returns that country's calling code
 * as the picker's result and closes the picker.
 */
package com.kakao.talk.activity.registration;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kakao.talk.util.CountryInfo;

final class ChildClickListener implements View.OnClickListener {
    final CountryCodesListAdapter adapter;
    final CountryInfo country;

    ChildClickListener(CountryCodesListAdapter adapter, CountryInfo country) {
        this.adapter = adapter;
        this.country = country;
    }

    @Override
    public final void onClick(View view) {
        // PhoneNumberFormActivity.onActivityResult reads this extra only when the result is
        // RESULT_OK, so both must be set together.
        adapter.activity.setResult(Activity.RESULT_OK, new Intent().putExtra(CountryCodesListActivity.EXTRA_CALLING_CODE, country.callingCode));
        adapter.activity.finish();
    }
}
