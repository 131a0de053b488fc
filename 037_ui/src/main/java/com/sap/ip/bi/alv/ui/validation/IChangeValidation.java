/*
 * Contract for a changed flag that callers set, query and clear.
 */
package com.sap.ip.bi.alv.ui.validation;

public interface IChangeValidation {
	public boolean hasChanged();
	public void reset();
	public void setChanged(boolean changed);
}
