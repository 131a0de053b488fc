/*
 * Abstract base for design-time hierarchies over a provider hierarchy. Active state and version
 * are read from the provider on each call, and each subclass must supply its fixed and variable
 * forms through the two abstract accessors.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtHierarchyBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.DtObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchyBase;

public abstract class DtHierarchyBase<E extends IProviderDtHierarchyBase>
	extends DtObject<E>
	implements IDtHierarchyBase
{
	protected DtHierarchyBase( E providerHierarchy )
	{
		super(providerHierarchy);
	}

	@Override
	public boolean isActive()
	{
		return providerObject.isActive();
	}

	@Override
	public String getVersion()
	{
		return providerObject.getVersion();
	}

	@Override
	public abstract DtHierarchy getFixHierarchy();

	@Override
	public abstract DtVariableHierarchy getVariableHierarchy();
}
