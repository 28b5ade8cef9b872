/*
 * Describes one sort option: a sort key string, a display name and an int order type. They are
 * filled either all at once by the three-argument constructor, or one by one after the no-argument
 * constructor leaves them null and 0.
 */
package com.zalvator.gtaskillc.bean;

public class CourseSortBean
{
    private String sortType;
    private String sortName;
    private int orderbyType;

    public CourseSortBean(String sortType, String sortName, int orderbyType)
    {
        this.sortType = sortType;
        this.sortName = sortName;
        this.orderbyType = orderbyType;
    }

    public CourseSortBean()
    {
    }

    public int getOrderByType()
    {
        return orderbyType;
    }

    public String getSortName()
    {
        return sortName;
    }

    public String getSortType()
    {
        return sortType;
    }

    public void setOrderByType(int orderbyType)
    {
        this.orderbyType = orderbyType;
    }

    public void setSortName(String sortName)
    {
        this.sortName = sortName;
    }

    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }
}
