/*
 * Holds one page of a course search result: a list of ContentBean entries plus total and
 * total_pages counts. Both the outer class and ContentBean implement Serializable, so a whole
 * result can be written with Java serialization. That works only while every field stays
 * serializable, including the concrete list class that fills content; otherwise writing throws
 * NotSerializableException. Nothing here derives total_pages from total, and both are stored
 * exactly as given.
 */
package com.zalvator.gtaskillc.bean;

import java.io.Serializable;
import java.util.List;

public class FindCourseBean implements Serializable {

    /**
     * Null until set. getContent returns this same list reference, so edits made by a caller
     * change the bean's contents.
     */
    private List<ContentBean> content;
    /**
     * Primitive ints, so absent counts read as 0. The underscore in total_pages carries through
     * into getTotal_pages and setTotal_pages.
     */
    private int total;
    private int total_pages;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotal() {
        return total;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    /**
     * Static nested and Serializable, so each entry is written along with its parent list. Every
     * field except resourceCount is a String, including counts such as likeCount, studyNum,
     * videoCount and viewCount. Callers must parse them before any arithmetic and must handle null
     * or non-numeric text.
     */
    public static class ContentBean implements Serializable {
        /**
         * coverPhoto :
         * createTime :
         * createdBy :
         * evaluateScore :
         * id :
         * likeCount :
         * resourceCount : 1
         * resourceName :
         * rightCopyrightGroup :
         * rightCopyrightPersonal :
         * rightResourceCosts :
         * rightResourcePricing :
         * studyNum :
         * sumOfDVideoLength :
         * videoCount :
         * viewCount :
         */

        private String coverPhoto;
        private String createTime;
        private String createdBy;
        private String evaluateScore;
        /**
         * The id is a String, so compare identifiers with equals, not ==.
         */
        private String id;
        private String likeCount;
        /**
         * The only int field in this entry. The sample comment gives 1, and a missing value reads
         * as 0 rather than null.
         */
        private int resourceCount;
        private String resourceName;
        private String rightCopyrightGroup;
        private String rightCopyrightPersonal;
        private String rightResourceCosts;
        private String rightResourcePricing;
        private String studyNum;
        /**
         * Held as text like the other counts. Any unit or format is whatever the string carries,
         * since nothing here parses it.
         */
        private String sumOfDVideoLength;
        private String videoCount;
        private String viewCount;

        public String getCoverPhoto() {
            return coverPhoto;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getEvaluateScore() {
            return evaluateScore;
        }

        public String getId() {
            return id;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public int getResourceCount() {
            return resourceCount;
        }

        public String getResourceName() {
            return resourceName;
        }

        public String getRightCopyrightGroup() {
            return rightCopyrightGroup;
        }

        public String getRightCopyrightPersonal() {
            return rightCopyrightPersonal;
        }

        public String getRightResourceCosts() {
            return rightResourceCosts;
        }

        public String getRightResourcePricing() {
            return rightResourcePricing;
        }

        public String getStudyNum() {
            return studyNum;
        }

        public String getSumOfDVideoLength() {
            return sumOfDVideoLength;
        }

        public String getVideoCount() {
            return videoCount;
        }

        public String getViewCount() {
            return viewCount;
        }

        public void setCoverPhoto(String coverPhoto) {
            this.coverPhoto = coverPhoto;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setEvaluateScore(String evaluateScore) {
            this.evaluateScore = evaluateScore;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public void setResourceCount(int resourceCount) {
            this.resourceCount = resourceCount;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public void setRightCopyrightGroup(String rightCopyrightGroup) {
            this.rightCopyrightGroup = rightCopyrightGroup;
        }

        public void setRightCopyrightPersonal(String rightCopyrightPersonal) {
            this.rightCopyrightPersonal = rightCopyrightPersonal;
        }

        public void setRightResourceCosts(String rightResourceCosts) {
            this.rightResourceCosts = rightResourceCosts;
        }

        public void setRightResourcePricing(String rightResourcePricing) {
            this.rightResourcePricing = rightResourcePricing;
        }

        public void setStudyNum(String studyNum) {
            this.studyNum = studyNum;
        }

        public void setSumOfDVideoLength(String sumOfDVideoLength) {
            this.sumOfDVideoLength = sumOfDVideoLength;
        }

        public void setVideoCount(String videoCount) {
            this.videoCount = videoCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }
    }
}
