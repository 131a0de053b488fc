package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorList;

import java.util.Iterator;

/**
 * An exit vector list implementation which is independent of the actual exit
 * vector implementation, which must be determined and created in the selector 
 * via mapping.
 */
public class ExitVectorList extends ModifiableList<IExitVector> implements
		IExitVectorListBase {

	/**
	 * Creates a new ExitVectorList implementation
	 * @param sessionAnchor the session anchor
	 * @return the created ExitVectorList
	 */
	public static IExitVectorList createExitVectorList(ISessionAnchor sessionAnchor) {
		// The factory result is cast to the base interface only so setup can run before the list
		// is handed out.
		IExitVectorListBase result = (IExitVectorListBase) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, ExitVectorList.class);
		result.setup(sessionAnchor, 0);
		return result;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.IExitVectorListBase#getExitVectorIterator(int)
	 */
	public Iterator<IExitVector> getExitVectorIterator(int xEventType) {
		// Each call yields a fresh iterator over active vectors supporting xEventType; it does not
		// support remove.
		return new ExitVectorIterator(this, xEventType);
	}
}
