/*
 * Extends the public structure interface with provider-object access, and lets internal code read
 * and assign the structure's integer index.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;

public interface IStructureAccessInternal extends IStructure, IObjectProviderAccess {

	public int getStructureIndex();

	public void setStructureIndex(int index);

}
