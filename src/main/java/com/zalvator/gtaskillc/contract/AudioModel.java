package com.zalvator.gtaskillc.contract;

/**
 * Loads the face sign (FaceSignPresenter).
 */
public interface AudioModel {
    void loadFaceSign(String token);
}
