/*
 * Presents one IBIResultSetData row source plus an array of IBIColumnMetaData as a read-only,
 * JDBC-style result set. The constructors validate the requested result set type, turn down update
 * requests, and build a 1-based name-to-index map from the column meta data. Value getters run
 * assertAccess, read an object from the row source, record the null state for wasNull() and accept
 * only the exact wrapper class they return. Cursor moves run assertNavigation, move the row
 * source, then call synchronize(). The private BIResultSetMetaData class answers metadata calls
 * straight from the shared column array. Errors are raised as BISQLException keys localised
 * through connectionInfo, except the JDBC 4 additions, which throw
 * SQLFeatureNotSupportedException.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Read-only result set on top of an IBIResultSetData row source and its
 * column meta data.
 */
public class BIResultSet implements IBIResultSet, IBISynchronizeCursor
{
  // the type of this result set
  private final Type resultSetType;
  // the updatable of this result set
  private final boolean resultSetUpdateable;
  // the current row to be accessed
  private IBIResultSetData row = null;
  // the meta data for the result set
  private IBIColumnMetaData[] metaData = null;
  // the result meta data
  private BIResultSetMetaData resultMeta = null;
  // index of all used columns for quick access
  private Map colNameIndex = null;
  // the fetch direction
  private int fetchDirection = FETCH_UNKNOWN;
  // the fetch size
  private int fetchSize = 0;
  // remember information if last read col was null
  private boolean wasNull = false;
  // flag for synchronized mode
  private boolean isSynchronized = false;
  // the connection info
  protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;
  
  
  /**
   * Only used for inheritance purpose.
   */
  protected BIResultSet()
  {
    // The type is fixed to UNRESTRICTED, so both the access check and the navigation check pass,
    // and the set is made read-only. Row, column meta data, name index and result meta data keep
    // their null initial values.
    this.resultSetType = IBIResultSet.Type.UNRESTRICTED;
    this.resultSetUpdateable = false;
  }

  /**
   * Initializes a new instance of BIResultSet and sets the column meta data
   * for this result set.
   * @param row The row data of this result set.
   * @param columns The meta data for this result set.
   * @throws SQLException is thrown if an error occurred.
   */
  public BIResultSet(IBIResultSetData row, IBIColumnMetaData[] columns) throws SQLException
  {
    // Delegates with UNRESTRICTED and no update request. connectionInfo keeps its field
    // initialiser IBIConnectionInfo.DEFAULT, which supplies the locale for every error this
    // instance raises, including the ones thrown in the constructor itself.
    this(row, columns, Type.UNRESTRICTED, false);
  }
  
  /**
   * Initializes a new instance of BIResultSet and sets the result set type
   * and the updatability for this result set.
   * @param row                 the row data of this result set
   * @param metaData            the column meta data
   * @param resultSetType       the result set type for this result set
   * @param resultSetUpdateable the requested updatability
   * @throws SQLException is thrown if an error occurred.
   */
  public BIResultSet(IBIResultSetData row, IBIColumnMetaData[] metaData, IBIResultSet.Type resultSetType, boolean resultSetUpdateable) throws SQLException
  {
    // get the result set type
    assertResultSetType(resultSetType);
    // The type has already passed assertResultSetType above, so only ACCESS, NAVIGATION or
    // UNRESTRICTED can be stored here. assertAccess and assertNavigation compare against this
    // value for the lifetime of the instance.
    this.resultSetType = resultSetType;
    // An update request is refused with result_1001 only when the row source reports a local or
    // write-through update capability. A request against a row source without either capability,
    // or with a null row, is not reported and simply yields a read-only set.
    if (resultSetUpdateable && row != null)
      if ((row.supports(IBIResultSetData.Supports.UPDATE_LOCAL)) || (row.supports(IBIResultSetData.Supports.UPDATE_WRITETHROUGH)))
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    // Whatever was requested, the flag ends up false, so assertUpdate rejects every update method
    // and every rowUpdated/rowInserted/rowDeleted query with result_1001.
    this.resultSetUpdateable = false;

    // A null row is accepted; only the column meta data is mandatory.
    this.row = row;
    this.metaData= metaData;

    // create the name index
    this.colNameIndex = new HashMap();
    // Null meta data is rejected with result_2002 below, so every instance built through a public
    // constructor owns a metadata wrapper and a filled name index.
    if (metaData != null) {
    	for (int i=0; i<metaData.length; i++)
    	{
    		String colName = metaData[i].getColumnName();
    		// Indices are stored 1-based, matching JDBC column numbering: names ["A", "B"] map to
    		// A=1 and B=2. HashMap.put returns the previous mapping, so a second column with the
    		// same name is caught here and raises result_2001 with that name.
    		if ((colNameIndex.put(colName, new Integer(i + 1))) != null)
    			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2001", new Object[]{colName});
    	}
    	// The wrapper holds no copy of its own; each of its calls reads the outer metaData array.
    	this.resultMeta = new BIResultSetMetaData();
    }
    else
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002");    	
  }

  /**
   * Initializes a new instance of BIResultSet and sets the column meta data
   * for this result set and the connection info.
   * @param connectionInfo The connection info.
   * @param row The row data of this result set.
   * @param metaData The meta data for this result set.
   * @throws SQLException is thrown if an error occurred.
   */
  public BIResultSet(IBIConnectionInfo connectionInfo, IBIResultSetData row, IBIColumnMetaData[] metaData) throws SQLException
  {
    // Same as the two-argument form, except that the caller-supplied connection info, not the
    // default, provides the locale for messages.
    this(connectionInfo, row, metaData, Type.UNRESTRICTED, false);
  }
  
  /**
   * Initializes a new instance of BIResultSet and sets the result set type
   * and the updatability for this result set and the connection info.
   * @param connectionInfo The connection info.
   * @param row The row data of this result set.
   * @param metaData The meta data for this result set.
   * @param resultSetType the result set type for this result set
   * @param resultSetUpdateable the requested updatability
   * @throws SQLException is thrown if an error occurred.
   */
  public BIResultSet(IBIConnectionInfo connectionInfo, IBIResultSetData row, IBIColumnMetaData[] metaData, IBIResultSet.Type resultSetType, boolean resultSetUpdateable) throws SQLException
  {
    // The connection info is stored and checked before anything else because assertResultSetType
    // and every later error call connectionInfo.getLocale(). A null value therefore ends in a
    // BIRuntimeException that uses the JVM default locale.
    this.connectionInfo = connectionInfo;
    assertConnectionInfo();
    
    // get the result set type
    assertResultSetType(resultSetType);
    this.resultSetType = resultSetType;
    // Same update rule as the other full constructor: an explicit refusal with result_1001 happens
    // only when the row source advertises local or write-through updating.
    if (resultSetUpdateable && row != null)
      if (((row.supports(IBIResultSetData.Supports.UPDATE_LOCAL)) || (row.supports(IBIResultSetData.Supports.UPDATE_WRITETHROUGH))))
       throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    // The flag is forced to false here as well, so the set is read-only whichever constructor
    // built it.
    this.resultSetUpdateable = false;
    
    this.row = row;
    this.metaData= metaData;

    // create the name index
    this.colNameIndex = new HashMap();
    // Null meta data is rejected with result_2002; otherwise the name index and the metadata
    // wrapper are created exactly as in the other full constructor.
    if (metaData != null) {
    	for (int i=0; i<metaData.length; i++)
    	{
    		String colName = metaData[i].getColumnName();
    		// A repeated column name fails with result_2001, since put hands back the index
    		// already recorded for that name.
    		if ((colNameIndex.put(colName, new Integer(i + 1))) != null)
    			throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2001", new Object[]{colName});
    	}
    	this.resultMeta = new BIResultSetMetaData();
    }
    else
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002");    	
  }

  // get the result set type
  protected IBIResultSet.Type getResultSetType()
  {
    // Read by assertAccess and assertNavigation on every guarded call; the value is final and
    // never changes after construction.
    return this.resultSetType;
  }  
  
  /* (non-Javadoc)
   * @see IBISynchronizeCursor#setSynchronized(boolean)
   */
  public void setSynchronized(boolean synchronize) throws SQLException {
    // Synchronized mode cannot be switched through this class; the call always ends in sdk_1000.
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  /* (non-Javadoc)
   * @see IBISynchronizeCursor#isSynchronized()
   */
  public boolean isSynchronized() throws SQLException {
    // Querying the mode is refused with sdk_1000 as well, so callers cannot probe it here.
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }
  
  /**
   * Synchronizes the cursor position; synchronized mode is not supported
   * for plain backends.
   */
  public void synchronize() throws SQLException
  {
    // isSynchronized starts false and no code in this class assigns it, so for this class the
    // check passes and every navigation method that calls synchronize() returns normally.
    if (isSynchronized)
      throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  } // synchronize
  
  /**
   * The methods in this section are used in synchronized mode. 
   */   
  // Moves to an absolute row number in the result set in synchronized mode.
  public boolean synchAbsolute(int rowNumber) throws SQLException {
    // The synch* methods move the row source directly. They skip assertNavigation and
    // synchronize(), and they wrap row source failures under the key result_6001 with the original
    // as cause. The regular navigation methods pass only the original exception.
    try {
      return row.absolute(rowNumber);
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex);
    }
  }
  
  // Moves the cursor a relative number of rows in synchronized mode
  public boolean synchRelative(int rows) throws SQLException {
    // The row count passes unchanged to the row source; for example, -1 asks it to step back one
    // row. The result is whatever position flag the row source reports.
    try {
      return row.relative(rows);
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex);
    }
  }

  // Moves to the front of this ResultSet in synchronized mode
  public void synchBeforeFirst() throws SQLException {
    try {
      // Moves the row source before its first row without a type check, so this works even on an
      // ACCESS-type set.
      row.beforeFirst();
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex);
    }
  }

  // Moves to the end of this ResultSet, just after the last row in synchronized mode
  public void synchAfterLast() throws SQLException {
    try {
      // Counterpart of synchBeforeFirst, placing the row source after its last row under the same
      // error wrapping.
      row.afterLast();
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex);
    }
  }

  // Retrieves the current row number in synchronized mode
  public int synchGetRow() throws SQLException {
    try {
      // Reports the row source's current row number and applies no navigation check.
      return row.getRow();
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex);
    }
  }

  // Retrieves the number of columns in synchronized mode
  public int synchGetColumnCount() throws SQLException {
    // The count comes from the metadata wrapper, which returns the length of the column meta data
    // array, e.g. 3 for three columns. No row source call is involved, so no result_6001 wrapping
    // is needed.
    return resultMeta.getColumnCount();
  }

  // Retrieves the number of rows in synchronized mode
  public int synchGetRowCount() throws SQLException {
    try {
      // The total row count is delegated to the row source; a failure there surfaces as
      // result_6001.
      return row.getRowCount();
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex);
    }
  }
  
  
  // The method moves to the next line in this ResultSet object and returns a 
  // boolean that indicates whether the new current row is valid or not.
  public boolean next() throws SQLException 
  {
    // After the navigation check, this steps forward through relative(1). That call checks
    // navigation again, moves the row source and runs synchronize(). The returned flag is whatever
    // the row source reports for the new position.
    assertNavigation();
    return relative(1);
  }

  // Closes the current ResultSet object
  public void close() throws SQLException
  {
    try {
      // The row source is closed first. The navigation check and synchronize() follow, so any
      // exception they raise comes after the close has already happened. A failure from the row
      // source itself becomes result_6001.
      row.close();
      assertNavigation();
      synchronize();
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_6001", ex);
    }
  }

  // gives information whether the last column read had SQL NULL value
  public boolean wasNull() throws SQLException
  {
    // Returns the flag left by the most recent getter on this instance that read a value. Before
    // any such read it is false.
    assertAccess();
    return wasNull;
  }

  /**
   * Any non-null value is converted with toString, so no class check applies: an Integer 42 yields
   * "42". Row source failures are wrapped with their own exception as cause, and any other
   * exception becomes result_2004.
   */
  public String getString(int columnIndex) throws SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null)
      {
        // wasNull is set on both branches, so wasNull() always describes this read and not an
        // earlier one.
        wasNull = true;
        return null;
      }
      else
      {
        wasNull = false;
        return col.toString();
      }
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  /**
   * Only an exact Boolean object is accepted. A null column yields false with wasNull set. Any
   * other class, such as a String "true", is a result_2005 mismatch that names the actual class
   * and java.lang.Boolean.
   */
  public boolean getBoolean(int columnIndex) throws SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null)
      {
        wasNull = true;
        return false;
      }
      else
      {
        wasNull = false;
        // The mismatch exception is thrown inside the try block, so it passes through this
        // method's catch clauses before it reaches the caller.
        if (col instanceof Boolean)
        {
          return ((Boolean) col).booleanValue();
        }
        else
          throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005", new Object[] { col.getClass(), (booleanClass == null ? booleanClass = loadClass("java.lang.Boolean") : booleanClass) });
      }
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  /**
   * No numeric conversion is done: an Integer holding 5 is rejected with result_2005 instead of
   * being returned as byte 5. A null column gives 0 with wasNull set.
   */
  public byte getByte(int columnIndex) throws SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null)
      {
        wasNull = true;
        return 0;
      }
      else
      {
        wasNull = false;
        if (col instanceof Byte)
        {
          return ((Byte) col).byteValue();
        }
        else
          throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005", new Object[] { col.getClass(), (byteClass == null ? byteClass = loadClass("java.lang.Byte") : byteClass) });
      }
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  /**
   * Requires a Short object. A null column gives 0, and callers can tell that apart from a stored
   * zero only through wasNull().
   */
  public short getShort(int columnIndex) throws SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null)
      {
        wasNull = true;
        return 0;
      }
      else
      {
        wasNull = false;
        if (col instanceof Short)
        {
          return ((Short) col).shortValue();
        }
        else
          throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005", new Object[] { col.getClass(), (shortClass == null ? shortClass = loadClass("java.lang.Short") : shortClass) });
      }
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  /**
   * The check is on the runtime class, not on the value range: a Long holding 7 is still a
   * mismatch, although 7 fits in an int.
   */
  public int getInt(int columnIndex) throws SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null)
      {
        wasNull = true;
        return 0;
      }
      else
      {
        wasNull = false;
        if (col instanceof Integer)
        {
          return ((Integer) col).intValue();
        }
        else
          throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005", new Object[] { col.getClass(), (integerClass == null ? integerClass = loadClass("java.lang.Integer") : integerClass) });
      }
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  /**
   * Accepts only Long. An Integer value read here fails with result_2005, naming java.lang.Integer
   * as the actual class and java.lang.Long as the expected one.
   */
  public long getLong(int columnIndex) throws SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null)
      {
        wasNull = true;
        return 0;
      }
      else
      {
        wasNull = false;
        if (col instanceof Long)
        {
          return ((Long) col).longValue();
        }
        else
          throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005", new Object[] { col.getClass(), (longClass == null ? longClass = loadClass("java.lang.Long") : longClass) });
      }
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  /**
   * Accepts only Float. A Double column fails even when its value would fit in a float, and null
   * gives 0.0f.
   */
  public float getFloat(int columnIndex) throws SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null)
      {
        wasNull = true;
        return 0;
      }
      else
      {
        wasNull = false;
        if (col instanceof Float)
        {
          return ((Float) col).floatValue();
        }
        else
          throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005", new Object[] { col.getClass(), (floatClass == null ? floatClass = loadClass("java.lang.Float") : floatClass) });
      }
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  /**
   * Accepts only Double, so Float and BigDecimal values are mismatches. Null gives 0.0 with
   * wasNull set.
   */
  public double getDouble(int columnIndex) throws SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null)
      {
        wasNull = true;
        return 0;
      }
      else
      {
        wasNull = false;
        if (col instanceof Double)
        {
          return ((Double) col).doubleValue();
        }
        else
          throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005", new Object[] { col.getClass(), (doubleClass == null ? doubleClass = loadClass("java.lang.Double") : doubleClass) });
      }
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  /**
   * Rescales the stored BigDecimal with setScale(scale), which never rounds: 1.2 with scale 3
   * becomes 1.200, while 1.25 with scale 1 throws ArithmeticException.
   */
  public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null)
      {
        wasNull = true;
        return null;
      }
      else
      {
        wasNull = false;
        if (col instanceof BigDecimal)
        {
          try {
            // The ArithmeticException is turned into a BISQLException here. That exception sits
            // inside the outer try as well, so it then meets the outer catch clauses.
            return ((BigDecimal) col).setScale(scale);
          } catch (ArithmeticException ex) {
            throw new BISQLException(connectionInfo.getLocale(), ex);
          }
        }
        else
          throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005", new Object[] { col.getClass(), (bigDecimalClass == null ? bigDecimalClass = loadClass("java.math.BigDecimal") : bigDecimalClass) });
      }
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  /**
   * Binary data must arrive as a boxed Byte[]; a primitive byte[] value falls into the mismatch
   * branch.
   */
  public byte[] getBytes(int columnIndex) throws SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null)
      {
        wasNull = true;
        return null;
      }
      else
      {
        wasNull = false;
        if (col instanceof Byte[])
        {
            // Unboxes element by element into a new primitive array, so the caller cannot change
            // the row source object through it: {1, -2} becomes byte[]{1, -2}. A null element
            // fails on unboxing and ends as result_2004.
            byte[] res = new byte[((Byte[]) col).length];
            for (int i=0; i<res.length; i++)
                res[i] = ((Byte[]) col)[i];
          return res;
        }
        else
          throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005", new Object[] { col.getClass(), "[" + (byteClass == null ? byteClass = loadClass("java.lang.Byte") : byteClass) + ";" });
      }
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  /**
   * Returns the stored java.sql.Date itself. A java.util.Date or a Timestamp value is not
   * converted and fails with result_2005.
   */
  public Date getDate(int columnIndex) throws SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null)
      {
        wasNull = true;
        return null;
      }
      else
      {
        wasNull = false;
        if (col instanceof Date)
        {
          return (Date) col;
        }
        else
          throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005", new Object[] { col.getClass(), (sqlDateClass == null ? sqlDateClass = loadClass("java.sql.Date") : sqlDateClass) });
      }
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  /**
   * Same rule for java.sql.Time: the object comes back unchanged, and any other class is a
   * mismatch.
   */
  public Time getTime(int columnIndex) throws SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null)
      {
        wasNull = true;
        return null;
      }
      else
      {
        wasNull = false;
        if (col instanceof Time)
        {
          return (Time) col;
        }
        else
          throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005", new Object[] { col.getClass(), (sqlTimeClass == null ? sqlTimeClass = loadClass("java.sql.Time") : sqlTimeClass) });
      }
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  /**
   * Only a java.sql.Timestamp passes; a java.sql.Date in the column is a mismatch, not a widened
   * value.
   */
  public Timestamp getTimestamp(int columnIndex) throws SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null)
      {
        wasNull = true;
        return null;
      }
      else
      {
        wasNull = false;
        if (col instanceof Timestamp)
        {
          return (Timestamp) col;
        }
        else
          throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005", new Object[] { col.getClass(), (sqlTimestampClass == null ? sqlTimestampClass = loadClass("java.sql.Timestamp") : sqlTimestampClass) });
      }
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  /**
   * Stream access is refused with result_2006 once read access is granted. The type check runs
   * first, so a NAVIGATION-type set reports result_2013 instead.
   */
  public InputStream getAsciiStream(int columnIndex) throws SQLException
  {
    assertAccess();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2006");
  }

  /**
   * Same refusal as the ASCII stream, with the same ordering of the access check before the
   * result_2006 error.
   */
  public InputStream getUnicodeStream(int columnIndex) throws SQLException
  {
    assertAccess();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2006");
  }

  public InputStream getBinaryStream(int columnIndex) throws SQLException
  {
    assertAccess();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2006");
  }

  /**
   * Each name-based getter runs the access check, resolves the name through findColumn to its
   * 1-based index, and calls the index variant, which checks access again. An unknown name fails
   * with result_2008 before the row source is read.
   */
  public java.lang.String getString(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getString(findColumn(columnName));
  }

  public boolean getBoolean(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    // A name mapped to index 2, for example, reads exactly what getBoolean(2) would, including its
    // Boolean-only rule.
    return getBoolean(findColumn(columnName));
  }

  public byte getByte(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getByte(findColumn(columnName));
  }

  public short getShort(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getShort(findColumn(columnName));
  }

  public int getInt(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getInt(findColumn(columnName));
  }

  public long getLong(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    // The name resolves to the same index the constructor recorded, so renamed meta data after
    // construction is not seen here.
    return getLong(findColumn(columnName));
  }

  public float getFloat(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getFloat(findColumn(columnName));
  }

  public double getDouble(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getDouble(findColumn(columnName));
  }

  public BigDecimal getBigDecimal(java.lang.String columnName, int scale) throws java.sql.SQLException
  {
    assertAccess();
    // The scale passes unchanged to the index overload, which performs the setScale call and its
    // ArithmeticException handling.
    return getBigDecimal(findColumn(columnName), scale);
  }

  public byte[] getBytes(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    // The Byte[] to byte[] copy happens in the index overload; this method only adds the name
    // lookup.
    return getBytes(findColumn(columnName));
  }

  public java.sql.Date getDate(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getDate(findColumn(columnName));
  }

  public java.sql.Time getTime(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getTime(findColumn(columnName));
  }

  public java.sql.Timestamp getTimestamp(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getTimestamp(findColumn(columnName));
  }

  public java.io.InputStream getAsciiStream(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    // For a known name this ends in result_2006 from the index variant. For an unknown name,
    // findColumn's result_2008 comes first.
    return getAsciiStream(findColumn(columnName));
  }

  public java.io.InputStream getUnicodeStream(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getUnicodeStream(findColumn(columnName));
  }

  public java.io.InputStream getBinaryStream(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getBinaryStream(findColumn(columnName));
  }

  /**
   * Warnings, the cursor name and the statement are not available. These calls fail with sdk_1000
   * and perform no result set type check.
   */
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException
  {
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public void clearWarnings() throws java.sql.SQLException
  {
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public java.lang.String getCursorName() throws java.sql.SQLException
  {
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  /**
   * Returns the single metadata wrapper created in the constructor, with no access or navigation
   * check, so a NAVIGATION-type set can still describe its columns. It is null only for instances
   * built through the protected constructor.
   */
  public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException
  {
    return this.resultMeta;
  }

  /**
   * Hands back the row source object as it is, with no class check, and records whether it was
   * null.
   */
  public java.lang.Object getObject(int columnIndex) throws java.sql.SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null) {
        wasNull = true;
      } else {
        wasNull = false;
      }
      return col;
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  /**
   * The name is resolved first, then the raw object is returned by the index overload.
   */
  public java.lang.Object getObject(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getObject(findColumn(columnName));
  }

  /**
   * Looks up the 1-based index built by the constructors. Names are exact HashMap keys, so case
   * matters: with a column "Amount", findColumn("amount") fails with result_2008. No type check
   * runs here.
   */
  public int findColumn(java.lang.String columnName) throws java.sql.SQLException
  {
    if (colNameIndex.containsKey(columnName))
    {
      return ((Integer) colNameIndex.get(columnName)).intValue();
    }
    else
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2008", new Object[] { columnName });
  }

  /**
   * Character streams are refused with sdk_1000 after the access check, unlike the byte streams,
   * which use result_2006.
   */
  public java.io.Reader getCharacterStream(int columnIndex) throws java.sql.SQLException
  {
    assertAccess();
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public java.io.Reader getCharacterStream(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getCharacterStream(findColumn(columnName));
  }

  /**
   * Returns the stored BigDecimal with its own scale, unlike the two-argument overload, which
   * rescales. A non-BigDecimal value fails with result_2005.
   */
  public BigDecimal getBigDecimal(int columnIndex) throws java.sql.SQLException
  {
    assertAccess();
    try {
      Object col = row.getObject(columnIndex);
      if (col == null) {
        wasNull = true;
        return null;
      } else {
        wasNull = false;
      }

      if (col instanceof BigDecimal) {
        return (BigDecimal) col; 
      } else {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2005", new Object[] { col.getClass(), (bigDecimalClass == null ? bigDecimalClass = loadClass("java.math.BigDecimal") : bigDecimalClass) });
      }
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    } catch (Exception ex) {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", ex);
    }
  }

  public BigDecimal getBigDecimal(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getBigDecimal(findColumn(columnName));
  }

  /**
   * Position queries need navigation rights and pass the row source's answer straight through. A
   * row source failure is wrapped with the original as cause.
   */
  public boolean isBeforeFirst() throws java.sql.SQLException
  {
    assertNavigation();
    try
    {
      return row.isBeforeFirst();
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    }
  }

  /**
   * isAfterLast follows the same pattern; the answer depends only on the row source cursor.
   */
  public boolean isAfterLast() throws java.sql.SQLException
  {
    assertNavigation();
    try
    {
      return row.isAfterLast();
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    }
  }

  public boolean isFirst() throws java.sql.SQLException
  {
    assertNavigation();
    try
    {
      return row.isFirst();
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    }
  }

  public boolean isLast() throws java.sql.SQLException
  {
    assertNavigation();
    try
    {
      return row.isLast();
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    }
  }

  /**
   * Moves the row source first and then calls synchronize(), which raises sdk_1000 only when
   * synchronized mode is on.
   */
  public void beforeFirst() throws java.sql.SQLException
  {
    assertNavigation();
    try
    {
      row.beforeFirst();
      synchronize();
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    }
  }

  /**
   * The same move-then-synchronize order applies after placing the row source behind its last row.
   */
  public void afterLast() throws java.sql.SQLException
  {
    assertNavigation();
    try
    {
      row.afterLast();
      synchronize();
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    }
  }

  /**
   * The flag is taken before synchronize() runs, so it describes the row source move itself. If
   * synchronize() throws, the flag is lost.
   */
  public boolean first() throws java.sql.SQLException
  {
    assertNavigation();
    try
    {
      boolean ret = row.first();
      synchronize();
      return ret;
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    }
  }

  /**
   * Same order as first(): move, keep the flag, synchronize, return the flag.
   */
  public boolean last() throws java.sql.SQLException
  {
    assertNavigation();
    try
    {
      boolean ret = row.last();
      synchronize();
      return ret;
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    }
  }

  /**
   * There is no synchronize step, since reading the row number does not move the cursor.
   */
  public int getRow() throws java.sql.SQLException
  {
    assertNavigation();
    try
    {
      return row.getRow();
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    }
  }

  /**
   * The row number passes unchanged to the row source, which decides how negative or out-of-range
   * numbers are treated.
   */
  public boolean absolute(int rowNumber) throws java.sql.SQLException
  {
    assertNavigation();
    try
    {
      boolean ret = row.absolute(rowNumber);
      synchronize();
      return ret;
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    }
  }

  /**
   * Central move used by next() and previous(): next() is relative(1) and previous() is
   * relative(-1). Each caller's own navigation check runs in addition to this one.
   */
  public boolean relative(int rows) throws java.sql.SQLException
  {
    assertNavigation();
    try
    {
      boolean ret = row.relative(rows);
      synchronize();
      return ret;
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    }
  }

  /**
   * Steps back one row, e.g. from row 3 to row 2, with the same flag semantics as relative.
   */
  public boolean previous() throws java.sql.SQLException
  {
    assertNavigation();
    return relative(-1);
  }

  /**
   * Only the three JDBC fetch constants are accepted; any other int, for example 42, raises
   * result_2007 with that value. The stored direction is reported back by getFetchDirection and is
   * not passed on to the row source.
   */
  public void setFetchDirection(int direction) throws java.sql.SQLException
  {
    if ((direction == FETCH_UNKNOWN) || (direction == FETCH_REVERSE) || (direction == FETCH_FORWARD))
    {
      this.fetchDirection = direction;
    }
    else
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2007", new Object[] { new Integer(direction) });
  }

  public int getFetchDirection() throws java.sql.SQLException
  {
    return this.fetchDirection;
  }

  /**
   * Unlike the direction, the fetch size goes straight to the row source, which also answers
   * getFetchSize. No type check applies.
   */
  public void setFetchSize(int fetchSize) throws java.sql.SQLException
  {
    try
    {
      row.setFetchSize(fetchSize);
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    }
  }

  public int getFetchSize() throws java.sql.SQLException
  {
    try
    {
      return row.getFetchSize();
    } catch (BIResultSetDataException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    }
  }

  /**
   * Reports scroll-insensitive for every instance, independent of the ACCESS, NAVIGATION or
   * UNRESTRICTED type chosen at construction.
   */
  public int getType() throws java.sql.SQLException
  {
    return TYPE_SCROLL_INSENSITIVE;
  }

  public int getConcurrency() throws java.sql.SQLException
  {
    // Matches the updatability flag, which the constructors always set to false.
    return CONCUR_READ_ONLY;
  }

  public boolean rowUpdated() throws java.sql.SQLException
  {
    // assertUpdate decides the outcome here. Because updatability is fixed to false at
    // construction, it throws result_1001.
    assertUpdate();
    return false;
  }

  public boolean rowInserted() throws java.sql.SQLException
  {
    assertUpdate();
    return false;
  }

  public boolean rowDeleted() throws java.sql.SQLException
  {
    assertUpdate();
    return false;
  }

  public void updateNull(int columnIndex) throws java.sql.SQLException
  {
    // Each index-based update starts with assertUpdate, which already fails with result_1001, so
    // the error comes from that check. The throw after it carries the same key.
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateBoolean(int columnIndex, boolean x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateByte(int columnIndex, byte x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateShort(int columnIndex, short x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateInt(int columnIndex, int x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateLong(int columnIndex, long x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateFloat(int columnIndex, float x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateDouble(int columnIndex, double x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateBigDecimal(int columnIndex, BigDecimal x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateString(int columnIndex, java.lang.String x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateBytes(int columnIndex, byte[] x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateDate(int columnIndex, java.sql.Date x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateTime(int columnIndex, java.sql.Time x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateTimestamp(int columnIndex, java.sql.Timestamp x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateAsciiStream(int columnIndex, InputStream x, int length) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateBinaryStream(int columnIndex, InputStream x, int length) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateCharacterStream(int columnIndex, java.io.Reader x, int length) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateObject(int columnIndex, java.lang.Object x, int scale) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateObject(int columnIndex, java.lang.Object x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateNull(java.lang.String columnName) throws java.sql.SQLException
  {
    // Name-based updates run assertUpdate before findColumn, so even an unknown column name
    // reports result_1001, not result_2008.
    assertUpdate();
    updateNull(findColumn(columnName));
  }

  public void updateBoolean(java.lang.String columnName, boolean x) throws java.sql.SQLException
  {
    assertUpdate();
    updateBoolean(findColumn(columnName), x);
  }

  public void updateByte(java.lang.String columnName, byte x) throws java.sql.SQLException
  {
    assertUpdate();
    updateByte(findColumn(columnName), x);
  }

  public void updateShort(java.lang.String columnName, short x) throws java.sql.SQLException
  {
    assertUpdate();
    updateShort(findColumn(columnName), x);
  }

  public void updateInt(java.lang.String columnName, int x) throws java.sql.SQLException
  {
    assertUpdate();
    updateInt(findColumn(columnName), x);
  }

  public void updateLong(java.lang.String columnName, long x) throws java.sql.SQLException
  {
    assertUpdate();
    updateLong(findColumn(columnName), x);
  }

  public void updateFloat(java.lang.String columnName, float x) throws java.sql.SQLException
  {
    assertUpdate();
    updateFloat(findColumn(columnName), x);
  }

  public void updateDouble(java.lang.String columnName, double x) throws java.sql.SQLException
  {
    assertUpdate();
    updateDouble(findColumn(columnName), x);
  }

  public void updateBigDecimal(java.lang.String columnName, BigDecimal x) throws java.sql.SQLException
  {
    assertUpdate();
    updateBigDecimal(findColumn(columnName), x);
  }

  public void updateString(java.lang.String columnName, java.lang.String x) throws java.sql.SQLException
  {
    assertUpdate();
    updateString(findColumn(columnName), x);
  }

  public void updateBytes(java.lang.String columnName, byte[] x) throws java.sql.SQLException
  {
    assertUpdate();
    updateBytes(findColumn(columnName), x);
  }

  public void updateDate(java.lang.String columnName, java.sql.Date x) throws java.sql.SQLException
  {
    assertUpdate();
    updateDate(findColumn(columnName), x);
  }

  public void updateTime(java.lang.String columnName, java.sql.Time x) throws java.sql.SQLException
  {
    assertUpdate();
    updateTime(findColumn(columnName), x);
  }

  public void updateTimestamp(java.lang.String columnName, java.sql.Timestamp x) throws java.sql.SQLException
  {
    assertUpdate();
    updateTimestamp(findColumn(columnName), x);
  }

  public void updateAsciiStream(java.lang.String columnName, java.io.InputStream x, int length) throws java.sql.SQLException
  {
    assertUpdate();
    // Stream updates by name follow the same order: the update check, then the name lookup, then
    // the index variant.
    updateAsciiStream(findColumn(columnName), x, length);
  }

  public void updateBinaryStream(java.lang.String columnName, java.io.InputStream x, int length) throws java.sql.SQLException
  {
    assertUpdate();
    updateBinaryStream(findColumn(columnName), x, length);
  }

  public void updateCharacterStream(java.lang.String columnName, java.io.Reader reader, int length) throws java.sql.SQLException
  {
    assertUpdate();
    updateCharacterStream(findColumn(columnName), reader, length);
  }

  public void updateObject(java.lang.String columnName, java.lang.Object x, int scale) throws java.sql.SQLException
  {
    assertUpdate();
    // The scale argument only passes through to the index variant, which rejects the call in any
    // case.
    updateObject(findColumn(columnName), x, scale);
  }

  public void updateObject(java.lang.String columnName, java.lang.Object x) throws java.sql.SQLException
  {
    assertUpdate();
    updateObject(findColumn(columnName), x);
  }

  public void insertRow() throws java.sql.SQLException
  {
    assertUpdate();
    // Row-level operations share the update guard and the result_1001 refusal, so inserting,
    // updating or deleting rows is never started.
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateRow() throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void deleteRow() throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void refreshRow() throws java.sql.SQLException
  {
    assertUpdate();
    // This method's own throw uses result_2009, but assertUpdate runs first and already fails with
    // result_1001.
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2009");
  }

  public void cancelRowUpdates() throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void moveToInsertRow() throws java.sql.SQLException
  {
    assertUpdate();
    // There is no insert row; moving to it fails in the update guard before any cursor state is
    // touched.
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void moveToCurrentRow() throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public java.sql.Statement getStatement() throws java.sql.SQLException
  {
    // There is no owning statement to return; the call fails with sdk_1000.
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public java.lang.Object getObject(int i, java.util.Map map) throws java.sql.SQLException
  {
    // Type maps are not supported: after the access check the call fails with sdk_1000. The Ref,
    // Blob, Clob and Array getters below follow the same pattern.
    assertAccess();
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public java.sql.Ref getRef(int i) throws java.sql.SQLException
  {
    assertAccess();
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public java.sql.Blob getBlob(int i) throws java.sql.SQLException
  {
    assertAccess();
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public java.sql.Clob getClob(int i) throws java.sql.SQLException
  {
    assertAccess();
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public java.sql.Array getArray(int i) throws java.sql.SQLException
  {
    assertAccess();
    throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
  }

  public java.lang.Object getObject(java.lang.String columnName, java.util.Map map) throws java.sql.SQLException
  {
    assertAccess();
    // The name lookup runs before the map overload refuses, so an unknown name reports result_2008
    // rather than sdk_1000.
    return getObject(findColumn(columnName), map);
  }

  public java.sql.Ref getRef(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getRef(findColumn(columnName));
  }

  public java.sql.Blob getBlob(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getBlob(findColumn(columnName));
  }

  public java.sql.Clob getClob(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getClob(findColumn(columnName));
  }

  public java.sql.Array getArray(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    return getArray(findColumn(columnName));
  }

  public java.sql.Date getDate(int columnIndex, java.util.Calendar cal) throws java.sql.SQLException
  {
    assertAccess();
    // Delegates to getDate(int), so the value comes back as stored in the row source and the same
    // Date-only class rule applies.
    return getDate(columnIndex);
  }

  public java.sql.Date getDate(java.lang.String columnName, java.util.Calendar cal) throws java.sql.SQLException
  {
    assertAccess();
    // Resolves the name, then goes through the calendar overload above.
    return getDate(findColumn(columnName), cal);
  }

  public java.sql.Time getTime(int columnIndex, java.util.Calendar cal) throws java.sql.SQLException
  {
    assertAccess();
    // Same delegation for times: the stored Time object is returned by getTime(int).
    return getTime(columnIndex);
  }

  public java.sql.Time getTime(java.lang.String columnName, java.util.Calendar cal) throws java.sql.SQLException
  {
    assertAccess();
    return getTime(findColumn(columnName), cal);
  }

  public java.sql.Timestamp getTimestamp(int columnIndex, java.util.Calendar cal) throws java.sql.SQLException
  {
    assertAccess();
    // Same delegation for timestamps, with the Timestamp-only rule of getTimestamp(int).
    return getTimestamp(columnIndex);
  }

  public java.sql.Timestamp getTimestamp(java.lang.String columnName, java.util.Calendar cal) throws java.sql.SQLException
  {
    assertAccess();
    return getTimestamp(findColumn(columnName), cal);
  }

  public java.net.URL getURL(int columnIndex) throws java.sql.SQLException
  {
    assertAccess();
    try {
      // Reads the column through getString, which also sets wasNull, and then parses the text.
      // Null stays null, and text without a recognised protocol, such as "abc", raises
      // MalformedURLException, which becomes a BISQLException.
      String urlText = this.getString(columnIndex);
      return urlText == null ? null : new URL(urlText);
    } catch (MalformedURLException ex) {
      throw new BISQLException(connectionInfo.getLocale(), ex);
    }
  }

  public java.net.URL getURL(java.lang.String columnName) throws java.sql.SQLException
  {
    assertAccess();
    // The name resolves to an index and then follows the same getString-then-parse path.
    return getURL(findColumn(columnName));
  }

  public void updateRef(int columnIndex, java.sql.Ref x) throws java.sql.SQLException
  {
    assertUpdate();
    // Ref, Blob, Clob and Array updates share the update guard, so they end in result_1001 like
    // the scalar updates.
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateRef(java.lang.String columnName, java.sql.Ref x) throws java.sql.SQLException
  {
    assertUpdate();
    updateRef(findColumn(columnName), x);
  }

  public void updateBlob(int columnIndex, java.sql.Blob x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateBlob(java.lang.String columnName, java.sql.Blob x) throws java.sql.SQLException
  {
    assertUpdate();
    updateBlob(findColumn(columnName), x);
  }

  public void updateClob(int columnIndex, java.sql.Clob x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateClob(java.lang.String columnName, java.sql.Clob x) throws java.sql.SQLException
  {
    assertUpdate();
    updateClob(findColumn(columnName), x);
  }

  public void updateArray(int columnIndex, java.sql.Array x) throws java.sql.SQLException
  {
    assertUpdate();
    throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
  }

  public void updateArray(java.lang.String columnName, java.sql.Array x) throws java.sql.SQLException
  {
    assertUpdate();
    updateArray(findColumn(columnName), x);
  }

  /**
   * checks if a result set type is supported
   * @param resultSetType the result set type.
   * @throws SQLException is thrown if the result set type is not supported.
   */
  private void assertResultSetType(IBIResultSet.Type resultSetType) throws SQLException
  {
    // Types are compared by identity, so only the three shared Type constants pass. Null or any
    // other Type raises result_2012 with String.valueOf of the argument, which gives "null" for a
    // null type.
    if ((resultSetType == null)
      || (!((resultSetType == IBIResultSet.Type.ACCESS)
      || (resultSetType == IBIResultSet.Type.NAVIGATION)
      || (resultSetType == IBIResultSet.Type.UNRESTRICTED))))
    {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2012", new Object[] { String.valueOf(resultSetType) });
    }
  }  
  
  /**
   * checks if updates to the result set are allowed. If not an SQLException 
   * will be thrown.
   * @throws SQLException is thrown result set is not of updatable.
   */
  private void assertUpdate() throws SQLException
  {
    // The updatability check comes first, then read access. With the flag false, the access check
    // is not reached.
    if (!this.resultSetUpdateable)
    {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_1001");
    }
    assertAccess();
  }  
  
  /**
   * checks if read access to the result set is allowed. If not an SQLException 
   * will be thrown.
   * @throws SQLException is thrown if result set was not created to retrieve data.
   */
  private void assertAccess() throws SQLException
  {
    // Read access is granted for ACCESS and UNRESTRICTED. A NAVIGATION-type set gets result_2013
    // from every value getter, including the stream and LOB getters.
    if ((getResultSetType() == IBIResultSet.Type.ACCESS)
      || (getResultSetType() == IBIResultSet.Type.UNRESTRICTED))
    {
      // everything ok - access allowed
    }
    else
    {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2013");
    }
  }  

  /**
   * checks if navigation in the result set is allowed. If not an SQLException 
   * will be thrown.
   * @throws SQLException is thrown if result set is not scrollable
   */
  private void assertNavigation() throws SQLException
  {
    // Navigation is granted for NAVIGATION and UNRESTRICTED. An ACCESS-type set gets result_2014
    // from next, previous, absolute, the position queries and close.
    if ((getResultSetType() == IBIResultSet.Type.NAVIGATION)
      || (getResultSetType() == IBIResultSet.Type.UNRESTRICTED))
    {
      // everything ok - access allowed
    }
    else
    {
      throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2014");
    }
  }  

  /**
   * checks if access and navigation in the result set is allowed. 
   * If not an SQLException will be thrown.
   * @throws SQLException is thrown if result set is not of given type.
   */
  private void assertAccessNavigation() throws SQLException
  {
    // Passes only for UNRESTRICTED, the one type that both checks accept.
    assertAccess();
    assertNavigation();
  }  
  
  /**
   * checks if a connection info is set. If not a BIRuntimeException 
   * will be thrown.
   */
  private void assertConnectionInfo()
  {
    // Uses the JVM default locale because there is no connection info to supply one.
    // BIRuntimeException is thrown without any throws-clause declaration on this method.
    if (connectionInfo == null)
      throw new BIRuntimeException(Locale.getDefault(), "sdk_0000");
  }  
  
  /**
   * Resolves a class by name for the mismatch messages; a ClassNotFoundException becomes a
   * NoClassDefFoundError with the same message. The getters keep each result in a static field, so
   * later mismatches reuse the cached Class.
   */
  static Class loadClass(String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (ClassNotFoundException classNotFoundException) {
      throw new NoClassDefFoundError(classNotFoundException.getMessage());
    }
  }

  /**
   * Internal representation of the meta data for a relational data access 
   * backend.
   *  
   */
  private class BIResultSetMetaData implements java.sql.ResultSetMetaData
  {
    public BIResultSetMetaData()
    {
      super();
    }

    public int getColumnCount() throws java.sql.SQLException
    {
      // -1 is only the initial value and is what handleException receives if reading the length
      // fails.
      int ret = -1;
      try
      {
        // Returns the outer array length, e.g. 3 for three columns. A null array causes a
        // NullPointerException that leads handleException(-1) to report result_2010.
        ret = metaData.length;
      } catch (Exception ex) {
        handleException(ret);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      return ret;
    }

    public boolean isAutoIncrement(int colIdx) throws java.sql.SQLException
    {
      boolean ret = false;
      try
      {
        // Column numbers are 1-based here too: colIdx 1 reads metaData[0]. Any exception, whether
        // from a bad index or from the column object, first goes to handleException for a more
        // specific error; otherwise result_2002 is thrown with the cause.
        ret = metaData[colIdx - 1].isAutoIncrement();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      return ret;
    }

    public boolean isCaseSensitive(int colIdx) throws java.sql.SQLException
    {
      boolean ret = false;
      try
      {
        // Same index translation and error path as isAutoIncrement; the column object's answer is
        // returned unchanged.
        ret = metaData[colIdx - 1].isCaseSensitive();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      return ret;      
    }

    public boolean isSearchable(int colIdx) throws java.sql.SQLException
    {
      boolean ret = false;
      try
      {
        ret = metaData[colIdx - 1].isSearchable();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      return ret;      
    }

    public boolean isCurrency(int colIdx) throws java.sql.SQLException
    {
      boolean ret = false;
      try
      {
        ret = metaData[colIdx - 1].isCurrency();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      return ret;      
    }

    public int isNullable(int colIdx) throws java.sql.SQLException
    {
      int ret = -1;
      try
      {
        // -1 is only the initial value. The method either returns the column's answer or throws,
        // so -1 never reaches the caller.
        ret = metaData[colIdx - 1].isNullable();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      
      return ret;      
    }

    public boolean isSigned(int colIdx) throws java.sql.SQLException
    {
      boolean ret = false;
      try
      {
        ret = metaData[colIdx - 1].isSigned();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      return ret;      
    }

    public int getColumnDisplaySize(int colIdx) throws java.sql.SQLException
    {
      int ret = -1;
      try
      {
        // The column object's display size is returned as is; no default is substituted here.
        ret = metaData[colIdx - 1].getColumnDisplaySize();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      
      return ret;      
    }

    public java.lang.String getColumnLabel(int colIdx) throws java.sql.SQLException
    {
      String ret = "";
      try
      {
        // Falls back to the column name when the label is null, so a column named "REVENUE" with
        // no label is reported as "REVENUE". An empty label is kept, because only null triggers
        // the fallback.
        ret = metaData[colIdx - 1].getColumnLabel();
        if (ret == null)
        {
          ret = metaData[colIdx - 1].getColumnName();
        }
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      
      return ret;      
    }

    public java.lang.String getColumnName(int colIdx) throws java.sql.SQLException
    {
      String ret = "";
      try
      {
        // Returns the same name that the constructor used as key in the name index, so
        // findColumn(getColumnName(i)) gives i back.
        ret = metaData[colIdx - 1].getColumnName();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      
      return ret;      
    }

    public java.lang.String getSchemaName(int colIdx) throws java.sql.SQLException
    {
      String ret = "";
      try
      {
        ret = metaData[colIdx - 1].getSchemaName();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      
      return ret;      
    }

    public int getPrecision(int colIdx) throws java.sql.SQLException
    {
      int ret = -1;
      try
      {
        // Precision and scale come straight from the column object; the -1 start values are
        // overwritten or replaced by an exception.
        ret = metaData[colIdx - 1].getPrecision();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      
      return ret;      
    }

    public int getScale(int colIdx) throws java.sql.SQLException
    {
      int ret = -1; 
      try
      {
        ret = metaData[colIdx - 1].getScale();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      
      return ret;      
    }

    public java.lang.String getTableName(int colIdx) throws java.sql.SQLException
    {
      String ret = "";
      try
      {
        ret = metaData[colIdx - 1].getTableName();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      return ret;      
    }

    public java.lang.String getCatalogName(int colIdx) throws java.sql.SQLException
    {
      String ret = "";
      try
      {
        ret = metaData[colIdx - 1].getCatalogName();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      return ret;      
    }

    public int getColumnType(int colIdx) throws java.sql.SQLException
    {
      int ret = -1;
      try
      {
        // The type code is whatever the column meta data reports; no mapping is done here.
        ret = metaData[colIdx - 1].getColumnType();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      return ret;      
    }

    public java.lang.String getColumnTypeName(int colIdx) throws java.sql.SQLException
    {
      String ret = "";
      try
      {
        ret = metaData[colIdx - 1].getColumnTypeName();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      return ret;      
    }

    public boolean isReadOnly(int colIdx) throws java.sql.SQLException
    {
      boolean ret = false;
      try
      {
        // The column object answers isReadOnly, isWritable and isDefinitelyWritable independently
        // of the result set, which is read-only in any case.
        ret = metaData[colIdx - 1].isReadOnly();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      return ret;      
    }

    public boolean isWritable(int colIdx) throws java.sql.SQLException
    {
      boolean ret = false;
      try
      {
        ret = metaData[colIdx - 1].isWritable();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      return ret;      
    }

    public boolean isDefinitelyWritable(int colIdx) throws java.sql.SQLException
    {
      boolean ret = false;
      try
      {
        ret = metaData[colIdx - 1].isDefinitelyWritable();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      return ret;      
    }

    public java.lang.String getColumnClassName(int colIdx) throws java.sql.SQLException
    {
      String ret = "";
      try
      {
        // The reported class name comes from the column meta data and is not checked against the
        // wrapper classes the value getters accept.
        ret = metaData[colIdx - 1].getColumnClassName();
      } catch (Exception ex) {
        handleException(colIdx);
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2002", ex);
      }
      return ret;      
    }
    
    /**
     * Runs only after an exception and narrows it down. Null column meta data gives result_2010,
     * and an index at or past the array length gives result_2011 with the index, e.g. colIdx 4
     * with three columns. Otherwise, as with colIdx 0, it returns and the caller throws
     * result_2002.
     */
    private void handleException(int colIdx) throws java.sql.SQLException
    {
      if (metaData == null)
      {
        throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2010");
      }
      else
      {
        if (colIdx >= metaData.length)
        {
          throw new BISQLException(connectionInfo.getLocale(), "sdk.dac.rel.result_2011", new Object[] { new Integer(colIdx) });
        }
      }
    }  

    public <T> T unwrap(Class<T> iface) throws java.sql.SQLException
    {
      // Returns this wrapper when it already implements the requested interface, for example
      // java.sql.ResultSetMetaData, and otherwise throws a plain SQLException naming the
      // interface.
      if (iface.isInstance(this))
        return iface.cast(this);
      throw new java.sql.SQLException("not a wrapper for " + iface.getName());
    }

    public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException
    {
      return iface.isInstance(this);
    }
  }
  
  /**
   * Lazily filled Class cache used only to name the expected type in result_2005 messages. Each
   * field stays null until the matching getter first meets a mismatch.
   */
  static Class booleanClass, byteClass, shortClass, integerClass, longClass, floatClass, doubleClass, bigDecimalClass, sqlDateClass, sqlTimeClass, sqlTimestampClass;

  // JDBC 4 methods: not supported by this result set

  public java.sql.RowId getRowId(int arg0) throws java.sql.SQLException
  {
    // JDBC 4 additions throw SQLFeatureNotSupportedException named after the method. They perform
    // no type check and do not use the connection locale, unlike the sdk_1000 refusals earlier in
    // the class.
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.RowId getRowId(java.lang.String arg0) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public void updateRowId(int arg0, java.sql.RowId arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateRowId");
  }

  public void updateRowId(java.lang.String arg0, java.sql.RowId arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateRowId");
  }

  public int getHoldability() throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("getHoldability");
  }

  public boolean isClosed() throws java.sql.SQLException
  {
    // The closed state cannot be queried, even after close(); this call always throws.
    throw new java.sql.SQLFeatureNotSupportedException("isClosed");
  }

  public void updateNString(int arg0, java.lang.String arg1) throws java.sql.SQLException
  {
    // National-character updates are refused outright, before any update or type check, so their
    // error differs from the result_1001 of the other update methods.
    throw new java.sql.SQLFeatureNotSupportedException("updateNString");
  }

  public void updateNString(java.lang.String arg0, java.lang.String arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateNString");
  }

  public void updateNClob(int arg0, java.sql.NClob arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(java.lang.String arg0, java.sql.NClob arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public java.sql.NClob getNClob(int arg0) throws java.sql.SQLException
  {
    // NClob, SQLXML and national-string reads are refused by method name, with no access check
    // first.
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.NClob getNClob(java.lang.String arg0) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.SQLXML getSQLXML(int arg0) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public java.sql.SQLXML getSQLXML(java.lang.String arg0) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public void updateSQLXML(int arg0, java.sql.SQLXML arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateSQLXML");
  }

  public void updateSQLXML(java.lang.String arg0, java.sql.SQLXML arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateSQLXML");
  }

  public java.lang.String getNString(int arg0) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public java.lang.String getNString(java.lang.String arg0) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public java.io.Reader getNCharacterStream(int arg0) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public java.io.Reader getNCharacterStream(java.lang.String arg0) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public void updateNCharacterStream(int arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(java.lang.String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  /**
   * The long-length stream updates bypass assertUpdate and fail with
   * SQLFeatureNotSupportedException, while the int-length variants above fail with result_1001.
   */
  public void updateAsciiStream(int arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateBinaryStream(int arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateCharacterStream(int arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateAsciiStream(java.lang.String arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateBinaryStream(java.lang.String arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateCharacterStream(java.lang.String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateBlob(int arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(java.lang.String arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateClob(int arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(java.lang.String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateNClob(int arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(java.lang.String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNCharacterStream(int arg0, java.io.Reader arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(java.lang.String arg0, java.io.Reader arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  /**
   * The stream and LOB updates that take no length follow the same refusal as the long-length
   * variants.
   */
  public void updateAsciiStream(int arg0, java.io.InputStream arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateBinaryStream(int arg0, java.io.InputStream arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateCharacterStream(int arg0, java.io.Reader arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateAsciiStream(java.lang.String arg0, java.io.InputStream arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateBinaryStream(java.lang.String arg0, java.io.InputStream arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateCharacterStream(java.lang.String arg0, java.io.Reader arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateBlob(int arg0, java.io.InputStream arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(java.lang.String arg0, java.io.InputStream arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateClob(int arg0, java.io.Reader arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(java.lang.String arg0, java.io.Reader arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateNClob(int arg0, java.io.Reader arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(java.lang.String arg0, java.io.Reader arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public <T> T getObject(int arg0, java.lang.Class<T> arg1) throws java.sql.SQLException
  {
    // Typed retrieval by class is refused; the untyped getObject methods still return the raw row
    // source object.
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public <T> T getObject(java.lang.String arg0, java.lang.Class<T> arg1) throws java.sql.SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException
  {
    // Returns this result set for any interface it implements, such as IBIResultSet or
    // IBISynchronizeCursor. Other interfaces raise a plain SQLException with the interface name,
    // and a null iface fails with a NullPointerException from isInstance.
    if (iface.isInstance(this))
      return iface.cast(this);
    throw new java.sql.SQLException("not a wrapper for " + iface.getName());
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException
  {
    // Answers true exactly when unwrap would return this instance instead of throwing.
    return iface.isInstance(this);
  }
}
