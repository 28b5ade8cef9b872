package com.zalvator.gtaskillc.bean;

/**
 * The newest app version (config/getApplicationVersion). updatePolicy: 1 optional update, 2 forced.
 */
public class AppVersionBean {
    private String filePath;
    private String fileName;
    private String versionDisplay;
    private String fileSize;
    private int updatePolicy;
    private String remark;

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getVersionDisplay() {
        return versionDisplay;
    }

    public String getFileSize() {
        return fileSize;
    }

    public int getUpdatePolicy() {
        return updatePolicy;
    }

    public String getRemark() {
        return remark;
    }
}
