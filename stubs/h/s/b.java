// Stand-in: RxJava 1's CompositeSubscription (rx.subscriptions.CompositeSubscription 1.3.8) under a
// short name; the type of BasePresenter.subscriptions. Hands on to the real class.
package h.s;

import h.i;

import rx.subscriptions.CompositeSubscription;

public class b {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** add */
    public void a(i subscription) {
        subscriptions.add(subscription);
    }

    /** unsubscribes every added subscription; later ones are unsubscribed at once */
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    /** unsubscribes every added subscription and stays usable */
    public void clear() {
        subscriptions.clear();
    }
}
