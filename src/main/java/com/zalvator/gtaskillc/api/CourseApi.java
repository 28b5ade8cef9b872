/*
 * Retrofit declarations for the main app endpoints: user info and power, course lists and filters,
 * news, dictionary, upload, version, messages, sites, face recognition, certificate, learning
 * statistics, class login and exam monitoring. Each method returns an RxJava 1 Observable, and
 * nothing is sent until it is subscribed. Every result is wrapped in BaseResponse. In this
 * document, CredentialModelImpl builds the interface through ExamApiManager.createService and
 * passes getCertificate through handleResponse to get the bare bean.
 */
package com.zalvator.gtaskillc.api;

import com.zalvator.gtaskillc.bean.AppVersionBean;
import com.zalvator.gtaskillc.bean.ChangeSiteBean;
import com.zalvator.gtaskillc.bean.ClassInfoBean;
import com.zalvator.gtaskillc.bean.CourseBean;
import com.zalvator.gtaskillc.bean.CourseCategoryBean;
import com.zalvator.gtaskillc.bean.CourseFilterEduBean;
import com.zalvator.gtaskillc.bean.CourseFilterTypeBean;
import com.zalvator.gtaskillc.bean.CourseRequestBean;
import com.zalvator.gtaskillc.bean.CredentialBean;
import com.zalvator.gtaskillc.bean.FaceSignBean;
import com.zalvator.gtaskillc.bean.FindCourseBean;
import com.zalvator.gtaskillc.bean.FindCourseCategoryBean;
import com.zalvator.gtaskillc.bean.FindCourseRequestBean;
import com.zalvator.gtaskillc.bean.GzjgInfoBean;
import com.zalvator.gtaskillc.bean.GzjgSiteInfoBean;
import com.zalvator.gtaskillc.bean.HaveLearnedBean;
import com.zalvator.gtaskillc.bean.HomeBannerBean;
import com.zalvator.gtaskillc.bean.HomeGoodBean;
import com.zalvator.gtaskillc.bean.HomeMyCourseBean;
import com.zalvator.gtaskillc.bean.HomeRecommendBean;
import com.zalvator.gtaskillc.bean.LearningBean;
import com.zalvator.gtaskillc.bean.MsgBean;
import com.zalvator.gtaskillc.bean.MsgDetailBean;
import com.zalvator.gtaskillc.bean.MyLearnStateBean;
import com.zalvator.gtaskillc.bean.NewsFilterBean;
import com.zalvator.gtaskillc.bean.NewsListBean;
import com.zalvator.gtaskillc.bean.NewsRequestBean;
import com.zalvator.gtaskillc.bean.OrgInfoBean;
import com.zalvator.gtaskillc.bean.TotalMsgBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.network.BaseResponse;

import java.util.List;

import rx.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Request shapes differ by method. Methods with no parameter POST without a body.
 * getDictionaryList and getUserMsgInfo are GETs whose only input is a query parameter. uploadFile
 * is multipart and sends each given part. queryCourseList, getNewsList and getCourseList take
 * typed beans for the converter to serialise. Every other call takes a prebuilt RequestBody, so
 * the caller picks its media type and content. Paths are relative and resolve against the base URL
 * of whichever Retrofit instance creates the service.
 */
public interface CourseApi {

    /**
     * 获取登录用户信息与权限
     */
    @POST("home/getUserInfoAndPower")
    Observable<BaseResponse<TicUserInfoEntity>> getUserInfo();

    /**
     * 课程列表信息
     */
    @POST("api/courseInfo/queryCourseInfoList")
    Observable<BaseResponse<CourseBean>> queryCourseList(@Body CourseRequestBean requestBean);

    /**
     * 获取专业大类列表
     */
    @POST("courseCenter/getMajorClassList")
    Observable<BaseResponse<List<CourseCategoryBean>>> getMajorClassList();


    /**
     * 获取课程类型列表
     */
    @POST("courseCenter/getCourseTypeList")
    Observable<BaseResponse<List<CourseFilterTypeBean>>> getCourseTypeList();

    /**
     * 获取教育阶段列表
     */
    @POST("courseCenter/getEducationStageList")
    Observable<BaseResponse<List<CourseFilterEduBean>>> getEducationStageList();

    /**
     * 获取新闻列表
     */
    @POST("news/getHomeNewsListNew")
    Observable<BaseResponse<NewsListBean>> getNewsList(@Body NewsRequestBean requestBean);

    /**
     * 获取字典列表
     */
    @GET("dictionary/dataDictionaryDetail/getList")
    Observable<BaseResponse<List<NewsFilterBean>>> getDictionaryList(@Query("dictionaryCode") String dictionaryCode);

    /**
     * 上传文件
     */
    @Multipart
    @POST("File/upload")
    Observable<BaseResponse<String>> uploadFile(@Part List<MultipartBody.Part> parts);

    /**
     * 获取版本信息
     */
    @POST("config/getApplicationVersion")
    Observable<BaseResponse<AppVersionBean>> getAppVersion(@Body RequestBody requestBean);

    /**
     * 获取消息信息
     */
    @POST("msg/listUserMessage")
    Observable<BaseResponse<MsgBean>> listUserMessage(@Body RequestBody requestBean);

    /**
     * 获取用户站点列表
     */
    @POST("home/getUserSiteList")
    Observable<BaseResponse<ChangeSiteBean>> getUserSiteList();

    /**
     * 获取正在学习的课程集合信息
     */
    @POST("courseCenter/listLearningCourse")
    Observable<BaseResponse<LearningBean>> listLearningCourse(@Body RequestBody requestBean);

    /**
     * 获取人脸识别签名
     */
    @POST("api/TencentCommon/getFaceRecognitionSign")
    Observable<BaseResponse<FaceSignBean>> getFaceSign(@Body RequestBody requestBean);


    /**
     * 获取我的课程列表
     */
    @POST("home/getMyCourse")
    Observable<BaseResponse<List<HomeMyCourseBean>>> getMyCourse();

    /**
     * 切换站点
     */
    @POST("home/changeSite")
    Observable<BaseResponse<String>> changeSite(@Body RequestBody requestBean);

    /**
     * 获取机构信息
     */
    @POST("site/siteBasics/getSiteByOrgCodeOrName")
    Observable<BaseResponse<OrgInfoBean>> getOrgInfo(@Body RequestBody requestBean);

    /**
     * 获取机构详细信息
     */
    @POST("site/siteBasics/querySiteBasics")
    Observable<BaseResponse<GzjgSiteInfoBean>> querySiteBasics(@Body RequestBody requestBean);

    /**
     * 保存人脸识别结果
     */
    @POST("learn/CourseResourceVerify/saveFaceRecognitionInfo")
    Observable<BaseResponse<String>> saveFaceRecognitionInfo(@Body RequestBody requestBean);

    /**
     * 获取电子证书
     */
    @POST("api/certificate/getCertificate")
    Observable<BaseResponse<CredentialBean>> getCertificate();

    /**
     * 学习统计
     */
    @POST("courseCenter/getLearnStatistics")
    Observable<BaseResponse<MyLearnStateBean>> getLearnStatistics();

    /**
     * 获取轮播图列表
     */
    @POST("home/getBannerList")
    Observable<BaseResponse<List<HomeBannerBean>>> getBannerList(@Body RequestBody requestBean);

    /**
     * 获取用户消息总数统计
     */
    @GET("msg/getUserMsgTotalStatistics")
    Observable<BaseResponse<TotalMsgBean>> getTotalMsgStatistics();

    /**
     * 班级学员登录，返回学员信息
     */
    @POST("classStudentInfo/login")
    Observable<BaseResponse<GzjgInfoBean>> login(@Body RequestBody body);

    /**
     * 获取班级信息
     */
    @POST("gzsupervise/getClassInfo")
    Observable<BaseResponse<ClassInfoBean>> getClassInfo(@Body RequestBody body);

    /**
     * 记录接口调用信息
     */
    @POST("gzsupervise/recordInterfaceInfo")
    Observable<BaseResponse<String>> recordInterfaceInfo(@Body RequestBody body);

    /**
     * 获取精选课程列表
     */
    @POST("home/getSelectedCourseList")
    Observable<BaseResponse<HomeGoodBean>> getSelectedCourseList(@Body RequestBody requestBean);

    /**
     * 已结业课程列表
     */
    @POST("courseCenter/listFinishCourse")
    Observable<BaseResponse<HaveLearnedBean>> listFinishCourse(@Body RequestBody requestBean);

    /**
     * 获取推荐课程
     */
    @POST("home/getMajorRecommendList")
    Observable<BaseResponse<HomeRecommendBean>> getMajorRecommendList();

    /**
     * 获取消息详情
     */
    @GET("msg/getUserMsgInfo")
    Observable<BaseResponse<MsgDetailBean>> getUserMsgInfo(@Query("msgId") int msgId);

    /**
     * 课程列表
     * @param filter FindCourseRequestBean
     * @return BaseResponse<FindCourseBean>
     */
    @POST("res/ResOpen/getCourseList")
    Observable<BaseResponse<FindCourseBean>> getCourseList(@Body FindCourseRequestBean filter);

    /**
     * 课程标签树
     * @return List<FindCourseCategoryBean>
     */
    @POST("res/ResOpen/getLabelTreeRes")
    Observable<BaseResponse<List<FindCourseCategoryBean>>> getLabelTree(@Body RequestBody body);

    /**
     * 上报考试监控信息
     */
    @POST("api/examMonitoring/reportExamMonitoring")
    Observable<BaseResponse<String>> reportExamMonitoring(@Body RequestBody body);
}
