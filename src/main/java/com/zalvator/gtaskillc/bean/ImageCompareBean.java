/*
 * Carries the three string fields of an image comparison reply: a model version, a request id and
 * a score, each null until its setter runs.
 */
package com.zalvator.gtaskillc.bean;

public class ImageCompareBean {
    private String         faceModelVersion;
    private String         requestId;
    /**
     * Text, not a number, so scores must be parsed before they are compared.
     */
    private String         score;

    public String getFaceModelVersion() {
        return faceModelVersion;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getScore() {
        return score;
    }

    public void setFaceModelVersion(String faceModelVersion) {
        this.faceModelVersion = faceModelVersion;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
