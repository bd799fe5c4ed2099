/*
 * Groups the basic acquisition data for one serial number. xUtils maps only version and serialNo
 * to columns of TAcquisitBasicInfo. The four nested info objects have no @Column, so they live
 * only in memory and must be saved or loaded separately from this row.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name="TAcquisitBasicInfo")
public class AcquisitBasicInfo extends Base{
    @Column(name="version")
    private String version;
    /**
     * Plain object references with no column mapping: a record loaded from the table comes back
     * with all four set to null until a caller fills them.
     */
    private InfoOperationstate infoOperationstate;
    private InfoLetterofcredit infoLetterofcredit;
    private AcquisitBasicInfoChild acquisitBasicInfoChild;
    private InfoEbank infoEbank;
    @Column(name="serialNo")
    private String serialNo;

    public InfoOperationstate getInfoOperationstate() {
        return infoOperationstate;
    }

    public void setInfoOperationstate(InfoOperationstate infoOperationstate) {
        this.infoOperationstate = infoOperationstate;
    }

    public InfoLetterofcredit getInfoLetterofcredit() {
        return infoLetterofcredit;
    }

    public void setInfoLetterofcredit(InfoLetterofcredit infoLetterofcredit) {
        this.infoLetterofcredit = infoLetterofcredit;
    }

    public AcquisitBasicInfoChild getAcquisitBasicInfoChild() {
        return acquisitBasicInfoChild;
    }

    public void setAcquisitBasicInfoChild(AcquisitBasicInfoChild acquisitBasicInfoChild) {
        this.acquisitBasicInfoChild = acquisitBasicInfoChild;
    }

    public InfoEbank getInfoEbank() {
        return infoEbank;
    }

    public void setInfoEbank(InfoEbank infoEbank) {
        this.infoEbank = infoEbank;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Overrides Base's accessors with this class's own version field, which is the one annotated
     * for the table, so code that reaches version through Base reads and writes this field.
     */
    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
    }
}
