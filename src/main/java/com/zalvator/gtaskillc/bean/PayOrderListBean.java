/*
 * Models one page of order results: four paging values, a searchCount flag and a list of OrderBean
 * rows. The paging values are Strings, so any arithmetic on them needs parsing first; for example
 * a current of "3" must become the int 3 before it can be compared with pages.
 */
package com.zalvator.gtaskillc.bean;

import java.io.Serializable;
import java.util.List;

public class PayOrderListBean {

    private String current;
    private String pages;
    private String size;
    private String total;
    private boolean searchCount;
    /**
     * records is null until setRecords runs, and getRecords hands back that same list object
     * rather than a copy.
     */
    private List<OrderBean> records;


    public String getCurrent() {
        return current;
    }

    public String getPages() {
        return pages;
    }

    public List<OrderBean> getRecords() {
        return records;
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setRecords(List<OrderBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * OrderBean implements Serializable while the outer page class does not, so a single row can
     * go through Java serialization on its own but the whole page cannot. Every field is a String
     * or an int, so the default serialized form covers all of them.
     */
    public static class OrderBean implements Serializable {

        private String courseCoverPhoto;
        private String courseId;
        private String courseName;
        /**
         * createdTime is kept as text and is never parsed here.
         */
        private String createdTime;
        private String orderNo;
        /**
         * payedFlag and totalDiscountPrice are plain ints that start at 0; no value range or unit
         * is enforced.
         */
        private int payedFlag;
        private int totalDiscountPrice;

        public String getCourseCoverPhoto() {
            return courseCoverPhoto;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getPayedFlag() {
            return payedFlag;
        }

        public int getTotalDiscountPrice() {
            return totalDiscountPrice;
        }

        public void setCourseCoverPhoto(String courseCoverPhoto) {
            this.courseCoverPhoto = courseCoverPhoto;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayedFlag(int payedFlag) {
            this.payedFlag = payedFlag;
        }

        public void setTotalDiscountPrice(int totalDiscountPrice) {
            this.totalDiscountPrice = totalDiscountPrice;
        }
    }
}
