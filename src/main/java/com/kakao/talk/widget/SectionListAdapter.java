/*
 * Serves an expandable list from two parallel raw lists, with children.get(i) holding the rows
 * under groups.get(i); subclasses supply the views, using the inflater.
 */
package com.kakao.talk.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * A list in sections: groups holds the sections, children a list of rows for each.
 */
public abstract class SectionListAdapter extends BaseExpandableListAdapter {
    protected final LayoutInflater inflater;
    protected final List groups;
    protected final List children;

    public SectionListAdapter(Context context, List groups, List children) {
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // children must hold one List per group; a missing entry throws IndexOutOfBoundsException
        // and a non-List throws ClassCastException.
        return ((List) children.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((List) children.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within a group, so the third row of every group has id 2; ids
        // follow positions, matching hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
