/*
 * Gives uniform access to the optional capabilities of a relational query. If the provider
 * implements IRelationalProviderSupport, every getter forwards to it and returns its answer
 * unchanged; otherwise each getter checks whether the provider itself implements the capability
 * interface and returns it cast, or null. Group-by and role support are also returned only when
 * supportsGroupBy or supportsRoles answers true.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesUpdater;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IGroupBySupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IPatternSelectionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IQueryMetaDataSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IRelationalProviderSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.ISelectionSpaceSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.ISelectionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IRoleSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables.IVariableSupport;

/**
 * Proxy class which allows access to a provider which may not implement all
 * optional interfaces without having to cast all the time
 */
public class RelationalProviderProxy implements IRelationalProviderSupport
{
	private final IRelationalQuery relProvider;
	/**
	 * Chosen once in the constructor; stays null when the provider lacks the interface, which
	 * sends every getter to its instanceof fallback.
	 */
	private IRelationalProviderSupport relProvSupport;

	public RelationalProviderProxy(IRelationalQuery provider)
	{
		relProvider = provider;
		if (relProvider instanceof IRelationalProviderSupport)
			relProvSupport = (IRelationalProviderSupport) relProvider;
	}

	@Override
	public IGroupBySupport getGroupBySupport()
	{
		// Delegation comes first, so the instanceof check below runs only without a support
		// interface.
		if (null != relProvSupport)
			return relProvSupport.getGroupBySupport();

		if (relProvider instanceof IGroupBySupport)
		{
			IGroupBySupport support = (IGroupBySupport) relProvider;
			// A provider that implements IGroupBySupport but answers false to supportsGroupBy
			// yields null.
			return (support.supportsGroupBy()) ? support : null;
		}
		return null;
	}

	public IRoleSupport getRoleSupport()
	{
		if (null != relProvSupport)
			return relProvSupport.getRoleSupport();

		if (relProvider instanceof IRoleSupport)
		{
			IRoleSupport support = (IRoleSupport) relProvider;
			// Same rule for roles: implementing IRoleSupport is not enough unless supportsRoles is
			// true.
			return (support.supportsRoles()) ? support : null;
		}
		return null;
	}

	public ISelectionSupport getSelectionSupport()
	{
		if (null != relProvSupport)
			return relProvSupport.getSelectionSupport();

		// Unlike group-by and roles, the remaining capabilities are returned on the instanceof
		// check alone, with no supports flag consulted.
		if (relProvider instanceof ISelectionSupport)
		{
			return (ISelectionSupport) relProvider;
		}
		return null;
	}

	public IRelationalQuery getRelationalQuery()
	{
		return relProvider;
	}

	public IPatternSelectionSupport getPatternSelectionSupport()
	{
		if (null != relProvSupport)
			return relProvSupport.getPatternSelectionSupport();

		if (relProvider instanceof IPatternSelectionSupport)
		{
			return (IPatternSelectionSupport) relProvider;
		}
		return null;
	}

	public IFacettesUpdater getFacettesUpdater()
	{
		if (null != relProvSupport)
			return relProvSupport.getFacettesUpdater();

		if (relProvider instanceof IFacettesUpdater)
		{
			return (IFacettesUpdater) relProvider;
		}
		return null;
	}

	public IQueryMetaDataSupport getQueryMetaDataSupport()
	{
		if (null != relProvSupport)
			return relProvSupport.getQueryMetaDataSupport();

		if (relProvider instanceof IQueryMetaDataSupport)
		{
			return (IQueryMetaDataSupport) relProvider;
		}
		return null;
	}

	@Override
	public IVariableSupport getVariableSupport()
	{
		if (null != relProvSupport)
			return relProvSupport.getVariableSupport();

		if (relProvider instanceof IVariableSupport)
		{
			return (IVariableSupport) relProvider;
		}
		return null;
	}

	@Override
	public ISelectionSpaceSupport getISelectionSpaceSupport()
	{
		if (null != relProvSupport)
			return relProvSupport.getISelectionSpaceSupport();

		if (relProvider instanceof ISelectionSpaceSupport)
		{
			return (ISelectionSpaceSupport) relProvider;
		}
		return null;
	}

}
