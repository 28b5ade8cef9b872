package com.zalvator.gtaskillc.tic.live;

/**
 * Empty model contract for the watching students screen.
 */
public interface LiveWatchStudentModel {

}
