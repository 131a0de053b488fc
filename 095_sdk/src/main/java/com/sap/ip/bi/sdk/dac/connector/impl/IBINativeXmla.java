/*
 * Two raw calls that go around the CWM layer: a Discover for a named rowset with a restriction
 * list, and an MDX string run directly.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.List;

/**
 * Native access to an XMLA data source: Discover requests (a schema rowset
 * as a list of column maps) and MDX statements (a data set).
 */
public interface IBINativeXmla {

	List discoverSchemaRowsetasList(String requestType, List restrictions) throws BIResourceException;

	IBIDataSet getDataSet(String mdx) throws BIResourceException;
}
