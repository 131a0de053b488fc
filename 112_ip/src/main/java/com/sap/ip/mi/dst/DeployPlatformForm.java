/*
 * Form bean whose setters store values as given. The defaults are empty strings and an empty
 * array, so the getters return non-null until a setter is passed null.
 */
package com.sap.ip.mi.dst;

/**
 *  The platform an application is deployed to, as entered in the deployment form:
 *  operating system, CPU and virtual machine codes of the dsf catalog and the
 *  transports the device offers.
 */
public class DeployPlatformForm 
{
	private String os = "";
	private String cpu = "";
	private String vm = "";
	/**
	 * The array is stored and returned by reference, so a change a caller makes to it changes the
	 * form.
	 */
	private String[] transport = new String[0];
	
	
	public String getOs()
	{
		return os;
	}
	
	public void setOs(String os)
	{
		this.os = os;
	}
	
	public String getCpu()
	{
		return cpu;
	}
	
	public void setCpu(String cpu)
	{
		this.cpu = cpu;
	}
	
	public String getVm()
	{
		return vm;
	}
	
	public void setVm(String vm)
	{
		this.vm = vm;
	}
	
	public String[] getTransport()
	{
		return transport;
	}
	
	public void setTransport(String[] transport)
	{
		this.transport = transport;
	}
}
