/*
 * Shows the left-hand column of live categories and passes a tap on a different row to an
 * OnItemClickListener. setCategories replaces the list and rebinds all rows. Each row's colours
 * come from the bean's isSelect flag, while selectedPosition only filters out repeat taps. The
 * highlight therefore changes only after isSelect is updated on the beans and the adapter is
 * refreshed.
 */
package com.zalvator.gtaskillc.tic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.tic.bean.TicLiveCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课程分类，左部分
 */
public class TicLIveCategoryLeftAdapter extends RecyclerView.Adapter<TicLIveCategoryLeftAdapter.CategoryViewHolder> {

    private List<TicLiveCategoryBean.RecordsBean> categories;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Last tapped position, starting at 0. A tap on the row at this position is ignored, so
     * tapping the first row sends nothing until another row has been tapped.
     */
    private int selectedPosition = 0;

    public TicLIveCategoryLeftAdapter(Context context) {
        this.categories = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // A null listener is allowed; taps still update selectedPosition but notify no one.
        this.listener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.tic_item_live_category_left, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(row);
        return holder;
    }


    public void setCategories(List<TicLiveCategoryBean.RecordsBean> categories) {
        // selectedPosition is not reset here, so after new categories arrive, a tap on the
        // previously tapped index is still ignored.
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        TicLiveCategoryBean.RecordsBean bean = categories.get(position);
        if (bean == null)
            return;
        holder.nameText.setText(bean.getLiveClassName());
        // The highlight follows the bean flag, not selectedPosition: selected rows get
        // text_black_four on white, and all others get gray_dark on gray_bg.
        if (bean.isSelect()) {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.text_black_four));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.gray_dark));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.gray_bg));
        }
        // Each bind sets a new click listener, replacing the one left from the row's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. It stays current after a replace
                // because setCategories calls notifyDataSetChanged, which rebinds the rows.
                if (selectedPosition == position)
                    return;
                selectedPosition = position;
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.live_left_class_name_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
