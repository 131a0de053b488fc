/*
 * Builds MDX for a query over exactly one cube table. The constructor splits the selected columns
 * into measures and levels by their name prefix. Those two lists then drive the result metadata,
 * the command text and the column remapping. Because the result puts levels before measures,
 * getRemappingIndex maps each column, in the query's own order, to its position in that metadata.
 */
package com.sap.ip.bi.sdk.dac.relational.query.mdx.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpression;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionColumnRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionTableRef;
import com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.resource.relational.Column;

/**
 * Turns a relational query over the relational view of an OLAP data source
 * (a cube as a table; level and measure columns named by their unique
 * names) into MDX: the measure columns on columns, the members of the
 * level columns (crossjoined) on rows. The result's columns come levels
 * first, then measures; getRemappingIndex gives the query's order.
 */
public class BIParseQueryExpression {

	/**
	 * Unique-name prefix that marks a column as a measure; the test is a plain case-sensitive
	 * startsWith.
	 */
	private static final String MEASURES = "[Measures]";

	private final IBIConnectionInfo connectionInfo;
	private final IBIQueryExpression expression;
	private final List levels = new ArrayList();
	private final List measures = new ArrayList();

	public BIParseQueryExpression(IBIQuery query, IBIConnectionInfo connectionInfo) throws BIResourceException {
		this.connectionInfo = connectionInfo;
		if (!(query.getExpression() instanceof IBIQueryExpression))
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1014");
		expression = (IBIQueryExpression) query.getExpression();
		// Only a single table reference is accepted; zero or several throw the same error.
		if (expression.getTableRef().size() != 1)
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1003");
		// The split keeps the query's order within each group. For example, selecting
		// [Measures].[A], [Region].[Country], [Measures].[B] gives the levels [Region].[Country]
		// and the measures [Measures].[A], [Measures].[B].
		for (Iterator i = selectedColumns().iterator(); i.hasNext();) {
			Column c = (Column) i.next();
			if (c.getName().startsWith(MEASURES))
				measures.add(c);
			else
				levels.add(c);
		}
	}

	/** The selected columns; all columns of the table where none is selected. */
	private List selectedColumns() {
		List columns = new ArrayList();
		if (expression.getColumnRef().isEmpty()) {
			// The table's features are taken as columns here; the later casts to Column rely on
			// that.
			columns.addAll(table().getTable().getFeature());
		} else {
			for (Iterator i = expression.getColumnRef().iterator(); i.hasNext();)
				columns.add(((IBIQueryExpressionColumnRef) i.next()).getColumn());
		}
		return columns;
	}

	private IBIQueryExpressionTableRef table() {
		return expression.getTableRef().get(0);
	}

	/** The result's columns: levels, then measures. */
	public BIColumnMetaData[] getColumnMetaData() {
		// Levels get VARCHAR and measures DOUBLE, fixed by group rather than read from each
		// column.
		BIColumnMetaData[] metaData = new BIColumnMetaData[levels.size() + measures.size()];
		int j = 0;
		for (Iterator i = levels.iterator(); i.hasNext();)
			metaData[j++] = new BIColumnMetaData(connectionInfo, Types.VARCHAR, ((Column) i.next()).getName());
		for (Iterator i = measures.iterator(); i.hasNext();)
			metaData[j++] = new BIColumnMetaData(connectionInfo, Types.DOUBLE, ((Column) i.next()).getName());
		return metaData;
	}

	/**
	 * For each column of the query (from 1, in the query's order), the
	 * result column that holds it.
	 */
	public int[] getRemappingIndex(BIColumnMetaData[] metaData) throws BIResourceException {
		List selected = selectedColumns();
		// Slot 0 stays 0 so that index[n] serves 1-based query column n. A column whose name
		// matches no metadata entry also stays 0, and where names repeat, the last match wins.
		// Example: query order A, Country, B gives metadata Country, A, B and index [0, 2, 1, 3].
		int[] index = new int[selected.size() + 1];
		try {
			for (int i = 0; i < selected.size(); i++) {
				String name = ((Column) selected.get(i)).getName();
				for (int k = 0; k < metaData.length; k++) {
					if (metaData[k].getColumnName().equals(name))
						index[i + 1] = k + 1;
				}
			}
		} catch (SQLException e) {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.result_2004", e);
		}
		return index;
	}

	/** SELECT {measures} ON COLUMNS, {level members crossjoined} ON ROWS FROM [cube]. */
	public String getCommandText() throws BIResourceException {
		StringBuffer mdx = new StringBuffer("SELECT {");
		for (Iterator i = measures.iterator(); i.hasNext();) {
			mdx.append(((Column) i.next()).getName());
			if (i.hasNext())
				mdx.append(", ");
		}
		mdx.append("} ON COLUMNS");
		// Without level columns the query has only a column axis.
		if (!levels.isEmpty()) {
			String rows = null;
			for (Iterator i = levels.iterator(); i.hasNext();) {
				String set = ((Column) i.next()).getName() + ".MEMBERS";
				// Each further level wraps the set built so far, so levels L1, L2, L3 give
				// CROSSJOIN(CROSSJOIN(L1.MEMBERS, L2.MEMBERS), L3.MEMBERS).
				rows = rows == null ? set : "CROSSJOIN(" + rows + ", " + set + ")";
			}
			mdx.append(", ").append(rows).append(" ON ROWS");
		}
		mdx.append(" FROM [").append(table().getTable().getName()).append(']');
		return mdx.toString();
	}
}
