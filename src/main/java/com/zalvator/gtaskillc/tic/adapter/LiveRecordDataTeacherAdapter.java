/*
 * Lists a teacher's live records in a RecyclerView; each row holds the actual start time and the
 * duration passed through UiUtils.formatDuration. The list is filled only through setItems, which
 * replaces the contents and rebinds every row.
 */
package com.zalvator.gtaskillc.tic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.tic.bean.LiveRecordTeacherBean;
import com.zalvator.gtaskillc.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveRecordDataTeacherAdapter extends RecyclerView.Adapter<LiveRecordDataTeacherAdapter.TeacherViewHolder> {

    private List<LiveRecordTeacherBean> items;
    private Context context;

    public LiveRecordDataTeacherAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    public void setItems(List<LiveRecordTeacherBean> items) {
        // The adapter keeps its own list and copies the caller's entries into it, so later changes
        // to the caller's list do not show until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public TeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = View.inflate(context, R.layout.tic_item_live_record_teacher_data, null);
        TeacherViewHolder holder = new TeacherViewHolder(row);
        return holder;
    }

    @Override
    public void onBindViewHolder(TeacherViewHolder holder, int position) {
        // Entries are used without a null check, so a null record throws NullPointerException when
        // it is bound.
        LiveRecordTeacherBean bean = items.get(position);
        holder.startTimeText.setText(bean.getRealityStartTime());
        // The duration goes to formatDuration exactly as the bean returns it, with no empty-value
        // default like the one in the student adapter.
        holder.durationText.setText(UiUtils.formatDuration(bean.getDuration()));
    }

    static class TeacherViewHolder extends RecyclerView.ViewHolder {

        private TextView startTimeText;
        private TextView durationText;

        public TeacherViewHolder(View view) {
            super(view);
            startTimeText = view.findViewById(R.id.live_teacher_start_time_text);
            durationText = view.findViewById(R.id.live_teacher_duration_text);
        }
    }
}
