package com.zalvator.gtaskillc.tic.live;

/**
 * Empty model contract for the record count screen; it declares no methods.
 */
public interface LiveRecordCountModel {

}
