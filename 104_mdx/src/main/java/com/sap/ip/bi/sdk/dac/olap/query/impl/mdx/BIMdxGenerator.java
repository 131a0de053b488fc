/*
 * Produces the MDX text for one query and then post-processes the result. Both steps share one
 * parser info holding the query, connection, locale, MDX factory and built statement.
 * getMdxExpression stores the built statement in that info, and doPostProcessing then hands the
 * same info to the totals parser.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;

/**
 * The MDX generator of a query of the OLAP query model, in the dialect of
 * the parser factory: the query parser builds the SELECT statement, and after
 * the run the totals parser adds the totals the axes ask for.
 */
public class BIMdxGenerator implements IBIMdxGenerator {

	private final BIParserInfo info;
	private final BIParserFactory parserFactory;

	private BIMdxGenerator(IBIQuery query, BIParserFactory parserFactory, IBIOlap olap) {
		this.parserFactory = parserFactory;
		// The locale is always the default connection locale, and the MDX factory comes from the
		// parser factory, so the statement is built from that factory's elements.
		this.info = new BIParserInfo(query, olap, IBIConnectionInfo.DEFAULT.getLocale(), parserFactory.createMdxFactory());
	}

	public static BIMdxGenerator createMdxGenerator(IBIQuery query, BIParserFactory parserFactory, IBIOlap olap) {
		return new BIMdxGenerator(query, parserFactory, olap);
	}

	public String getMdxExpression() throws BIOlapQueryException {
		try {
			// Each call parses afresh and replaces the stored statement; runtime parse failures
			// become checked exceptions in the info's locale.
			parserFactory.createQueryParser().parse(info);
			return info.selectStatement.getExpression().toString();
		} catch (BIOlapQueryRuntimeException e) {
			throw new BIOlapQueryException(info.locale, e);
		}
	}

	/** The totals the axes ask for, added to the data set of the MDX. */
	public IBIDataSet doPostProcessing(IBIDataSet dataSet) throws BIOlapQueryException {
		return parserFactory.createTotalsParser().parse(dataSet, info);
	}
}
