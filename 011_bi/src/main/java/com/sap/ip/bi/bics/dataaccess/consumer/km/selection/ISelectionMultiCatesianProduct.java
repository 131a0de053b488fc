/*
 * Extends the multi selection so its InfoProvider and query can be replaced after creation.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IQuery;

public interface ISelectionMultiCatesianProduct extends ISelectionMulti
{
	void setInfoProvider(IInfoProvider infoProvider);
	void setQuery(IQuery query);

}
