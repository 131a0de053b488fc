package com.sap.ip.bi.sdk.dac.connector.olap;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.BIMDRConnection;
import com.sap.ip.bi.sdk.dac.connector.relational.RelationalMDRConnection;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExecute;
import com.sap.ip.bi.sdk.dac.relational.query.mdx.impl.BIParseQueryExpression;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIRemappingResultSetFilter;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.search.QueryFilters;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefPackage;
import javax.resource.ResourceException;

import org.omg.cwm.objectmodel.core.Classifier;
import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * Common abstract class for connections that offer relational
 * access on top of their data sets.
 * 
 */
public abstract class CommonRelationalConnection
    extends CommonConnection
    implements IBIQueryExecute
{

    /**
     * This is an inner class so it can reach this connection's mdrRelational and connectionInfo.
     */
    final class RelationalObjectFinder
        extends com.sap.ip.bi.sdk.dac.connector.relational.RelationalObjectFinder
        implements IBIRelationalObjectFinder
    {

        /** Find a table by its qualified name, with no filter. */
        protected List findTable(List qualifiedTableName)
            throws BIResourceException
        {
            return findTable(qualifiedTableName, null);
        }

        /** Find a table by its qualified name.*/
        protected List findTable(List qualifiedTableName, QueryFilters filter)
            throws BIResourceException
        {
            // Loads the MMR metadata on first use, so mdrRelational is set before the cast below.
            assertConnectedToMDRRelational();
            // The object set by connectMDRRelational must also be a BIMDRConnection, or this cast
            // throws.
            IConnection c = ((BIMDRConnection) mdrRelational).getConnection();
            if (c != null) {
                try {
                    return c.queryM1(qualifiedTableName, filter, false);
                } catch (ResourceException rex) {
                    throw new BIResourceException(
                        connectionInfo.getLocale(),
                        "sdk.dac.connector.rel_2000", rex);
                }
            } else {
                // A missing MMR connection is reported as a BIRuntimeException, while a failed
                // query becomes a BIResourceException.
                throw new BIRuntimeException(
                    connectionInfo.getLocale(),
                    "sdk.dac.connector.mmr_1001");
            }
        }

    }

    protected OlapMDRConnectionRelational mdrRelational = null;
    protected RefPackage outerMostRelational = null;
    protected IBIRelationalObjectFinder relationalObjectFinder = null;

    /**
     * Attempt to open a connection to the MMR meta data.
     */
    protected abstract void connectMDRRelational()
        throws BIResourceException;

    /**
     * Makes sure, that the metadata is loaded.
     * 
     * @throws BIResourceException
     */
    protected void assertConnectedToMDRRelational()
        throws BIResourceException
    {
        // connectMDRRelational must assign mdrRelational; if it leaves it null, every later call
        // connects again.
        if (mdrRelational == null) {
            connectMDRRelational();
        }
    }

    /**
     * Return the available catalogs.
     */
    public List getCatalogRelational() throws BIResourceException {
        assertConnectedToMDRRelational();
        RelationalMDRConnection omc = (RelationalMDRConnection) mdrRelational;
        return omc.getCatalog();
    }

    /**
     * Sets the current catalog.
     *
     * @param current
     */
    public void setCurrentCatalogRelational(Catalog current)
        throws BIResourceException
    {
        // This does not load the metadata first. Call it only after a method that does, since
        // mdrRelational may still be null. The same holds for the current schema getter and
        // setter.
        RelationalMDRConnection omc = (RelationalMDRConnection) mdrRelational;
        omc.setCurrentCatalog(current);
    }
    
    
    /**
     * Returns the currentCatalog or null.
     *
     * @return catalog
     */
    public Catalog getCurrentCatalogRelational()
        throws BIResourceException
    {
        assertConnectedToMDRRelational();
        RelationalMDRConnection omc = (RelationalMDRConnection) mdrRelational;
        return omc.getCurrentCatalog();
    }

    /**
     * Returns the available schemas.
     *
     * @return list of schemas
     */
    public List getSchemaRelational() throws BIResourceException {
        assertConnectedToMDRRelational();
        RelationalMDRConnection omc = (RelationalMDRConnection) mdrRelational;
        return omc.getSchema();
    }

    /**
     * Sets the current schema.
     *
     * @param current
     */
    public void setCurrentSchemaRelational(Schema current)
        throws BIResourceException
    {
        RelationalMDRConnection omc = (RelationalMDRConnection) mdrRelational;
        omc.setCurrentSchema(current);
    }
    
    /**
     * Returns the currentSchema or null.
     * 
     * @return schema
     */
    public Schema getCurrentSchemaRelational() throws BIResourceException {
        RelationalMDRConnection omc = (RelationalMDRConnection) mdrRelational;
        return omc.getCurrentSchema();
    }

     
    
    /**
     * Returns all the tables within the current schema (if any).
     * 
     * @return list of available tables
     */
    public List getTableRelational() throws BIResourceException {
        assertConnectedToMDRRelational();
        RelationalMDRConnection omc = (RelationalMDRConnection) mdrRelational;
        return omc.getTable();
    }
    
    /**
     * Returns all the columns of the given table.
     * 
     * @return list of available columns
     */
    public List getColumnRelational(Table table) throws BIResourceException {
        // The columns are the table's CWM features; no metadata load is needed here.
        return ((Classifier)table).getFeature();
    }

    /**
     * Returns types that are available
     * from the MDR relational metadata.
     * 
     * @return type container
     */
    public RefPackage getRefPackageRelational()
        throws BIResourceException
    {
        assertConnectedToMDRRelational();
        return outerMostRelational;
    }

    /**
     * Returns types that are available from the MDR relational metadata,
     * for the package class.
     */
    public RefPackage getRefPackageRelational(Class packageClass)
        throws BIResourceException
    {
        return getRefPackageRelational();
    }

    public IBIRelationalObjectFinder getObjectFinderRelational() throws BIResourceException {
        // Created on the first request and reused afterwards.
        if (relationalObjectFinder == null) {
            relationalObjectFinder = new RelationalObjectFinder();
        }
        return relationalObjectFinder;
    }
    
    /**
    * Get relational data set for a query.
    * @param commandText
    * @throws BIResourceException
    */
   protected abstract IBIDataSet getDataSet(String commandText)
       throws BIResourceException;

   /**
    * Native query execution; the default implementation
    * raises a BIResourceException.
    * @param nativeQuery - depends on the real connection type to decide
    *          how much information must be available
    * @throws BIResourceException
    */
   public ResultSet executeRelational(Object nativeQuery)
       throws BIResourceException
   {
       // This overload takes Object. A call whose argument is statically typed IBIQuery picks the
       // parsing overload below instead.
       throw new BIResourceException(super.connectionInfo.getLocale(),
               "sdk_1000"
       );
   }   
    
    
    public Object getNativeRepresentationRelational(IBIQuery query)
            throws BIResourceException {

        throw new BIResourceException(super.connectionInfo.getLocale(),
                "sdk_1000"
        );

    }
    
    
    

    /**
     * No relational feature is reported as supported unless a subclass overrides this.
     */
    public Boolean supportsRelational(IBIRelational.Supports feature) {
        return Boolean.FALSE;
    }


    
    /**
     * Execute the query and return the result.
     * The result SIZE must not overflow an int!
     */
    public ResultSet executeRelational(IBIQuery query) throws BIResourceException {
        
       // The parser supplies both the result's column layout and the command text sent to the data
       // set.
       BIParseQueryExpression parser = new BIParseQueryExpression(query, super.connectionInfo);
       BIColumnMetaData[] metaData = parser.getColumnMetaData();
       // Maps the internal column order (dimensions first, then facts) to the order the query
       // asked for; the filter applies it at the end.
       int[] indexMap = parser.getRemappingIndex(metaData);

       IBIDataSet dataSet = getDataSet(parser.getCommandText());

       IBIAxisCursor rows = null;
       IBIAxisCursor cols = null;
       List dims = null;

       ArrayList data = new ArrayList();
       BIResultSet rs = null;
       

       try {
           // axis 1 holds the rows, axis 0 the columns
           rows = dataSet.getAxisCursor(1);
           cols = dataSet.getAxisCursor(0);
           // Requires at least one dimension on the row axis, because dims.get(0) is read below.
           dims = rows.getDimensionCursor();
           
           // rewind the row cursor
           rows.beforeFirst();
           
           // get index for the unique name from the first dimension
           int uniqueNameIndex = findColumnIndex(
                   ((IBIDimensionCursor) dims.get(0)).getMetaData(),
                   IBICursorColumn.MEMBER_UNIQUE_NAME.toString());
           // Both indexes are looked up once. The unique-name index from the first dimension is
           // reused for all dimensions, so every dimension cursor must share that column layout. A
           // missing column raises an unchecked RuntimeException, which the SQLException handler
           // below does not catch.
           int valueIndex = findColumnIndex(
                   dataSet.getMetaData(),
                   IBICursorColumn.VALUE.toString());

           while (rows.next()) {
               
               // Example: with 2 row dimensions and metaData.length 5, row[0..1] hold member names
               // and row[2..4] hold three cell values.
               Object[] row = new Object[metaData.length];
               int j = 0;
               
               // fill row with dimension members
               for (j=0; j<dims.size();j++) {
                   IBIDimensionCursor dc = (IBIDimensionCursor) dims.get(j);
                   // Only the last bracketed part of each unique name is kept.
                   row[j] = parseUniqueName(dc.getString(uniqueNameIndex));
               }

               // fill with facts
               cols.beforeFirst();
               // j continues from dims.size(). The column cursor is rewound for each row, so every
               // row reads its facts from the first column on.
               for (; j<metaData.length; j++) {
                   cols.next();
                   // The column cursor takes one step per fact column in metaData before each
                   // value is read.
                   row[j] =dataSet.getString(valueIndex);
               }

               
               // add row to list
               data.add(row);
           }

           // return resultset for our axis cursor
           rs = new BIResultSet(
                   connectionInfo,
                   new BIResultSetData(connectionInfo, data),
                   (IBIColumnMetaData[]) metaData,
                   IBIResultSet.Type.UNRESTRICTED, false);
           
           // Callers see the columns in query order, reordered through indexMap.
           return new BIRemappingResultSetFilter(
                   connectionInfo,
                   rs,
                   "",
                   indexMap);
           
       } catch (SQLException se) {
           throw new BIResourceException(
                   connectionInfo.getLocale(),
                   "sdk.dac.rel.result_2004", se);
       }
   }


   /**
    * Returns the 1-based index of the column with the given name.
    */
   private int findColumnIndex(ResultSetMetaData md, String columnName)
       throws SQLException
   {
       // JDBC column indexes are 1-based, and names are matched exactly, case included.
       for (int i=1; i<=md.getColumnCount(); i++) {
           if (md.getColumnName(i).equals(columnName))
               return i;
       }
       // not found
       throw new RuntimeException(columnName + " not found in the resultset");
   }


   /**
    * Returns the text between the last "[" and the final character
    * of the unique name.
    */
   protected String parseUniqueName(String unam) {
       // Example: "[Region].[EUROPE]" gives "EUROPE". Without any "[", only the last character is
       // dropped, and an empty string throws StringIndexOutOfBoundsException.
       return unam.substring(unam.lastIndexOf("[")+1, unam.length()-1);
   }
   
   
   /**
    * These unsuffixed methods delegate to the ...Relational ones, so subclasses override the
    * suffixed versions.
    */
   public Boolean supports(IBIRelational.Supports feature) {
       return supportsRelational(feature);
   }
   
   public ResultSet execute(IBIQuery query) throws BIResourceException {
       return executeRelational(query);
   }
   
   public Object getNativeRepresentation(IBIQuery query) throws BIResourceException {
       return getNativeRepresentationRelational(query);
   }
   
   public RefPackage getRefPackage() throws BIResourceException {
       return getRefPackageRelational();
   }   

}
