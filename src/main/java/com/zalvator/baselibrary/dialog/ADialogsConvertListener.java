package com.zalvator.baselibrary.dialog;

import java.io.Serializable;

/** Fills the dialog's views once its layout is inflated. */
public abstract class ADialogsConvertListener implements Serializable {
    protected abstract void convert(DialogHolder holder, ADialogs dialog);

    void onConvert(DialogHolder holder, ADialogs dialog) {
        convert(holder, dialog);
    }
}
