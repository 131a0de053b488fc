/*
 * Holds a key figure name and display text, both set in the constructor and returned by traced
 * getters; no alternative name is offered.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;

/**
 * The <code>BIProviderMdKeyfigure</code> class represents a key figure
 * with a name and a text.
 */
public class BIProviderMdKeyfigure implements IObject
{
	/** Tracing location for this class. */
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService
			.getLocation(BIProviderMdKeyfigure.class);

	/**
	 * Package-visible, so other classes in this package can read or change it directly.
	 */
	String name;

	String text;

	public BIProviderMdKeyfigure(String name, String text)
	{
		// The finally block pairs each entering trace with exiting, even if tracing or the
		// assignments throw.
		try
		{
			traceLocation.entering("BIProviderMdKeyfigure(String name, String text)", new Object[] { name, text });
			this.name = name;
			this.text = text;
		}
		finally
		{
			traceLocation.exiting();
		}
	}

	public String getName()
	{
		try
		{
			traceLocation.entering("getName()");
			return this.name;
		}
		finally
		{
			traceLocation.exiting();
		}
	}

	public String getText()
	{
		try
		{
			traceLocation.entering("getText()");
			return this.text;
		}
		finally
		{
			traceLocation.exiting();
		}
	}

	/**
	 * Always false, matching getAlternativeName returning null.
	 */
	public boolean hasAlternativeName()
	{
		return false;
	}

	public String getAlternativeName()
	{
		return null;
	}

}
