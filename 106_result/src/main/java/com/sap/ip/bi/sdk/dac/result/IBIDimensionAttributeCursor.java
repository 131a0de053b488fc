/*
 * Each attribute cursor knows its name and the dimension cursor it belongs to.
 */
package com.sap.ip.bi.sdk.dac.result;

/**
 * The columns of one attribute of a dimension cursor's members.
 */
public interface IBIDimensionAttributeCursor extends IBIResultSet {

	String getName();

	IBIDimensionCursor getDimensionCursor();
}
