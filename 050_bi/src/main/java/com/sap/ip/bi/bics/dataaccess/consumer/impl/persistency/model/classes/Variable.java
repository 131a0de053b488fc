/*
 * A variable in the persisted query model: a reusable component carrying its type, info object,
 * input and state flags, processing type and priority, currency, unit, and both a default and a
 * current selection. It implements the formula element, data cell condition value, target currency
 * and threshold value roles, so one variable can fill any of those places in the model. The
 * constructor marks it reusable and sets processing type to Input and selection capability,
 * replacement and dimension to Default. Type, necessity, info object and both selections start
 * null. Visitors reach it through accept.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSelectionCapability;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVariableDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVariableNecessity;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVariableProcessingType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVariableReplacement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVariableType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDataCellConditionValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzThresholdValue;

@ContentProperty(content = "Component")
public class Variable extends SzAbstractComponent implements ISzFormulaElement, ISzDataCellConditionValue, ISzTargetCurrency, ISzThresholdValue {
	@NoContent
	public static final Variable DEFAULT = new Variable(null);

	@NoContent
	private static final int COMPONENT_NO = 1;

	private SzVariableType type;
	private SzInfoObject infoObject;
	private boolean inputEnabled;
	private boolean stateVariable;
	private SzVariableNecessity necessity;
	private SzVariableProcessingType processingType;
	/**
	 * Stays 0, the int default, until setProcessingPriority is called.
	 */
	private int processingPriority;
	private SzSelectionCapability selectionCapability;
	private SzVariableReplacement replaceBy;
	private SzVariableDimension dimension;
	private String currency;
	private String unit;

	/**
	 * defaultValue and value are independent selections: setting one leaves the other unchanged,
	 * and either may be null.
	 */
	private ISzSelection<?> defaultValue;
	private ISzSelection<?> value;

	Variable(final String uid) {
		super(uid);

		// isReusable is inherited from SzAbstractComponent; setting it here makes every variable
		// reusable, DEFAULT included.
		super.isReusable = true;
		this.processingType = SzVariableProcessingType.Input;
		this.selectionCapability = SzSelectionCapability.Default;
		this.replaceBy = SzVariableReplacement.Default;
		this.dimension = SzVariableDimension.Default;
	}

	@Override
	public int getComponentNo() {
		return COMPONENT_NO;
	}

	public void setInputEnabled(final boolean inputEnabled) {
		this.inputEnabled = inputEnabled;
	}

	public void setType(final SzVariableType type) {
		this.type = type;
	}

	public void setNeccessity(final SzVariableNecessity necessity) {
		// Delegates to setNecessity, so both spellings write the same necessity field.
		setNecessity(necessity);
	}

	public SzVariableType getType() {
		return this.type;
	}

	public boolean isInputEnabled() {
		return this.inputEnabled;
	}

	public SzSelectionCapability getSelectionCapability() {
		// getSelectionCapability and getSelectionCapabilities both return this same field.
		return this.selectionCapability;
	}

	public void setStateVariable(final boolean stateVariable) {
		this.stateVariable = stateVariable;
	}

	public boolean isStateVariable() {
		return this.stateVariable;
	}

	public SzSelectionCapability getSelectionCapabilities() {
		return this.selectionCapability;
	}

	public void setSelectionCapability(final SzSelectionCapability selectionCapability) {
		this.selectionCapability = selectionCapability;
	}

	public void setInfoObject(final SzInfoObject infoObject) {
		this.infoObject = infoObject;
	}

	public SzInfoObject getInfoObject() {
		return this.infoObject;
	}

	public void setProcessingType(final SzVariableProcessingType processingType) {
		this.processingType = processingType;
	}

	public SzVariableProcessingType getProcessingType() {
		return this.processingType;
	}

	public void setReplaceBy(final SzVariableReplacement replaceBy) {
		this.replaceBy = replaceBy;
	}

	public SzVariableReplacement getReplaceBy() {
		return this.replaceBy;
	}

	public void setNecessity(final SzVariableNecessity necessity) {
		this.necessity = necessity;
	}

	public SzVariableNecessity getNecessity() {
		return this.necessity;
	}

	public void setDimension(final SzVariableDimension dimension) {
		this.dimension = dimension;
	}

	public SzVariableDimension getDimension() {
		return this.dimension;
	}

	public void setCurrency(final String currency) {
		this.currency = currency;
	}

	public String getCurrency() {
		return this.currency;
	}

	public void setUnit(final String unit) {
		this.unit = unit;
	}

	public String getUnit() {
		return this.unit;
	}

	/**
	 * Returns the default value.
	 * 
	 * @see #defaultValue
	 * @return default value object, or null
	 */
	public ISzSelection<?> getDefaultValue() {
		return this.defaultValue;
	}

	/**
	 * Sets the default value.
	 * 
	 * @see #defaultValue
	 */
	public void setDefaultValue(final ISzSelection<?> selection) {
		this.defaultValue = selection;
	}

	public ISzSelection<?> getValue() {
		return this.value;
	}

	public String getReadableString() {
		// The readable form is the raw uid, which is null for DEFAULT.
		return this.uid;
	}

	public void setProcessingPriority(final int processingPriority) {
		this.processingPriority = processingPriority;
	}

	public int getProcessingPriority() {
		return this.processingPriority;
	}

	/***************************************************
	 * ISzFormulaElement implementation
	 **************************************************/
	public QvFormula.FormulaElementType getFormulaElementType() {
		// As a formula element, a variable always reports the VARIABLE type, whatever its own
		// SzVariableType is.
		return QvFormula.FormulaElementType.VARIABLE;
	}

	public void setValue(final ISzSelection<?> value) {
		this.value = value;
	}

	public void accept(final ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
