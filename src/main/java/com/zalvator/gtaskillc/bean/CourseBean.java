/*
 * Carries one page of course results: a page count, an overall total kept as text, and a list of
 * ContentBean entries that each describe a single course. Both the outer class and the nested
 * ContentBean implement Serializable, so every field they hold, including the String lists, must
 * stay serializable for an instance to be written out through Java serialization. Getters return
 * the stored references, and setters keep the caller's list object instead of copying it, so
 * changes made to a list afterwards are seen through this bean. Nothing is computed or validated,
 * and unset lists read null.
 */
package com.zalvator.gtaskillc.bean;

import java.io.Serializable;
import java.util.List;

public class CourseBean implements Serializable
{
    /**
     * The page count is an int while total below is a String, so a caller comparing the two has to
     * parse total first. An unset bean reports 0 pages and a null total.
     */
    private int total_pages;
    private String total;
    /**
     * Null until setContent runs, so an unset page and an empty page differ only as null versus an
     * empty list.
     */
    private List<ContentBean> content;

    public int getTotal_pages()
    {
        return total_pages;
    }

    public void setTotal_pages(int total_pages)
    {
        this.total_pages = total_pages;
    }

    public String getTotal()
    {
        return total;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }

    public List<ContentBean> getContent()
    {
        return content;
    }

    public void setContent(List<ContentBean> content)
    {
        // Stores the given list itself rather than a copy, so later edits the caller makes to that
        // list show up through getContent.
        this.content = content;
    }

    /**
     * One course entry. Counts such as clicks, watches and collections are held as text, while
     * videoCount and the status-style flags are ints, so arithmetic on the text counts needs
     * parsing first.
     */
    public static class ContentBean implements Serializable
    {
        private String courseCode;
        /**
         * The entry id is a String, and nothing here checks it against courseCode or requires
         * either one to be set.
         */
        private String id;
        private String clickCount;
        private String courseVersions;
        private String courseDirectoryStructureId;
        private String watchCount;
        /**
         * Directory depth as an int, with no lower or upper bound applied.
         */
        private int directoryHierarchy;
        private String createTime;
        private String courseOrgName;
        /**
         * The update user and update time are stored separately, and setting one leaves the other
         * untouched.
         */
        private String updateUserId;
        private int status;
        /**
         * Total duration is text, and this class fixes no unit for it.
         */
        private String videoTotalDuration;
        private int saleType;
        private int auditStatus;
        /**
         * Price and discountsPrice are both Strings. Nothing here keeps the discount at or below
         * the price or checks that either one parses as a number.
         */
        private String price;
        private int videoCount;
        /**
         * The int flags (isValid, status, auditStatus, saleType) accept any value, and 0 is what
         * an entry reports before they are set.
         */
        private int isValid;
        private String auditRemark;
        private String score;
        /**
         * The cover address is kept as plain text, and its form is not checked.
         */
        private String courseCoverUrl;
        private String collectCount;
        private String coursePresentation;
        private String courseName;
        private String updateTime;
        private String courseTypeId;
        private String createUserName;
        private String createUserId;
        private String discountsPrice; //折扣价
        private int coursePower; //收藏课程

        public int getCoursePower() {
            return coursePower;
        }

        public void setCoursePower(int coursePower) {
            this.coursePower = coursePower;
        }

        /**
         * Declared among the accessors rather than with the other fields. The placement does not
         * change how the class behaves.
         */
        private String educationStageId;
        private String careerClassId;

        private String majorClassId;
        private List<String> copyrightPersons;
        private List<String> copyrightOrganizations;

        public String getEducationStageId() {
            return educationStageId;
        }

        public void setEducationStageId(String educationStageId) {
            this.educationStageId = educationStageId;
        }

        public List<String> getCopyrightOrganizations() {
            return copyrightOrganizations;
        }

        public void setCopyrightOrganizations(List<String> copyrightOrganizations) {
            this.copyrightOrganizations = copyrightOrganizations;
        }

        public String getDiscountsPrice() {
            return discountsPrice;
        }

        /**
         * Stores the text as given, without comparing it to price.
         */
        public void setDiscountsPrice(String discountsPrice) {
            this.discountsPrice = discountsPrice;
        }


        public String getCourseCode()
        {
            return courseCode;
        }

        public void setCourseCode(String courseCode)
        {
            this.courseCode = courseCode;
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getClickCount()
        {
            return clickCount;
        }

        public void setClickCount(String clickCount)
        {
            this.clickCount = clickCount;
        }

        public String getCourseVersions()
        {
            return courseVersions;
        }

        public void setCourseVersions(String courseVersions)
        {
            this.courseVersions = courseVersions;
        }

        public String getCourseDirectoryStructureId()
        {
            return courseDirectoryStructureId;
        }

        public void setCourseDirectoryStructureId(String courseDirectoryStructureId)
        {
            this.courseDirectoryStructureId = courseDirectoryStructureId;
        }

        public String getWatchCount()
        {
            return watchCount;
        }

        public void setWatchCount(String watchCount)
        {
            this.watchCount = watchCount;
        }

        public int getDirectoryHierarchy()
        {
            return directoryHierarchy;
        }

        public void setDirectoryHierarchy(int directoryHierarchy)
        {
            this.directoryHierarchy = directoryHierarchy;
        }

        public String getCreateTime()
        {
            return createTime;
        }

        public void setCreateTime(String createTime)
        {
            this.createTime = createTime;
        }

        public String getCourseOrgName()
        {
            return courseOrgName;
        }

        public void setCourseOrgName(String courseOrgName)
        {
            this.courseOrgName = courseOrgName;
        }

        public String getUpdateUserId()
        {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId)
        {
            this.updateUserId = updateUserId;
        }

        public int getStatus()
        {
            return status;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }

        public String getVideoTotalDuration()
        {
            return videoTotalDuration;
        }

        public void setVideoTotalDuration(String videoTotalDuration)
        {
            this.videoTotalDuration = videoTotalDuration;
        }

        public String getCareerClassId()
        {
            return careerClassId;
        }

        public void setCareerClassId(String careerClassId)
        {
            this.careerClassId = careerClassId;
        }

        public int getSaleType()
        {
            return saleType;
        }

        public void setSaleType(int saleType)
        {
            this.saleType = saleType;
        }

        public int getAuditStatus()
        {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus)
        {
            this.auditStatus = auditStatus;
        }

        public String getPrice()
        {
            return price;
        }

        public void setPrice(String price)
        {
            this.price = price;
        }

        public int getVideoCount()
        {
            return videoCount;
        }

        public void setVideoCount(int videoCount)
        {
            this.videoCount = videoCount;
        }

        public int getIsValid()
        {
            return isValid;
        }

        public void setIsValid(int isValid)
        {
            this.isValid = isValid;
        }

        public String getAuditRemark()
        {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark)
        {
            this.auditRemark = auditRemark;
        }

        public String getScore()
        {
            return score;
        }

        public void setScore(String score)
        {
            this.score = score;
        }

        public String getCourseCoverUrl()
        {
            return courseCoverUrl;
        }

        public void setCourseCoverUrl(String courseCoverUrl)
        {
            this.courseCoverUrl = courseCoverUrl;
        }

        public String getCollectCount()
        {
            return collectCount;
        }

        public void setCollectCount(String collectCount)
        {
            this.collectCount = collectCount;
        }

        public String getCoursePresentation()
        {
            return coursePresentation;
        }

        public void setCoursePresentation(String coursePresentation)
        {
            this.coursePresentation = coursePresentation;
        }

        public String getCourseName()
        {
            return courseName;
        }

        public void setCourseName(String courseName)
        {
            this.courseName = courseName;
        }

        public String getUpdateTime()
        {
            return updateTime;
        }

        public void setUpdateTime(String updateTime)
        {
            this.updateTime = updateTime;
        }

        public String getCourseTypeId()
        {
            return courseTypeId;
        }

        public void setCourseTypeId(String courseTypeId)
        {
            this.courseTypeId = courseTypeId;
        }

        public String getCreateUserName()
        {
            return createUserName;
        }

        public void setCreateUserName(String createUserName)
        {
            this.createUserName = createUserName;
        }

        public String getCreateUserId()
        {
            return createUserId;
        }

        public void setCreateUserId(String createUserId)
        {
            this.createUserId = createUserId;
        }

        public String getMajorClassId()
        {
            return majorClassId;
        }

        public void setMajorClassId(String majorClassId)
        {
            this.majorClassId = majorClassId;
        }

        public List<String> getCopyrightPersons()
        {
            return copyrightPersons;
        }

        public void setCopyrightPersons(List<String> copyrightPersons)
        {
            this.copyrightPersons = copyrightPersons;
        }
    }
}
