/*
 * Holds a face-verification response at two levels. The outer level carries bizSeqNo, code, msg
 * and transactionTime, and a nested ResultBean carries faceId, orderNo and a success flag. The
 * field names match the keys of the sample JSON in the class comments, so keep that spelling if
 * the mapping must still line up. Nothing here checks or converts values, and each getter returns
 * exactly what was last set.
 */
package com.zalvator.gtaskillc.bean;

public class FaceIdBean {
    /**
     * bizSeqNo :
     * code :
     * msg :
     * result : {"bizSeqNo":"","faceId":"","orderNo":"","success":true,"transactionTime":""}
     * transactionTime :
     */

    private String bizSeqNo;
    private String code;
    private String msg;
    /**
     * Null until it is set, so a call such as getResult().getFaceId() needs the nested object in
     * place first.
     */
    private ResultBean result;
    private String transactionTime;

    public String getBizSeqNo() {
        return bizSeqNo;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setBizSeqNo(String bizSeqNo) {
        this.bizSeqNo = bizSeqNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    /**
     * Static nested, so it can be created without an outer FaceIdBean. Its own bizSeqNo and
     * transactionTime are stored apart from the outer fields of the same names.
     */
    public static class ResultBean {
        /**
         * bizSeqNo :
         * faceId :
         * orderNo :
         * success : true
         * transactionTime :
         */

        private String bizSeqNo;
        private String faceId;
        private String orderNo;
        /**
         * Primitive boolean, so it reads false when no value was set, and an unset flag cannot be
         * told apart from an explicit false.
         */
        private boolean success;
        private String transactionTime;

        public String getBizSeqNo() {
            return bizSeqNo;
        }

        public String getFaceId() {
            return faceId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setBizSeqNo(String bizSeqNo) {
            this.bizSeqNo = bizSeqNo;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }
    }
}
