package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;

/**
 * Base of the OLAP facades of the connectors. The query factory of the
 * OLAP query model is handed in by the model's implementation; until one
 * is, there is none (null).
 */
public abstract class BIOlap implements IBIOlap {

	protected IBIQueryFactory queryFactory = null;

	public IBIQueryFactory getQueryFactory() {
		return queryFactory;
	}
}
