package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.Locale;

/**
 * The MDX generator of a query of the OLAP query model, in the dialect of
 * the parser factory. The model's implementation and the generation of its
 * MDX are not in the build yet: getMdxExpression raises
 * BIOlapQueryException.
 */
public class BIMdxGenerator implements IBIMdxGenerator {

	private final IBIQuery query;
	private final BIParserFactory parserFactory;
	private final IBIOlap olap;

	private BIMdxGenerator(IBIQuery query, BIParserFactory parserFactory, IBIOlap olap) {
		this.query = query;
		this.parserFactory = parserFactory;
		this.olap = olap;
	}

	public static BIMdxGenerator createMdxGenerator(IBIQuery query, BIParserFactory parserFactory, IBIOlap olap) {
		return new BIMdxGenerator(query, parserFactory, olap);
	}

	public String getMdxExpression() throws BIOlapQueryException {
		throw new BIOlapQueryException(Locale.getDefault(), "sdk_1000");
	}

	public IBIDataSet doPostProcessing(IBIDataSet dataSet) throws BIOlapQueryException {
		return dataSet;
	}
}
