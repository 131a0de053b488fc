package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Controller for a _LNK table. Each row is stored as
 * <primary key, class id, order, foreign key, primary class type, foreign class type>
 */
class DBLinkTable {
  /**
   * Each IDX_ value is both the slot in lnkAttributes and the column position in createColumnList,
   * so select results hold pkey, clid, ordr and fkey at columns 1 to 4. Reordering these constants
   * or the column list breaks processResultSet.
   */
  private static final int IDX_PKEY = 0;
  private static final int IDX_CLID = 1;
  private static final int IDX_ORDR = 2;
  private static final int IDX_FKEY = 3;
  private static final int IDX_TYPE = 4;
  private static final int IDX_FTYPE = 5;

  private static final Trace TRACE = Trace.getInstance("MI/Persistence");

  /**
   * The table name specified
   */
  private final String lnkTabName;

  /**
   * Reference to the DBConnection.
   */
  private DBConnectionDelegate delegate;

  /**
   * The attribute descriptors.
   */
  private DBAttributeDescriptorImpl[] lnkAttributes;

  /**
   * Current order number
   */
  private int orderNumber = -1;

  /**
   * Buffer for generating SQL statements.
   */
  private final MeStringBuffer sql;

  /**
   * Constructor for link table controller.
   * 
   * @param tabName
   *          name of LINK table
   * @param ldesc
   *          descriptor that contain column names for various fields
   */
  DBLinkTable(
      String tabName,
      DBLinkTableDescriptor ldesc) {
    if (tabName == null) {
      throw new NullPointerException("table name is null");
    }
    if (ldesc == null) {
      throw new NullPointerException("link table descriptor is null");
    }
    this.lnkTabName = tabName;
    // One buffer is shared by every statement builder and cleared at the start of each, so
    // building one statement overwrites the last. Calls on one instance must not overlap.
    sql = new MeStringBuffer(768);
    lnkAttributes = new DBAttributeDescriptorImpl[6];
    lnkAttributes[IDX_PKEY] = ldesc.getPrimaryKeyDescriptor();
    lnkAttributes[IDX_FKEY] = ldesc.getForeignKeyDescriptor();
    lnkAttributes[IDX_CLID] = ldesc.getClassIdDescriptor();
    lnkAttributes[IDX_ORDR] = ldesc.getOrderDescriptor();
    lnkAttributes[IDX_TYPE] = ldesc.getClasstypeDescriptor();
    lnkAttributes[IDX_FTYPE] = ldesc.getForeignClasstypeDescriptor();

  }

  /**
   * Sets the connection delegate used to create statements.
   * 
   * @param cDelegate
   *          the connection delegate
   */
  public final void setConnectionDelegate(DBConnectionDelegate cDelegate) {
    if (cDelegate == null) {
      throw new NullPointerException("delegate is null");
    }
    this.delegate = cDelegate;
  }

  /**
   * Insert a link.
   * 
   * @param pkey
   *          primary key value
   * @param clid
   *          class id
   * @param fkey
   *          foreign key value
   * @param ptype
   *          the class type of the primary key
   * @param ftype
   *          the class type of the foreign key
   * @exception PersistenceException
   */
  public final void insert(
      Object pkey,
      Object clid,
      Object fkey,
      Object ptype,
      Object ftype) throws PersistenceException {
    validateInsertParameter(pkey, clid, fkey, ptype, ftype);
    try {
      // The order number is fetched before the insert text is built. Its first call runs its own
      // query through the shared buffer.
      Object ordr = getNextOrderNumber();
      String stmtString = createInsertStatement(pkey, clid, fkey, ordr, ptype, ftype);
      // delegate was already checked for null by validateInsertParameter.
      Statement stmt = delegate.getStatement();

      stmt.executeUpdate(stmtString);
    } catch (SQLException sqe) {
      TRACE.logException(sqe, true);
      TRACE.log("insert link - error code: {0} SQL state: {1}", Integer.toString(sqe.getErrorCode()), sqe
        .getSQLState());
      throw new PersistenceException(sqe);
    }
  }

  /**
   * Create a Insert statement.
   * 
   * @param pkey
   *          primary key value for link table
   * @param clid
   *          class id
   * @param fkey
   *          foreign key value
   * @return the insert statement string
   * @exception SQLException
   */
  final String createInsertStatement(
    Object pkey,
    Object clid,
    Object fkey,
    Object ordr,
    Object pClasstype,
    Object fClasstype) throws SQLException {
    sql.clear();
    sql.append("insert into ").append(lnkTabName).append(" (");
    createColumnList(sql).append(") values (");
    // Values must follow the same order as createColumnList, or they land in the wrong columns.
    lnkAttributes[IDX_PKEY].toSQLValue(sql, pkey).append(',');
    lnkAttributes[IDX_CLID].toSQLValue(sql, clid).append(',');
    lnkAttributes[IDX_ORDR].toSQLValue(sql, ordr).append(',');
    lnkAttributes[IDX_FKEY].toSQLValue(sql, fkey).append(',');
    lnkAttributes[IDX_TYPE].toSQLValue(sql, pClasstype).append(',');
    lnkAttributes[IDX_FTYPE].toSQLValue(sql, fClasstype);
    sql.append(')');
    String sqlStr = sql.toString();
    TRACE.log(90, sqlStr);
    return sqlStr;
  }

  /**
   * Create the list of column names, used for insert and select statements.
   * 
   * @param sql
   *          Buffer where the list is appended
   * @return param sql is returned
   */
  final MeStringBuffer createColumnList(MeStringBuffer sql) {
    sql.append(lnkAttributes[IDX_PKEY].getColumnName()).append(',');
    sql.append(lnkAttributes[IDX_CLID].getColumnName()).append(',');
    sql.append(lnkAttributes[IDX_ORDR].getColumnName()).append(',');
    sql.append(lnkAttributes[IDX_FKEY].getColumnName()).append(',');
    sql.append(lnkAttributes[IDX_TYPE].getColumnName()).append(',');
    sql.append(lnkAttributes[IDX_FTYPE].getColumnName());
    return sql;
  }

  /**
   * Checks the validity of some parameter
   */
  private void validateInsertParameter(Object pkey, Object clid, Object fkey, Object pClasstype, Object fClasstype) {
    if (delegate == null) {
      throw new NullPointerException("link insert: delegate is null");
    }
    if (pkey == null) {
      throw new NullPointerException("link insert: pkey is null");
    }
    if (fkey == null) {
      throw new NullPointerException("link insert: fkey is null");
    }
    if (clid == null) {
      throw new NullPointerException("link insert: class id is null");
    }
    if (pClasstype == null) {
      throw new NullPointerException("link insert: classtype is null");
    }
    if (fClasstype == null) {
      throw new NullPointerException("link insert: classtype is null");
    }
  }

  /**
   * Delete all values in link table belonging to the primary key and class id.
   * 
   * @param pkey
   *          primary key value for LINK table
   * @param clid
   *          classId for which the keys should be deleted
   * @exception PersistenceException
   */

  public void delete(Object pkey, Object clid) throws PersistenceException {
    // Every public delete rejects nulls because deleteIntern treats a null as "no condition". A
    // null key would widen the delete rather than fail.
    if (pkey == null || clid == null) { throw new NullPointerException("link table delete: pkey=" + pkey
      + " clid=" + clid); }
    deleteIntern(pkey, clid, null, null, null);
  }

  /**
   * Delete all values in link table pointing to the foreign key.
   * 
   * @param fkey
   *          foreign key value for LINK table
   * @param Classtype
   *          the class type of the foreign key
   * @exception PersistenceException
   */

  public void deleteForeign(Object fkey, String Classtype) throws PersistenceException {
    if (fkey == null) { throw new NullPointerException("link table delete: fkey is null"); }
    // Classtype may be null and only narrows the match. The non-null fkey is what produces the
    // where clause.
    deleteIntern(null, null, fkey, null, Classtype);
  }

  /**
   * Delete a certain key in the link table.
   * 
   * @param pkey
   *          primary key value for link table
   * @param fkey
   *          foreign key value
   * @param clid
   *          class id
   * @param classtype
   *          the class type of the primary key
   * @exception PersistenceException
   */

  public void delete(Object pkey, Object clid, Object fkey, Object classtype) throws PersistenceException {
    // classtype here is the primary class type, and the foreign class type is not used as a
    // filter.
    if (pkey == null || clid == null || fkey == null || classtype == null) { throw new NullPointerException(
      "link table delete: pkey=" + pkey + " clid=" + clid + " fkey=" + fkey + "classtype=" + classtype); }
    deleteIntern(pkey, clid, fkey, classtype, null);
  }

  /**
   * Delete a entry for a primary object in the link table.
   * 
   * @param pkey
   *          primary key value for link table
   * @param pClasstype
   *          the class type of the primary key
   * @exception PersistenceException
   */

  public void delete(Object pkey, String pClasstype) throws PersistenceException {
    if (pkey == null || pClasstype == null) { throw new NullPointerException("link table delete: pkey=" + pkey
      + "classtype=" + pClasstype); }
    deleteIntern(pkey, null, null, pClasstype, null);
  }

  /**
   * Delete all values in link table belonging to a class.
   * 
   * @param clid
   *          class id, or class descriptor whose class type is used, for
   *          which the keys should be deleted
   * @exception PersistenceException
   */

  public void deleteAll(Object clid) throws PersistenceException {
    if (clid == null) { throw new NullPointerException("link table deleteAll: clid is null"); }
    // A class descriptor deletes by its class type, and any other object is treated as a class id.
    if (clid instanceof DBClassDescriptorImpl) {
      deleteIntern(null, null, null, ((DBClassDescriptorImpl)clid).getClasstype(), null);
    } else {
      deleteIntern(null, clid, null, null, null);
    }
  }

  /**
   * Delete links matching all given non-null values.
   * 
   * @param pkey
   *          primary key value
   * @param fkey
   *          foreign key value
   * @param clid
   *          class id
   * @param pClasstype
   *          the class type of the primary key
   * @param fClasstype
   *          the class type of the foreign key
   * @exception PersistenceException
   */

  private final void deleteIntern(Object pkey, Object clid, Object fkey, Object pClasstype, Object fClasstype)
      throws PersistenceException {
    try {
      // The statement comes from the delegate, so a null delegate fails here with
      // NullPointerException rather than SQLException.
      Statement stmt = delegate.getStatement();
      String stmtString = createDeleteStatement(pkey, clid, fkey, pClasstype, fClasstype);
      stmt.executeUpdate(stmtString);
    } catch (SQLException sqe) {
      TRACE.logException(sqe, true);
      TRACE.log("delete link - error code: {0} SQL state: {1}", Integer.toString(sqe.getErrorCode()), sqe
        .getSQLState());
      throw new PersistenceException(sqe);
    }
  }

  /**
   * Creates a delete statement.
   * 
   * @param pkey
   *          primary key value
   * @param fkey
   *          foreign key value
   * @param clid
   *          class id
   * @param fClasstype
   *          the key type of the foreign key
   * @param pClasstype
   *          the class type of the primary key
   * @return delete statement, without where clause if pkey, clid, fkey and
   *         pClasstype are null
   * @exception SQLException
   */
  final String createDeleteStatement(
    Object pkey,
    Object clid,
    Object fkey,
    Object pClasstype,
    Object fClasstype) throws SQLException {
    sql.clear();
    sql.append("delete from ").append(lnkTabName);
    // fClasstype alone does not open a where clause. With all filters null the statement has no
    // where and removes every row.
    if (pkey != null || clid != null || fkey != null || pClasstype != null) {
      boolean hasClause = false;
      sql.append(" where ");
      hasClause = createDeleteWhereClause(sql, hasClause, IDX_PKEY, pkey);
      hasClause = createDeleteWhereClause(sql, hasClause, IDX_CLID, clid);
      hasClause = createDeleteWhereClause(sql, hasClause, IDX_FKEY, fkey);
      hasClause = createDeleteWhereClause(sql, hasClause, IDX_TYPE, pClasstype);
      // hasClause stays false until the first non-null value, so only later conditions get " and
      // ". For example, fkey and fClasstype give "FK=.. and FTYPE=..".
      hasClause = createDeleteWhereClause(sql, hasClause, IDX_FTYPE, fClasstype);
    }
    String sqlStr = sql.toString();
    TRACE.log(90, sqlStr);
    return sqlStr;
  }

  /**
   * Creates a where clause for the delete statement.
   * 
   * @param sqlDel
   *          Buffer where the clause is appended
   * @param hasClause
   *          Check if clause was previously created
   * @param idx
   *          The position of the attribute descriptor in lnkAttributes
   * @param obj
   *          The value
   * @return true if an where clause was appended else hasClause
   * @exception SQLException
   */
  private final boolean createDeleteWhereClause(MeStringBuffer sqlDel, boolean hasClause, int idx, Object obj)
      throws SQLException {
    if (obj == null) { return hasClause; }
    // The first condition gets no separator, and each later one is joined with " and ".
    sqlDel.append(!hasClause ? "" : " and ");
    sqlDel.append(lnkAttributes[idx].getColumnName()).append('=');
    lnkAttributes[idx].toSQLValue(sqlDel, obj);
    return true;
  }

  /**
   * Get the order number of the current link
   * 
   * @return Integer with the order number.
   * @exception SQLException
   */
  private final Object getNextOrderNumber() throws SQLException {
    // -1 means the table has not been read yet. The highest order is read once, and later numbers
    // are counted in memory, so rows added by other instances afterwards are not seen. Example: an
    // empty table gives 1, and a stored maximum of 7 gives 8, then 9.
    if (orderNumber == -1) {
      Statement stmt = delegate.getStatement();
      ResultSet rset = stmt.executeQuery(createMaxOrderString());
      // Only the first row of the descending result is used, which holds the maximum.
      if (!rset.next()) {
        orderNumber++;
      } else {
        orderNumber = rset.getInt(1);
      }
      rset.close();
    }
    // Pre-increment, so the value returned is one past the last used number.
    return new Integer(++orderNumber);
  }

  /**
   * Create a sql string to read the current/max order number.
   * 
   * @return String with the SQL query.
   */
  final String createMaxOrderString() {
    sql.clear();
    sql.append("select ").append(lnkAttributes[IDX_ORDR].getColumnName());
    sql.append(" from ").append(lnkTabName);
    sql.append(" order by ");
    sql.append(lnkAttributes[IDX_ORDR].getColumnName()).append(" desc");
    String sqlStr = sql.toString();
    TRACE.log(90, sqlStr);
    return sqlStr;
  }

  /**
   * Read the complete link table.
   * 
   * @exception SQLException
   */
  final Vector select() throws SQLException {
    return select(null, null, null);
  }

  /**
   * Read all primary keys that are associated to the foreign key.
   * 
   * @param fkey
   *          the foreign key to select
   * @return A Vektor containing all matching rows, empty if no key is found
   * @exception SQLException
   */
  final Vector select(Object fkey) throws SQLException {

    // Only fkey is a filter here, so rows match on the foreign key regardless of primary key or
    // class id.
    return select(null, null, fkey);
  }

  /**
   * Read all values given primary key, class id.
   * 
   * @param pkey
   *          primary key to read the references from
   * @param clid
   *          the class id
   * @return A Vektor containing all matching rows, empty if no key is found
   * @exception SQLException
   */
  final Vector select(Object pkey, Object clid) throws SQLException {
    return select(pkey, clid, null);
  }

  /**
   * Read all values given primary key, class id, and foreign key.
   * 
   * @param pkey
   *          primary key to read the references from
   * @param clid
   *          the class id
   * @param fkey
   *          the foreign key to select
   * @return A Vektor containing all matching rows, empty if no key is found
   * @exception SQLException
   */
  final Vector select(Object pkey, Object clid, Object fkey) throws SQLException {
    Statement stmt = delegate.getStatement();
    ResultSet rset = stmt.executeQuery(createSelectStatement(pkey, clid, fkey));
    Vector vec = processResultSet(rset);
    rset.close();
    return vec;
  }

  /**
   * Processes the result set of the executed SQL query. The result set is
   * converted to an Vector.
   * 
   * @param rset
   *          The result set
   * @return The created Vector
   * @exception SQLException
   */
  private final Vector processResultSet(ResultSet rset) throws SQLException {
    Vector vec = new Vector();
    while (rset.next()) {
      // Only the first four columns are read, so the class type columns are not returned. Each
      // element is Object[] { pkey, clid, ordr, fkey }.
      Object pkey, clid, ordr, fkey;

      pkey = lnkAttributes[IDX_PKEY].toValue(rset, 1);
      clid = lnkAttributes[IDX_CLID].toValue(rset, 2);
      ordr = lnkAttributes[IDX_ORDR].toValue(rset, 3);
      fkey = lnkAttributes[IDX_FKEY].toValue(rset, 4);
      vec.addElement(new Object[] { pkey, clid, ordr, fkey });
    }
    return vec;
  }

  /**
   * Creates a select statement
   * 
   * @param pkey
   *          the primary key
   * @param clid
   *          the class id
   * @param fkey
   *          the foreign key
   * @return select statement, without where clause if all keys are null
   * @exception SQLException
   */
  final String createSelectStatement(Object pkey, Object clid, Object fkey) throws SQLException {
    sql.clear();
    boolean hasClause = false;
    sql.append("select ");
    createColumnList(sql).append(" from ").append(lnkTabName);
    if (pkey != null || clid != null || fkey != null) {
      sql.append(" where ");
      // The delete where-clause builder is reused, and it skips null keys the same way.
      hasClause = createDeleteWhereClause(sql, hasClause, IDX_PKEY, pkey);
      hasClause = createDeleteWhereClause(sql, hasClause, IDX_CLID, clid);
      hasClause = createDeleteWhereClause(sql, hasClause, IDX_FKEY, fkey);
    }
    String sqlStr = sql.toString();
    TRACE.log(90, sqlStr);
    return sqlStr;
  }

  /**
   * Number of rows in the link table.
   * 
   * @return number of rows
   */
  final int rowCount() throws SQLException {
    // Stays 0 if the count query returns no row.
    int rc = 0;
    Statement stmt = delegate.getStatement();
    ResultSet rset = stmt.executeQuery("select count(*) from " + lnkTabName);
    if (rset.next()) {
      rc = rset.getInt(1);
    }
    rset.close();
    return rc;
  }

}
