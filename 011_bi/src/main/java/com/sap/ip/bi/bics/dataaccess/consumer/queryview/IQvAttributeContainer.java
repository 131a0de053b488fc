package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;

/**
 * This interface represents an item that contains attributes.
 */
public interface IQvAttributeContainer
extends IAttributeContainer,
		IQvContext
{
	/**
	 * Returns a list that allows adding new {@link IQvAttribute} object that should be returned in the
	 * result set. This method is only relevant if the attribute or member container is a characteristic
	 * that is in the result set. The list also includes attribute that are already known to be part of the result set
	 * @return List of {@link IQvAttribute} that are available in the result set
	 */
	public IModifiableList<IQvAttribute> getResultSetAttributes();
}
