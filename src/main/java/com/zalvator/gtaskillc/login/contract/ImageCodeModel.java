package com.zalvator.gtaskillc.login.contract;

/**
 * Marker with no members for the image code model.
 */
public interface ImageCodeModel {

}
