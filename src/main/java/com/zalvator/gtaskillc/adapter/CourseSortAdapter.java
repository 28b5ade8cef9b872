/*
 * Shows the sort options as a list with one highlighted entry, tracked by name rather than by
 * index. The row whose name equals selectedSortName gets a selected label and a visible check
 * image. Clicks only report the row index; the caller moves the highlight through
 * setSelectedSortName, which redraws every row.
 */
package com.zalvator.gtaskillc.adapter;

import android.text.TextUtils;
import android.view.View;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.CourseSortBean;

import java.util.List;

/**
 * 排序适配器
 */
public class CourseSortAdapter extends BaseRvAdapter<CourseSortBean> {

    private OnSortClickListener onSortClickListener;

    private String selectedSortName;

    public CourseSortAdapter(List<CourseSortBean> list) {
        super(list, R.layout.item_course_sort);
        // The first option starts highlighted; an empty list leaves the name null, so no row is
        // highlighted.
        if (list.size() != 0) {
            selectedSortName = list.get(0).getSortName();
        }
    }

    public void setSelectedSortName(String selectedSortName) {
        this.selectedSortName = selectedSortName;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(List<CourseSortBean> list, BaseViewHolder holder, final int position) {
        CourseSortBean bean = list.get(position);
        holder.setText2(R.id.text_sort_name, bean.getSortName());

        // TextUtils.equals accepts null on either side; two options with the same name would both
        // show as selected.
        if (TextUtils.equals(selectedSortName, bean.getSortName())) {
            holder.getView(R.id.text_sort_name).setSelected(true);
            holder.getView(R.id.image_select).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.text_sort_name).setSelected(false);
            holder.getView(R.id.image_select).setVisibility(View.GONE);
        }

        // The divider is hidden on the last row only.
        if (position == list.size() - 1) {
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSortClickListener != null) {
                    onSortClickListener.onSortClick(position);
                }
            }
        });
    }

    public interface OnSortClickListener {
        void onSortClick(int position);
    }

    public void setOnSortClickListener(OnSortClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }
}
