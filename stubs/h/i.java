// Stand-in: RxJava 1's Subscription (rx.Subscription 1.3.8) under its short name.
package h;

import rx.Subscription;

public interface i extends Subscription {

    static i wrap(Subscription s) {
        if (s instanceof i) {
            return (i) s;
        }
        return new i() {
            @Override
            public void unsubscribe() {
                s.unsubscribe();
            }

            @Override
            public boolean isUnsubscribed() {
                return s.isUnsubscribed();
            }
        };
    }
}
