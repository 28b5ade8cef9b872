/*
 * Binds each learned-course record to a list row. The row shows a date header on the first course
 * seen for each day, a cover image, the name, the score with a five-star rating, the author and
 * organisation, a free or paid label, and a learner count. Tapping the row opens the course
 * details page in WebViewActivity. dateCourseMap is shared by every bind and kept until
 * clearDateCache empties it, so entries from earlier data keep deciding which rows carry headers.
 * The device id and a cached flag are read once in the constructor and added to every details
 * link.
 */
package com.zalvator.gtaskillc.mycourses.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.HaveLearnedBean;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.util.DateUtils;
import com.zalvator.gtaskillc.util.SettingsUtil;
import com.zalvator.gtaskillc.webview.WebViewActivity;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaveLearnedAdapter extends BaseRvAdapter<HaveLearnedBean.ContentBean> {
    private Context context;
    /**
     * Maps a day key (the first ten characters of the learning date) to the course id whose row
     * owns that day's header.
     */
    private Map<String,String> dateCourseMap;

    private String deviceId;
    /**
     * Read from the CacheStore key gzjg_flag, 0 when absent, and fixed for the adapter's lifetime.
     */
    private int  gzFlag;

    public HaveLearnedAdapter(Context context) {
        super(R.layout.item_have_learned);
        this.context = context;
        dateCourseMap = new HashMap<>();

        deviceId = SettingsUtil.getDeviceId(context);
        gzFlag = CacheStore.getInstance().getInt("gzjg_flag", 0);
    }

    // 每个日期只在记录的第一门课程上显示日期栏
    private boolean checkFirstLearnOfDay(String date, String courseId) {
        // The first course seen for a date claims it and gets true. Later calls return true only
        // for that same course id, so a recycled row of the owning course still shows the header
        // while other courses that day get false. Example: binding course A, then B on the same
        // day, gives true then false; rebinding A gives true again.
        if (TextUtils.isEmpty(dateCourseMap.get(date))) {
            dateCourseMap.put(date, courseId);
            return true;
        }

        return dateCourseMap.get(date).equals(courseId);
    }

    public void clearDateCache() {
        dateCourseMap.clear();
    }

    @Override
    protected void convert(List<HaveLearnedBean.ContentBean> data, BaseViewHolder helper, int position) {
        HaveLearnedBean.ContentBean contentBean = data.get(position);

        RelativeLayout rl_time = helper.getView(R.id.rl_time);
        ImageView iv_time = helper.getView(R.id.iv_time);
        TextView tv_price = helper.getView(R.id.tv_price);
        // Assumes learningDate has at least ten characters. The leading ten are the day key and
        // also the text shown when the day is neither today nor yesterday.
        String onlyDate = contentBean.getLearningDate().substring(0, 10);
        if (checkFirstLearnOfDay(onlyDate, contentBean.getCourseId()+"")) {
            try {
                // Both checks parse the full date string. A ParseException skips the label, icon
                // and visibility, so rl_time keeps whatever state the recycled view had.
                boolean isToday = DateUtils.isToday(contentBean.getLearningDate());
                boolean isYesterday = DateUtils.isYesterday(contentBean.getLearningDate());
                if (isToday) {
                    helper.setText(R.id.tv_time, "今天");
                    // Today gets the gray timing icon; yesterday and older dates share the other
                    // clock icon.
                    iv_time.setImageDrawable(context.getResources().getDrawable(R.drawable.timing_gray));
                } else {
                    if (isYesterday) {
                        helper.setText(R.id.tv_time, "昨天");
                    } else {
                        helper.setText(R.id.tv_time, onlyDate);
                    }
                    iv_time.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_time));
                }
                rl_time.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            rl_time.setVisibility(View.GONE);
        }

        // The record's cover path is appended to a fixed resource base address. The default icon
        // shows while the image loads and stays there if loading fails.
        String resourceUrl = "https://www.learning-portal.example/resource/file/"+contentBean.getCourseCoverUrl();
        ImageView imageView = helper.getView(R.id.iv_cover);
        ImageRequest request = ImageManager.getInstance().load(resourceUrl);
        request.placeholder(R.drawable.icon_default);
        request.error(R.drawable.icon_default);
        request.into(imageView);

        if (TextUtils.isEmpty(contentBean.getCourseName())) {
            helper.setText(R.id.tv_name, "暂无课程名称");
        } else {
            helper.setText(R.id.tv_name, contentBean.getCourseName());
        }

        helper.setText(R.id.tv_score, contentBean.getScore() + "分");
        helper.setText(R.id.tv_from, contentBean.getCreateUserName() + " | " + contentBean.getCourseOrgName());
        // saleType 0 shows free in green; every other value is shown as paid in the theme colour.
        if(contentBean.getSaleType() == 0) {
            tv_price.setTextColor(context.getResources().getColor(R.color.green));
            tv_price.setText("免费");
        } else {
            tv_price.setTextColor(context.getResources().getColor(R.color.theme));
            tv_price.setText("付费");
        }

        // An empty or null watch count shows as 0 learners instead of the word null.
        if(TextUtils.isEmpty(contentBean.getWatchCount())) {
            helper.setText(R.id.tv_count, "0人在学");
        } else {
            helper.setText(R.id.tv_count, contentBean.getWatchCount() + "人在学");
        }
        bindScoreStars(helper, contentBean.getScore() + "");
        // The listener captures this row's contentBean, and each bind replaces the previous
        // listener on the recycled view, so a tap opens the course currently shown.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String courseId = contentBean.getCourseId()+"";
                // The details link carries the course id, the device id and gzFlag as query
                // parameters. The cast requires the adapter's context to be an Activity.
                String detailsUrl = "https://www.learning-portal.example/gjrs/app/#/courseInfo?courseId="+courseId+"&deviceId="+deviceId+"&gzFlag="+gzFlag;//获取课程详情
                WebViewActivity.openWebViewActivity((Activity) context, detailsUrl, true, true, String.valueOf(contentBean.getCourseId()));
            }
        });
    }

    private void bindScoreStars(BaseViewHolder helper, String score) {
        helper.setText(R.id.tv_score, score);

        // All five stars are reset to empty first; a recycled row would otherwise keep stars from
        // an earlier score.
        helper.setImageResource(R.id.iv_star_01, R.drawable.course_star_empty);
        helper.setImageResource(R.id.iv_star_02, R.drawable.course_star_empty);
        helper.setImageResource(R.id.iv_star_03, R.drawable.course_star_empty);
        helper.setImageResource(R.id.iv_star_04, R.drawable.course_star_empty);
        helper.setImageResource(R.id.iv_star_05, R.drawable.course_star_empty);
        try {
            if(TextUtils.isEmpty(score)){
                return;
            }
            // A non-numeric score throws NumberFormatException, caught below, which leaves every
            // star empty.
            double grade = Double.parseDouble(score);
            // Each band is half a star wide: the top half of a star's range earns a full star and
            // the lower half a half star. Example: 3.2 lies in (3, 3.5], giving three full stars
            // and a half fourth; 3.6 lies in (3.5, 4], giving four full. A score of 0 or less, or
            // above 5, matches no band and leaves all stars empty.
            if (0 < grade && grade <= 0.5){
                helper.setImageResource(R.id.iv_star_01, R.drawable.course_star_half);
            }
            else if (0.5 < grade && grade <= 1){
                helper.setImageResource(R.id.iv_star_01, R.drawable.course_star_full);
            }
            else if (1 < grade && grade <= 1.5){
                helper.setImageResource(R.id.iv_star_01, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_02, R.drawable.course_star_half);
            }
            else if (1.5 < grade && grade <= 2){
                helper.setImageResource(R.id.iv_star_01, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_02, R.drawable.course_star_full);
            }
            else if (2 < grade && grade <= 2.5){
                helper.setImageResource(R.id.iv_star_01, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_02, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_03, R.drawable.course_star_half);
            }
            else if (2.5 < grade && grade <= 3){
                helper.setImageResource(R.id.iv_star_01, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_02, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_03, R.drawable.course_star_full);
            }
            else if (3 < grade && grade <= 3.5){
                helper.setImageResource(R.id.iv_star_01, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_02, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_03, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_04, R.drawable.course_star_half);
            }
            else if (3.5 < grade && grade <= 4){
                helper.setImageResource(R.id.iv_star_01, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_02, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_03, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_04, R.drawable.course_star_full);
            }
            else if (4 < grade && grade <= 4.5){
                helper.setImageResource(R.id.iv_star_01, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_02, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_03, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_04, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_05, R.drawable.course_star_half);
            }
            else if (4.5 < grade && grade <= 5){
                helper.setImageResource(R.id.iv_star_01, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_02, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_03, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_04, R.drawable.course_star_full);
                helper.setImageResource(R.id.iv_star_05, R.drawable.course_star_full);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
