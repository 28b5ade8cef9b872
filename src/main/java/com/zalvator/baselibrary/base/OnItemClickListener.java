package com.zalvator.baselibrary.base;

/** A click on the list item at a position. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
