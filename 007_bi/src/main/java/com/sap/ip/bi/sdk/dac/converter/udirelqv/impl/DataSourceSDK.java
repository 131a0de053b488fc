package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl;

import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.ISelectionComponent;
import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.relational.BIRelationalMetaDataConstants;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URIllegalArgumentException;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URLoggingService;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URRuntimeException;
import com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLAggregateFunction;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLLogicalOperator;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.omg.cwm.objectmodel.core.TaggedValue;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.SqlsimpleType;
import org.omg.cwm.resource.relational.Table;

/**
 * DataSourceSDK implementation of IDataSource. Handles a set of records
 * referenced by a table name. Uses the relational interface to connector to generate
 * the requested segment of data.
 */
class DataSourceSDK implements  IDataSource 
{
    private static final URLoggingService traceLocation = URLoggingService.getLocation(DataSourceSDK.class);
    
	/**
	 * Constructor.
	 * 
	 * Group by is supported only if the connection does not restrict the
	 * where clause to the select options style.
	 * @param props
	 *            object containing the properties CATALOG, SCHEMA and TABLE.
	 * 
	 */
	DataSourceSDK(Properties props, IBIConnection conn)
	{
		catalogName = props.getProperty("CATALOG");
		schemaName = props.getProperty("SCHEMA");
		tableName = props.getProperty("TABLE");
	
		try
		{
			connection = conn.getRelational();
		}
		catch (BIResourceException e)
		{
            traceLocation.catching(e);
			throw new URIllegalArgumentException("Connection does not support IBIRelational interface");
		}

		try
		{
			// Connections limited to select-options style where clauses cannot group. This is the
			// only place bSupportsGroupBy is set.
			Boolean supports = connection.supports(IBIRelational.Supports.ONLY_SELECT_OPTIONS_STYLE_WHERE);
			bSupportsGroupBy = !supports.booleanValue();
		}
		catch (BIResourceException e)
		{
            traceLocation.catching(e);
		    throw new URRuntimeException(e.toString(), e);
		}
	}


	/**
	 * Return a text description of the data source.
	 */
	@Override
	public String toString()
	{
		StringBuffer buff = new StringBuffer();
		
		buff.append("CATALOG = ").append(catalogName);
		buff.append(", SCHEMA = ").append(schemaName);
		buff.append(", TABLE = ").append(tableName) ;
		buff.append(", ").append(connection.getClass());
		
		return buff.toString();
	}


	/**
	 * Return a set of available fields.
	 */
	public List<IField> getFields()
	{
		try
		{
			// Every feature of the table must be a Column, because each element is cast below.
			@SuppressWarnings("unchecked")
			List<Column> feature = getTable().getFeature();
			
			ArrayList<IField> columns = new ArrayList<IField>(feature.size());

			for (Iterator iter = feature.iterator(); iter.hasNext();)
			{
				Column column = (Column) iter.next();
				String columnName = column.getName();
				SqlsimpleType colType = (SqlsimpleType) column.getType();

				// Set the Field.FieldUsage to an integer value based on the
				// <code>.COLUMN_DISPLAY_TAG</code> information.
				columns.add(new Field(columnName, (colType.getTypeNumber().intValue()), // ColType
						(column.getPrecision().intValue()), // Precision
						calculateFieldUsage(column)));
			}

			return Collections.unmodifiableList(columns);
		}
		catch (BIResourceException e)
		{
            traceLocation.catching(e);
			// Only BIResourceException yields an empty list. A missing table throws
			// URIllegalArgumentException from getTable, which propagates.
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * Return a result set.
	 */
	public ResultSet getResultSet(Collection<IField> fieldsValid,
								  List<IField> fieldsToSum,
								  List<IField> fieldsToGroupBy,
								  Map<IField, ArrayList> selections)
	{
		// Null arguments are treated as empty so that the contains, iterator and containsKey calls
		// below need no null checks.
		Collection fieldsValidRef = fieldsValid == null ? Collections.EMPTY_LIST : fieldsValid;
		List fieldsToSumRef = fieldsToSum == null ? Collections.EMPTY_LIST : fieldsToSum;
		List fieldsToGroupByRef = fieldsToGroupBy == null ? Collections.EMPTY_LIST : fieldsToGroupBy;
		Map selectionsRef = selections == null ? Collections.EMPTY_MAP : selections;
				
		try
		{
			// Create a query.
			IBIQuery query = connection.createQuery();
				
			// Get the command processor of the query.
			IBICommandProcessor cp = query.getCommandProcessor();
			cp.initialize();			
			
			// Pass a reference to this table.
			Table table = getTable();
			String tableRef = cp.addTable(table);

			// Add output columns and comparison parameters.
			boolean isWhereEmpty = true;
			// Field names are matched to column names with case-sensitive equals. A field with no
			// matching column is skipped silently, and the first matching column wins.
			List columns = connection.getColumn(table);
			for (Iterator fieldIter = fieldsValidRef.iterator(); fieldIter.hasNext();)
			{
				Field fieldObj = (Field) fieldIter.next();

				for (Iterator columnIter = columns.iterator(); columnIter.hasNext();)
				{
					Column column = (Column) columnIter.next();

					if ( fieldObj.getName().equals(column.getName()))
					{
						addColumnToOutput(cp, fieldsToSumRef, fieldsToGroupByRef, tableRef, column, fieldObj);
						
						if (selectionsRef.containsKey(fieldObj))
						{
							// Selections are looked up by the Field object itself, so the map keys
							// must be equal to the fields passed in fieldsValid.
							boolean bAdded = addColumnToFilter(cp, (List) selectionsRef.get(fieldObj), tableRef, column, isWhereEmpty) || !isWhereEmpty;
							isWhereEmpty = !bAdded;							
						}
						
						break;
					}
				}
			}
				
			// Trace the query text if tracing is active.
            traceQueryText(connection, query);

			// The query text is traced before execution, so it is visible even if execute fails.
			return query.execute();
		}
		catch (BIResourceException e)
		{
            traceLocation.catching(e);
			throw new URRuntimeException(e.toString(), e);
		}
	}
	
	
    private static void traceQueryText(IBIRelational connection, IBIQuery query)
    {
        // The native representation is built only when PATH tracing is active.
        if(!traceLocation.isActivated(Severity.PATH))
            return;
        try 
        {
            String queryText = connection.getNativeRepresentation(query).toString();
            traceLocation.entering("traceQueryText : " + queryText);
        } 
        catch (Exception e)
        {
            // A failure to render the query text is traced and swallowed; it never stops
            // execution.
            traceLocation.entering("traceQueryText : cannot convert to string for some reasons");
            traceLocation.catching(e);
        }
        traceLocation.exiting();
    }

	
    private void addColumnToOutput(IBICommandProcessor cp, List fieldsToAggregate, List fieldsToGroupBy, String tableRef, Column column, Field fieldObj) throws
                    BIResourceException
    {
        // Without group-by support, every matched field becomes a plain column, and sum and
        // group-by requests are ignored.
        if (supportsGroupBy())
        {
            // A field in both lists is summed, not grouped. When group-by is supported, a field in
            // neither list adds no output column.
            if ( fieldsToAggregate.contains(fieldObj) )
            {
                // column aggregated
                cp.addColumn(column, tableRef, IBISQLAggregateFunction.SUM, fieldObj.getDbName());
            }
            else if ( fieldsToGroupBy.contains(fieldObj) )
            {
                // column participating in grouping
                if ( fieldsToAggregate.isEmpty() )
                {
                    // no aggregation requested
                    cp.addColumn(column, tableRef, fieldObj.getDbName());
                }
                else
                {
                    // column not participating in aggregation,
                    // but non empty aggregation set
                    // add grouping
                    cp.addColumn(column, tableRef, fieldObj.getDbName());
                    // GROUP BY is added only when some field is summed. Grouping fields without
                    // any sum yield a plain select.
                    cp.addGroupBy(column, tableRef);
                }
            }
        }
        else
        {
            // no group by, just add column
            cp.addColumn(column, tableRef, fieldObj.getDbName());
        }
    }

	
    private static boolean addColumnToFilter(IBICommandProcessor cp, List filters, String tableRef,
                   Column column, boolean isWhereTreeEmpty) throws BIResourceException
    {
    	// A selection key mapped to null is rejected. An empty list pushes nothing and returns
    	// false.
    	if (filters == null)
    		throw new URIllegalArgumentException("filters parameter should not be null");
    		
        if ( filters.isEmpty()) 
            return false;

        for (int paramIndex = 0; paramIndex < filters.size(); paramIndex++) 
        {
            ISelectionComponent filter = (ISelectionComponent) filters.get(paramIndex);
            ArrayList<Object> filterParams = new ArrayList<Object>();
            
            // BETWEEN passes two parameters, low then high; every other operator passes a single
            // value.
            if ( filter.getOperator().equals(Selection.RangeOperator.BETWEEN) ) 
            {
                // between: add low and high values
                filterParams.add(filter.getLowValue());
                filterParams.add(filter.getHighValue());
            } 
            else 
            {
                // otherwise: add value
                filterParams.add(filter.getValue());
            }

            // Comparisons are pushed in postfix order. After the second and each later comparison,
            // OR joins it with the preceding result, so three filters give c1 c2 OR c3 OR.
            cp.pushWhereComparison(tableRef, column, convertOperationCode(filter.getOperator()), filterParams);

            if (paramIndex > 0) 
            {
                // push logical operator (OR) when several terms on the same level
                cp.pushWhereLogicalOperator(IBISQLLogicalOperator.OR);
            }
        }
        // AND joins this column's OR group with earlier where terms only when the caller reports
        // the where tree as non-empty.
        if ( ! isWhereTreeEmpty )
        {
            // push logical operator (AND) to combine with the terms of other columns
            cp.pushWhereLogicalOperator(IBISQLLogicalOperator.AND);
        }
        return true;
    }


	/**
	 * Property indicating whether the underlying data source supports group by. 
	 * Group by is not supported if the connection only supports select options
	 * style where clauses.
	 */
	public boolean supportsGroupBy()
	{
		return bSupportsGroupBy;
	}

	private static IBISQLComparisonOperator convertOperationCode(Selection.RangeOperator op)
	{
        // Only these six operators are mapped. Any other RangeOperator is traced and rejected.
        if ( op.equals(Selection.RangeOperator.BETWEEN) ) 
        	return IBISQLComparisonOperator.BETWEEN;
        else if ( op.equals(Selection.RangeOperator.EQUAL) ) 
            return IBISQLComparisonOperator.EQUALS;
        else if ( op.equals(Selection.RangeOperator.LESS_THAN) ) 
            return IBISQLComparisonOperator.LESS_THAN;
        else if ( op.equals(Selection.RangeOperator.LESS_EQUAL) ) 
            return IBISQLComparisonOperator.LESS_EQUALS;
        else if ( op.equals(Selection.RangeOperator.GREATER_THAN) ) 
            return IBISQLComparisonOperator.GREATER_THAN;
        else if ( op.equals(Selection.RangeOperator.GREATER_EQUAL) ) 
            return IBISQLComparisonOperator.GREATER_EQUALS;
        
		URIllegalArgumentException e = new URIllegalArgumentException("Cannot interpret RangeOperator value " + op.toString());
        traceLocation.throwing(e);
		throw e;
	}

	
	/**
	 * Calculate the column's usage (purpose). Columns without a display tag
	 * default to 3 (display and select).
	 * 
	 * @param column
	 *            SDK column
	 * @return column's usage: 1 select only, 2 display only, 3 display and select
	 */
	private static int calculateFieldUsage(Column column)
	{
		// For all tagged values assigned to the column
		for (Iterator t = MMRUtilities.getTaggedValues(column).iterator(); t.hasNext();)
		{		
			// Look for the column display tag
			TaggedValue tv = (TaggedValue) t.next();
			// Only the first display tag decides the usage. An unrecognised tag value yields 3.
			if (BIRelationalMetaDataConstants.COLUMN_DISPLAY_TAG.toString().equals(tv.getTag()))
			{
				// If tag indicates the column is a select only column
				if ( BIRelationalMetaDataConstants.SELECT_ONLY.toString().equals(tv.getValue()))
				{
					return 1;
				}
				// If tag indicates the column is a display only column
				else if ( BIRelationalMetaDataConstants.DISPLAY_ONLY.toString().equals(tv.getValue()))
				{
					return 2;
				}
				else
					return 3;
			}
		}
		// Default settings for any columns not tagged.
		return 3;
	}
	
	
	/**
	 * Return the table object by calling an SDK method.
	 */
	private Table getTable() throws BIResourceException
	{
		IBIRelationalObjectFinder obf = connection.getObjectFinder();
		// When several tables match, only the first one returned is used.
		List tableList = obf.findTable(	catalogName, 
										schemaName, 
										tableName, 
										null);
		
		if (tableList != null && !tableList.isEmpty())
		{
			Table table = (Table) tableList.get(0);
			return table;
		}
		
		// An empty or null result is reported with the qualified name. Null parts appear as
		// "null".
		URIllegalArgumentException e = new URIllegalArgumentException("Cannot find table '" 
													+ catalogName + "." + schemaName + "." + tableName + "'");
		traceLocation.throwing(e);
		throw e;		
	}
	
	
	// Whether the data source supports group by
	private boolean bSupportsGroupBy = false;

	// The specific instance of IBIRelational that the datasource uses to retrieve
	// records related to the current session.
	private final IBIRelational connection;

	// Catalog, schema and table names retrieved from the property object.
	private final String catalogName;

	private final String schemaName;

	private final String tableName;

	/**
	 * @see com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.IDataSource#getDisplayName()
	 * @return the display name as table name as default value for UDI
	 */
	public String getDisplayName()
	{
		return tableName;
	}

}
