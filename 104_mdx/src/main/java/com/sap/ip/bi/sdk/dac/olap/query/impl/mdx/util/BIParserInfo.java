/*
 * Bundles the per-query context that parsers pass among themselves: four values fixed at
 * construction and one statement field that parsers may assign while they build.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxFactory;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSelectStatement;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;

import java.util.Locale;

/**
 * What the parsers of a query share: the query, its OLAP connection and
 * locale, the MDX factory and the statement being built.
 */
public class BIParserInfo
{
    public final IBIQuery             query;
    public final IBIOlap              olap;
    public final Locale               locale;
    public final IBIMdxFactory        mdxFactory;
    /**
     * The constructor does not set this field, so it stays null until some parser assigns it.
     */
    public IBIMdxSelectStatement      selectStatement;

    public BIParserInfo(IBIQuery query, IBIOlap olap, Locale locale, IBIMdxFactory mdxFactory)
    {
        this.query      = query;
        this.olap       = olap;
        this.locale     = locale;
        this.mdxFactory = mdxFactory;
    }

    public String toString()
    {
        // String.valueOf yields "null" when there is no query.
        return String.valueOf(query);
    }
}
