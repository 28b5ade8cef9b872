package com.zalvator.gtaskillc.widget;

import android.text.method.PasswordTransformationMethod;

/**
 * Shows a password field's text as dots; one shared instance.
 */
public class HidePasswordTransformation extends PasswordTransformationMethod {

    private static HidePasswordTransformation instance;

    public static HidePasswordTransformation getInstance() {
        if (instance == null) {
            instance = new HidePasswordTransformation();
        }
        return instance;
    }
}
