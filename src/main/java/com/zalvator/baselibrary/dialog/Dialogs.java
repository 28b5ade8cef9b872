package com.zalvator.baselibrary.dialog;

/** The plain dialog: {@code Dialogs.newInstance().setLayoutRes(..).setConvertListener(..).show(fm)}. */
public class Dialogs extends ADialogs {

    public static Dialogs newInstance() {
        return new Dialogs();
    }
}
