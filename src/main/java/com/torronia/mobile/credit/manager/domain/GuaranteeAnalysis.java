/*
 * Maps one guarantee-analysis record to the xUtils table TGuaranteeAnalysis, with each String
 * field bound by @Column to a column of its own name. Six measures appear twice: as a value field
 * such as guaranteedCompensationWill and as a Name field such as guaranteedCompWillName, whose
 * shorter spellings do not follow the value names. The damage description, impairment note, other
 * instructions and survey respondents stand alone, and serialNo is declared last. Every accessor
 * reads or writes only its own field, so keeping a value and its Name in step is up to callers.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 担保分析表(TGuaranteeAnalysis)
 */
@Table(name = "TGuaranteeAnalysis")
public class GuaranteeAnalysis extends Base {
    /**
	 * 保证人意愿
	 */
	@Column(name = "guaranteedCompWillName")
	private String guaranteedCompWillName;

	/**
	 * 保证人担保条件评估
	 */
	@Column(name = "guaranteeConditionEvalName")
	private String guaranteeConditionEvalName;

	/**
	 * 抵押物完整性说明
	 */
	@Column(name = "integrityCollName")
	private String integrityCollName;

	/**
	 * 保证人补偿能力说明
	 */
	@Column(name = "guarantorCompAbilityName")
	private String guarantorCompAbilityName;

	/**
	 * 抵押物估值说明
	 */
	@Column(name = "colValueName")
	private String colValueName;

	/**
	 * 抵押物实现能力说明
	 */
	@Column(name = "realAbilityName")
	private String realAbilityName;

	/**
     * 保证条件评估
     */
    @Column(name = "guaranteeConditionEvaluat")
    private String guaranteeConditionEvaluat;
    /**
     * 保证人补偿意愿
     */
    @Column(name = "guaranteedCompensationWill")
    private String guaranteedCompensationWill;
    /**
     * 保证人补偿能力
     */
    @Column(name = "guarantorCompensationAbility")
    private String guarantorCompensationAbility;
    /**
     * 抵押物完整性
     */
    @Column(name = "integrityCollateral")
    private String integrityCollateral;
    /**
     * 损坏情况描述
     */
    @Column(name = "damageDescription")
    private String damageDescription;
    /**
     * 抵押物估值
     */
    @Column(name = "collateralValue")
    private String collateralValue;
    /**
     * 减值备注
     */
    @Column(name = "impairmentNote")
    private String impairmentNote;
    /**
     * 抵押物实现能力
     */
    @Column(name = "realizationAbility")
    private String realizationAbility;
    /**
     * 其他说明
     */
    @Column(name = "otherInstructions")
    private String otherInstructions;
    /**
     * 调查对象
     */
    @Column(name = "surveyRespondents")
    private String surveyRespondents;
    /**
     * serialNo is mapped to a column of the same name and, like every other field here, holds text
     * with no format check.
     */
    @Column(name = "serialNo")
    private String serialNo;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    
    
	/**
	 * The Name accessors are grouped first; guaranteedCompWillName pairs by meaning with
	 * guaranteedCompensationWill, which is set separately.
	 */
	public String getGuaranteedCompWillName() {
		return guaranteedCompWillName;
	}

	public void setGuaranteedCompWillName(String guaranteedCompWillName) {
		this.guaranteedCompWillName = guaranteedCompWillName;
	}

	public String getGuaranteeConditionEvalName() {
		return guaranteeConditionEvalName;
	}

	public void setGuaranteeConditionEvalName(String guaranteeConditionEvalName) {
		this.guaranteeConditionEvalName = guaranteeConditionEvalName;
	}

	/**
	 * integrityCollName goes with integrityCollateral; damageDescription is a separate column that
	 * nothing fills when integrity is recorded.
	 */
	public String getIntegrityCollName() {
		return integrityCollName;
	}

	public void setIntegrityCollName(String integrityCollName) {
		this.integrityCollName = integrityCollName;
	}

	public String getGuarantorCompAbilityName() {
		return guarantorCompAbilityName;
	}

	public void setGuarantorCompAbilityName(String guarantorCompAbilityName) {
		this.guarantorCompAbilityName = guarantorCompAbilityName;
	}

	/**
	 * colValueName is the Name counterpart of collateralValue; the valuation itself is text, so
	 * any arithmetic must parse it first.
	 */
	public String getColValueName() {
		return colValueName;
	}

	public void setColValueName(String colValueName) {
		this.colValueName = colValueName;
	}

	/**
	 * realAbilityName is the Name counterpart of realizationAbility, and the two are written
	 * through separate setters with no cross-check.
	 */
	public String getRealAbilityName() {
		return realAbilityName;
	}

	public void setRealAbilityName(String realAbilityName) {
		this.realAbilityName = realAbilityName;
	}

	/**
	 * guaranteeConditionEvaluat keeps its shortened spelling in both the column name and the
	 * accessors, so queries must use it as spelled.
	 */
	public String getGuaranteeConditionEvaluat() {
        return guaranteeConditionEvaluat;
    }

    public void setGuaranteeConditionEvaluat(String guaranteeConditionEvaluat) {
        this.guaranteeConditionEvaluat = guaranteeConditionEvaluat;
    }

    public String getGuaranteedCompensationWill() {
        return guaranteedCompensationWill;
    }

    public void setGuaranteedCompensationWill(String guaranteedCompensationWill) {
        this.guaranteedCompensationWill = guaranteedCompensationWill;
    }

    /**
     * guarantorCompensationAbility pairs with guarantorCompAbilityName; a null here alongside a
     * non-null Name is accepted, as no setter checks the other.
     */
    public String getGuarantorCompensationAbility() {
        return guarantorCompensationAbility;
    }

    public void setGuarantorCompensationAbility(String guarantorCompensationAbility) {
        this.guarantorCompensationAbility = guarantorCompensationAbility;
    }

    public String getIntegrityCollateral() {
        return integrityCollateral;
    }

    public void setIntegrityCollateral(String integrityCollateral) {
        this.integrityCollateral = integrityCollateral;
    }

    public String getDamageDescription() {
        return damageDescription;
    }

    public void setDamageDescription(String damageDescription) {
        this.damageDescription = damageDescription;
    }

    /**
     * Collateral value and impairmentNote are independent columns; recording an impairment does
     * not alter the stored value.
     */
    public String getCollateralValue() {
        return collateralValue;
    }

    public void setCollateralValue(String collateralValue) {
        this.collateralValue = collateralValue;
    }

    public String getImpairmentNote() {
        return impairmentNote;
    }

    public void setImpairmentNote(String impairmentNote) {
        this.impairmentNote = impairmentNote;
    }

    public String getRealizationAbility() {
        return realizationAbility;
    }

    public void setRealizationAbility(String realizationAbility) {
        this.realizationAbility = realizationAbility;
    }

    /**
     * otherInstructions and surveyRespondents are free text with no Name twin and are stored
     * exactly as set, null included.
     */
    public String getOtherInstructions() {
        return otherInstructions;
    }

    public void setOtherInstructions(String otherInstructions) {
        this.otherInstructions = otherInstructions;
    }

    public String getSurveyRespondents() {
        return surveyRespondents;
    }

    public void setSurveyRespondents(String surveyRespondents) {
        this.surveyRespondents = surveyRespondents;
    }
}
