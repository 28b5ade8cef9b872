/*
 * Keeps listeners through weak references for subclasses to dispatch to, so registering here does
 * not by itself keep a listener alive.
 */
package com.zalvator.gtaskillc.tic.listener;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * 事件分发列表对象的基类
 *
 */
public class ListenerList<T> {

    protected LinkedList<WeakReference<T>> listeners = new LinkedList<>();

    public void addListener(T listener) {
        // Only live referents are checked for equality, so a cleared reference neither blocks a
        // new add nor is removed; dead entries stay in the list.
        for (WeakReference<T> listenerWeakReference : listeners) {
            T l = listenerWeakReference.get();
            if (l != null && l.equals(listener)) {
                return;
            }
        }
        WeakReference<T> listenerWeakReference = new WeakReference<>(listener);
        listeners.add(listenerWeakReference);
    }

}
