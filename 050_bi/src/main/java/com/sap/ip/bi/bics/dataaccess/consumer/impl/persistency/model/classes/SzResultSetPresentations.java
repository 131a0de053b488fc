/*
 * Extends SzMemberAccess with a single result visibility setting, which starts at
 * SzVisibility.Default, and dispatches to the visitor's overload for this type.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVisibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

public class SzResultSetPresentations extends SzMemberAccess {
	private SzVisibility resultVisibility = SzVisibility.Default;
	
	public void setResultVisibility(SzVisibility resultVisibility) {
		this.resultVisibility = resultVisibility;
	}

	public SzVisibility getResultVisibility() {
		return resultVisibility;
	}
	
	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
