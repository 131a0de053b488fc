package com.sap.ip.mi.dst;

import java.util.ArrayList;

/**
 *  Represents the registered Peripheral Device configuration.
 */
public class Peripheral 
{	
	/** The type(printer, scanner, smartcard etc.). */
	private String type;
	
	/** All properties list according to SAP CE defined Peripheral device driver document. */
	private ArrayList props = new ArrayList();
	
	
	/**
	 * Gets the type.
	 * 
	 * @return the type
	 */
	public String getType()
	{
		return type;
	}
	
	
	/**
	 * Sets the type.
	 * 
	 * @param sType the Peripheral's type (Printer,Scanner,Smartcard,RFID,Mag Stripe Reader)
	 */
	public void setType(String sType)
	{
		type = sType;
	}
	
	
	/**
	 * Gets the props.
	 * 
	 * @return the props
	 */
	public ArrayList getProps()
	{
		// Returns the live list, not a copy; dispose clears what searchDrivers reads.
		return props;
	}

	
	/**
	 * Adds the prop.
	 * 
	 * @param name the peripheral name
	 * @param value the peripheral value
	 * 
	 * @return true if the property was added
	 */
	public boolean addProp(String name, String value)
	{
		return props.add(new PeriProp(name, value));
	}
	
	
	/**
	 * Adds the option into previous property.
	 * 
	 * @param name the peripheral name
	 * @param value the peripheral value
	 * 
	 * @return always true
	 */
	public boolean addOption(String name, String value)
	{
		// Attaches to the last prop; with no prop yet, get(-1) throws IndexOutOfBoundsException.
		PeriProp oPeriProp = (PeriProp) props.get(props.size() -1);
		oPeriProp.addOption(name, value);
		
		return true;
	}	
	
	
	/**
	 * Dispose.
	 */
	public void dispose()
	{
		// Resets type to an empty string, not null, so the instance can collect the next
		// peripheral.
		type = "";
		props.clear();
	}
}
