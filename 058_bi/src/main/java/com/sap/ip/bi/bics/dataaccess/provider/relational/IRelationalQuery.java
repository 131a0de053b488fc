package com.sap.ip.bi.bics.dataaccess.provider.relational;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelServiceDescription;

import java.util.Collection;

/**
 * <p>
 * Generic providers that read their data from a relational data set can have their read access to this data set be represented as
 * an instance of this interface. Retrieving a result will then mean running an appropriate SQL SELECT statement and reading the
 * returned data set.
 */
public interface IRelationalQuery extends ISystemService, IServiceBase {

	/**
	 * The Service Type.
	 */
	 @SuppressWarnings("unchecked")
	ServiceType<IRelationalServiceDescription, IRelationalQuery> SERVICE_TYPE = ServiceType.create("BICS_PROVIDER_RELATIONAL_SOURCE", //$NON-NLS-1$
			IRelationalQuery.class,
			IRelationalServiceDescription.class,
			RelServiceDescription.class);

	/**
	 * 
	 * @return the info provider object the service has been created for.
	 */
	IObject getInfoProvider();

	/**
	 * @return the IField objects present in the records that the query returns.
	 */
	Collection getFields();

	/**
	 * @return the result set of this query.
	 */
	IResultSet getResultSet();

}
