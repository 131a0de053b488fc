/*
 * Wraps an ODBO session that runs through a native ADO layer, loaded once by the static
 * initializer, and sends connecting, opening, command execution and schema rowset reads to an
 * ADOCommon helper created in each constructor. connect(Properties) copies the properties and
 * builds a ConnectionInfo from the user name and language entries before connecting;
 * connect(String) connects without assigning connectionInfo. connectMdr and connectMDRRelational
 * attach metadata repository connections to this instance. The ObjectFinder turns either names or
 * repository tagged values into a twelve-entry restriction array for schema rowset 38. It reads
 * the returned rows through MetadataHelper into member objects or a tabular result set.
 * getObjectFinder needs the OLAP object from setOlap, or a query factory obtained earlier, because
 * it fetches its member factory from there.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIOlapObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionDetails;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.odbo.OdboConnectionConstants;
import com.sap.ip.bi.sdk.dac.connector.olap.BIOlapDataSourceType;
import com.sap.ip.bi.sdk.dac.connector.olap.BITreeOperator;
import com.sap.ip.bi.sdk.dac.connector.olap.BIVariant;
import com.sap.ip.bi.sdk.dac.connector.olap.CommonConnection;
import com.sap.ip.bi.sdk.dac.connector.olap.CommonRelationalConnection;
import com.sap.ip.bi.sdk.dac.connector.olap.MetadataNameConverter;
import com.sap.ip.bi.sdk.dac.olap.query.IBIMemberFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExecute;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSetData;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BILogonLanguage;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.resource.ResourceException;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.objectmodel.core.CorePackage;

/**
 * ODBO connection backed by the native ADO layer.
 */
public class Connection extends CommonRelationalConnection implements IBIConnectionDetails, IBIQueryExecute {

    // Define a private Olap object
    private IBIOlap olap = null;
    // Define a new query factory 
    private IBIQueryFactory queryFactory = null;
	

    /**
     * Only the Properties constructor fills this, with its own copy; the String and no-argument
     * constructors leave it null, and ConnectionInfo reads the user name and language from it.
     */
    private Properties properties;

     /**
      * Static, so one Attributes object is shared by every Connection; getAttributes creates it
      * lazily, bound to whichever instance calls first.
      */
     private static Attributes attributes = null;

    /**
     * open() sends these four values to adoCommon; each open overload overwrites some of them
     * first, so values set by one call carry over to later calls.
     */
    private String _conStr;
    private String _userID = "";
    private String _passWD = "";
    /**
     * Sent unchanged as the option argument of adoCommon.open unless the four-argument open
     * replaces it.
     */
    private long _openOption = -1;
    private ADOMDCellSet _cellSet = null;

    /**
     * These result-holding fields are static, so all Connection instances share a single copy of
     * each.
     */
    private static IBIDataSet dataSet;
    private static IBIColumnMetaData[] cellMeta;
    private static IBIResultSetData cellData;

    private static IBIAxisCursor rowCursor;
    private static IBIAxisCursor colCursor;
    private static BIColumnMetaData[] rowMeta = null;
    private static BIColumnMetaData[] colMeta = null;
    private static IBIResultSetData rowData = null;
    private static IBIResultSetData colData = null;

    private boolean newInstance = false;

    private final boolean AUTOCOMMIT = true;
    private final boolean NOCOMMIT = false;

    private HashMap taggedValueMap = new HashMap();

    /**
     * Target of every native operation in this class; each constructor assigns it, so it is set
     * before any connect, open or schema call.
     */
    private ADOCommon adoCommon;

    private CorePackage corePackage = null;

    private static final Location loc = Location.getLocation(Connection.class.getName());
    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();

    private IBIMonitor monitor;

    static {
        // Runs once when the class is initialized, before any constructor; if the native library
        // cannot be loaded, class initialization fails and no Connection can be created.
        System.loadLibrary("sapbiado");
    }

    /**
     * empty constructor
     */
    private Connection() {
        // Builds ADOCommon with no settings and leaves _conStr, properties and connectionInfo
        // unassigned.
        loc.entering("Connection()");
        adoCommon = new ADOCommon();
        loc.exiting();
    }

    /**
     * @param prop
     *            properties
     */
    private Connection(final Properties prop) {
        if (prop != null) {
            loc.entering("Constructor(" + prop.toString() + ")");
        } else {
            loc.entering("Constructor(null)");
        }
        // ADOCommon receives the caller's Properties object, while this class keeps the separate
        // copy built below.
        adoCommon = new ADOCommon(prop);
        // Copies entries key by key so that later setProperty calls change only this copy; because
        // propertyNames and getProperty include defaults, default entries of prop become plain
        // entries here.
        this.properties = new Properties();
        Enumeration e = prop.propertyNames();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            this.properties.put(key, prop.getProperty(key));
        }
        // The connection string read by open() and getDataSourceType comes from the
        // CONNECTION_STRING property and is null when that entry is absent.
        this._conStr = prop.getProperty(OdboConnectionConstants.CONNECTION_STRING.toString());
        loc.exiting();
    }

    /**
     * Creates a Connection with a given connection string (this object doesn't open the
     * connection)
     * 
     * @param conStr
     *            connection string
     */
    public Connection(final String conStr) {
        loc.entering("Connection(String conStr)");
        // Keeps the string both in ADOCommon and in _conStr; properties and connectionInfo are not
        // assigned by this constructor.
        adoCommon = new ADOCommon(conStr);
        this._conStr = conStr;
        loc.exiting();
    }

    /**
     * connects to the server using connectionString
     * 
     * @param connString
     *            connection string
     * @return Connection connection
     * @throws ResourceException
     *             connection exception
     */
    public static Connection connect(String connString) throws ResourceException {
        loc.entering("connect()");
        // Unlike the Properties variant, this path assigns no ConnectionInfo before the native
        // connect, so getConnectionInfo on the result throws.
        final Connection c = new Connection(connString);
        c.connectODBO();
        loc.exiting();
        return c;
    }

    /**
     * connects to the server with properties
     * 
     * @param props
     *            properties
     * @return Connection connection
     * @throws ResourceException
     *             resource exception
     */
    public static Connection connect(Properties props) throws ResourceException {
        loc.entering("connect()");
        final Connection c = new Connection(props);
        // The inner class needs this outer instance and reads its copied properties, so it must be
        // built after the constructor and before connectODBO, which passes connectionInfo to the
        // native layer.
        c.connectionInfo = c.new ConnectionInfo();
        c.connectODBO();
        loc.exiting();
        return c;
    }

    private void connectODBO() throws ResourceException {
        // A ResourceException from the native connect reaches the callers of both connect methods
        // unchanged.
        adoCommon.connect(connectionInfo);
    }

    /**
     * implementation of the IBIConnectionInfo interface
     */
    private class ConnectionInfo implements IBIConnectionInfo {

        Locale locale = null;

        String user = null;

        /**
         * Both values are read once here, so later setProperty calls do not change the user or
         * locale reported.
         */
        private ConnectionInfo() {
            user = (properties.getProperty(OdboConnectionConstants.USERNAME.toString()));
            locale = BILogonLanguage.getLocale(properties.getProperty(OdboConnectionConstants.LANGUAGE.toString()));
        }

        /**
         * returns the user that connected to the server
         * 
         * @return the user name
         */
        public String getUser() {
            // The stored user is reported only while a metadata repository connection exists, i.e.
            // after connectMdr and before close clears mdr; otherwise the result is an empty
            // string.
            if (mdr != null) {
                return user;
            } else {
                return "";
            }
        }

        public Locale getLocale() {
            // Falls back to the JVM default locale when the language property yielded no locale.
            if (locale == null) {
                return Locale.getDefault();
            } else {
                return locale;
            }
        }

    }

    /**
     * the connectionInfo object, containing information like locale and user
     * 
     * @return the connection info object
     * @throws BIResourceException
     *             resource exception
     */
    public IBIConnectionInfo getConnectionInfo() throws BIResourceException {
        // Raised with code "sdk_0000" when no ConnectionInfo exists, for example after
        // connect(String) or after close() cleared it.
        if (connectionInfo == null) {
            throw new BIResourceException(Locale.getDefault(), "sdk_0000");

        }
        return connectionInfo;
    }

    /**
     * connect to the metadata repository
     * 
     * @throws BIResourceException
     *             if the repository connection cannot be created
     */
    public void connectMdr() throws BIResourceException {
        loc.entering("connectMdr()");
        try {
            // getDataSourceType upper-cases _conStr, so the connection string must be set first; a
            // failure is wrapped with the connection's locale, which also requires connectionInfo
            // to be present.
            mdr = new OdboMDRConnection(this, getDataSourceType());
            
        } catch (ResourceException ex) {
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.mmr_1000", ex);
        }
        loc.exiting();
    }

    /**
     * recognizes if it is a SAP BW, an MS OLAP server or another server
     * 
     * @return BIOlapDataSourceType data source
     */
    public BIOlapDataSourceType getDataSourceType() {
        // Upper-cases with Locale.ENGLISH so the keyword match does not depend on locale-specific
        // case rules. Because the test is indexOf > 0, a keyword must start after position 0:
        // "PROVIDER=MDRMSAP;..." finds MDRMSAP at index 9 and yields SAP_BW, while a string that
        // begins with "MSOLAP" yields OTHER. The SAP check comes first, so a string that contains
        // both keywords yields SAP_BW.
        String conStr = _conStr.toUpperCase(Locale.ENGLISH);
        String prop = "MDRMSAP";
        if (conStr.indexOf(prop) > 0) {
            return BIOlapDataSourceType.SAP_BW;
        } else if (conStr.indexOf("MSOLAP") > 0) {
            return BIOlapDataSourceType.MS_OLAP;
        } else {
            return BIOlapDataSourceType.OTHER;
        }
    }

    /**
     * close the connection to the server.
     * 
     * @throws BIResourceException
     *             ..
     */
    public void close() throws BIResourceException {
        loc.entering("close()");
        // Clearing connectionInfo first makes getConnectionInfo throw from now on; the native
        // session is closed last.
        connectionInfo = null;
        if (mdr != null) {
            mdr = null;
        }
        adoCommon.close();
        loc.exiting();
    }

    public String getProperty(String key) {
        loc.entering("getProperty(String key)");
        loc.exiting();
        // Reads from the copied Properties, so it sees setProperty changes but not later changes
        // to the caller's original object.
        return properties.getProperty(key);
    }

    public void setProperty(String key, String value) {
        properties.setProperty(key, value);
    }

    public Properties getProperties() {
        return properties;
    }

    /**
     * @param prop
     *            properties
     * @return Connection
     */
    public static Connection createConnection(final Properties prop) {
        // Unlike connect(Properties), this neither assigns connectionInfo nor calls the native
        // connect.
        return new Connection(prop);
    }

    /**
     * 
     * @return true if connection is alive
     * @throws BIResourceException ..
     */
    public boolean isAlive() throws BIResourceException {
        // Returns true without contacting the server.
        return true;
    }

    /**
     * provides access to the OLAP Attributes
     * 
     * @return the Attributes
     */
    public Attributes getAttributes() {
        // The cached object is static, so every Connection returns the same Attributes, bound to
        // the instance that created it.
        if (attributes == null) {
            attributes = new Attributes();
        }
        return attributes;
    }

    /**
     * provides OLAP Attribute members
     */
    public class Attributes {

        /**
         * The getters return these initial values; Connection itself does not assign them.
         */
        private String EISProductName = "";
        private String EISProductVersion = "";
        private String userName = "";

        protected Attributes() {
        }

        /**
         * 
         * @return the EISProductName name
         */
        public String getEISProductName() {
            return EISProductName;
        }

        /**
         * 
         * @return the EISProductVersion
         */
        public String getEISProductVersion() {
            return EISProductVersion;
        }

        /**
         * 
         * @return the userName
         */
        public String getUserName() {
            return userName;
        }

    }

    /**
     * Open the connection to the server.
     * 
     * @throws BIResourceException
     *             open error
     */
    public void open() throws BIResourceException {
        // Uses the values currently held in the fields, e.g. after open("cs", "u") a plain open()
        // reconnects with "cs" and user "u" and whatever password was stored before.
        adoCommon.open(_conStr, _userID, _passWD, _openOption);
    }

    /**
     * Open the connection to the server.
     * 
     * @param conStr
     *            connection string
     * @throws BIResourceException
     *             open error
     */
    public void open(String conStr) throws BIResourceException {
        // Each overload stores its arguments and then delegates to open(), so the stored values
        // persist for later calls.
        _conStr = conStr;
        open();
    }

    /**
     * Open the connection to the server.
     * 
     * @param conStr
     *            connection string
     * @param userID
     *            user ID
     * @throws BIResourceException
     *             open error
     */
    public void open(String conStr, String userID) throws BIResourceException {
        _conStr = conStr;
        _userID = userID;
        open();
    }

    /**
     * Open the connection to the server.
     * 
     * @param conStr
     *            connection string
     * @param userID
     *            user ID
     * @param passWD
     *            password
     * @throws BIResourceException
     *             open error
     */
    public void open(String conStr, String userID, String passWD) throws BIResourceException {
        _conStr = conStr;
        _userID = userID;
        _passWD = passWD;
        open();
    }

    /**
     * Open the connection to the server.
     * 
     * @param conStr
     *            connection string
     * @param userID
     *            user ID
     * @param passWD
     *            password
     * @param option
     *            Additional options
     * @throws BIResourceException
     *             open error
     */
    public void open(String conStr, String userID, String passWD, long option) throws BIResourceException {
        _conStr = conStr;
        _userID = userID;
        _passWD = passWD;
        _openOption = option;
        open();
    }

    /**
     * @return Connection string
     */
    public String getConnectionString() {
        return _conStr;
    }

    /**
     * @param conStr
     *            Connection string
     */
    public void setConnectionString(String conStr) {
        // Changes what open() and getDataSourceType use; the string given to ADOCommon at
        // construction is not updated.
        _conStr = conStr;
    }

    /**
     * Returns a data set that contains requested data
     * 
     * @param cmdStr
     *            command string
     * @return data set
     * @throws BIResourceException
     *             ms ole db error
     */
    public IBIDataSet getDataSet(final String cmdStr) throws BIResourceException {
        // The command is executed by adoCommon; its data set is returned as is.
        IBIDataSet rs = adoCommon.getDataSet(cmdStr);
        return rs;
    }

    private void toPrimitive(BIVariant variant) {
    }

    public Recordset openSchema(final int schema, final String[] restrictions, String columnID) {
        // Restrictions are positional, and columnID is passed to the native layer unchanged.
        return adoCommon.openSchema(schema, restrictions, columnID);
    }

    /**
     * @param schema
     *            one of the values specified in DataSchema
     * @return Recordset
     */
    public Recordset openSchema(final int schema) {
        return adoCommon.openSchema(schema);
    }

    /**
     * @param schema
     *            one of the values specified in DataSchema
     * @param restrictions
     *            restrictions
     * @return Recordset
     */
    public Recordset openSchema(final int schema, final String[] restrictions) {
        return adoCommon.openSchema(schema, restrictions);
    }

    public IBIOlapObjectFinder getObjectFinder() throws BIResourceException {
        // Created once and cached; the first call takes the query factory from olap when none is
        // held, so setOlap must come before it, and the factory stays stored for getQueryFactory.
        if (objectFinder == null) {
            if(queryFactory == null)                
                queryFactory = olap.getQueryFactory();                
            objectFinder = new ObjectFinder(queryFactory);
        }
        return objectFinder;
    }

    /**
     * helper class for reading member schema rows
     */
    private static class MetadataHelper {

        /**
         * columns with meta data
         */
        private static final BIColumnMetaData[] dataColumns = {
            new BIColumnMetaData(null, Types.VARCHAR, "CATALOG_NAME"),
            new BIColumnMetaData(null, Types.VARCHAR, "SCHEMA_NAME"),
            new BIColumnMetaData(null, Types.VARCHAR, "CUBE_NAME"),
            new BIColumnMetaData(null, Types.VARCHAR, "DIMENSION_UNIQUE_NAME"),
            new BIColumnMetaData(null, Types.VARCHAR, "HIERARCHY_UNIQUE_NAME"),
            new BIColumnMetaData(null, Types.VARCHAR, "LEVEL_UNIQUE_NAME"),
            new BIColumnMetaData(null, Types.INTEGER, "LEVEL_NUMBER"),
            new BIColumnMetaData(null, Types.VARCHAR, "MEMBER_NAME"),
            new BIColumnMetaData(null, Types.VARCHAR, "MEMBER_UNIQUE_NAME"),
            new BIColumnMetaData(null, Types.INTEGER, "MEMBER_ORDINAL"),
            new BIColumnMetaData(null, Types.INTEGER, "MEMBER_TYPE"),
            new BIColumnMetaData(null, Types.VARCHAR, "MEMBER_GUID"),
            new BIColumnMetaData(null, Types.VARCHAR, "MEMBER_CAPTION"),
            new BIColumnMetaData(null, Types.INTEGER, "CHILDREN_CARDINALITY"),
            new BIColumnMetaData(null, Types.INTEGER, "PARENT_LEVEL"),
            new BIColumnMetaData(null, Types.VARCHAR, "PARENT_UNIQUE_NAME"),
            new BIColumnMetaData(null, Types.INTEGER, "PARENT_COUNT"),
            new BIColumnMetaData(null, Types.VARCHAR, "DESCRIPTION"), };

        /**
         * Read the values from the recordset into a string array.
         * 
         * @param rs
         *            The recordset
         * @param selection
         *            The columns which should be read
         * @param bFixNullStrings
         *            special handling of null string
         * @return values
         * @throws BIResourceException
         */
        private static String[] ReadValues(final Recordset rs, final List selection, boolean bFixNullStrings)
                throws BIResourceException {
            try {
                // Output length is the selection size, or all 18 columns when selection is null.
                // Output order always follows dataColumns, not the selection: with selection
                // ["MEMBER_NAME", "CUBE_NAME"], slot 0 holds the cube name and slot 1 the member
                // name. Selection entries that match no column, or repeat one, take up length but
                // fill nothing, leaving trailing null slots.
                final String[] result = new String[selection != null ? selection.size() : dataColumns.length];
                int outputIdx = 0;
                final Fields fields = rs.getFields();

                for (int i = 0; i < dataColumns.length; ++i) {
                    String columnName = dataColumns[i].getColumnName();
                    String value = null;
                    if (selection == null || selection.contains(columnName)) {
                        // A column the recordset does not report leaves the value null.
                        Field ff = fields.getItem(columnName);
                        if (ff != null) {
                            // field type codes as reported by the native layer
                            switch (ff.getType()) {
                                // Type code 0 is read as an int.
                                case 0:
                                    value = String.valueOf(ff.getInt());
                                    break;
                                // Type code 3 is read as a double and truncated toward zero, e.g.
                                // 2.9 becomes "2".
                                case 3:
                                    value = String.valueOf((int) ff.getDouble());
                                    break;
                                default:
                                    // Any other type code is read as a string.
                                    value = ff.getString();
                                    break;
                            }
                        }
                        // optionally convert null values to empty strings
                        result[outputIdx++] = bFixNullStrings && value == null ? "" : value;
                    }
                }

                return result;
            } catch (java.sql.SQLException e1) {
                // A SQLException raised while reading a field is wrapped with the default locale.
                throw new BIResourceException(Locale.getDefault(), "sdk.dac.connector_1104", e1);
            }
        }

        /**
         * Read the values from the recordset into the map.
         * 
         * @param properies
         *            the map for all values of the recordset
         * @param rs
         *            the recordset
         * @throws BIResourceException
         */
        private static void ReadValuesIntoMap(HashMap properies, final Recordset rs) throws BIResourceException {
            try {
                // Reads every column with nulls kept and stores each under its column name, so a
                // map reused across rows gets all 18 keys overwritten and keeps no values from a
                // previous row.
                String[] values = ReadValues(rs, null, false);
                for (int i = 0; i < dataColumns.length; ++i) {
                    properies.put(dataColumns[i].getColumnName(), values[i]);
                }
            } catch (java.sql.SQLException e1) {
                throw new BIResourceException(Locale.getDefault(), "sdk.dac.connector_1104", e1);
            }
        }

        /**
         * Creates all column meta data
         * 
         * @param connectionInfo
         *            connection infos
         * @param selection
         *            for which columns we want meta data
         * @return the array with the column meta data
         * @throws BIResourceException
         */
        private static BIColumnMetaData[] CreateColumnsMetaData(final IBIConnectionInfo connectionInfo, final List selection)
                throws BIResourceException {
            try {
                // Uses the same selection and ordering rule as ReadValues, so each metadata entry
                // lines up with the matching slot of the row arrays; new instances are bound to
                // the given connectionInfo instead of the static templates' null.
                BIColumnMetaData[] columns = new BIColumnMetaData[selection != null ? selection.size()
                        : dataColumns.length];
                int outputIdx = 0;

                // run through all columns
                for (int i = 0; i < dataColumns.length; ++i) {
                    BIColumnMetaData data = dataColumns[i];

                    // Is the current column selected
                    if (selection == null || selection.contains(data.getColumnName())) {

                        // create the selected column
                        columns[outputIdx++] = new BIColumnMetaData(connectionInfo, data.getColumnType(), data
                                .getColumnName());
                    }
                }

                return columns;
            } catch (java.sql.SQLException e1) {
                throw new BIResourceException(Locale.getDefault(), "sdk.dac.connector_1104", e1);
            }
        }

    }

    /**
     * the connections member finder
     */
    private class ObjectFinder extends CommonConnection.AbstractObjectFinder implements IBIOlapObjectFinder {

        /**
         * The query factory passed in at construction, which supplies the member factory used in
         * findMember.
         */
        IBIQueryFactory queryFactory = null;
        
        private ObjectFinder(IBIQueryFactory queryFac) {
            super(Connection.this);
            queryFactory = queryFac;
        }

        public List findMember(String schemaName, String cubeName, String dimensionName, String hierarchyName,
                String levelName, String memberName, BITreeOperator treeOperator) throws BIResourceException {
            // When a hierarchy is named, its unique name comes from the repository's tagged
            // values; otherwise it is derived from the dimension name.
            String hierarchyUName = getHierarchyUniqueName(schemaName, cubeName, dimensionName, hierarchyName);
            // Splits the schema name into catalog and schema parts using the connection locale;
            // level number, member unique name, caption and type stay null, a null tree operator
            // is accepted, and findFirst false collects all rows.
            return findMember(MetadataNameConverter.schemaNameToCatalogName(connectionInfo.getLocale(), schemaName),
                    MetadataNameConverter.schemaNameToSchemaName(connectionInfo.getLocale(), schemaName), cubeName,
                    MetadataNameConverter.dimensionNameToDimensionUniqueName(dimensionName), hierarchyUName,
                    MetadataNameConverter.dimensionLevelNametoLevelUniqueName(dimensionName, levelName), null,
                    memberName, null, null, null, treeOperator == null ? null : treeOperator.toString(), false);
        }

        private String getHierarchyUniqueName(String schemaName, String cubeName, String dimensionName,
                String hierarchyName) throws BIResourceException {
            String hierarchyUName = null;
            if (hierarchyName != null) {
                // Looks up the hierarchy object first so its HIERARCHY_UNIQUE_NAME tagged value
                // can be read.
                LevelBasedHierarchy hierarchy = findHierarchyFirst(schemaName, cubeName, dimensionName, hierarchyName);
                Collection tvs = mdr.getTaggedValue(hierarchy);
                hierarchyUName = getSchemaAttribute("HIERARCHY_UNIQUE_NAME", tvs);
            } else {
                hierarchyUName = MetadataNameConverter.dimensionNametoHierarchyUniqueName(dimensionName);
            }
            return hierarchyUName;
        }

        public List findMember(Level level, String memberName, BITreeOperator treeOperator) throws BIResourceException {
            // All level-related restrictions come from tagged values stored on the level object;
            // treeOperator is dereferenced directly, so it must be non-null here.
            Collection tvs = mdr.getTaggedValue(level);
            return findMember(getSchemaAttribute("CATALOG_NAME", tvs), getSchemaAttribute("SCHEMA_NAME", tvs),
                    getSchemaAttribute("CUBE_NAME", tvs), getSchemaAttribute("DIMENSION_UNIQUE_NAME", tvs),
                    getSchemaAttribute("HIERARCHY_UNIQUE_NAME", tvs), getSchemaAttribute("LEVEL_UNIQUE_NAME", tvs),
                    getSchemaAttribute("LEVEL_NUMBER", tvs), memberName, null, null, null, treeOperator.toString(), false);
        }

        private List findMember(String catalogName, String schemaName, String cubeName, String dimensionUniqueName,
                String hierarchyUniqueName, String levelUniqueName, String levelNumber, String memberName,
                String memberUniqueName, String memberCaption, String memberType, String treeOperator, boolean findFirst)
                throws BIResourceException {

            // Checked before any factory or schema access.
            assertConnectedToMDR();
            List members = new ArrayList();

            IBIMemberFactory memberFactory = null;
            try {
                // Any exception while obtaining the member factory is wrapped with the
                // connection's locale.
                memberFactory = queryFactory.getMemberFactory();
            } catch (Exception e) {
                throw new BIResourceException(connectionInfo.getLocale(), e);
            }

            // One map is refilled for each row by ReadValuesIntoMap and passed to createMember as
            // the member's properties.
            HashMap fixProperty = new HashMap();
            // schema 38: members rowset
            Recordset rs = openSchema(38, new String[] { catalogName,
                    schemaName, cubeName, dimensionUniqueName, hierarchyUniqueName, levelUniqueName, levelNumber,
                    memberName, memberUniqueName, memberCaption, memberType, treeOperator });
            // The restriction array mirrors the leading member columns (catalog through member
            // type) followed by the tree operator; iteration runs from the first row until EOF.
            rs.moveFirst();
            while (!rs.isEOF()) {
                MetadataHelper.ReadValuesIntoMap(fixProperty, rs);
                // The name comes from the returned row, not from the memberName argument.
                String memberNameLocal = fixProperty.get("MEMBER_NAME").toString();

                // The dimension is found from the request's catalog, schema, cube and dimension,
                // not from row values, so every iteration looks up the same dimension.
                Dimension dim = findDimensionFirst(MetadataNameConverter.schemaNameFromSchemaAndCatalogName(
                        catalogName, schemaName), cubeName, MetadataNameConverter
                        .dimensionUniqueNametoDimensionName(dimensionUniqueName));

                IBIMember member = null;
                try {
                    member = memberFactory.createMember(dim, memberNameLocal, null, fixProperty);
                } catch (BIOlapQueryException e) {
                    // A member creation failure is logged at error severity in the connection
                    // category and rethrown as a resource exception.
                    throw new BIResourceException(connectionInfo.getLocale(), cat, Severity.ERROR, loc, "sdk.dac.connector.olap_1005", e);
                }

                members.add(member);
                // Stops after the first member is added, before moving to the next row, so at most
                // one member is returned.
                if (findFirst)
                    break;
                rs.moveNext();
            }
            return members;
        }

        public IBIMember findMemberFirst(Level level, String memberName, BITreeOperator treeOperator)
                throws BIResourceException {
            // Same tagged-value mapping as the level-based findMember; treeOperator must be
            // non-null here as well.
            Collection tvs = mdr.getTaggedValue(level);
            return findMemberFirst(getSchemaAttribute("CATALOG_NAME", tvs), getSchemaAttribute("SCHEMA_NAME", tvs),
                    getSchemaAttribute("CUBE_NAME", tvs), getSchemaAttribute("DIMENSION_UNIQUE_NAME", tvs),
                    getSchemaAttribute("HIERARCHY_UNIQUE_NAME", tvs), getSchemaAttribute("LEVEL_UNIQUE_NAME", tvs),
                    getSchemaAttribute("LEVEL_NUMBER", tvs), memberName, null, null, null, treeOperator.toString());
        }

        public IBIMember findMemberFirst(String schemaName, String cubeName, String dimensionName,
                String hierarchyName, String levelName, String memberName, BITreeOperator treeOperator)
                throws BIResourceException {
            // Resolves names exactly as the name-based findMember does, then requests only the
            // first match.
            String hierarchyUName = getHierarchyUniqueName(schemaName, cubeName, dimensionName, hierarchyName);
            return findMemberFirst(MetadataNameConverter.schemaNameToCatalogName(connectionInfo.getLocale(),
                    schemaName), MetadataNameConverter.schemaNameToSchemaName(connectionInfo.getLocale(), schemaName),
                    cubeName, MetadataNameConverter.dimensionNameToDimensionUniqueName(dimensionName),
                    hierarchyUName, MetadataNameConverter
                            .dimensionLevelNametoLevelUniqueName(dimensionName, levelName), null, memberName, null,
                    null, null, treeOperator == null ? null : treeOperator.toString());
        }

        private IBIMember findMemberFirst(String catalogName, String schemaName, String cubeName,
                String dimensionUniqueName, String hierarchyUniqueName, String levelUniqueName, String levelNumber,
                String memberName, String memberUniqueName, String memberCaption, String memberType, String treeOperator)
                throws BIResourceException {

            // Passes findFirst as true so at most one row is read; the result is the first member,
            // or null when the rowset is empty.
            List memberList = findMember(catalogName, schemaName, cubeName, dimensionUniqueName, hierarchyUniqueName,
                    levelUniqueName, levelNumber, memberName, memberUniqueName, memberCaption, memberType,
                    treeOperator, true);
            if (memberList != null & memberList.size() > 0) {
                return (IBIMember) memberList.get(0);
            } else {
                return null;
            }

        }

        public IBIResultSet findMemberData(List restrictions, List selectedAttributes) throws BIResourceException {
            loc.entering("Enter getMemberData.");
            // Restriction objects are matched by type; items of any other type are ignored.
            assertConnectedToMDR();

            Cube cube = null;
            Dimension dimension = null;
            Hierarchy hierarchy = null;
            Level level = null;

            String catName = null;
            String schName = null;
            String cubeName = null;
            String dimensionUName = null;
            String hierarchyUName = null;
            String levelUName = null;
            String levelNumber = null;
            String memberName = null;
            String memberUName = null;
            String memberCaption = null;
            String memberType = null;
            String treeOperator = null;
            Object item = null;
            IBIResultSet resultSet = null;
            Collection tags = null;
            IBIResultSetData resultSetData = null;
            IBIColumnMetaData[] columnMetadata = null;
            ArrayList data = new ArrayList();

            if (restrictions != null) {
                Iterator i = restrictions.iterator();
                while (i.hasNext()) {
                    item = i.next();
                    if (item instanceof Cube) {
                        // A Cube sets catalog, schema and cube unconditionally, overwriting values
                        // taken from earlier items.
                        cube = (Cube) item;
                        tags = mdr.getTaggedValue(cube);
                        catName = getSchemaAttribute("CATALOG_NAME", tags);
                        schName = getSchemaAttribute("SCHEMA_NAME", tags);
                        cubeName = getSchemaAttribute("CUBE_NAME", tags);
                    } else if (item instanceof Dimension) {
                        dimension = (Dimension) item;
                        tags = mdr.getTaggedValue(dimension);
                        // Dimension, Hierarchy and Level only fill catalog, schema, cube and
                        // dimension names still null, so the earlier item wins there; hierarchy
                        // and level names, however, are overwritten. Example: with [Level L,
                        // Hierarchy H], dimensionUName stays L's value but hierarchyUName ends as
                        // H's.
                        if (catName == null) {
                            catName = getSchemaAttribute("CATALOG_NAME", tags);
                        }
                        if (schName == null) {
                            schName = getSchemaAttribute("SCHEMA_NAME", tags);
                        }
                        if (cubeName == null) {
                            cubeName = getSchemaAttribute("CUBE_NAME", tags);
                        }
                        dimensionUName = getSchemaAttribute("DIMENSION_UNIQUE_NAME", tags);
                    } else if (item instanceof Hierarchy) {
                        hierarchy = (Hierarchy) item;
                        tags = mdr.getTaggedValue(hierarchy);
                        if (catName == null) {
                            catName = getSchemaAttribute("CATALOG_NAME", tags);
                        }
                        if (schName == null) {
                            schName = getSchemaAttribute("SCHEMA_NAME", tags);
                        }
                        if (cubeName == null) {
                            cubeName = getSchemaAttribute("CUBE_NAME", tags);
                        }
                        if (dimensionUName == null) {
                            dimensionUName = getSchemaAttribute("DIMENSION_UNIQUE_NAME", tags);
                        }
                        hierarchyUName = getSchemaAttribute("HIERARCHY_UNIQUE_NAME", tags);
                    } else if (item instanceof Level) {
                        level = (Level) item;
                        tags = mdr.getTaggedValue(level);
                        if (catName == null) {
                            catName = getSchemaAttribute("CATALOG_NAME", tags);
                        }
                        if (schName == null) {
                            schName = getSchemaAttribute("SCHEMA_NAME", tags);
                        }
                        if (cubeName == null) {
                            cubeName = getSchemaAttribute("CUBE_NAME", tags);
                        }
                        if (dimensionUName == null) {
                            dimensionUName = getSchemaAttribute("DIMENSION_UNIQUE_NAME", tags);
                        }
                        hierarchyUName = getSchemaAttribute("HIERARCHY_UNIQUE_NAME", tags);
                        levelUName = getSchemaAttribute("LEVEL_UNIQUE_NAME", tags);
                        levelNumber = getSchemaAttribute("LEVEL_NUMBER", tags);
                    } else if (item instanceof IBIMember) {
                        IBIMember member = (IBIMember) item;
                        // Member restrictions come from the member's tagged values; a later member
                        // item replaces all four values.
                        tags = mdr.getTaggedValue(member);
                        memberName = getSchemaAttribute("MEMBER_NAME", tags);
                        memberUName = getSchemaAttribute("MEMBER_UNIQUE_NAME", tags);
                        memberCaption = getSchemaAttribute("MEMBER_CAPTION", tags);
                        memberType = getSchemaAttribute("MEMBER_TYPE", tags);
                    } else if (item instanceof BITreeOperator) {
                        // Only the last tree operator in the list is used.
                        treeOperator = ((BITreeOperator) item).toString();
                    }
                }
            }
            loc.debugT("Before get Recordset from odbo.");
            // Logs every restriction value at debug level before the rowset is requested.
            loc.debugT("CatalogName::" + catName + " SchemaName::" + schName + " CubeName::" + cubeName
                    + " DimesionUName::" + dimensionUName + " HierarchyUName::" + hierarchyUName + " levelUName::"
                    + levelUName + " levelNumber::" + levelNumber + " memberName::" + memberName + " memberUName::"
                    + memberUName + " memberCaption::" + memberCaption + " memberType::" + memberType + " treeOperator::"
                    + treeOperator);
            // schema 38: members rowset
            Recordset rs = openSchema(38, new String[] { catName, schName,
                    cubeName, dimensionUName, hierarchyUName, levelUName, levelNumber, memberName, memberUName,
                    memberCaption, memberType, treeOperator });
            loc.debugT("After get Recordset from odbo.");

            // The result data is built over the data list, which is filled with the rows below.
            resultSetData = new BIResultSetData(connectionInfo, data);

            rs.moveFirst();
            // Iterates by the reported record count instead of EOF; with bFixNullStrings set, null
            // values become empty strings, and each row array follows the dataColumns order of the
            // selected attributes.
            for (int j = 0; j < rs.getRecordCount(); j++) {
                data.add(MetadataHelper.ReadValues(rs, selectedAttributes, true));
                rs.moveNext();
            }

            // Built from the same selection as the rows so column count and order match each row
            // array.
            columnMetadata = MetadataHelper.CreateColumnsMetaData(connectionInfo, selectedAttributes);

            try {
                resultSet = new BIResultSet(connectionInfo, resultSetData, columnMetadata);
            } catch (SQLException e) {
                // The failure is logged to the connection category before being rethrown with the
                // connection's locale.
                cat.errorT(loc, "sdk.dac.connector_1053");
                throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector_1053", e);
            }

            loc.exiting();
            return resultSet;
        }

    }

    /**
     * connects to the relational Metadata Repository
     * 
     * @throws BIResourceException
     *             ..
     */
    protected void connectMDRRelational() throws BIResourceException {
        try {
            // The relational repository connection is built from this connection and its current
            // connectionInfo; a failure is wrapped with the same message code as connectMdr.
            mdrRelational = new OdboMDRConnectionRelational(this, connectionInfo);
        } catch (ResourceException ex) {
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.mmr_1000", ex);
        }
    }

    /**
     * set the OLAP object
     * 
     * @param olap
     *           the owning OLAP object
     */
    public void setOlap(IBIOlap olap) {
        // Only the first call takes effect; later calls are ignored, so the object finder always
        // gets its query factory from the first OLAP object.
        if (this.olap == null)
           this.olap = olap;
    }

    
    /**
     * get the Query Factory
     * 
     * @return  the Query Factory
     */
    public IBIQueryFactory getQueryFactory() {
        // Null until getObjectFinder has fetched the factory from the OLAP object.
        return queryFactory;
    }
    
    
}
