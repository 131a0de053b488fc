/*
 * Answers relational metadata calls by delegating to a RelationalMDRConnection, which the subclass
 * creates in connectMDR. Every metadata call first runs assertConnectedToMDR, so the metadata
 * connection opens on the first such call and not at construction. IBIQuery queries and native
 * queries both go through getResultSet to the subclass's execute overloads. Pattern lookups of
 * tables use an inner finder that shares this connection's info and mdr.
 */
package com.sap.ip.bi.sdk.dac.connector.relational;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionConstants;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.impl.ConnectorConnection;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExecute;
import com.sap.ip.bi.sdk.dac.relational.query.impl.BIQuery;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.impl.BIMonitor;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;

import java.sql.ResultSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.objectmodel.core.Classifier;
import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * Base of the physical connections of the relational connectors: the
 * metadata (loaded on first use through connectMDR), queries built with
 * IBIQuery, and native queries, which a subclass runs.
 */
public abstract class CommonConnection extends ConnectorConnection implements IBIQueryExecute {

	/**
	 * Stored as given, possibly null; getProperties returns this same object.
	 */
	protected Properties properties = null;

	/**
	 * Null until connectMDR sets it; assertConnectedToMDR tests this field.
	 */
	protected RelationalMDRConnection mdr = null;

	protected IBIMonitor monitorQuery = BIMonitor.createMonitor();

	/**
	 * Created by the first getObjectFinder call and reused after that.
	 */
	private IBIRelationalObjectFinder objectFinder = null;

	/**
	 * Finds tables in this connection's metadata.
	 */
	private class ObjectFinder extends RelationalObjectFinder {

		private ObjectFinder() {
			// The finder is created only after the constructor has finished, so it picks up the
			// locale chosen from LANGUAGE.
			this.connectionInfo = CommonConnection.this.connectionInfo;
		}

		protected List findTable(List qualifiedTableName) throws BIResourceException {
			// The finder can be used before any other metadata call, so it opens the metadata
			// connection itself.
			assertConnectedToMDR();
			return mdr.findTable(qualifiedTableName);
		}
	}

	/** The connection info's locale is that of the LANGUAGE property, else the default locale. */
	protected CommonConnection(Properties props) {
		this.properties = props;
		// Example: LANGUAGE "DE" gives Locale "de". A missing or empty value leaves connectionInfo
		// unchanged.
		String language = props != null ? props.getProperty(BIConnectionConstants.LANGUAGE.toString()) : null;
		if (language != null && language.length() > 0)
			this.connectionInfo = new BIConnectionInfo(new Locale(language.toLowerCase()));
	}

	/** Opens the metadata connection: sets mdr. */
	protected abstract void connectMDR() throws BIResourceException;

	/** Closes the backend session. */
	protected abstract void closeDB() throws BIResourceException;

	public abstract ResultSet execute(Object nativeQuery) throws BIResourceException;

	public Properties getProperties() {
		return properties;
	}

	public void close() throws BIResourceException {
		// Only the backend session is closed; mdr keeps its value.
		closeDB();
	}

	protected void assertConnectedToMDR() throws BIResourceException {
		// connectMDR runs only while mdr is null. After a successful connect it never runs again;
		// after a failure the exception propagates and the next call tries again.
		if (mdr == null)
			connectMDR();
	}

	public List getCatalog() throws BIResourceException {
		assertConnectedToMDR();
		return mdr.getCatalog();
	}

	public Catalog getCurrentCatalog() throws BIResourceException {
		assertConnectedToMDR();
		return mdr.getCurrentCatalog();
	}

	public void setCurrentCatalog(Catalog current) throws BIResourceException {
		assertConnectedToMDR();
		mdr.setCurrentCatalog(current);
	}

	public List getSchema() throws BIResourceException {
		assertConnectedToMDR();
		return mdr.getSchema();
	}

	public Schema getCurrentSchema() throws BIResourceException {
		assertConnectedToMDR();
		return mdr.getCurrentSchema();
	}

	public void setCurrentSchema(Schema current) throws BIResourceException {
		assertConnectedToMDR();
		mdr.setCurrentSchema(current);
	}

	public List getTable() throws BIResourceException {
		assertConnectedToMDR();
		return mdr.getTable();
	}

	/** The columns of a table are its CWM features. */
	public List getColumn(Table table) throws BIResourceException {
		// Does not open the metadata connection. The table must also be a CWM Classifier.
		return ((Classifier) table).getFeature();
	}

	public List getTableTypes() throws BIResourceException {
		assertConnectedToMDR();
		return mdr.getTableTypes();
	}

	public IBIRelationalObjectFinder getObjectFinder() throws BIResourceException {
		if (objectFinder == null)
			objectFinder = new ObjectFinder();
		return objectFinder;
	}

	public IBIQuery createQuery() throws BIResourceException {
		// Each call makes a new query bound to this connection.
		return new BIQuery(this, connectionInfo);
	}

	/** The metadata is held in memory, outside any JMI package. */
	public RefPackage getRefPackage(String packageClassName) throws BIResourceException {
		// Always throws, with message key sdk_1000.
		throw new BIResourceException(connectionInfo.getLocale(), "sdk_1000");
	}

	public RefPackage getRefPackage(Class type) throws BIResourceException {
		throw new BIResourceException(connectionInfo.getLocale(), "sdk_1000");
	}

	public ResultSet getResultSet(IBIQuery query) throws BIResourceException {
		return execute(query);
	}

	/** Runs a query built with IBIQuery, or else a native query. */
	public ResultSet getResultSet(Object nativeQuery) throws BIResourceException {
		// The cast selects the IBIQuery overload of execute at compile time. Without this test, an
		// IBIQuery passed as Object would go to execute(Object).
		if (nativeQuery instanceof IBIQuery)
			return execute((IBIQuery) nativeQuery);
		return execute(nativeQuery);
	}

	public abstract Boolean supports(IBIRelational.Supports feature);
}
