/*
 * Binds each in-progress course record to a list row. The row shows the per-day date header chosen
 * through dateCourseMap, a cover image, a progress bar with a learned/total count, the course
 * name, and a status line naming the last resource studied. Tapping the row opens the course
 * details page in WebViewActivity. The map lasts across binds until clearDateCache, and the device
 * id and cached flag are fixed at construction.
 */
package com.zalvator.gtaskillc.mycourses.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.LearningBean;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.util.DateUtils;
import com.zalvator.gtaskillc.util.PercentUtil;
import com.zalvator.gtaskillc.util.SettingsUtil;
import com.zalvator.gtaskillc.webview.WebViewActivity;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearningAdapter extends BaseRvAdapter<LearningBean.ContentBean> {
    private Context context;
    /**
     * Day key to the course id whose row shows that day's header.
     */
    private Map<String,String> dateCourseMap;

    private String deviceId;
    private int  gzFlag;

    public LearningAdapter(Context context) {
        super(R.layout.item_learning);
        this.context = context;
        dateCourseMap = new HashMap<>();

        deviceId = SettingsUtil.getDeviceId(context);
        gzFlag = CacheStore.getInstance().getInt("gzjg_flag", 0);
    }

    // 每个日期只在记录的第一门课程上显示日期栏
    private boolean checkFirstLearnOfDay(String date, String courseId) {
        // The first course seen for a date claims it. After that only the same course id gets
        // true, so a rebound row of the owner keeps its header and other courses that day hide
        // theirs.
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
    protected void convert(List<LearningBean.ContentBean> data, BaseViewHolder helper, int position) {
        LearningBean.ContentBean contentBean = data.get(position);

        RelativeLayout rl_time = helper.getView(R.id.rl_time);
        ImageView iv_time = helper.getView(R.id.iv_time);
        // Needs at least ten characters in learningDate; the first ten form the day key and the
        // fallback label.
        String onlyDate = contentBean.getLearningDate().substring(0, 10);
        if (checkFirstLearnOfDay(onlyDate, contentBean.getCourseId()+"")) {
            try {
                boolean isToday = DateUtils.isToday(contentBean.getLearningDate());
                boolean isYesterday = DateUtils.isYesterday(contentBean.getLearningDate());
                if (isToday) {
                    helper.setText(R.id.tv_time, "今天");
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

        String resourceUrl = "https://www.learning-portal.example/resource/file/"+contentBean.getCourseCoverUrl();
        ImageView imageView = helper.getView(R.id.iv_course);
        ImageRequest request = ImageManager.getInstance().load(resourceUrl);
        request.placeholder(R.drawable.icon_default);
        request.error(R.drawable.icon_default);
        request.into(imageView);

        ProgressBar progress = helper.getView(R.id.progressbar);
        // With no resources learned the bar is set to 0 directly. Otherwise the percentage is
        // learned / videoCount × 100 in floating point, e.g. 3 of 12 gives 25.0, which
        // PercentUtil.roundToInt turns into the bar value.
        if(contentBean.getLearnResourceTotal() == 0) {
            progress.setProgress(0);
        } else {
            progress.setProgress(PercentUtil.roundToInt((contentBean.getLearnResourceTotal()*1.0/contentBean.getVideoCount())*100));
        }
        // The count shows the raw numbers, e.g. (3/12), independent of any rounding applied to the
        // bar.
        helper.setText(R.id.tv_schedule, "(" + contentBean.getLearnResourceTotal() + "/" + contentBean.getVideoCount() + ")");

        if (TextUtils.isEmpty(contentBean.getCourseName())) {
            helper.setText(R.id.tv_course_name, "暂无课程名称");
        } else {
            helper.setText(R.id.tv_course_name, contentBean.getCourseName());
        }

        // No latest resource id means the course has not been started. With an id, the
        // last-studied label is shown, followed by the resource name when one is present.
        if (TextUtils.isEmpty(contentBean.getLatestResourceId())) {
            helper.setText(R.id.tv_course_status, "待学习");
        } else {
            if (TextUtils.isEmpty(contentBean.getLatestResourceName())) {
                helper.setText(R.id.tv_course_status, "上次学到");
            } else {
                helper.setText(R.id.tv_course_status, "上次学到 " + contentBean.getLatestResourceName());
            }
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String courseId = contentBean.getCourseId()+"";
                // The details link carries the course id, device id and gzFlag. The cast requires
                // the adapter's context to be an Activity.
                String detailsUrl = "https://www.learning-portal.example/gjrs/app/#/courseInfo?courseId="+courseId+"&deviceId="+deviceId+"&gzFlag="+gzFlag;//获取课程详情
                WebViewActivity.openWebViewActivity((Activity) context, detailsUrl, true, true, String.valueOf(contentBean.getCourseId()));
            }
        });
    }
}
