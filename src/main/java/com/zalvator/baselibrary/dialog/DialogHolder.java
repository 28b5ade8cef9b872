package com.zalvator.baselibrary.dialog;

import android.util.SparseArray;
import android.view.View;

/** The dialog's content view, with its child views found by id. */
public class DialogHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public DialogHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public View getConvertView() {
        return convertView;
    }
}
