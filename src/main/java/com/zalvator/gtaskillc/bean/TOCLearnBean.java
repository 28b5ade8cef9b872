/*
 * Models one page of course-learning rows: int paging values for current, pages, size and total, a
 * searchCount flag and a list of RecordsBean entries. Unlike the order page, the paging values
 * here are ints and can be used in arithmetic directly. Nothing ties them together; total 45 with
 * size 10 implies 5 pages, but pages holds only what setPages stored.
 */
package com.zalvator.gtaskillc.bean;

import java.util.List;

public class TOCLearnBean {

    /**
     * All four ints start at 0 and searchCount at false before any setter runs.
     */
    private int current;
    private int pages;
    private int size;
    private int total;
    private boolean searchCount;
    /**
     * records stays null until setRecords is called; getRecords returns that exact list, so
     * callers must check for null and any change they make affects this object.
     */
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Each entry describes one course and the learner's latest position in it; all fields are
     * independent, with no checks between them.
     */
    public static class RecordsBean {

        private String courseCopyrightGroup;
        private String courseCopyrightPersonal;
        private String courseCoverPhoto;
        /**
         * courseId is an int here, while the order rows keep courseId as a String, so matching the
         * two needs a conversion.
         */
        private int courseId;
        /**
         * courseLearnCount is text even though courseVideoCount and learnResourceTotal are ints.
         */
        private String courseLearnCount;
        private String courseName;
        private int courseScore;
        private int courseVideoCount;
        /**
         * freeFlag is a plain int with no allowed values defined in this class.
         */
        private int freeFlag;
        /**
         * latestResourceId and latestResourceName are stored separately, so one can be set without
         * the other.
         */
        private String latestResourceId;
        private String latestResourceName;
        private int learnResourceTotal;
        /**
         * learningDate is kept as text and is never parsed here.
         */
        private String learningDate;

        public String getCourseCopyrightGroup() {
            return courseCopyrightGroup;
        }

        public String getCourseCopyrightPersonal() {
            return courseCopyrightPersonal;
        }

        public String getCourseCoverPhoto() {
            return courseCoverPhoto;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseLearnCount() {
            return courseLearnCount;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getCourseScore() {
            return courseScore;
        }

        public int getCourseVideoCount() {
            return courseVideoCount;
        }

        public int getFreeFlag() {
            return freeFlag;
        }

        public String getLatestResourceId() {
            return latestResourceId;
        }

        public String getLatestResourceName() {
            return latestResourceName;
        }

        public int getLearnResourceTotal() {
            return learnResourceTotal;
        }

        public String getLearningDate() {
            return learningDate;
        }

        public void setCourseCopyrightGroup(String courseCopyrightGroup) {
            this.courseCopyrightGroup = courseCopyrightGroup;
        }

        public void setCourseCopyrightPersonal(String courseCopyrightPersonal) {
            this.courseCopyrightPersonal = courseCopyrightPersonal;
        }

        public void setCourseCoverPhoto(String courseCoverPhoto) {
            this.courseCoverPhoto = courseCoverPhoto;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseLearnCount(String courseLearnCount) {
            this.courseLearnCount = courseLearnCount;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseScore(int courseScore) {
            this.courseScore = courseScore;
        }

        public void setCourseVideoCount(int courseVideoCount) {
            this.courseVideoCount = courseVideoCount;
        }

        public void setFreeFlag(int freeFlag) {
            this.freeFlag = freeFlag;
        }

        public void setLatestResourceId(String latestResourceId) {
            this.latestResourceId = latestResourceId;
        }

        public void setLatestResourceName(String latestResourceName) {
            this.latestResourceName = latestResourceName;
        }

        public void setLearnResourceTotal(int learnResourceTotal) {
            this.learnResourceTotal = learnResourceTotal;
        }

        public void setLearningDate(String learningDate) {
            this.learningDate = learningDate;
        }
    }
}
