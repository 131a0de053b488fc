package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.base.ISynchronizer;

import java.util.List;

/**
 * A modifiable list of requested objects that is synchronized and set up from query state.
 */
public interface IRequestedObjectsBase<E> extends IModifiableListBase<E>, IRestrictedModifiableListBase<E>
{
	public void setSynchronizer(ISynchronizer synchronizer);

	/**
	 * Reports whether the result set is currently changing.
	 */
	boolean isResultSetChanging();

	/**
	 * set up requested objects.
	 * 
	 * @param application - application to fetch the members from.
	 * @param queryState - query state.
	 * @param readConstantSelectionsMode flag to indicate if constant selections should be fetched.
	 * @param requestedObjects - requested objects 
	 */
	public void setupRequestedObjects(IApplication application, IUnmodifiableList queryState, boolean readConstantSelectionsMode, List<E> requestedObjects);
}
