/*
 * Holds one peripheral property. The name and value are fixed by the constructor; the options fill
 * a Properties table through addOption.
 */
package com.sap.ip.mi.dst;

import java.util.Properties;

/**
 *  Represents one property of a peripheral in the driver requirement document:
 *  its name, whether it is required, and the required values of its options.
 */
public class PeriProp 
{
	/** The property name. */
	private String name;
	
	/** The required value ("yes" or "no"). */
	private String value;
	
	/** Option name to its required value. */
	private Properties options = new Properties();
	
	
	public PeriProp(String name, String value)
	{
		this.name = name;
		this.value = value;
	}
	
	
	public String getName()
	{
		return name;
	}
	
	
	public String getValue()
	{
		return value;
	}
	
	
	public Properties getOptions()
	{
		return options;
	}
	
	
	/**
	 * Adds the option.
	 * 
	 * @param name the option name
	 * @param value the option's required value
	 */
	public void addOption(String name, String value)
	{
		// An option with an existing name replaces the old value. getOptions returns this same
		// table, so changes made there also show here.
		options.setProperty(name, value);
	}
}
