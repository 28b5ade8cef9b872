package com.zalvator.gtaskillc.tic.live;

/**
 * Empty model contract for the live list screen.
 */
public interface LiveListModel {
}
