package com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector;

import com.sap.ip.bi.base.application.base.IModifiableList;

import java.util.Iterator;

/**
 * The list of the exit vectors of a selector.
 */
public interface IExitVectorList extends IModifiableList<IExitVector> {

	/**
	 * @param eventType the event type
	 * @return an iterator over the active exit vectors of the list that support the event type
	 */
	public Iterator<IExitVector> getExitVectorIterator(int eventType);
}
