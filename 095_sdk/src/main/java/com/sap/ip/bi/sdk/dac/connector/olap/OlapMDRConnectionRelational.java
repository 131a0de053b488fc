/*
 * Builds the relational catalog tree of an OLAP source in memory from schema rowsets that
 * subclasses supply. loadCatalogs reads the cube rowset to its end, making one catalog per catalog
 * name and one schema per catalog–schema pair, and queues each cube as a table. Only then does it
 * run loadColumns for each queued table, which reads the dimension, level and measure rowsets in
 * that order. Default catalog and schema are null, and TABLE is the only table type.
 */
package com.sap.ip.bi.sdk.dac.connector.olap;

import com.sap.ip.bi.sdk.dac.connector.impl.BIMDRConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.relational.RelationalMDRConnection;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.BICatalog;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.BIColumn;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.BISchema;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.BISqlSimpleType;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.BITable;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.mmr.IConnection;

import java.sql.Types;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The relational view of an OLAP data source: each cube is a table in the
 * schema of its catalog, with a column for each level (other than the
 * "all" levels) of its non-measure dimensions, named by the level's unique
 * name, and a column for each measure, named by the measure's unique name
 * ("[Measures].[...]"). The connector gives the schema rowsets as record
 * sets. The view is held in memory, in no metamodel repository.
 */
public abstract class OlapMDRConnectionRelational extends RelationalMDRConnection implements BIMDRConnection {

	/** A schema rowset, read row by row by column name. */
	public interface RemappedRecordSet {

		/**
		 * Callers call first(), then read a row while hasNext() is true, then call next(); so
		 * hasNext() reports whether there is a current row to read.
		 */
		void first() throws BIResourceException;

		boolean hasNext() throws BIResourceException;

		void next() throws BIResourceException;

		String getString(String columnName) throws BIResourceException;

		int getInt(String columnName) throws BIResourceException;

		short getShort(String columnName) throws BIResourceException;
	}

	/** DIMENSION_TYPE of the measures dimension, LEVEL_TYPE of an "all" level. */
	private static final String MD_DIMTYPE_MEASURE = "2";
	private static final String MDLEVEL_TYPE_ALL = "1";

	protected CommonConnection connection;

	protected OlapMDRConnectionRelational(CommonConnection connection, IBIConnectionInfo connectionInfo)
			throws BIResourceException {
		super(connectionInfo);
		this.connection = connection;
	}

	/** The cubes of all catalogs (MDSCHEMA_CUBES). */
	protected abstract RemappedRecordSet getCatalogRecordSet() throws BIResourceException;

	protected abstract RemappedRecordSet getTableRecordSet(String catalog, String schemaPattern,
			String tableNamePattern, TableType[] type) throws BIResourceException;

	/**
	 * The dimension, level and measure rowsets are asked for with the catalog name, the schema
	 * name (the catalog name where the source has none) and the cube name.
	 */
	protected abstract RemappedRecordSet getDimensionRecordSet(String catalogName, String schemaName,
			String tableName) throws BIResourceException;

	protected abstract RemappedRecordSet getLevelRecordSet(String catalogName, String schemaName, String tableName)
			throws BIResourceException;

	protected abstract RemappedRecordSet getMeasureRecordSet(String catalogName, String schemaName,
			String tableName) throws BIResourceException;

	/** The metadata is held in memory: there is no repository connection. */
	public IConnection getConnection() {
		return null;
	}

	protected List loadCatalogs() throws BIResourceException {
		// LinkedHashMap keeps catalogs in the order they first appear in the cube rowset, and the
		// returned list follows that order.
		Map catalogs = new LinkedHashMap();
		Map schemas = new LinkedHashMap();
		List tables = new ArrayList();
		RemappedRecordSet rs = getCatalogRecordSet();
		for (rs.first(); rs.hasNext(); rs.next()) {
			String catalogName = rs.getString("CATALOG_NAME");
			String schemaName = rs.getString("SCHEMA_NAME");
			// A source without schemas gets a schema named like its catalog, so every table has a
			// schema namespace: catalog "Sales" with no schema gets schema "Sales" under key
			// "Sales.Sales".
			if (schemaName == null || schemaName.length() == 0)
				schemaName = catalogName;
			BICatalog catalog = (BICatalog) catalogs.get(catalogName);
			if (catalog == null) {
				catalog = new BICatalog(catalogName);
				catalogs.put(catalogName, catalog);
			}
			// The key includes the catalog, so the same schema name under two catalogs gives two
			// separate schema objects.
			String schemaKey = catalogName + "." + schemaName;
			BISchema schema = (BISchema) schemas.get(schemaKey);
			if (schema == null) {
				schema = new BISchema(schemaName);
				schema.setNamespace(catalog);
				schemas.put(schemaKey, schema);
			}
			BITable table = new BITable(rs.getString("CUBE_NAME"));
			table.setNamespace(schema);
			// Tables are only queued here with their names, so the cube rowset is read to its end
			// before any other rowset is requested.
			tables.add(new Object[] { catalogName, schemaName, table });
		}
		for (int i = 0; i < tables.size(); i++) {
			Object[] t = (Object[]) tables.get(i);
			loadColumns((String) t[0], (String) t[1], (BITable) t[2]);
		}
		// Only catalogs are returned; schemas and tables are reached through the namespaces set
		// above.
		return new ArrayList(catalogs.values());
	}

	private void loadColumns(String catalogName, String schemaName, BITable table) throws BIResourceException {
		// The measure dimensions are collected first so that their levels can be skipped when the
		// level rowset is read.
		Set measureDimensions = new HashSet();
		RemappedRecordSet rs = getDimensionRecordSet(catalogName, schemaName, table.getName());
		for (rs.first(); rs.hasNext(); rs.next()) {
			if (MD_DIMTYPE_MEASURE.equals(rs.getString("DIMENSION_TYPE")))
				measureDimensions.add(rs.getString("DIMENSION_UNIQUE_NAME"));
		}
		rs = getLevelRecordSet(catalogName, schemaName, table.getName());
		for (rs.first(); rs.hasNext(); rs.next()) {
			// Each level that is neither in a measure dimension nor an "all" level becomes a
			// VARCHAR column: a [Region] dimension with levels (All), Country and City gives the
			// columns "[Region].[Country]" and "[Region].[City]".
			if (measureDimensions.contains(rs.getString("DIMENSION_UNIQUE_NAME"))
					|| MDLEVEL_TYPE_ALL.equals(rs.getString("LEVEL_TYPE")))
				continue;
			addColumn(table, rs.getString("LEVEL_UNIQUE_NAME"), "VARCHAR", Types.VARCHAR);
		}
		rs = getMeasureRecordSet(catalogName, schemaName, table.getName());
		for (rs.first(); rs.hasNext(); rs.next())
			addColumn(table, rs.getString("MEASURE_UNIQUE_NAME"), "DOUBLE", Types.DOUBLE);
	}

	private static void addColumn(BITable table, String name, String typeName, int type) {
		BIColumn column = new BIColumn(name);
		column.setType(new BISqlSimpleType(typeName, type));
		// The column is attached only through setOwner; this method keeps no list of its own.
		column.setOwner(table);
	}

	protected String getDefaultCatalogName() throws BIResourceException {
		return null;
	}

	protected String getDefaultSchemaName() throws BIResourceException {
		return null;
	}

	public List getTableTypes() throws BIResourceException {
		List types = new ArrayList();
		types.add(TableType.TABLE);
		return types;
	}
}
