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
 * DBBlobTableAdmin. <br>
 * <br>
 * It allows to handle the table indexes which are used to store the
 * attribute values of BLOB properties of a conversation into the database.<br>
 * <br>
 * The information about the table index is stored into a table internally
 * used to handle the tables for the BLOBs. This table
 * is called <code>MI_BLOBMAP</code>. It contains the following information:
 * <ol>
 * <li><code>CONVID</code>: The convId of the conversation. Necessary for the case
 * 							that more than only one conversation is used
 * 							for one application instance.</li>
 * <li><code>TABLEINDEX</code>: The index used as page index.</li>
 * </ol>
 *
 */
class DBBlobTableAdmin {

	private static final String MAP_TABNAME = "MI_BLOBMAP";
	private static final String CONVID_FIELDNAME = "CONVID";
	private static final String TABLE_FIELDNAME = "TABLEINDEX";

	// Attribute positions
	private static final int MAP_CONVID_POS = 0;
	private static final int MAP_TABLENAME_POS = 1;

	// Trace
	private static final Trace TRACE = Trace.getInstance("MI/Persistence");

	/**
	 * Column descriptors for MI_BLOBMAP, indexed by the MAP_*_POS constants. Their order is the
	 * column order of the created table, of the positional INSERT and of the result-set columns
	 * read in readValues, so all three must change together.
	 */
	private static final DBAttributeDescriptorImpl[] ATT_DESCRIPTORS;
	static {
		// A failure here is rethrown unchecked, so loading the class fails and no instance can be
		// created.
		try {
			DescriptorRuntime runtime = DescriptorRuntime.getInstance();

			ATT_DESCRIPTORS = new DBAttributeDescriptorImpl[2];
			ATT_DESCRIPTORS[MAP_CONVID_POS] =
				(DBAttributeDescriptorImpl) runtime.createAttributeDescriptor(CONVID_FIELDNAME, AttributeType.STRING, 1, 128, true);
            ATT_DESCRIPTORS[MAP_TABLENAME_POS] =
                (DBAttributeDescriptorImpl) runtime.createAttributeDescriptor(TABLE_FIELDNAME, AttributeType.INTEGER, 1, 10, false);
		}
		catch (Exception ex) {
			AppLog.getInstance("MI/Persistence").logException(ex, true);
			throw new RuntimeException("Attribute descriptors for BlobTableMap could not be created");
		}
	}

	/** The current maxId of all table indexes. It is used as index of a new entry */
	private int maxId;

	/** The used <code>DBRepresentor</code> */
	private DBRepresentor dbRep;

	/** The current entries inside the database. The key is <code>convId</code> -> table index */
	private Hashtable map;

	/** The string buffer used internally */
	private final MeStringBuffer sb;

	/**
	 * Constructor for <code>DBBlobTableAdmin</code>.
	 * @param dbRep The used <code>DBRepresentor</code>
	 * @throws SQLException In case of SQL failure occured
	 */
	DBBlobTableAdmin(DBRepresentor dbRep) throws SQLException {
		this.map = new Hashtable(10);
		this.maxId = 0;
		this.dbRep = dbRep;
		this.sb = new MeStringBuffer(128);

		// readValues runs first. When MI_BLOBMAP does not exist it throws before getMaxInt runs,
		// the table is created empty, and maxId stays 0, so the first inserted index is 1.
		try {
			readValues(MAP_TABNAME, ATT_DESCRIPTORS);
			maxId = getMaxInt(MAP_TABNAME, ATT_DESCRIPTORS[MAP_TABLENAME_POS].getColumnName());
		} catch (DBTableNotFoundSQLException dtnfe) {
			this.dbRep.createTable(MAP_TABNAME, ATT_DESCRIPTORS);
		}
	}

	/**
	 * Returns the highest integer value that is currently used for the column <code>columnname</code>
	 * in the table <code>tablename</code> or returns 0 if no value is stored in this column.
	 *
	 * @param tablename  The name of the table to select the value from.
	 * @param columnname The name of the column to select the value from.
	 * @return The highest integer that is internally currently used
	 * @throws SQLException In case of SQL failure occured
	 */
	private int getMaxInt(String tablename, String columnname) throws SQLException {

		try {
            Statement st = dbRep.getStatement();
			// MAX over an empty table yields one row holding SQL NULL, and getInt returns 0 for
			// NULL, so an empty table also gives 0.
			ResultSet rs = dbRep.executeQuery(st, getStatementForMaxValue(tablename, columnname));
			try {
				if (rs.next()) {
					return rs.getInt(1);
				}
				else {
					return 0;
				}
			}
			finally {
			    rs.close();
			}
		} catch (SQLException sqle) {
			// Errors are passed through getVerifiedSQLException, whose result is the exception
			// type callers see.
			throw dbRep.getVerifiedSQLException(sqle, tablename);
		}
	}

	/**
	 * Returns the sql statement for selecting the max value for the column <code>columnname</code>
	 * in the table <code>tablename</code>.
	 *
	 * @param tableName  The name of the table to calculate the max value for.
	 * @param columnName The name of the column to calculate the max value for.
	 * @return The sql statement for selecting the max value
	 */
	private String getStatementForMaxValue(String tableName, String columnName) {

			// sb is shared by every statement builder of this instance, so each one clears it
			// before appending.
			sb.clear();
			sb.append("SELECT MAX(").append(columnName);
			sb.append(") FROM ").append(tableName);

	        String sqlStr = sb.toString();
	        TRACE.log(90, sqlStr);
	        return sqlStr;
	}

	/**
	 * Returns the elements, i.e. the table indexes for the BLOB properties.
	 *
	 * @return An enumeration of the table indexes for the BLOB properties.
	 */
	Enumeration elements() {
		// The elements are the Integer table indexes, not the convIds, and come in Hashtable
		// order, which is unspecified.
		return map.elements();
	}

	/**
	 * Returns the table index for the BLOBs in case of a conversation
	 * was stored before. The tableindex is the index used as page index.
	 *
	 * @param convId The convId of the conversation
	 * @return The entry index of this conversation or <code>-1</code> in
	 * case of this convId is currently not stored.
	 */
	int getTableIndex(String convId) {

		// Hashtable rejects a null key, so a null convId throws NullPointerException instead of
		// returning -1.
		Object temp = map.get(convId);
		if (temp != null) {
			return ((Integer) map.get(convId)).intValue();
		}
		else {
			return -1;
		}
	}

	/**
	 * Reads all the information about the table indexes from
	 * the table <code>tablename</code> in the database.
	 * @param tableName The name of the table holding the table index information
	 * @param attDescs The attribute descriptors for <code>tablename</code>
	 * @throws SQLException In case of SQL failure occured
	 */
	private void readValues(String tableName, DBAttributeDescriptorImpl[] attDescs) throws SQLException {

		Statement st = dbRep.getStatement();
		try {
			ResultSet rs = dbRep.executeQuery(st, getSelectStatement(tableName));
		    readValues(attDescs, rs);
		}
        catch (SQLException sqle) {
            throw dbRep.getVerifiedSQLException(sqle, tableName);
        }
	}

	/**
	 * Returns the sql select statement for selecting all the information out of
	 * the table <code>tableName</code>.
	 *
	 * @param tableName The name of the table holding the table index information
	 * @return The sql select statement for this selection
	 */
	private String getSelectStatement(String tableName) {

	    sb.clear();
        sb.append("SELECT * FROM ").append(tableName);

		String sqlStr = sb.toString();
		TRACE.log(90, sqlStr);
		return sqlStr;
	}

	/**
	 * Reads the values from a <code>ResultSet</code> (created by executing a
	 * select statement using <code>getSelectStatement</code>) and puts
	 * them into the internal map.
	 * @param rs The <code>ResultSet</code> of the selection.
	 * @param ads The attribute descriptors of the retrieved attribute values
	 * @throws SQLException In case of SQL failure occured
	 */
	private void readValues(DBAttributeDescriptorImpl[] ads, ResultSet rs) throws SQLException {

        while (rs.next()) {
            // Columns 1 and 2 assume SELECT * returns CONVID then TABLEINDEX, the order of
            // ATT_DESCRIPTORS. A later row with the same convId replaces an earlier one in the
            // map.
            String convId = (String) ads[MAP_CONVID_POS].toValue(rs, 1);
            Integer tabname = (Integer) ads[MAP_TABLENAME_POS].toValue(rs, 2);
            this.map.put(convId, tabname);
        }
	}

	/**
	 * Stores a new table index for the BLOB properties of the conversation
	 * <code>convId</code> in the table that holds all table indexes.
	 * @param convId The convId of the conversation
	 * @throws SQLException In case of SQL failure occured
	 * @return The new table index
	 */
	int insertTableName(String convId) throws SQLException {

        if (convId == null) {
            throw new IllegalArgumentException("ConvId is null");
        }

		// The counter is advanced before the INSERT and is not stepped back if it fails, so that
		// index stays unused until a delete re-reads the maximum. Example: maxId 3 gives index 4.
		++maxId;
		Integer tableindex = new Integer(maxId);

		Object[] insertValues =
            {
                convId, tableindex };

        String insertStatement = getInsertValueStatement(MAP_TABNAME, ATT_DESCRIPTORS, insertValues);
        dbRep.executeUpdate(insertStatement);
        // The map changes only after executeUpdate returns, so a failed INSERT leaves it as it
        // was. An existing entry for the same convId is replaced.
        map.put(convId, tableindex);
        return tableindex.intValue();
	}

    /**
     * Returns the insert value statement for the table <code>tablename</code>
     * for the attribute descriptors <code>ads</code> and it values <code>values</code>.
     *
     * @param tablename The name of the table to insert the values for.
     * @param ads The attribute descriptors
     * @param values The corresponding values.
     * @return The insert statement
     * @throws SQLException In case of SQL failure occured
     */
    private String getInsertValueStatement(String tablename, DBAttributeDescriptorImpl[] ads, Object[] values) throws SQLException {

        // VALUES is positional with no column list, so ads and values must have equal length and
        // follow the table's column order.
        if (ads == null || values == null || ads.length != values.length) {
            throw new RuntimeException("parameter invalid in insertValue!");
        }

           sb.clear();
            sb.append("INSERT INTO ");
            sb.append(tablename);
            sb.append(" VALUES (");
            for (int i = 0; i < ads.length; i++) {
                if (i > 0) {
                    sb.append(",");
                }

                ads[i].toSQLValue(sb, values[i]);
            }
            sb.append(")");

            String sqlStr = sb.toString();
            TRACE.log(90, sqlStr);
            return sqlStr;
    }

	/**
	 * Deletes the table index entry of the conversation <code>convId</code>
	 * @param convId The convId of the conv to delete
	 * @throws SQLException In case of SQL failure occured
	 */
	void deleteTableName(String convId) throws SQLException {

        String deleteAllValueStatement = getDeleteValueStatement(convId);
        dbRep.executeUpdate(deleteAllValueStatement);
        map.remove(convId);
        // maxId is re-read from the table rather than kept, so a deleted top index is handed out
        // again. Example: with indexes 1, 2 and 3, deleting 3 sets maxId to 2 and the next insert
        // gets 3, while deleting 2 keeps maxId at 3.
        maxId = getMaxInt(DBBlobTableAdmin.MAP_TABNAME, DBBlobTableAdmin.ATT_DESCRIPTORS[DBBlobTableAdmin.MAP_TABLENAME_POS].getColumnName());
	}

	/**
	 * Returns the sql delete statement for deleting the entry of
	 * the conversation <code>convId</code> in the table <code>MI_BLOBMAP</code>
	 *
	 * @param convId The convId of the conversation
	 * @return The sql delete statement
	 */
	private String getDeleteValueStatement(String convId) {

        sb.clear();
        sb.append("DELETE FROM ").append(MAP_TABNAME);
        sb.append(" WHERE ").append(CONVID_FIELDNAME);
        // Quotes inside the value are doubled to keep the literal intact
        sb.append(" = '").append(convId == null ? convId : convId.replace("'", "''")).append("'");

		String sqlStr = sb.toString();
		TRACE.log(90, sqlStr);
		return sqlStr;
	}
}
