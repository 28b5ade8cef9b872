/*
 * Binds second-level course categories to rows showing their name. Colours follow the bean's
 * isSelect flag: white on brand_weak when selected, text_primary on selected_bg otherwise. The
 * flag lives in the beans, so changing the selection means updating them and refreshing the
 * adapter.
 */
package com.zalvator.gtaskillc.adapter;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.CourseCategoryBean;

import java.util.List;

/**
 * 课程分类二级适配器
 */
public class CourseCategorySecondAdapter extends BaseRvAdapter<CourseCategoryBean.SecondBean> {

    public CourseCategorySecondAdapter(List<CourseCategoryBean.SecondBean> list) {
        super(list, R.layout.item_course_category);
    }

    @Override
    protected void convert(List<CourseCategoryBean.SecondBean> list, BaseViewHolder holder, int position) {
        CourseCategoryBean.SecondBean bean = list.get(position);

        holder.setText2(R.id.text_course_category_name, bean.getMajorClassName());

        // Each branch sets both colours, so recycled rows are fully reset.
        if (bean.isSelect()) {
            holder.setTextColor2(R.id.text_course_category_name, context.getResources().getColor(R.color.white));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.brand_weak));
        } else {
            holder.setTextColor2(R.id.text_course_category_name, context.getResources().getColor(R.color.text_primary));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.selected_bg));
        }
    }
}
