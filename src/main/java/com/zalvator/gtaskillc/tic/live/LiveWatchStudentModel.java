package com.zalvator.gtaskillc.tic.live;

/**
 * Loads of the watching students screen.
 */
public interface LiveWatchStudentModel {

}
