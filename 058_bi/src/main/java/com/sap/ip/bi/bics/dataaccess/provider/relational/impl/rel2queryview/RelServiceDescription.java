package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceWithVariablesDescription;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalServiceDescription;

/**
 * A systemservice provider on top of the provider created from the IRelationalQuery provider
 */
public class RelServiceDescription extends BaseSystemServiceWithVariablesDescription<IRelationalQuery> implements IRelationalServiceDescription
{
	public RelServiceDescription()
	{
		// Registers this description under the IRelationalQuery service type, so it describes
		// services whose provider is a relational query.
		super(IRelationalQuery.SERVICE_TYPE);
	}
}
