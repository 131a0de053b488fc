package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.CompositeCondition;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.MultipleSortOrder;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.persist.query.SingleCondition;
import com.sap.ip.me.api.persist.query.SingleSortOrder;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.utils.MeIteratorVectorImpl;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * This class provides all access to a single database table.
 */
final class DBObjectTableImpl {

    /**
     * Name of this table used for SQL statements.
     */
    private final String entTabName;

    /**
     * The delegate used to get new database connections.
     */
    private DBConnectionDelegate delegate;

    /**
     * This field contains an array with the SQL table structure.
     */
    private final DBAttributeDescriptorImpl[] entAttributes;

    /**
     * This field contains the descriptor for the whole class.
     */
    private final DBClassDescriptorImpl classDesc;

    private static final Trace TRACE = Trace.getInstance("MI/Persistence");

    /**
     * Name of the link table used for SQL statements.
     */
    private String lnkTabName;

    /**
     * Contains meta informations about the link table.
     */
    private DBLinkTableDescriptor lnkDesc;

    /**
     * Contains the position of the key Attribute inside the entAttributes
     * array.
     */
    private final int keyPos;

    /**
     * This buffer is shared by every statement builder and each builder clears it first, so a
     * built statement must be turned into a String before the next builder runs. Only one
     * statement can be built at a time per instance.
     */
    private final MeStringBuffer sql;

    /**
     * Constructs an object with the name tabName for the table definition and
     * the DBClassDescriptorImpl describing the columns of the table.
     * 
     * @param tabName The name of the table.
     * @param classDesc Class descriptor for the table.
     */
    DBObjectTableImpl(String tabName, DBClassDescriptorImpl classDesc) {
        // An empty table name is rejected the same way as a null one.
        if (tabName == null || tabName.length() == 0)
            throw new NullPointerException("tabName is null");
        if (classDesc == null)
            throw new NullPointerException("DBClassDescriptorImpl is null");
        this.sql = new MeStringBuffer(1024);
        this.entTabName = tabName;
        this.classDesc = classDesc;
        this.entAttributes = this.classDesc.getDBAttributeDescriptorArray();
        // This is an index into entAttributes, not a JDBC column index.
        this.keyPos = classDesc.getKeyAttributePosition();
    }

    /**
     * For a table with simple relations also the name of the link table and a
     * link descriptor has to be set before usage.
     * 
     * @param tabName Name of the link table.
     * @param lnkDesc Descriptor for the link table.
     */
    public final void setLinkAttributes(String tabName, DBLinkTableDescriptor lnkDesc) {
        if (tabName == null)
            throw new NullPointerException("link table name is null");
        if (lnkDesc == null)
            throw new NullPointerException("DBLinkTableDescriptor is null");
        this.lnkTabName = tabName;
        this.lnkDesc = lnkDesc;
    }

    /**
     * Set the delegate used to get database connections. This is necessary
     * before using this object.
     * 
     * @param delegate The delegate used to get database connections.
     */
    public final void setConnectionDelegate(DBConnectionDelegate delegate) {
        if (delegate == null)
            throw new NullPointerException("ConnectionDelegate is null");
        this.delegate = delegate;
    }

    /**
     * Creates in the instance of MeStringBuffer an equality comparision for the
     * key in the table.
     * 
     * @param sql SQL statement to extend.
     * @param key The key.
     * @return The sql statement with the where clause.
     * @throws SQLException
     */
    private final MeStringBuffer createWhereClauseForKey(MeStringBuffer sql, Object key)
            throws SQLException {
        sql.append(entAttributes[keyPos].getColumnName()).append('=');
        entAttributes[keyPos].toSQLValue(sql, key);
        return sql;
    }

    /**
     * Creates a comma separated list with all column names. Optionally all
     * column names may be prefixed by a string.
     * 
     * @param sql SQL statement to extend.
     * @param prefix A prefix for the column name, may be null.
     * @return The SQL statement with the column clause.
     */
    private final MeStringBuffer createColumnList(MeStringBuffer sql, String prefix) {
        // A prefix such as "T" becomes "T.", giving "T.col"; a null prefix adds nothing.
        prefix = (prefix == null) ? "" : new StringBuffer().append(prefix).append(".").toString();
        for (int i = 0, max = entAttributes.length; i < max; ++i) {
            // An attribute whose multiple is not 1 expands into that many columns named by
            // getColumnName(m). For example, a multiple of 3 gives three columns. createValueList
            // and resultSetToPersistedObject must expand in the same order.
            if (entAttributes[i].getMultiple() != 1) {
                for (int m = 0, mmax = entAttributes[i].getMultiple(); m < mmax; ++m) {
                    // The first column is preceded by a space and every later one by a comma.
                    sql.append(((i == 0) && (m == 0)) ? ' ' : ',');
                    sql.append(prefix).append(entAttributes[i].getColumnName(m));
                }
            }
            else {
                sql.append((i == 0) ? ' ' : ',');
                sql.append(prefix).append(entAttributes[i].getColumnName());
            }
        }
        return sql;
    }

    /**
     * Doubles single quotes so that the value can be used inside an SQL string
     * literal.
     * 
     * @param value The value to escape, may be null.
     * @return The escaped value or null.
     */
    private static String escapeQuotes(String value) {
        // Each quote is doubled, so it's becomes it''s inside the literal.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Process an SQLException for debug purposes and throw
     * PersistenceException.
     * 
     * @param sqe The thrown SQLException.
     * @param msg A debug message.
     * @exception PersistenceException Always thrown, wrapping the SQLException.
     */
    private final void processSQLException(SQLException sqe, String msg) throws PersistenceException {
        // Tracing is optional, but the exception below is thrown in every case.
        if (TRACE.isOn()) {
            TRACE.logException(sqe, false);
            TRACE.log(new StringBuffer().append(msg).append(" - error code: {0} SQL state: {1}")
                    .toString(), Integer.toString(sqe.getErrorCode()), sqe.getSQLState());
        }
        throw new PersistenceException(sqe);
    }

    /**
     * Inserts a given object into the database.
     * 
     * @param pObj The object to insert.
     * @exception PersistenceException The exception in case of failure.
     */
    public void insert(DBPersistedObject pObj) throws PersistenceException {
        try {
            String stmtString = createInsertStatement(pObj);
            // setConnectionDelegate must have been called before any database access.
            Statement stmt = delegate.getStatement();
            stmt.executeUpdate(stmtString);
        }
        catch (SQLException sqe) {
            processSQLException(sqe, "insert");
        }
    }

    /**
     * Create an insert SQL statement.
     * 
     * @param pObj The object to create statement from.
     * @return The insert statement.
     * @exception SQLException The SQLException in case of error.
     */
    final String createInsertStatement(DBPersistedObject pObj) throws SQLException {
        sql.clear();
        sql.append("insert into ").append(entTabName).append(" (");
        createColumnList(sql, null);
        sql.append(") values (");
        createValueList(sql, pObj);
        sql.append(')');
        String sqlStr = sql.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }

    /**
     * Creates a comma separated list with all column values.
     * 
     * @param sql The statement to append to.
     * @param pObj The object for which we build the column list.
     * @return Modified statement.
     * @throws SQLException
     */
    private final MeStringBuffer createValueList(MeStringBuffer sql, DBPersistedObject pObj)
            throws SQLException {
        for (int i = 0, max = entAttributes.length; i < max; ++i) {
            if (entAttributes[i].getMultiple() != 1) {
                // Values are emitted in exactly the column order of createColumnList, so the
                // insert pairs each value with its column.
                for (int m = 0, mmax = entAttributes[i].getMultiple(); m < mmax; ++m) {
                    sql.append(((i == 0) && (m == 0)) ? ' ' : ',');
                    entAttributes[i].toSQLValue(sql, pObj.internalGetAttribute(i, m, true));
                }
            }
            else {
                sql.append((i == 0) ? ' ' : ',');
                entAttributes[i].toSQLValue(sql, pObj.internalGetAttribute(i, true));
            }
        }
        return sql;
    }

    /**
     * Update the object data.
     * 
     * @param pObj The object to update.
     * @exception PersistenceException In case of any error.
     */
    public void update(DBPersistedObject pObj) throws PersistenceException {
        try {
            // With only the key column there is nothing to set, so no statement is run.
            if (entAttributes.length > 1) {
                String stmtString = createUpdateStatement(pObj);
                Statement stmt = delegate.getStatement();
                stmt.executeUpdate(stmtString);
            }
        }
        catch (SQLException sqe) {
            processSQLException(sqe, "update");
        }
    }

    /**
     * Creates an update statement object.
     * 
     * @param pObj The object to use for update.
     * @return The update statement.
     * @exception SQLException Exception in case of error.
     */
    final String createUpdateStatement(DBPersistedObject pObj) throws SQLException {
        sql.clear();
        sql.append("update ").append(entTabName).append(" set ");
        boolean firstField = true;
        for (int i = 0, max = entAttributes.length; i < max; i++) {
            // The key is not in the SET list; it is only used in the WHERE clause.
            if (i == keyPos)
                continue;
            if (entAttributes[i].getMultiple() != 1) {
                for (int m = 0, mmax = entAttributes[i].getMultiple(); m < mmax; ++m) {
                    if (!firstField)
                        sql.append(',');
                    else
                        firstField = false;
                    sql.append(entAttributes[i].getColumnName(m)).append('=');
                    entAttributes[i].toSQLValue(sql, pObj.internalGetAttribute(i, m, true));
                }
            }
            else {
                if (!firstField)
                    sql.append(',');
                else
                    firstField = false;
                sql.append(entAttributes[i].getColumnName()).append('=');
                entAttributes[i].toSQLValue(sql, pObj.internalGetAttribute(i, true));
            }
        }
        sql.append(" where ");
        createWhereClauseForKey(sql, pObj.getKey());
        String sqlStr = sql.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }

    /**
     * Delete an object from the database.
     * 
     * @param pObj The object to delete.
     * @exception PersistenceException In case of an error.
     */
    public void delete(DBPersistedObject pObj) throws PersistenceException {
        try {
            String stmtString = createDeleteStatement(pObj);
            Statement stmt = delegate.getStatement();
            stmt.executeUpdate(stmtString);
        }
        catch (SQLException sqe) {
            processSQLException(sqe, "delete");
        }
    }

    /**
     * Create a delete statement for a single object.
     * 
     * @param pObj The object to build the delete statement.
     * @return Delete statement.
     * @exception SQLException Exception in case of error.
     */
    final String createDeleteStatement(DBPersistedObject pObj) throws SQLException {
        sql.clear();
        sql.append("delete from ").append(entTabName).append(" where ");
        createWhereClauseForKey(sql, pObj.getKey());
        String sqlStr = sql.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }

    /**
     * Remove all objects from the table.
     * 
     * @exception PersistenceException In case of an error.
     */
    public void deleteAll() throws PersistenceException {
        try {
            String stmtString = createDeleteAllStatement();
            Statement stmt = delegate.getStatement();
            stmt.executeUpdate(stmtString);
        }
        catch (SQLException sqe) {
            processSQLException(sqe, "deleteAll");
        }
    }

    /**
     * Create a delete statement to clear all objects of a single Table.
     * 
     * @return Delete statement string.
     */
    final String createDeleteAllStatement() {
        sql.clear();
        sql.append("delete from ").append(entTabName);
        String sqlStr = sql.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }

    /**
     * Remove all related objects for a given Classid from the table.
     * 
     * @param clid The specific Classid to use for getting all related objects.
     * @exception PersistenceException In case of an error.
     */
    public void deleteAll(Object clid) throws PersistenceException {
        try {
            String sqlStr = createDeleteAllStatement(clid);
            if (sqlStr != null) {
                Statement stmt = delegate.getStatement();
                stmt.executeUpdate(sqlStr);
            }
        }
        catch (SQLException sqe) {
            processSQLException(sqe, "deleteAll for clid");
        }
    }

    /**
     * Create a delete all statement which deletes all related objects.
     * 
     * @param clid The specific Classid to use for getting all related objects.
     * @return The delete all statement.
     * @exception SQLException Exception in case of an error.
     */
    final String createDeleteAllStatement(Object clid) throws SQLException {
        Statement stmt = delegate.getStatement();
        // The sub-select is rendered to a String before the shared buffer is cleared below for the
        // delete statement. This order keeps the two statements from overwriting each other.
        ResultSet rset = stmt.executeQuery(createDeleteSubSelect(clid));
        // A null return means there is no statement to run; deleteAll(Object) checks for it.
        if (!rset.next())
            return null; // no Objects to delete
        sql.clear();
        sql.append("delete from ").append(entTabName);
        sql.append(" where ").append(entAttributes[keyPos].getColumnName());
        sql.append(" in ");
        // The first value is preceded by '(' and every later one by ','. Two keys therefore give
        // "in (v1,v2)".
        char ch = '(';
        DBAttributeDescriptorImpl ad = lnkDesc.getForeignKeyDescriptor();
        do {
            sql.append(ch);
            // The values come from the link table's foreign key column and are rendered with that
            // column's descriptor, then matched against this table's key column.
            ad.toSQLValue(sql, rset.getObject(1));
            ch = ',';
        }
        while (rset.next());
        sql.append(')');
        String sqlStr = sql.toString();
        TRACE.log(90, sqlStr);
        rset.close();
        return sqlStr;
    }

    /**
     * Creates a sub rowset used in the deleteAll operation.
     * 
     * @param clid The specific Classid to use for getting all related objects.
     * @return The sub-select.
     * @exception SQLException Exception in case of an error.
     */
    final String createDeleteSubSelect(Object clid) throws SQLException {
        sql.clear();
        sql.append("select ");
        // create only a columnlist with one single attribute
        sql.append(lnkDesc.getForeignKeyDescriptor().getColumnName());
        sql.append(" from ").append(lnkTabName).append(" where ");
        sql.append(lnkDesc.getClassIdDescriptor().getColumnName()).append('=');
        lnkDesc.getClassIdDescriptor().toSQLValue(sql, clid);
        String sqlStr = sql.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }

    /**
     * Gets the whole object (entity) for a given key.
     * 
     * @param key The key for the object to get.
     * @return The new object or null, if it does not exists.
     * @exception PersistenceException In case of an error.
     */
    public DBPersistedObject get(String key) throws PersistenceException {
        try {
            DBPersistedObject pObj = null;
            Statement stmt = delegate.getStatement();
            String stmtString = createSelectStatement(key);
            ResultSet rset = stmt.executeQuery(stmtString);
            if (rset.next()) {
                pObj = new DBPersistedObject(classDesc, key);
                resultSetToPersistedObject(pObj, rset);
            }
            rset.close();
            return pObj;
        }
        catch (SQLException sqe) {
            // processSQLException always throws; this return is only reached syntactically.
            processSQLException(sqe, new StringBuffer().append("get(").append(key).append(")").toString());
            // in case of an error
            return null;
        }
    }

    /**
     * Converts the SQL data of a ResultSet (single row) to data of a
     * DBPersistedObject.
     * 
     * @param pObj The object to load the data to.
     * @param rset The ResultSet to load the data from.
     * @exception SQLException Exception in case of an SQL error.
     */
    private final void resultSetToPersistedObject(DBPersistedObject pObj, ResultSet rset)
            throws SQLException {
        // JDBC columns are 1-based, and this walk must follow the same order as createColumnList.
        // For example, attributes with multiples 1, 3 and 1 read columns 1, then 2 to 4, then 5.
        int ridx = 1;
        for (int i = 0, max = entAttributes.length; i < max; ++i) {
            if (entAttributes[i].getMultiple() != 1) {
                for (int m = 0, mmax = entAttributes[i].getMultiple(); m < mmax; ++m) {
                    pObj.loadAttribute(i, m, entAttributes[i].toValue(rset, ridx++));
                }
            }
            else {
                pObj.loadAttribute(i, entAttributes[i].toValue(rset, ridx++));
            }
        }
    }

    /**
     * Creates a select statement depending on the key.
     * 
     * @param key The key to select.
     * @return The select where the key clause.
     * @exception SQLException Exception in case of an error.
     */
    final String createSelectStatement(Object key) throws SQLException {
        sql.clear();
        sql.append("select ");
        createColumnList(sql, null);
        sql.append(" from ").append(entTabName).append(" where ");
        createWhereClauseForKey(sql, key);
        String sqlStr = sql.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }

    /**
     * Gets all related entries.
     * 
     * @param pObj The object to which the related objects belong.
     * @param clid The class id to use for query.
     * @param isSingleLink The link to get is a single link.
     * @return The Vector with all objects from the query.
     * @exception PersistenceException In case of an error.
     */
    public Vector get(DBPersistedObject pObj, Object clid, boolean isSingleLink)
            throws PersistenceException {
        // Link queries need setLinkAttributes to have been called first.
        if (lnkTabName == null)
            throw new NullPointerException("no link handling possible");
        try {
            String stmtString;
            if (isSingleLink) {
                // if single link use fields from entTabName
                stmtString = createSelectStatement(clid);
            }
            else {
                stmtString = createRelatedSelectStatement(pObj.getKey(), clid);
            }
            Statement stmt = delegate.getStatement();
            ResultSet rset = stmt.executeQuery(stmtString);
            Vector vec = buildResultVector(rset, pObj);
            rset.close();
            return vec;
        }
        catch (SQLException sqe) {
            processSQLException(sqe, "get(pObj,clid)");
            // Not reached, because processSQLException always throws.
            throw new PersistenceException(sqe);
        }
    }

    /**
     * This one instance is returned for every empty result, so callers must not add to it.
     */
    private final static Vector EMPTY_VECTOR = new Vector();

    /**
     * Builds the result vector for a ResultSet. The ResultSet must contain
     * objects derivated (containing also a derivated key) from the
     * DBPersistedObject.
     * 
     * @param rset The ResultSet to use for search.
     * @param pObj The DBPersistedObject to use for getting related objects.
     * @return The Vector of related objects.
     * @exception SQLException Exception in case of any error.
     */
    private final Vector buildResultVector(ResultSet rset, DBPersistedObject pObj)
            throws SQLException {
        if (!rset.next())
            return EMPTY_VECTOR;
        Vector vec = new Vector();
        // An object already known to the anchor is reused rather than rebuilt, so one key yields
        // the same instance. Only newly built objects are attached to pObj as anchor.
        DBPersistedObject anchor = pObj.getAnchor();
        for (boolean flag = true; flag; flag = rset.next()) {
            // The key is read at column keyPos + 1. That matches the column list only while no
            // attribute before keyPos spans several columns.
            String key = (String) entAttributes[keyPos].toValue(rset, keyPos + 1);
            DBPersistedObject po = anchor.lookupPersistedObject(key, classDesc);
            if (po == null) {
                po = new DBPersistedObject(classDesc, key);
                po.setAnchor(pObj);
                resultSetToPersistedObject(po, rset);
            }
            vec.addElement(po);
        }
        return vec;
    }

    /**
     * Creates a sub-select with related objects.
     * 
     * @param pkey The key to use for query.
     * @param clid The clid to use for query.
     * @return SQL statement.
     * @exception SQLException Exception in case of an error.
     */
    final String createRelatedSelectStatement(Object pkey, Object clid) throws SQLException {
        sql.clear();
        sql.append("select ");
        createColumnList(sql, entTabName);
        // The order column is appended after all entity columns, so the entity columns keep
        // positions 1..n for resultSetToPersistedObject and buildResultVector.
        sql.append(',').append(lnkTabName).append('.').append(
                lnkDesc.getOrderDescriptor().getColumnName());
        sql.append(" from ").append(lnkTabName);
        sql.append(',').append(entTabName);
        sql.append(" where ");
        sql.append(entTabName).append('.').append(entAttributes[keyPos].getColumnName());
        sql.append('=');
        sql.append(lnkTabName).append('.').append(lnkDesc.getForeignKeyDescriptor().getColumnName());
        sql.append(" and ");
        // Only link rows of the owning object and the given class id are joined, ordered by the
        // link order column below.
        createLinkWhereClause(sql, lnkDesc.getPrimaryKeyDescriptor(), pkey);
        sql.append(" and ");
        createLinkWhereClause(sql, lnkDesc.getClassIdDescriptor(), clid);
        sql.append(" order by ");
        sql.append(lnkTabName).append('.');
        sql.append(lnkDesc.getOrderDescriptor().getColumnName());
        String sqlStr = sql.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }

    /**
     * Creates an equality where clause for an link table.
     * 
     * @param sql The statement to append to.
     * @param ad The attribute descriptor of the attribute to compare.
     * @param obj The value to compare with.
     * @return The new where clause.
     * @throws SQLException Throws SQLException in case of an error.
     */
    private final MeStringBuffer createLinkWhereClause(MeStringBuffer sql, DBAttributeDescriptorImpl ad,
            Object obj) throws SQLException {
        sql.append(lnkTabName).append('.').append(ad.getColumnName()).append('=');
        ad.toSQLValue(sql, obj);
        return sql;
    }

    final int rowCount() throws SQLException {
        int rc = 0;
        Statement stmt = delegate.getStatement();
        ResultSet rset = stmt.executeQuery(new StringBuffer().append("select count(*) from ").append(
                this.entTabName).toString());
        // An empty result leaves the count at 0.
        if (rset.next())
            rc = rset.getInt(1);
        rset.close();
        return rc;
    }

    /**
     * Returns the count of objects matching the given Query.
     * 
     * @param query The query to use for search.
     * @return Thr number of matching database entries.
     * @exception PersistenceException In case of an error.
     */
    public int getCountByQuery(Query query) throws PersistenceException {
        try {
            String stmtString = createQueryStatement(query, true);
            int count = 0;
            Statement stmt = delegate.getStatement();
            ResultSet rset = stmt.executeQuery(stmtString);
            // count(*) returns one row, whose first column is the count.
            if (rset.next()) {
                count = rset.getInt(1);
            }
            rset.close();
            return count;
        }
        catch (SQLException sqe) {
            processSQLException(sqe, "getCount(Query)");
            // Not reached, because processSQLException always throws.
            return 0;
        }
    }

    /**
     * Gets all objects from the database which matches the query.
     * 
     * @param query The query to use for database search.
     * @return Matched objects.
     * @exception PersistenceException In case of an error.
     */
    public Vector getByQuery(Query query) throws PersistenceException {
        try {
            String stmtString = createQueryStatement(query, false);
            // A negative start index is treated as 0.
            int off = (query == null) ? 0 : Math.max(0, query.getStartIndex());
            int max = (query == null) ? Integer.MAX_VALUE : query.getMaxResults();
            // A maximum of -1 means no limit. For example, start 10 and max 5 skip ten rows and
            // return at most five objects.
            max = (max == -1) ? Integer.MAX_VALUE : max;
            Statement stmt = delegate.getStatement();
            ResultSet rset = stmt.executeQuery(stmtString);
            Vector vec = buildResultVector(rset, off, max);
            rset.close();
            return vec;
        }
        catch (SQLException sqe) {
            processSQLException(sqe, "get(Query)");
            // Not reached, because processSQLException always throws.
            return EMPTY_VECTOR;
        }
    }

    /**
     * Builds the result vector for a ResultSet. The ResultSet must contain
     * objects derivated (containing also a derivated key) from the
     * DBPersistedObject.
     * 
     * @param rset The ResultSet to use for search.
     * @param off Start index.
     * @param len Number of max. matching entries.
     * @return The vector with the matching objects.
     * @throws SQLException
     */
    private final Vector buildResultVector(ResultSet rset, int off, int len) throws SQLException {
        // The first next() moves onto row 1, and each skip below moves one row further. With off =
        // 2, collection starts at row 3. If fewer than off + 1 rows exist, the shared empty vector
        // is returned.
        if (!rset.next())
            return EMPTY_VECTOR;
        while (off > 0)
            if (!rset.next())
                return EMPTY_VECTOR;
            else
                --off;
        Vector vec = new Vector();
        // The flag holds the result of the previous next(), and len counts down per object. A len
        // of 0 or less yields a new empty Vector.
        for (boolean flag = true; len > 0 && flag; flag = rset.next(), len--) {
            String key = (String) entAttributes[keyPos].toValue(rset, keyPos + 1);
            DBPersistedObject pObj = new DBPersistedObject(classDesc, key);
            resultSetToPersistedObject(pObj, rset);
            vec.addElement(pObj);
        }
        return vec;
    }

    /**
     * Creates an select statement with a query specification.
     * 
     * @param query The query specification.
     * @param isCount True, if one wants a count of all matching database
     * entries.
     * @return The new SQL statement.
     * @throws SQLException
     * @throws PersistenceException
     */
    final String createQueryStatement(Query query, boolean isCount) throws SQLException,
            PersistenceException {
        sql.clear();
        sql.append("select");
        // A count query selects only count(*). It also gets no ORDER BY below, since sorting would
        // not change the count.
        if (isCount)
            sql.append(" count(*)");
        else
            createColumnList(sql, null);
        sql.append(" from ").append(entTabName);
        createQueryWhereClause(sql, query);
        if (!isCount)
            createQueryOrderClause(sql, query);
        String sqlStr = sql.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }

    /**
     * Scratch list for flattened sort orders. It is emptied after each use so the next query
     * starts with no entries.
     */
    private final Vector vecSort = new Vector();

    /**
     * Creates a ORDER BY clause.
     * 
     * @param sql The statement to tag.
     * @param query The query specification.
     * @return The new SQL statement.
     * @throws PersistenceException
     */
    final MeStringBuffer createQueryOrderClause(MeStringBuffer sql, Query query)
            throws PersistenceException {
        if (query != null && query.getSortOrder() != null) {
            sql.append(" ORDER BY ");
            if (query.getSortOrder().isMultiple()) {
                try {
                    createQueryOrderClauseMultipleOrder(sql, getMultipleOrder(vecSort, query
                            .getSortOrder()));
                }
                finally {
                    // Emptying must follow rendering; otherwise orders from this query would leak
                    // into the next ORDER BY.
                    vecSort.removeAllElements();
                }
            }
            else {
                createQueryOrderClauseSingleOrder(sql, query.getSortOrder());
            }
        }
        return sql;
    }

    /**
     * Creates a ORDER BY clause.
     * 
     * @param sql The statement to tag.
     * @param order The query specification.
     * @throws PersistenceException
     */
    private void createQueryOrderClauseSingleOrder(MeStringBuffer sql, SortOrder order)
            throws PersistenceException {
        // Only single orders reach this point, because multiple orders are flattened beforehand.
        if (!(order instanceof SingleSortOrder)) {
            throw new IllegalArgumentException("order not a SingleOrder");
        }
        SingleSortOrder sOrder = (SingleSortOrder) order;
        DBAttributeDescriptorImpl descr = (DBAttributeDescriptorImpl) sOrder.getAttributeDescriptor();
        // A column list cannot be used as a single sort key, so multi-column attributes are
        // rejected.
        if (descr.getMultiple() != 1)
            throw new PersistenceException("No order by with Multiple Columns possible!");
        sql.append(descr.getColumnName());
        sql.append(sOrder.isAscending() ? " ASC" : " DESC");
    }

    /**
     * Creates a ORDER BY clause for a list of single orders, separated by
     * commas.
     * 
     * @param sql The statement to tag.
     * @param v Vector with all orders.
     * @throws PersistenceException
     */
    private void createQueryOrderClauseMultipleOrder(MeStringBuffer sql, Vector v)
            throws PersistenceException {

        for (int i = 0, max = v.size(); i < max; ++i) {
            sql.append((i == 0) ? "" : ", ");
            createQueryOrderClauseSingleOrder(sql, (SortOrder) v.elementAt(i));
        }
    }

    /**
     * This method returns a Vector with all sort orders of a MultipleSortOrder.
     * The order is important and in this vector also saved.
     * 
     * @param v The Vector to add the single orders to.
     * @param order The order object with the multiple orders.
     * @return Vector with all single orders.
     */
    private Vector getMultipleOrder(Vector v, SortOrder order) {
        if (!(order instanceof MultipleSortOrder)) {
            throw new IllegalArgumentException("order is not a MultipleSortOrder");
        }
        MultipleSortOrder mOrder = (MultipleSortOrder) order;
        MeIterator iter = mOrder.getSortOrders();
        while (iter.hasNext()) {
            SortOrder sOrder = (SortOrder) iter.next();
            if (sOrder.isMultiple()) {
                // Nested multiple orders are flattened depth-first, which keeps their sort
                // priority in the resulting list.
                getMultipleOrder(v, sOrder);
            }
            else {
                v.addElement(sOrder);
            }
        }
        return v;
    }

    /**
     * Creates the WHERE clause for the select.
     * 
     * @param sql The statement to tag.
     * @param query The query specification.
     * @return The new SQL where clause.
     * @throws SQLException
     * @throws PersistenceException
     */
    final MeStringBuffer createQueryWhereClause(MeStringBuffer sql, Query query)
            throws SQLException, PersistenceException {
        if (query != null && query.getCondition() != null) {
            if (query.getCondition().isComposite()) {
                // An empty composite produces no WHERE clause, so every row matches.
                if (!((CompositeCondition) query.getCondition()).isEmpty()) {
                    sql.append(" where ");
                    createQueryWhereClauseCompositeCondition(sql, query.getCondition());
                }
            }
            else {
                sql.append(" where ");
                createQueryWhereClauseSingleCondition(sql, (SingleCondition) query.getCondition());
            }
        }
        return sql;
    }

    /**
     * Creates an SQL part for comparing with CompositeConditions.
     * 
     * @param sql The select statement.
     * @param cond The condition object.
     * @throws SQLException In case of an error.
     */
    final void createQueryWhereClauseCompositeCondition(MeStringBuffer sql, Condition cond)
            throws PersistenceException, SQLException {
        if (!(cond instanceof CompositeCondition)) {
            throw new IllegalArgumentException("conditon is not CompositeCondition");
        }
        MeIterator iter = ((CompositeCondition) cond).getComponents();
        LogicalOperatorType operator = ((CompositeCondition) cond).getLogicalOperator();
        int i = 0;
        while (iter.hasNext()) {
            Condition c = (Condition) iter.next();
            if (i != 0) {
                // The composite's single operator goes between components, never before the first
                // one.
                sql.append(' ').append(operator.toString()).append(' ');
            }
            if (c.isComposite()) {
                // Nested composites are wrapped in parentheses so their own operator binds before
                // the outer one.
                sql.append('(');
                createQueryWhereClauseCompositeCondition(sql, c);
                sql.append(')');
            }
            else {
                createQueryWhereClauseSingleCondition(sql, (SingleCondition) c);
            }
            ++i;
        }
    }

    /**
     * Creates a condition for an attribute.
     * 
     * @param sql The statement to create.
     * @param cond The condition specification.
     * @throws SQLException In case of an error.
     */
    private void createQueryWhereClauseSingleCondition(MeStringBuffer sql, SingleCondition cond)
            throws PersistenceException, SQLException {
        DBAttributeDescriptorImpl attDesc = (DBAttributeDescriptorImpl) cond.getAttributeDescriptor();
        RelationalOperatorType op = cond.getRelationalOperator();
        Object value = cond.getValue();
        // A value cannot be compared against an attribute spread over several columns.
        if (attDesc.getMultiple() != 1)
            throw new PersistenceException("Cannot compare value with a multiple field!");
        // Each LIKE variant leaves building the pattern text to the attribute descriptor.
        if (op == RelationalOperatorType.STARTS_WITH) {
            sql.append(attDesc.getColumnName());
            sql.append(" LIKE ");
            attDesc.toSQLValueStartsWith(sql, value);
        }
        else if (op == RelationalOperatorType.CONTAINS) {
            sql.append(attDesc.getColumnName());
            sql.append(" LIKE ");
            attDesc.toSQLValueContains(sql, value);
        }
        else if (op == RelationalOperatorType.LIKE) {
            sql.append(attDesc.getColumnName());
            sql.append(" LIKE ");
            attDesc.toSQLValueAsterisk(sql, value);
        }
        else if (op == RelationalOperatorType.LIKE_INSENSITIVE) {
            attDesc.appendWithUpper(sql, attDesc.getColumnName());
            sql.append(" LIKE ");
            attDesc.toSQLValueUpper(sql, value);
        }
        else if (op == RelationalOperatorType.SQL_LIKE) {
            sql.append(attDesc.getColumnName());
            sql.append(" LIKE ");
            attDesc.toSQLValueLike(sql, value);
        }
        else if (value == null) {
            sql.append(attDesc.getColumnName());
            if (op == RelationalOperatorType.EQUALS) {
                sql.append(" IS NULL ");
            }
            else if (op == RelationalOperatorType.NOT_EQUALS) {
                sql.append(" IS NOT NULL ");
            }
            else {
                throw new IllegalArgumentException(new StringBuffer().append(
                        "OperationType doesn't work for null op=").append(op).toString());
            }
        }
        else {
            sql.append(attDesc.getColumnName());
            // Any other operator is written through its toString() between the column and the
            // rendered value.
            sql.append(new StringBuffer().append(" ").append(op.toString()).append(" ").toString());
            attDesc.toSQLValue(sql, value);
        }
    }

    /**
     * Updates a dependent object for an 1:n relation.
     * 
     * @param pObj The object to update.
     * @param index The index of the link.
     * @param fkey The key to link at.
     * @throws PersistenceException
     */
    public void updateLinkColumn(DBPersistedObject pObj, int index, String fkey)
            throws PersistenceException {
        try {
            sql.clear();
            // The column name is "link" followed by the index, so index 2 updates link2.
            sql.append("update ").append(entTabName).append(" set link").append(index);
            sql.append('=');
            // A null key is appended without quotes so the column is set to NULL rather than to a
            // string.
            if (fkey == null) {
                sql.append(fkey);
            }
            else {
                sql.append('\'').append(escapeQuotes(fkey)).append('\'');
            }
            sql.append(" where ");
            sql.append(entAttributes[keyPos].getColumnName()).append(" = '");
            // The key is compared as a quoted string with its quotes doubled, not through the key
            // descriptor's SQL rendering. For example, ab'c becomes 'ab''c'.
            sql.append(escapeQuotes(String.valueOf(pObj.getKey()))).append('\'');
            String sqlStr = sql.toString();
            TRACE.log(90, sqlStr);
            Statement stmt = delegate.getStatement();
            stmt.executeUpdate(sqlStr);
        }
        catch (SQLException sqe) {
            processSQLException(sqe, "update link column");
        }
    }

    /**
     * Find the foreign key for a object of this table. Will not instantiate
     * the foreign object.
     * 
     * @param pObj The object to find the foreign key.
     * @param index The index of the foreign object.
     * @return Foreign key or null, if there is nothing in db.
     * @throws PersistenceException
     */
    public Object getLinkKey(DBPersistedObject pObj, int index) throws PersistenceException {
        sql.clear();
        // Only the link column for the given index is read. An object with no row in this table
        // gives null.
        sql.append("select link").append(index).append(" from ");
        sql.append(entTabName).append(" where ");
        sql.append(entAttributes[keyPos].getColumnName()).append(" = '");
        sql.append(escapeQuotes(String.valueOf(pObj.getKey()))).append('\'');
        String sqlStr = sql.toString();
        TRACE.log(90, sqlStr);
        try {
            Statement stmt = delegate.getStatement();
            ResultSet rset = stmt.executeQuery(sqlStr);
            Object link = getColumnFromResult(rset, 1);
            rset.close();
            return link;
        }
        catch (SQLException sqe) {
            processSQLException(sqe, "getLinkKey");
        }
        // Reached only when the query throws, and then processSQLException throws first.
        return null;
    }

    /**
     * Returns the first column-field of of a ResultSet.
     * 
     * @param rset The ResultSet.
     * @param idx The index of the column.
     * @return First column of ResultSet or null, if there is no entry.
     * @throws SQLException
     */
    private Object getColumnFromResult(ResultSet rset, int idx) throws SQLException {
        if (!rset.next())
            return null;
        // Only the current row is read, so at most one value is returned even if the query matches
        // several rows.
        Object result = rset.getObject(idx);
        return result;
    }

    /**
     * Returns a MeIterator with all first column-fields of a ResultSet.
     * 
     * @param rset The ResultSet.
     * @return Iterator of all first columns.
     * @throws SQLException
     */
    private MeIterator getIteratorFromResult(ResultSet rset) throws SQLException {
        Vector result = new Vector();
        while (rset.next()) {
            String res = rset.getString(1);
            // NULL link values are skipped, so the iterator holds only non-null keys.
            if (res != null) {
                result.addElement(res);
            }
        }

        return new MeIteratorVectorImpl(result);
    }

    /**
     * Returns all foreign keys for the index.
     * 
     * @param index The index to find all links for.
     * @return MeIterator which contains all non-null foreign keys.
     * @throws PersistenceException
     */
    public MeIterator getAllLinkKeys(int index) throws PersistenceException {
        sql.clear();
        sql.append("select link").append(index).append(" from ");
        sql.append(entTabName);
        String sqlStr = sql.toString();
        TRACE.log(90, sqlStr);
        try {
            Statement stmt = delegate.getStatement();
            ResultSet rset = stmt.executeQuery(sqlStr);
            MeIterator results = getIteratorFromResult(rset);
            rset.close();
            return results;
        }
        catch (SQLException sqe) {
            processSQLException(sqe, new StringBuffer().append("getAllLinkKeys for index").append(
                    index).toString());
        }
        // Reached only after an SQLException, where processSQLException throws first.
        return null;
    }

    /**
     * Returns true if the entity for the key exists.
     * 
     * @param key The key to use for search.
     * @return True, if the entity exists.
     * @throws PersistenceException If an error occurs the entity couldn't be
     * checked.
     */
    public boolean isExisting(String key) throws PersistenceException {
        sql.clear();
        sql.append("select ").append(entAttributes[keyPos].getColumnName()).append(" from ");
        sql.append(entTabName).append(" where ").append(entAttributes[keyPos].getColumnName());
        sql.append(" = '").append(escapeQuotes(key)).append('\'');
        String sqlStr = sql.toString();
        TRACE.log(90, sqlStr);
        try {
            Statement stmt = delegate.getStatement();
            ResultSet rset = stmt.executeQuery(sqlStr);
            // Any returned row proves the key exists; no column value is read.
            if (rset.next())
                return true;
            return false;
        }
        catch (SQLException sqe) {
            processSQLException(sqe, "check existence of entity");
        }
        return false;
    }
}
