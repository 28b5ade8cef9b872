package com.zalvator.gtaskillc.api;

import com.zalvator.gtaskillc.bean.LiveWatchStudentRequest;
import com.zalvator.gtaskillc.bean.LiveListBean;
import com.zalvator.gtaskillc.tic.bean.LiveRecordCountBean;
import com.zalvator.gtaskillc.tic.bean.LiveRecordListBean;
import com.zalvator.gtaskillc.tic.bean.LiveRecordStudentBean;
import com.zalvator.gtaskillc.tic.bean.LiveRecordTeacherBean;
import com.zalvator.gtaskillc.tic.bean.LiveWatchStudentBean;
import com.zalvator.gtaskillc.tic.bean.TicCheckUserBean;
import com.zalvator.gtaskillc.tic.bean.TicLiveCategoryBean;
import com.zalvator.gtaskillc.tic.bean.TicLiveCreateBean;
import com.zalvator.network.BaseResponse;

import java.util.List;

import rx.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Live-room endpoints, all under the gliveapi/ path. Both watch-record queries take a typed
 * LiveWatchStudentRequest body, which Retrofit's converter serialises. Every other call takes a
 * prebuilt RequestBody, so the caller sets its media type and content. Every result is wrapped in
 * BaseResponse. getLiveRecordStudents and getLiveRecordTeachers return plain lists rather than a page bean.
 */
public interface ApiService {

    /**
     * 直播间学员观看记录接口
     */
    @POST("gliveapi/liveWatchDetail/getPageList")
    Observable<BaseResponse<LiveWatchStudentBean>> getLiveWatchStudents(@Body LiveWatchStudentRequest requestBody);

    /**
     * 直播间分类接口
     */
    @POST("gliveapi/liveClass/pageListByParent")
    Observable<BaseResponse<TicLiveCategoryBean>> getLiveCategories(@Body RequestBody requestBody);

    /**
     * 直播间学员观看总记录接口
     */
    @POST("gliveapi/liveWatchDetail/getTotalPageList")
    Observable<BaseResponse<LiveWatchStudentBean>> getLiveWatchStudentsPage(@Body LiveWatchStudentRequest requestBody);

    /**
     * 获取直播课程状态
     */
    @POST("gliveapi/liveInformation/liveStatus")
    Observable<BaseResponse<String>> updateLiveStatus(@Body RequestBody body);

    /**
     * 获取直播统计报告
     */
    @POST("gliveapi/liveWatchDetail/getLiveStatisticsReport")
    Observable<BaseResponse<LiveRecordCountBean>> getLiveRecordCount(@Body RequestBody body);

    /**
     * 获取直播回顾列表
     */
    @POST("gliveapi/liveRecord/playbackRecordLive")
    Observable<BaseResponse<LiveRecordListBean>> getLiveRecordList(@Body RequestBody body);

    /**
     * 删除直播回顾
     */
    @POST("gliveapi/liveRecord/deleteRecordLive")
    Observable<BaseResponse<String>> deleteLiveRecord(@Body RequestBody body);

    /**
     * 更新直播回顾
     */
    @POST("gliveapi/liveRecord/updateRecordLive")
    Observable<BaseResponse<String>> renameLiveRecord(@Body RequestBody body);

    /**
     * 创建直播间
     */
    @POST("gliveapi/liveInformation/app/add")
    Observable<BaseResponse<TicLiveCreateBean>> createLive(@Body RequestBody body);

    /**
     * 查询直播课程回看详细内容列表
     */
    @POST("gliveapi/liveRecord/listRecordDetail")
    Observable<BaseResponse<List<LiveRecordStudentBean>>> getLiveRecordStudents(@Body RequestBody body);

    /**
     * 校验用户租户
     */
    @POST("gliveapi/user/checkTenant")
    Observable<BaseResponse<TicCheckUserBean>> checkUser(@Body RequestBody body);

    /**
     * 根据回看id查询主播回顾时间表数据集合
     */
    @POST("gliveapi/liveRecord/listAnchorDetail")
    Observable<BaseResponse<List<LiveRecordTeacherBean>>> getLiveRecordTeachers(@Body RequestBody body);

    /**
     * 查询直播列表
     */
    @POST("gliveapi/liveInformation/queryLiveInformationList")
    Observable<BaseResponse<LiveListBean>> getLiveList(@Body RequestBody body);

    /**
     * 添加主播回顾时间记录
     */
    @POST("gliveapi/liveRecord/addAnchorDetail")
    Observable<BaseResponse<String>> addAnchorDetail(@Body RequestBody body);
}
