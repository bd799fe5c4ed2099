/*
 * Holds one family member as a plain bean with no xUtils annotations. Only the inherited id, tid
 * and version are annotated, so storage relies on hand-written code copying each field. Most
 * attributes come as display text plus a separate code field, and every field except age is text.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 家庭成员信息: one family member of an application, stored by hand in TFamilyInfo.
 */
public class FamilyInfo extends Base {

    /**
     * Spelled serialno with a lower-case n, unlike serialNo in the other records, so its accessors
     * are getSerialno and setSerialno.
     */
    private String serialno; // 流水号
    private String name; // 姓名
    /**
     * role and rolecode are separate fields, and nothing here keeps a text and its code in step;
     * the same holds for sex, health, degree, householder, nation, position and marital.
     */
    private String role; // 角色
    private String rolecode; // 角色编码
    private String sex; // 性别
    private String sexcode; // 性别编码
    private String health; // 健康状况
    private String healthcode; // 健康状况编码
    private String degree; // 学历
    private String degreecode; // 学历编码
    private String householder; // 与户主关系
    private String householdercode; // 与户主关系编码
    private String nation; // 民族
    private String nationcode; // 民族编码
    /**
     * Text only; unlike the neighbouring attributes, it has no code field.
     */
    private String domicile; // 户籍
    /**
     * As with the other pairs, position and positioncode can disagree if only one of them is set.
     */
    private String position; // 职务
    private String positioncode; // 职务编码
    /**
     * The employer as free text, with no code field beside it.
     */
    private String unit; // 工作单位
    /**
     * Text keeps leading zeros and a final letter X, which national identity numbers may end with.
     */
    private String idNum; // 身份证号
    /**
     * Text keeps a leading '+' or zeros that a number would drop.
     */
    private String phone; // 电话
    /**
     * Income is text, so any sum or comparison must parse it first.
     */
    private String income; // 收入
    private String marital; // 婚姻状况
    private String maritalcode; // 婚姻状况编码
    /**
     * Primitive, so an unset age reads 0 and can't be told apart from a stored 0.
     */
    private int age; // 年龄

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRolecode() {
        return rolecode;
    }

    public void setRolecode(String rolecode) {
        this.rolecode = rolecode;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSexcode() {
        return sexcode;
    }

    public void setSexcode(String sexcode) {
        this.sexcode = sexcode;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getHealthcode() {
        return healthcode;
    }

    public void setHealthcode(String healthcode) {
        this.healthcode = healthcode;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getDegreecode() {
        return degreecode;
    }

    public void setDegreecode(String degreecode) {
        this.degreecode = degreecode;
    }

    public String getHouseholder() {
        return householder;
    }

    public void setHouseholder(String householder) {
        this.householder = householder;
    }

    public String getHouseholdercode() {
        return householdercode;
    }

    public void setHouseholdercode(String householdercode) {
        this.householdercode = householdercode;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationcode() {
        return nationcode;
    }

    public void setNationcode(String nationcode) {
        this.nationcode = nationcode;
    }

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositioncode() {
        return positioncode;
    }

    public void setPositioncode(String positioncode) {
        this.positioncode = positioncode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getMarital() {
        return marital;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }

    public String getMaritalcode() {
        return maritalcode;
    }

    public void setMaritalcode(String maritalcode) {
        this.maritalcode = maritalcode;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        // Any int is accepted; no range check is applied here.
        this.age = age;
    }
}
