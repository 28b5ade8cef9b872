// Stand-in: RxJava 1's Observable (rx.Observable 1.3.8) under the short name the app's code calls
// it by; each member hands on to the real rx.Observable.
package h;

import h.l.o;

import rx.Observable;
import rx.Subscriber;

public class b<T> extends Observable<T> {

    public b(Observable<T> source) {
        super(s -> source.unsafeSubscribe(s));
    }

    @SuppressWarnings("unchecked")
    public static <T> b<T> wrap(Observable<T> source) {
        return source instanceof b ? (b<T>) source : new b<>(source);
    }

    /** compose */
    public <R> b<R> a(Observable.Transformer<? super T, ? extends R> transformer) {
        return wrap(compose(transformer));
    }

    /** subscribe(Subscriber) */
    public i a(Subscriber<? super T> subscriber) {
        return i.wrap(subscribe(subscriber));
    }

    /** subscribe(Observer) */
    public i a(c_2<? super T> observer) {
        return i.wrap(subscribe(observer));
    }

    /** flatMap */
    public <R> b<R> b(o<? super T, ? extends Observable<? extends R>> func) {
        return wrap(flatMap(func));
    }

    /** Observable.error */
    public static <T> b<T> a(Throwable error) {
        return new b<>(Observable.<T>error(error));
    }
}
