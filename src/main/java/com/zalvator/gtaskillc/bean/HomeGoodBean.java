/*
 * Holds a named, paged group of courses. aliasName, name and openFlag describe the group; pageNum,
 * pageSize, pages and total describe the paging; and courseList holds CourseListBean entries. Both
 * classes implement Serializable, so a group and its courses can be written together while every
 * field and list held stays serializable. Nothing here computes pages from total and pageSize, and
 * all values are stored as given.
 */
package com.zalvator.gtaskillc.bean;

import java.io.Serializable;
import java.util.List;

public class HomeGoodBean implements Serializable {

    private String aliasName;
    /**
     * Null until set. getCourseList returns this same reference, so a caller who changes the list
     * changes the bean.
     */
    private List<CourseListBean> courseList;
    private String name;
    private int openFlag;
    private int pageNum;
    private int pageSize;
    /**
     * pages and total are long while pageNum and pageSize are int. Casting total or pages to int
     * can lose the high bits for very large values.
     */
    private long pages;
    private long total;


    public String getAliasName() {
        return aliasName;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public String getName() {
        return name;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getPages() {
        return pages;
    }

    public long getTotal() {
        return total;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(long pages) {
        this.pages = pages;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Static nested course entry. Some counts are Strings (clickCount, watchCount) and others are
     * ints (videoCount, sort), so check each type before comparing or summing.
     */
    public static class CourseListBean  implements Serializable {

        private String clickCount;
        private List<String> copyrightOrganizations;
        private List<String> copyrightPersons;
        private String courseCoverUrl;
        private String courseName;
        private String courseOrgName;
        private String createUserName;
        /**
         * price and discountsPrice are Strings, so parse them before any arithmetic or comparison.
         * Nothing here rounds, formats or relates the two.
         */
        private String discountsPrice;
        private String id;
        /**
         * isValid and saleType are ints, so unset values read as 0.
         */
        private int isValid;
        private String price;
        private int saleType;
        /**
         * score is a String here, whereas HaveLearnedBean.ContentBean keeps its score as a float,
         * so code moving scores between the two must convert.
         */
        private String score;
        /**
         * sort is an int kept as received; nothing in this class orders courseList by it.
         */
        private int sort;
        private int videoCount;
        /**
         * Held as text, like sumOfDVideoLength in FindCourseBean; no unit is parsed here.
         */
        private String videoTotalDuration;
        private String watchCount;

        public String getClickCount() {
            return clickCount;
        }

        public List<String> getCopyrightOrganizations() {
            return copyrightOrganizations;
        }

        public List<String> getCopyrightPersons() {
            return copyrightPersons;
        }

        public String getCourseCoverUrl() {
            return courseCoverUrl;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseOrgName() {
            return courseOrgName;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getDiscountsPrice() {
            return discountsPrice;
        }

        public String getId() {
            return id;
        }

        public int getIsValid() {
            return isValid;
        }

        public String getPrice() {
            return price;
        }

        public int getSaleType() {
            return saleType;
        }

        public String getScore() {
            return score;
        }

        public int getSort() {
            return sort;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public String getVideoTotalDuration() {
            return videoTotalDuration;
        }

        public String getWatchCount() {
            return watchCount;
        }

        public void setClickCount(String clickCount) {
            this.clickCount = clickCount;
        }

        public void setCopyrightOrganizations(List<String> copyrightOrganizations) {
            this.copyrightOrganizations = copyrightOrganizations;
        }

        public void setCopyrightPersons(List<String> copyrightPersons) {
            this.copyrightPersons = copyrightPersons;
        }

        public void setCourseCoverUrl(String courseCoverUrl) {
            this.courseCoverUrl = courseCoverUrl;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseOrgName(String courseOrgName) {
            this.courseOrgName = courseOrgName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setDiscountsPrice(String discountsPrice) {
            this.discountsPrice = discountsPrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }

        public void setVideoTotalDuration(String videoTotalDuration) {
            this.videoTotalDuration = videoTotalDuration;
        }

        public void setWatchCount(String watchCount) {
            this.watchCount = watchCount;
        }
    }
}
