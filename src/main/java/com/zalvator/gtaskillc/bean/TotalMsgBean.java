/*
 * Holds six message counters: totals and unread counts for all messages, platform messages and
 * system messages. Each setter writes only its own field, so the sums are not kept in step here.
 */
package com.zalvator.gtaskillc.bean;

public class TotalMsgBean {
    private int totalMsgCount;
    private int totalPlatformMsgCount;
    private int totalSystemMsgCount;
    private int unreadPlatformMsgCount;
    private int unreadSystemMsgCount;
    /**
     * Setting unreadPlatformMsgCount to 2 and unreadSystemMsgCount to 3 leaves unreadTotalMsgCount
     * at 0 until it is set to 5 separately, and nothing stops an unread count from exceeding its
     * total.
     */
    private int unreadTotalMsgCount;

    public int getTotalMsgCount() {
        return totalMsgCount;
    }

    public int getTotalPlatformMsgCount() {
        return totalPlatformMsgCount;
    }

    public int getTotalSystemMsgCount() {
        return totalSystemMsgCount;
    }

    public int getUnreadPlatformMsgCount() {
        return unreadPlatformMsgCount;
    }

    public int getUnreadSystemMsgCount() {
        return unreadSystemMsgCount;
    }

    public int getUnreadTotalMsgCount() {
        return unreadTotalMsgCount;
    }

    public void setTotalMsgCount(int totalMsgCount) {
        this.totalMsgCount = totalMsgCount;
    }

    public void setTotalPlatformMsgCount(int totalPlatformMsgCount) {
        this.totalPlatformMsgCount = totalPlatformMsgCount;
    }

    public void setTotalSystemMsgCount(int totalSystemMsgCount) {
        this.totalSystemMsgCount = totalSystemMsgCount;
    }

    public void setUnreadPlatformMsgCount(int unreadPlatformMsgCount) {
        this.unreadPlatformMsgCount = unreadPlatformMsgCount;
    }

    public void setUnreadSystemMsgCount(int unreadSystemMsgCount) {
        this.unreadSystemMsgCount = unreadSystemMsgCount;
    }

    public void setUnreadTotalMsgCount(int unreadTotalMsgCount) {
        this.unreadTotalMsgCount = unreadTotalMsgCount;
    }
}
