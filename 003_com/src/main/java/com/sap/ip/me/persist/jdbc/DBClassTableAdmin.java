package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.meta.DescriptorRuntime;
import com.sap.ip.me.spi.persist.IConventions;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

/**
 * DBClassTableAdmin. <br>
 * <br>
 * This class administers the names of the class tables of one conversation.<br>
 * <br>
 * The information for the name of the class table is stored into an table internally
 * used to create the tables and to handle the table creation. This table
 * is called <code>MI_TABMAP</code>. It contains the following information:
 * <ol>
 * <li><code>INCNO</code>: increase number. It defines the id of the tablename.</li>
 * <li><code>CONVID</code>: The Conversation Id of the conversation. Necessary for the case
 * 							that more than only one conversation is used for one application instance.</li>
 * <li><code>CLASSTYPE</code>: The classtype of this class</li>
 * <li><code>LINKEXIST</code>: Flag if there are children connected with this classtype</li>
 * <li><code>TABLENAME</code>: The table name for this class</li>
 * </ol>
 *
 */
class DBClassTableAdmin {

	private static final String MAP_TABNAME = "MI_TABMAP";

	private static final String CONVID_FIELDNAME = "CONVID";
	private static final String CLASSTYPE_FIELDNAME = "CLASSTYPE";
	private static final String LINKEXIST_FIELDNAME = "LINKEXIST";
	private static final String INCNO_FIELDNAME = "INCNO";
    private static final String TABNAME_FIELDNAME = "TABLENAME";

	// Attribute positions
	private static final int MAP_INCNO_POS = 0;
	private static final int MAP_CONVID_POS = 1;
	private static final int MAP_CLASSTYPE_POS = 2;
	private static final int MAP_LINKEXIST_POS = 3;
	private static final int MAP_TABNAME_POS = 4;
	// Trace
	private static final Trace TRACE = Trace.getInstance("MI/Persistence");

	/**
	 * Descriptors for MI_TABMAP, indexed by the MAP_*_POS constants. Their order is the table's
	 * column order. The positional INSERT uses it, and so do the column numbers in readValues,
	 * which are position + 1.
	 */
	private static final DBAttributeDescriptorImpl[] ATT_DESCRIPTORS;
	static {
		try {
			DescriptorRuntime runtime = DescriptorRuntime.getInstance();

			ATT_DESCRIPTORS = new DBAttributeDescriptorImpl[5];
			ATT_DESCRIPTORS[MAP_INCNO_POS] =
				(DBAttributeDescriptorImpl) runtime.createAttributeDescriptor(INCNO_FIELDNAME, AttributeType.INTEGER, 1, 10, false);
			ATT_DESCRIPTORS[MAP_CONVID_POS] =
				(DBAttributeDescriptorImpl) runtime.createAttributeDescriptor(
					CONVID_FIELDNAME,
					AttributeType.STRING,
					1,
					128,
					true);
			ATT_DESCRIPTORS[MAP_CLASSTYPE_POS] =
				(DBAttributeDescriptorImpl) runtime.createAttributeDescriptor(
					CLASSTYPE_FIELDNAME,
					AttributeType.STRING,
					1,
					128,
					true);
			ATT_DESCRIPTORS[MAP_LINKEXIST_POS] =
				(DBAttributeDescriptorImpl) runtime.createAttributeDescriptor(LINKEXIST_FIELDNAME, AttributeType.BOOLEAN, 1, 1, false);
ATT_DESCRIPTORS[MAP_TABNAME_POS] =
                (DBAttributeDescriptorImpl) runtime.createAttributeDescriptor(TABNAME_FIELDNAME, AttributeType.STRING, 1, 32, false);
		}
		catch (Exception ex) {
            TRACE.logException(ex, true);
			throw new RuntimeException("Attribute descriptors for TableMap could not be created");
		}
	}

	/** The list of all table name items for this conversation */
	private Vector rows;

	/** The current maxId of all table names. It is used as Id of a new table name item */
	private static int maxId = -1;

	/** The conversation Id of this table name admin */
	private final String convId;

	/** The used <code>DBRepresentor</code> */
	private final DBRepresentor dbRep;

	/** The maximal allowed character number in table names */
	private final int maxNameLen;

	/** The string buffer used internally */
	private final MeStringBuffer strbuff;

	/**
	 * Constructor for <code>DBClassTableAdmin</code>.
	 * @param dbRep The used <code>DBRepresentor</code>
	 * @param convId The convId of the conversation
	 * @throws SQLException In case of SQL failure occured
	 */
	DBClassTableAdmin(DBRepresentor dbRep, String convId) throws SQLException {
		this.rows = new Vector();
		this.dbRep = dbRep;
		this.convId = convId;
		this.maxNameLen = dbRep.getMaxTableNameLength();
		this.strbuff = new MeStringBuffer(200);

		try {
			// Only the rows of this convId are read. With a null convId, getSelectStatement drops
			// the WHERE clause and the rows of every conversation are loaded.
			readValues(MAP_TABNAME, ATT_DESCRIPTORS, ATT_DESCRIPTORS[MAP_CONVID_POS]);
			// maxId is static and shared by all instances. The MAX has no WHERE clause, so it
			// spans every conversation and keeps ids unique across all of MI_TABMAP. Each new
			// admin overwrites the shared value.
			maxId = getMaxInt(MAP_TABNAME, ATT_DESCRIPTORS[MAP_INCNO_POS].getColumnName());
		} catch (DBTableNotFoundSQLException dtnfe) {
			this.dbRep.createTable(MAP_TABNAME, ATT_DESCRIPTORS);
			// Commit the creation of the map table
			dbRep.getConnection().commit();
			TRACE.log(90, "commit() called for MI_TABMAP creation");
			// A newly created table is empty, so the next id handed out is 1.
			maxId = 0;
		}
	}

	/**
	 * Returns the elements, i.e. the table names for this
	 * <code>convId</code>.
	 *
	 * @return An enumeration of the table names.
	 */
	Enumeration elements() {
		return rows.elements();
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
			ResultSet rs = dbRep.executeQuery(st, getStatementForMaxValue(tablename, columnname));
			try {
				// MAX over an empty table yields one row of SQL NULL, and getInt returns 0 for
				// NULL, so an empty table gives 0 as well.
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

		// strbuff is shared by all statement builders and by getVerifiedTableName, so each one
		// clears it before appending.
		strbuff.clear();
		strbuff.append("SELECT MAX(").append(columnName);
		strbuff.append(") FROM ").append(tableName);

		String maxStr = strbuff.toString();
		TRACE.log(90, maxStr);
		return maxStr;
	}

	/**
	 * Reads all the information about the tables of one <code>convId</code> from
	 * the table <code>tablename</code> in the database.
	 * @param tableName The name of the table holding the table name information
	 * @param attDescs The attribute descriptors for <code>tablename</code>
	 * @param attDesc The attribute descriptor of the attribute to be used for the sql where clause.
	 * @throws SQLException In case of SQL failure occured
	 */
	private void readValues(String tableName, DBAttributeDescriptorImpl[] attDescs, DBAttributeDescriptorImpl attDesc)
		throws SQLException {

		Statement st = dbRep.getStatement();
		try {
			ResultSet rs = dbRep.executeQuery(st, getSelectStatement(tableName, attDesc, convId));
			readValues(attDescs, rs);
			rs.close();
		}
		catch (SQLException sqle) {
			throw dbRep.getVerifiedSQLException(sqle, tableName);
		}
	}

	/**
	 * Returns the sql select statement for selecting all the information out of
	 * the table <code>tableName</code> using the where clause <code>whereAttDesc.getColumnName() = whereValue</code>.
	 *
	 * @param tableName The name of the table holding the table name information
	 * @param whereAttDesc The attribute descriptor of the attribute to be used for the sql where clause.
	 * @param whereValue The value used for the where clause.
	 * @return The sql select statement for this selection
	 */
	private String getSelectStatement(String tableName, DBAttributeDescriptorImpl whereAttDesc, Object whereValue)
		throws SQLException {

		strbuff.clear();
		strbuff.append("SELECT * FROM ").append(tableName);
		// A null value omits the WHERE clause and selects every row.
		if (whereValue != null) {
			strbuff.append(" WHERE ").append(whereAttDesc.getColumnName());
			strbuff.append(" = ");
			whereAttDesc.toSQLValue(strbuff, whereValue);
		}

		String stmt = strbuff.toString();
		TRACE.log(90, stmt);
		return stmt;
	}

	/**
	 * Reads the values from a <code>ResultSet</code> (created by executing a
	 * select statement using <code>getSelectStatement</code>) and adds
	 * them to the internal list of table name items.
	 * @param rs The <code>ResultSet</code> of the selection.
	 * @param ads The attribute descriptors of the retrieved attribute values
	 * @throws SQLException In case of SQL failure occured
	 */
	private void readValues(DBAttributeDescriptorImpl[] ads, ResultSet rs) throws SQLException {

		while (rs.next()) {
			// Column numbers are descriptor position + 1: INCNO 1, CONVID 2, CLASSTYPE 3,
			// LINKEXIST 4, TABLENAME 5. CONVID is not read, since the query filters by it when
			// convId is set.
			String classtype = (String) ads[MAP_CLASSTYPE_POS].toValue(rs, 3);
            String tabname = (String) ads[MAP_TABNAME_POS].toValue(rs, 5);
			int id = ((Integer) ads[MAP_INCNO_POS].toValue(rs, 1)).intValue();
			boolean linkexist = ((Boolean) ads[MAP_LINKEXIST_POS].toValue(rs, 4)).booleanValue();

			rows.addElement(new MapItem(classtype, id, linkexist, tabname));
		}
	}

	/**
	 * Stores the classtype into the table <code>MI_TABMAP</code> with a new created
	 * id and a flag is set if this classtype has connected links.
	 * The classtype is also stored in an internal list
	 * The convId of this conversation will also be stored in the table that maps
	 * the classtypes.
	 * @param classtype The classtype to be stored
	 * @param linkexist in case of this classtype holds any links in the <code>convId</code>
	 * @throws SQLException In case of SQL failure occured
	 * @return A new table map item for this class type
	 */
	DBClassTableItem insertTableName(String classtype, boolean linkexist) throws SQLException {

		if (classtype == null) {
			throw new IllegalArgumentException("classtype is null");
		}

		// maxId is advanced before the INSERT and stepped back on SQLException, so a failed insert
		// does not consume an id. rows is changed only after executeUpdate succeeds.
		try {
			/** Create a DBClassTableItem with the classtype and a new id and insert it */
			++maxId;
            String tabname = getVerifiedTableName(maxId, classtype);
			// The value order must match ATT_DESCRIPTORS, since the INSERT has no column list.
			Object[] insertValues = { new Integer(maxId), convId, classtype, new Boolean(linkexist), tabname };

            String insertStatement = getInsertValueStatement(MAP_TABNAME, ATT_DESCRIPTORS, insertValues);
			dbRep.executeUpdate(insertStatement);

			DBClassTableItem item = new MapItem(classtype, maxId, linkexist, tabname);
			rows.addElement(item);
			return item;
		}
		catch (SQLException sqle) {
			/** Reset the maxId */
			--maxId;
			throw sqle;
		}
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
	private String getInsertValueStatement(String tablename, DBAttributeDescriptorImpl[] ads, Object[] values)
		throws SQLException {

		// The INSERT is positional, so exactly one value per descriptor is required.
		if (ads == null || values == null || ads.length != values.length) {
			throw new RuntimeException("invalid parameters for getInsertValueStatement");
		}

		strbuff.clear();
		strbuff.append("INSERT INTO ");
		strbuff.append(tablename);
		strbuff.append(" VALUES (");
		for (int i = 0; i < ads.length; i++) {
			if (i > 0) {
				strbuff.append(',');
			}

			ads[i].toSQLValue(strbuff, values[i]);
		}
		strbuff.append(')');

		String stmt = strbuff.toString();
		TRACE.log(90, stmt);
		return stmt;
	}

	/**
	 * Deletes all table names for this conversation
	 * @throws SQLException In case of SQL failure occured
	 */
	void deleteAllTableNames() throws SQLException {

		String deleteAllValueStatement = getDeleteAllValueStatement();
		dbRep.executeUpdate(deleteAllValueStatement);
		rows.removeAllElements();
		// maxId is re-read over all conversations, so the ids of other conversations stay below
		// new ones. Example: if this conversation holds 4 and 5 and another holds 1 to 3, maxId
		// becomes 3 and the next id is 4. If this one held 1 to 3 and another 4 and 5, maxId stays
		// 5.
		maxId = getMaxInt(DBClassTableAdmin.MAP_TABNAME, DBClassTableAdmin.ATT_DESCRIPTORS[DBClassTableAdmin.MAP_INCNO_POS].getColumnName());
	}

	/**
	 * Returns the sql delete statement for deleting all information about
	 * the table names of this conversation in the table <code>MI_TABMAP</code>
	 *
	 * @return The sql delete statement
	 */
	private String getDeleteAllValueStatement() {

		strbuff.clear();
		strbuff.append("DELETE FROM ").append(MAP_TABNAME);
		strbuff.append(" WHERE ").append(CONVID_FIELDNAME);
		// Quotes inside the value are doubled to keep the literal intact
		strbuff.append(" = '").append(convId == null ? convId : convId.replace("'", "''")).append("'");

		String str = strbuff.toString();
		TRACE.log(90, str);
		return str;
	}

    /**
     * Returns the verified table name for this class type.
     * 
     * @param tabno The id of the table name
     * @param classtype The classtype of the class
     * @return The verified table name
	 */
	private String getVerifiedTableName(int tabno, String classtype) {

        String verifiedName = IConventions.getVerifiedClassDescriptorName(classtype);

        strbuff.clear();
        // Example: tabno 12 with verified name CUSTOMER gives M12_CUSTOMER.
        strbuff.append('M').append(Integer.toString(tabno)).append('_').append(verifiedName);
        String name = strbuff.toString();

        // Eventually cut name to max. allowed length
        if (name.length() > maxNameLen) {
            // Only the end is cut, so names stay distinct across ids as long as maxNameLen covers
            // the whole M<id>_ prefix. Example: maxNameLen 8 turns M12_CUSTOMER into M12_CUST.
            name = name.substring(0, maxNameLen);
        }

        return name;
	}

	/**
	 * This class represents the DBClassTableItem.
	 * The items are kept in the internal list of this admin.
	 */
	private class MapItem implements DBClassTableItem {

		private String classtype;
        private String tabname;
		private int id;
		private boolean linkexist;

		/**
		 * Items are never changed after construction; each holds the values of one MI_TABMAP row.
		 */
		MapItem(String classtype, int id, boolean linkexist, String tabname) {

			this.classtype = classtype;
			this.id = id;
			this.linkexist = linkexist;
            this.tabname = tabname;
		}

        public String getClassType() {
			return classtype;
		}

        public int getId() {
			return id;
		}

        public boolean isLinkAttached() {
			return linkexist;
		}

        public String getTableName() {
            return tabname;
        }
    }
}
