/*
 * Binds a sectioned country list. Each group renders as a section header showing its Section
 * title, and each child renders as a row with a CountryInfo's name and calling code. Rows and
 * headers reuse the convertView passed in and keep their holder in the view tag, so lookups happen
 * once per inflated view. The children list is indexed by group first and then by child position,
 * matching the groups list.
 */
package com.kakao.talk.activity.registration;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kakao.talk.neo.white.R;
import com.kakao.talk.util.CountryInfo;
import com.kakao.talk.widget.Section;
import com.kakao.talk.widget.SectionListAdapter;

import java.util.List;

public final class CountryCodesListAdapter extends SectionListAdapter {
    final CountryCodesListActivity activity;

    public CountryCodesListAdapter(CountryCodesListActivity activity, Context context, List groups, List children) {
        super(context, groups, children);
        this.activity = activity;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        CountryCodeHolder countryCodeHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.country_codes_list_item, viewGroup, false);
            countryCodeHolder = new CountryCodeHolder(view);
        } else {
            countryCodeHolder = (CountryCodeHolder) view.getTag();
        }
        CountryInfo country = (CountryInfo) ((List) this.children.get(groupPosition)).get(childPosition);
        countryCodeHolder.countryName.setText(country.getName());
        countryCodeHolder.countryCode.setText(country.callingCode);
        view.setOnClickListener(new ChildClickListener(this, country));
        view.setTag(countryCodeHolder);
        return view;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        SectionHeaderHolder sectionHeaderHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.friends_list_section_header, viewGroup, false);
            sectionHeaderHolder = new SectionHeaderHolder(view);
        } else {
            sectionHeaderHolder = (SectionHeaderHolder) view.getTag();
        }
        sectionHeaderHolder.titleView.setText(((Section) this.groups.get(groupPosition)).getTitle());
        view.setTag(sectionHeaderHolder);
        return view;
    }
}
