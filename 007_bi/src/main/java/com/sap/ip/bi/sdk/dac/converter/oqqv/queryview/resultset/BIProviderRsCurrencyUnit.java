/*
 * Supplies a fixed currency/unit descriptor that has no content. Only one shared instance, EMPTY,
 * exists, since the constructor is private. Every query reports it as empty, with no currency or
 * unit and nothing mixed, and each traces entry and exit like the other provider classes.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsUnitElement;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;

public class BIProviderRsCurrencyUnit 
implements IProviderRsCurrencyUnit
{
	static private final BIProviderLoggingService traceLocation
	= BIProviderLoggingService.getLocation(BIProviderRsCurrencyUnit.class);

	/**
	 * Shared instance to use wherever no currency or unit information exists.
	 */
	public static final BIProviderRsCurrencyUnit EMPTY = new BIProviderRsCurrencyUnit();

	/**
	 * Constructor.
	 */
	private BIProviderRsCurrencyUnit()
	{
		// no need to log
	}

	public boolean isEmpty()
	{
		try {
			traceLocation.entering("isEmpty()");

			return true;
		}
		finally {
			traceLocation.exiting();
		}
	}

	public boolean hasCurrency()
	{
		try {
			traceLocation.entering("hasCurrency()");

			return false;			
		}
		finally {
			traceLocation.exiting();
		}
	}

	public boolean hasUnit()
	{
		try {
			traceLocation.entering("hasUnit()");

			return false;
		}
		finally {
			traceLocation.exiting();
		}
	}

	public boolean isMixedCurrency() 
	{
		try {
			traceLocation.entering("isMixedCurrency()");

			return false;
		}
		finally {
			traceLocation.exiting();
		}
	}

	public boolean isMixedUnit()
	{
		try {
			traceLocation.entering("isMixedUnit()");

			return false;
		}
		finally {
			traceLocation.exiting();
		}
	}

	public IProviderRsUnitElement[] getUnits()
	{
		try {
			traceLocation.entering("getUnits()");

			// A new zero-length array is returned on each call, so callers never share or change a
			// common array.
			return new IProviderRsUnitElement[0];
		}
		finally {
			traceLocation.exiting();
		}
	}

	public IProviderRsCurrencyElement[] getCurrencies()
	{
		try {
			traceLocation.entering("getCurrencies()");

			// Same as getUnits: a fresh empty array on each call.
			return new IProviderRsCurrencyElement[0];
		}
		finally {
			traceLocation.exiting();
		}
	}
}
