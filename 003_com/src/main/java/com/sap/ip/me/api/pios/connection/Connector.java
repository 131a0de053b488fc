package com.sap.ip.me.api.pios.connection;

import com.sap.ip.me.api.pios.LibraryNotLoadedException;
import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.UnsupportedException;
import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.configuration.ConfigurationManager;

/**
 * Creates <code>Connection</code>s to devices.
 */

 
public abstract class Connector
{
  
  /** Default implementation class.*/
  private static final String DEFAULT_IMPL = "com.sap.ip.me.api.pios.impl.connection.ConnectorImpl";  
  /** The system property key to get the implementation class.*/
  public static final String CONNECTOR_IMPL_KEY = "pios.connector";
  /**
   * Singleton representation.
   */
  private static Connector connector = null;
  
  
  /**
   * Implementations are created reflectively by loadInstance, so each one needs a no-argument
   * constructor.
   */
  protected Connector(){}
  
  /**
   * Get an instance of the default <code>Connector</code> implementation
   *
   * @return the <code>Connector</code> object
   * @throws PIOSException thrown when an error occurs creating a Connector 
   */
  public static Connector getInstance() throws PIOSException 
  {
    // The first call creates the instance and caches it in a static field, and later calls return
    // that same object. A failed load leaves the field null, so the next call tries again.
    if(connector == null)
    {
      // When the pios.connector system property is set, it replaces the default class entirely. If
      // the named class cannot be loaded, DEFAULT_IMPL is not tried.
      String impl = System.getProperties().getProperty(CONNECTOR_IMPL_KEY); 
      if(impl != null)
        connector = loadInstance(impl);
      else
        connector = loadInstance(DEFAULT_IMPL);
    }    
    // Reached only when loadInstance returned null. The caller gets PIOSException with code 3
    // instead of a null Connector.
    if(connector == null)
      throw new PIOSException(3,"No implementations found.");    
    return connector;
  }
  
    /**
     * Create an instance of the given Connector implementation class
     *
     * @param className class-name
     * @return the connector object, or null if it cannot be created
     */
    private static Connector loadInstance(String className)
  {
      if(className == null) 
        return null;          
      try
      {         
      // The named class must be a Connector subclass with a no-argument constructor accessible
      // from here. A class of the wrong type raises ClassCastException, which is caught below.
      // Errors such as ExceptionInInitializerError are not Exceptions and reach the caller.
      return (Connector) Class.forName(className).newInstance();        
      } 
      catch (Exception e) 
      {
        // A missing class, a failing constructor and a wrong type all end here, and the cause is
        // discarded.
        return null;
      }
  }
      
  /**
   * Opens a connection to a device.
   *
   * @param params the connection parameters.
   * @return A <code>Connection</code> to the device.
   * @throws LibraryNotLoadedException Thrown if the native library is not loaded.
   * @throws UnsupportedException Thrown if the the Connection implementation doesn't support the connection type
   * specified in <code>params</code>.
   * @throws PIOSException Thrown if there is any other error.
   */
  public abstract Connection open(ConnectionParameters params)
                                   throws LibraryNotLoadedException,UnsupportedException,PIOSException;
  
   /**Lists installed devicedata objects for a particular connection type.
   * e.g. listDrivers(ConnectionType.PRINTER) lists all installed Printer device-drivers and so on.
   *
   * @param type The connection type (e.g. <code>ConnectionType.PRINTER</code>) for which to list the installed drivers.
   *
   * @return An array of objects describing the installed drivers.
   * @throws PIOSException Thrown if there was any error listing the installed drivers.
   * @throws LibraryNotLoadedException Thrown if the native library is not loaded.
   */
  public abstract DriverInfo[] listDrivers(ConnectionType  type) throws PIOSException,LibraryNotLoadedException;

	/**
   * Gets the DriverInfo object that was set as default by the user.
   * @param  con -  the connection type (e.g. <code>ConnectionType.PRINTER</code>) for which to get the default driver. 
   * @return The default driver object.
   * @throws LibraryNotLoadedException Thrown if the native library is not loaded.
   * @throws PIOSException Thrown if there was any error getting the default driver.
   */ 
  public abstract DriverInfo getDefaultDriver(ConnectionType con) throws PIOSException,LibraryNotLoadedException;  

	/**
   * Set the device driver as the "default device driver".
   * The user is responsible for choosing the right driver for this application.
   * @param device the DriverInfo object of the driver to set as default.
   * @throws LibraryNotLoadedException Thrown if the native library is not loaded.
   * @throws PIOSException Thrown if there was any error setting the default driver.
   */
  public abstract void setDefaultDriver(DriverInfo device) throws PIOSException,LibraryNotLoadedException;  
  
  /**
   * Removes the device driver as the "default device driver".
   * @param  conType - the connection type  (e.g. <code>ConnectionType.PRINTER</code>) for which to clear the default device driver.
   * @throws PIOSException Thrown if there was any error clearing the default driver.
   */
  public abstract void clearDefaultDriver(ConnectionType conType) throws PIOSException;

   /**
   * @param resourceName device config resource name.
   * @param type connection type.
   * @exception ConfigurationException Unable to get configuration
   * @return ConfigurationManager object for the specified device.
   */
  
  protected abstract ConfigurationManager getConfigurationManager(String resourceName,String type)
  throws ConfigurationException;

	/**
    * Deletes the trace files that record information about the communication with the device.
   * @return     boolean  True if trace files were deleted, otherwise false.
   */
   public abstract boolean deleteTraceFiles();
  
}
