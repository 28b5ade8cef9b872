/*
 * Holds a paged list of ContentBean entries together with total and total_pages. Each entry is a
 * course with its name, organisation, learning date, sale type, score and watch count. Unlike the
 * similar FindCourseBean, total is a String here and the class does not implement Serializable.
 */
package com.zalvator.gtaskillc.bean;

import java.util.List;

public class HaveLearnedBean {

    private List<ContentBean> content;
    /**
     * A String, not an int, so a missing total is null and any numeric use needs parsing.
     * total_pages below is an int and reads 0 when unset.
     */
    private String total;
    private int total_pages;

    public List<ContentBean> getContent() {
        return content;
    }

    public String getTotal() {
        return total;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    /**
     * Static nested entry type; each element of content is one of these.
     */
    public static class ContentBean {
        /**
         * courseCoverUrl :
         * courseId :
         * courseName :
         * courseOrgName :
         * createUserName :
         * learningDate :
         * saleType : 1
         * score : 1.0
         * watchCount :
         */

        private String courseCoverUrl;
        private String courseId;
        private String courseName;
        private String courseOrgName;
        private String createUserName;
        private String learningDate;
        /**
         * An int, shown as 1 in the sample; unset reads as 0.
         */
        private int saleType;
        /**
         * A float, so a sample value of 1.0 is held exactly. A score such as 4.1 is stored as the
         * nearest float and shows extra digits once widened to double.
         */
        private float score;
        /**
         * watchCount stays a String even though score and saleType are numeric, so parse it before
         * any arithmetic.
         */
        private String watchCount;

        public String getCourseCoverUrl() {
            return courseCoverUrl;
        }

        public String getCourseId() {
            return courseId;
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

        public String getLearningDate() {
            return learningDate;
        }

        public int getSaleType() {
            return saleType;
        }

        public float getScore() {
            return score;
        }

        public String getWatchCount() {
            return watchCount;
        }

        public void setCourseCoverUrl(String courseCoverUrl) {
            this.courseCoverUrl = courseCoverUrl;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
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

        public void setLearningDate(String learningDate) {
            this.learningDate = learningDate;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setWatchCount(String watchCount) {
            this.watchCount = watchCount;
        }
    }
}
