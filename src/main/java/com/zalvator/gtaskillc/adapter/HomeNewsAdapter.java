/*
 * Binds news items into the home news row layout. convert shows the title, type and update time,
 * each as an empty string when missing, and hides the left line on the last row.
 */
package com.zalvator.gtaskillc.adapter;

import android.text.TextUtils;
import android.view.View;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.NewsListBean;

import java.util.List;

public class HomeNewsAdapter extends BaseRvAdapter<NewsListBean.NewsBean> {

    public HomeNewsAdapter() {
        super(R.layout.item_rv_home_news);
    }

    @Override
    protected void convert(List<NewsListBean.NewsBean> list, BaseViewHolder holder, final int position) {
        // Null or empty fields are shown as empty text so that reused rows do not keep old values.
        NewsListBean.NewsBean bean = list.get(position);

        String title = bean.getTitle();
        holder.setText2(R.id.tvNewsTitle, TextUtils.isEmpty(title) ? "" : title);

        String newsType = bean.getDictionaryValue();
        holder.setText2(R.id.tvNewsType, TextUtils.isEmpty(newsType) ? "" : newsType);

        String newsTime = bean.getUpdatedTime();
        holder.setText2(R.id.tvNewsTime, TextUtils.isEmpty(newsTime) ? "" : newsTime);

        // The left line is hidden only on the last row in the list and shown on all others, so
        // reused rows always get it set.
        holder.getView(R.id.view_left_line).setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
