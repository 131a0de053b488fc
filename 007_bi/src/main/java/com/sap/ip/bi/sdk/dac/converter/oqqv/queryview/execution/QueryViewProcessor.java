/*
 * Base class holding the shared conversion state (BIOqqvInfo) and a lazily created OLAP query,
 * with helpers that reach the factory, command processor, connection and query view through that
 * state. Subclasses are built either from a BIOqqvInfo or by copying another processor.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.execution;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIProviderQueryView;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMetadata;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.olap.query.IBIAllFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import org.omg.cwm.analysis.olap.Dimension;

class QueryViewProcessor {

	/**
	 * Fixed at construction; every accessor reads the read or write side of this object.
	 */
	private final BIOqqvInfo info;
	/**
	 * Null until getQuery first runs, then reused for every later call on this instance.
	 */
	private IBIQuery query = null;

	/**
	 * Copies the query field, not getQuery(): if the source has not created its query yet, the
	 * copy creates its own separate one later.
	 */
	protected QueryViewProcessor(QueryViewProcessor state) {
		this.info = state.getState();
		this.query = state.query;
	}

	protected QueryViewProcessor(BIOqqvInfo info) {
		this.info = info;
	}

	/**
	 * Created from the cube in the read state on first use, so a later call returns the same query
	 * object.
	 */
	protected IBIQuery getQuery() throws BIOlapQueryException {
		if (query == null)
			query = getState().read.olap.createQuery(getState().read.cube);
		return query;
	}

	protected BIOqqvInfo getState() {
		return info;
	}

	/**
	 * Goes through the OLAP object every time rather than caching the factory.
	 */
	protected IBIAllFactory getFactory() {
		return getState().read.olap.getQueryFactory().getAllFactory();
	}

	protected IBICommandProcessor getCmdProc() throws BIOlapQueryException {
		return getQuery().getCommandProcessor();
	}

	protected IBIConnection getConnection() {
		return getState().read.connection;
	}

	protected BIProviderQueryView getQueryView() {
		return getState().write.queryView;
	}

	/**
	 * Resolves the characteristic's dimension by name and asks this query's command processor for
	 * it, creating the query if needed.
	 */
	protected IBIAxisDimension getAxisDimensionByCharacteristic(IProviderQvCharacteristic characteristic) throws BIOlapQueryException {
		Dimension dimension = BIMetadata.getDimension(characteristic.getName(), getState());
		return getCmdProc().getAxisDimension(dimension);
	}
}
