/*
 * Binds each news record to one row of the item layout. The image is loaded from a fixed
 * file-server prefix plus the record's image name, or shows the loading icon when there is no
 * name. The title, type and time fields show an empty string in place of a missing value, and the
 * divider is hidden only on the last row.
 */
package com.zalvator.gtaskillc.news.adapter;

import android.text.TextUtils;
import android.view.View;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.NewsListBean;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;

import java.util.List;

public class NewsListAdapter extends BaseRvAdapter<NewsListBean.NewsBean> {

    public NewsListAdapter() {
        super(R.layout.item_news_list_item);
    }

    @Override
    protected void convert(List<NewsListBean.NewsBean> dataList, BaseViewHolder helper, int position) {
        NewsListBean.NewsBean bean = dataList.get(position);
        String imgUrl = bean.getImageUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            helper.setImageResource2(R.id.iv_news_image, R.drawable.loading_icon);
        } else {
            // The placeholder and error drawables are set before into(), so they apply to this
            // load; a bad name falls back to the same loading icon.
            ImageRequest request = ImageManager.getInstance().load("https://files.learning.example/onlinelearn/file/" + imgUrl);
            request.placeholder(R.drawable.loading_icon);
            request.error(R.drawable.loading_icon);
            request.into(helper.getView(R.id.iv_news_image));
        }
        String title = bean.getTitle();
        helper.setText2(R.id.tv_title, TextUtils.isEmpty(title) ? "" : title);
        String dictValue = bean.getDictionaryValue();
        helper.setText2(R.id.tv_type, TextUtils.isEmpty(dictValue) ? "" : dictValue);
        String updateTime = bean.getUpdatedTime();
        helper.setText2(R.id.tv_time, TextUtils.isEmpty(updateTime) ? "" : updateTime);
        // With five records, position 4 equals size - 1, so only that row's pls_line is GONE and
        // rows 0 to 3 keep it VISIBLE.
        helper.getView(R.id.pls_line).setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
