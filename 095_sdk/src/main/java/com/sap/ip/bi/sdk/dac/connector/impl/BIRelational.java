/*
 * Lets a connector implement only the core of IBIRelational. Four optional methods are stubbed to
 * throw, and all seven findTable overloads pass through to getObjectFinder, so the class acts as
 * its own finder by forwarding. A subclass still supplies getObjectFinder, the catalog and schema
 * accessors, getTable, getColumn, createQuery and getNativeJDBCConnection.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.ResultSet;
import java.util.List;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;

/**
 * Base of the relational facades of the connectors; the methods a
 * connector does not support raise a BIResourceException. The table
 * searches go to the facade's object finder.
 */
public abstract class BIRelational implements IBIRelational, IBIRelationalObjectFinder {

	/**
	 * In this class it only provides the locale of the exceptions below; a subclass replaces it
	 * with its session's info.
	 */
	protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

	/**
	 * Each stub throws with message key sdk_1000 in the connection's locale; a connector overrides
	 * only the ones it offers.
	 */
	public List getTableTypes() throws BIResourceException {
		throw new BIResourceException(connectionInfo.getLocale(), "sdk_1000");
	}

	public RefPackage getRefPackage(String packageClassName) throws BIResourceException {
		throw new BIResourceException(connectionInfo.getLocale(), "sdk_1000");
	}

	public ResultSet getResultSet(Object nativeQuery) throws BIResourceException {
		throw new BIResourceException(connectionInfo.getLocale(), "sdk_1000");
	}

	public Object getNativeRepresentation(IBIQuery query) throws BIResourceException {
		throw new BIResourceException(connectionInfo.getLocale(), "sdk_1000");
	}

	/**
	 * Each overload forwards its arguments unchanged and calls getObjectFinder anew each time.
	 * getObjectFinder must not return this object, or these calls would keep calling themselves.
	 */
	public List findTable(Schema schema, String tablePattern) throws BIResourceException {
		return getObjectFinder().findTable(schema, tablePattern);
	}

	public List findTable(String catalog, String schemaPattern, String tablePattern) throws BIResourceException {
		return getObjectFinder().findTable(catalog, schemaPattern, tablePattern);
	}

	public List findTable(Catalog catalog, String schemaPattern, String tablePattern) throws BIResourceException {
		return getObjectFinder().findTable(catalog, schemaPattern, tablePattern);
	}

	public List findTable(Schema schema, String tablePattern, TableType[] type) throws BIResourceException {
		return getObjectFinder().findTable(schema, tablePattern, type);
	}

	public List findTable(String catalog, String schemaPattern, String tablePattern, TableType[] type)
			throws BIResourceException {
		return getObjectFinder().findTable(catalog, schemaPattern, tablePattern, type);
	}

	public List findTable(Catalog catalog, String schemaPattern, String tablePattern, TableType[] type)
			throws BIResourceException {
		return getObjectFinder().findTable(catalog, schemaPattern, tablePattern, type);
	}

	public List findTable(String catalog, String schemaPattern, String tablePattern, TableType[] type,
			boolean withoutDetails) throws BIResourceException {
		return getObjectFinder().findTable(catalog, schemaPattern, tablePattern, type, withoutDetails);
	}
}
