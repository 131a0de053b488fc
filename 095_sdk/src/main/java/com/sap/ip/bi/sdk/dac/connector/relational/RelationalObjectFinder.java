/*
 * Every findTable overload turns its arguments into plain catalog and schema strings and ends in
 * the five-argument form. That form packs them with the table pattern into a three-element list
 * for the subclass's abstract findTable, then filters the returned tables by kind. A null Catalog
 * or Schema object becomes a null name instead of failing. Only one call to the subclass happens
 * per search, and the type filter runs on its result afterwards.
 */
package com.sap.ip.bi.sdk.dac.connector.relational;

import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;
import org.omg.cwm.resource.relational.View;

/**
 * Finds tables by name patterns. Every form of findTable comes down to one
 * search by qualified name {catalog, schema pattern, table pattern}, which a
 * subclass runs on its metadata; the result is then limited to the table
 * types asked for.
 */
public abstract class RelationalObjectFinder implements IBIRelationalObjectFinder {

	/**
	 * Starts as IBIConnectionInfo.DEFAULT until a subclass assigns its own.
	 */
	protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

	/** The tables matching the qualified name. */
	protected abstract List findTable(List qualifiedTableName) throws BIResourceException;

	public List findTable(Schema schema, String tablePattern) throws BIResourceException {
		// The three-argument forms pass a null type array, which the five-argument form treats as
		// no filtering.
		return findTable(schema, tablePattern, null);
	}

	public List findTable(String catalog, String schemaPattern, String tablePattern) throws BIResourceException {
		return findTable(catalog, schemaPattern, tablePattern, null);
	}

	public List findTable(Catalog catalog, String schemaPattern, String tablePattern) throws BIResourceException {
		return findTable(catalog, schemaPattern, tablePattern, null);
	}

	public List findTable(Schema schema, String tablePattern, TableType[] type) throws BIResourceException {
		String catalogName = null;
		// Only a schema whose namespace is a Catalog gives a catalog name. A schema that has no
		// namespace, or another kind, searches with a null catalog, because instanceof is false
		// for null.
		if (schema != null && schema.getNamespace() instanceof Catalog)
			catalogName = schema.getNamespace().getName();
		return findTable(catalogName, schema != null ? schema.getName() : null, tablePattern, type);
	}

	public List findTable(String catalog, String schemaPattern, String tablePattern, TableType[] type) throws BIResourceException {
		return findTable(catalog, schemaPattern, tablePattern, type, false);
	}

	public List findTable(Catalog catalog, String schemaPattern, String tablePattern, TableType[] type) throws BIResourceException {
		return findTable(catalog != null ? catalog.getName() : null, schemaPattern, tablePattern, type);
	}

	public List findTable(String catalog, String schemaPattern, String tablePattern, TableType[] type, boolean withoutDetails) throws BIResourceException {
		// Fixed-size list in the order catalog, schema, table; null entries are kept in their
		// places.
		List qualifiedTableName = Arrays.asList(new String[] { catalog, schemaPattern, tablePattern });
		List tables = findTable(qualifiedTableName);
		// Without a type filter, the subclass's list is returned as it came, not copied.
		if (type == null)
			return tables;
		// contains relies on TableType.equals, which compares names, so a type from
		// TableType.forName("VIEW") matches VIEW. For type {VIEW} and tables [ordinary table A,
		// view V], the result is [V]; an empty array gives an empty result.
		List types = Arrays.asList(type);
		List result = new ArrayList();
		for (Iterator i = tables.iterator(); i.hasNext();) {
			// Every element the subclass returns must be a Table, or the cast throws
			// ClassCastException.
			Table t = (Table) i.next();
			if (types.contains(tableType(t)))
				result.add(t);
		}
		return result;
	}

	/**
	 * The view check comes first, so a View flagged as system still counts as VIEW. Only the three
	 * constants are ever returned, so a filter holding any other TableType name matches nothing.
	 */
	private static TableType tableType(Table table) {
		if (table instanceof View)
			return TableType.VIEW;
		if (table.isSystem())
			return TableType.SYSTEM_TABLE;
		return TableType.TABLE;
	}
}
