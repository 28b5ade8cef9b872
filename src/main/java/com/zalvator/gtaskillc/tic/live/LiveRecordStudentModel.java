package com.zalvator.gtaskillc.tic.live;

/**
 * Empty model contract for the record students screen.
 */
public interface LiveRecordStudentModel {

}
