/*
 * Wraps a reply with a return code, a message and a nested ReturnDataBean payload. Callers reach
 * the inner msg and result through getReturnData, which returns null until setReturnData is
 * called.
 */
package com.zalvator.gtaskillc.bean;

public class ImageCompareResultBean {
    private String         returnCode;
    private ReturnDataBean returnData;
    private String         returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Concatenates the three fields. returnData is rendered by its own toString, which
     * ReturnDataBean does not override, so it prints as a class name and hash code, or as null
     * when unset.
     */
    @Override
    public String toString() {
        return "ImageCompareResultBean{" + "returnCode='" + returnCode + '\''
                + ", returnData=" + returnData + ", returnMsg='" + returnMsg
                + '\'' + '}';
    }

    /**
     * Inner payload. result is a primitive int, so it reads 0 when no value was set, and that
     * cannot be told apart from an explicit 0.
     */
    public static class ReturnDataBean {
        private String msg;
        private int    result;

        public String getMsg() {
            return msg;
        }

        public int getResult() {
            return result;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
