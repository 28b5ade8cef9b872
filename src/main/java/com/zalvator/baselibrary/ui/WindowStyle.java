package com.zalvator.baselibrary.ui;

import android.app.Activity;

/** Sets the colour of the activity's status bar. */
public class WindowStyle {

    public static class Builder {
        private final Activity activity;
        private int color;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public void apply() {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
