/*
 * Holds one to-do item's detail: task and progress identifiers, the credit application serial
 * number, subject, start, deadline and remaining times, a remark with its code, a change
 * identifier and a click flag. Each value is set through an independent setter with no validation,
 * and toString prints all eleven fields as one bracketed string.
 */
package com.torronia.mobile.credit.manager.domain;

public class HandleTaskDetail extends Base {
    private String taskId;//任务ID
    private String progressId;//进度ID
    private String serialyNo;//征信申请流水号
    private String doTheme;//做项主题
    /**
     * Times are kept as plain strings; remainingTime is not computed from startTime or finishTime
     * here, so a caller must keep the three consistent.
     */
    private String startTime;//开始时间
    private String finishTime;//截止时间
    private String remainingTime;//剩余时间
    /**
     * mark and markCode are set separately, so nothing here keeps the remark text and its code in
     * step.
     */
    private String mark;//备注说明
    private String markCode;//备注说明编码
    private String changeid;//更改ID
    /**
     * Starts false on each new instance; within this class only isClick and toString read it.
     */
    private boolean click = false;

    public String getChangeid() {
        return changeid;
    }

    public void setChangeid(String changeid) {
        this.changeid = changeid;
    }


    public String getSerialyNo() {
        return serialyNo;
    }

    public void setSerialyNo(String serialyNo) {
        this.serialyNo = serialyNo;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getMarkCode() {
        return markCode;
    }

    public void setMarkCode(String markCode) {
        this.markCode = markCode;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getProgressId() {
        return progressId;
    }

    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }

    public String getDoTheme() {
        return doTheme;
    }

    public void setDoTheme(String doTheme) {
        this.doTheme = doTheme;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }


    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * Unset fields print as the text null, so a fresh object gives taskId=null and ends with
     * click=false].
     */
    @Override
    public String toString() {
        return "HandleTaskDetail [taskId=" + taskId + ", progressId=" + progressId + ", serialyNo="
                + serialyNo + ", doTheme=" + doTheme + ", startTime=" + startTime +
                ", finishTime=" + finishTime + ", remainingTime=" + remainingTime
                + ", mark=" + mark + ", markCode=" + markCode + ", changeid=" + changeid + ", click=" + click
                + "]";
    }


}
