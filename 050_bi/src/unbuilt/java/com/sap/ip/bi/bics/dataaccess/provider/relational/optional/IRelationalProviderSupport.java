package com.sap.ip.bi.bics.dataaccess.provider.relational.optional;

import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesUpdater;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IRoleSupport;

/**
 * Interface to communicate the possibilities of the underlying RelationalProvider to the consuming Query View 
 */
public interface IRelationalProviderSupport
{
	public IGroupBySupport getGroupBySupport();
	
	/**
	 * Returns null if provider has no selection support.
	 */	
	public ISelectionSupport getSelectionSupport();

	/**
	 * Returns null if provider has no role support.
	 */
	public IRoleSupport getRoleSupport();

	/**
	 * Returns null if provider has no pattern selection support.
	 */
	public IPatternSelectionSupport getPatternSelectionSupport();	
	/**
	 * Unlike the supports above, no null contract is documented for these two getters.
	 */
	public IRelationalQuery getRelationalQuery();	
	public IFacettesUpdater getFacettesUpdater();
}
