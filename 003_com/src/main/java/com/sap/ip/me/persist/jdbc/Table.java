package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.persist.core.CompositeConditionImpl;
import com.sap.ip.me.persist.core.SingleConditionImpl;
import com.sap.ip.me.persist.core.TxList;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IMultipleSortOrder;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceException;
import com.sap.ip.me.spi.persist.IQuery;
import com.sap.ip.me.spi.persist.ISingleSortOrder;
import com.sap.ip.me.spi.persist.ISortOrder;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Use this class for reading/writing/deleting objects from a table. Each Persistance Object is
 * associated with one Table.<br>
 * To read from a table you need a key specifying your object and to write to a table you
 * need an IPersistenceContainerImpl-Object. Do not use this Class directly. Use the Interface IPersistenceContainer
 * instead.
 */
final class Table {
  
  /**
   * Every call that returns an empty result without building a vector gets this same instance.
   */
  private static final Vector EMPTY_VECTOR = new Vector();
  /**
   * A TxList of all objects touched in a commit-unit.
   */
  private final TxList commitList = new TxList(10);
  
  private static final Trace TRACE = Trace.getInstance("MI/Persistence");

  /**
   * The name of the table to which an object of this type will be persisted.<br>
   */
  final String entTabName;
  
  private DBConnectionManager delegate;
  /**
   * An array of all attributes of an object.
   */
  private final DBAttributeDescriptorImpl[] entAttributes;
  
  /**
   * The key attribute.
   */
  private final DBAttributeDescriptorImpl keyAtt;

  /**
   * The descriptor of the class of objects this table can persist.
   */
  final IClassDescriptorImpl classDesc;

  /**
   * One buffer shared by every Table instance. Each statement builder clears it first and copies
   * it with toString() before returning, so a statement must be copied out before any other
   * builder runs on any table.
   */
  private static final MeStringBuffer sql = new MeStringBuffer(2048);

  /**
   * A per-instance buffer that holds only the single-row select, so get(key) does not touch the
   * shared buffer.
   */
  private final MeStringBuffer singleReadSql = new MeStringBuffer(256);

  /**
   * End of the fixed "select * from T where key=" prefix. createSelectStatement truncates back to
   * it and appends only the key value.
   */
  private final int singleReadResetPos;

  /**
   * Creates a new Table with the given TableName and the Meta-Data specified by classDesc.
   * @param tabName The name of the table you want to connect to
   * @param classDesc The Meta-Data of the entries in this table
   * @param conn A DBConnection
   */
  Table(String tabName, IClassDescriptorImpl classDesc, DBConnectionManager conn) {

    // An empty table name is rejected the same way as a null one.
    if (tabName == null || tabName.length() == 0) {
      throw new NullPointerException("tabName is null");
    }
    
    if (classDesc == null) {
      throw new NullPointerException("IClassDescriptorImpl is null");
    }

    this.entTabName = tabName;
    this.classDesc = classDesc;
    this.entAttributes = this.classDesc.att;
    this.keyAtt = this.classDesc.key;
    this.delegate = conn;
    
    // The select prefix is built once per table. Only the key value changes between reads.
    singleReadSql.append("select * from ").append(this.entTabName);
    singleReadSql.append(" where ").append(this.keyAtt.colName).append('=');
    singleReadResetPos = singleReadSql.length();
  }

  /**
   * Appends the key condition for a get or delete operation to the SQL buffer.
   * @param key The value of the key
   * @throws SQLException In case of an error
   */
  private final void createWhereClauseForKey(Object key) throws SQLException {
    sql.append(keyAtt.colName).append('=');
    keyAtt.toSQLValue(sql, key);
  }

  /**
   * Reports a SQLException to the runtime and rethrows it as an IPersistenceException.
   * @param sqe The SQLException
   */
  private final void processSQLException(SQLException sqe, String msg) {
    // Reports the error and then always throws, so callers never continue past this call.
    DBPersistenceRuntimeImpl.processSQLException(sqe, msg);
    throw new IPersistenceException(sqe);
  }

  /**
   * Inserts an Object pObj into the table.<br>
   * @param pObj The object which should be written to the table.
   */
  final void insert(IPersistenceContainerImpl pObj) {
    String stmtString = null;
    Statement stmt = delegate.getStatement();
    try {
      // The container's state is changed and it joins the commit list before the SQL runs. If the
      // statement fails, it is still listed, so rollback() will reach it.
      pObj.insert();
      addToCommitList(pObj);
      stmtString = createInsertStatement(pObj);
      stmt.executeUpdate(stmtString);
    }
    catch (SQLException sqe) {
      processSQLException(sqe, "insert: " + stmtString);
    }
  }

  /**
   * Adds the given object to the commit list, iff not already there.
   * @param pObj
   */
  private final void addToCommitList(IPersistenceContainerImpl pObj) {
    // A container touched several times in one commit unit is listed once, so commit() and
    // rollback() each handle it once.
    if (commitList.containsInstance(pObj)) {
      return;
    }

    commitList.push(pObj);
  }

  /**
   * Creates a SQL-Statement to Insert pObj into this table.
   * @param pObj The Object to insert.
   * @return A String containing the SQLStatement.
   */
  final String createInsertStatement(IPersistenceContainerImpl pObj) {
    sql.clear();
    sql.append("insert into ").append(entTabName).append(" values (");
    createValueList(pObj);
    sql.append(')');

    String stmt = sql.toString();
    TRACE.log(90, stmt);
    return stmt;
  }

  /**
   * Creats a String describing the new values of all attributes of pObj.<br>
   * This method does not know for what purpose this ValueList will be used
   * (e.g. for an update or insert?).<br>
   * @param pObj The IPersistenceContainerImpl-Object on which this method should run.
   */
  private final void createValueList(IPersistenceContainerImpl pObj) {
    
    // We are also including the key into the values 
    
    int max = entAttributes.length;
    for (int i = 0; i < max; i++) {
      // The first value is preceded by a space and the rest by commas, for example "values (
      // 1,'a',2)". The statement has no column list, so entAttributes must be in the same order as
      // the table's columns.
      sql.append(((i == 0) ? ' ' : ','));
      try {
        entAttributes[i].toSQLValue(sql, pObj.attributes[i]);
      } catch (SQLException e) {
        processSQLException(e, "createValueList");
      }
    }
  }

  
  /**
   * Updates all records satisfying the given condition.
   */
  final void updateMultiple(
    IAttributeDescriptor[] cols,
    Object[] values,
    ICondition con) {

    Statement stmt = delegate.getStatement();
    try {
      String stmtString = createMassUpdateStatement(cols, values, con);
      stmt.executeUpdate(stmtString);
    }
    catch (SQLException sqe) {
      processSQLException(sqe, "delete");
    }
  }

  /**
   * Updates the entry in the table corresponding to pObj.<br>
   * @param pObj The object which will generate the new values for the row.
   */
  final void update(IPersistenceContainerImpl pObj) {
    Statement stmt = delegate.getStatement();
    try {
      pObj.update();
      addToCommitList(pObj);
      String stmtString = createUpdateStatement(pObj);
      int updCnt = stmt.executeUpdate(stmtString);
      // Zero affected rows means no row has this key. The container has already been updated and
      // added to the commit list at this point.
      if (updCnt==0)
        IPersistenceException.throwForUpdateNonexisting(classDesc.getName(), keyAtt);
    }
    catch (SQLException sqe) {
      processSQLException(sqe, "update");
    }
  }

  /**
   * Creates a String to perform a mass-update. Should be delivered to the SQL
   * Engine to realize the desired update.
   */
  private final String createMassUpdateStatement(
    IAttributeDescriptor[] cols,
    Object[] values,
    ICondition con)
    throws SQLException {

    sql.clear();
    sql.append("update ").append(entTabName).append(" set ");

    boolean firstField = true;
    // cols and values are parallel: values[i] is written to cols[i].
    for (int i = 0; i < cols.length; i++) {
      if (!firstField) {
        sql.append(',');
      }
      else {
        firstField = false;
      }
      DBAttributeDescriptorImpl col = (DBAttributeDescriptorImpl) cols[i];

      sql.append(col.getColumnName()).append('=');
      col.toSQLValue(sql, values[i]);
    }
    // With a null condition or an empty composite no where clause is added, and every row of the
    // table is updated.
    createConditionWhereClause(con);
    String stmt = sql.toString();
    TRACE.log(90, stmt);

    return stmt; 
  }

  /**
   * Creates a String to perform a single update.
   */
  final String createUpdateStatement(IPersistenceContainerImpl pObj)
    throws SQLException {

    sql.clear();
    sql.append("update ").append(entTabName).append(" set ");

    boolean firstField = true;
    int max = entAttributes.length;
    for (int i = 0; i < max; i++) {
      // The key field is not set
      if (i != keyAtt.getPos()) {
        if (!firstField) {
          sql.append(',');
        }
        else {
          firstField = false;
        }
        sql.append(entAttributes[i].colName).append('=');
        entAttributes[i].toSQLValue(sql, pObj.attributes[i]);
      }
    }

    sql.append(" where ");
    createWhereClauseForKey(pObj.getKey());
    String stmt = sql.toString();
    TRACE.log(90, stmt);

    return stmt;
  }

  /**
   * Deletes the row belonging to pObj from the table.<br>
   * Does not recognize changes on this object!!!
   * @param pObj The object which should be deleted.
   */
  final boolean delete(IPersistenceContainer pObj) {
    Statement stmt = delegate.getStatement();
    try {
      IPersistenceContainerImpl obj = (IPersistenceContainerImpl) pObj;
      obj.delete();
      addToCommitList(obj);
      String stmtString = createDeleteStatement(obj);
      int updCnt = stmt.executeUpdate(stmtString);
      if (updCnt==0) {
        // No row had this key. The container has still been marked deleted and added to the commit
        // list.
        return false;
      }
      return true;
    }
    catch (SQLException sqe) {
      processSQLException(sqe, "delete");
      // Java requires a return here. processSQLException always throws, so this line is never
      // reached.
      return false;
    }
  }

  /**
   * Deletes the row identified by key from the table.<br>
   * @param key The key of the row which should be deleted.
   */
  final boolean deleteForKey(Object key) {
    Statement stmt = delegate.getStatement();
    try {
      String stmtString = createDeleteKeyStatement(key);
      int updCnt = stmt.executeUpdate(stmtString);
      if (updCnt==0) {
        return false;
      }
      return true;
    }
    catch (SQLException sqe) {
      processSQLException(sqe, "delete");
      // Java requires a return here. processSQLException always throws, so this line is never
      // reached.
      return false;
    }
  }
  
  /**
   * Deletes all records satisfying the given condition.
   */
  final void deleteMultiple(ICondition con) {
    Statement stmt = delegate.getStatement();
    try {
      String stmtString = createMassDeleteStatement(con);
      stmt.executeUpdate(stmtString);
    }
    catch (SQLException sqe) {
      processSQLException(sqe, "delete");
    }
  }

  /**
   * Creates a String to delete the record matching key from the table.
   * @param key - The IKey to determind the record which should be deleted.
   * @return String for JDBC/SQL
   */
  final String createDeleteKeyStatement(Object key) throws SQLException {
    sql.clear();
    sql.append("delete from ").append(entTabName).append(" where ");
    createWhereClauseForKey(key);
    String stmt = sql.toString();
    TRACE.log(90, stmt);
    return stmt;
  }

  private final String createDeleteStatement(IPersistenceContainerImpl pObj)
    throws SQLException {
    sql.clear();
    sql.append("delete from ").append(entTabName).append(" where ");
    createWhereClauseForKey(pObj.getKey());
    String stmt = sql.toString();
    TRACE.log(90, stmt);
    return stmt;
  }

  /**
   * Creates a String to delete all records satisfying the given condition.
   * @param con
   * @return String for JDBC/SQL
   */
  private final String createMassDeleteStatement(ICondition con) {
    sql.clear();
    sql.append("delete from ").append(entTabName);
    // With a null condition or an empty composite no where clause is added, and every row of the
    // table is deleted.
    createConditionWhereClause(con);
    String stmt = sql.toString();
    TRACE.log(90, stmt);

    return stmt;
  }

  /**
   * Deletes all entries from the table. Please be sure you really want to do that...
   * Bad things could happen...
   */
  final void deleteAll() {
    Statement stmt = delegate.getStatement();
    try {
      String stmtStr = "DELETE FROM " + entTabName;
      TRACE.log(90, stmtStr);
      stmt.executeUpdate(stmtStr);
    } catch (SQLException sqe) {
      processSQLException(sqe, "deleteAll");
    }
  }

  /**
   * This method selects the row of this table corresponding to the given key
   * and creates a container holding its values.<br>
   * @param key The key identifying the object.
   * @return The container, or null if no row matches the key.
   */
  final IPersistenceContainerImpl get(Object key) {
    Statement stmt = delegate.getStatement();
    ResultSet rset = null;
    try {
      String stmtString = createSelectStatement(key);
      rset = stmt.executeQuery(stmtString);
      if (rset.next()) {
        // The constructor already sets the key, so the key column from the row is not read again.
        IPersistenceContainerImpl pObj = new IPersistenceContainerImpl(classDesc, key);
        // The key is already set by the constructor; only the other columns are loaded.
        int keypos = keyAtt.pos;
        int max = entAttributes.length;
        for (int i = 0; i < max; i++) {
          if (i != keypos) {
            // JDBC columns are 1-based, so attribute i is read from column i+1. This relies on
            // "select *" returning columns in entAttributes order. The key column is skipped
            // because the constructor already holds the key.
            pObj.loadAttribute(i, entAttributes[i].toValue(rset, i + 1));
          }
        }
        pObj.load();
        return pObj;
      }
    } catch (SQLException sqe) {
      processSQLException(sqe, "get(key)");
    } finally {
      delegate.closeResultSet(rset);
    }
    return null;
  }
  
  /**
   * This method retrieves the field corresponding to att of the row identified
   * by key.
   * @param att the fields type descriptor
   * @param key The key identifying the object.
   * @return The field's value.
   */
  final Object getSingleColumn(IAttributeDescriptor att, Object key) {
    Statement stmt = delegate.getStatement();
    ResultSet rset = null;
    try {
      DBAttributeDescriptorImpl dbAtt = (DBAttributeDescriptorImpl) att;
      String stmtString = createColumnSelectStatement(dbAtt, key);
      rset = stmt.executeQuery(stmtString);
      if (rset.next()) {
        // The statement selects only this column, so it is column 1.
        return dbAtt.toValue(rset,1);
      }
    } catch (SQLException sqe) {
      processSQLException(sqe, "get(key)");
    } finally {
      delegate.closeResultSet(rset);
    }
    return null;
  }
  
  /**
   * Fills the given pObjImpl with attribute values taken from the given ResultSet.
   * 
   * Assumes the resultSet points to the respective record.
   * 
   * Does not move the cursor.
   */
  private final void resultSetToPersistedObject(IPersistenceContainerImpl pObj, ResultSet rset)
      throws SQLException {
    
    int max = entAttributes.length;
    for (int i = 0; i < max; i++) {
      pObj.loadAttribute(i, entAttributes[i].toValue(rset, i + 1));
    }
    pObj.load();
  }

  private final String createSelectStatement(Object key) throws SQLException {
    // Reuses the prebuilt "select ... where key=" prefix.
    singleReadSql.clearToLength(singleReadResetPos);
    keyAtt.toSQLValue(singleReadSql, key);
    String stmt = singleReadSql.toString();
    TRACE.log(90, stmt);
    return stmt;
  }
  
  private final String createColumnSelectStatement(DBAttributeDescriptorImpl att, Object key) throws SQLException {
    sql.clear();
    sql.append("select ");
    sql.append(att.getColumnName());
    sql.append(" from ").append(entTabName).append(" where ");
    createWhereClauseForKey(key);
    String stmt = sql.toString();
    TRACE.log(90, stmt);
    return stmt;
  }

  /**
   * This method does a "select count(*) ..." on this table to determine the number
   * of records in this table.
   * @return the number of rows in the table
   */
  final int rowCount()
    {
    Statement stmt = delegate.getStatement();
    ResultSet rset = null;
    String sqlStr = "select count(*) from " + entTabName;
    TRACE.log(90, sqlStr);
    try
      {
      rset = stmt.executeQuery(sqlStr);
      // A missing count row is reported as 0.
      if(rset.next())
        {
        return rset.getInt(1);
        }
      return 0;
      }
    catch(SQLException sqe)
      {
      // The error is rethrown without being reported through DBPersistenceRuntimeImpl.
      throw new IPersistenceException(sqe);
      }
    finally
      {
      delegate.closeResultSet(rset);
      }
    }

  /**
   * Retrieves the number of rows in this table satisfying the IQuery but ignoring
   * IQuery.getFirstIndex() and IQuery.getMaxResults().<br>
   * This method is implemented via a "select count(*) from ..." statement,
   * enhanced by the where-clause as defined by the given IQuery.<br>
   * If the given IQuery is null all rows are counted.
   * @param query the IQuery to describe which element should be counted.
   * @return the number of matching rows in the table
   */
  final int getCountByQuery(IQuery query)
    {
    Statement stmt = delegate.getStatement();
    ResultSet rset = null;
    try
      {
      String stmtString = createQueryStatement(query, true);
      rset = stmt.executeQuery(stmtString);
      if(rset.next())
        {
        return rset.getInt(1);
        }
      return 0;
      }
    catch(SQLException sqe)
      {
      processSQLException(sqe, "getCount(IQuery)");
      // Java requires a return here. processSQLException always throws, so this line is never
      // reached.
      return 0;
      }
    finally
      {
      delegate.closeResultSet(rset);
      }
    }

  /**
   * Retrieves the objects of this table matching the condition of the given query,
   * ordered by its sort order and limited by its start index and maximum result count.
   * @param query A IQuery-Object describing the Query. If you want to use ALL... just provide null.
   * @return A vector containing IPersistenceContainerImpl-Objects fulfilling the query.
   */
  final Vector getByQuery(IQuery query) {

    // A null query means no condition, sorting or limits, so all rows are read.
    if (query == null) {
      return getAll();
    }

    Statement stmt = delegate.getStatement();
    ResultSet rset = null;
    try {
      String stmtString = createQueryStatement(query, false);
      rset = stmt.executeQuery(stmtString);
      int off = query.getStartIndex();
      // A start index of -1 means start from the first row.
      off = Math.max(0,off); // may be -1.
      int max = query.getMaxResults();
      // A maximum of -1 means no limit. Start index and maximum are applied while reading rows in
      // buildResultVector, not in the SQL.
      max = (max == -1 ? 2147483647 : max);
      Vector vec = buildResultVector(rset, off, max);
      return vec;
      
    }
    catch (SQLException sqe) {
      processSQLException(sqe, "get(IQuery)");
      // Java requires a return here. processSQLException always throws, so this line is never
      // reached.
      return EMPTY_VECTOR;
    }
    finally {
      delegate.closeResultSet(rset);
    }
  }

  /**
   * This method returns a Vector of IPersistenceContainerImpl-Objects representing all entries in this table
   * matching the given Parameter-Condition.<br>
   * The Where-Clause of the SQL-Statement is created from a given ICondition implementor.
   * @param cond The ICondition specifying the restriction applied to the IPersistenceContainerImpl-Objects.
   */
  final Vector getByCondition(ICondition cond) {
    
    Statement stmt = delegate.getStatement();
    ResultSet rset = null;
    try {
      String stmtString = createConditionSelectStatement(cond);
      rset = stmt.executeQuery(stmtString);
      Vector vec = buildResultVector(rset, 0, Integer.MAX_VALUE);
      return vec;
    }
    catch (SQLException sqe) {
      processSQLException(sqe, "get(ICondition)");
      return EMPTY_VECTOR;
    }
    finally {
      delegate.closeResultSet(rset);
    }
  }

  /**
   * Retrieves a Vector containing all objects stored in this table.
   * @return A Vector containing all objects stored in this table.
   */
  final Vector getAll() {

    Statement stmt = delegate.getStatement();
    ResultSet rset = null;
    try {
      String queryAll = "SELECT * FROM " + entTabName;

      TRACE.log(90, queryAll);
      rset = stmt.executeQuery(queryAll);

      Vector vec = buildResultVector(rset, 0, Integer.MAX_VALUE);
      return vec;
    }
    catch (SQLException sqe) {
      processSQLException(sqe, "getAll()");
      return EMPTY_VECTOR;
    }
    finally {
      delegate.closeResultSet(rset);
    }
  }

  /**
   * Reads up to len objects from the given ResultSet, skipping the first off rows.
   * If the ResultSet has no more than off rows an empty Vector is returned.
   * @param rset The ResultSet to read from.
   * @param off the number of rows to skip.
   * @param len the maximum number of objects to return.
   * @return A Vector containing the selected objects.
   */
  private final Vector buildResultVector(
    ResultSet rset,
    int off,
    int len)
    throws SQLException {
    // The cursor is moved onto row 1 here, and each turn of the skip loop then moves one row
    // further. A result with no more than off rows returns EMPTY_VECTOR.
    if (!rset.next())
      return EMPTY_VECTOR;

    // Skips off rows. Running out of rows here also returns the shared EMPTY_VECTOR.
    for (; off > 0; off--) {
      if (!rset.next())
        return EMPTY_VECTOR;
    }

    Vector vec = new Vector();
    IPersistenceContainerImpl pObj;
    // initial value of flag must match the condition if the resultSet has any fields.
    boolean flag = true;
    // The cursor already stands on the first wanted row, so flag starts true and that row is read
    // before next() is called. For example, with off=2, len=3 and ten rows, rows 3 to 5 are
    // returned. If only four rows exist, rows 3 and 4 are returned and the loop ends when next()
    // yields false.
    for (; flag && len > 0; flag = rset.next(), len--) {
      pObj = new IPersistenceContainerImpl(classDesc);
      resultSetToPersistedObject(pObj, rset);
      vec.addElement(pObj);
    }

    return vec;
  }

  /**
   * Returns a SQL-Statement to retrieve all rows fulfilling the
   * given condition.
   */
  final String createConditionSelectStatement(ICondition cond) {
    sql.clear();
    sql.append("select * from ");
    sql.append(entTabName);
    createConditionWhereClause(cond);
    String stmt = sql.toString();
    TRACE.log(90, stmt);
    return stmt;
  }

  /**
   * This method creates the SQL-Code to read (or count) all objects in this table corresponding
   * to the specifications of query.<br>
   * @param query The QueryObject specifying a query to execute.
   * @param isCount whether a "count(*)" statement without ordering is created.
   */
  final String createQueryStatement(IQuery query, boolean isCount) {

    sql.clear();
    sql.append("select ");
    if (isCount) {
      sql.append("count(*)");
    } else {
      sql.append('*');
    }
    sql.append(" from ").append(entTabName);

    // add the where-clause
    if (query != null) {
      // The count uses the same where clause as the read but no ORDER BY, because ordering does
      // not change a count.
      createConditionWhereClause(query.getICondition());
    }
    if (!isCount) {
      // add order by clause
      createQueryOrderClause(query);
    }
    String stmt = sql.toString();
    TRACE.log(90, stmt);
    return stmt;
  }

  /**
   * Transient working vector
   */
  private final Vector vecSort = new Vector();

  /**
   * This method adds an ORDER-BY clause to a sql query statement for the given
   * IQuery, taking IQuery.getISortOrder into account. If these do not contain
   * a sort order then no additional clause is added by this method.
   * @param query The IQuery holding information about how to order the result of the Query
   */
  final void createQueryOrderClause(IQuery query) {
    // no query or no order by clause?
    if (query == null || query.getISortOrder() == null) {
      return;
    }

    sql.append(" ORDER BY ");

    // Nested multiple sort orders are flattened into vecSort depth-first, in iteration order.
    if (query.getISortOrder().isMultiple()) {
      createQueryOrderClauseMultipleOrder(
        getMultipleOrder(vecSort, query.getISortOrder()));
      // vecSort is an instance field, so it is emptied after use so that the next query starts
      // with no sort entries.
      vecSort.removeAllElements();
    } else {
      createQueryOrderClauseSingleOrder(
        (ISingleSortOrder) query.getISortOrder());
    }
  }

  /**
   * Appends a field with ASC or DESC for the given single sort order
   * to the ORDER BY clause.
   * @param sOrder the single sort order
   */
  private final void createQueryOrderClauseSingleOrder(ISingleSortOrder sOrder) {
    DBAttributeDescriptorImpl descr = (DBAttributeDescriptorImpl) sOrder.getIAttributeDescriptor();
    sql.append(descr.getColumnName());
    sql.append(sOrder.isAscending() ? " ASC" : " DESC");  
  }

  private final void createQueryOrderClauseMultipleOrder(Vector v) {
    int max = v.size();
    for (int i = 0; i < max; i++) {
      // Sort fields after the first are separated by ", ".
      sql.append(i==0 ? "" : ", ");
      createQueryOrderClauseSingleOrder((ISingleSortOrder) v.elementAt(i));
    }
  } 

  /**
   * Goes through the given sordOrder and adds all the single sort orders
   * to the given vector
   * @param v the vector to fill
   * @param order the multiple sort order
   * @return Vector of ISingleSortOrders
   */
  private final Vector getMultipleOrder(Vector v, ISortOrder order) {

    MeIterator iter = ((IMultipleSortOrder) order).getSortOrders();

    while (iter.hasNext()) {
      ISortOrder sOrder = (ISortOrder) iter.next();

      if (sOrder.isMultiple()) {
        // A nested multiple sort order adds its single orders in place, at the position where it
        // occurs.
        getMultipleOrder(v, sOrder);
      } else {
        v.addElement(sOrder);
      }
    }
    
    return v;
  }
  
  /**
   * Appends the where-clause created from a given ICondition implementor to the SQL buffer.
   * @param c   The ICondition specifying the restriction applied to the IPersistenceContainerImpl-Objects.
   */
  final void createConditionWhereClause(ICondition c) {
    // A null condition adds no where clause.
    if(c==null) return;
    if(c.isComposite()) {
      CompositeConditionImpl cc = (CompositeConditionImpl)c;
      // An empty composite adds no where clause at all.
      if (!cc.isEmpty()) {
        sql.append(" where ");
        createCompositeConditonWhereClause(cc);
      }
    }
    else {
      SingleConditionImpl sc = (SingleConditionImpl)c;
      sql.append(" where ");
      createSingleConditionWhereClause(sc);
    }
  }
  
  /**
   * Appends the sub-conditions of cond, joined by its logical operator.
   * @param cond
   */
  private final void createCompositeConditonWhereClause(CompositeConditionImpl cond) {
    LogicalOperatorType operator = cond.getLogicalOperator();
    boolean setOperator = false;
    ICondition[] conditions = (ICondition[])cond.getConditions();  
    int m = conditions.length;
    for(int i = 0 ; i <m ; i++) {
      ICondition c = conditions[i];
      if (c != null && !(c.isComposite() && ((CompositeConditionImpl)c).isEmpty())) {
        // The logical operator goes between sub-conditions. Null entries and empty groups are
        // skipped and write no operator.
        if (setOperator ){
          sql.append(' ').append(operator.toString()).append(' ');
        }
        if(c.isComposite()) {
          CompositeConditionImpl cc = (CompositeConditionImpl)c;
          if(!cc.isEmpty()){
            // Nested groups are parenthesised so their own operator binds inside them.
            sql.append('(');
            createCompositeConditonWhereClause(cc);
            sql.append(')');
            setOperator = true;
          } else {
            // Empty groups are skipped above and never reach this branch, so [A, empty, B] gives
            // "A op B" and [A, empty] gives "A".
            setOperator = false;
          } 
        }
        else {
          SingleConditionImpl sc = (SingleConditionImpl)c;
          createSingleConditionWhereClause(sc);
          setOperator = true;
        }
      }
    }
  }

  /**
   * Appends a single column comparison.
   * @param cond
   */
  private final void createSingleConditionWhereClause(SingleConditionImpl cond) {
    DBAttributeDescriptorImpl attDesc = (DBAttributeDescriptorImpl)cond.getAttributeDescriptor(); 
    RelationalOperatorType op = cond.getRelationalOperator();
    Object value = cond.getValue();

    try {
      // Both the upper-cased column and the upper-cased value are written here. The final branch
      // excludes LIKE_INSENSITIVE, so nothing more is appended for it.
      if (op == RelationalOperatorType.LIKE_INSENSITIVE) {
        if (attDesc.type==AttributeType.STRING && value!=null) {
          attDesc.appendWithUpper(sql, attDesc.getColumnName());
          sql.append(" LIKE ");
          attDesc.toSQLValueUpper(sql, value);
        }
        else {
          throw new IllegalArgumentException(
            "LIKE Operator is only supported for AttributeType.STRING");
        }
      } else {
        // Every other operator starts with the plain column name, and the branches below append
        // the operator and value.
        sql.append(attDesc.getColumnName());
      }

      if (op == RelationalOperatorType.STARTS_WITH){
        sql.append(" LIKE ");
        attDesc.toSQLValueStartsWith(sql, value);
      } else if (op == RelationalOperatorType.CONTAINS){
        sql.append(" LIKE ");
        attDesc.toSQLValueContains(sql, value);
      } else if (op ==  RelationalOperatorType.LIKE) {
        if (attDesc.type==AttributeType.STRING && value!=null) {
          sql.append(" LIKE ");
          attDesc.toSQLValueAsterisk(sql, value);
        }
        else {
          throw new IllegalArgumentException(
            "LIKE Operator is only supported for AttributeType.STRING");
        }
      } else if (op ==  RelationalOperatorType.SQL_LIKE) {
        if (attDesc.getType() == AttributeType.STRING && value!=null) {
          sql.append(" LIKE ");
          attDesc.toSQLValueLike(sql, value);
        }
        else {
          throw new IllegalArgumentException("LIKE Operator is only supported for AttributeType.STRING");
        }
      } else if (value == null) {
        if (op ==  RelationalOperatorType.EQUALS) {
          sql.append(" IS NULL ");
        } else if (op ==  RelationalOperatorType.NOT_EQUALS) {
          sql.append(" IS NOT NULL ");
        } else {
          throw new IllegalArgumentException(
            "OperationType doesn't work for null op=" + op);
        }
      }
      else if (op != RelationalOperatorType.LIKE_INSENSITIVE) { //regular
        sql.append(' ').append(op.toString()).append(' ');

        attDesc.toSQLValue(sql, value);
      }
    } catch (SQLException e) {
      processSQLException(e, "createSingleConditionWhereClause SQL Error");
    }
  }

  /**
   * Performs a commit for all objects touched i.e. insert,update,delete operations
   * on this table throughout a commit-unit (i.e. since last commit/rollback)
   */
  final void commit()
    {
    // The size is read once and each pop removes an entry, so after the loop the commit list is
    // empty for the next commit unit.
    int max = commitList.size();
    for(int i=0; i<max; i++)
      {
      ((IPersistenceContainerImpl)commitList.pop()).commit();
      }
    }

  /**
   * Performs a rollback for all objects touched i.e. insert,update,delete operations
   * on this table throughout a commit-unit (i.e. since last commit/rollback).
   * This is not a database rollback, but concerns only the touched containers.
   */
  final void rollback()
    {
    // The size is read once and each pop removes an entry, so after the loop the commit list is
    // empty for the next commit unit.
    int max = commitList.size();
    for(int i=0; i<max; i++)
      {
      ((IPersistenceContainerImpl)commitList.pop()).rollback();
      }
    }

  /**
   * Indicates whether this table contains an entry for the provided key.
   * @param key The key describing the value.
   * @return A boolean specifying whether key can be found in this table.
   */
  final boolean contains(Object key) {

    String stmtString = null;
    ResultSet rset = null;
    Statement stmt = delegate.getStatement();
    try {
      stmtString = createColumnSelectStatement(keyAtt, key);
      rset = stmt.executeQuery(stmtString);
      // True as soon as at least one row has the key.
      return rset.next();
    }
    catch (SQLException sqe) {
      // Unlike the other operations, an SQL error here is only reported and not rethrown; contains
      // then answers false.
      DBPersistenceRuntimeImpl.processSQLException(
        sqe,
        "contains: " + stmtString);
      return false;
    }
    finally {
      delegate.closeResultSet(rset);
    }
  }

  /**
   * @return String The entTabName.
   */
  final String getTabName() {
    return entTabName;
  }

  /**
   * Resets the shared SQL buffer.
   */
  final void _reset() { sql.clear(); }

  /**
   * Returns the shared SQL buffer.
   */
   final MeStringBuffer _getSQL() { return sql; }

}
