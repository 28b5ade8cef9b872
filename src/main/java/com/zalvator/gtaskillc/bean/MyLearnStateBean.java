/*
 * Holds learning totals: finished and in-progress course counts, a learning-day total and a
 * learning-time total.
 */
package com.zalvator.gtaskillc.bean;

public class MyLearnStateBean {
    private int finishCourseNum;
    private int learnDateTotal;
    /**
     * The only String among these totals, so summing or comparing it needs a parse; the int counts
     * read 0 when unset.
     */
    private String learnTimeTotal;
    private int learningCourseNum;

    public int getFinishCourseNum() {
        return finishCourseNum;
    }

    public int getLearnDateTotal() {
        return learnDateTotal;
    }

    public String getLearnTimeTotal() {
        return learnTimeTotal;
    }

    public int getLearningCourseNum() {
        return learningCourseNum;
    }

    public void setFinishCourseNum(int finishCourseNum) {
        this.finishCourseNum = finishCourseNum;
    }

    public void setLearnDateTotal(int learnDateTotal) {
        this.learnDateTotal = learnDateTotal;
    }

    public void setLearnTimeTotal(String learnTimeTotal) {
        this.learnTimeTotal = learnTimeTotal;
    }

    public void setLearningCourseNum(int learningCourseNum) {
        this.learningCourseNum = learningCourseNum;
    }
}
