package com.sap.ip.mi.dst;

/**
 *  Represents the UNmatched driver's information.
 */
public class UnmatchedInfo extends DriverInfo
{	
	/** The dsf file name. */
	private String dsfName;
	
	
	/**
	 * Instantiates a new unmatched info.
	 * 
	 * @param di the driver info
	 * @param dsfName the dsf name file name
	 * @param info the driver information
	 */
	public UnmatchedInfo(DriverInfo di, String dsfName, String info)
	{
		super(di);
		this.dsfName = dsfName;
		// Replaces the copied description with the mismatch reason, so getInfo returns why the
		// driver did not match.
		setInfo(info);
	}	
	
	
	/**
	 * Gets the dsf name file name.
	 * 
	 * @return the dsf name file name
	 */
	public String getDsfName()
	{
		return dsfName;
	}	
}
