/*
 * Supplies a parser that converts CWM feature nodes to SQL text recursively, using the identifier
 * quote string from the JDBC metadata for column names. Columns become quoted names with no table
 * prefix. Every other feature becomes its name followed by its arguments' text in parentheses.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBIParseFeatureNode;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBIParseNodeFactory;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.Iterator;

import org.omg.cwm.foundation.expressions.FeatureNode;
import org.omg.cwm.objectmodel.core.Feature;
import org.omg.cwm.resource.relational.Column;

/**
 * Parsers for plain SQL: a column node becomes its quoted name, any other
 * feature node a call of the feature's name on its arguments.
 */
public class BIDefaultParseNodeFactory implements IBIParseNodeFactory {

	private final IBIConnectionInfo connectionInfo;
	private final DatabaseMetaData jdbcMeta;

	public BIDefaultParseNodeFactory(IBIConnectionInfo connectionInfo, DatabaseMetaData jdbcMeta) {
		this.connectionInfo = connectionInfo;
		this.jdbcMeta = jdbcMeta;
	}

	public IBIParseFeatureNode createParseFeatureNode() {
		return new IBIParseFeatureNode() {
			public String evaluate(FeatureNode node) throws BIResourceException {
				Feature feature = node.getFeature();
				if (feature == null)
					throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1014");
				// The quote string is fetched anew for each column node; a blank one leaves the
				// name unquoted.
				if (feature instanceof Column)
					return BIParseQueryExpression.quote(quoteString(), feature.getName());
				// Example: a feature SUM with one column argument AMOUNT and the quote string "
				// gives SUM("AMOUNT"); with no arguments it gives SUM(). Every argument must be a
				// FeatureNode, because of the cast.
				StringBuffer sql = new StringBuffer(feature.getName()).append('(');
				for (Iterator i = node.getArgument().iterator(); i.hasNext();) {
					sql.append(evaluate((FeatureNode) i.next()));
					if (i.hasNext())
						sql.append(", ");
				}
				return sql.append(')').toString();
			}
		};
	}

	/**
	 * Wraps the JDBC SQLException in a BIResourceException carrying the connection's locale.
	 */
	private String quoteString() throws BIResourceException {
		try {
			return jdbcMeta.getIdentifierQuoteString();
		} catch (SQLException ex) {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.jdbc_2000", ex);
		}
	}
}
