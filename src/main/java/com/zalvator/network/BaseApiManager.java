package com.zalvator.network;

import com.zalvator.network.config.NetworkConfig;
import com.zalvator.network.error.ApiError;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * What every manager shares: one Retrofit (Gson, RxJava 1 calls) on the one base URL, and
 * the unwrapping of the BaseResponse envelope. The managers' names only tell the path families
 * apart; all of them, the WeChat open API included, go to the same server.
 * <p>
 * The base URL is the one setting: system property {@value #BASE_URL_PROPERTY}, default
 * {@value #DEFAULT_BASE_URL} (this machine). It is read when a service is created.
 * <p>
 * Each request carries the headers token, toCToken, siteId, appCode and clientType, read from the
 * NetworkConfig last handed to {@link #init} at the time of the request.
 */
public class BaseApiManager {

    public static final String BASE_URL_PROPERTY = "gtaskillc.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";

    private static volatile NetworkConfig config;
    private static Retrofit retrofit;

    private static final BaseApiManager INSTANCE = new BaseApiManager();

    public static void init(NetworkConfig networkConfig) {
        config = networkConfig;
    }

    public static BaseApiManager getInstance() {
        return INSTANCE;
    }

    public static <S> S create(Class<S> service) {
        return retrofit().create(service);
    }

    public static <S> S createService(Class<S> service) {
        return create(service);
    }

    public static <S> S getApi(Class<S> service) {
        return create(service);
    }

    /** Emits the envelope's data on success, else fails with ApiError(code, msg). */
    public <T> Observable<T> execute(Observable<BaseResponse<T>> call) {
        return call.flatMap(response -> response.isSuccess()
                ? Observable.just(response.data)
                : Observable.<T>error(new ApiError(response.code, response.msg)));
    }

    public <T> Observable<T> request(Observable<BaseResponse<T>> call) {
        return execute(call);
    }

    public <T> Observable<T> handleResponse(Observable<BaseResponse<T>> call) {
        return execute(call);
    }

    private static synchronized Retrofit retrofit() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(withIdentity(chain.request())))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static Request withIdentity(Request request) {
        NetworkConfig c = config;
        if (c == null) {
            return request;
        }
        return request.newBuilder()
                .header("token", nonNull(c.getToken()))
                .header("toCToken", nonNull(c.getToCToken()))
                .header("siteId", nonNull(c.getSiteId()))
                .header("appCode", nonNull(c.getAppCode()))
                .header("clientType", String.valueOf(c.getClientType()))
                .build();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
