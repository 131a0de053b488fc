/*
 * Declares the table searches of a relational connection, each returning a List of matches. The
 * overloads differ in how the scope is given: a CWM Schema or Catalog object, or a catalog name
 * with a schema pattern. Each can be narrowed by TableType values such as IBIRelational.TABLE or
 * VIEW.
 */
package com.sap.ip.bi.sdk.dac.connector;

import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.List;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;

/**
 * Finds tables by name patterns: "%" matches any run of characters, "_" any
 * one character, as in SQL LIKE.
 */
public interface IBIRelationalObjectFinder {

	List findTable(Schema schema, String tablePattern) throws BIResourceException;

	List findTable(String catalog, String schemaPattern, String tablePattern) throws BIResourceException;

	List findTable(Catalog catalog, String schemaPattern, String tablePattern) throws BIResourceException;

	List findTable(Schema schema, String tablePattern, TableType[] type) throws BIResourceException;

	List findTable(String catalog, String schemaPattern, String tablePattern, TableType[] type) throws BIResourceException;

	List findTable(Catalog catalog, String schemaPattern, String tablePattern, TableType[] type) throws BIResourceException;

	/**
	 * This is the only overload with withoutDetails; BIRelational passes the flag on unchanged.
	 */
	List findTable(String catalog, String schemaPattern, String tablePattern, TableType[] type, boolean withoutDetails) throws BIResourceException;
}
