package com.zalvator.baselibrary.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/** Gives the activity's window a dialog look: its width and a (rounded) background. */
public class DialogBuilder {

    public static class Builder {
        private final Activity activity;
        private int width = WindowManager.LayoutParams.MATCH_PARENT;
        private int background;
        private int radius;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** In px; -1 fills the screen. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setBackground(int resId) {
            this.background = resId;
            return this;
        }

        public Builder setRadius(int px) {
            this.radius = px;
            return this;
        }

        public void show() {
            Window window = activity.getWindow();
            if (background != 0) {
                Drawable drawable = ContextCompat.getDrawable(activity, background);
                if (drawable instanceof GradientDrawable) {
                    drawable = drawable.mutate();
                    ((GradientDrawable) drawable).setCornerRadius(radius);
                }
                window.setBackgroundDrawable(drawable);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width < 0 ? WindowManager.LayoutParams.MATCH_PARENT : width;
            window.setAttributes(params);
        }
    }
}
