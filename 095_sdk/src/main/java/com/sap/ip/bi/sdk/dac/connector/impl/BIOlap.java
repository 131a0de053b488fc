/*
 * Gives the connectors a shared query entry point. createQuery goes through a BIQueryFactory that
 * is built on first use and holds this facade. Running a query takes three abstract steps that a
 * connector supplies: createQueryParser wraps the query, transform renders it in the connector's
 * language, and executeInternal runs it into an IBIDataSet.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.factory.BIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.Collection;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * Base of the OLAP facades of the connectors. The query factory of the
 * OLAP query model is made when first asked for; a connector turns a query
 * into its query language through a query parser of its own.
 */
public abstract class BIOlap implements IBIOlap {

	/**
	 * Null until getQueryFactory first runs, then reused; a subclass may set it beforehand to use
	 * a factory of its own.
	 */
	protected IBIQueryFactory queryFactory = null;

	public IBIQueryFactory getQueryFactory() {
		if (queryFactory == null)
			queryFactory = new BIQueryFactory(this);
		return queryFactory;
	}

	public IBIQuery createQuery(Cube cube) throws BIOlapQueryException {
		return getQueryFactory().createQuery(cube);
	}

	/** The parser that turns the query into the connector's query language. */
	public abstract Object createQueryParser(IBIQuery query);

	/** The query of the parser in the connector's query language. */
	public abstract Object transform(Object queryParser) throws BIResourceException;

	/** Runs the query of the parser. */
	public abstract IBIDataSet executeInternal(Object queryParser) throws BIResourceException;

	/**
	 * Reads the element's tagged values directly; no metadata is loaded here.
	 */
	public Collection getTaggedValue(ModelElement element) {
		return element.getTaggedValue();
	}
}
