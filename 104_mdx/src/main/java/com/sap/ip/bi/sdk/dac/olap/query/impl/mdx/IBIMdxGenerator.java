/*
 * Contract for turning a query into MDX text and post-processing the data set that MDX returns, in
 * that call order.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx;

import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

/**
 * Turns a query of the OLAP query model into MDX, and the data set the MDX
 * gives into the query's result (totals, for instance).
 */
public interface IBIMdxGenerator {

	String getMdxExpression() throws BIOlapQueryException;

	IBIDataSet doPostProcessing(IBIDataSet dataSet) throws BIOlapQueryException;
}
