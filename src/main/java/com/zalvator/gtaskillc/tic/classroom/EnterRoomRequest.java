/*
 * Mutable options for entering a classroom, held in public fields with defaults of classId -1,
 * sync mode 0, a 20-second NTP timeout and NTP turned off.
 */
package com.zalvator.gtaskillc.tic.classroom;

public class EnterRoomRequest {

    public int classId = -1; //课堂ID
    public String ntpServer = "time1.cloud.tencent.com"; //ntp服务器地址
    public int syncMode = 0; //信令同步模式
    public int ntpTimeoutSeconds = 20; //sysc time server超时时间
    public boolean useNtp = false; //是否使用ntp服务

    public int getClassId() {
        return classId;
    }

    @Override
    public String toString() {
        // Prints only classId and ntpServer.
        return "TICClassroomOption{" +
                "classId=" + classId +
                ",ntpServer=" + ntpServer +
                '}';
    }
}
