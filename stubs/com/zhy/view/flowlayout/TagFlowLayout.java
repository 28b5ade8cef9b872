package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the zhy tag flow layout: a FlowLayout of the adapter's tag views where a tap
 * selects or unselects a tag (the view's selected state), within setMaxSelectCount (-1: no limit;
 * 1: a new tap moves the selection), and tells the adapter.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        rebuild();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> toggle(position));
            addView(tag);
        }
        for (Object position : adapter.getPreselected()) {
            int p = (Integer) position;
            if (p < getChildCount()) select(p);
        }
    }

    private void toggle(int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            getChildAt(position).setSelected(false);
            adapter.unSelected(position, getChildAt(position));
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            toggle(selected.iterator().next());
            select(position);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            select(position);
        }
    }

    private void select(int position) {
        selected.add(position);
        getChildAt(position).setSelected(true);
        adapter.onSelected(position, getChildAt(position));
    }
}
