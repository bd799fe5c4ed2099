/*
 * Maps a credit application's business project and business address, linked by the application
 * serial number, to the xUtils table TInfoOperationstate; all three fields are strings with plain
 * get/set access and no checks.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TInfoOperationstate")
public class InfoOperationstate extends Base {

    /**
     * This serial number is the row's only link to its application, and nothing here makes it
     * unique.
     */
    @Column(name = "serialNo")
    private String serialNo; //征信申请流水号
    @Column(name = "businessProject")
    private String businessProject; //经营项目
    @Column(name = "businessAddress")
    private String businessAddress; //经营地址

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getBusinessProject() {
        return businessProject;
    }

    public void setBusinessProject(String businessProject) {
        this.businessProject = businessProject;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }
}
