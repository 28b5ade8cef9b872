package com.zalvator.gtaskillc.adapter;

import android.widget.TextView;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;

import java.util.List;

/**
 * 搜索历史适配器: one keyword a row; a tap reports its position and keyword.
 */
public class SearchHistoryAdapter extends BaseRvAdapter<String> {

    private OnItemClickListener onItemClickListener;

    public SearchHistoryAdapter() {
        super(R.layout.item_search_history);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void removeItem(int position) {
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(List<String> list, BaseViewHolder holder, int position) {
        String keyword = list.get(position);
        ((TextView) holder.itemView).setText(keyword);
        holder.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, keyword);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String keyword);
    }
}
