/*
 * Carries the business-status part of a field survey on top of the fields inherited from
 * FieldSurvey. The fields are free-text assessments plus several description/code pairs, all plain
 * strings with no annotations. Its toString lists only the sixteen fields declared here: it does
 * not call super.toString, so inherited survey fields are not printed.
 */
package com.torronia.mobile.credit.manager.domain;

/*实地调查*/
public class FieldSurveyBusinessStatus extends FieldSurvey {
    /**
     * This field holds the reason text for a survey not done on site. Nothing here ties it to any
     * flag, so it can be set or empty independently.
     */
    private String nonFieldSurveyReasons;/*非实地调查原因*/
    /**
     * businessValuation is the text and businessValuationCode the code for one assessment. The two
     * are written by separate setters and can diverge.
     */
    private String businessValuation;/*经营状况评估*/
    private String businessValuationCode;/*经营状况评估编号*/
    /**
     * The overall survey, management and logistics notes are unpaired free text, with no code
     * field beside them.
     */
    private String overallSurvey;/*整体调查*/
    private String operatingManagement;/*经营管理*/
    private String logisticSupport;/*后勤支撑*/
    /**
     * The family-cooperation answer is stored twice, as a description and as a code. Callers must
     * set both to keep them consistent.
     */
    private String whetherSpouseInOperation;/*家庭配合描述*/
    private String whetherSpouseInOperationCode;/*家庭配合编号*/
    private String detailAttention;/*其他值得注意地方*/
    /**
     * Property insurance follows the same description/code pattern, and again nothing keeps the
     * two aligned.
     */
    private String propertyInsurance;/*财产保险描述*/
    private String propertyInsuranceCode;/*财产保险编号*/
    /**
     * The management-position and earnings-stability fields each form a description/code pair, set
     * and read independently.
     */
    private String managementPosition;/*管理人员地位*/
    private String managementPositionCode;/*管理人员地位编号*/
    private String earningsStability;/*收入稳定描述*/
    private String earningsStabilityCode;/*收入稳定编号*/
    /**
     * businessDescription is the last field and the last one printed by toString.
     */
    private String businessDescription;/*客户实际控制人经营描述*/

    public String getNonFieldSurveyReasons() {
        return nonFieldSurveyReasons;
    }

    public void setNonFieldSurveyReasons(String nonFieldSurveyReasons) {
        this.nonFieldSurveyReasons = nonFieldSurveyReasons;
    }

    public String getBusinessValuation() {
        return businessValuation;
    }

    public void setBusinessValuation(String businessValuation) {
        this.businessValuation = businessValuation;
    }

    public String getBusinessValuationCode() {
        return businessValuationCode;
    }

    public void setBusinessValuationCode(String businessValuationCode) {
        this.businessValuationCode = businessValuationCode;
    }

    public String getOverallSurvey() {
        return overallSurvey;
    }

    /**
     * The setter stores the text exactly as given, so null and empty strings are both accepted.
     */
    public void setOverallSurvey(String overallSurvey) {
        this.overallSurvey = overallSurvey;
    }

    public String getOperatingManagement() {
        return operatingManagement;
    }

    public void setOperatingManagement(String operatingManagement) {
        this.operatingManagement = operatingManagement;
    }

    public String getLogisticSupport() {
        return logisticSupport;
    }

    public void setLogisticSupport(String logisticSupport) {
        this.logisticSupport = logisticSupport;
    }

    public String getWhetherSpouseInOperation() {
        return whetherSpouseInOperation;
    }

    public void setWhetherSpouseInOperation(String whetherSpouseInOperation) {
        this.whetherSpouseInOperation = whetherSpouseInOperation;
    }

    public String getWhetherSpouseInOperationCode() {
        return whetherSpouseInOperationCode;
    }

    public void setWhetherSpouseInOperationCode(String whetherSpouseInOperationCode) {
        this.whetherSpouseInOperationCode = whetherSpouseInOperationCode;
    }

    public String getDetailAttention() {
        return detailAttention;
    }

    public void setDetailAttention(String detailAttention) {
        this.detailAttention = detailAttention;
    }

    public String getPropertyInsurance() {
        return propertyInsurance;
    }

    public void setPropertyInsurance(String propertyInsurance) {
        this.propertyInsurance = propertyInsurance;
    }

    public String getPropertyInsuranceCode() {
        return propertyInsuranceCode;
    }

    public void setPropertyInsuranceCode(String propertyInsuranceCode) {
        this.propertyInsuranceCode = propertyInsuranceCode;
    }

    public String getManagementPosition() {
        return managementPosition;
    }

    public void setManagementPosition(String managementPosition) {
        this.managementPosition = managementPosition;
    }

    public String getManagementPositionCode() {
        return managementPositionCode;
    }

    public void setManagementPositionCode(String managementPositionCode) {
        this.managementPositionCode = managementPositionCode;
    }

    public String getEarningsStability() {
        return earningsStability;
    }

    public void setEarningsStability(String earningsStability) {
        this.earningsStability = earningsStability;
    }

    public String getEarningsStabilityCode() {
        return earningsStabilityCode;
    }

    public void setEarningsStabilityCode(String earningsStabilityCode) {
        this.earningsStabilityCode = earningsStabilityCode;
    }

    public String getBusinessDescription() {
        return businessDescription;
    }

    public void setBusinessDescription(String businessDescription) {
        this.businessDescription = businessDescription;
    }

    @Override
    public String toString() {
        // The output is built by string concatenation, so a null field appears as "null". The
        // field order follows the declarations above.
        return "FieldSurveyBusinessStatus [nonFieldSurveyReasons="
                + nonFieldSurveyReasons + ", businessValuation="
                + businessValuation + ", businessValuationCode="
                + businessValuationCode + ", overallSurvey=" + overallSurvey
                + ", operatingManagement=" + operatingManagement
                + ", logisticSupport=" + logisticSupport
                + ", whetherSpouseInOperation=" + whetherSpouseInOperation
                + ", whetherSpouseInOperationCode="
                + whetherSpouseInOperationCode + ", detailAttention="
                + detailAttention + ", propertyInsurance=" + propertyInsurance
                + ", propertyInsuranceCode=" + propertyInsuranceCode
                + ", managementPosition=" + managementPosition
                + ", managementPositionCode=" + managementPositionCode
                + ", earningsStability=" + earningsStability
                + ", earningsStabilityCode=" + earningsStabilityCode
                + ", businessDescription=" + businessDescription + "]";
    }

}
