package com.zalvator.gtaskillc.tic.live;

/**
 * Empty model contract for the user check.
 */
public interface CheckUserModel {
}
