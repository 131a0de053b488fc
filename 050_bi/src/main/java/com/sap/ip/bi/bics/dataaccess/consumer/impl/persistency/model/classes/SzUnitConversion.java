/*
 * Carries no fields, so all a visitor learns from it through accept is that the node is present.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/**
 * The unit conversion setting of the query settings ({@link SzSettings}).
 */
public class SzUnitConversion extends QueryModelObject {

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
