package com.sap.ip.me.api.services;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This Singleton contains all {@link DeviceRestartListener} which will be 
 * informed if a restart of the Devices is necessary. If the
 * listener receives a restartIsNecessary, it should ensure, that all data is
 * persistently stored. After unregister itself it should handover the
 * control to the VM. There is native code which will be executed by calling
 * {@link #fireRestartEvent(boolean)}.
 *
 * The {@link DeviceRestartEventRegistry} instance itself is not bound to a client.
 * That means that within the whole VM exists only one instance of the {@link DeviceRestartEventRegistry}.
 */
public class DeviceRestartEventRegistry {
  
  private static DeviceRestartEventRegistry instance = null;
  
  /**
   * Initial capacity is 3 and the Vector grows by 3. Vector methods are synchronized.
   */
  private Vector listeners = new Vector(3,3);
  
  /**
   * This is read once at class load and only used in the trace output.
   */
  private static String enviroment = Configuration.getInstance().getProperty("Runtime");

  private DeviceRestartEventRegistry() {
  }
    
  /**
   * Get the instance of the DeviceRestartEventRegistry class
   *
   * @return DeviceRestartEventRegistry object
   */
  public static DeviceRestartEventRegistry getInstance() {

    if(instance == null) {
      instance = new DeviceRestartEventRegistry();
      return instance;
    } else {
      return instance;
    }
  }

  // Native call that performs the soft reset of the device
  private static native void softReset();

  /**
   * Performs a soft reset of the device on Windows CE. Without
   * <code>forceRestart</code> nothing is reset.
   */
  public static void doSoftReset(boolean forceRestart) {
    Trace t = Trace.getInstance("MI/API/Services");
    
    t.log("doSoftReset() is called");
    t.log("Configuration.getOperatingSystemName() = " + 
            Configuration.getInstance().getProperty("Init.OperatingSystem"));
    t.log("Enviroment = " + enviroment);

    // Calling equalsIgnoreCase on the literal handles a null property. Any other system logs and
    // returns without a reset.
    if( "WINCE".equalsIgnoreCase( 
                                    Configuration.getInstance().getProperty(
                                      "Init.OperatingSystem") )){
      try{          
        t.log("SoftresetDialog is called");

        // Without forceRestart, the exception thrown here is caught below and only logged, so the
        // caller gets no error and nothing is reset.
        if ( forceRestart) {
            softReset();
        } else throw new RuntimeException("User dialog not implemented");
             
      } catch (UnsatisfiedLinkError e) {
        t.logException(e);
      } catch (Throwable e) {
        // A missing native library or any other failure is logged and not passed on to the caller.
        t.logException(e);
      }
    }
  }
  
  public boolean isRegistered(DeviceRestartListener l) {
    return listeners.contains(l);
  }

  public void addDeviceRestartListener(DeviceRestartListener l) {
    // Null and duplicate listeners are ignored. contains compares with equals.
    if ((l != null) && (!listeners.contains(l))) {
      listeners.addElement(l);
    }
  }
    
  public void removeDeviceRestartListener(DeviceRestartListener l) {
    // Removing a listener that was never registered does nothing.
    listeners.removeElement(l);
  }
  
  public void fireRestartEvent(boolean forceRestart) {
	
    // Listeners are notified in registration order before the reset, so they can persist data
    // first. An exception from a listener skips the rest and the reset.
    Enumeration e = ((Vector) listeners.clone()).elements();
    while(e.hasMoreElements()){
      DeviceRestartListener l = (DeviceRestartListener)e.nextElement();
      l.restartIsNecessary();  
    }
    
	// do soft reset
	doSoftReset(forceRestart);
  }
}
