/*
 * Carries the farmer-specific part of a field survey on top of the fields inherited from
 * FieldSurvey. It adds two description/code pairs and one nested FieldSurveyBusinessProject. No
 * field carries xUtils annotations, so this type is a plain in-memory holder.
 */
package com.torronia.mobile.credit.manager.domain;

/*构造“农户实地调查”业务实地调查*/
public class FarmerfiedFieldSurvey extends FieldSurvey {
    private String newTypeAgriculture;/*新型农业方式描述*/
    private String newTypeAgricultureCode;/*新型农业方式编号*/
    private String labourNum;/*雇工数描述*/
    private String labourNumCode;/*雇工数编号*/
    /**
     * The setter keeps the caller's object itself, not a copy, so later changes through either
     * reference are seen by both. The field stays null until it is set.
     */
    private FieldSurveyBusinessProject businessProject;/*主营业项目*/

    public String getNewTypeAgriculture() {
        return newTypeAgriculture;
    }

    /**
     * The description and code are set separately, so a caller changing one should update the
     * other to keep them matching.
     */
    public void setNewTypeAgriculture(String newTypeAgriculture) {
        this.newTypeAgriculture = newTypeAgriculture;
    }

    public String getNewTypeAgricultureCode() {
        return newTypeAgricultureCode;
    }

    public void setNewTypeAgricultureCode(String newTypeAgricultureCode) {
        this.newTypeAgricultureCode = newTypeAgricultureCode;
    }

    public String getLabourNum() {
        return labourNum;
    }

    /**
     * The hired-labour count is kept as text, so treat it as a string unless you parse it.
     */
    public void setLabourNum(String labourNum) {
        this.labourNum = labourNum;
    }

    public String getLabourNumCode() {
        return labourNumCode;
    }

    public void setLabourNumCode(String labourNumCode) {
        this.labourNumCode = labourNumCode;
    }

    public FieldSurveyBusinessProject getBusinessProject() {
        return businessProject;
    }

    public void setBusinessProject(FieldSurveyBusinessProject businessProject) {
        this.businessProject = businessProject;
    }


}
