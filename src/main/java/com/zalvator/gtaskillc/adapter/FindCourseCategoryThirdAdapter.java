/*
 * Binds third-level course categories into the shared category row layout. Only the text color
 * reflects the select flag, because both branches set the same background.
 */
package com.zalvator.gtaskillc.adapter;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.FindCourseCategoryBean;

import java.util.List;

/**
 * 课程分类三级分类适配器
 */
public class FindCourseCategoryThirdAdapter extends BaseRvAdapter<FindCourseCategoryBean.SecondBean.ThirdBean> {

    /**
     * The list is supplied at construction and handed to the base adapter.
     */
    public FindCourseCategoryThirdAdapter(List<FindCourseCategoryBean.SecondBean.ThirdBean> list) {
        super(list, R.layout.item_rv_course_category);
    }

    @Override
    protected void convert(List<FindCourseCategoryBean.SecondBean.ThirdBean> list, BaseViewHolder holder, final int position) {
        FindCourseCategoryBean.SecondBean.ThirdBean bean = list.get(position);

        holder.setText2(R.id.tvCategoryName, bean.getName());
        // The selected and unselected branches differ only in text color. Both paint
        // bg_second_category, so the background never shows selection.
        if (bean.isSelect()) {
            holder.setTextColor2(R.id.tvCategoryName, context.getResources().getColor(R.color.txt_title));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_second_category));
        } else {
            holder.setTextColor2(R.id.tvCategoryName, context.getResources().getColor(R.color.txt_txt_black));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_second_category));
        }
    }
}
