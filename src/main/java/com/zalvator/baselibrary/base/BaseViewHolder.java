package com.zalvator.baselibrary.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A holder that finds (and keeps) the item's child views by id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setText2(int id, CharSequence text) {
        return setText(id, text);
    }

    public BaseViewHolder setImageResource(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setImageResource2(int id, int resId) {
        return setImageResource(id, resId);
    }

    public BaseViewHolder setTextColor2(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
        return this;
    }

    /** A click on the whole item. */
    public BaseViewHolder setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }
}
