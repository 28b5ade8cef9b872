package com.zalvator.baselibrary.mvp;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of every presenter. The model is created from the second type argument (its no-arg
 * constructor); the view is attached and detached by the base screens. Results go to the proxy
 * view, which drops calls once the view is detached.
 */
public abstract class BasePresenter<V extends MvpView, M extends BaseModel> {

    /** The requests of this presenter; dropped on detach and by {@link #unsubscribe()}. */
    protected final CompositeSubscription subscriptions = new CompositeSubscription();
    private V view;
    private V proxyView;
    private M model;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        subscriptions.clear();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    protected V getView() {
        return view;
    }

    @SuppressWarnings("unchecked")
    protected V getProxyView() {
        if (proxyView == null) {
            Class<?> type = typeArgument(0);
            InvocationHandler handler = (p, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                V target = view;
                if (target == null) {
                    return defaultValue(method.getReturnType());
                }
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            };
            proxyView = (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
        }
        return proxyView;
    }

    @SuppressWarnings("unchecked")
    protected M getModel() {
        if (model == null) {
            try {
                model = (M) typeArgument(1).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create the model of " + getClass().getName(), e);
            }
        }
        return model;
    }

    /** Drops the running requests; the presenter stays usable. */
    public void unsubscribe() {
        subscriptions.clear();
    }

    private Class<?> typeArgument(int index) {
        Class<?> c = getClass();
        while (c != null) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == BasePresenter.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[index];
                return (Class<?>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
            }
            c = c.getSuperclass();
        }
        throw new IllegalStateException(getClass().getName() + " has no BasePresenter type arguments");
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) return null;
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == int.class) return 0;
        if (type == short.class) return (short) 0;
        return (byte) 0;
    }
}
