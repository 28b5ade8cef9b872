/*
 * Pairs a course type's display name with its id, both held as Strings as the sample shows. Unset
 * fields read null.
 */
package com.zalvator.gtaskillc.bean;

public class CourseFilterTypeBean
{

    /**
     * courseTypeName : 企业
     * id : 4
     */
    private String courseTypeName;
    private String id;

    public String getCourseTypeName()
    {
        return courseTypeName;
    }

    public void setCourseTypeName(String courseTypeName)
    {
        this.courseTypeName = courseTypeName;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }
}
