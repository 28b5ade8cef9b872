// Stand-in for Android-PickerView's time picker builder, with the members the app calls. The
// short-named int and boolean setters are text sizes, colours and wheel looks, kept out since the
// stand-in draws a plain picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    final Context context;
    final OnTimeSelectListener listener;
    boolean[] type = {true, true, true, false, false, false};
    Calendar date, start, end;
    String cancelText = "Cancel", submitText = "OK", title = "";

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TimePickerBuilder a(boolean b) { return this; }

    public TimePickerBuilder b(boolean b) { return this; }

    public TimePickerBuilder c(boolean b) { return this; }

    public TimePickerBuilder d(boolean b) { return this; }

    public TimePickerBuilder e(boolean b) { return this; }

    public TimePickerBuilder a(int i) { return this; }

    public TimePickerBuilder b(int i) { return this; }

    public TimePickerBuilder c(int i) { return this; }

    public TimePickerBuilder d(int i) { return this; }

    public TimePickerBuilder e(int i) { return this; }

    public TimePickerBuilder f(int i) { return this; }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, date, start, end, cancelText, submitText, title);
    }
}
