package com.sap.ip.bi.sdk.dac.connector.xmla.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.BIRestriction;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.olap.CommonConnection;
import com.sap.ip.bi.sdk.dac.connector.olap.OlapMDRConnectionRelational;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Relational metadata view of an XMLA connection, built from XMLA discover rowsets.
 */
public class XmlaMDRConnectionRelational extends OlapMDRConnectionRelational {

    /**
     * RemappedRecordSet that re-maps a list of XMLA rowset rows to RemappedRecordSet for sharing the code with RDBMS.
     */
    class XmlaRemappedRecordSet implements RemappedRecordSet {
        /**
         * Each element must be a HashMap from column name to String value, as the casts in the
         * getters require.
         */
        private final List mapList;

        /**
         * -1 means before the first row. first() or next() must be called before any getter, or
         * get(-1) throws.
         */
        private int index = -1;

        /**
         * Constructs a remapped recordset using the rows from a XMLA query
         * <p>
         * @param mapList The rows to be wrapped, each a map from column name to value
         */
        public XmlaRemappedRecordSet(List mapList) throws BIResourceException {
            this.mapList = mapList;
        }

        /**
         * Moves the cursor to the first row in this ResultSet object.
         */
        public void first() throws BIResourceException {
            index = 0;
        }

        /**
         * Retrieves the value of the designated column in the current row of this ResultSet object as an int in the Java
         * programming language.
         * @param columnName
         * @return The value of the column being searched
         */
        public int getInt(String columnName) throws BIResourceException {
            // A missing column gives null, and parseInt rejects it with NumberFormatException, as
            // it does any non-numeric text.
            return Integer.parseInt((String) ((HashMap) mapList.get(index)).get(columnName));
        }

        /**
         * Retrieves the value of the designated column in the current row of this ResultSet object as a short in the Java
         * programming language.
         * @param columnName
         * @return The value of the column being searched
         */
        public short getShort(String columnName) throws BIResourceException {
            // The parsing rule is the same as in getInt; values outside -32768..32767 also throw.
            return Short.parseShort((String) ((HashMap) mapList.get(index)).get(columnName));
        }

        /**
         * Retrieves the value of the designated column in the current row of this ResultSet object as a String in the Java
         * programming language.
         * @param columnName
         * @return The value of the column being searched
         */
        public String getString(String columnName) throws BIResourceException {
            return (String) ((HashMap) mapList.get(index)).get(columnName);
        }

        /**
         * Moves the cursor forward one row from its current position.
         */
        public void next() throws BIResourceException {
            index++;
        }

        /**
         * Checks if the current cursor position has a next row
         */
        public boolean hasNext() throws BIResourceException {
            // A null list has no rows. With index at -1 this is true for any non-empty list, so it
            // can be checked before first().
            return mapList != null && index < mapList.size();
        }
    }

    /**
     * Constructs an <code>XmlaMDRConnectionRelational</code>.
     * 
     * @param connection The xmla connection
     * @param connectionInfo The connection properties of the xmla connection
     */
    public XmlaMDRConnectionRelational(CommonConnection connection, IBIConnectionInfo connectionInfo)
            throws BIResourceException {
        super(connection, connectionInfo);
    }

    protected RemappedRecordSet getCatalogRecordSet() throws BIResourceException {
        // Cubes are listed as catalogs, and the rowset is fetched without restrictions.
        return new XmlaRemappedRecordSet(((Connection) connection).discoverSchemaRowsetasList("MDSCHEMA_CUBES"));
    }

    protected RemappedRecordSet getDimensionRecordSet(String catalogName, String schemaName, String tableName)
            throws BIResourceException {
        ArrayList res = new ArrayList();
        res.add(new BIRestriction("CATALOG_NAME", catalogName));
        // The relational table name is sent as the cube name; schemaName is not sent.
        res.add(new BIRestriction("CUBE_NAME", tableName));
        return new XmlaRemappedRecordSet(((Connection) connection).discoverSchemaRowsetasList("MDSCHEMA_DIMENSIONS",
                res));
    }

    protected RemappedRecordSet getLevelRecordSet(String catalogName, String schemaName, String tableName)
            throws BIResourceException {
        ArrayList res = new ArrayList();
        res.add(new BIRestriction("CATALOG_NAME", catalogName));
        // The levels of one cube are selected by catalog and cube name, the same restrictions used
        // for dimensions and measures.
        res.add(new BIRestriction("CUBE_NAME", tableName));
        return new XmlaRemappedRecordSet(((Connection) connection)
                .discoverSchemaRowsetasList("MDSCHEMA_LEVELS", res));
    }

    protected RemappedRecordSet getMeasureRecordSet(String catalogName, String schemaName, String tableName)
            throws BIResourceException {
        ArrayList res = new ArrayList();
        res.add(new BIRestriction("CATALOG_NAME", catalogName));
        res.add(new BIRestriction("CUBE_NAME", tableName));
        return new XmlaRemappedRecordSet(((Connection) connection).discoverSchemaRowsetasList("MDSCHEMA_MEASURES", res));
    }

    protected RemappedRecordSet getTableRecordSet(String catalog, String schemaPattern, String tableNamePattern,
            TableType[] type) throws BIResourceException {
        // Every cube becomes a table; the catalog, patterns and types are not passed to the
        // discover.
        return new XmlaRemappedRecordSet(((Connection) connection).discoverSchemaRowsetasList("MDSCHEMA_CUBES"));
    }
}
