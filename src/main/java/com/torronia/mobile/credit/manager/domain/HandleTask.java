/*
 * Plain data holder for one row of a to-do summary: a task type title, two counts kept as strings,
 * and an operation label with its code, each read and written through its own getter and setter
 * with no checks.
 */
package com.torronia.mobile.credit.manager.domain;

public class HandleTask extends Base {
    private String handleTitle;          //待办任务类型名称
    /**
     * Both counts are strings, so a caller doing arithmetic must parse them and handle null or
     * non-numeric text itself.
     */
    private String overdueSum;          //超时项总笔数
    private String nonProcessedTotalNum;//未处理总笔数
    private String toTypeOperation;     //操作
    private String toTypeOperationCode; //操作编码

    public String getHandleTitle() {
        return handleTitle;
    }

    public void setHandleTitle(String handleTitle) {
        this.handleTitle = handleTitle;
    }

    public String getOverdueSum() {
        return overdueSum;
    }

    public void setOverdueSum(String overdueSum) {
        this.overdueSum = overdueSum;
    }

    public String getNonProcessedTotalNum() {
        return nonProcessedTotalNum;
    }

    public void setNonProcessedTotalNum(String nonProcessedTotalNum) {
        this.nonProcessedTotalNum = nonProcessedTotalNum;
    }

    public String getToTypeOperation() {
        return toTypeOperation;
    }

    public void setToTypeOperation(String toTypeOperation) {
        this.toTypeOperation = toTypeOperation;
    }

    public String getToTypeOperationCode() {
        return toTypeOperationCode;
    }

    public void setToTypeOperationCode(String toTypeOperationCode) {
        this.toTypeOperationCode = toTypeOperationCode;
    }
}
