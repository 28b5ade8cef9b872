package com.zalvator.baselibrary.view;

import android.app.Activity;
import android.view.View;

/** A shadow strip under the title area, put above the activity's layout. */
public class ToolbarShadow {

    public static class Builder {
        private final Activity activity;
        private int backgroundColor;
        private int shadowDrawable;
        private int shadowHeight;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setShadowDrawable(int resId) {
            this.shadowDrawable = resId;
            return this;
        }

        public Builder setShadowHeight(int px) {
            this.shadowHeight = px;
            return this;
        }

        public View build() {
            View shadow = new View(activity);
            shadow.setBackgroundColor(backgroundColor);
            if (shadowDrawable != 0) {
                shadow.setBackgroundResource(shadowDrawable);
            }
            TitleBar.addOnTop(activity, shadow, shadowHeight);
            return shadow;
        }
    }
}
