/*
 * Broadcasts an int state to observers; setChanged must come first, since Observable skips
 * notification otherwise.
 */
package com.zalvator.gtaskillc.wechat;

import java.util.Observable;

public class WechatEventNotifier extends Observable {

    public void dispatchEvent(int state) {
        setChanged();
        notifyObservers(state);
    }

}
