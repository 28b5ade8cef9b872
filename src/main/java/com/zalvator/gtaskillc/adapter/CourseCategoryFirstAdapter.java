/*
 * Binds top-level course categories to rows showing the category name. Colours follow each bean's
 * isSelect flag: white text on selected_bg when selected, text_primary on course_category_first_bg
 * otherwise. Selection is held in the beans, so the caller must change the flags and refresh the
 * adapter for the colours to move.
 */
package com.zalvator.gtaskillc.adapter;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.CourseCategoryBean;

import java.util.List;

/**
 * 课程分类一级适配器
 */
public class CourseCategoryFirstAdapter extends BaseRvAdapter<CourseCategoryBean> {

    public CourseCategoryFirstAdapter(List<CourseCategoryBean> list) {
        super(list, R.layout.item_course_category);
    }

    @Override
    protected void convert(List<CourseCategoryBean> list, BaseViewHolder holder, int position) {
        CourseCategoryBean bean = list.get(position);

        holder.setText2(R.id.text_course_category_name, bean.getMajorClassName());

        // Both branches set the text and background colour, so a recycled row never keeps the
        // other state's colours.
        if (bean.isSelect()) {
            holder.setTextColor2(R.id.text_course_category_name, context.getResources().getColor(R.color.white));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.selected_bg));
        } else {
            holder.setTextColor2(R.id.text_course_category_name, context.getResources().getColor(R.color.text_primary));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.course_category_first_bg));
        }
    }
}
