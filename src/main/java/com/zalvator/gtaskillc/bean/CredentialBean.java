/*
 * Holds one certificate record: holder identity and contact fields, organization and major class
 * ids and names, a certificate number, an evaluation text, and three double-valued results. Every
 * member is a direct getter or setter over its field, and no score is derived, summed or
 * range-checked here. Times are kept as strings and sex and deleteFlag as ints, so their formats
 * and codes depend on whoever fills the bean. Unset doubles read 0.0, which cannot be told apart
 * from a stored zero result.
 */
package com.zalvator.gtaskillc.bean;

public class CredentialBean
{

    /**
     * finishTime is text, and nothing here orders it against createTime or updateTime.
     */
    private String finishTime;
    private String updateUserId;
    private String createTime;
    /**
     * One of three double scores, with skillTheoryReality and trainReality. They are stored
     * independently, and no total is computed from them.
     */
    private double occupationalQualitiesReality;
    private String mobile;
    /**
     * An int code with no constants or bounds in this class, so an unset bean reads 0.
     */
    private int sex;
    private String certificateNo;
    private String realName;
    private String evaluation;
    private String orgName;
    private String id;
    private String majorClassId;
    /**
     * An int flag that accepts any value, so a stored 0 and an unset field look the same.
     */
    private int deleteFlag;
    private double skillTheoryReality;
    private String updateTime;
    private String userId;
    private String majorClassName;
    private double trainReality;
    private String orgId;
    /**
     * The identity fields realName, mobile and idCard are plain strings with no format or length
     * check.
     */
    private String idCard;
    private String createUserId;

    public String getFinishTime()
    {
        return finishTime;
    }

    public void setFinishTime(String finishTime)
    {
        this.finishTime = finishTime;
    }

    public String getUpdateUserId()
    {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId)
    {
        this.updateUserId = updateUserId;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public double getOccupationalQualitiesReality()
    {
        return occupationalQualitiesReality;
    }

    public void setOccupationalQualitiesReality(double occupationalQualitiesReality)
    {
        this.occupationalQualitiesReality = occupationalQualitiesReality;
    }

    public String getMobile()
    {
        return mobile;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public int getSex()
    {
        return sex;
    }

    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public String getCertificateNo()
    {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo)
    {
        this.certificateNo = certificateNo;
    }

    public String getRealName()
    {
        return realName;
    }

    public void setRealName(String realName)
    {
        this.realName = realName;
    }

    public String getEvaluation()
    {
        return evaluation;
    }

    public void setEvaluation(String evaluation)
    {
        this.evaluation = evaluation;
    }

    public String getOrgName()
    {
        return orgName;
    }

    public void setOrgName(String orgName)
    {
        this.orgName = orgName;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getMajorClassId()
    {
        return majorClassId;
    }

    public void setMajorClassId(String majorClassId)
    {
        this.majorClassId = majorClassId;
    }

    public int getDeleteFlag()
    {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag)
    {
        this.deleteFlag = deleteFlag;
    }

    public double getSkillTheoryReality()
    {
        return skillTheoryReality;
    }

    public void setSkillTheoryReality(double skillTheoryReality) { this.skillTheoryReality = skillTheoryReality; }

    public String getUpdateTime()
    {
        return updateTime;
    }

    public void setUpdateTime(String updateTime)
    {
        this.updateTime = updateTime;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getMajorClassName()
    {
        return majorClassName;
    }

    public void setMajorClassName(String majorClassName)
    {
        this.majorClassName = majorClassName;
    }

    public double getTrainReality()
    {
        return trainReality;
    }

    public void setTrainReality(int trainReality)
    {
        this.trainReality = trainReality;
    }

    public String getOrgId()
    {
        return orgId;
    }

    public void setOrgId(String orgId)
    {
        this.orgId = orgId;
    }

    public String getIdCard()
    {
        return idCard;
    }

    public void setIdCard(String idCard)
    {
        this.idCard = idCard;
    }

    public String getCreateUserId()
    {
        return createUserId;
    }

    public void setCreateUserId(String createUserId)
    {
        this.createUserId = createUserId;
    }
}
