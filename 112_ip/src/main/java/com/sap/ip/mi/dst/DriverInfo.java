package com.sap.ip.mi.dst;

/**
 *  Represents the matched driver information.
 */
public class DriverInfo 
{	
	/** The type(printer, scanner, smartcard etc.). */
	private String type;
	
	/** The name. */
	private String name;
	
	/** The version. */
	private String version;
	
	/** The vendor for the peripheral device driver */
	private String vendor;
	
	/** The model name for the peripheral device driver */
	private String model;
	
	/** The status(stable, experimental). */
	private String status;		
	
	/** The description. */
	private String info;	
	
	
	/**
	 * Gets the name.
	 * 
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}
	
	
	/**
	 * Gets the status.
	 * 
	 * @return the status
	 */
	public String getStatus()
	{
		return status;
	}

	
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
	 * Gets the version.
	 * 
	 * @return the version
	 */
	public String getVersion()
	{
		return version;
	}

	
	/**
	 * Gets the driver information.
	 * 
	 * @return the driver information
	 */
	public String getInfo()
	{
		// Holds the dsf description for a DriverInfo, but the mismatch reason for an
		// UnmatchedInfo.
		return info;
	}
	
	
	/**
	 * Sets the driver information.
	 * 
	 * @param info2 the driver information
	 */
	public void setInfo(String info2)
	{
		info = info2;
	}
	
	
	/**
	 * Instantiates a new driver info.
	 * 
	 * @param type the type
	 * @param name the name
	 * @param version the version
	 * @param vendor the vendor
	 * @param model the model
	 * @param status the status
	 * @param info the info
	 */
	public DriverInfo(String type, String name, String version, String vendor, String model, String status, String info)
	{
		// Only info can change after construction; searchDrivers passes an already localized type
		// and status.
		this.type = type;
		this.name = name;
		this.version = version;
		this.vendor = vendor;
		this.model = model;
		this.status = status;
		this.info = info;
	}
	
	
	/**
	 * Instantiates a new driver info.
	 * 
	 * @param di the driver info
	 */
	public DriverInfo(DriverInfo di)
	{
		// Copies all seven fields; UnmatchedInfo uses this and then replaces info with the
		// mismatch reason.
		this.type = di.type;
		this.name = di.name;
		this.version = di.version;
		this.vendor = di.vendor;
		this.model = di.model;
		this.status = di.status;
		this.info = di.info;
	}
	
	
	/**
	 * Gets the model.
	 * 
	 * @return the model
	 */
	public String getModel()
	{
		return this.model;
	}
	
	
	/**
	* Gets the vendor.
	* 
	* @return the vendor
	*/
	public String getVendor()
	{
		return this.vendor;
	}
	
	
	
}
