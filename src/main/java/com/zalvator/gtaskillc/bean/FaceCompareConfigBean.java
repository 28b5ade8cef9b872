/*
 * Wraps a response made of a return code, a message and a nested ReturnDataBean that holds a biz
 * code and an expiry value, all as Strings. The samples show the code and message as null and the
 * data as an empty object, so callers must allow each one to be null.
 */
package com.zalvator.gtaskillc.bean;

public class FaceCompareConfigBean {

    /**
     * returnCode : null
     * returnData : {}
     * returnMsg : null
     */

    private String returnCode;
    private ReturnDataBean returnData;
    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public static class ReturnDataBean {

        /**
         * bizCode : 15320726822802997
         * expiresTime : 30
         */

        private String bizCode;
        /**
         * expiresTime is text with no unit fixed here, so a caller that needs a number must parse
         * it.
         */
        private String expiresTime;

        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public String getExpiresTime() {
            return expiresTime;
        }

        public void setExpiresTime(String expiresTime) {
            this.expiresTime = expiresTime;
        }
    }
}
