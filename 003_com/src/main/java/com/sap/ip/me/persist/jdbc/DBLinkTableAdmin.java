package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.meta.DescriptorRuntime;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Holds the table index for every ConvID
 */
class DBLinkTableAdmin {

  /**
   * Map table with one row per ConvID, whose columns are read by position in ATT_DESCRIPTORS
   * order.
   */
  private static final String MAP_TABNAME = "MI_LNKMAP";

  private static final String CONVID_FIELDNAME = "CONVID";

  private static final String TABLE_FIELDNAME = "TABLEINDEX";

  private static final int MAP_CONVID_POS = 0;

  private static final int MAP_TABLENAME_POS = 1;

  private static final Trace TRACE = Trace.getInstance("MI/Persistence");

  /**
   * Hashtable that holds the mapping ConvId->TableIndex.
   */
  private Hashtable map = new Hashtable(10);

  /**
   * The highest table index currently in use
   */
  private int maxId = 0;

  private DBRepresentor dbRep;

  private final MeStringBuffer sb;

  /**
   * Construct a DBLinkTableAdmin.
   *
   * @param dbRep the database
   * @exception SQLException
   */
  DBLinkTableAdmin(DBRepresentor dbRep) throws SQLException {
    this.dbRep = dbRep;
    sb = new MeStringBuffer(255);
    try {
      // The map is read before maxId so that both reflect the same table. If the table does not
      // exist it is created, leaving the map empty and maxId at 0.
      readValues(MAP_TABNAME, ATT_DESCRIPTORS);
      maxId = getMaxInt(MAP_TABNAME, ATT_DESCRIPTORS[MAP_TABLENAME_POS].getColumnName());
    } catch (DBTableNotFoundSQLException e) {
      this.dbRep.createTable(MAP_TABNAME, ATT_DESCRIPTORS); // create the table
    }

  }

  /**
   * Read the highest int value in the column
   *
   * @param tablename The table where the int we want to read is located
   * @param columnname The name of the column with the int
   * @return The highest int in the column
   * @exception SQLException
   */
  private int getMaxInt(String tablename, String columnname) throws SQLException {
    // MAX over an empty column is SQL NULL, which getInt turns into 0, so an empty table yields 0
    // and the next index is 1.
    int result = 0;
    try {
      Statement statement = dbRep.getStatement();
      ResultSet rs = dbRep.executeQuery(statement, getStatementForMaxValue(tablename, columnname));
      try {
        if (rs.next()) {
          result = rs.getInt(1);
        }
      } finally {
        rs.close();
      }
    } catch (SQLException sqle) {
      throw dbRep.getVerifiedSQLException(sqle, tablename);
    }
    return result;
  }

  /**
   * Creates the statement string to read the highest value in the column
   *
   * @param tableName The table to read from
   * @param columnName The column whose maximum is read
   * @return The String with the statement
   */
  private String getStatementForMaxValue(String tableName, String columnName) {
    sb.clear();
    sb.append("SELECT MAX(").append(columnName);
    sb.append(") FROM ").append(tableName);
    String stmt = sb.toString();
    TRACE.log(90, stmt);
    return stmt;
  }

  /**
   * Returns all elements of the map
   *
   * @return An Enumeration with the elements
   */
  Enumeration elements() {
    return map.elements();
  }

  /**
   * Returns the table index for the convId. If there is no entry, -1 is
   * returned
   *
   * @param convId The convId to search for
   * @return The table index, -1 if there is no entry
   */
  int getTableIndex(String convId) {
    // Hashtable rejects null keys, so a null convId throws NullPointerException rather than
    // returning -1.
    Object temp = map.get(convId);
    if (temp != null) {
      return ((Integer)map.get(convId)).intValue();
    } else {
      return -1;
    }
  }

  /**
   * Read the complete table
   *
   * @param tableName The table where data is requested
   * @param attDescs The attribute descriptor to read the values from the result
   *          set
   * @exception SQLException
   */
  private void readValues(String tableName, DBAttributeDescriptorImpl[] attDescs) throws SQLException {
    Statement statement = dbRep.getStatement();
    try {
      ResultSet rs = dbRep.executeQuery(statement, getSelectStatement(tableName));
      readValues(attDescs, rs);
      rs.close();
    } catch (SQLException sqle) {
      throw dbRep.getVerifiedSQLException(sqle, tableName);
    }
  }

  /**
   * Return the created statment string for the complete table
   *
   * @param tableName The table with the table index
   * @return The String with the statement
   */
  private String getSelectStatement(String tableName) {
    // SELECT * relies on the table's column order matching ATT_DESCRIPTORS: ConvID at column 1,
    // index at column 2.
    String stmt = new StringBuffer().append("SELECT * FROM ").append(tableName).toString();
    TRACE.log(90, stmt);
    return stmt;
  }

  /**
   * Read all values from a result set and save them in a Hashtable
   *
   * @param ads The attribute descriptor to read the values from the result set
   * @param rs The ResultSet to read from
   * @exception SQLException
   */
  private void readValues(DBAttributeDescriptorImpl[] ads, ResultSet rs) throws SQLException {
    while (rs.next()) {
      String convId = ((String)ads[MAP_CONVID_POS].toValue(rs, 1));
      Integer tabname = ((Integer)ads[MAP_TABLENAME_POS].toValue(rs, 2));
      // If a ConvID appears in several rows, the row read last wins.
      map.put(convId, tabname);
    }
  }

  /**
   * Insert the mapping ConvId->TableIndex
   *
   * @exception SQLException
   */
  int insertTableName(String convId) throws SQLException {
    if (convId == null) throw new IllegalArgumentException("ConvId is null");
    // The counter is raised before the insert runs. If executeUpdate throws, the index is skipped
    // and the map is left unchanged. Example: maxId 3 gives the new entry index 4.
    maxId++; // just raise the maxId counter
    Integer tableindex = new Integer(maxId);
    Object[] insertValues = new Object[] { convId, tableindex };
    String insertStatement = getInsertValueStatement(MAP_TABNAME, ATT_DESCRIPTORS, insertValues);
    // execute statment
    dbRep.executeUpdate(insertStatement);
    // save mapping in map too
    map.put(convId, tableindex);
    return tableindex;
  }

  /**
   * Create a Statement string to insert values in the table MI_LNKMAP
   *
   * @param tablename The table
   * @param ads The Attributes for the INSERT statement
   * @param values The values for the Attributes
   * @return The Statement String
   * @exception SQLException
   */
  private String getInsertValueStatement(String tablename, DBAttributeDescriptorImpl[] ads, Object[] values)
      throws SQLException {
    // Values are matched to descriptors by position, and the INSERT has no column list, so both
    // arrays must follow the table's column order.
    if (ads == null || values == null || ads.length != values.length)
      throw new RuntimeException("parameter invalid in insertValue!");
    sb.clear();
    sb.append("INSERT INTO ");
    sb.append(tablename);
    sb.append(" VALUES (");
    for (int i = 0; i < ads.length; i++) {
      if (i > 0) {
        sb.append(',');
      }
      ads[i].toSQLValue(sb, values[i]);
    }
    sb.append(')');
    String stmt = sb.toString();
    TRACE.log(90, stmt);
    return stmt;
  }

  /**
   * Delete a entry in the table MI_LNKMAP for the ConvId
   *
   * @param convId The convId that should be deleted
   * @exception SQLException
   */
  void deleteTableName(String convId) throws SQLException {
    String deleteAllValueStatement = getDeleteValueStatement(convId);
    dbRep.executeUpdate(deleteAllValueStatement);
    if (convId != null) {
      map.remove(convId);
    }
    // maxId is re-read from the table, so deleting the highest index lets it be reused. Example:
    // indexes 1, 2, 3, and deleting 3 makes the next insert get 3 again.
    maxId = getMaxInt(MAP_TABNAME, ATT_DESCRIPTORS[MAP_TABLENAME_POS].getColumnName());
  }

  /**
   * Create a Statement string to delete the entry with the convId
   *
   * @param convId The convId to check for
   * @return The Statement string
   */
  private String getDeleteValueStatement(String convId) {
    sb.clear();
    sb.append("DELETE FROM ");
    sb.append(MAP_TABNAME);
    sb.append(" WHERE ").append(CONVID_FIELDNAME);
    // quotes inside the literal are doubled
    sb.append(" = '").append(convId == null ? null : convId.replace("'", "''")).append("'");
    String stmt = sb.toString();
    TRACE.log(90, stmt);
    return stmt;
  }

  /**
   * The static DBAttributeDescriptors
   */
  private static final DBAttributeDescriptorImpl[] ATT_DESCRIPTORS;
  static {
    // Any failure here is rethrown as RuntimeException, so the class cannot be initialized at all.
    try {
      DescriptorRuntime runtime = DescriptorRuntime.getInstance();
      ATT_DESCRIPTORS = new DBAttributeDescriptorImpl[2];
      ATT_DESCRIPTORS[MAP_CONVID_POS] = (DBAttributeDescriptorImpl)runtime.createAttributeDescriptor(CONVID_FIELDNAME,
          AttributeType.STRING, 1, 128, true);

      ATT_DESCRIPTORS[MAP_TABLENAME_POS] = (DBAttributeDescriptorImpl)runtime.createAttributeDescriptor(
          TABLE_FIELDNAME, AttributeType.INTEGER, 1, 10, false);
    } catch (Exception e) {
      AppLog.getInstance("MI/Persistence").logException(e, true);
      throw new RuntimeException("Attribute descriptors for LinkTableMap could not be created");
    }

  }
}
