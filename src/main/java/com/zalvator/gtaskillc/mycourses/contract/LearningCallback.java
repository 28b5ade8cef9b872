package com.zalvator.gtaskillc.mycourses.contract;

/**
 * Empty callback contract for the learning list.
 */
public interface LearningCallback {
}
