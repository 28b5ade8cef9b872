/*
 * Feeds home banner entries to the banner widget. onCreateHolder inflates one image view per page,
 * and onBindView fills it from the entry's banner path through ImageManager. A missing entry or
 * path falls back to the default cover image.
 */
package com.zalvator.gtaskillc.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.HomeBannerBean;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.widget.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<HomeBannerBean, ImageHolder> {

    public HomeBannerAdapter(List<HomeBannerBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(ImageHolder holder, HomeBannerBean data, int position, int size) {
        // A null entry or an empty path shows the default cover and skips the network load.
        if (data == null || TextUtils.isEmpty(data.getBannerPath())) {
            holder.imageView.setImageResource(R.mipmap.bg_empty_cover);
            return;
        }
        // 设置图片
        ImageRequest imageRequest = ImageManager.getInstance().load("https://www.course-portal.example/onlinelearn/file/" + data.getBannerPath());
        // The same default cover serves as placeholder while loading and as the image on failure.
        imageRequest.placeholder(R.mipmap.bg_empty_cover);
        imageRequest.error(R.mipmap.bg_empty_cover);
        imageRequest.into(holder.imageView);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast requires the banner layout's root view to be an ImageView.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.item_view_banner);
        return new ImageHolder(imageView);
    }
}
