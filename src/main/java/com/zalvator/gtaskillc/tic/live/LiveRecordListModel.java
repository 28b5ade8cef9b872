package com.zalvator.gtaskillc.tic.live;

/**
 * Empty model contract for the record list screen; it declares no methods.
 */
public interface LiveRecordListModel {

}
