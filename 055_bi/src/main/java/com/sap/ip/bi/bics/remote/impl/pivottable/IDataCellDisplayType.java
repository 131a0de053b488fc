/*
 * Display-type codes: 0 to 2 are mixed-currency detail, aggregated and result; 3 to 5 are the same
 * with uniform currency.
 */
package com.sap.ip.bi.bics.remote.impl.pivottable;

public interface IDataCellDisplayType 
	{
	public static final int MIXED_CURRENCY_DETAIL = 0;
	public static final int MIXED_CURRENCY_AGGREGATED = 1;
	public static final int MIXED_CURRENCY_RESULT = 2;
	public static final int UNIFORM_CURRENCY_DETAIL = 3;
	public static final int UNIFORM_CURRENCY_AGGREGATED = 4;
	public static final int UNIFORM_CURRENCY_RESULT = 5;
	}
