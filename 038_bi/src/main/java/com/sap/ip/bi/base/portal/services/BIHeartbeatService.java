package com.sap.ip.bi.base.portal.services;

import com.sap.ip.bi.base.portal.service.heartbeat.IBIHeartbeatService;
import com.sap.util.monitor.grmg.ScenarioDevice;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Provides scenario devices information to the heartbeat servlet.
 */
public class BIHeartbeatService implements IService, IBIHeartbeatService
{
  /**
   * Static, so it is shared by all instances of the service. The device is both key and value, so
   * adding an equal device twice keeps one entry.
   */
  private static Hashtable scenarioDevices = new Hashtable();
  private IServiceContext serviceContext;

	/**
	 * Initializes the BIHeartbeat service.
	 * This method will be called by the framework.
	 * 
	 * @param serviceContext
	 */
	public void init (IServiceContext serviceContext)
	{
	  this.serviceContext = serviceContext;
	}
	
	/**
	 * Called by the framework after init.
	 */
	public void afterInit ()
	{
	}
    
	/**
	 * Add a scenario device to the global list.
	 * 
	 */
	public void addScenarioDevice (ScenarioDevice scenarioDevice)
    {
      scenarioDevices.put (scenarioDevice, scenarioDevice);
    }
    
	/**
	 * Remove a scenario device from the global list.
	 * 
	 */
	public void removeScenarioDevice (ScenarioDevice scenarioDevice)
    {
      // Removing a device that is not present has no effect.
      scenarioDevices.remove (scenarioDevice);
    }
    
	/**
	 * Get the full, current list of all scenario devices.
	 * 
	 * @return list of scenario devices.
	 */
	public static ScenarioDevice[] getScenarioDevices ()
    {
      // Returns a new array each call, and a zero-length array when no device is registered.
      // Changing it does not alter the registered set.
      int numberOfDevices = scenarioDevices.size ();
      ScenarioDevice[] result = new ScenarioDevice[numberOfDevices];
    
      Enumeration elements = scenarioDevices.elements ();
      int i = 0;
      while (elements.hasMoreElements ())
      {
        result[i] = (ScenarioDevice) elements.nextElement ();
        i++;
      }
    
      return result;
    }
    
	/**
	 * @return the service context
	 */
	public IServiceContext getContext ()
	{
	  return (this.serviceContext);
	}
	
	/**
	 * @return a service unique reference
	 */
	public String getKey ()
	{
	  return "com.sap.ip.bi.base.portal.heartbeatservice";
	}
	
	/**
	 * Stops the BIHeartbeat service.
	 * This method will be called by the framework.
	 */
	public void destroy ()
	{
	}
	
	/**
	 * Deprecated; configuration changes are ignored.
	 */
	@Deprecated
	public void configure (IServiceConfiguration serviceConfiguration)
	{
	}
	
	/**
	 * Deprecated; does nothing.
	 */
	@Deprecated
	public void release ()
	{
		// nothing to release
	}

}
