/*
 * Object list that is set up from an RFC table of ids, each resolved against a list of supported
 * objects.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;

public interface IRequestedObjectListBase<E> 
	extends IObjectListBase<E>
{
	public void setupRequestedObjectList(
				IObjectListBase<E> supportedObjects, 
				IRfcTable idList, 
				boolean strict);
}
