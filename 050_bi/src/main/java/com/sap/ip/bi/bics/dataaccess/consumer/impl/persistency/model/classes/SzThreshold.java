/*
 * One threshold of a data cell condition, made of an alert level, a condition type and a range of
 * threshold values; the ContentProperty annotation names value as the content property. Fields
 * start null until set, and visitors reach it through accept.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAlertLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDataCellConditionType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzThresholdValue;

@ContentProperty(content = "value")
public class SzThreshold extends QueryModelObject {
	private SzAlertLevel alertLevel;
	/**
	 * The range bounds are ISzThresholdValue, which Variable also implements, so a bound can be a
	 * variable instead of a literal value.
	 */
	private SzRangeBase<ISzThresholdValue> value;
	private SzDataCellConditionType type;

	public void setValue(final SzRangeBase<ISzThresholdValue> value) {
		this.value = value;
	}

	public SzRangeBase<ISzThresholdValue> getValue() {
		return this.value;
	}

	public void setAlertLevel(final SzAlertLevel alertLevel) {
		this.alertLevel = alertLevel;
	}

	public SzAlertLevel getAlertLevel() {
		return this.alertLevel;
	}

	public SzDataCellConditionType getType() {
		return this.type;
	}

	public void setType(final SzDataCellConditionType type) {
		this.type = type;
	}

	public void accept(final ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
