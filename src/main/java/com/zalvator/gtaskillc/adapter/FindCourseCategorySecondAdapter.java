/*
 * Binds second-level course categories into the same row layout as the first level. The select
 * flag switches the text and background colors, and both are set in every call so reused rows lose
 * any earlier highlight.
 */
package com.zalvator.gtaskillc.adapter;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.FindCourseCategoryBean;

import java.util.List;

/**
 * 课程分类二级分类适配器
 */
public class FindCourseCategorySecondAdapter extends BaseRvAdapter<FindCourseCategoryBean.SecondBean> {

    /**
     * The list is supplied at construction and handed to the base adapter.
     */
    public FindCourseCategorySecondAdapter(List<FindCourseCategoryBean.SecondBean> list) {
        super(list, R.layout.item_rv_course_category);
    }

    @Override
    protected void convert(List<FindCourseCategoryBean.SecondBean> list, BaseViewHolder holder, final int position) {
        FindCourseCategoryBean.SecondBean bean = list.get(position);

        holder.setText2(R.id.tvCategoryName, bean.getName());
        // A selected row uses the bg_second_category background. An unselected row uses bg_app,
        // the same color the first-level adapter gives its selected row.
        if (bean.isSelect()) {
            holder.setTextColor2(R.id.tvCategoryName, context.getResources().getColor(R.color.txt_title));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_second_category));
        } else {
            holder.setTextColor2(R.id.tvCategoryName, context.getResources().getColor(R.color.txt_txt_black));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_app));
        }
    }
}
