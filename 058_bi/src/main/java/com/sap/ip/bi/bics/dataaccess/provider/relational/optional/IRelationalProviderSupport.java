package com.sap.ip.bi.bics.dataaccess.provider.relational.optional;

import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesUpdater;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IRoleSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables.IVariableSupport;

/**
 * Method to retrieve support functionality for an optional feature.
 * Also includes IRelationalQuery which can serve as support from query itself.
 */
public interface IRelationalProviderSupport {
	
	/**
	 * Each getter hands out the support object for one optional feature. getRelationalQuery
	 * returns the query, which per the type comment can itself serve as such support.
	 */
	public IGroupBySupport getGroupBySupport();
	public ISelectionSupport getSelectionSupport();
	public IRoleSupport getRoleSupport();
	public IPatternSelectionSupport getPatternSelectionSupport();
    public IRelationalQuery getRelationalQuery();
    public IFacettesUpdater getFacettesUpdater();
    public IQueryMetaDataSupport getQueryMetaDataSupport();
    public IVariableSupport getVariableSupport();
    public ISelectionSpaceSupport getISelectionSpaceSupport();
}
