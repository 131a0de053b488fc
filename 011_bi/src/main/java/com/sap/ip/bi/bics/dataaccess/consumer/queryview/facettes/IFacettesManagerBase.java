/*
 * Adds a destroy call to the facettes manager interface.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes;

public interface IFacettesManagerBase extends IFacettesManager {
	public void destroy();
};
