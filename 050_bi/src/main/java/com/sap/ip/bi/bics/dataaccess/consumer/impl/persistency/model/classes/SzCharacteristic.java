/*
 * Names a characteristic info object and dispatches itself to the query-model visitor; one
 * constructor passes a name up to the superclass, the other leaves it to the superclass default.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

public class SzCharacteristic extends SzInfoObject {
	
	@SuppressWarnings("unused")
	public SzCharacteristic () {
		super();
	}
	
	public SzCharacteristic (String name) {
		super(name);
	}
	
	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}

}
