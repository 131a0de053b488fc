package com.sap.ip.bi.alv.common.metadata.policy.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;

/**
 * Does not support sorting, grouping, and filtering on calculated attribute columns.
 *
 */
public class EsiAlvServiceAccessPolicy extends AbstractServiceAccessPolicy 
{
	protected EsiAlvServiceAccessPolicy(IAlvApiInternal internalApi) 
	{
		super(internalApi);
	}

	/**
	 * Every calculated attribute is rejected before its field flags are read, for filtering,
	 * sorting, summing and grouping.
	 */
	@Override
	protected boolean isExecutableOnCalculatedAttribute(String fieldId)
	{
		// EsiAlv does not support executables on calculated attributes.
		return false;
	}
}
