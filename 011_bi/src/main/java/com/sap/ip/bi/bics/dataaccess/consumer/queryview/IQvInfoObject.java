package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;

/**
 * This interface provides access to everything that is common
 * to characteristics and structures in a query view world.
 */
public interface IQvInfoObject
extends IQvContext,
		IInfoObject {
	/**
	 * This method returns a modifiable List of {@link Presentation}
	 * that defines a list of supported presentations of a characteristic
	 * in the retrieved result set.
	 * 
	 * @return a list of {@link Presentation} that a characteristic in the
	 * result set actually supports
	 */
	public IRestrictedModifiableList<Presentation> getResultSetPresentations();
}
