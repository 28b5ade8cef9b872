package com.zalvator.gtaskillc.mycourses.contract;

/**
 * Empty callback contract for the my-courses screen.
 */
public interface MyCoursesCallback {
}
