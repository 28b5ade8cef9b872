/*
 * Binds third-level course categories to rows showing their name, and uses each bean's isSelect
 * flag to pick the text colour: white when selected, text_primary otherwise.
 */
package com.zalvator.gtaskillc.adapter;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.CourseCategoryBean;

import java.util.List;

/**
 * 课程分类三级适配器
 */
public class CourseCategoryThirdAdapter extends BaseRvAdapter<CourseCategoryBean.SecondBean.ThirdBean> {

    public CourseCategoryThirdAdapter(List<CourseCategoryBean.SecondBean.ThirdBean> list) {
        super(list, R.layout.item_course_category);
    }

    @Override
    protected void convert(List<CourseCategoryBean.SecondBean.ThirdBean> list, BaseViewHolder holder, int position) {
        CourseCategoryBean.SecondBean.ThirdBean bean = list.get(position);

        holder.setText2(R.id.text_course_category_name, bean.getMajorClassName());

        // The background is brand_weak in both branches, so selected and unselected rows differ
        // only in text colour; selection is read from the beans and needs an adapter refresh to
        // show a change.
        if (bean.isSelect()) {
            holder.setTextColor2(R.id.text_course_category_name, context.getResources().getColor(R.color.white));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.brand_weak));
        } else {
            holder.setTextColor2(R.id.text_course_category_name, context.getResources().getColor(R.color.text_primary));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.brand_weak));
        }
    }
}
