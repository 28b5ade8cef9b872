package com.zalvator.gtaskillc.tic.live;

/**
 * Empty model contract for the teacher record screen.
 */
public interface LiveRecordTeacherModel {

}
