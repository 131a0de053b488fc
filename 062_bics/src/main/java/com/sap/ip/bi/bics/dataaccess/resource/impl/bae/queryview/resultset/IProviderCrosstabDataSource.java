/*
 * Declares what crosstab result-set code needs from its data source. That covers cached result
 * sets looked up by grouping set, totals flag and currency-unit info, optionally per axis, and a
 * detail-access context that is set and reset. It also covers execution, table naming by prefix
 * and suffix, the SQL executor, and joins of a select statement with hierarchy data. The interface
 * fixes only signatures, so the order of calls and what execute returns are left to
 * implementations.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.IProviderCachedResultSet;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ICrosstabGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;

import java.util.HashMap;
import java.util.List;

public interface IProviderCrosstabDataSource {

	IProviderCachedResultSet getCachedResultSet(ICrosstabGroupingSet groupingSet, boolean isTotalsCrosstab, IProviderCurrencyUnitInfo key);

	IProviderQueryView getQueryView();
	
	void resetAllDataCells();

	String getPrefix();

	int getTableSuffix(List<BAECharacteristic> axisCharacteristics);

	void setContext(IProviderRsDetailAccess context);
	
	int execute();

	/**
	 * Overload of the earlier lookup that also takes the axis.
	 */
	IProviderCachedResultSet getCachedResultSet(Axis axis, ICrosstabGroupingSet groupingSet, boolean isTotalCrosstab, IProviderCurrencyUnitInfo currencyUnitInfo);

	void resetContext();

	HashMap<String, List<IProviderCurrencyUnitInfo>> getCurrencyUnitInformations();

	IBAESqlExecutor getSqlExecuter();

	void joinWithHierarchyExpresssion(ISqlSelectStatement selectStmt, String hierTable, BAECharacteristic baeCharacteristic);

	void joinWithHierarchyTemporaryTable(ISqlSelectStatement selectStmt, BAECharacteristic baeCharacteristic, String sTableName);

	/**
	 * Variant of the first hierarchy join that takes the hierarchy and the characteristic's detail
	 * context instead of the characteristic.
	 */
	void joinWithHierarchyExpresssion(ISqlSelectStatement selectStmt, String hierTable, BAEHierarchy hierarchy, BAERsDetailAccessCharacteristicContext characteristicContext);
}
