/*
 * Declares the relational side of a connection. A caller picks a catalog and a schema through the
 * setCurrent methods, and that choice scopes getTable. Tables found by getTable or by the object
 * finder are passed to getColumn. createQuery builds an IBIQuery, which getNativeRepresentation
 * renders as native text and getResultSet runs.
 */
package com.sap.ip.bi.sdk.dac.connector;

import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * Relational access of a connection: its catalogs, schemas and tables as CWM
 * objects, and queries over them, native or built as an IBIQuery.
 */
public interface IBIRelational {

	/**
	 * A relational feature a connection may offer.
	 */
	public static final class Supports {

		/**
		 * These are type-safe constants. The private constructor allows no other instances, so
		 * features compare by identity and toString gives the name.
		 */
		public static final Supports JOIN = new Supports("JOIN");
		public static final Supports SUBSELECT = new Supports("SUBSELECT");
		public static final Supports ONLY_SELECT_OPTIONS_STYLE_WHERE = new Supports("ONLY_SELECT_OPTIONS_STYLE_WHERE");

		private final String name;

		private Supports(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	/** The table types to search for with findTable. */
	public static final TableType TABLE = TableType.TABLE;
	public static final TableType VIEW = TableType.VIEW;

	/**
	 * Takes one of the Supports constants above; the answer is a Boolean object rather than a
	 * primitive.
	 */
	Boolean supports(Supports feature) throws BIResourceException;

	List getCatalog() throws BIResourceException;

	Catalog getCurrentCatalog() throws BIResourceException;

	/**
	 * Changing the current catalog or schema changes what getTable returns, because getTable lists
	 * the tables of the current pair.
	 */
	void setCurrentCatalog(Catalog current) throws BIResourceException;

	List getSchema() throws BIResourceException;

	Schema getCurrentSchema() throws BIResourceException;

	void setCurrentSchema(Schema current) throws BIResourceException;

	/** The tables (CWM Table) of the current catalog and schema. */
	List getTable() throws BIResourceException;

	/** The columns (CWM Column) of a table. */
	List getColumn(Table table) throws BIResourceException;

	List getTableTypes() throws BIResourceException;

	/**
	 * The finder runs the pattern searches of IBIRelationalObjectFinder; BIRelational forwards its
	 * own findTable calls to it.
	 */
	IBIRelationalObjectFinder getObjectFinder() throws BIResourceException;

	IBIQuery createQuery() throws BIResourceException;

	RefPackage getRefPackage(String packageClassName) throws BIResourceException;

	/** Runs a native query (an SQL string for JDBC) or an IBIQuery. */
	ResultSet getResultSet(Object nativeQuery) throws BIResourceException;

	/** The native query (SQL text for JDBC) an IBIQuery stands for. */
	Object getNativeRepresentation(IBIQuery query) throws BIResourceException;

	/**
	 * Returns the java.sql.Connection behind the facade; it may fail with either a runtime
	 * exception or a resource exception.
	 */
	Connection getNativeJDBCConnection() throws BIRuntimeException, BIResourceException;
}
