package com.sap.ip.bi.bics.service.connection.sqlbuilder;

import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;

/**
 * GROUP BY GROUPING SETS statement
 */
public interface ISqlGroupByGroupingSets extends ISqlGroupBy {

	/**
	 * Facettes are required for preparing inputs for StructureMembers. Only in cases of crosstable
	 * 
	 * @param facettesManager
	 */
	public void setFacettesManager(IFacettesManagerMx facettesManager);

	/**
	 * Setting the prefix part of the global GROUP BY clause
	 * 
	 * @param groupByPrefix
	 */
	public void setPrefix(String groupByPrefix);

}
