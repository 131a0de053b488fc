/*
 * Single shared instance that hands out a new MDX factory, query parser or totals parser on every
 * call; the protected constructor allows subclasses.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxFactory;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.impl.BIMdxFactory;

/**
 * The parser factory of the generic MDX dialect: one instance. It gives the
 * factory of the MDX statements, the parser of a query and the parser of the
 * totals of a result.
 */
public class BIParserFactory {

	private static final BIParserFactory instance = new BIParserFactory();

	protected BIParserFactory() {
	}

	public static BIParserFactory getInstance() {
		return instance;
	}

	public IBIMdxFactory createMdxFactory() {
		return new BIMdxFactory();
	}

	/**
	 * Fresh on each call, which matters because the parser keeps its info in a field.
	 */
	public BIQueryParser createQueryParser() {
		return new BIQueryParser();
	}

	public BITotalsParser createTotalsParser() {
		return new BITotalsParser();
	}
}
