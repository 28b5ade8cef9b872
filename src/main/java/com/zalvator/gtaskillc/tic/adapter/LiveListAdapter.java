/*
 * Shows live sessions in a RecyclerView, one row per LiveListBean.ContentBean, each with a title,
 * a cover image, a status badge and a time line. Callers fill the list with setItems or addItems,
 * and both rebind every row. onCreateViewHolder inflates a row and its holder caches the views.
 * onBindViewHolder then picks the badge text, colour and duration from the item's status code.
 * Covers are fetched through ImageManager from an address prefix fixed when the adapter is built.
 */
package com.zalvator.gtaskillc.tic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.bean.LiveListBean;
import com.zalvator.network.BaseApiManager;

import java.util.ArrayList;
import java.util.List;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.ContentViewHolder> {

    /**
     * Backing list owned by the adapter; it is created once and only cleared or appended to, never
     * replaced.
     */
    private List<LiveListBean.ContentBean> items;
    private Context context;
    /**
     * Prefix for cover images: the base-URL system property, or DEFAULT_BASE_URL when the property
     * is unset, followed by "live/file/". It is read once in the constructor, so later changes to
     * the property do not reach an existing adapter.
     */
    private String liveFileUrl;

    public LiveListAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
        this.liveFileUrl = System.getProperty(BaseApiManager.BASE_URL_PROPERTY, BaseApiManager.DEFAULT_BASE_URL) + "live/file/";
    }

    public void addItems(List<LiveListBean.ContentBean> items) {
        // Appends after the current rows; a null argument makes ArrayList.addAll throw
        // NullPointerException. notifyDataSetChanged rebinds every row, not only the new ones.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<LiveListBean.ContentBean> items) {
        // Because clear runs before addAll, the argument must not be the list returned by getData;
        // otherwise it is emptied first and the adapter ends up empty.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<LiveListBean.ContentBean> getData() {
        // Returns the backing list itself, not a copy, so edits made through it reach the
        // RecyclerView only after a notify call.
        return this.items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the layout_ attributes on the row's root are not
        // applied when the view is created.
        View row = View.inflate(context, R.layout.tic_item_live_list, null);
        ContentViewHolder holder = new ContentViewHolder(row);
        return holder;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        LiveListBean.ContentBean bean = items.get(position);
        // A null entry returns early and leaves the reused row showing whatever it was last bound
        // to.
        if (bean == null)
            return;
        holder.titleText.setText(bean.getLiveName());
        // The cover URL is the prefix followed by the item's picture path, so prefix P and path
        // a.jpg give P + a.jpg. The default cover shows while loading and when loading fails.
        ImageRequest request = ImageManager.getInstance().load(liveFileUrl + bean.getLivePictureUrl());
        request.placeholder(R.mipmap.tic_default_live_cover);
        request.error(R.mipmap.tic_default_live_cover);
        request.into(holder.coverImage);
        // Each branch sets the status image visibility, text, background and time, because rows
        // are recycled and any value left unset would carry over from the previous item.
        switch (bean.getStatus()) {
            case 1:
                // Status 1 shows the not-started badge and the planned length from getLiveTimeLong
                // next to the create time.
                holder.statusImage.setVisibility(View.GONE);
                holder.statusText.setText(R.string.tic_live_status_not_start);
                holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.green_three));
                holder.timeText.setText(String.format(context.getResources().getString(R.string.tic_live_datetime),
                        bean.getCreateTime(), bean.getLiveTimeLong()));
                break;
            case 2:
                holder.statusImage.setVisibility(View.GONE);
                // An isPlayback value of 1 picks the playback text and its colour; any other value
                // picks the finished text.
                if (bean.getIsPlayback() == 1) {// 是否有回放
                    holder.statusText.setText(R.string.tic_live_status_playback);
                    holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.green_two));
                } else {
                    holder.statusText.setText(R.string.tic_live_status_finished);
                    holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.green_three));
                }
                // Status 2 shows the actual length from getActualLiveTimeLong instead of the
                // planned one.
                holder.timeText.setText(String.format(context.getResources().getString(R.string.tic_live_datetime),
                        bean.getCreateTime(), bean.getActualLiveTimeLong()));
                break;
            default:
                // Any status other than 1 or 2, such as 0 or 3, shows the error badge and makes
                // the status image visible.
                holder.statusImage.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.tic_live_status_error);
                holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.black_normal));
                holder.timeText.setText(String.format(context.getResources().getString(R.string.tic_live_datetime),
                        bean.getCreateTime(), bean.getLiveTimeLong()));
                break;
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverImage;
        private ImageView statusImage;
        private TextView titleText;
        private TextView statusText;
        private LinearLayout statusLayout;
        private TextView timeText;

        public ContentViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.live_cover_image);
            statusImage = view.findViewById(R.id.live_status_image);
            titleText = view.findViewById(R.id.live_title_text);
            statusText = view.findViewById(R.id.live_status_text);
            statusLayout = view.findViewById(R.id.live_status_layout);
            timeText = view.findViewById(R.id.live_time_text);
        }
    }
}
