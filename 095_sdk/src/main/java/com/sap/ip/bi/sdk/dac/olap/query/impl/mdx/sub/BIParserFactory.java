package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub;

/**
 * The parser factory of the generic MDX dialect: one instance.
 */
public class BIParserFactory {

	private static final BIParserFactory instance = new BIParserFactory();

	protected BIParserFactory() {
	}

	public static BIParserFactory getInstance() {
		return instance;
	}
}
