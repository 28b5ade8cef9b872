package com.zalvator.baselibrary.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** A divider of a given size below each list item, drawn with a drawable or a colour. */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int size;

    ItemDivider(Drawable divider, int size) {
        this.divider = divider;
        this.size = size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size);
            divider.draw(c);
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        private int drawableRes;
        private int size;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setDrawableRes(int resId) {
            this.drawableRes = resId;
            return this;
        }

        public Builder setSize(int px) {
            this.size = px;
            return this;
        }

        public ItemDivider build() {
            Drawable drawable = drawableRes != 0 ? ContextCompat.getDrawable(context, drawableRes) : null;
            return new ItemDivider(drawable != null ? drawable : new ColorDrawable(color), size);
        }
    }
}
