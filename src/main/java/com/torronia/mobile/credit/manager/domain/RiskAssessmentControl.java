/*
 * Persists, in the xUtils table TRiskAssessmentControl, a serialNo and two String columns,
 * riskExists and measuresToPreventRisks, with each column named after its field. Plain getters and
 * setters are the only way in or out, and every value is null until set.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TRiskAssessmentControl")
public class RiskAssessmentControl extends Base {
    @Column(name = "serialNo")
    private String serialNo;
    @Column(name = "riskExists")
    private String riskExists;
    /**
     * measuresToPreventRisks is stored independently of riskExists, and the class does not require
     * one to be set when the other is.
     */
    @Column(name = "measuresToPreventRisks")
    private String measuresToPreventRisks;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getRiskExists() {
        return riskExists;
    }

    public void setRiskExists(String riskExists) {
        this.riskExists = riskExists;
    }

    public String getMeasuresToPreventRisks() {
        return measuresToPreventRisks;
    }

    public void setMeasuresToPreventRisks(String measuresToPreventRisks) {
        this.measuresToPreventRisks = measuresToPreventRisks;
    }
}
