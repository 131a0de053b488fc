package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl;

import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.direct.IQueryHandler;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.direct.PreparedStatementHandler;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.direct.SQLStringHandler;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URIllegalArgumentException;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URLoggingService;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URRuntimeException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * DataSourceDirect implementation of IDataSource. Handles a set of records
 * obtained from execution of a SQL statement.
 */
class DataSourceDirect implements IDataSource, IDataSource.IVariables
{
    private static final URLoggingService traceLocation = URLoggingService.getLocation(DataSourceDirect.class);

	/**
	 * Constructor.
	 * 
	 * @param props
	 *            object containing at a minimum the following properties:
	 * 
	 * <pre>
	 *  SQL_STRING - a SQL statement that will be passed to the server.
	 * </pre>
	 * 
	 * @param conn
	 *            A predefined connection that will be used to execute the sql statement.
	 */
	DataSourceDirect(Properties props, IBIConnection conn)
	{
		sql = props.getProperty("SQL_STRING");
        // A non-null prepared statement selects PreparedStatementHandler. When it is null, the SQL
        // text is executed through SQLStringHandler.
        PreparedStatement prepStatement = PreparedStatementHandler.createPreparedStatementWithParameters(sql, conn);
        if (prepStatement != null)
            queryHandler = new PreparedStatementHandler(prepStatement);
        else
            queryHandler = new SQLStringHandler(sql, conn);	
	}


	/**
	 * Return a list of available fields.
	 */
	public List<IField> getFields()
	{
		try
		{
			// Null metadata results in an empty immutable list rather than an exception.
			ResultSetMetaData md = queryHandler.extractMetadata();
			if (md != null)
			{
				ArrayList<IField> columns = new ArrayList<IField>(md.getColumnCount());

				for(int i = 0; i < md.getColumnCount(); i++)
				{
					// JDBC column indexes are 1-based, hence i + 1.
					String columnName = md.getColumnName(i + 1);
					int columnType = md.getColumnType(i + 1);
					int precision = md.getPrecision(i + 1);
					// Usage 2 is the value that DataSourceSDK.calculateFieldUsage returns for
					// display-only columns.
					columns.add(new Field(columnName, columnType, precision, 2));
				}
				
				return Collections.unmodifiableList(columns);
			}
		}
		catch (Exception e)
		{
            traceLocation.catching(e);
			throw new URRuntimeException("Cannot retrieve SQL statement metadata for " + sql, e);
		}
		
		return Collections.EMPTY_LIST;
	}

	
	/**
	 * Return a result set.
	 */
	public ResultSet getResultSet(	Collection<IField> fieldsValid,
									List<IField> fieldsToSum,
									List<IField> fieldsToGroupBy,
									Map<IField, ArrayList> selections)
	{
		// cannot do aggregation
		if (fieldsToSum != null && ! fieldsToSum.isEmpty())
			throw new URIllegalArgumentException("Cannot do aggregation");
		
		// cannot do filters
		if (selections != null && ! selections.isEmpty())
			throw new URIllegalArgumentException("Cannot do filters");
		
		// Only sums and selections are rejected. fieldsValid and fieldsToGroupBy are ignored, and
		// the statement's full result is returned.
		try
		{
            return queryHandler.getResultSet();
		}
		catch (Exception e)
		{	
            traceLocation.catching(e);
			throw new URRuntimeException("Error trying to execute SQL statement " + sql, e);
		}
	}


	/**
	 * supportsGroupBy
	 */
	public boolean supportsGroupBy()
	{
		// This matches getResultSet, which rejects any aggregation request.
		return false;
	}


	/**
	 * Return a text description of the data source.
	 */
	@Override
	public String toString()
	{
		StringBuffer buff = new StringBuffer("SQL = ");
		buff.append( sql.toString() );
		
		return buff.toString();
	}


    public int variableCount()
    {
        // Variable calls are delegated only when the handler implements IVariables. Otherwise the
        // count is 0, and variableSet and variableGetType throw.
        if (queryHandler instanceof IVariables)
            return ((IVariables)queryHandler).variableCount();
        else
            return 0;
    }


    public void variableSet(int idx, Object value)
    {
        if (queryHandler instanceof IVariables)
            ((IVariables)queryHandler).variableSet(idx, value);
        else
            throw new URIllegalArgumentException("No parameters present in " + sql);
    }


    public int variableGetType(int idx)
    {
        if (queryHandler instanceof IVariables)
            return ((IVariables)queryHandler).variableGetType(idx);
        else
            throw new URIllegalArgumentException("No parameters present in " + sql);
    }


    /**
     * @return display name as default value for UDI
     */
    public String getDisplayName()
    {
        return "SQL Statement";
    }

	
    // The SQL statement that will be executed in the database.
	private final String sql;
    private final IQueryHandler queryHandler;
}
