package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.JQuery;
import com.sap.ip.me.api.persist.query.JQueryAttribute;
import com.sap.ip.me.api.persist.query.JQueryGroupBy;
import com.sap.ip.me.api.persist.query.JQueryParameter;
import com.sap.ip.me.api.persist.query.JQueryParameterSet;
import com.sap.ip.me.api.persist.query.JQueryResult;
import com.sap.ip.me.api.persist.query.JQuerySortOrder;
import com.sap.ip.me.spi.persist.IJQueryFilter;
import com.sap.ip.me.spi.persist.IPersistenceException;
import com.sap.ip.me.utils.MeStringBuffer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Implementation of JQuery instance.
 * @see JQuery
 */
class DBJQueryImpl implements JQuery {
	
	/** Trace facility */
	private static final Trace TRACE = Trace.getInstance("MI/Persistence");

	/**
	 * Static, so every query instance shares this one buffer. Both execute paths clear it first
	 * and take its toString before the statement is created.
	 */
	private static final MeStringBuffer sqlSb = new MeStringBuffer(2048);

	/** the requested attributes of this query */
	private final JQueryAttribute[] attributes;

	/**
	 * the condition part of the query (maybe <code>null</code> 
	 * if query without OQL)
	 */
	private final DBJQueryConditionImpl cond;

	/** the array of sort orders (possible empty array)*/
	private final JQuerySortOrder[] sortOrders;

	/** the array of group-by attributes (possibly null)*/
	private final JQueryGroupBy groupBy;

	/** indicates if the distinct results of the query are requested */
	private final boolean distinct;

	/** parameters occurred in query condition */
	private DBJQueryParameterImpl[] params = new DBJQueryParameterImpl[8];

	/** number of entries in param array */
	private int paramCount = 0;

	/**
	 * visited SQL tables in this query.
	 * Java Names must be used.
	 */
	private String[] tables = new String[8];

	/** number of entries in tables array */
	private int tableCount = 0;

	/**
	 * Creates an instance of JQuery.
	 * @see JQuery
	 */
	DBJQueryImpl(JQueryAttribute[] attributes, DBJQueryConditionImpl cond,
		boolean distinct, JQuerySortOrder[] sortOrders, JQueryGroupBy groupBy) {

		this.attributes = attributes;
		this.cond = cond;
		this.distinct = distinct;
		this.sortOrders = sortOrders;
		this.groupBy = groupBy;

		// Each attribute's class is registered as a FROM table before the condition adds its own,
		// so FROM lists tables in attribute order first.
		for (int i = 0; i < attributes.length; i++) {
			appendAttribute((DBJQueryAttributeImpl)attributes[i]);
		}

		// The condition registers its parameters and extra tables here. Without this,
		// newParameterSet and the FROM list would miss them. A null condition means no WHERE
		// clause.
		if (cond != null)
			cond.extractMetadata(this);
	}

	/**
	 * Sets the default parameter value. The default value is used as
	 * comparison value in a query belonging to this parameter.
	 * <p>
	 * Please use {@link JQueryParameterSet} for bulk operation or if
	 * you plan not to use the default value in all query instantiations.
	 * </p>
	 * If the value of this execution is not set explicitly in an instance of
	 * the parameter set, this default value is used. If this query has no
	 * parameter with the given tag, nothing happens.
	 * 
	 * @param tag the tag of the parameter.
	 * @param value the defualt value.
	 * 
	 * @throws IllegalArgumentException if the value does not fit the parameter
	 */
	public void setParameterDefaultValue(Object tag, Object value)
		throws IllegalArgumentException {

		// Tags are compared by identity (hasTag uses ==), so an equal but distinct tag object
		// matches nothing and nothing happens. Only the first matching parameter is updated.
		for (int i = 0; i < paramCount; i++) {
			if (params[i].hasTag(tag)) {
				params[i].setDefaultValueImpl(value);
				break;
			}
		}
	}

	/**
	 * Sets the default value of a parameter. Legal values are based on
	 * the attribute complemented by the parameter and the type of condition
	 * opertor.
	 * <p>
	 * Please use {@link JQueryParameterSet} for bulk operation or if
	 * you plan not to use the default value in all query instantiations.
	 * </p>
	 * 
	 * @param param the parameter hand out by the query with the newFilter
	 * 			method, i.e. a parameter of a filter.
	 * @param value the new default value. Not allowed to be null.
	 *
	 * @throws IllegalArgumentException if the value does not fit the parameter
	 * @see #setParameterDefaultValue(Object,Object)
	 */
	public void setParameterDefaultValue(JQueryParameter param, Object value)
		throws IllegalArgumentException {

		((DBJQueryParameterImpl) param).setDefaultValueImpl(value);
	}

	/**
	 * Creates a new parameter sets for this query. This parameter set is
	 * initialized with the default values of the query parameter.
	 */
	public JQueryParameterSet newParameterSet() {
		// The backing array is passed with its count; slots at paramCount and beyond are not part
		// of the set.
		return new DBJQueryParameterSetImpl(params, paramCount);
	}

	/** Adds as parameter to this query */
	void appendParameter(DBJQueryParameterImpl param) {

		// Duplicates are skipped by identity, so a parameter used in several conditions appears
		// once in the set.
		for (int i = 0; i < paramCount; i++) {
			if (params[i] == param)
				return;
		}

		// Capacity starts at 8 and doubles when full (8, 16, 32), so paramCount is never 0 here.
		if (paramCount == params.length) {
			DBJQueryParameterImpl[] newParam =
				new DBJQueryParameterImpl[paramCount * 2];
			System.arraycopy(params, 0, newParam, 0, paramCount);
			params = newParam;
		}

		params[paramCount++] = param;
	}

	/** Adds attribute to query data structures */
	void appendAttribute(DBJQueryAttributeImpl attr) {
		// Tables are kept as class type names and resolved to SQL table names only in toSQL,
		// through the table map.
		ClassDescriptor table = attr.getClassDescriptor();
		appendTable(table.getClasstype());
	}

	/** Adds table to query data structures */
	void appendTable(String table) {

		// Compared with equals, so two attributes of the same class yield one FROM entry, not a
		// cross join.
		for (int i = 0; i < tableCount; i++) {
			if (tables[i].equals(table))
				return;
		}

		if (tableCount == tables.length) {
			String[] newtable = new String[tableCount * 2];
			System.arraycopy(this.tables, 0, newtable, 0, tableCount);
			this.tables = newtable;
		}

		this.tables[tableCount++] = table;
	}

	/** Write this query to a SQL statement */
	MeStringBuffer toSQL(MeStringBuffer buffer, DBTableMap tableMap,
		DBJQueryParameterSetImpl parameters, boolean isSPI, IJQueryFilter filter)
		throws SQLException, PersistenceException {

		// now do SELECT
		if (distinct)
			buffer.append("SELECT DISTINCT ");
		else
			buffer.append("SELECT ");

		for (int i = 0; i < attributes.length; i++) {
			if (i > 0)
				buffer.append(',');

			((DBJQueryAttributeImpl)attributes[i]).toSQL(
				buffer,
				tableMap,
				false);
		}

		// now do FROM
		buffer.append(" FROM ");

		// Only for SPI calls are the condition's tables created in the map before their names are
		// read.
		if (cond!=null && isSPI) {
			cond.ensureAllTablesCreated(tableMap);
		}
		for (int i = 0; i < tableCount; i++) {
			if (i > 0)
				buffer.append(',');
			buffer.append(DBJQueryAttributeImpl.getSQLTable(tableMap,  tables[i]));
		}

		// The condition may append more FROM entries, such as the link table after a comma. That
		// must happen after the table list and before WHERE.
		if (cond != null) {
			cond.toSQLFrom(buffer, tableMap, false);
			cond.toSQL(buffer.append(" WHERE "), parameters, tableMap);
		}

		// do (filter)
		if (filter != null) {
			// A filter is joined with AND when the condition has already opened WHERE.
			if (cond == null) {
				buffer.append(" WHERE ");
			} else {
				buffer.append(" AND ");
			}
			applyFilter(buffer, filter, tableMap);
		}

		// now do GROUP BY
		if (groupBy != null) {
			buffer.append(" GROUP BY ");
			((DBJQueryGroupByImpl) groupBy).toSQL(buffer, tableMap);
		}

		// now do ORDER BY
		boolean hasOrder = false;
		// Both null and an empty array mean no ORDER BY.
		if ( (sortOrders != null) && (sortOrders.length > 0)) {
			buffer.append(" ORDER BY ");

			for (int i = 0; i < sortOrders.length; i++) {
				if (i > 0)
					buffer.append(',');

				((DBJQuerySortOrderImpl) sortOrders[i]).toSQL(buffer, tableMap);
			}

			hasOrder = true;
		}
		// The condition may add ordering; hasOrder tells it whether ORDER BY was already written.
		if (cond != null) {
			cond.toSQLOrder(buffer, hasOrder, tableMap);
		}

		return buffer;
	}

	/**
	 * The filter applies the same column comparison to every table in the query, joined with AND.
	 * For tables A and B it gives "A.col<op>v AND B.col<op>v". A value of the wrong type throws
	 * IllegalArgumentException before anything is appended.
	 */
	private void applyFilter(MeStringBuffer buffer, IJQueryFilter filter, DBTableMap tableMap)
		throws SQLException {
		DBAttributeDescriptorImpl att =
			(DBAttributeDescriptorImpl)filter.getAtt();

		boolean filterCorrect = att.type.isValidType(filter.getValue());
		if (!filterCorrect) {
			throw new IllegalArgumentException(
				"IJQueryFilter value is not a valid type: "
					+ filter.getValue().getClass().getName());
		}

		for (int i = 0; i < tableCount; i++) {
			if (i > 0)
				buffer.append(" AND ");

			buffer
				.append(tableMap.checkTablename(tables[i]))
				.append('.');

			buffer.append(att.getColumnName());
			buffer.append(filter.getOperator().toString());
			att.toSQLValue(buffer, filter.getValue());
		}
	}

	JQueryResult execute(
		Connection sqlConn,
		DBTableMap tableMap,
		JQueryParameterSet parameters,
		int start,
		int count)
		throws PersistenceException {

		try {
			// prepare query
			sqlSb.clear();
			// Plain execution: no filter, and no table creation in the map.
			String sql = toSQL(sqlSb, tableMap, (DBJQueryParameterSetImpl) parameters, false, null).toString();

			TRACE.log(90, "JQuery SQL {0}", sql);

			// The statement is passed unexecuted to DBJQueryResultImpl, together with the SQL
			// text, start and count.
			Statement stat = createStatement(sqlConn);

			// execute
			return new DBJQueryResultImpl(this, stat, sql, start, count);
		} catch (SQLException e) {
			// The SQLException is passed to processSQLException first; a PersistenceException is
			// then always thrown.
			DBPersistenceManagerImpl.processSQLException(
				e,
				"Cannot execute JQuery");

			throw new PersistenceException(e);
		}
	}

	/**
	 * Executes the query for the SPI, applying an optional filter.
	 * @return JQueryResult
	 */
	JQueryResult spiExecute(Connection sqlConn, DBTableMap tableMap, JQueryParameterSet parameters, int start, int count, IJQueryFilter filter) {

		try {
			// prepare query
			sqlSb.clear();
			String sql = toSQL(sqlSb, tableMap, (DBJQueryParameterSetImpl) parameters, true, filter).toString();

			TRACE.log(90, "JQuery SQL {0}", sql);

			Statement stat = createStatement(sqlConn);


			// execute
			return new DBJQueryResultImpl(this, stat, sql, start, count);
		} catch (SQLException e) {
			DBPersistenceManagerImpl.processSQLException(e, "Cannot execute JQuery");

			// Both failure kinds become IPersistenceException, since this method declares no
			// checked exceptions.
			throw new IPersistenceException("Cannot execute JQuery", e);
		} catch (PersistenceException pe) {
			throw new IPersistenceException("Cannot execute JQuery", pe);
		}
	}

	private Statement createStatement(Connection sqlConn) throws SQLException {
		/*
		 * Try the JDBC 2.0 scrollable, read-only statement via reflection;
		 * fall back to the JDBC 1.1 API if it is not available.
		 */
		try {
			// Any reflective failure falls back to a plain createStatement. This includes a
			// SQLException from the driver, which arrives wrapped in InvocationTargetException.
			Method createStatement = sqlConn.getClass().getMethod("createStatement", new Class[] {int.class, int.class});
			// The scroll and concurrency constants are read from java.sql.ResultSet at runtime.
			// The class is cached in resultSetClass on first use.
			return (Statement) createStatement.invoke(sqlConn, new Object[] { new Integer((resultSetClass == null ? (resultSetClass = loadClass("java.sql.ResultSet")) : resultSetClass).getField("TYPE_SCROLL_INSENSITIVE").getInt(null)),
					new Integer((resultSetClass == null ? (resultSetClass = loadClass("java.sql.ResultSet")) : resultSetClass).getField("CONCUR_READ_ONLY").getInt(null)) });
		}
		catch (NoSuchMethodException e) {
			Trace.getInstance("MI/Persistence").log(90, "creating JDBC 1.1 API statement");
			return sqlConn.createStatement();
		}
		catch (InvocationTargetException e) {
			Trace.getInstance("MI/Persistence").log(90, "creating JDBC 1.1 API statement");
			return sqlConn.createStatement();
		}
		catch (IllegalAccessException e) {
			Trace.getInstance("MI/Persistence").log(90, "creating JDBC 1.1 API statement");
			return sqlConn.createStatement();
		}
		catch (NoSuchFieldException e) {
			Trace.getInstance("MI/Persistence").log(90, "creating JDBC 1.1 API statement");
			return sqlConn.createStatement();
		}
	}

	/**
	 * Filled lazily by createStatement; stays null until the first statement is created.
	 */
	static Class resultSetClass;

	final JQueryAttribute[] getAttributes() {
		return attributes;
	}

	/**
	 * ClassNotFoundException is turned into an Error so that callers need not declare it.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
