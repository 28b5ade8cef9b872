package com.zalvator.gtaskillc.tic.live;

import com.zalvator.gtaskillc.bean.LiveWatchStudentRequest;

/**
 * Loads of the teacher record screen.
 */
public interface LiveRecordTeacherModel {
    void loadWatchStudent(LiveWatchStudentRequest request);
    void loadWatchStudentWithProgress(LiveWatchStudentRequest request);
}
