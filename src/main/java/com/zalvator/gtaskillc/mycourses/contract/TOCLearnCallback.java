package com.zalvator.gtaskillc.mycourses.contract;

/**
 * Empty callback contract for the TOC learn list.
 */
public interface TOCLearnCallback {

}
