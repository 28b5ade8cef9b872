package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's per-screen adaptation hook (screen-size scaling library, not
 * served): a screen that implements it names the design size it is laid out for. Nothing scales here.
 */
public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
