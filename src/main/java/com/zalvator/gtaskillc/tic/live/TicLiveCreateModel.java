package com.zalvator.gtaskillc.tic.live;

/**
 * Empty model contract for the create screen.
 */
public interface TicLiveCreateModel {

}
