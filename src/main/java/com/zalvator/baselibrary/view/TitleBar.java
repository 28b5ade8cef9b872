package com.zalvator.baselibrary.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A title bar with a back (left) icon, put above the activity's layout. */
public class TitleBar extends FrameLayout {

    private final ImageView leftView;

    public TitleBar(Activity activity) {
        super(activity);
        leftView = new ImageView(activity);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public ImageView getLeftView() {
        return leftView;
    }

    /** Puts a bar above the activity's own layout (the layout moves down by the bar's height). */
    public static void addOnTop(Activity activity, View bar, int height) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        LinearLayout column;
        if (content.getChildCount() == 1 && content.getChildAt(0).getTag() == TitleBar.class) {
            column = (LinearLayout) content.getChildAt(0);
        } else {
            column = new LinearLayout(activity);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setTag(TitleBar.class);
            while (content.getChildCount() > 0) {
                View child = content.getChildAt(0);
                content.removeViewAt(0);
                column.addView(child, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            }
            content.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        column.addView(bar, 0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    static int dp(Activity activity, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Activity activity;
        private int backgroundColor;
        private int leftIcon;
        private int leftPadding;
        private View.OnClickListener leftListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setLeftIcon(int resId) {
            this.leftIcon = resId;
            return this;
        }

        public Builder setBackIcon(int resId) {
            return setLeftIcon(resId);
        }

        public Builder setLeftIconPadding(int px) {
            this.leftPadding = px;
            return this;
        }

        public Builder setPadding(int px) {
            return setLeftIconPadding(px);
        }

        public Builder setOnLeftClickListener(View.OnClickListener listener) {
            this.leftListener = listener;
            return this;
        }

        public Builder setOnBackClickListener(View.OnClickListener listener) {
            return setOnLeftClickListener(listener);
        }

        public TitleBar create() {
            TitleBar bar = new TitleBar(activity);
            bar.setBackgroundColor(backgroundColor);
            if (leftIcon != 0) {
                bar.leftView.setImageResource(leftIcon);
            }
            bar.leftView.setPadding(leftPadding, 0, leftPadding, 0);
            bar.leftView.setOnClickListener(leftListener);
            addOnTop(activity, bar, dp(activity, 48));
            return bar;
        }

        public TitleBar build() {
            return create();
        }
    }
}
