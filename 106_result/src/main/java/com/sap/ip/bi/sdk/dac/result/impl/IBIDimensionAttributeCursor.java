package com.sap.ip.bi.sdk.dac.result.impl;

/**
 * The dimension attribute cursor as its dimension cursor builds it.
 */
public interface IBIDimensionAttributeCursor extends com.sap.ip.bi.sdk.dac.result.IBIDimensionAttributeCursor, IBIResultSet {
}
