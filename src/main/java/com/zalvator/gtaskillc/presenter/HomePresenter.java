/*
 * Loads each section of the home screen (banners, my courses, recommendations, goods, course lists
 * and news) through the HomeApi model, using a local cache. For a cached section, the key is a
 * prefix plus the tenant and site ids. Any JSON stored under it in PrefsHelper is parsed with Gson
 * and shown on the HomeView before the request goes out. A successful response is then shown and
 * written back under the same key. The view can therefore get two show calls per load, the cached
 * data first and the network data second. A cached string that fails to parse is only printed and
 * never stops the request. Site info is the one section fetched without any caching.
 */
package com.zalvator.gtaskillc.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.baselibrary.util.PrefsHelper;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.CourseBean;
import com.zalvator.gtaskillc.bean.CourseRequestBean;
import com.zalvator.gtaskillc.bean.GzjgSiteInfoBean;
import com.zalvator.gtaskillc.bean.HomeBannerBean;
import com.zalvator.gtaskillc.bean.HomeGoodBean;
import com.zalvator.gtaskillc.bean.HomeMyCourseBean;
import com.zalvator.gtaskillc.bean.HomeRecommendBean;
import com.zalvator.gtaskillc.bean.NewsListBean;
import com.zalvator.gtaskillc.bean.NewsRequestBean;
import com.zalvator.gtaskillc.contract.HomeView;
import com.zalvator.gtaskillc.contract.RouteModel;
import com.zalvator.gtaskillc.remote.HomeApi;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeView, HomeApi> implements RouteModel {

    @Override
    public void loadBanners(String tenantId, String siteId) {
        // The key ties the cache to one tenant and site; for example tenant "t1" and site "s2"
        // give pref_key_banner_t1_s2. siteId only scopes the key, since the request below sends
        // just tenantId.
        String key = "pref_key_banner_" + tenantId + "_" + siteId;
        String json = PrefsHelper.getInstance().getString(key);
        // TextUtils.isEmpty treats null and "" the same, so a missing entry skips the cached
        // display entirely.
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, so Gson builds HomeBannerBean
                // objects rather than untyped maps.
                List<HomeBannerBean> beans = gson.fromJson(json, new TypeToken<List<HomeBannerBean>>() {}.getType());
                getView().showBanners(beans);
            } catch (Exception e) {
                // A corrupt cached value is only printed, and the network request below still
                // runs.
                e.printStackTrace();
            }
        }
        Subscription subscribe = getModel().getHomeBanners(tenantId)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<List<HomeBannerBean>>() {
                    @Override
                    public void onSuccess(List<HomeBannerBean> value) {
                        super.onSuccess(value);
                        getView().showBanners(value);
                        // Only a non-empty list is stored. An empty or null response leaves the
                        // earlier cached banners in place for the next load, even though the view
                        // was just shown the empty value.
                        if (value != null && value.size() > 0) {
                            Gson gson = new Gson();
                            String json = gson.toJson(value);
                            PrefsHelper.getInstance().putString(key, json);
                        }
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onBannerFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void loadMyCourses(String tenantId, String siteId) {
        String key = "pref_key_my_course_" + tenantId + "_" + siteId;
        String json = PrefsHelper.getInstance().getString(key);
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                List<HomeMyCourseBean> beans = gson.fromJson(json, new TypeToken<List<HomeMyCourseBean>>() {}.getType());
                getView().showMyCourses(beans);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The request takes no tenant or site at all. Those two values only separate the cache
        // entries.
        Subscription subscribe = getModel().getMyCourses()
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<List<HomeMyCourseBean>>() {
                    @Override
                    public void onSuccess(List<HomeMyCourseBean> value) {
                        super.onSuccess(value);
                        getView().showMyCourses(value);
                        // Unlike the banners, an empty list is still cached here and overwrites
                        // older entries; only null is skipped.
                        if (value != null) {
                            Gson gson = new Gson();
                            String json = gson.toJson(value);
                            PrefsHelper.getInstance().putString(key, json);
                        }
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onMyCourseFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void loadRecommend(String tenantId, String siteId) {
        String key = "pref_key_recommend_" + tenantId + "_" + siteId;
        String json = PrefsHelper.getInstance().getString(key);
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                // A single object is stored here rather than a list, so the plain class is enough
                // for Gson and no TypeToken is needed.
                HomeRecommendBean data = gson.fromJson(json, HomeRecommendBean.class);
                getView().showRecommend(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Subscription subscribe = getModel().getHomeRecommend()
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<HomeRecommendBean>() {
                    @Override
                    public void onSuccess(HomeRecommendBean value) {
                        super.onSuccess(value);
                        getView().showRecommend(value);
                        // A null response is shown but never cached, so the earlier cached
                        // recommendation survives it.
                        if (value != null) {
                            Gson gson = new Gson();
                            String data = gson.toJson(value);
                            PrefsHelper.getInstance().putString(key, data);
                        }
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onRecommendFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void loadSiteInfo(String tenantId, String siteId) {
        // No cache is read or written for site info. The view gets the network result only.
        Subscription subscribe = getModel().getSiteInfo(tenantId, siteId)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<GzjgSiteInfoBean>() {
                    @Override
                    public void onSuccess(GzjgSiteInfoBean value) {
                        super.onSuccess(value);
                        getView().showSiteInfo(value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onSiteFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void loadGoods(final int type, int subCode, String tenantId, String siteId) {
        // key stays null unless type is 1. It is only read when the type check below passes, so a
        // null key is never handed to PrefsHelper.
        String key = null;
        // Only type 1 uses the cache, under a key that ignores subCode. Other types always go
        // straight to the network.
        if (type == 1) {
            key = "pref_key_good_" + tenantId + "_" + siteId;
            String json = PrefsHelper.getInstance().getString(key);
            if (!TextUtils.isEmpty(json)) {
                try {
                    Gson gson = new Gson();
                    HomeGoodBean data = gson.fromJson(json, HomeGoodBean.class);
                    getView().showGoods(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The anonymous callback can only capture effectively final locals, and key is reassigned
        // above, so it needs this final copy.
        final String finalKey = key;
        Subscription subscribe = getModel().getHomeGoods(type, subCode)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<HomeGoodBean>() {
                    @Override
                    public void onSuccess(HomeGoodBean value) {
                        super.onSuccess(value);
                        getView().showGoods(value);
                        // The type check keeps finalKey non-null whenever putString is reached.
                        if (type == 1 && value != null) {
                            Gson gson = new Gson();
                            String json = gson.toJson(value);
                            PrefsHelper.getInstance().putString(finalKey, json);
                        }
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onGoodFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void loadCourse(CourseRequestBean request, String kind, String siteId, final int mode) {
        // The key combines kind, the request's tenant id and siteId; for example kind "hot",
        // tenant "t1" and site "s2" give pref_key_course_hot_t1_s2.
        String key = "pref_key_course_" + kind + "_" + request.getTenantId() + "_" + siteId;
        String json = PrefsHelper.getInstance().getString(key);
        // Only mode 0 reads or writes the cache. Any other mode shows network results only and
        // always reports failures.
        if (!TextUtils.isEmpty(json) && mode == 0) {
            try {
                Gson gson = new Gson();
                CourseBean data = gson.fromJson(json, CourseBean.class);
                getView().showHomeCourses(data.getContent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final String finalKey = key;
        Subscription subscribe = getModel().getCourseDetail(request)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<CourseBean>() {
                    @Override
                    public void onSuccess(CourseBean value) {
                        super.onSuccess(value);
                        getView().showHomeCourses(value.getContent());
                        // The whole CourseBean is stored, matching the CourseBean read above,
                        // where getContent() is taken again before showing.
                        if (mode == 0 && value.getContent() != null) {
                            Gson gson = new Gson();
                            String json = gson.toJson(value);
                            PrefsHelper.getInstance().putString(finalKey, json);
                        }
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        // json is the string read before the request was sent. So in mode 0, if
                        // any cached string existed when loading started, the error is not passed
                        // to the view.
                        if (!TextUtils.isEmpty(json) && mode == 0) {
                            // cached courses are already shown
                            return;
                        }
                        getView().onHomeFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void loadNews(final String tenantId, final String siteId, NewsRequestBean request) {
        // Unlike the other keys, this one is rebuilt inside the success callback from the captured
        // tenantId and siteId rather than reused.
        String key = "pref_key_news_" + tenantId + "_" + siteId;
        String json = PrefsHelper.getInstance().getString(key);
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                List<NewsListBean.NewsBean> beans = gson.fromJson(json, new TypeToken<List<NewsListBean.NewsBean>>() {}.getType());
                getView().showNews(beans);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The paging and filter parameters travel only in request. tenantId and siteId scope the
        // cache and nothing else.
        Subscription subscribe = getModel().getNews(request)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<NewsListBean>() {
                    @Override
                    public void onSuccess(NewsListBean value) {
                        super.onSuccess(value);
                        // A null response or null record list turns into an empty list, so
                        // showNews always receives a non-null list.
                        final List<NewsListBean.NewsBean> beans = new ArrayList<>();
                        if (value != null && value.getRecords() != null) {
                            beans.addAll(value.getRecords());
                        }
                        getView().showNews(beans);
                        // Only the flattened records are cached, not the whole NewsListBean, which
                        // matches the List<NewsBean> type read back above. A non-null response
                        // with no records stores an empty list.
                        if (value != null) {
                            Gson gson = new Gson();
                            String json = gson.toJson(beans);
                            String key = "pref_key_news_" + tenantId + "_" + siteId;
                            PrefsHelper.getInstance().putString(key, json);
                        }
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onNewsFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }
}
