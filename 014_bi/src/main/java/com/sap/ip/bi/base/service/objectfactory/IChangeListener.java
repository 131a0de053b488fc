/*
 * Callback accepted by the object factory's change registration; notifyChange signals a change.
 */
package com.sap.ip.bi.base.service.objectfactory;

public interface IChangeListener {

	public void notifyChange();
}
