/*
 * Holds the descriptive properties of one result-set column, mirroring the per-column properties
 * of java.sql.ResultSetMetaData, and publishes four fixed lists of such columns built from cursor
 * column headers. Each getter returns its field as stored, wrapped in entry and exit tracing on
 * loggingLoc. Each setter first checks isModifiable and throws a localized BISQLException while it
 * is false. A caller must therefore call setModifiable(true) before any other setter, and may lock
 * the instance again afterwards. The connection info chosen at construction supplies the locale
 * for those exceptions and is also passed to the type-name lookup in getColumnTypeName.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.exception.BISQLException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * ColumnMetaData holds metadata about a column in a result set.
 */

public class BIColumnMetaData implements IBIColumnMetaData {
    
    private static final boolean tracePrivateMethods = false;
    /**
     * Resolves this class by name once, during class loading, and caches it in
     * biColumnMetaDataClass. That field has no initializer, so the value stored here is kept when
     * its declaration is reached further down. If the lookup fails, classForName throws
     * NoClassDefFoundError and initialization of this class fails.
     */
    private static final Location loggingLoc = Location.getLocation((BIColumnMetaData.biColumnMetaDataClass == null ? (BIColumnMetaData.biColumnMetaDataClass = classForName("com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData")) : BIColumnMetaData.biColumnMetaDataClass).getName());
    private static final Category loggingCat = BILoggingSetup.QUERY.getCategory();
    
    private IBIMonitor monitor = null;
   
    // IBIConnectionInfo used to get locale for message for exceptions
    private IBIConnectionInfo  connectionInfo = IBIConnectionInfo.DEFAULT; 
    
    /**
     * The boolean column properties start false and change only through their setters on a
     * modifiable instance.
     */
    private boolean    isAutoIncrement = false;
    private boolean    isCaseSensitive = false;
    private boolean    isSearchable = false;
    private boolean    isCurrency = false;
    /**
     * Starts as 2, the value of ResultSetMetaData.columnNullableUnknown. setNullable accepts only
     * the three ResultSetMetaData nullability constants.
     */
    private int      isNullable = 2;
    private boolean    isSigned = false;
    
    /**
     * Display size, precision and scale hold -1 until a setter replaces them. Their setters accept
     * any int, including zero and negatives.
     */
    private int columnDisplaySize = -1;
    /**
     * The string properties start null, and their getters return null until set. Only columnName
     * is also filled by the constructors.
     */
    private String columnLabel = null;
    private String columnName = null;
    private String schemaName = null;
    private int  precision = -1;
    private int  scale = -1;
    private String tableName = null;
    private String catalogName = null;
    
    /**
     * Starts read-only and not writable. The three access flags are set independently, and nothing
     * here keeps them consistent with each other.
     */
    private boolean isReadOnly = true;
    private boolean isWritable = false;
    private boolean isDefinitelyWritable = false;
    
    /**
     * While this is null, getColumnTypeName derives a name from columnType instead of returning
     * this field.
     */
    private String columnTypeName = null;
    private String columnClassName = null;
    /**
     * A java.sql.Types code, set by the public constructors or setColumnType. The private
     * constructor leaves it at 0.
     */
    private int columnType = 0;
    
    // setters throw unless this is set
    private boolean isModifiable = false;
    
    private static String SEPARATOR = ".";    
     /**
     * This method is the constructor, it sets up class level attributes.
     */
    private BIColumnMetaData(){
        // Private and empty, so code outside this class cannot create an instance without a type
        // and name or a column header. Every field keeps its declared default here.
        String method = "BIColumnMetaData()";
        try{
        }
        finally{    
        }
    }
    
    /**
     * This method is the constructor, it sets up class level attributes.
     * @param type the type of the column defined by java.sql.Types class
     * @param name the name of the column or its label
     */
    public BIColumnMetaData(int type, String name){
        // Leaves connectionInfo at IBIConnectionInfo.DEFAULT, so refused setters report in that
        // default's locale. The name is stored as given, null included.
        String method = "BIColumnMetaData(int, String)";
        try{
            columnType = type;
            columnName = name;
        }
        finally{    
        }
    }
    
    /**
     * This method is the constructor, it sets up class level attributes.
     * @param connectionInfo used to determine locale
     * @param type the type of the column defined by java.sql.Types class
     * @param name the name of the column or its label
     */
    public BIColumnMetaData(IBIConnectionInfo connectionInfo, int type, String name){
        // The supplied connectionInfo replaces the default and must not be null. Every refused
        // setter calls getLocale on it, and getColumnTypeName hands it to the type lookup.
        String method = "BIColumnMetaData(int, String)";
        try{
            this.connectionInfo = connectionInfo;
            columnType = type;
            columnName = name;
        }
        finally{    
        }
    }

    /**
     * The constructor sets up the BIColumnMetaData with values from a well known list of column headers.
     * @param columnHeader values used to initialize BIColumnMetaData standard properties so
     * that all BIColumnMetaData objects are initialized consistent.
     */
    public BIColumnMetaData(IBICursorColumn columnHeader){
        // Builds the instance from a cursor column header. A null header throws
        // NullPointerException at getType. connectionInfo stays at the default. The static arrays
        // below are built through this constructor, one instance per header.
        String method = "BIColumnMetaData(IBICursorColumn)";
        try{
            // gets the SQL type of the column
            columnType = columnHeader.getType().getSQLType();
            // gets the name of the column
            columnName = columnHeader.toString();            
        }
        finally{    
        }    
    }
    
    
    /**
     * Returns the stored flag. The try/finally writes the exit trace after the return value has
     * been read, so every call leaves a matching entering and exiting pair.
     */
    public boolean isAutoIncrement() throws SQLException {
        String method = "isAutoIncrement()";
        loggingLoc.entering("isAutoIncrement()");
        
        try{                       
            return this.isAutoIncrement;
        } finally {
             loggingLoc.exiting();            
        }
    }
    
    /**
     * Like every setter here, the entry trace records the requested value before the isModifiable
     * check, so refused attempts also appear in the trace.
     */
    public void setAutoIncrement(boolean isAutoIncrement) throws SQLException {
        String method = "setAutoIncrement(boolean)";
        // The primitive is boxed into an Object array because the trace call takes objects.
        loggingLoc.entering("setAutoIncrement(boolean)", new Object[] {new Boolean(isAutoIncrement)} );
        
        try{
            // Refuses the change with a message looked up by key in the connection's locale. The
            // field keeps its old value.
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                // The throwing trace is written before the throw, and the finally block still
                // writes the exit trace as the exception leaves the method.
                loggingLoc.throwing("setAutoIncrement(boolean)", sqx);
                throw sqx;
            }          
            this.isAutoIncrement = isAutoIncrement;
        } finally {
            loggingLoc.exiting();            
        }
    }
    
    /**
     * False unless a modifiable instance was given true, since no constructor sets it.
     */
    public boolean isCaseSensitive() throws SQLException {
        String method = "isCaseSensitive()";
        loggingLoc.entering("isCaseSensitive()");
        
        try{                       
            return this.isCaseSensitive;
        } finally {
             loggingLoc.exiting();            
        }
    }
    
    /**
     * Uses the same lock as setAutoIncrement. On a locked instance the call fails before the field
     * is touched.
     */
    public void setCaseSensitive(boolean isCaseSensitive) throws SQLException {
        String method = "setCaseSensitive(boolean)";
        loggingLoc.entering("setCaseSensitive(boolean)", new Object[] {new Boolean(isCaseSensitive)} );
        
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setCaseSensitive(boolean)", sqx);
                throw sqx;
            }            
            this.isCaseSensitive = isCaseSensitive;
        } finally {
            loggingLoc.exiting();            
        }    
    }

    /**
     * Nothing derives this from columnType; it reports only what setSearchable stored.
     */
    public boolean isSearchable() throws SQLException {
        String method = "isSearchable()";
        loggingLoc.entering("isSearchable()");
        
        try{                       
            return this.isSearchable;
        } finally {
             loggingLoc.exiting();            
        }
    }   
    
    public void setSearchable(boolean isSearchable) throws SQLException {
        String method = "setSearchable(boolean)";
        loggingLoc.entering("setSearchable(boolean)", new Object[] {new Boolean(isSearchable)} );
        
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setSearchable(boolean)", sqx);
                throw sqx;
            }            
            this.isSearchable = isSearchable;
        } finally {
            loggingLoc.exiting();            
        }
    }   
    
    /**
     * Independent of columnType: a numeric type does not make this true by itself.
     */
    public boolean isCurrency() throws SQLException {
        String method = "isCurrency()";
        loggingLoc.entering("isCurrency()");
        
        try{                       
            return this.isCurrency;
        } finally {
            loggingLoc.exiting();            
        }
    }
    
    /**
     * Requires an unlocked instance, like every other setter except setModifiable.
     */
    public void setCurrency(boolean isCurrency) throws SQLException {
        String method = "setCurrency(boolean)";
        loggingLoc.entering("setCurrency(boolean)", new Object[] {new Boolean(isCurrency)} );
        
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setCurrency(boolean)", sqx);
                throw sqx;
            }            
            this.isCurrency = isCurrency;
        } finally {
            loggingLoc.exiting();            
        }
    }
    
    /**
     * Returns an int rather than a boolean, because nullability has three states. The value is one
     * of the ResultSetMetaData nullability constants.
     */
    public int isNullable() throws SQLException {
        String method = "isNullable()";
        loggingLoc.entering("isNullable()");
        
        try{                       
            return this.isNullable;
        } finally {
            loggingLoc.exiting();            
        }
    }
    
    /**
     * Two checks run in order: the lock first, then the value range. A locked instance given an
     * invalid value therefore reports the lock error, not the range error.
     */
    public void setNullable(int isNullable) throws SQLException {
        String method = "setNullable(int)";
        loggingLoc.entering("setNullable(int)", new Object[] {new Integer(isNullable)} );
        
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setNullable(int)", sqx);
                throw sqx;
            }
            
            // Accepts only columnNoNulls, columnNullable and columnNullableUnknown (0, 1 and 2 in
            // JDBC). For example, 1 is stored, while 5 is rejected with the text "5 is not a valid
            // entry".
            if (isNullable != ResultSetMetaData.columnNoNulls &&
            isNullable != ResultSetMetaData.columnNullable &&
            isNullable != ResultSetMetaData.columnNullableUnknown){
                // Builds the message text from the rejected value instead of passing the lock
                // error's key.
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),""+isNullable+" is not a valid entry");
                loggingLoc.throwing("setNullable(int)", sqx);
                throw sqx;
            }
            
            this.isNullable = isNullable;
        } finally {
            loggingLoc.exiting();            
        }
    }
    
    /**
     * Nothing derives this from columnType, so numeric columns also report false until set.
     */
    public boolean isSigned() throws SQLException {
        String method = "isSigned()";
        loggingLoc.entering("isSigned()");
        
        try{                       
            return this.isSigned;
        } finally {
            loggingLoc.exiting();            
        }
    }
    
    /**
     * A refused call leaves isSigned unchanged.
     */
    public void setSigned(boolean isSigned) throws SQLException {
        String method = "setSigned(boolean)";
        loggingLoc.entering("setSigned(boolean)", new Object[] {new Boolean(isSigned)} );
        
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setSigned(boolean)", sqx);
                throw sqx;
            }            
            this.isSigned = isSigned;
        } finally {
            loggingLoc.exiting();            
        }
    }
    
    /**
     * Returns -1 unless a setter stored another value.
     */
    public int getColumnDisplaySize() throws SQLException {
        String method = "getColumnDisplaySize()";
        loggingLoc.entering("getColumnDisplaySize()");
        
        try{                       
            return this.columnDisplaySize;
        } finally {
            loggingLoc.exiting();            
        }    
    }
    
    /**
     * No range check, unlike setNullable: zero and negative sizes are stored as given.
     */
    public void setColumnDisplaySize(int columnDisplaySize) throws SQLException {
        String method = "setColumnDisplaySize(int)";
        loggingLoc.entering("setColumnDisplaySize(int)", new Object[] {new Integer(columnDisplaySize)} );
         
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setColumnDisplaySize(int)", sqx);
                throw sqx;
            }           
            this.columnDisplaySize = columnDisplaySize;
        } finally {
            loggingLoc.exiting();            
        }
    }
     
    /**
     * Has no fallback to columnName and returns null until setColumnLabel runs, although the
     * constructors receive a name that may serve as a label.
     */
    public String getColumnLabel() throws SQLException {
        String method = "getColumnLabel()";
        loggingLoc.entering("getColumnLabel()");
              
        try{                       
            return this.columnLabel;
        } finally {
           loggingLoc.exiting();            
        }
    }
    
    public void setColumnLabel(String columnLabel) throws SQLException {
        String method = "setColumnLabel(String)";
        loggingLoc.entering("setColumnLabel(String)", new Object[] {columnLabel} );
               
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setColumnLabel(String)", sqx);
                throw sqx;
            }            
            this.columnLabel = columnLabel;
        } finally {
            loggingLoc.exiting();            
        }
    }     

    /**
     * Returns the name from the constructor used (the header's toString() for header-based
     * instances) unless setColumnName replaced it.
     */
    public String getColumnName() throws SQLException {
        String method = "getColumnName()";
        loggingLoc.entering("getColumnName()");
               
        try{                       
            return this.columnName;
        } finally {
           loggingLoc.exiting();            
        }
    }
    
    /**
     * Replaces the constructor-supplied name. A null argument is stored as null.
     */
    public void setColumnName(String columnName) throws SQLException {        
        String method = "setColumnName(String)";
        loggingLoc.entering("setColumnName(String)", new Object[] {columnName} );
        
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setColumnName(String)", sqx);
                throw sqx;
            }                   
            this.columnName = columnName;            
        } finally {
           loggingLoc.exiting();            
        }
    }

    /**
     * No constructor fills this, so it stays null until setSchemaName runs.
     */
    public String getSchemaName() throws SQLException {
        String method = "getSchemaName()";
        loggingLoc.entering("getSchemaName()");
        
        try{                       
            return this.schemaName;
        } finally {
           loggingLoc.exiting();            
        }
    }
    
    public void setSchemaName(String schemaName) throws SQLException {
        String method = "setSchemaName(String)";
        loggingLoc.entering("setSchemaName(String)", new Object[] {schemaName} );
             
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setSchemaName(String)", sqx);
                throw sqx;
            }           
            this.schemaName = schemaName;
        } finally {
            loggingLoc.exiting();            
        }
    }

    /**
     * -1 unless a setter stored another value.
     */
    public int getPrecision() throws SQLException {
        String method = "getPrecision()";
        loggingLoc.entering("getPrecision()");
               
        try{                       
            return this.precision;
        } finally {
            loggingLoc.exiting();            
        }
    }     
     
    /**
     * Precision and scale are stored independently. Nothing checks one against the other or
     * against columnType.
     */
    public void setPrecision(int precision) throws SQLException {
        String method = "setPrecision(int)";
        loggingLoc.entering("setPrecision(int)", new Object[] {new Integer(precision)} );
        
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setPrecision(int)", sqx);
                throw sqx;
            }           
            this.precision = precision;
        } finally {
            loggingLoc.exiting();            
        }
    }     

    /**
     * -1 unless a setter stored another value.
     */
    public int getScale() throws SQLException {
        String method = "getScale()";
        loggingLoc.entering("getScale()");
               
        try{                       
            return this.scale;
        } finally {
            loggingLoc.exiting();            
        }
     }
     
    /**
     * Any int is accepted, including a scale larger than the stored precision.
     */
    public void setScale(int scale) throws SQLException {
        String method = "setScale(int)";
        loggingLoc.entering("setScale(int)", new Object[] {new Integer(scale)} );
                
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setScale(int)", sqx);
                throw sqx;
            }            
            this.scale = scale;         
        } finally {
            loggingLoc.exiting();            
        }
    }
    

    /**
     * No constructor fills this, so it stays null until setTableName runs.
     */
    public String getTableName() throws SQLException {
        String method = "getTableName()";
        loggingLoc.entering("getTableName()");
               
        try{                       
            return this.tableName;
        } finally {
            loggingLoc.exiting();            
        }
    }

    /**
     * Does not touch schemaName or catalogName. Callers describing a qualified column set each
     * part on its own.
     */
    public void setTableName(String tableName) throws SQLException {
        String method = "setTableName(String)";
        loggingLoc.entering("setTableName(String)", new Object[] {tableName} );
                
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setTableName(String)", sqx);
                throw sqx;
            }            
            this.tableName = tableName;            
        } finally {
            loggingLoc.exiting();            
        }
    }

    /**
     * No constructor fills this, so it stays null until setCatalogName runs.
     */
    public String getCatalogName() throws SQLException {
        String method = "getCatalogName()";
        loggingLoc.entering("getCatalogName()");
               
        try{                       
            return this.catalogName;
        } finally {
            loggingLoc.exiting();            
        }
    }

    public void setCatalogName(String catalogName) throws SQLException {
        String method = "setCatalogName(String)";
        loggingLoc.entering("setCatalogName(String)", new Object[] {catalogName} );
        
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setCatalogName(String)", sqx);
                throw sqx;
            }            
            this.catalogName = catalogName;            
        } finally {
            loggingLoc.exiting();            
        }
    }

    /**
     * Returns the code set at construction, or the code from setColumnType on a modifiable
     * instance.
     */
    public int getColumnType() throws SQLException{
        String method = "getColumnType()";
        loggingLoc.entering("getColumnType()");
               
        try{                       
            return this.columnType;
        } finally {
            loggingLoc.exiting();            
        }
    }

    /**
     * Changing the type does not clear an explicitly set columnTypeName, so getColumnTypeName
     * keeps returning that name. Only a null name lets the name follow the new type.
     */
    public void setColumnType(int columnType) throws SQLException {
        String method = "setColumnType(int)";
        loggingLoc.entering("setColumnType(int)", new Object[] {new Integer(columnType)} );
        
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setColumnType(int)", sqx);
                throw sqx;
            }                
            this.columnType = columnType;            
        } finally {
            loggingLoc.exiting();            
        }
    }

    /**
     * An explicitly set name wins. Otherwise the name comes from BISQLTypes.typeName for
     * columnType with this connection info. If that lookup throws SQLException, the method returns
     * null instead of propagating it. Example: a column built with (java.sql.Types.VARCHAR, "X")
     * and no name set returns the lookup's result for VARCHAR; after setColumnTypeName("T") it
     * returns "T".
     */
    public String getColumnTypeName() throws SQLException{
        String method = "getColumnTypeName()";
        loggingLoc.entering("getColumnTypeName()");
                
        try{
            if (columnTypeName != null){
                return this.columnTypeName;
            } else {
                try{
                    return BISQLTypes.typeName(connectionInfo, columnType);
                } catch (SQLException sqx){
                    // no type name for this column type
                    return null;
                }
            }
        } finally {
            loggingLoc.exiting();            
        }
    }

    /**
     * Passing null switches getColumnTypeName back to the name derived from columnType.
     */
    public void setColumnTypeName(String columnTypeName) throws SQLException {
        String method = "setColumnTypeName(String)";
        loggingLoc.entering("setColumnTypeName(String)", new Object[] {columnTypeName} );
        
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setColumnTypeName(String)", sqx);
                throw sqx;
            }                 
            this.columnTypeName = columnTypeName;
        } finally {
            loggingLoc.exiting();            
        }
    }

    public boolean isReadOnly() throws SQLException {
        String method = "isReadOnly()";
        loggingLoc.entering("isReadOnly()");
               
        try{                       
            return this.isReadOnly;
        } finally {
            loggingLoc.exiting();            
        }
    }

    /**
     * Does not change isWritable or isDefinitelyWritable. Callers that flip one flag must set the
     * others themselves.
     */
    public void setReadOnly(boolean readonly) throws SQLException {
        String method = "setReadOnly(boolean)";
        loggingLoc.entering("setReadOnly(boolean)", new Object[] {new Boolean(readonly)} );
                
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setReadOnly(boolean)", sqx);
                throw sqx;
            }            
            this.isReadOnly = readonly;            
        } finally {
            loggingLoc.exiting();            
        }         
    }
    
    /**
     * False until set, independent of isReadOnly.
     */
    public boolean isWritable() throws SQLException {
        String method = "isWritable()";
        loggingLoc.entering("isWritable()");
                
        try{                       
            return this.isWritable;
        } finally {
            loggingLoc.exiting();            
        }
    }

    /**
     * Requires an unlocked instance. The value is stored even if isReadOnly is still true.
     */
    public void setWritable(boolean writable) throws SQLException {
        String method = "setWritable(boolean)";
        loggingLoc.entering("setWritable(boolean)", new Object[] {new Boolean(writable)} );
                
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setWritable(boolean)", sqx);
                throw sqx;
            }            
            this.isWritable = writable;
        } finally {
            loggingLoc.exiting();            
        }   
    }
    
    /**
     * False until set, and independent of isWritable.
     */
    public boolean isDefinitelyWritable() throws SQLException {
        String method = "isDefinitelyWritable()";
        loggingLoc.entering("isDefinitelyWritable()");
                
        try{                       
            return this.isDefinitelyWritable;
        } finally {
            loggingLoc.exiting();            
        }
    }

    /**
     * Stores the flag without checking isWritable or isReadOnly.
     */
    public void setDefinitelyWritable(boolean definitelyWritable) throws SQLException {
        String method = "setDefinitelyWritable(boolean)";
        loggingLoc.entering("setDefinitelyWritable(boolean)", new Object[] {
            new Boolean(definitelyWritable)
        } );
        
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setDefinitelyWritable(boolean)", sqx);
                throw sqx;
            }            
            this.isDefinitelyWritable = definitelyWritable;
            
        } finally {
            loggingLoc.exiting();            
        }   
    }
    
    /**
     * Never derived from columnType; it stays null until setColumnClassName runs.
     */
    public String getColumnClassName() throws SQLException {
        String method = "getColumnClassName()";
        loggingLoc.entering("getColumnClassName()");
                
        try{                       
            return this.columnClassName;
        } finally {
            loggingLoc.exiting();            
        }
    }

    /**
     * The string is stored as given. No class lookup is done, so any text, null included, is
     * accepted.
     */
    public void setColumnClassName(String columnClassName) throws SQLException {
        String method = "setColumnClassName(String)";
        loggingLoc.entering("setColumnClassName(String)", new Object[] {columnClassName} );
        
        try{
            if (!isModifiable) {
                SQLException sqx = new BISQLException(connectionInfo.getLocale(),"sdk.dac.rel.result_2015");
                loggingLoc.throwing("setColumnClassName(String)", sqx);
                throw sqx;
            }          
            this.columnClassName = columnClassName;                          
        } finally {
            loggingLoc.exiting();            
        }
    }

    /**
     * The only setter without the lock check; it flips the flag every other setter tests. Passing
     * false locks the instance again, and values set in the meantime stay in place.
     */
    public void setModifiable(boolean isModifiable) throws SQLException {
        String method = "setModifiable(boolean)";
        loggingLoc.entering("setModifiable(boolean)", new Object[] {new Boolean(isModifiable)} );
               
        try{
            this.isModifiable = isModifiable;
        } finally {
            loggingLoc.exiting();            
        }
    }
 
  
    /* Generated fields, declarations, and methods  */
    static Class biColumnMetaDataClass;    // Required for getLocation methods
    
    
    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, keeping only its
     * message. This lets it run inside a static field initializer, which cannot throw checked
     * exceptions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cfx) {
            throw new NoClassDefFoundError(cfx.getMessage());
        }
    }
        	
    	
    	
    /**
     * CELL column names.
     *
     * NB This {@link java.util.List List} is immutable
     * once initialized.
     */
    public static final List CELL;
    /**
     * Backing array for CELL, built during class loading from four cell headers in this order, and
     * wrapped by the static block at the end. The list is read-only, but its elements are ordinary
     * shared instances: one opened with setModifiable(true) can be changed, and the change is seen
     * by every user of CELL.
     */
    private static final BIColumnMetaData[] _CELL = {
        new BIColumnMetaData(IBICursorColumn.VALUE),
        new BIColumnMetaData(IBICursorColumn.DATATYPE),
        new BIColumnMetaData(IBICursorColumn.STATUS),
        new BIColumnMetaData(IBICursorColumn.FORMATTED_VALUE) };
          
    /**
     * AXIS column names.
     *
     * NB This {@link java.util.List List} is immutable
     * once initialized.
     */
    public static final List AXIS;
    /**
     * Five axis headers. The position of each entry in this array is its position in AXIS.
     */
    private static final BIColumnMetaData[] _AXIS = {
        new BIColumnMetaData(IBICursorColumn.MEMBER_UNIQUE_NAME),
        new BIColumnMetaData(IBICursorColumn.MEMBER_CAPTION),
        new BIColumnMetaData(IBICursorColumn.LEVEL_UNIQUE_NAME),
        new BIColumnMetaData(IBICursorColumn.LEVEL_NUMBER),
        new BIColumnMetaData(IBICursorColumn.DISPLAY_INFO) };
          
    /**
     * DIMENSION column names.
     *
     * NB This {@link java.util.List List} is immutable
     * once initialized.
     */
    public static final List DIMENSION;
    /**
     * Seventeen dimension headers. LEVEL_UNIQUE_NAME, LEVEL_NUMBER, MEMBER_UNIQUE_NAME and
     * MEMBER_CAPTION also appear in AXIS, but each array builds its own instances, so changing one
     * list's entry does not affect the other list.
     */
    private static final BIColumnMetaData[] _DIMENSION = {
        new BIColumnMetaData(IBICursorColumn.CATALOG_NAME),
        new BIColumnMetaData(IBICursorColumn.SCHEMA_NAME),
        new BIColumnMetaData(IBICursorColumn.CUBE_NAME),
        new BIColumnMetaData(IBICursorColumn.DIMENSION_UNIQUE_NAME),
        new BIColumnMetaData(IBICursorColumn.HIERARCHY_UNIQUE_NAME),
        new BIColumnMetaData(IBICursorColumn.LEVEL_UNIQUE_NAME),
        new BIColumnMetaData(IBICursorColumn.LEVEL_NUMBER),        
        new BIColumnMetaData(IBICursorColumn.MEMBER_NAME),
        new BIColumnMetaData(IBICursorColumn.MEMBER_UNIQUE_NAME),
        new BIColumnMetaData(IBICursorColumn.MEMBER_CAPTION),
        new BIColumnMetaData(IBICursorColumn.MEMBER_TYPE),
        new BIColumnMetaData(IBICursorColumn.MEMBER_GUID),
        new BIColumnMetaData(IBICursorColumn.CHILDREN_CARDINALITY),
        new BIColumnMetaData(IBICursorColumn.PARENT_LEVEL),
        new BIColumnMetaData(IBICursorColumn.PARENT_UNIQUE_NAME),
        new BIColumnMetaData(IBICursorColumn.PARENT_COUNT),
        new BIColumnMetaData(IBICursorColumn.DESCRIPTION) };
        
   /**
   * DIMENSION_ATTRIBUTE column names.
   *
   * NB This {@link java.util.List List} is immutable
     * once initialized.
   */
    public static final List DIMENSION_ATTRIBUTE;
        
    /**
     * Two headers, name and caption, in that order.
     */
    private static final BIColumnMetaData[] _DIMENSION_ATTRIBUTE = {
        new BIColumnMetaData(IBICursorColumn.NAME),
        new BIColumnMetaData(IBICursorColumn.CAPTION) };
        
    static {
        // Static initializers run in textual order, so this block sees all four arrays filled.
        // Moving it above them would fail, because the arrays would still be null. Arrays.asList
        // gives a fixed-size view backed by the array, and unmodifiableList blocks writes through
        // that view, so the published lists cannot be changed through their own interface.
        DIMENSION = Collections.unmodifiableList(Arrays.asList(_DIMENSION));
        DIMENSION_ATTRIBUTE = Collections.unmodifiableList(Arrays.asList(_DIMENSION_ATTRIBUTE));
        AXIS = Collections.unmodifiableList(Arrays.asList(_AXIS));
        CELL = Collections.unmodifiableList(Arrays.asList(_CELL));
    }
        
        
}
