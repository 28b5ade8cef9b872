package com.zalvator.gtaskillc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.baselibrary.base.OnItemClickListener;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.FindCourseBean;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.util.UiUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 发现课程adapter
 */
public class FindCourseAdapter extends BaseRvAdapter<FindCourseBean.ContentBean> {

    /**
     * Passes only the row layout to the base adapter; no list is given here, unlike the category
     * adapters.
     */
    public FindCourseAdapter() {
        super(R.layout.item_rv_hot_course);
    }

    /**
     * May stay null; the click handler reads it when the click happens, so it can be set after
     * rows are bound.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Each view is set in every call, so a recycled holder never shows values from a previous
     * entry; the one exception is a null entry, which returns before anything is set.
     */
    @Override
    protected void convert(List<FindCourseBean.ContentBean> list, BaseViewHolder holder, final int position) {
        FindCourseBean.ContentBean bean = list.get(position);
        if (bean == null) {
            return;
        }

        String resourceName = bean.getResourceName();
        // Gets the course-count suffix by formatting the total_course_num string with the resource
        // count, whether or not a name is present.
        String title = String.format(context.getResources().getString(R.string.total_course_num), bean.getResourceCount());
        if (!TextUtils.isEmpty(resourceName)) {
            // For names longer than 7 characters, keeps the first 11 minus countTitle.length()
            // characters so the whole title is 11 characters long. For example, a 5-character
            // countTitle keeps the first 6 characters of the name.
            if (resourceName.length() > 7) {
                String countTitle = "…" + title;
                title = resourceName.substring(0, 11 - countTitle.length()) + countTitle;
            } else {
                // A name of 7 characters or fewer is shown in full, with the count suffix appended
                // directly.
                title = resourceName + title;
            }
        }
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setText(title);
        tvTitle.getPaint().setFakeBoldText(true); // 加粗

        bindScoreStars(holder, bean.getEvaluateScore());

        String duration;
        // Any failure here, including a null or non-numeric length, shows "00:00:00" instead of
        // breaking the bind.
        try {
            duration = UiUtils.formatDuration(Long.parseLong(bean.getSumOfDVideoLength()));
        } catch (Exception e) {
            e.printStackTrace();
            duration = "00:00:00";
        }
        holder.setText2(R.id.tvCourseTime, duration);

        String saleType = bean.getRightResourceCosts();
        TextView tvSaleType = holder.getView(R.id.tvSaleType);
        // Only the cost code "10" is treated as paid, and a null code falls through to the free
        // branch. The price is divided by 100 and printed with two decimals, so "1999" becomes
        // "￥19.99".
        if ("10".equals(saleType)) {
            tvSaleType.setTextColor(context.getResources().getColor(R.color.txt_Dynamic_Mark));
            tvSaleType.setText("￥" + new DecimalFormat("0.00").format(Float.valueOf(bean.getRightResourcePricing()) / 100));
        } else {
            tvSaleType.setTextColor(context.getResources().getColor(R.color.txt_course_price));
            tvSaleType.setText("免费");
        }

        String viewCount = bean.getViewCount();
        // A null or empty view count is shown as "0".
        holder.setText2(R.id.tv_click_count, TextUtils.isEmpty(viewCount) ? "0" : viewCount);

        StringBuilder copyrightPersonsSb = new StringBuilder();
        String copyPersonStr = bean.getRightCopyrightPersonal();
        String copyOrgStr = bean.getRightCopyrightGroup();
        // Both values present are joined as "person | group". Only one present shows it alone, and
        // neither leaves the text empty.
        if (!TextUtils.isEmpty(copyPersonStr) && !TextUtils.isEmpty(copyOrgStr)) {
            copyrightPersonsSb.append(copyPersonStr);
            copyrightPersonsSb.append(" | ");
            copyrightPersonsSb.append(copyOrgStr);
        } else if (!TextUtils.isEmpty(copyPersonStr)) {
            copyrightPersonsSb.append(copyPersonStr);
        } else if (!TextUtils.isEmpty(copyOrgStr)) {
            copyrightPersonsSb.append(copyOrgStr);
        }
        holder.setText2(R.id.tvCopyrightUser, copyrightPersonsSb.toString());

        // With no cover path, the default cover is set directly, so no request is made.
        if (TextUtils.isEmpty(bean.getCoverPhoto())) {
            holder.setImageResource2(R.id.ivCoverImg, R.mipmap.bg_empty_cover);
        } else {
            // The cover path is appended to a fixed image host. The default cover is shown while
            // loading and again if the load fails.
            ImageRequest imageRequest = ImageManager.getInstance().load("http://image.media-host.example" + bean.getCoverPhoto());
            imageRequest.placeholder(R.mipmap.bg_empty_cover);
            imageRequest.error(R.mipmap.bg_empty_cover);
            imageRequest.into(holder.getView(R.id.ivCoverImg));
        }

        View itemView = holder.getView(R.id.rl_course_list_item);
        // The listener is given the adapter position captured when this row was bound.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Writes the raw score text, then lights stars in half-point steps. A score in (n-0.5, n]
     * fills n stars, and a score in (n, n+0.5] fills n stars plus a half star. For example, 3.2
     * gives three full stars and a half fourth star.
     */
    private void bindScoreStars(BaseViewHolder holder, String scoreStr) {
        holder.setText2(R.id.tvScore, scoreStr);

        // All five stars are reset first, because holders are reused and earlier stars would
        // otherwise stay lit.
        holder.setImageResource2(R.id.ivStar1, R.mipmap.icon_star_unselect);
        holder.setImageResource2(R.id.ivStar2, R.mipmap.icon_star_unselect);
        holder.setImageResource2(R.id.ivStar3, R.mipmap.icon_star_unselect);
        holder.setImageResource2(R.id.ivStar4, R.mipmap.icon_star_unselect);
        holder.setImageResource2(R.id.ivStar5, R.mipmap.icon_star_unselect);

        // An empty score leaves all five stars unselected.
        if (TextUtils.isEmpty(scoreStr)) {
            return;
        }

        try {
            double score = Double.parseDouble(scoreStr);

            // A score of 0 or below, or above 5, matches no band, so every star stays unselected.
            if (0 < score && score <= 0.5) {
                holder.setImageResource2(R.id.ivStar1, R.mipmap.icon_star_half_select);
            } else if (0.5 < score && score <= 1) {
                holder.setImageResource2(R.id.ivStar1, R.mipmap.icon_star_select);
            } else if (1 < score && score <= 1.5) {
                holder.setImageResource2(R.id.ivStar1, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar2, R.mipmap.icon_star_half_select);
            } else if (1.5 < score && score <= 2) {
                holder.setImageResource2(R.id.ivStar1, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar2, R.mipmap.icon_star_select);
            } else if (2 < score && score <= 2.5) {
                holder.setImageResource2(R.id.ivStar1, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar2, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar3, R.mipmap.icon_star_half_select);
            } else if (2.5 < score && score <= 3) {
                holder.setImageResource2(R.id.ivStar1, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar2, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar3, R.mipmap.icon_star_select);
            } else if (3 < score && score <= 3.5) {
                holder.setImageResource2(R.id.ivStar1, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar2, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar3, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar4, R.mipmap.icon_star_half_select);
            } else if (3.5 < score && score <= 4) {
                holder.setImageResource2(R.id.ivStar1, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar2, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar3, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar4, R.mipmap.icon_star_select);
            } else if (4 < score && score <= 4.5) {
                holder.setImageResource2(R.id.ivStar1, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar2, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar3, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar4, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar5, R.mipmap.icon_star_half_select);
            } else if (4.5 < score && score <= 5) {
                holder.setImageResource2(R.id.ivStar1, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar2, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar3, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar4, R.mipmap.icon_star_select);
                holder.setImageResource2(R.id.ivStar5, R.mipmap.icon_star_select);
            }
        } catch (Exception e) {
            // A score that does not parse still shows as text, while every star stays unselected.
            e.printStackTrace();
        }
    }
}
