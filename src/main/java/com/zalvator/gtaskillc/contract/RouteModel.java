package com.zalvator.gtaskillc.contract;

/**
 * Empty marker interface.
 */
public interface RouteModel {
}
