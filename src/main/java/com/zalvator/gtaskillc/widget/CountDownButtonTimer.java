package com.zalvator.gtaskillc.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on a get-code button: disabled and showing the seconds left while it runs, then
 * enabled again with its own text.
 */
public class CountDownButtonTimer extends CountDownTimer {

    private final Button button;
    private final CharSequence text;

    public CountDownButtonTimer(Context context, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
