package com.zalvator.gtaskillc.mycourses.contract;

/**
 * What the TOC learn list asks of its presenter.
 */
public interface TOCLearnCallback {
    void loadTocLearn(int pageIndex, int pageSize, int state);
}
