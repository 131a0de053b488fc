/*
 * Internal context that gives two ways, getQueryViewBase and getSelectorBase, to reach the owning
 * internal query view.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IContextBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvContext;

public interface IQvContextInternal extends IQvContext, IContextBase {

	/**
	 * Internal access to component tree
	 */
	public IQueryViewInternal getQueryViewBase();

	public IQueryViewInternal getSelectorBase();
}
