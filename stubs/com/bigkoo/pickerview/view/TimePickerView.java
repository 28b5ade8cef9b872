// Stand-in for Android-PickerView's time picker: a plain panel at the bottom of the activity with
// a title, the chosen time, and cancel and submit buttons. The time is chosen with setDate (no
// wheels are drawn), held inside the range, and cut to the columns the type shows; submit hands
// it to the listener. d() is the panel, show() shows the picker; the picker is the tag of its root.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start, end;
    private final Calendar selected = Calendar.getInstance();
    private final FrameLayout root;
    private final LinearLayout panel;
    private final TextView timeText;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date,
                          Calendar start, Calendar end, String cancelText, String submitText, String title) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.start = start;
        this.end = end;
        root = new FrameLayout(context);
        root.setTag(this);
        root.setBackgroundColor(0x66000000);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(cancelText);
        TextView titleView = text(title);
        TextView submit = text(submitText);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        timeText = text("");
        panel.addView(timeText);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            listener.onTimeSelect(selected.getTime(), v);
            dismiss();
        });
        setDate(date != null ? date : Calendar.getInstance());
    }

    private TextView text(String s) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(Color.BLACK);
        t.setPadding(24, 24, 24, 24);
        return t;
    }

    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (start != null && c.before(start)) c = (Calendar) start.clone();
        if (end != null && c.after(end)) c = (Calendar) end.clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i] && i >= 3) c.set(FIELDS[i], 0);
        }
        c.set(Calendar.MILLISECOND, 0);
        selected.setTime(c.getTime());
        timeText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(selected.getTime()));
    }

    public View d() {
        return panel;
    }

    public void show() {
        if (root.getParent() == null) {
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(root,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    public void dismiss() {
        if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
    }
}
