/*
 * Keeps a single, eagerly built instance of this BIParserFactory subclass for the analysis
 * server's MDX dialect; getInstance always returns that same object.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.msolap;

import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIParserFactory;

/**
 * The parser factory of the MDX dialect of an analysis server: one instance.
 */
public class BIMsOlapParserFactory extends BIParserFactory {

	private static final BIMsOlapParserFactory instance = new BIMsOlapParserFactory();

	private BIMsOlapParserFactory() {
	}

	public static BIMsOlapParserFactory getInstance() {
		return instance;
	}
}
