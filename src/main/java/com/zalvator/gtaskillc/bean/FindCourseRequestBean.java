/*
 * Collects the filter and paging parameters for a course search: text and id filters as Strings,
 * pageNum and pageSize as ints, and resourceTypeIds as a list. It only stores values. A caller
 * sets the fields it needs and passes the object on, and anything left unset stays null, or 0 for
 * the two ints.
 */
package com.zalvator.gtaskillc.bean;

import java.util.List;

public class FindCourseRequestBean {
    /**
     * appId :
     * careerId :
     * courseName :
     * courseTypeId :
     * educationStageId :
     * freeFlag :
     * isFilter :
     * majorId :
     * pageNum : 1
     * pageSize : 10
     * resourceTypeIds :
     * sort :
     * tenantCode :
     * tenantId :
     */

    private String appId;
    private String careerId;
    private String courseName;
    private String courseTypeId;
    private String educationStageId;
    /**
     * freeFlag and isFilter are Strings, not booleans, so whatever text the caller sets is kept as
     * it is.
     */
    private String freeFlag;
    private String isFilter;
    private String majorId;
    /**
     * Primitive ints start at 0, not at the 1 and 10 shown in the sample comment. A caller must
     * set both explicitly to get those values.
     */
    private int pageNum;
    private int pageSize;
    /**
     * A list rather than a single id, so several resource types can go in one request. The setter
     * keeps the reference it is given, so later changes to that list show through here.
     */
    private List<String> resourceTypeIds;
    private String sort;
    private String tenantCode;
    private String tenantId;

    public String getAppId() {
        return appId;
    }

    public String getCareerId() {
        return careerId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseTypeId() {
        return courseTypeId;
    }

    public String getEducationStageId() {
        return educationStageId;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getIsFilter() {
        return isFilter;
    }

    public String getMajorId() {
        return majorId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<String> getResourceTypeIds() {
        return resourceTypeIds;
    }

    public String getSort() {
        return sort;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCareerId(String careerId) {
        this.careerId = careerId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseTypeId(String courseTypeId) {
        this.courseTypeId = courseTypeId;
    }

    public void setEducationStageId(String educationStageId) {
        this.educationStageId = educationStageId;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setIsFilter(String isFilter) {
        this.isFilter = isFilter;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResourceTypeIds(List<String> resourceTypeIds) {
        this.resourceTypeIds = resourceTypeIds;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
