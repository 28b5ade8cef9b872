/*
 * Holds a result code, a message and a nested ReturnDataBean with its own message and int result;
 * toString joins the outer three fields into one line.
 */
package com.zalvator.gtaskillc.bean;

public class VideoCompareResultBean {

    private String returnCode;
    private ReturnDataBean returnData;
    private String returnMsg;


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

    @Override
    public String toString() {
        // returnData is appended through its own toString, which ReturnDataBean does not override,
        // so it prints as the class name and hash code, or "null" when unset.
        return "ImageCompareResultBean{" +
                "returnCode='" + returnCode + '\'' +
                ", returnData=" + returnData +
                ", returnMsg='" + returnMsg + '\'' +
                '}';
    }

    public static class ReturnDataBean {

        private String msg;
        /**
         * result starts at 0 when it has not been set.
         */
        private int result;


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
