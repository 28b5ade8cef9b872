/*
 * Adapts java.util.Observer to an int callback: update unboxes the notified object and passes it
 * to onResult, the only method subclasses implement.
 */
package com.zalvator.gtaskillc.wechat;

import java.util.Observable;
import java.util.Observer;

public abstract class PayStateCallback implements Observer {

    @Override
    public void update(Observable observable, Object data) {

        onResult((Integer) data);
    }

    public abstract void onResult(int state);

}
