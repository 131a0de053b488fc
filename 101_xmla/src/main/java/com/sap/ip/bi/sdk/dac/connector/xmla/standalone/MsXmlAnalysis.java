package com.sap.ip.bi.sdk.dac.connector.xmla.standalone;

/**
 * The service of the standalone XML for Analysis client: the same service
 * as the deployed client's (102), generated from the same description.
 */
public interface MsXmlAnalysis extends com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.MsXmlAnalysis {
}
