package com.sap.ip.bi.alv.common.metadata.policy.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;

/**
 * Supports sorting, grouping, and filtering of calculated attribute columns.
 *
 */
public class AlvServiceAccessPolicy extends AbstractServiceAccessPolicy 
{
	protected AlvServiceAccessPolicy(IAlvApiInternal internalApi) 
	{
		super(internalApi);
	}

	/**
	 * Calculated attributes are treated like any other field, so only the field flags decide.
	 */
	@Override
	protected boolean isExecutableOnCalculatedAttribute(String fieldId) 
	{
		return true;
	}

}
