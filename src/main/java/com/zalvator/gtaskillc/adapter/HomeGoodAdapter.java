package com.zalvator.gtaskillc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.baselibrary.base.OnItemClickListener;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.HomeGoodBean;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.util.UiUtils;

import java.util.List;

/**
 * 首页精品课程adapter
 */
public class HomeGoodAdapter extends BaseRvAdapter<HomeGoodBean.CourseListBean> {

    /**
     * Only the row layout is passed; the list reaches the base adapter some other way.
     */
    public HomeGoodAdapter() {
        super(R.layout.item_rv_hot_course);
    }

    /**
     * The click handler reads this when the click happens and does nothing while it is null.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 是否显示折扣价
     */
    private boolean showDiscountPrice;
    /**
     * Defaults to false. Setting it does not rebind rows itself, so only rows bound afterwards use
     * the new value.
     */
    public void setShowDiscountPrice(boolean showDiscountPrice) {
        this.showDiscountPrice = showDiscountPrice;
    }

    /**
     * Every view is set on each bind so that reused holders are fully overwritten; a null entry
     * returns before any view is touched.
     */
    @Override
    protected void convert(List<HomeGoodBean.CourseListBean> list, BaseViewHolder holder, final int position) {
        HomeGoodBean.CourseListBean bean = list.get(position);
        if (bean == null) {
            return;
        }

        String courseName = bean.getCourseName();
        // Formats the total_course_num string with the video count to get the suffix.
        String title = String.format(context.getResources().getString(R.string.total_course_num), bean.getVideoCount());
        if (!TextUtils.isEmpty(courseName)) {
            // Names over 7 characters keep their first 11 minus countTitle.length() characters, so
            // the title totals 11 characters. With a 4-character countTitle, 7 characters of the
            // name remain.
            if (courseName.length() > 7) {
                String countTitle = "…" + title;
                title = courseName.substring(0, 11 - countTitle.length()) + countTitle;
            } else {
                title = courseName + title;
            }
        }
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setText(title);
        tvTitle.getPaint().setFakeBoldText(true); // 加粗

        bindScoreStars(holder, bean.getScore());

        String duration;
        try {
            // A null or non-numeric duration, or any other failure, falls back to "00:00:00".
            duration = UiUtils.formatDuration(Long.parseLong(bean.getVideoTotalDuration()));
        } catch (Exception e) {
            e.printStackTrace();
            duration = "00:00:00";
        }
        holder.setText2(R.id.tvCourseTime, duration);

        int saleType = bean.getSaleType();
        TextView tvSaleType = holder.getView(R.id.tvSaleType);
        // Sale type 0 always shows free.
        if (saleType == 0) {
            tvSaleType.setTextColor(context.getResources().getColor(R.color.txt_course_price));
            tvSaleType.setText("免费");
        } else if (saleType == 2 && bean.getIsValid() == 1) {
            tvSaleType.setTextColor(context.getResources().getColor(R.color.txt_course_price));
            tvSaleType.setText("限时免费");
        } else {
            // All remaining cases use the paid color. The label is the formatted discount price
            // when showDiscountPrice is set, and the word "paid" otherwise.
            tvSaleType.setTextColor(context.getResources().getColor(R.color.txt_Dynamic_Mark));
            if (showDiscountPrice) {
                tvSaleType.setText(UiUtils.formatPrice(bean.getDiscountsPrice()));
            } else {
                tvSaleType.setText("付费");
            }
        }

        String clickCount = bean.getClickCount();
        // A null or empty click count is shown as "0".
        holder.setText2(R.id.tv_click_count, TextUtils.isEmpty(clickCount) ? "0" : clickCount);

        StringBuilder copyrightPersonsSb = new StringBuilder();
        StringBuilder copyrightOrgsSb = new StringBuilder();
        // Names in each list are joined with "、", with none after the last. A null or empty list
        // leaves its builder empty.
        if (bean.getCopyrightPersons() != null && bean.getCopyrightPersons().size() > 0) {
            for (int index = 0; index < bean.getCopyrightPersons().size(); index++) {
                copyrightPersonsSb.append(bean.getCopyrightPersons().get(index));
                if (index < bean.getCopyrightPersons().size() - 1) {
                    copyrightPersonsSb.append("、");
                }
            }
        }
        if (bean.getCopyrightOrganizations() != null && bean.getCopyrightOrganizations().size() > 0) {
            for (int index = 0; index < bean.getCopyrightOrganizations().size(); index++) {
                copyrightOrgsSb.append(bean.getCopyrightOrganizations().get(index));
                if (index < bean.getCopyrightOrganizations().size() - 1) {
                    copyrightOrgsSb.append("、");
                }
            }
        }
        String copyPersonStr = copyrightPersonsSb.toString();
        String copyOrgStr = copyrightOrgsSb.toString();
        // Persons ["A","B"] and organizations ["C"] give "A、B | C". With only organizations, the
        // persons builder is empty, so appending the organizations yields them alone. With
        // neither, the text is empty.
        if (!TextUtils.isEmpty(copyPersonStr) && !TextUtils.isEmpty(copyOrgStr)) {
            copyrightPersonsSb.append(" | ");
            copyrightPersonsSb.append(copyrightOrgsSb.toString());
        } else if (!TextUtils.isEmpty(copyPersonStr)) {
            // 只有版权人时保持原样
        } else if (!TextUtils.isEmpty(copyOrgStr)) {
            copyrightPersonsSb.append(copyrightOrgsSb.toString());
        }
        holder.setText2(R.id.tvCopyrightUser, copyrightPersonsSb.toString());

        // An empty cover path sets the default image with no request.
        if (TextUtils.isEmpty(bean.getCourseCoverUrl())) {
            holder.setImageResource2(R.id.ivCoverImg, R.mipmap.bg_empty_cover);
        } else {
            // The cover path is appended to the resource file URL. The default cover serves as
            // both placeholder and error image.
            ImageRequest imageRequest = ImageManager.getInstance().load("https://www.course-portal.example/resource/file/" + bean.getCourseCoverUrl());
            imageRequest.placeholder(R.mipmap.bg_empty_cover);
            imageRequest.error(R.mipmap.bg_empty_cover);
            imageRequest.into(holder.getView(R.id.ivCoverImg));
        }

        View itemView = holder.getView(R.id.rl_course_list_item);
        // The position passed to the listener is the one captured when this row was bound.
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
     * Shows the raw score text and then lights stars in half-point bands. A score in (n-0.5, n]
     * gives n full stars, and one in (n, n+0.5] adds a half star. For example, 4.3 gives four full
     * stars and a half fifth star.
     */
    private void bindScoreStars(BaseViewHolder holder, String scoreStr) {
        holder.setText2(R.id.tvScore, scoreStr);

        // Resetting all five stars first keeps a reused holder from keeping stars lit by its
        // previous entry.
        holder.setImageResource2(R.id.ivStar1, R.mipmap.icon_star_unselect);
        holder.setImageResource2(R.id.ivStar2, R.mipmap.icon_star_unselect);
        holder.setImageResource2(R.id.ivStar3, R.mipmap.icon_star_unselect);
        holder.setImageResource2(R.id.ivStar4, R.mipmap.icon_star_unselect);
        holder.setImageResource2(R.id.ivStar5, R.mipmap.icon_star_unselect);

        // Null or empty input leaves every star unselected.
        if (TextUtils.isEmpty(scoreStr)) {
            return;
        }

        try {
            double score = Double.parseDouble(scoreStr);

            // Scores of 0 or less, or above 5, match no band and leave all stars unselected.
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
            // An unparseable score keeps its text but leaves all stars unselected.
            e.printStackTrace();
        }
    }
}
