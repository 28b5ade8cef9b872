package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the zhy tag adapter: gives TagFlowLayout one view per item, hears which tags
 * get selected, and holds the positions to show selected when the tags are (re)built.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private final Set<Integer> preselected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    Set<Integer> getPreselected() {
        return preselected;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    public void setSelectedList(Set<Integer> positions) {
        preselected.clear();
        if (positions != null) preselected.addAll(positions);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (layout != null) layout.rebuild();
    }
}
