/*
 * Holds the main business activities found in a field survey, grouped by kind: planting, farming,
 * industry, individual trade and other. Each kind has a project field plus situation or note
 * fields. All sixteen values are plain strings with no annotations or logic, so areas and amounts
 * need parsing by the caller before use.
 */
package com.torronia.mobile.credit.manager.domain;

/*实地调查主营业项目*/
public class FieldSurveyBusinessProject {
    private String plantProject;/*种植项目*/
    /**
     * The owned and farmed areas are text. A value like "12.5" must be parsed before any
     * arithmetic, and an empty or null value means nothing was entered.
     */
    private String plantProjectOwnSoil;/*种植自有承包田数*/
    private String plantProjectJobSoil;/*种植耕作面积*/
    private String plantProjectNote;/*种植项目备注*/
    private String farmProject;/*养殖项目*/
    private String farmProjectSituation;/*养殖项目情况*/
    private String farmProjectNote;/*养殖项目备注*/
    private String industryProject;/*工业项目*/
    private String industryProjectSituation;/*工业项目情况*/
    private String industryProjectNote;/*工业项目备注*/
    /**
     * The stock and receivables amounts are also text, kept alongside individualProjectNote as the
     * individual-trade group. This group has no project field of its own.
     */
    private String goodsStockAmount;/*商品库存金额*/
    private String accountsReceivable;/*应收账款*/
    private String individualProjectNote;/*个体项目备注*/
    private String otherProject;/*其他项目描述*/
    /**
     * These two fields pair with otherProject the same way the situation and note fields pair with
     * farmProject and industryProject.
     */
    private String otherProjectSituation;
    private String otherProjectNote;

    public String getPlantProject() {
        return plantProject;
    }

    public void setPlantProject(String plantProject) {
        this.plantProject = plantProject;
    }

    public String getPlantProjectOwnSoil() {
        return plantProjectOwnSoil;
    }

    public void setPlantProjectOwnSoil(String plantProjectOwnSoil) {
        this.plantProjectOwnSoil = plantProjectOwnSoil;
    }

    public String getPlantProjectJobSoil() {
        return plantProjectJobSoil;
    }

    public void setPlantProjectJobSoil(String plantProjectJobSoil) {
        this.plantProjectJobSoil = plantProjectJobSoil;
    }

    public String getPlantProjectNote() {
        return plantProjectNote;
    }

    public void setPlantProjectNote(String plantProjectNote) {
        this.plantProjectNote = plantProjectNote;
    }

    public String getFarmProject() {
        return farmProject;
    }

    public void setFarmProject(String farmProject) {
        this.farmProject = farmProject;
    }

    public String getFarmProjectSituation() {
        return farmProjectSituation;
    }

    public void setFarmProjectSituation(String farmProjectSituation) {
        this.farmProjectSituation = farmProjectSituation;
    }

    public String getFarmProjectNote() {
        return farmProjectNote;
    }

    public void setFarmProjectNote(String farmProjectNote) {
        this.farmProjectNote = farmProjectNote;
    }

    public String getIndustryProject() {
        return industryProject;
    }

    public void setIndustryProject(String industryProject) {
        this.industryProject = industryProject;
    }

    public String getIndustryProjectSituation() {
        return industryProjectSituation;
    }

    public void setIndustryProjectSituation(String industryProjectSituation) {
        this.industryProjectSituation = industryProjectSituation;
    }

    public String getIndustryProjectNote() {
        return industryProjectNote;
    }

    public void setIndustryProjectNote(String industryProjectNote) {
        this.industryProjectNote = industryProjectNote;
    }

    public String getGoodsStockAmount() {
        return goodsStockAmount;
    }

    public void setGoodsStockAmount(String goodsStockAmount) {
        this.goodsStockAmount = goodsStockAmount;
    }

    public String getAccountsReceivable() {
        return accountsReceivable;
    }

    public void setAccountsReceivable(String accountsReceivable) {
        this.accountsReceivable = accountsReceivable;
    }

    public String getIndividualProjectNote() {
        return individualProjectNote;
    }

    public void setIndividualProjectNote(String individualProjectNote) {
        this.individualProjectNote = individualProjectNote;
    }

    public String getOtherProject() {
        return otherProject;
    }

    /**
     * The parameter is named ohterProject, but the value is assigned to otherProject and returned
     * by getOtherProject.
     */
    public void setOtherProject(String ohterProject) {
        this.otherProject = ohterProject;
    }

    public String getOtherProjectSituation() {
        return otherProjectSituation;
    }

    public void setOtherProjectSituation(String otherProjectSituation) {
        this.otherProjectSituation = otherProjectSituation;
    }

    public String getOtherProjectNote() {
        return otherProjectNote;
    }

    public void setOtherProjectNote(String otherProjectNote) {
        this.otherProjectNote = otherProjectNote;
    }


}
