/*
 * Holds the description of a business site as four text fields: two description/code pairs. Its
 * toString prints each field by name and shows "null" for unset ones.
 */
package com.torronia.mobile.credit.manager.domain;

/*实地调查经营管理场所*/
public class FieldSurveyBusinessArea {
    private String housingType;/*房屋类型描述*/
    private String housingTypeCode;/*房屋类型编号*/
    private String businessPremises;/*经营场所*/
    private String statusDescription;/*状态描述*/

    /**
     * The housing type description and its code are separate fields, and nothing keeps them in
     * step.
     */
    public String getHousingType() {
        return housingType;
    }

    public void setHousingType(String housingType) {
        this.housingType = housingType;
    }

    public String getHousingTypeCode() {
        return housingTypeCode;
    }

    public void setHousingTypeCode(String housingTypeCode) {
        this.housingTypeCode = housingTypeCode;
    }

    public String getBusinessPremises() {
        return businessPremises;
    }

    public void setBusinessPremises(String businessPremises) {
        this.businessPremises = businessPremises;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    @Override
    public String toString() {
        // Only the four fields of this class are included, and an unset field prints as "null".
        return "FieldSurveyBusinessArea [housingType=" + housingType
                + ", housingTypeCode=" + housingTypeCode
                + ", businessPremises=" + businessPremises
                + ", statusDescription=" + statusDescription + "]";
    }


}
