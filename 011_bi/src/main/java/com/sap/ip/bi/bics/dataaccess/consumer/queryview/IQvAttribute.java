package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;

/**
 * This interface provides access to the query view attribute properties of
 * a characteristic.
 */
public interface IQvAttribute
extends IAttribute,
		IQvInfoObject,
		IQvAttributeContainer
{
}
