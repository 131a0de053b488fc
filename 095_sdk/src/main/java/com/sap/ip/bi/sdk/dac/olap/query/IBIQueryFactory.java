package com.sap.ip.bi.sdk.dac.olap.query;

/**
 * Creates the objects of the OLAP query model.
 */
public interface IBIQueryFactory {

	IBIMemberFactory getMemberFactory();
}
