/*
 * Loads every country and groups them into sections by the first character of the name, keeping
 * two parallel lists: the section headers and, at the same index, that section's countries. An
 * expandable list shows them with every section opened, and a tap on a row hands back the calling
 * code through ChildClickListener.
 */
package com.kakao.talk.activity.registration;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.kakao.talk.activity.BaseActivity;
import com.kakao.talk.util.CountryInfo;
import com.kakao.talk.widget.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries in sections by their initial; a tapped country's calling code is the result.
 */
public class CountryCodesListActivity extends BaseActivity {
    static final String EXTRA_CALLING_CODE = "calling_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Section> groups = new ArrayList<>();
        List<List<CountryInfo>> children = new ArrayList<>();
        for (CountryInfo country : CountryInfo.load(this)) {
            // A name needs at least one character for this substring to exist.
            String initial = country.getName().substring(0, 1);
            // Only the last section is compared, so grouping relies on the load order: "Canada",
            // "Chile", "Denmark" give C (2) and D (1), but "Chile" after "Denmark" would start a
            // second C section.
            if (groups.isEmpty() || !groups.get(groups.size() - 1).getTitle().equals(initial)) {
                groups.add(new Section(initial));
                children.add(new ArrayList<>());
            }
            // The child list just added, or the one still open, always matches the last section,
            // keeping both lists index-aligned.
            children.get(children.size() - 1).add(country);
        }
        ExpandableListView listView = new ExpandableListView(this);
        listView.setAdapter(new CountryCodesListAdapter(this, this, groups, children));
        // Every section is expanded so the whole list shows without the user opening headers.
        for (int i = 0; i < groups.size(); i++) {
            listView.expandGroup(i);
        }
        setContentView(listView);
    }
}
