/*
 * Holds one step of an application's process as a bean: who handled which task and when, plus a
 * type that only decides how the row is drawn in a list. It has no xUtils annotations, so storage
 * depends on hand-written code.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 授信进度: one step of an application's process, stored by hand in TCreditProgress.
 */
public class CreditProgress extends Base {

    /**
     * Text key naming the process this step belongs to.
     */
    private String processId; // 过程号
    private String employeeNum; // 员工号
    private String name; // 姓名
    private String taskType; // 任务类型
    private String taskName; // 任务名称
    private String roleName; // 角色名称
    /**
     * The role's number and name are separate fields, and nothing here keeps them in step.
     */
    private String roleNumber; // 角色编号
    private String phoneNumber; // 电话
    /**
     * Start and end times are kept as text, so computing a duration or sorting by time needs
     * parsing first.
     */
    private String startTime; // 开始时间
    private String endTime; // 结束时间
    private int type; // list row type, not stored: 1 for the header row, 0 for a data row

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(String employeeNum) {
        this.employeeNum = employeeNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleNumber() {
        return roleNumber;
    }

    public void setRoleNumber(String roleNumber) {
        this.roleNumber = roleNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    /**
     * Only 0 and 1 carry meaning, per the field's comment; other values are not rejected here.
     */
    public void setType(int type) {
        this.type = type;
    }
}
