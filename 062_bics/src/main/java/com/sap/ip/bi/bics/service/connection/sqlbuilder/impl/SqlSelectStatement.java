/*
 * Assembles a full SQL SELECT from parts that callers add in any order: columns, a FROM source,
 * joins, a WHERE part, plain GROUP BY columns or a grouping-sets clause, ORDER BY entries, a
 * limit, parameters and an INTO target. generate writes these in that fixed order, asking each
 * part for its own text and passing the secure flag to the FROM part, the joins and the WHERE
 * part. The FROM source is a single source, a nested select or a list of sources. The setters
 * refuse a second single source and refuse to mix GROUP BY with grouping sets.
 * usePreparedStatement combines the answers of the nested select, the joins and the parent class.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ICrosstabGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupBy;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlOrderBy;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatementPart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereStatementPart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyExpressionSourceold;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlParameters;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.impl.SqlParameters;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the SQL Select Statement. It has all the parts which
 * are needed to create an SQL Statement.
 */
public class SqlSelectStatement extends SqlStatement implements
		ISqlSelectStatement
{

	public final static String SPACE = " ";

	private final static String COMMA = ", ";

	/**
	 * Holds the select list in insertion order. addColumn skips any column already contained, so
	 * each column is rendered once.
	 */
	protected IModifiableList<ISqlColumn> columns = new ModifiableList();

	protected List<ISqlGroupBy> groupby = new ArrayList<ISqlGroupBy>();

	protected List<ISqlOrderBy> orderBy = new ArrayList<ISqlOrderBy>();

	protected ISqlSource source;

	/**
	 * Stays null when only empty where parts were offered, which keeps WHERE out of the text.
	 */
	private ISqlStatementPart wherePart;

	protected final SQLBuilder builder = SQLBuilder.getBuilder();

	/**
	 * Zero, the default, means no LIMIT is written. Under the overall-result and initial-view
	 * functions this value is used as the OFFSET instead.
	 */
	private int limit;

	protected boolean distinct;

	private final List<ISQLJoin> joins = new ArrayList<ISQLJoin>();

	private ISqlGroupingSets groupingSets;

	private ISqlParameters parameters;

	/**
	 * Holds a nested select used as the FROM source. setFrom accepts it only when no single source
	 * is set.
	 */
	private ISqlSelectStatement selectSource;

	/**
	 * When set, this alias wraps the nested select in the FROM part, and it replaces the nested
	 * select's own alias.
	 */
	private String alias;

	/**
	 * Holds a list of sources rendered comma-separated. setFrom(List) stores it without the
	 * single-source check, and a nested select takes precedence over it.
	 */
	private List<ISqlSource> sources;

	private ICrosstabGroupingSet.GroupingSetFunction groupingSetFunction;
	private String targetTableName;

	public SqlSelectStatement()
	{
		super();
	}

	/**
	 * @param parentStatement
	 */
	public SqlSelectStatement(ISqlStatement parentStatement)
	{
		super(parentStatement);
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement#addColumn(com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn)
	 */
	public void addColumn(ISqlColumn column)
	{
		// Duplicates are detected through the list's contains, so the column implementation
		// decides equality.
		if (columns.contains(column))
		{
			// Column not added to String representation.
			return;
		}

		columns.add(column);
	}

	public ISqlColumn addColumn(String column)
	{
		ISqlColumn col = builder.createColumn(column);
		addColumn(col);
		return col;
	}

	/**
	 * @param wherePart
	 */
	public void setWhereCondition(ISqlWhereStatementPart wherePart)
	{
		// An empty where part is ignored and any earlier one stays in place. A non-empty one is
		// bound back to this statement.
		if (!wherePart.isEmpty())
		{
			this.wherePart = wherePart;
			wherePart.setStatement(this);
		}
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement#addGroupBy(com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn)
	 */
	public void addGroupBy(ISqlColumn groupby)
	{
		// Once grouping sets are set, plain GROUP BY columns are refused. setGroupingSets enforces
		// the reverse.
		if (this.groupingSets != null)
		{
			throw new IllegalStateException(
					"Grouping Sets not allowed in combination with normal GROUP BY statements");
		}

		this.groupby.add(new SqlGroupBy(groupby));
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement#addOrderBy(com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlOrderBy)
	 */
	public void addOrderBy(ISqlOrderBy orderBy)
	{
		this.orderBy.add(orderBy);
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement#addOrderBy(com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn)
	 */
	public void addOrderBy(ISqlColumn orderBy)
	{
		// A plain column ordering is always ascending.
		this.orderBy.add(builder.createOrderBy(orderBy, Sorting.Direction.ASCENDING));
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement#addOrderBy(com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn, boolean)
	 */
	public void addOrderBy(ISqlColumn orderBy, boolean isCaseSensitive)
	{
		ISqlOrderBy createOrderBy = builder.createOrderBy(orderBy, Sorting.Direction.ASCENDING);
		// The flag is inverted because the order-by part takes a case-insensitive flag. Passing
		// false here makes the ordering compare in lower case.
		createOrderBy.setCaseInsensitive(!isCaseSensitive);
		this.orderBy.add(createOrderBy);
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement#setFrom(com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSource)
	 */
	public void setFrom(ISqlSource source)
	{
		// A single source and a nested select exclude each other, and each can be set only once.
		// Any further call to either of these setFrom overloads throws.
		if (this.source == null && selectSource == null)
		{
			this.source = source;
		}
		else
		{
			throw new IllegalStateException(
					"Not possible to set multiple sources for a SELECT statement");
		}

	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatement#generate(boolean)
	 */
	public String generate(boolean secure)
	{
		BiStringBuilder select = BiStringBuilderFactory
				.getNextAvailable(SqlSelectStatement.class);

		// SELECT
		select.append("SELECT ");

		// Handle Distinct if needed
		if (distinct)
		{
			select.append("DISTINCT ");
		}

		// With no columns the select list is "*" and no text_filter columns are added.
		if (!this.columns.isEmpty())
		{
			// Add Columns to String representation
			int size = this.columns.size();
			for (int i = 0; i < size; i++)
			{
				select.append(columns.get(i).generatePart());
				if (i != size - 1)
				{
					select.append(COMMA);
				}
			}

			// When the grouping sets carry a text filter, one text_filter column per set is
			// appended, named after that set's first column. For sets starting with A and B this
			// adds , text_filter("A"), text_filter("B").
			if(groupingSets != null && groupingSets.hasTextFilter())
			{
				List<ISqlGroupingSet> sets = groupingSets.getGroupingSets();
				int setSize = sets.size();				
				for (int i = 0; i < setSize; i++)
				{
					if( i == 0)
					{
						// If there is at least one grouping set, the text_filter function have to be added to the select
						select.append(COMMA);
					}
					select.append("text_filter(\"").append(sets.get(i).getNameOfFirstColumn()).append("\")");
					if( i != setSize - 1)
					{
						select.append(COMMA);
					}
				}
			}
			
			select.append(SPACE);
		}
		else
		{

			select.append("* ");
		}

		// FROM
		select.append("FROM ");
		select.append(createFromPart(secure));
		select.append(SPACE);

		// Joins are written in the order they were added, directly after the FROM text.
		if (!this.joins.isEmpty())
		{
			for (ISQLJoin join : this.joins)
			{
				select.append(join.generatePart(secure));
			}
		}

		// WHERE
		if (wherePart != null)
		{
			select.append(" WHERE ");
			select.append(wherePart.generatePart(secure));
			select.append(SPACE);
		}

		// GROUP BY / GROUPING SETS
		if (!groupby.isEmpty())
		{
			// Plain GROUP BY columns win over grouping sets. When neither is present, subclasses
			// can supply text through getSpecialGroupingSets, which returns an empty string here.
			select.append(" GROUP BY ");

			int size = groupby.size();
			for (int i = 0; i < size; i++)
			{
				select.append(groupby.get(i).generatePart());
				if (i != (size - 1))
				{
					select.append(COMMA);
				}
			}

			select.append(" ");
		}
		else if (groupingSets != null)
		{
			select.append(groupingSets.generatePart());
		}
		else
		{
			select.append(getSpecialGroupingSets());
		}

		// ORDER BY
		if (!orderBy.isEmpty())
		{
			// Entries are comma-separated in the order they were added.
			select.append(" ORDER BY ");

			int size = this.orderBy.size();
			for (int i = 0; i < size; i++)
			{
				ISqlOrderBy order = this.orderBy.get(i);
				select.append(order.generatePart());
				if (i != size - 1)
				{
					select.append(COMMA);
				}
			}
			select.append(SPACE);
		}


		// LIMIT
		if (groupingSetFunction != null
				&& (groupingSetFunction == ICrosstabGroupingSet.GroupingSetFunction.OVERALL_RESULT || groupingSetFunction == ICrosstabGroupingSet.GroupingSetFunction.INITIAL_VIEW))
		{
			// For the overall-result and initial-view functions exactly one row is fetched and
			// limit serves as the offset, so a limit of 5 gives "LIMIT 1 OFFSET 5". This clause is
			// written even when limit is 0.
			select.append("LIMIT 1 OFFSET " + limit);
		}
		else if (limit > 0)
		{
			// Otherwise only a positive limit is written, for example 20 gives "LIMIT 20".
			select.append("LIMIT ");
			select.append(limit);
		}	
		
		// A parameters part that exists but is empty contributes nothing.
		if (this.parameters != null && !parameters.isEmpty())
		{
			select.append(this.parameters.generatePart());
		}
		
		if(targetTableName != null)
		{
			// The INTO target is written last, after limit and parameters, and is not quoted.
			select.append(" INTO ");
			select.append(targetTableName);
		}

		return select.resolveAndRelease();
	}

	/**
	 * Overwrite to provide a special Grouping set handling
	 * 
	 * @return Special Grouping String.
	 */
	protected String getSpecialGroupingSets()
	{
		return "";
	}

	protected String createFromPart(boolean secure)
	{

		// FROM
		if (source == null && selectSource == null && sources == null)
		{
			// Throws when none of the three kinds of source is set.
			throw new IllegalStateException("No source defined for SELECT statement");
		}

		// A list of sources is used only when no nested select is set, and it is preferred over a
		// single source.
		if (sources != null && selectSource == null)
		{

			int size = this.sources.size();
			StringBuffer result = new StringBuffer();

			for (int i = 0; i < size; i++)
			{

				result.append(this.sources.get(i).generatePart());

				if (i != size - 1)
				{
					result.append(COMMA);
				}
			}

			result.append(SPACE);

			return result.toString();
		}
		else
		{
			if (source != null && selectSource == null)
			{

				return source.generatePart();
			}
			else
			{
				// The nested select is rendered with the same secure flag and is wrapped in
				// parentheses only when an alias exists. This statement's alias replaces the
				// nested one, so alias T gives ( SELECT ... ) AS "T".
				String from = selectSource.generate(secure);
				if (alias == null && selectSource.getAlias() != null)
				{
					from = "( " + from + " )";
					from += (" AS " + "\"" + selectSource.getAlias() + "\"");
				}

				if (alias != null)
				{
					from = "( " + from + " )";
					from += (" AS " + "\"" + alias + "\"");
				}

				return from;
			}

		}
	}

	/**
	 * @param limit
	 */
	public void setLimit(int limit)
	{
		this.limit = limit;
	}

	/**
	 * @return the alias
	 */
	public String getAlias()
	{
		return alias;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement#setGroupingSetFunction
	 * @param aggregate
	 *            Aggregate function
	 */
	public void setGroupingSetFunction(
			ICrosstabGroupingSet.GroupingSetFunction aggregate)
	{
		groupingSetFunction = aggregate;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement#setFrom(java.lang.String)
	 */
	public void setFrom(String tableName)
	{
		setFrom(builder.createSource(tableName));
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement#setFrom(java.lang.String,
	 *      java.lang.String)
	 */
	public void setFrom(String schema, String tableName)
	{
		setFrom(builder.createSourceWithSchema(schema, tableName));
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement#addGroupBy(java.lang.String)
	 */
	public void addGroupBy(String column)
	{
		addGroupBy(builder.createColumn(column));
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlCanHaveDistinct#setDistinct(boolean)
	 */
	public void setDistinct(boolean distinct)
	{
		this.distinct = distinct;
	}

	/**
	 * @param join
	 */
	public void addJoin(ISQLJoin join)
	{
		if (join.getJoinSelectStatement() != null)
		{
			// A joined sub-select is linked to this statement as its parent before the join is
			// stored.
			join.getJoinSelectStatement().setParnetStatement(this);
		}

		this.joins.add(join);
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlStatement#setup()
	 */
	@Override
	protected void setup()
	{
		// Override only if needed
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement#setGroupingSets(com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets)
	 */
	public void setGroupingSets(ISqlGroupingSets groupingSets)
	{
		if (!this.groupby.isEmpty())
		{
			throw new IllegalStateException(
					"Grouping Sets not allowed in combination with normal GROUP BY statements");
		}

		this.groupingSets = groupingSets;
	}

	public IModifiableList<ISqlColumn> getColumns()
	{
		return this.columns;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement#createNewParametersPart()
	 */
	public ISqlParameters createNewParametersPart()
	{
		// Replaces any earlier parameters part with a new empty one.
		this.parameters = new SqlParameters();
		return this.parameters;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement#setFrom(com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement)
	 */
	public void setFrom(ISqlSelectStatement selectStatement)
	{
		if (source == null && selectSource == null)
		{
			selectSource = selectStatement;
		}
		else
		{
			throw new IllegalStateException(
					"Not possible to set multiple sources for a SELECT statement");
		}
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement#setAlias(java.lang.String)
	 */
	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	/**
	 * @return Query with line by line split and indentions. For debugging
	 *         purpose
	 */
	public String format()
	{
		String s = toString();
		// Inserts a CRLF before each keyword. The strings are used as regular expressions and
		// match anywhere in the text, including inside identifiers or literals.
		String[] lineBreaks = { "FROM", "INNER JOIN", "LEFT JOIN", "GROUP BY",
				"WHERE", "ORDER BY", "WITH PARAMETERS", "LIMIT" };
		for (String string : lineBreaks)
		{
			s = s.replaceAll(string, "\r\n" + string);
		}

		return s;
	}

	public ISqlWhereStatementPart getWhereCondition()
	{
		return (ISqlWhereStatementPart) wherePart;
	}

	public ISqlParameters getParametersPart()
	{
		// Creates the parameters part on first access, so this getter never returns null.
		if (parameters != null)
		{
			return parameters;
		}
		else
		{
			return createNewParametersPart();
		}
	}

	public void setFrom(ISqlHierarchyExpressionSourceold hierarhcyExpressionSource)
	{
		// Sets the source directly, without the single-source check of the other setFrom
		// overloads.
		source = hierarhcyExpressionSource;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlStatement#usePreparedStatement()
	 */
	@Override
	public boolean usePreparedStatement()
	{
		// A prepared statement is needed if the nested select, any join or the parent class needs
		// one.
		boolean use = false;
		if (selectSource != null)
		{
			use = selectSource.usePreparedStatement();
		}

		if (!joins.isEmpty())
		{
			for (ISQLJoin join : joins)
			{
				use |= join.usePreparedStatement();
			}
		}

		return use || super.usePreparedStatement();
	}

	public void setFrom(List<ISqlSource> sources)
	{
		// The list is stored as given and is read only when generate builds the FROM part.
		this.sources = sources;
	}

	public void addIntoTable(String targetTableName)
	{
		this.targetTableName = targetTableName;
	}
}
