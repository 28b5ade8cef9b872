// Stand-in: RxJava 1's Observer (rx.Observer 1.3.8) under its short name.
package h;

import rx.Observer;

public interface c_2<T> extends Observer<T> {
}
