package com.zalvator.baselibrary.mvp;

/** Marker for a screen that a presenter drives. */
public interface MvpView {
}
