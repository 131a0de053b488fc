/*
 * Holds one eagerly created instance of this BIParserFactory subclass; the private constructor
 * makes getInstance the only way to obtain it, so all callers share it.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.bw;

import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIParserFactory;

/**
 * The parser factory of the MDX dialect of a BI backend system: one instance.
 */
public class BIBwParserFactory extends BIParserFactory {

	private static final BIBwParserFactory instance = new BIBwParserFactory();

	private BIBwParserFactory() {
	}

	public static BIBwParserFactory getInstance() {
		return instance;
	}
}
