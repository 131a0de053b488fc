/*
 * Binds the generic selector service description to query view objects by typing it on IQueryView.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.SelectorServiceDescriptionGeneric;

public class QvServiceDescription extends
		SelectorServiceDescriptionGeneric<IQueryView> implements
		IQvServiceDescription {

	static {
		final Object creator1 = Variable.Type.INFO_OBJECT_MEMBER;
	}

	public QvServiceDescription() {
		// The superclass receives the query view service type constant as this description's
		// identity.
		super(IQueryView.SERVICE_TYPE_QUERY_VIEW);
	}
}
