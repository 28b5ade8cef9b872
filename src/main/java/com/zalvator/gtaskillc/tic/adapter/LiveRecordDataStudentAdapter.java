/*
 * Lists per-student viewing records in a RecyclerView; each row shows a start time, a formatted
 * duration and a name. setItems replaces the adapter's own list and addItems appends to it, and
 * each is followed by a full rebind. onBindViewHolder reads the row's bean and converts its string
 * duration to a long for UiUtils.formatDuration.
 */
package com.zalvator.gtaskillc.tic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.tic.bean.LiveRecordStudentDataBean;
import com.zalvator.gtaskillc.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveRecordDataStudentAdapter extends RecyclerView.Adapter<LiveRecordDataStudentAdapter.StudentViewHolder> {

    private List<LiveRecordStudentDataBean> items;
    private Context context;

    public LiveRecordDataStudentAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    public void addItems(List<LiveRecordStudentDataBean> items) {
        // Appends and rebinds every row; a null argument makes addAll throw NullPointerException.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<LiveRecordStudentDataBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = View.inflate(context, R.layout.tic_item_live_record_student_data, null);
        StudentViewHolder holder = new StudentViewHolder(row);
        return holder;
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, int position) {
        // There is no null check here, so a null entry throws NullPointerException on the first
        // getter call.
        LiveRecordStudentDataBean bean = items.get(position);
        holder.startTimeText.setText(bean.getStartTime());
        String duration = bean.getDuration();
        // TextUtils.isEmpty is true for both null and "", so either one becomes "0" and is
        // formatted as a duration of 0.
        if (TextUtils.isEmpty(duration))
            duration = "0";
        // Long.valueOf needs a plain decimal string. "90" gives 90, while a value such as "1.5" or
        // "abc" throws NumberFormatException out of the bind.
        holder.durationText.setText(UiUtils.formatDuration(Long.valueOf(duration)));
        holder.nameText.setText(bean.getName());
    }

    static class StudentViewHolder extends RecyclerView.ViewHolder {

        private TextView startTimeText;
        private TextView durationText;
        private TextView nameText;

        public StudentViewHolder(View view) {
            super(view);
            startTimeText = view.findViewById(R.id.live_start_time_text);
            durationText = view.findViewById(R.id.live_duration_text);
            nameText = view.findViewById(R.id.live_name_text);
        }
    }
}
