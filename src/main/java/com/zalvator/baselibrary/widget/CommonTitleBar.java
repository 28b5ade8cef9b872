package com.zalvator.baselibrary.widget;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvator.baselibrary.view.TitleBar;

/** A title bar with a left image that closes the screen and a centred title. */
public class CommonTitleBar {

    public static class Builder {
        private final Activity activity;
        private int backgroundColor;
        private int leftImage;
        private String title;
        private int titleSize;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBackGroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setLeftImage(int resId) {
            this.leftImage = resId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleSize(int px) {
            this.titleSize = px;
            return this;
        }

        public TitleBar build() {
            TitleBar bar = new TitleBar.Builder(activity)
                    .setBackgroundColor(backgroundColor)
                    .setLeftIcon(leftImage)
                    .setOnLeftClickListener(v -> activity.finish())
                    .create();
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            if (titleSize > 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            }
            bar.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return bar;
        }
    }
}
