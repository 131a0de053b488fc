/*
 * SQL statement that can additionally be given a provider query view through setQuery.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;

public interface IQueryStatement extends ISqlStatement {

	public void setQuery(IProviderQueryView query);
}
