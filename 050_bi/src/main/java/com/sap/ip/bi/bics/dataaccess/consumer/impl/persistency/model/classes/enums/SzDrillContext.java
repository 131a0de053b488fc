/*
 * Whether a drill runs independently or its details follow the rows or the columns. Each value has
 * a BICS name, and the enum offers a visitor hook as an ISzDrillContext.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

public enum SzDrillContext implements ISzEnumerationWithBicsType, ISzDrillContext {
	Independent("INDEPENDENT"), 
	DetailsOnRows("DETAILS_ON_ROWS"), 
	DetailsOnColumns("DETAILS_ON_COLUMNS");

	String bicsName;

	SzDrillContext(String bicsName) {
		this.bicsName = bicsName;
	}

	/**
	 * Takes the first exact match in declaration order and returns null when nothing matches,
	 * including for a null argument.
	 */
	public static SzDrillContext getByBicsName(String bicsName) {
		for (SzDrillContext drillContext : values()) {
			if (drillContext.getBicsName().equals(bicsName)) {
				return drillContext;
			}
		}
		return null;
	}

	@Override
	public String getBicsName() {
		return bicsName;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}

}
