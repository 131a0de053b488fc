package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;

/**
 * The IRfcStructureBackedObject interface marks the classes 
 * which contain an IRfcStructure object
 */
public interface IRfcStructureBackedObject
{
	/**
	 * Gets a pointer to the RFC container
	 *
	 * @return Pointer to RFC container
	 */
	public IRfcStructure getRfcContainer();

	/**
	 * Sets new RFC container
	 *
	 * @param rfcContainer new rfcContainer
	 */
	public void setNewRfcContainer(IRfcStructure rfcContainer);
}
