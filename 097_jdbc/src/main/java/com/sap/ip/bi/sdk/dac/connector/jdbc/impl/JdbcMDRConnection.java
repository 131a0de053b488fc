/*
 * Builds the relational metadata of a JDBC source in two passes. loadCatalogs reads every table
 * through the metadata wrapper, creating each catalog and schema the first time its name appears,
 * and then loads the columns of each collected table. Catalogs, schemas and tables are linked
 * through setNamespace and columns through setOwner, and only the catalogs are returned. Every
 * SQLException is rethrown as a BIResourceException with message key sdk.dac.connector.jdbc_2000
 * in the connection's locale.
 */
package com.sap.ip.bi.sdk.dac.connector.jdbc.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.relational.RelationalMDRConnection;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.BICatalog;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.BIColumn;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.BISchema;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.BISqlSimpleType;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.BITable;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.resource.ResourceException;

import org.omg.cwm.resource.relational.enumerations.NullableTypeEnum;

/**
 * The relational metadata of a JDBC data source, read through the driver's
 * DatabaseMetaData into in-memory CWM catalogs, schemas, tables and columns.
 */
class JdbcMDRConnection extends RelationalMDRConnection
{
	/**
	 * Also used directly to look up the default catalog and schema names.
	 */
	private final Connection connection;
	/**
	 * All metadata reads go through this wrapper, which is built on the same connection and
	 * connection info.
	 */
	private final MetadataAccessWrapper metadata;

	JdbcMDRConnection(Connection connection, IBIConnectionInfo connectionInfo) throws ResourceException
	{
		super(connectionInfo);
		this.connection = connection;
		this.metadata = new MetadataAccessWrapper(connection, connectionInfo);
	}

	protected List loadCatalogs() throws BIResourceException
	{
		try {
			Map catalogs = new HashMap();
			Map schemas = new HashMap();
			List result = new ArrayList();
			List tables = new ArrayList();
			// The "%" pattern and the null type list ask for every table of the fixed catalog and
			// schema, with the same arguments as DatabaseMetaData.getTables.
			ResultSet rs = metadata.getTables(fixedCatalog, fixedSchema, "%", null);
			try {
				while (rs.next()) {
					String catalogName = rs.getString("TABLE_CAT");
					String schemaName = rs.getString("TABLE_SCHEM");
					// The catalog name is a HashMap key and may be null, as it is for drivers
					// without catalogs; all tables with a null catalog then share one BICatalog.
					BICatalog catalog = (BICatalog) catalogs.get(catalogName);
					if (catalog == null) {
						catalog = new BICatalog(catalogName);
						catalogs.put(catalogName, catalog);
						result.add(catalog);
					}
					// Schemas are keyed by catalog and schema name together, so equal schema names
					// in different catalogs stay apart; for example, catalog null and schema "dbo"
					// give the key "null.dbo".
					String schemaKey = catalogName + "." + schemaName;
					BISchema schema = (BISchema) schemas.get(schemaKey);
					if (schema == null) {
						schema = new BISchema(schemaName);
						schema.setNamespace(catalog);
						schemas.put(schemaKey, schema);
					}
					BITable table = new BITable(rs.getString("TABLE_NAME"));
					String type = rs.getString("TABLE_TYPE");
					// Any type that contains SYSTEM, for example "SYSTEM TABLE", marks a system
					// table; "TABLE", "VIEW" and a null type do not.
					table.setSystem(type != null && type.indexOf("SYSTEM") >= 0);
					table.setNamespace(schema);
					// The names are kept with the table so that its columns can be read after the
					// table listing is closed.
					tables.add(new Object[] { catalogName, schemaName, table });
				}
			} finally {
				// Closed in finally, even when reading a row fails, and before any column query
				// starts, so at most one metadata result set is open at a time.
				rs.close();
			}
			// Second pass, with one column query per table; a failure here stops the whole load
			// and no catalogs are returned.
			for (Iterator i = tables.iterator(); i.hasNext();) {
				Object[] t = (Object[]) i.next();
				loadColumns((String) t[0], (String) t[1], (BITable) t[2]);
			}
			// Schemas and tables are not in this list; each is tied to its parent only through
			// setNamespace.
			return result;
		} catch (SQLException ex) {
			// The SQLException is passed along with the message key.
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.jdbc_2000", ex);
		}
	}

	private void loadColumns(String catalogName, String schemaName, BITable table) throws BIResourceException, SQLException
	{
		// Uses the catalog and schema names exactly as the table listing reported them, null
		// included, and "%" to match every column.
		ResultSet rs = metadata.getColumns(catalogName, schemaName, table.getName(), "%");
		try {
			while (rs.next()) {
				BIColumn column = new BIColumn(rs.getString("COLUMN_NAME"));
				BISqlSimpleType type = new BISqlSimpleType(rs.getString("TYPE_NAME"), rs.getInt("DATA_TYPE"));
				// one type a column: it carries the column's scale too
				type.setNumericScale(Long.valueOf(rs.getLong("DECIMAL_DIGITS")));
				column.setType(type);
				// COLUMN_SIZE becomes both length and precision; for example, DECIMAL(10,2) gives
				// length 10, precision 10 and scale 2.
				long size = rs.getLong("COLUMN_SIZE");
				column.setLength(Long.valueOf(size));
				column.setPrecision(Long.valueOf(size));
				// getLong returns 0 for an SQL NULL, so a column without decimal digits, such as
				// VARCHAR(40), gets scale 0.
				column.setScale(Long.valueOf(rs.getLong("DECIMAL_DIGITS")));
				int nullable = rs.getInt("NULLABLE");
				// columnNoNulls and columnNullable map one to one; every other value, such as
				// columnNullableUnknown, becomes COLUMN_NULLABLE_UNKNOWN.
				column.setIsNullable(nullable == DatabaseMetaData.columnNoNulls ? NullableTypeEnum.COLUMN_NO_NULLS
						: nullable == DatabaseMetaData.columnNullable ? NullableTypeEnum.COLUMN_NULLABLE
						: NullableTypeEnum.COLUMN_NULLABLE_UNKNOWN);
				// Attaching the column to its table is the only place the column is kept.
				column.setOwner(table);
			}
		} finally {
			rs.close();
		}
	}

	protected String getDefaultCatalogName() throws BIResourceException
	{
		try {
			// Asks the native JDBC connection on every call; nothing is cached.
			return connection.getNativeJDBCConnection().getCatalog();
		} catch (SQLException ex) {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.jdbc_2000", ex);
		}
	}

	protected String getDefaultSchemaName() throws BIResourceException
	{
		try {
			return connection.getNativeJDBCConnection().getSchema();
		} catch (SQLException ex) {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.jdbc_2000", ex);
		}
	}

	public List getTableTypes() throws BIResourceException
	{
		try {
			List types = new ArrayList();
			ResultSet rs = metadata.getTableTypes();
			try {
				while (rs.next())
					types.add(TableType.forName(rs.getString("TABLE_TYPE")));
			} finally {
				rs.close();
			}
			return types;
		} catch (SQLException ex) {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.jdbc_2000", ex);
		}
	}
}
