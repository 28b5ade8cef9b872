/*
 * Binds the user's enrolled courses into a horizontal list on the home page. Each row shows the
 * last lesson studied or a to-study label, the course name, a percentage progress bar with a
 * learned-out-of-total count, and the cover. The right margin is set on every bind so that only
 * the last row carries extra spacing.
 */
package com.zalvator.gtaskillc.adapter;

import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.HomeMyCourseBean;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.util.UiUtils;

import java.util.List;

/**
 * 首页我的课程adapter
 */
public class HomeMineCourseAdapter extends BaseRvAdapter<HomeMyCourseBean> {

    public HomeMineCourseAdapter() {
        super(R.layout.item_rv_home_mycourse);
    }

    @Override
    protected void convert(List<HomeMyCourseBean> list, BaseViewHolder holder, final int position) {
        HomeMyCourseBean bean = list.get(position);

        String timeText;
        // An empty last-lesson name shows the "to study" label; otherwise the name follows a "last
        // studied" prefix.
        String lastLearnCourse = bean.getLatestResourceName();
        if (TextUtils.isEmpty(lastLearnCourse)) {
            timeText = "待学习";
        } else {
            timeText = "上次学到:  " + lastLearnCourse;
        }
        holder.setText2(R.id.tv_latest_class_name, timeText);

        ProgressBar pbLearnProgress = holder.getView(R.id.pbLearnProgress);
        TextView tvTitle = holder.getView(R.id.tvCourseName);
        tvTitle.setText(bean.getCourseName());
        tvTitle.getPaint().setFakeBoldText(true); // 加粗
        // A video count of zero or less shows 0 progress and "0/0", which avoids dividing by zero
        // below.
        if (bean.getVideoCount() <= 0) {
            pbLearnProgress.setProgress(0);
            holder.setText2(R.id.tvCourseCount, String.format(context.getResources().getString(R.string.finish_course), 0, 0));
        } else {
            // Uses integer percent with truncation: 3 learned of 8 gives 300 / 8 = 37.
            pbLearnProgress.setProgress(bean.getLearnResourceTotal() * 100 / bean.getVideoCount());
            holder.setText2(R.id.tvCourseCount, String.format(context.getResources().getString(R.string.finish_course), bean.getLearnResourceTotal(), bean.getVideoCount()));
        }

        if (TextUtils.isEmpty(bean.getCourseCoverUrl())) {
            holder.setImageResource2(R.id.iv_preview_icon, R.mipmap.bg_empty_cover);
        } else {
            // The cover path is appended to the resource file URL. The default cover is used while
            // loading and on failure.
            ImageRequest imageRequest = ImageManager.getInstance().load("https://www.course-portal.example/resource/file/" + bean.getCourseCoverUrl());
            imageRequest.placeholder(R.mipmap.bg_empty_cover);
            imageRequest.error(R.mipmap.bg_empty_cover);
            imageRequest.into(holder.getView(R.id.iv_preview_icon));
        }

        // 最后一个item的右边距为20dp，其余为0
        if (position == list.size() - 1) {
            // The cast requires the item's layout params to be RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.rightMargin = UiUtils.dpToPx(20);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.rightMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

}
