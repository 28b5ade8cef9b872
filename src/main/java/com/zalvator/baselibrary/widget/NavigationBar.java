package com.zalvator.baselibrary.widget;

import android.app.Activity;
import android.view.View;

import com.zalvator.baselibrary.view.TitleBar;

/** A strip of a colour or drawable, put above the activity's layout. */
public class NavigationBar {

    public static class Builder {
        private final Activity activity;
        private int color;
        private int drawable;
        private int size;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setDrawable(int resId) {
            this.drawable = resId;
            return this;
        }

        public Builder setSize(int px) {
            this.size = px;
            return this;
        }

        public View build() {
            View bar = new View(activity);
            bar.setBackgroundColor(color);
            if (drawable != 0) {
                bar.setBackgroundResource(drawable);
            }
            TitleBar.addOnTop(activity, bar, size);
            return bar;
        }
    }
}
