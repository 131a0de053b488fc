/*
 * Query model node for a zero-display setting that holds one string, fixed at construction and
 * without a setter. accept passes the node to the visit method of the visitor that matches its
 * type.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDisplayZero;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/**
 * A custom string that the query display shows for zero values.
 */
public class SzCustomString extends QueryModelObject implements ISzDisplayZero {

	/**
	 * The string shown instead of zero.
	 */
	private String string;

	public SzCustomString(String string) {
		this.string = string;
	}

	/**
	 * Returns the string shown instead of zero.
	 */
	public String getString() {
		return string;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
