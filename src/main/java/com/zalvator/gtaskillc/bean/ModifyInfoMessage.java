/*
 * Carries one profile change: an int type code plus either a File or an int gender, depending on
 * which constructor is used.
 */
package com.zalvator.gtaskillc.bean;

import java.io.File;

public class ModifyInfoMessage {
    private int    modifyInfoType;
    private File   file;
    private int    gender;

    public ModifyInfoMessage(int modifyInfoType) {
        this.modifyInfoType = modifyInfoType;
    }

    public File getFile() {
        return file;
    }

    public int getGender() {
        return gender;
    }

    public int getModifyInfoType() {
        return modifyInfoType;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setModifyInfoType(int modifyInfoType) {
        this.modifyInfoType = modifyInfoType;
    }

    /**
     * Sets only the type and the file, so gender stays 0. The int-gender constructor below leaves
     * file null, so a reader must check modifyInfoType to know which field holds the value.
     */
    public ModifyInfoMessage(int modifyInfoType, File file) {
        this.modifyInfoType = modifyInfoType;
        this.file = file;
    }

    public ModifyInfoMessage(int modifyInfoType, int gender) {
        this.modifyInfoType = modifyInfoType;
        this.gender = gender;
    }
}
