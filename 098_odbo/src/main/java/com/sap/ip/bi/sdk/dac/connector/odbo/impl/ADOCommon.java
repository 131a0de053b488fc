/*
 * Wraps a native ADO/OLE DB for OLAP bridge, loaded from the sapbiado library, and turns query
 * results into SDK data sets. Connection settings are read from the Properties given at
 * construction, kept in fields, and handed to native open calls; the fields outlive close, so a
 * later open reconnects with the same settings. getDataSet runs a command through ADOMDCellSet,
 * then flattens each axis into rows of ten fixed member columns plus one column per member
 * property, and builds cell rows of value, type, status and formatted value. Axis cursors and
 * dimension cursors are then laid over the same column offsets that setupAxisMeta computed.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionConstants;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.odbo.OdboConnectionConstants;
import com.sap.ip.bi.sdk.dac.connector.olap.BIVariant;
import com.sap.ip.bi.sdk.dac.result.IBICellStatus;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.BIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSetData;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BISQLException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BIMonitor;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.ip.bi.sdk.util.impl.ServerRTCounter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Usage:
 *      a. Instantiate.
 *      b. call open.
 *      c. Rest of the methods.
 *      d. When done, call close.
 */
public class ADOCommon
{
  /**
   * Shared round-trip counter, incremented before each native open, isAlive and openSchema call,
   * but not before closeN.
   */
  private                       ServerRTCounter  counter;
  /**
   * Stays null unless the Properties constructor is used, so getProperty, setProperty and connect
   * need that constructor.
   */
  private                       Properties       properties;

  private                       int     _ObjPtr	          = 0;
  private                       String  _conStr           ;
  private                       String  _userID           = "";
  private                       String  _passWD           = "";
  /**
   * Passed unchanged to the native open calls; it stays at AD_CONNECT_UNSPECIFIED unless the four-
   * or seven-argument open sets it.
   */
  private                       long    _openOption       = AD_CONNECT_UNSPECIFIED;
  /**
   * A non-empty value here makes open() choose openAsUserN instead of openN.
   */
  private                       String  _logonAsUserID    = "";
  private                       String  _logonAsUserDomain= ""; // user domain
  private                       String  _logonAsUserPassword = "";
  /**
   * Replaced on each getDataSet call; setupAxisData, setupAxisMeta, setupDimensionCursors and
   * setupCellData all read it.
   */
  private                       ADOMDCellSet _cellSet     = null;
  private                       int axisSize              = 0;
  /**
   * dataSet, cellMeta, cellData and axisCursors belong to this instance, and each getDataSet
   * call overwrites them.
   */
  private                       IBIDataSet  dataSet                      ;
  /**
   * Four cell columns built by setupCellData: value, datatype, status and formatted value.
   */
  private                       IBIColumnMetaData[] cellMeta;
  private IBIResultSetData cellData;
  /**
   * Per-axis metadata arrays and row data, indexed by axis number and cleared at the start of each
   * getDataSet.
   */
  private                       List axisMetas            = new ArrayList();
  private                       List axisDatas            = new ArrayList();
  /**
   * Filled in reverse axis order, so cursor i belongs to axis axisSize-i-1.
   */
  private                       List axisCursors          = new ArrayList();

  /**
   * The ten fixed columns occupy indexes 0 to 9 of every dimension block, in the order written in
   * setupAxisMeta and declared in the prototype metadata.
   */
  private static final int FIXED_PROPS_COUNT = 10; // fixed number of props for all dimensions
  private static final int OPTIONAL_PROPS_COUNT = 1;// number of columns per optional member property

  /**
   * Built lazily by the first initializeColumnMetadata call and reused by every instance
   * afterwards.
   */
  private static BIColumnMetaData[] prototypeColumnMetaData = null;

  private                static final Location loc;
  private                static final Category cat;
  private                IBIMonitor monitor;

  static {
    // Load the native ADO bridge library (sapbiado).
    System.loadLibrary("sapbiado");
    // The native library is loaded before the loggers are set up, so a missing library fails class
    // initialization.
    loc = Location.getLocation(ADOCommon.class.getName());
    cat =  BILoggingSetup.CONNECTION.getCategory();
  }

  public ADOCommon()
  {
    counter = ServerRTCounter.getInstance();
  } // end of constructor

  /**
   * Only the keys and values are logged here; the map is kept by reference, so later changes to
   * prop are seen by getProperty.
   */
  public ADOCommon(Properties prop)
  {
    counter = ServerRTCounter.getInstance();

    loc.entering("ADOCommon(Properties prop)");

    properties      = prop;

    Enumeration e = prop.keys();

     while (e.hasMoreElements())
     {
       String key = (String)e.nextElement();
       // Each key is logged, and its value too unless it is one of the two password keys, which
       // appear as asterisks.
       loc.debugT("key:" + key);
       // never write passwords to the log
       boolean secret = OdboConnectionConstants.PASSWORD.toString().equals(key)
         || OdboConnectionConstants.LOGON_AS_USER_PASSWORD.toString().equals(key);
       loc.debugT("value:" + (secret ? "****" : prop.getProperty(key)));
     }
    loc.exiting();

  } // end of constructor

  public ADOCommon(String conStr)
  {
    counter = ServerRTCounter.getInstance();

    loc.entering("ADOCommon(String conStr)");
    
    _conStr = conStr;
    
    loc.exiting();

  } // end of constructor

  /**
   *  Creates a connection, using the given connection info and the connection properties
   *  (like username, password, connection string, etc.).
   */
  public void connect(IBIConnectionInfo connectionInfo) throws BIResourceException
  {
    loc.entering("connect()");
    // Stored before connectAdo so that open() can take its error locale from this connection info.
    this.connectionInfo = connectionInfo;

    // open connection
    connectAdo();

    loc.exiting();
  }

  private void connectAdo() throws BIResourceException
  {
    loc.entering("connectAdo()");

    // Each property overrides its field only when present; otherwise the current field value,
    // possibly set by an earlier open overload, is kept.
    _userID = getBIProperty(OdboConnectionConstants.USERNAME, _userID);
    _passWD = getBIProperty(OdboConnectionConstants.PASSWORD, _passWD);
    _conStr = getBIProperty(OdboConnectionConstants.CONNECTION_STRING, _conStr);

    _logonAsUserID      = getBIProperty(OdboConnectionConstants.LOGON_AS_USER_ID,_logonAsUserID);
    _logonAsUserDomain  = getBIProperty(OdboConnectionConstants.LOGON_AS_USER_DOMAIN,_logonAsUserDomain);
    _logonAsUserPassword= getBIProperty(OdboConnectionConstants.LOGON_AS_USER_PASSWORD,_logonAsUserPassword);

    open();

    loc.exiting();
  }
  private IBIConnectionInfo connectionInfo = null;
  
  public IBIConnectionInfo getConnectionInfo()
  {
    return connectionInfo;
  }

  /**
   *  Closes the connection.
   *  To be able to reuse the connection, user should call <code>open()</code>
   */
  public void close()
  {
    loc.entering("close()");

    // Close the native connection
    closeN();

    loc.exiting();
  } // end of close()

  private final String getBIProperty(BIConnectionConstants key, String defaultValue)
  {
    // getProperty dereferences properties, so this needs the Properties constructor.
    String propValue = getProperty(key.toString());

    return (propValue==null) ? defaultValue : propValue;
  }

  /**
   *  Returns a property's value.
   */
  public String getProperty(String key)
  {
    loc.entering("getProperty(String key)");

    loc.exiting();

    return properties.getProperty(key);

  } // end of getProperty()

  /**
   *  Sets a value for named property.
   */
  public void setProperty(String key, String value)
  {
    loc.entering("setProperty(String key, String value)");

    properties.setProperty(key, value);

    loc.exiting();

  } // end of setProperty()

  /**
   *  Returns the properties.
   */
  public Properties getProperties()
  {
    loc.entering("getProperties()");

    loc.exiting();

    return properties;

  } // end of getProperties()

  public boolean isAlive()
        throws BIResourceException
  {
    loc.entering("isAlive()");
    loc.exiting();
    // Counted as a server round trip because the check goes to the native side.
    counter.incrementCounter();
    return isAliveN();
  }

  public native boolean isAliveN();

  private native void openN ( String conStr,
                              String userID,
                              String passWD,
                              long option)
                throws BIResourceException;

  private native void openAsUserN (  String conStr,
                                    String userID,
                                    String passWD,
                                    long option,
                                    String logonAsUserID,
                                    String logonAsUserDomain,
                                    String logonAsUserPassword
                                    )
                throws BIResourceException;
  public  void open ()
        throws BIResourceException
  {
      loc.entering("open()");
      try
      {
            // The count is taken before the native call, so failed opens are counted too.
            counter.incrementCounter();
            // Log on as another user if one is given.
            if (_logonAsUserID!=null && _logonAsUserID.length() !=0)
            {
                // The user ID, domain and password for the log-on-as user travel together with the
                // normal credentials.
                openAsUserN(_conStr, _userID, _passWD, _openOption , _logonAsUserID,_logonAsUserDomain, _logonAsUserPassword );
          }
          else
          {
              openN ( _conStr, _userID, _passWD, _openOption );
          }
    }
    catch (BIResourceException e)
      {
        // The native exception is wrapped with message key odbo_1001; getLocale falls back to the
        // default locale when connect has not been called.
        throw new BIResourceException (
                            this.getLocale(),
                            "sdk.dac.connector.odbo_1001",
                            e );
      }

      loc.exiting();

  } // end of open()

  public void open( String conStr )
        throws BIResourceException
  {
    loc.entering("open(String conStr)");
    // Each overload stores its arguments in the fields before delegating, so they also apply to
    // later open() or connect calls unless properties override them.
    _conStr = conStr;
    open();
    loc.exiting();
  }

   public void open ( String conStr,
                    String userID )
             throws BIResourceException
  {
    loc.entering("open(String conStr, String userID)");
    _conStr = conStr;
    _userID = userID;
    open ();

    loc.exiting();
  }

  public void open( String conStr,
              String userID,
              String passWD)
          throws BIResourceException
  {
    loc.entering("open(String conStr, String userID, String passWD)");
    _conStr = conStr;
    _userID = userID;
    _passWD = passWD;
    open();
    loc.exiting();
  } // end of open()

   public void open( String conStr,
                    String userID,
                    String passWD,
                    long   option)
             throws BIResourceException
  {
    loc.entering("open(String conStr, String userID, String passWD, long option)");
    _conStr = conStr;
    _userID = userID;
    _passWD = passWD;
    _openOption = option;
    open ();
    loc.exiting();
  } // end of open()

   public void open( String conStr,
                    String userID,
                    String passWD,
                    long   option,
                    String logonAsUserID,
                    String logonAsUserDomain,
                    String logonAsUserPassword)
             throws BIResourceException
  {
    loc.entering("open(String conStr, String userID, String passWD, long option, String logonUser, " +
      "String logonUserDomain, String logonUserPassword )");
    _conStr = conStr;
    _userID = userID;
    _passWD = passWD;
    _openOption = option;
    // The log-on-as fields are set through setLogonAs; passing an empty or null user ID makes
    // open() use the plain native open.
    setLogonAs(logonAsUserID,logonAsUserDomain,logonAsUserPassword);
    open ();
    loc.exiting();
  } // end of open()

  private native void closeN ();

  public String getConnectionString()
  {
    return _conStr;
  }

  public void setConnectionString( String conStr )
  {
    _conStr = conStr;
  }
  /**
   * Only stores the values; they take effect at the next open.
   */
  public void setLogonAs(String logonAsUserID, String logonAsUserDomain, String logonAsUserPassword)
  {
    _logonAsUserID = logonAsUserID;
    _logonAsUserDomain = logonAsUserDomain;
    _logonAsUserPassword = logonAsUserPassword;
  }


  private native void openSchemaN ( int schema, String[] restrictions,
                                    String schemaID, Recordset rs);
  public Recordset openSchema ( int schema, String[] restrictions, String schemaID)
  {
    loc.entering("openSchema(int schema,String[] restrictions, String schemaID");
    // A fresh monitor is created for each call and replaces the previous one in the field.
    monitor = BIMonitor.createMonitor();
    monitor.startRequest(IBIMonitor.Request.CONNECTION);
    // The native method fills this Recordset in place instead of returning one.
    Recordset rs = new Recordset();
    counter.incrementCounter();
    openSchemaN (schema,restrictions, schemaID, rs );
    monitor.endRequest(IBIMonitor.Request.CONNECTION);
    loc.exiting();

    return rs;
  }

  public Recordset openSchema ( int schema )
  {
    loc.entering("openSchema(int schema)");
    loc.exiting();
    // Null restrictions and schema ID are passed straight to the native call.
    return openSchema ( schema, null, null );
  }

  public Recordset openSchema ( int schema, String[] restrictions )
  {
    loc.entering("openSchema(int schema, String[] restrictions)");
    loc.exiting();
  return openSchema ( schema, restrictions, null );
  }

   public IBIDataSet getDataSet(String commandString)throws BIResourceException
   {
     loc.entering("getDataSet()");
     // Running the command happens in the ADOMDCellSet constructor, which gets this instance and
     // the current connection string.
     _cellSet = new ADOMDCellSet(this,_conStr, commandString);

     axisSize = _cellSet.getAxes().size();

     try
     {
       // The lists are cleared before rebuilding because setupAxisData inserts by axis index
       // starting at zero.
       axisMetas.clear();
       axisDatas.clear();
       axisCursors.clear();
       // Axis data must be built before the BIDataSet, because the axis cursors below are created
       // from axisDatas and axisMetas.
       setupAxisData();
       setupCellData();

       dataSet = new BIDataSet(connectionInfo, cellData,cellMeta, IBIResultSet.Type.UNRESTRICTED, true, false);
       for(int i=0; i<axisSize;i++)
       {
         // Axes are walked backwards: with two axes, cursor 0 wraps axis 1 and cursor 1 wraps axis
         // 0.
         axisCursors.add(i,dataSet.createAxisCursor((IBIResultSetData)axisDatas.get(axisSize-i-1),
           (IBIColumnMetaData[])axisMetas.get(axisSize-i-1),false));
         // Dimension cursors use the same reversed axis index, so they match the data their cursor
         // wraps.
         setupDimensionCursors(axisSize-i-1,(IBIAxisCursor)axisCursors.get(i));
       }

     }
     catch(BISQLException e )
     {
       // Both SQL exception types are wrapped with message key odbo_1005 in the connection locale.
       throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.odbo_1005", e );
     }

     catch(SQLException e)
     {
       throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.odbo_1005", e );
     }

     loc.exiting();
     return dataSet;
   }

   private void setupDimensionCursors(int axis,IBIAxisCursor cursor) throws SQLException
   {
     loc.entering("setupDimensionCursors");
     // Only the first position is inspected, on the basis that every position of an axis carries
     // the same dimensions in the same order.
     ADOMDAxis adomdAxis = (ADOMDAxis)_cellSet.getAxes().elementAt(axis);
     Vector positions = adomdAxis.getPositions();
     
     int offset = 0;
     // An axis with no positions gets no dimension cursors.
     if(positions.size() > 0)
     {
         ADOMDPosition position = (ADOMDPosition)positions.elementAt(0);
         Vector members = position.getMembers();
        for(int j=0;j<members.size();j++)
        {
          ADOMDMember member = (ADOMDMember)members.elementAt(j);
          boolean hasProperty= false;
          Vector props = member.getProperties();
          if(props != null){
            hasProperty = true;
          }

          String dimNam = memToDimName(member.getUniqueName());
          // For example, a first member with two properties gets offset 0 and length 12; a second
          // member with none gets offset 12 and length 10.
          int length = FIXED_PROPS_COUNT + ((hasProperty ? props.size() * OPTIONAL_PROPS_COUNT : 0));
          cursor.createDimensionCursor(dimNam,offset,length);
          // Offsets accumulate in member order, giving the same layout that setupAxisMeta uses
          // when it copies blocks in colPrefixs order.
          offset += length;
        }
     }
     loc.exiting();
   }

   private void setupAxisData() throws BISQLException,SQLException
   {
     loc.entering("setupAxisData()");
     for(int i=0; i<axisSize;i++)
     {
       ArrayList axisData = new ArrayList();
       // setupAxisMeta fills axisData with one row per position while it returns the column
       // metadata.
       BIColumnMetaData[] axisMeta = setupAxisMeta(i,axisData);
       axisMetas.add(i, axisMeta);
       BIResultSetData data = new BIResultSetData(this.connectionInfo, axisData);
       axisDatas.add(i, data);
     }
     loc.exiting();
   }

   private boolean uniqueNameExist(Object[] existUName, String uName)
   {
     // The first null slot stores uName and yields false; an earlier slot equal to uName yields
     // true.
     for(int i=0;i<existUName.length;i++)
     {
       if(existUName[i] == null)
       {
        existUName[i] = uName;
        return false;
      }
      else if(((String)existUName[i]).compareTo(uName)==0)
        return true;
     }
     return true;
   }
   /**
    * Builds the column metadata of the given axis and fills data with one row per position.
    */
   private BIColumnMetaData[] setupAxisMeta(int axis, ArrayList data) throws SQLException
   {
     loc.entering("setupAxisMeta");
     // colPrefixs keeps dimension names in first-seen order and sets the block order of every row.
     Vector colPrefixs = new Vector();
     // propPrefixs maps a dimension name to its property names; a later position overwrites the
     // entry of an earlier one.
     Map propPrefixs = new HashMap();
     Vector propertyLength = new Vector();
     ArrayList tmpData = new ArrayList();
     int realColumnLength=0;
     Vector positions = ((ADOMDAxis)_cellSet.getAxes().elementAt(axis)).getPositions();
    for(int i=0;i<positions.size();i++)
    {
      // The first pass builds, for each position, a map from dimension name to that member's block
      // of values.
      Vector members = ((ADOMDPosition)positions.elementAt(i)).getMembers();
      Map dataObj = new HashMap();
      for(int j=0;j<members.size();j++)
      {
        int aLen = FIXED_PROPS_COUNT;
        Object[] dataObject;
        ADOMDMember member = (ADOMDMember)members.elementAt(j);
        String colPrefix = memToDimName(member.getUniqueName());
        //attributes
        Vector properties = member.getProperties();
        
        // A null properties vector and an empty one both give a plain block of ten columns.
        if(properties != null)
          aLen +=properties.size()*OPTIONAL_PROPS_COUNT;

        dataObject = new Object[aLen];

        // Only the first member seen for a dimension adds to the row width, so a dimension
        // repeated on later positions is counted once.
        if(!colPrefixs.contains(colPrefix))
        {
          colPrefixs.add(colPrefix);
          realColumnLength += aLen;
        }

        dataObject[0] = member.getName(); // IBICursorColumn.MEMBER_NAME
        dataObject[1] = member.getCaption();// IBICursorColumn.MEMBER_CAPTION
        dataObject[2] = member.getUniqueName();// IBICursorColumn.MEMBER_UNIQUE_NAME
        dataObject[3] = memToDimName(member.getUniqueName());// IBICursorColumn.DIMENSION_UNIQUE_NAME
        dataObject[4] = member.getDescription();// IBICursorColumn.DESCRIPTION
        dataObject[5] = member.getLevelName();// IBICursorColumn.LEVEL_UNIQUE_NAME
        // Child count, drilled-down flag and parent flag are stored as strings, while level depth
        // is an Integer, matching the INTEGER type of the LEVEL_NUMBER prototype column.
        dataObject[6] = String.valueOf(member.getChildCount());//IBICursorColumn.CHILDREN_CARDINALITY
        dataObject[7] = String.valueOf(member.getDrilledDown());//IBICursorColumn.MEMBER_DRILLED_DOWN
        dataObject[8] = new Integer((int)member.getLevelDepth());//IBICursorColumn.LEVEL_NUMBER
        dataObject[9] = String.valueOf(member.getParentSameAsPrev());//IBICursorColumn.PARENT_SAME_AS_PROV
        // attribute values follow the fixed columns
        int offset=0;
        if(properties!=null)
        {
          if(properties.size()>0){
          String[] propNameAll = new String[properties.size()];
          for(int ps=0;ps<properties.size();ps++)
          {
            String name = ((ADOProperty)properties.get(ps)).getName();
            // The text between the last '[' and the last ']' is kept, so a name ending in [Color]
            // gives Color; a name with no brackets makes substring throw.
            String propName = name.substring(name.lastIndexOf('[')+1,name.lastIndexOf(']'));
            propNameAll[ps] = propName;
            dataObject[FIXED_PROPS_COUNT+offset] = ((ADOProperty)properties.get(ps)).getValue().toString();
            offset++;
          }
          propPrefixs.put(colPrefix, propNameAll);
          }
        }
        // Members of the same dimension on one position share a key, and the later one replaces
        // the earlier block.
        dataObj.put(colPrefix, dataObject);
      }
      tmpData.add(dataObj);
    }
    for(int i=0;i<tmpData.size();i++)
    {
      // The second pass lays each position's blocks side by side in colPrefixs order; a dimension
      // missing from a position leaves its columns null.
      Object[] realDataObj = new Object[realColumnLength];
      Map dataObj = (Map)tmpData.get(i);
      int offset = 0;
      for(int j=0;j<colPrefixs.size();j++)
      {
        int dLen = FIXED_PROPS_COUNT;
        String prefix = (String)colPrefixs.elementAt(j);
        // The block length comes from propPrefixs, not from the stored array, so it matches the
        // metadata built below.
        if(propPrefixs.containsKey(prefix))
          dLen+=((String[])propPrefixs.get(prefix)).length*OPTIONAL_PROPS_COUNT;
        if(dataObj.containsKey(prefix))
        {
          System.arraycopy((Object[])dataObj.get(prefix), 0, realDataObj, offset, dLen);
        }
        offset+=dLen;
      }
      data.add(realDataObj);
    }
    // The third pass names the columns: ten fixed ones per dimension, then its attribute columns.
    BIColumnMetaData[] colMetas = new BIColumnMetaData[realColumnLength];
    int i=0;
    for(int j=0;j<colPrefixs.size();j++)
    {
      String prefix = (String)colPrefixs.elementAt(j);
      initializeColumnMetadata(colMetas, i, prefix);
      //attributes
      String propNam = null;
      if( propPrefixs.containsKey(prefix) )
        for(int ps=0;ps<((String[])propPrefixs.get(prefix)).length;ps++){
          propNam = prefix + ".Attribute." +
            ((String[])propPrefixs.get(prefix))[ps] + ".";
          // Attribute columns sit after the ten fixed ones; i counts the attributes already
          // placed, so with two properties they land at i+10 and i+11.
          colMetas[i+FIXED_PROPS_COUNT] =
            new BIColumnMetaData(connectionInfo,java.sql.Types.VARCHAR,propNam + IBICursorColumn.VALUE);
          i++;
      }
      // For example, a Customer dimension with two properties takes columns 0 to 11 and a
      // following Time dimension takes 12 to 21, for 22 in all.
      i+=FIXED_PROPS_COUNT; // fixed columns number
    }

    loc.exiting();
    return colMetas;
  }

  /**
   * Initializes the given column-metadata array with prototype Metadata, starting with prefix, in the
   * location given by startColumnIndex and higher.
   * @param colMetas array to fill
   * @param startColumnIdx index of the first column to fill
   * @param prefix dimension name taken from the member unique name
   */
  private void initializeColumnMetadata(BIColumnMetaData[] colMetas, int startColumnIdx, String prefix) throws SQLException {

    // The prototype holds connection-free metadata, so it can be shared; a copy bound to
    // connectionInfo is made for each column.
    if (prototypeColumnMetaData == null) {
      prototypeColumnMetaData = new BIColumnMetaData[] {
          new BIColumnMetaData(java.sql.Types.VARCHAR,IBICursorColumn.MEMBER_NAME.toString()),
          new BIColumnMetaData(java.sql.Types.VARCHAR,IBICursorColumn.MEMBER_CAPTION.toString()),
          new BIColumnMetaData(java.sql.Types.VARCHAR,IBICursorColumn.MEMBER_UNIQUE_NAME.toString()),
          new BIColumnMetaData(java.sql.Types.VARCHAR,IBICursorColumn.DIMENSION_UNIQUE_NAME.toString()),
          new BIColumnMetaData(java.sql.Types.VARCHAR,IBICursorColumn.DESCRIPTION.toString()),
          new BIColumnMetaData(java.sql.Types.VARCHAR,IBICursorColumn.LEVEL_UNIQUE_NAME.toString()),
          new BIColumnMetaData(java.sql.Types.VARCHAR,IBICursorColumn.CHILDREN_CARDINALITY.toString()),
          new BIColumnMetaData(java.sql.Types.VARCHAR,IBICursorColumn.MEMBER_DRILLED_DOWN.toString()),
          new BIColumnMetaData(java.sql.Types.INTEGER,IBICursorColumn.LEVEL_NUMBER.toString()),
          new BIColumnMetaData(java.sql.Types.VARCHAR,IBICursorColumn.PARENT_SAME_AS_PROV.toString())
      };
      // This guard keeps the prototype the same length as the ten fixed data columns written in
      // setupAxisMeta.
      if (prototypeColumnMetaData.length != FIXED_PROPS_COUNT)
        throw new RuntimeException();
    }

    // Append prefix to name of each column.
    String namePrefix = prefix.concat(".");
    for (int i = 0 ; i < prototypeColumnMetaData.length ; i++) {
      // For a prefix such as Customer, each name becomes Customer, a dot, and the prototype's
      // column name.
      colMetas[startColumnIdx + i] = new BIColumnMetaData( connectionInfo,
              prototypeColumnMetaData[i].getColumnType(), namePrefix.concat(prototypeColumnMetaData[i].getColumnName()) );
    }
  }

  /**
   * Returns the text between the first '[' and the first ']' of the given unique name.
   */
  private String memToDimName(String memUName)
  {
    // For a unique name like [Customer].[Region].[North] this returns Customer; a name with no ']'
    // makes substring throw StringIndexOutOfBoundsException.
    String dName = memUName.substring(memUName.indexOf("[")+1,memUName.indexOf("]"));
    return dName;
  }

  private void setupCellData() throws BISQLException,SQLException
  {
    loc.entering("setupCellData");

    cellMeta =  new IBIColumnMetaData[4];
    cellMeta[0] = new BIColumnMetaData(IBICursorColumn.VALUE);
    cellMeta[1] = new BIColumnMetaData(IBICursorColumn.DATATYPE);
    cellMeta[2] = new BIColumnMetaData(IBICursorColumn.STATUS);
    cellMeta[3] = new BIColumnMetaData(IBICursorColumn.FORMATTED_VALUE);

    ArrayList cd = new ArrayList();
    // Cells are read by index from zero up to the count the cell set reports, one row per cell.
    int cellNumber = _cellSet.getCellNumber();

    for(int i=0;i<cellNumber;i++)
    {
      ADOMDCell cell = _cellSet.getItem(i);
      loc.debugT("After setupCell::" + cell.getFormattedValue());
      BIVariant variant = cell.getValue();
      int type = variant.getType();
      // A variant type of 1 is marked with the NULL cell status and any other type with OK; the
      // raw type is kept as an Integer in the datatype column.
      cd.add(new Object[]{variant.getAsObject(),
                          new Integer(type),
                          type == 1 ? IBICellStatus.NULL : IBICellStatus.OK,
                          cell.getFormattedValue()});
    }
    // cellMeta and cellData are built as a pair and handed together to the BIDataSet in
    // getDataSet.
    cellData = new BIResultSetData(this.connectionInfo,cd);
    loc.exiting();
  }
  private Locale getLocale()
  {
    // Lets open() build an error message before connect has set connectionInfo.
    return connectionInfo==null ? Locale.getDefault() : connectionInfo.getLocale();
  }
  
  /**
   * ADO constants
   */
  public final static int AD_ASYNC_CONNECT                      = 0x00000010;
  /**
   * Default for the open option, and also the value shared by AD_SCHEMA_PROVIDER_SPECIFIC.
   */
  public final static int AD_CONNECT_UNSPECIFIED                = -1;
  /**
   * Schema identifiers passed as the schema argument of openSchema to the native call.
   */
  public final static int AD_SCHEMA_ASSERTS                     = 0;
  public final static int AD_SCHEMA_CATALOGS                    = 1;
  public final static int AD_SCHEMA_CHARACTER_SETS              = 2;
  public final static int AD_SCHMEA_CHECK_CONSTRAINTS           = 5;
  public final static int AD_SCHEMA_COLLATIONS                  = 3;
  public final static int AD_SCHEMA_COLUMN_PRIVILEGES           = 13;
  public final static int AD_SCHEMA_COLUMNS                     = 4;
  public final static int AD_SCHEMA_COLUMNS_DOMAIN_USAGE        = 11;
  public final static int AD_SCHEMA_CONSTRAINT_COLUMN_USAGE     = 6;
  public final static int AD_SCHEMA_CONSTRAINT_TABLE_USAGE      = 7;
  public final static int AD_SCHEMA_CUBES                       = 32;
  public final static int AD_SCHEMA_DBINFO_KEYWORDS             = 30;
  public final static int AD_SCHEMA_DBINFO_LITERALS             = 31;
  public final static int AD_SCHEMA_DIMENSIONS                  = 33;
  public final static int AD_SCHEMA_FOREIGNKEYS                 = 27;
  public final static int AD_SCHEMA_HIERARCHIES                 = 34;
  public final static int AD_SCHEMA_INDEXES                     = 12;
  public final static int AD_SCHEMA_KEY_COLUMN_USAGE            = 8;
  public final static int AD_SCHEMA_LEVELS                      = 35;
  public final static int AD_SCHEMA_MEASURES                    = 36;
  public final static int AD_SCHEMA_MEMBERS                     = 38;
  public final static int AD_SCHEMA_PRIMARY_KEYS                = 28;
  public final static int AD_SCHEMA_PROCEDURE_COLUMNS           = 29;
  public final static int AD_SCHEMA_PROCEDURE_PARAMETERS        = 26;
  public final static int AD_SCHEMA_PROCEDURES                  = 16;
  public final static int AD_SCHEMA_PROPERTIES                  = 37;
  public final static int AD_SCHEMA_PROVIDER_SPECIFIC           = -1;
  public final static int AD_SCHEMA_PROVIDER_TYPES              = 22;
  public final static int AD_SCHEMA_REFERENTIAL_CONSTRAINTS     = 9;
  public final static int AD_SCHEMA_SCHEMATA                    = 17;
  public final static int AD_SCHEMA_SQLLANGUAGES                = 18;
  public final static int AD_SCHEMA_STATISTICS                  = 19;
  public final static int AD_SCHEMA_TABLE_CONSTRAINTS           = 10;
  public final static int AD_SCHEMA_TABLE_PRIVILEGES            = 14;
  public final static int AD_SCHEMA_TABLES                      = 20;
  public final static int AD_SCHEMA_TRANSLATIONS                = 21;
  public final static int AD_SCHEMA_TRUSTEES                    = 39;
  public final static int AD_SCHEMA_USAGE_PRIVILEGES            = 15;
  public final static int AD_SCHEMA_VIEW_COLUMN_USAGE           = 24;
  public final static int AD_SCHEMA_VIEWS                       = 23;
  public final static int AD_SCHEMA_VIEW_TABLE_USAGE            = 25;
}
