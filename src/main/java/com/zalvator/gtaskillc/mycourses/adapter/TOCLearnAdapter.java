/*
 * Binds each course learning record to a reused list row in one of two layouts chosen by viewType:
 * 0 shows learning progress, and any other value shows score, authorship, price and learner count.
 * Both layouts share a date header. learnDateMap lets that header appear only on the row of the
 * first course recorded for each date. The map lives across binds until clearDateRecords empties
 * it. Cover images load through ImageManager, and tapping a row opens the course page in
 * TOCWebviewActivity with that row's course id.
 */
package com.zalvator.gtaskillc.mycourses.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.TOCLearnBean;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.util.DateUtils;
import com.zalvator.gtaskillc.util.PercentUtil;
import com.zalvator.gtaskillc.util.SettingsUtil;
import com.zalvator.gtaskillc.webview.TOCWebviewActivity;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TOCLearnAdapter extends BaseRvAdapter<TOCLearnBean.RecordsBean> {

    /**
     * Read on every bind; the int default of 0 selects the learning layout until setViewType sets
     * another value.
     */
    private int viewType;
    /**
     * Maps the first ten characters of a learning date to the course id whose row owns that date's
     * header; isSameCourseOnDate fills it as rows are bound.
     */
    private Map<String, String> learnDateMap;
    /**
     * Supplies drawables and colours, and is cast to Activity when a row is tapped, so the adapter
     * must be built with an Activity.
     */
    private Context context2;

    /**
     * Each new adapter initialises SettingsUtil with the given context and stores 0 under the
     * gzjg_flag key of the shared CacheStore.
     */
    public TOCLearnAdapter(Context context) {
        super(R.layout.item_tob_course);
        context2 = context;
        learnDateMap = new HashMap<>();
        SettingsUtil.init(context);
        CacheStore.getInstance().put("gzjg_flag", 0);
    }

    /**
     * Only later convert calls see the new value; rows already on screen keep their layout until
     * they are bound again.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Fills one row from data at position; each branch sets every view that depends on the record
     * because rows are reused for other positions.
     */
    @Override
    protected void convert(List<TOCLearnBean.RecordsBean> data, BaseViewHolder helper, final int position) {
        TOCLearnBean.RecordsBean content = data.get(position);
        // Showing one group and hiding the other on every bind keeps a reused row from showing
        // both layouts.
        if (viewType == 0) {
            helper.getView(R.id.ll_score_info).setVisibility(View.GONE);
            helper.getView(R.id.rl_learn_info).setVisibility(View.VISIBLE);
            RelativeLayout learningDate = (RelativeLayout) helper.getView(R.id.rl_tab);
            ImageView img_tab = (ImageView) helper.getView(R.id.img_tab);
            // The header text and the map key are the first ten characters of learningDate, so it
            // must be non-null and at least that long or substring throws.
            String finshLearningDate = content.getLearningDate().substring(0, 10);
            // The header appears only on the row of the course that first claimed this date key,
            // labelled 今天 (today), 昨天 (yesterday) or the ten-character date.
            if (isSameCourseOnDate(finshLearningDate, content.getCourseId() + "")) {
                try {
                    // DateUtils parses the full timestamp; on ParseException the header's
                    // visibility is left as it was.
                    boolean today = DateUtils.isToday(content.getLearningDate());
                    boolean yesterday = DateUtils.isYesterday(content.getLearningDate());
                    if (today) {
                        helper.setText2(R.id.tv_tab, "今天");
                        img_tab.setImageDrawable(context2.getResources().getDrawable(R.drawable.img_today));
                    } else if (yesterday) {
                        helper.setText2(R.id.tv_tab, "昨天");
                        img_tab.setImageDrawable(context2.getResources().getDrawable(R.drawable.img_familiar));
                    } else {
                        helper.setText2(R.id.tv_tab, finshLearningDate);
                        img_tab.setImageDrawable(context2.getResources().getDrawable(R.drawable.img_familiar));
                    }
                    learningDate.setVisibility(View.VISIBLE);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                learningDate.setVisibility(View.GONE);
            }


            // The stored cover path is appended to the image host, and the loading drawable also
            // serves as the error image.
            String coverPht = "http://image.coursehub.example" + content.getCourseCoverPhoto();
            ImageView ivCover = helper.getView(R.id.iv_cover);
            ImageRequest request = ImageManager.getInstance().load(coverPht);
            request.placeholder(R.drawable.image_loading_bg);
            request.error(R.drawable.image_loading_bg);
            request.into(ivCover);

            ProgressBar pb = helper.getView(R.id.pb_tob_learn_progress);
            // With nothing learned the bar is set to zero; otherwise it is learned over total
            // times 100, so 3 of 4 resources gives 75.0, which PercentUtil.toPercent turns into
            // the bar value.
            if (content.getLearnResourceTotal() == 0) {
                pb.setProgress(0);
            } else {
                double percent = content.getLearnResourceTotal() * 1.0 / content.getCourseVideoCount() * 100;
                int ppp = PercentUtil.toPercent(percent);
                pb.setProgress(ppp);
            }

            // Shows the same two counts as text, for example (3/4).
            helper.setText2(R.id.tv_learn_schedule, "(" + content.getLearnResourceTotal() + "/" + content.getCourseVideoCount() + ")");

            if (TextUtils.isEmpty(content.getCourseName())) {
                helper.setText2(R.id.tv_tob_course_name, "暂无课程名称");
            } else {
                helper.setText2(R.id.tv_tob_course_name, content.getCourseName());
            }

            // A missing latest resource id shows 待学习; with an id but no name, only the 上次学到 prefix
            // is shown.
            if (TextUtils.isEmpty(content.getLatestResourceId())) {
                helper.setText2(R.id.tv_tob_learn_to, "待学习");
            } else {
                if (TextUtils.isEmpty(content.getLatestResourceName())) {
                    helper.setText2(R.id.tv_tob_learn_to, "上次学到");
                } else {
                    helper.setText2(R.id.tv_tob_learn_to, "上次学到 " + content.getLatestResourceName());
                }
            }
        } else {
            // The score layout repeats the header and cover steps of the learning layout but
            // writes to its own view ids.
            helper.getView(R.id.ll_score_info).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_learn_info).setVisibility(View.GONE);
            RelativeLayout learningDate = (RelativeLayout) helper.getView(R.id.rl_tab);
            ImageView img_tab = (ImageView) helper.getView(R.id.img_tab);
            TextView tvIsFree = helper.getView(R.id.tv_tob_isfree);
            String finshLearningDate = content.getLearningDate().substring(0, 10);
            if (isSameCourseOnDate(finshLearningDate, content.getCourseId() + "")) {
                try {
                    boolean today = DateUtils.isToday(content.getLearningDate());
                    boolean yesterday = DateUtils.isYesterday(content.getLearningDate());
                    if (today) {
                        helper.setText2(R.id.tv_tab, "今天");
                        img_tab.setImageDrawable(context2.getResources().getDrawable(R.drawable.img_today));
                    } else if (yesterday) {
                        helper.setText2(R.id.tv_tab, "昨天");
                        img_tab.setImageDrawable(context2.getResources().getDrawable(R.drawable.img_familiar));
                    } else {
                        helper.setText2(R.id.tv_tab, finshLearningDate);
                        img_tab.setImageDrawable(context2.getResources().getDrawable(R.drawable.img_familiar));
                    }
                    learningDate.setVisibility(View.VISIBLE);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                learningDate.setVisibility(View.GONE);
            }

            String coverPht = "http://image.coursehub.example" + content.getCourseCoverPhoto();
            ImageView ivCover = helper.getView(R.id.iv_cover_score);
            ImageRequest request = ImageManager.getInstance().load(coverPht);
            request.placeholder(R.drawable.image_loading_bg);
            request.error(R.drawable.image_loading_bg);
            request.into(ivCover);
            if (TextUtils.isEmpty(content.getCourseName())) {
                helper.setText2(R.id.tv_tob_scorename, "暂无课程名称");
            } else {
                helper.setText2(R.id.tv_tob_scorename, content.getCourseName());
            }
            helper.setText2(R.id.tv_course_score_num, content.getCourseScore() + "分");

            // Joins the personal and group credits with a bar when both exist, and otherwise uses
            // whichever one exists.
            if (!TextUtils.isEmpty(content.getCourseCopyrightPersonal()) && !TextUtils.isEmpty(content.getCourseCopyrightGroup())) {
                helper.setText2(R.id.tv_course_autonym, content.getCourseCopyrightPersonal() + " | " + content.getCourseCopyrightGroup());
            } else if (!TextUtils.isEmpty(content.getCourseCopyrightPersonal())) {
                helper.setText2(R.id.tv_course_autonym, content.getCourseCopyrightPersonal());
            } else if (!TextUtils.isEmpty(content.getCourseCopyrightGroup())) {
                helper.setText2(R.id.tv_course_autonym, content.getCourseCopyrightGroup());
            } else {
                // Set explicitly so a reused row drops the previous record's credit.
                helper.setText2(R.id.tv_course_autonym, "");
            }

            // Only a flag of exactly 1 gives 免费; every other value, including 0, gives 付费 in the
            // other colour.
            if (content.getFreeFlag() == 1) {
                tvIsFree.setTextColor(context2.getResources().getColor(R.color.color_ff7033));
                tvIsFree.setText("免费");
            } else {
                tvIsFree.setTextColor(context2.getResources().getColor(R.color.color_6fc13d));
                tvIsFree.setText("付费");
            }
            // An empty count shows 0 learners rather than a bare suffix.
            if (TextUtils.isEmpty(content.getCourseLearnCount())) {
                helper.setText2(R.id.tv_learn_num, "0人在学");
            } else {
                helper.setText2(R.id.tv_learn_num, content.getCourseLearnCount() + "人在学");
            }
            // The score is passed as text, and setScoreStars parses it back to choose the star
            // images.
            setScoreStars(helper, content.getCourseScore() + "");
        }


        // A new listener is attached on each bind, so a reused row opens the course of the record
        // it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String TOC_COURSE_INFO_URL = "http://www.learnportal.example/app/#/courseInfoC?";
                String jump_url = TOC_COURSE_INFO_URL + "courseId=" + content.getCourseId();
                TOCWebviewActivity.openWebviewActivity((Activity) context2, jump_url, true, true);
            }
        });
    }

    /**
     * Returns true when courseId may show the header for date. The first caller for a date claims
     * it, and later calls return true only for that same id. Binding course 7 and then 9 on one
     * date gives true, then false; rebinding 7 after scrolling gives true again.
     */
    private boolean isSameCourseOnDate(String date, String courseId) {
        if (TextUtils.isEmpty(learnDateMap.get(date))) {
            learnDateMap.put(date, courseId);
            return true;
        } else {
            return learnDateMap.get(date).equals(courseId);
        }
    }

    /**
     * Call when the list is replaced; otherwise ids claimed by earlier data keep hiding the
     * headers of new rows on the same dates.
     */
    public void clearDateRecords() {
        learnDateMap.clear();
    }

    /**
     * The grey reset comes first because rows are reused, so a low score cannot keep a previous
     * row's yellow stars. Each half point lights one more half star, so 3.2 falls in the band
     * above 3 up to 3.5: three full stars and a half fourth.
     */
    private void setScoreStars(BaseViewHolder holder, String score) {

        holder.setText2(R.id.tv_course_score_num, score);
        holder.setImageResource2(R.id.img_star1, R.drawable.img_star_grey);
        holder.setImageResource2(R.id.img_star2, R.drawable.img_star_grey);
        holder.setImageResource2(R.id.img_star3, R.drawable.img_star_grey);
        holder.setImageResource2(R.id.img_star4, R.drawable.img_star_grey);
        holder.setImageResource2(R.id.img_star5, R.drawable.img_star_grey);

        // An empty score leaves all five stars grey.
        if (TextUtils.isEmpty(score))
            return;
        try {
            // Non-numeric text throws and is caught, while zero, negatives and scores above 5
            // match no band, so each of these leaves the stars grey.
            double scoreNum = Double.parseDouble(score);
            if (0 < scoreNum && scoreNum <= .5) {
                holder.setImageResource2(R.id.img_star1, R.drawable.img_star_yellow_half);
            } else if (.5 < scoreNum && scoreNum <= 1) {
                holder.setImageResource2(R.id.img_star1, R.drawable.img_star_yellow);
            } else if (1 < scoreNum && scoreNum <= 1.5) {
                holder.setImageResource2(R.id.img_star1, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star2, R.drawable.img_star_yellow_half);
            } else if (1.5 < scoreNum && scoreNum <= 2) {
                holder.setImageResource2(R.id.img_star1, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star2, R.drawable.img_star_yellow);
            } else if (2 < scoreNum && scoreNum <= 2.5) {
                holder.setImageResource2(R.id.img_star1, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star2, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star3, R.drawable.img_star_yellow_half);
            } else if (2.5 < scoreNum && scoreNum <= 3) {
                holder.setImageResource2(R.id.img_star1, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star2, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star3, R.drawable.img_star_yellow);
            } else if (3 < scoreNum && scoreNum <= 3.5) {
                holder.setImageResource2(R.id.img_star1, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star2, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star3, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star4, R.drawable.img_star_yellow_half);
            } else if (3.5 < scoreNum && scoreNum <= 4) {
                holder.setImageResource2(R.id.img_star1, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star2, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star3, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star4, R.drawable.img_star_yellow);
            } else if (4 < scoreNum && scoreNum <= 4.5) {
                holder.setImageResource2(R.id.img_star1, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star2, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star3, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star4, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star5, R.drawable.img_star_yellow_half);
            } else if (4.5 < scoreNum && scoreNum <= 5) {
                holder.setImageResource2(R.id.img_star1, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star2, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star3, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star4, R.drawable.img_star_yellow);
                holder.setImageResource2(R.id.img_star5, R.drawable.img_star_yellow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
