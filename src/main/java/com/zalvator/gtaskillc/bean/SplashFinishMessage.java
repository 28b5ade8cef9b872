/*
 * Carries one boolean fixed by the constructor and changeable later through setFinish; getFinish
 * reads it back.
 */
package com.zalvator.gtaskillc.bean;

public class SplashFinishMessage {

    private boolean finish;

    public SplashFinishMessage(boolean finish) {
        this.finish = finish;
    }

    public boolean getFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
