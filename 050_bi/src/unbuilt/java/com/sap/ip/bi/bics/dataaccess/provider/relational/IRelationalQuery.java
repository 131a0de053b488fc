/*
 * Declares a system service that gives access to an info provider, a collection of fields and a
 * result set.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelServiceDescription;

import java.util.Collection;

public interface IRelationalQuery extends ISystemService,IServiceBase
{
	/**
	 * Service type key that binds this interface to RelServiceDescription as its description
	 * class.
	 */
	final ServiceType<IRelationalServiceDescription, IRelationalQuery>	SERVICE_TYPE	= ServiceType.create(
																								"BICS_PROVIDER_RELATIONAL_SOURCE",
																								IRelationalQuery.class,
																								RelServiceDescription.class);

	public abstract IObject getInfoProvider();

	public Collection getFields();

	public IResultSet getResultSet();
}
