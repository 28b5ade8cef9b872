/*
 * Shows the recordings of one live session in a RecyclerView; each row has a name, a start time, a
 * formatted duration and a cover image. The live id given to the constructor fixes the cover
 * address, so every row loads the same image. setItems and addItems rebind the whole list.
 * renameItem and removeItem change one row and send item-level notifications instead.
 */
package com.zalvator.gtaskillc.tic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.tic.bean.LiveRecordListBean;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.network.BaseApiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放列表
 */
public class LiveRecordListAdapter extends RecyclerView.Adapter<LiveRecordListAdapter.RecordViewHolder> {

    private List<LiveRecordListBean.ContentBean> items;
    private Context context;
    private String liveFileUrl;

    public LiveRecordListAdapter(Context context, String liveId) {
        this.items = new ArrayList<>();
        this.context = context;
        // Built once as the base URL (the system property, or DEFAULT_BASE_URL) + "live/file/" +
        // liveId. A null liveId is appended as the text "null".
        this.liveFileUrl = System.getProperty(BaseApiManager.BASE_URL_PROPERTY, BaseApiManager.DEFAULT_BASE_URL) + "live/file/" + liveId;
    }

    public void addItems(List<LiveRecordListBean.ContentBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<LiveRecordListBean.ContentBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself. The positions passed to renameItem and removeItem index
     * into this same list.
     */
    public List<LiveRecordListBean.ContentBean> getData() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = View.inflate(context, R.layout.tic_item_live_record, null);
        RecordViewHolder holder = new RecordViewHolder(row);
        return holder;
    }

    public void renameItem(String newName, int position) {
        // position must be a valid index; otherwise ArrayList.get throws
        // IndexOutOfBoundsException.
        LiveRecordListBean.ContentBean bean = items.get(position);
        bean.setRecordName(newName);
        // Removing the bean and adding it back at the same index leaves the list unchanged; the
        // new name is already set on the bean itself.
        items.remove(position);
        items.add(position, bean);
        // Only this row is rebound, which is enough to show the new name.
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        // notifyItemRemoved animates the removal, and the range call then rebinds the rows after
        // it so their positions match the shorter list. With 5 rows and position 1, the size
        // becomes 4 and rows 1 to 3 are refreshed.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        LiveRecordListBean.ContentBean bean = items.get(position);
        if (bean == null)
            return;
        holder.nameText.setText(bean.getRecordName());
        holder.startTimeText.setText(bean.getRecordStartTime());
        holder.durationText.setText(UiUtils.formatDuration(bean.getDuration()));
        // Every row loads the fixed liveFileUrl, not a path built per record.
        ImageRequest request = ImageManager.getInstance().load(liveFileUrl);
        request.placeholder(R.mipmap.tic_default_live_cover);
        request.error(R.mipmap.tic_default_live_cover);
        request.into(holder.coverImage);
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverImage;
        private TextView nameText;
        private TextView durationText;
        private TextView startTimeText;

        public RecordViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.live_record_cover_image);
            nameText = view.findViewById(R.id.live_record_name_text);
            durationText = view.findViewById(R.id.live_record_duration_text);
            startTimeText = view.findViewById(R.id.live_record_start_time_text);
        }
    }
}
