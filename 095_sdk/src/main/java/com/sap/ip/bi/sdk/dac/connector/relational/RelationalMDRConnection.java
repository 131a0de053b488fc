/*
 * Loads all catalogs once through the subclass's loadCatalogs and caches them. It then picks a
 * current catalog and schema from the fixed names, or else from the session defaults. getSchema
 * and getTable filter the cached tree by that current pair, while getTable by name and findTable
 * search every loaded catalog. Setting a fixed catalog or schema drops the cache, so the next call
 * reloads and picks the current pair again.
 */
package com.sap.ip.bi.sdk.dac.connector.relational;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * The relational metadata of a data source as CWM objects: catalogs own
 * schemas, schemas own tables, tables own their columns. A subclass loads
 * them; the current catalog and schema choose the tables getTable lists. A
 * fixed catalog or schema limits what is loaded to that one.
 */
public abstract class RelationalMDRConnection {

	/**
	 * A null argument keeps this default.
	 */
	protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

	/**
	 * Null means not loaded yet. Every reader loads first, either directly or through getSchema.
	 */
	private List catalogs = null;
	private Catalog currentCatalog = null;
	private Schema currentSchema = null;
	/**
	 * When set, these names take priority over the session defaults in choosing the current
	 * catalog and schema.
	 */
	protected String fixedCatalog = null;
	protected String fixedSchema = null;

	protected RelationalMDRConnection(IBIConnectionInfo connectionInfo) {
		if (connectionInfo != null)
			this.connectionInfo = connectionInfo;
	}

	/** Reads the catalogs, with their schemas, tables and columns, from the data source. */
	protected abstract List loadCatalogs() throws BIResourceException;

	/** The name of the catalog the data source's session is in, or null. */
	protected abstract String getDefaultCatalogName() throws BIResourceException;

	/** The name of the schema the data source's session is in, or null. */
	protected abstract String getDefaultSchemaName() throws BIResourceException;

	public void setFixedCatalog(String fixedCatalog) {
		this.fixedCatalog = fixedCatalog;
		// The next call reloads, and that reload also resets any current catalog or schema chosen
		// through the setters.
		catalogs = null;
	}

	public void setFixedSchema(String fixedSchema) {
		this.fixedSchema = fixedSchema;
		catalogs = null;
	}

	private void assertLoaded() throws BIResourceException {
		if (catalogs != null)
			return;
		catalogs = loadCatalogs();
		// The default name may be null, in which case no catalog matches by name.
		String catalogName = fixedCatalog != null ? fixedCatalog : getDefaultCatalogName();
		currentCatalog = (Catalog) byName(catalogs, catalogName);
		// Example: if no name matches and exactly one catalog was loaded, that catalog becomes
		// current. With two catalogs and no match, none is current and getSchema covers both.
		if (currentCatalog == null && catalogs.size() == 1)
			currentCatalog = (Catalog) catalogs.get(0);
		String schemaName = fixedSchema != null ? fixedSchema : getDefaultSchemaName();
		// Searches the schemas of the current catalog, or of all catalogs when none is current;
		// the first name match wins.
		currentSchema = (Schema) byName(getSchema(), schemaName);
	}

	private static Object byName(List elements, String name) {
		// A null name matches nothing, not even an element whose name is null.
		if (name == null)
			return null;
		for (Iterator i = elements.iterator(); i.hasNext();) {
			Object e = i.next();
			// Every element must be a CWM ModelElement.
			if (name.equals(((org.omg.cwm.objectmodel.core.ModelElement) e).getName()))
				return e;
		}
		return null;
	}

	public List getCatalog() throws BIResourceException {
		assertLoaded();
		// A copy, so callers cannot change the cached list; the catalog objects themselves are
		// shared.
		return new ArrayList(catalogs);
	}

	public Catalog getCurrentCatalog() throws BIResourceException {
		assertLoaded();
		return currentCatalog;
	}

	/** Makes current a catalog of this connection; the current schema is cleared unless it is one of the catalog's. */
	public void setCurrentCatalog(Catalog current) throws BIResourceException {
		assertLoaded();
		// Only a catalog from the loaded list may be chosen; null clears the current catalog.
		if (current != null && !catalogs.contains(current))
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_3000", new Object[] { current.getName() });
		currentCatalog = current;
		// Example: with schema S of catalog A current, choosing catalog B clears S. Choosing null
		// keeps S, because all schemas are then listed.
		if (currentSchema != null && !getSchema().contains(currentSchema))
			currentSchema = null;
	}

	/** The schemas of the current catalog; of all catalogs when none is current. */
	public List getSchema() throws BIResourceException {
		assertLoaded();
		List schemas = new ArrayList();
		for (Iterator i = catalogs.iterator(); i.hasNext();) {
			Catalog c = (Catalog) i.next();
			// Catalogs are compared by identity with the current one.
			if (currentCatalog == null || currentCatalog == c)
				schemas.addAll(c.getOwnedElement());
		}
		return schemas;
	}

	public Schema getCurrentSchema() throws BIResourceException {
		assertLoaded();
		return currentSchema;
	}

	public void setCurrentSchema(Schema current) throws BIResourceException {
		assertLoaded();
		// The schema must belong to the current catalog, or to any catalog when none is current.
		if (current != null && !getSchema().contains(current))
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_3001", new Object[] { current.getName() });
		currentSchema = current;
	}

	/** The tables of the current schema; of all schemas of the current catalog when none is current. */
	public List getTable() throws BIResourceException {
		// getSchema performs the loading.
		List tables = new ArrayList();
		for (Iterator i = getSchema().iterator(); i.hasNext();) {
			Schema s = (Schema) i.next();
			if (currentSchema == null || currentSchema == s)
				tables.addAll(s.getOwnedElement());
		}
		return tables;
	}

	/** The loaded table of that catalog, schema and name, or null. */
	public Table getTable(String catalogName, String schemaName, String tableName) throws BIResourceException {
		assertLoaded();
		for (Iterator c = catalogs.iterator(); c.hasNext();) {
			Catalog catalog = (Catalog) c.next();
			// A null catalog or schema name matches any catalog or schema.
			if (catalogName != null && !catalogName.equals(catalog.getName()))
				continue;
			for (Iterator s = catalog.getOwnedElement().iterator(); s.hasNext();) {
				Schema schema = (Schema) s.next();
				if (schemaName != null && !schemaName.equals(schema.getName()))
					continue;
				// Copied into a List because byName takes one. The first match in catalog order,
				// then schema order, is returned.
				Table t = (Table) byName(new ArrayList(schema.getOwnedElement()), tableName);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/** The table types of the data source (TableType). */
	public abstract List getTableTypes() throws BIResourceException;

	/**
	 * The loaded tables whose catalog, schema and table names match the
	 * patterns of qualifiedTableName ({catalog, schema pattern, table
	 * pattern}; "%" and "_" as in SQL LIKE, null matches all).
	 */
	public List findTable(List qualifiedTableName) throws BIResourceException {
		assertLoaded();
		// The list must have at least three entries. Unlike the other two, the catalog name is
		// compared exactly and not as a pattern.
		String catalogName = (String) qualifiedTableName.get(0);
		String schemaPattern = (String) qualifiedTableName.get(1);
		String tablePattern = (String) qualifiedTableName.get(2);
		List result = new ArrayList();
		for (Iterator c = catalogs.iterator(); c.hasNext();) {
			Catalog catalog = (Catalog) c.next();
			if (catalogName != null && !catalogName.equals(catalog.getName()))
				continue;
			for (Iterator s = catalog.getOwnedElement().iterator(); s.hasNext();) {
				Schema schema = (Schema) s.next();
				if (!matches(schemaPattern, schema.getName()))
					continue;
				for (Iterator t = schema.getOwnedElement().iterator(); t.hasNext();) {
					Table table = (Table) t.next();
					if (matches(tablePattern, table.getName()))
						result.add(table);
				}
			}
		}
		return result;
	}

	private static boolean matches(String pattern, String name) {
		if (pattern == null)
			return true;
		if (name == null)
			return false;
		StringBuffer regex = new StringBuffer();
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			// Example: "T_B%" becomes T, any one character, B, then anything. It matches "TAB1"
			// but not "TB".
			if (c == '%')
				regex.append(".*");
			else if (c == '_')
				regex.append('.');
			else
				regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
		}
		// String.matches requires the whole name to match, and the match is case-sensitive.
		return name.matches(regex.toString());
	}
}
