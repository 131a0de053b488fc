package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.Collection;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * Base of the OLAP facades of the connectors. The query factory of the
 * OLAP query model is handed in by the model's implementation; until one
 * is, there is none (null) and no query can be created.
 */
public abstract class BIOlap implements IBIOlap {

	protected IBIQueryFactory queryFactory = null;

	public IBIQueryFactory getQueryFactory() {
		return queryFactory;
	}

	public IBIQuery createQuery(Cube cube) throws BIOlapQueryException {
		if (queryFactory == null)
			throw new BIOlapQueryException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.olap.query_1000");
		return queryFactory.createQuery(cube);
	}

	public Collection getTaggedValue(ModelElement element) {
		return element.getTaggedValue();
	}
}
