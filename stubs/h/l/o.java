// Stand-in: RxJava 1's Func1 (rx.functions.Func1 1.3.8) under its short name.
package h.l;

import rx.functions.Func1;

public interface o<T, R> extends Func1<T, R> {
}
