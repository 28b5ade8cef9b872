package com.zalvator.gtaskillc.bean;

/**
 * Image captcha: the key that the server holds the code under, and the image to show.
 */
public class ImageCodeBean {

    private String key;
    private String image;

    public String getKey() {
        return key;
    }

    public String getImage() {
        return image;
    }
}
