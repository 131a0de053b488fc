/*
 * Records a level for one characteristic as a restriction entry; it can be built empty and filled
 * by setters or built complete, and it dispatches itself to the visitor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

public class SzCharacteristicLevelRestriction extends QueryModelObject {

	private int level;
	private SzCharacteristic characteristic;

	
	/**
	 * Leaves the characteristic null and the level 0 until the setters run.
	 */
	public SzCharacteristicLevelRestriction() {
		super();
	}
	
	public SzCharacteristicLevelRestriction(SzCharacteristic characteristic, int level) {
		super();
		this.characteristic = characteristic;
		this.level = level;
	}
	
	@SuppressWarnings("unused")
	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return this.level;
	}

	@SuppressWarnings("unused")
	public void setCharacteristic(SzCharacteristic characteristic) {
		this.characteristic = characteristic;
	}

	public SzCharacteristic getCharacteristic() {
		return this.characteristic;
	}

	@Override
	public void accept(final ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
