/*
 * Shows modules in a RecyclerView, where each row is an icon resource and a title taken from the
 * same index of two parallel lists. Callers fill the lists with setIcons and setTitles, and each
 * call triggers a full refresh. They can also register an OnItemClickListener, which receives the
 * clicked position. The item count comes from titles alone, so icons must hold at least as many
 * entries before the first bind.
 */
package com.zalvator.gtaskillc.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.util.UiUtils;

import java.util.List;

// 模块列表适配器
public class ModulesAdapter extends RecyclerView.Adapter<ModulesAdapter.ViewHolder> {
    /**
     * Drawable resource ids, read by index in step with titles.
     */
    private List<Integer> icons;
    private List<String> titles;
    private LayoutInflater inflater;
    /**
     * May stay null, in which case row clicks do nothing.
     */
    private OnItemClickListener listener;

    public ModulesAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setIcons(List<Integer> icons) {
        this.icons = icons;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before titles are set the list shows as empty instead of failing on a null list.
        if (titles == null) {
            return 0;
        }
        return titles.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_module, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String title = titles.get(position);
        // Throws if icons is null or shorter than titles, because the item count does not look at
        // icons.
        int icon = icons.get(position);
        holder.icon.setImageResource(icon);
        holder.title.setText(title);
        // The lambda keeps the position the row was bound with and passes it to the listener
        // unchanged.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
        // Both margins are written on every bind because a recycled view keeps the params of
        // whatever position it showed before.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // 前4项不设底部间距
        if (position < 4) {
            layoutParams.topMargin = UiUtils.dpToPx(20.0F);
            layoutParams.bottomMargin = UiUtils.dpToPx(0.0F);
            holder.itemView.setLayoutParams(layoutParams);

        } else {
            layoutParams.topMargin = UiUtils.dpToPx(20.0F);
            layoutParams.bottomMargin = UiUtils.dpToPx(20.0F);
            holder.itemView.setLayoutParams(layoutParams);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
