/*
 * Maps one application's electronic banking status to the xUtils table TInfoEbank: the serial
 * number that links the row to a credit application, plus four string fields for mobile banking,
 * online banking, provincial WeChat and WeChat Pay. Accessors are plain get/set pairs.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TInfoEbank")
public class InfoEbank extends Base {

    @Column(name = "serialNo")
    private String serialNo; // 征信申请流水号
    /**
     * Marked ENUM in the field comments but typed as String, so this class accepts any text and
     * does not check it against a fixed set.
     */
    @Column(name = "mobileBanking")
    private String mobileBanking; // ENUM 手机银行
    @Column(name = "onlineBank")
    private String onlineBank;    //ENUM网银
    @Column(name = "weChatProvincialLevel")
    private String weChatProvincialLevel; // ENUM 微信省级
    @Column(name = "weChatPay")
    private String weChatPay;             // ENUM 微信支付

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getMobileBanking() {
        return mobileBanking;
    }

    public void setMobileBanking(String mobileBanking) {
        this.mobileBanking = mobileBanking;
    }

    public String getOnlineBank() {
        return onlineBank;
    }

    public void setOnlineBank(String onlineBank) {
        this.onlineBank = onlineBank;
    }

    public String getWeChatProvincialLevel() {
        return weChatProvincialLevel;
    }

    public void setWeChatProvincialLevel(String weChatProvincialLevel) {
        this.weChatProvincialLevel = weChatProvincialLevel;
    }

    public String getWeChatPay() {
        return weChatPay;
    }

    public void setWeChatPay(String weChatPay) {
        this.weChatPay = weChatPay;
    }

}
