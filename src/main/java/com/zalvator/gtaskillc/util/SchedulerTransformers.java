package com.zalvator.gtaskillc.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a call on the IO threads and delivers its results on the main thread. The view-bound forms
 * take the caller's view (any object: CrashHandler passes itself) and a flag; both leave the
 * threading as ioTransformer has it.
 */
public class SchedulerTransformers {

    public static <T> Observable.Transformer<T, T> ioTransformer() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> transformerFor(Object view, boolean bind) {
        return ioTransformer();
    }

    public static <T> Observable.Transformer<T, T> compose(Object view, boolean bind) {
        return ioTransformer();
    }
}
