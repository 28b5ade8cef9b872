package com.zalvator.gtaskillc.adapter;

import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.baselibrary.base.OnItemClickListener;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.CourseBean;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.util.LogUtils;
import com.zalvator.gtaskillc.util.UiUtils;

import java.util.List;

/**
 * 课程列表适配器
 */
public class CourseAdapter extends BaseRvAdapter<CourseBean.ContentBean> {

    private OnItemClickListener onItemClickListener;

    /**
     * Only affects paid courses: true shows the formatted discounted price, false shows the fixed
     * 付费 label.
     */
    private boolean showPrice;


    public CourseAdapter() {
        super(R.layout.item_course);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Does not refresh the list; rows already on screen keep their price text until they are bound
     * again.
     */
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    @Override
    protected void convert(List<CourseBean.ContentBean> list, BaseViewHolder holder, final int position) {
        // A null entry returns before any view is touched, so a recycled row keeps whatever it
        // last showed.
        final CourseBean.ContentBean bean = list.get(position);
        if (bean == null) {
            return;
        }

        String courseDesc;
        String courseNameStr = bean.getCourseName();

        //课程讲义数量
        String str = context.getResources().getString(R.string.course_document_num_tip);
        // The format string takes the video count as its argument, and the result is attached to
        // the end of the course name.
        String documentTip = String.format(str, bean.getVideoCount());

        if (!TextUtils.isEmpty(courseNameStr)) {
            // Names longer than 7 characters are cut so that the kept prefix, an ellipsis and the
            // tip total 11 characters: for a 4-character tip, tempStr is 5 long and 6 characters
            // of the name are kept. This needs 11 − tempStr.length() to lie between 0 and the
            // name's length, or substring throws.
            if (courseNameStr.length() > 7) {
                String tempStr = "…" + documentTip;
                courseNameStr = courseNameStr.substring(0, 11 - tempStr.length()) + tempStr;
                courseDesc = courseNameStr;
            } else {
                courseNameStr = courseNameStr + documentTip;
                courseDesc = courseNameStr;
            }
        } else {
            // Without a name, only the document tip is shown.
            courseDesc = documentTip;
        }

        TextView textCourseNameView = (TextView) holder.getView(R.id.text_course_name);
        textCourseNameView.setText(courseDesc);
        TextPaint tp = textCourseNameView.getPaint();
        // Bold is drawn by the paint rather than by a bold typeface.
        tp.setFakeBoldText(true);

        //设置评分星星
        String courseScore = bean.getScore();
        setScoreStars(holder, courseScore);

        //课程时间
        String durationStr = "00:00:00";
        // A null or non-numeric duration makes parseLong throw; the exception is caught and the
        // 00:00:00 default is kept.
        try {
            long duration = Long.parseLong(bean.getVideoTotalDuration());
            durationStr = UiUtils.formatDuration(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText2(R.id.text_course_time, durationStr);

        //课程价格
        int saleType = bean.getSaleType();
        TextView priceTextView = (TextView) holder.getView(R.id.text_course_price);

        // Sale type 0 shows 免费, and type 2 shows 限时免费 only while getIsValid() is 1. Every other
        // case, including type 2 with another validity value, gets the brand_light colour and
        // either the price or 付费.
        if (saleType == 0) {
            priceTextView.setTextColor(context.getResources().getColor(R.color.featured));
            priceTextView.setText("免费");
        } else if (saleType == 2 && bean.getIsValid() == 1) {
            priceTextView.setTextColor(context.getResources().getColor(R.color.featured));
            priceTextView.setText("限时免费");
        } else {
            priceTextView.setTextColor(context.getResources().getColor(R.color.brand_light));
            if (showPrice) {
                priceTextView.setText(UiUtils.formatPrice(bean.getDiscountsPrice()));
            } else {
                priceTextView.setText("付费");
            }
        }

        //课程点击数
        String courseDegree = bean.getClickCount();
        // A null or empty click count shows as 0.
        holder.setText2(R.id.text_course_degree, TextUtils.isEmpty(courseDegree)? "0" : courseDegree);

        //课程版权人
        StringBuilder copyPersonStrs = new StringBuilder();
        if (bean.getCopyrightPersons() != null && bean.getCopyrightPersons().size() > 0) {
            for (int i = 0; i < bean.getCopyrightPersons().size(); i++) {
                copyPersonStrs.append(bean.getCopyrightPersons().get(i));
                if (i < bean.getCopyrightPersons().size() - 1) {
                    copyPersonStrs.append("、");
                }
            }
        }

        StringBuilder copyOrgStrs = new StringBuilder();
        if (bean.getCopyrightOrganizations() != null && bean.getCopyrightOrganizations().size() > 0) {
            for (int i = 0; i < bean.getCopyrightOrganizations().size(); i++) {
                // Each organization entry is cast to String before it is appended, so every
                // element must be a String.
                copyOrgStrs.append((String) bean.getCopyrightOrganizations().get(i));
                if (i < bean.getCopyrightOrganizations().size() - 1) {
                    copyOrgStrs.append("、");
                }
            }
        }

        String copyrightInfo = "";
        // With both parts present the line reads persons | organizations; otherwise whichever part
        // is non-empty is used alone, and with neither the publisher text is set to an empty
        // string.
        if (!TextUtils.isEmpty(copyPersonStrs.toString()) && !TextUtils.isEmpty(copyOrgStrs.toString())) {
            copyrightInfo = copyPersonStrs.toString() + " | " + copyOrgStrs.toString();
        } else if (!TextUtils.isEmpty(copyPersonStrs.toString())) {
            copyrightInfo = copyPersonStrs.toString();
        } else if (!TextUtils.isEmpty(copyOrgStrs.toString())) {
            copyrightInfo = copyOrgStrs.toString();
        }

        LogUtils.log("copyrightInfo = " + copyrightInfo);
        holder.setText2(R.id.text_course_publisher, copyrightInfo);

        //课程封面
        if (TextUtils.isEmpty(bean.getCourseCoverUrl())) {
            holder.setImageResource2(R.id.image_course_cover, R.drawable.img_course_default_cover);
        } else {
            ImageRequest request = ImageManager.getInstance().load("https://www.course-files.example/resource/file/" + bean.getCourseCoverUrl());
            request.placeholder(R.drawable.img_course_default_cover);
            request.error(R.drawable.img_course_default_cover);
            request.into(holder.getView(R.id.image_course_cover));
        }

        // Reports the position captured when the row was bound, and does nothing until a listener
        // has been set.
        holder.getView(R.id.view_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    /**
     * Sets the score text, then resets all five images to bg_score_12 before filling, so a
     * recycled row never keeps stars from an earlier course. Stars fill in half steps: for 3.2,
     * images 1–3 get bg_score_10, image 4 gets bg_score_11 and image 5 stays bg_score_12. Scores
     * at or below 0, above 5, empty or unparsable leave all five at bg_score_12.
     */
    private void setScoreStars(BaseViewHolder holder, String starCount) {
        holder.setText2(R.id.text_score, starCount);
        holder.setImageResource2(R.id.image_score1, R.drawable.bg_score_12);
        holder.setImageResource2(R.id.image_score2, R.drawable.bg_score_12);
        holder.setImageResource2(R.id.image_score3, R.drawable.bg_score_12);
        holder.setImageResource2(R.id.image_score4, R.drawable.bg_score_12);
        holder.setImageResource2(R.id.image_score5, R.drawable.bg_score_12);

        if (TextUtils.isEmpty(starCount)) {
            return;
        }

        try {
            double star_count = Double.parseDouble(starCount);
            if (star_count > 0 && star_count <= 0.5) {
                holder.setImageResource2(R.id.image_score1, R.drawable.bg_score_11);
            } else if (star_count > 0.5 && star_count <= 1) {
                holder.setImageResource2(R.id.image_score1, R.drawable.bg_score_10);
            } else if (star_count > 1 && star_count <= 1.5) {
                holder.setImageResource2(R.id.image_score1, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score2, R.drawable.bg_score_11);
            } else if (star_count > 1.5 && star_count <= 2) {
                holder.setImageResource2(R.id.image_score1, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score2, R.drawable.bg_score_10);
            } else if (star_count > 2 && star_count <= 2.5) {
                holder.setImageResource2(R.id.image_score1, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score2, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score3, R.drawable.bg_score_11);
            } else if (star_count > 2.5 && star_count <= 3) {
                holder.setImageResource2(R.id.image_score1, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score2, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score3, R.drawable.bg_score_10);
            } else if (star_count > 3 && star_count <= 3.5) {
                holder.setImageResource2(R.id.image_score1, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score2, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score3, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score4, R.drawable.bg_score_11);
            } else if (star_count > 3.5 && star_count <= 4) {
                holder.setImageResource2(R.id.image_score1, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score2, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score3, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score4, R.drawable.bg_score_10);
            } else if (star_count > 4 && star_count <= 4.5) {
                holder.setImageResource2(R.id.image_score1, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score2, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score3, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score4, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score5, R.drawable.bg_score_11);
            } else if (star_count > 4.5 && star_count <= 5) {
                holder.setImageResource2(R.id.image_score1, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score2, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score3, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score4, R.drawable.bg_score_10);
                holder.setImageResource2(R.id.image_score5, R.drawable.bg_score_10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
