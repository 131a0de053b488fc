/*
 * Holds one changed flag: false on construction and after reset, otherwise whatever setChanged
 * last stored.
 */
package com.sap.ip.bi.alv.ui.validation;

public class ChangeValidation implements IChangeValidation {

	protected boolean changed;
	
	public ChangeValidation() {
		changed = false;
	}
	
	public boolean hasChanged() {
		return changed;
	}

	public void reset() {
		changed = false;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}
}
