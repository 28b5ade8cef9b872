/*
 * Collects the parameters of a course search request: paging, name text, sort and order settings,
 * and several filter lists. No field has a default beyond Java's, so an unset page size or page
 * number reads 0, and unset filters read null instead of empty lists. The setters keep the
 * caller's list objects, so changing a list after setting it also changes this request.
 */
package com.zalvator.gtaskillc.bean;

import java.util.List;

public class CourseRequestBean
{

    private int pageSize;
    private int pageNum;
    private String courseName;
    private String educationStageId;
    /**
     * sortType is text and orderbyType is an int. They are set separately, and nothing keeps them
     * consistent.
     */
    private String sortType;
    private int orderbyType;
    private List<String> majorClassId;
    private List<String> saleType;
    /**
     * Career class ids are Integers while majorClassId and saleType hold Strings, so values from
     * those lists cannot be used here without conversion.
     */
    private List<Integer> careerClassId;
    private String tenantId;
    private String courseTypeId;

    public int getPageSize()
    {
        return pageSize;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public int getPageNum()
    {
        return pageNum;
    }

    public void setPageNum(int pageNum)
    {
        this.pageNum = pageNum;
    }

    public String getCourseName()
    {
        return courseName;
    }

    public void setCourseName(String courseName)
    {
        this.courseName = courseName;
    }

    public String getEducationStageId()
    {
        return educationStageId;
    }

    public void setEducationStageId(String educationStageId)
    {
        this.educationStageId = educationStageId;
    }

    public String getSortType()
    {
        return sortType;
    }

    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }

    public int getOrderbyType()
    {
        return orderbyType;
    }

    public void setOrderbyType(int orderbyType)
    {
        this.orderbyType = orderbyType;
    }

    public List<String> getMajorClassId()
    {
        return majorClassId;
    }

    public void setMajorClassId(List<String> majorClassId)
    {
        this.majorClassId = majorClassId;
    }

    public List<String> getSaleType()
    {
        return saleType;
    }

    public void setSaleType(List<String> saleType)
    {
        this.saleType = saleType;
    }

    public List<Integer> getCareerClassId()
    {
        return careerClassId;
    }

    public void setCareerClassId(List<Integer> careerClassId)
    {
        this.careerClassId = careerClassId;
    }

    public String getTenantId()
    {
        return tenantId;
    }

    public void setTenantId(String tenantId)
    {
        this.tenantId = tenantId;
    }

    public String getCourseTypeId() {
        return courseTypeId;
    }

    public void setCourseTypeId(String courseTypeId) {
        this.courseTypeId = courseTypeId;
    }
}
