/*
 * Declares a selection over an InfoProvider, a query and key figures. isCartesianProduct reports
 * whether it takes the form of a Cartesian product.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IQuery;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;

import java.util.List;

public interface ISelectionMulti extends ISelection
{
	IInfoProvider getInfoProvider();
	IQuery getQuery();
	
	boolean isCartesianProduct();
	ICartesianProduct getCartesianProduct();

	List getKeyfigures();
}
