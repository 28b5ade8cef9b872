/*
 * Binds first-level course categories into a shared category row layout. Each row shows the
 * category name and uses its select flag to pick both text and background colors. Setting both
 * colors in each branch keeps recycled rows from showing a stale selection.
 */
package com.zalvator.gtaskillc.adapter;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.FindCourseCategoryBean;

import java.util.List;

/**
 * 课程分类一级分类适配器
 */
public class FindCourseCategoryFirstAdapter extends BaseRvAdapter<FindCourseCategoryBean> {

    /**
     * The list is passed in at construction and handed straight to the base adapter.
     */
    public FindCourseCategoryFirstAdapter(List<FindCourseCategoryBean> list) {
        super(list, R.layout.item_rv_course_category);
    }

    @Override
    protected void convert(List<FindCourseCategoryBean> list, BaseViewHolder holder, final int position) {
        FindCourseCategoryBean bean = list.get(position);

        holder.setText2(R.id.tvCategoryName, bean.getName());
        // A selected category gets the title text color on the bg_app background. An unselected
        // one gets black text on white.
        if (bean.isSelect()) {
            holder.setTextColor2(R.id.tvCategoryName, context.getResources().getColor(R.color.txt_title));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_app));
        } else {
            holder.setTextColor2(R.id.tvCategoryName, context.getResources().getColor(R.color.txt_txt_black));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
        }
    }

}
