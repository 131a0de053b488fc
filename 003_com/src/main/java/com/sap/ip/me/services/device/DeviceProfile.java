package com.sap.ip.me.services.device;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.pios.util.PIOSPaths;

public final class DeviceProfile { 

  public static boolean libLoaded = false;
    
  static {
      // A load failure is traced and not thrown, so the class still initialises. libLoaded then
      // stays false, and calling any native method below throws UnsatisfiedLinkError.
      try {
          Runtime rt = Runtime.getRuntime();
          // The concatenation assumes getMIDir() ends with a separator, and the backslash makes
          // this a Windows path.
          rt.load(PIOSPaths.getMIDir() + "bin\\midevprof.dll");
          libLoaded = true;
      } catch (Throwable t) {
          Trace.getInstance("MI/Deployment").logException(t,false);
      }
  }
    
  private DeviceProfile() {
  }

  /**
   * Returns the operating system.
   * 
   * @return	operating system
   */
  public static native int getOS();
    
  
  /**
   * Returns the storage information.
   * 
   * @return 	storage information
   */  
  public static native Storage[] getStorageInfo();
    
  
  /**
   * Returns the total RAM.
   * 
   * @return 	total RAM
   */  
  public static native String getTotalMemory();
    
  
  /**
   * Returns the free RAM.
   * 
   * @return 	free RAM
   */  
  public static native String getFreeMemory();
    
  
  /**
   * Returns the processor.
   * 
   * @return 	processor
   */
  public static native int getProcessor();
  
  /**
     * Detects the JVM (Runtime) type.
     *
     * @return RuntimeType
     */
  public static int getRuntimeType() 
  {
    // Matching is a case-sensitive substring test where the first match wins. A result of 0 means
    // no known vendor.
    String vendor = System.getProperty("java.vendor");
    if(vendor.indexOf("Sun") >= 0) return 1;
    if(vendor.indexOf("NSIcom") >= 0) return 2;
    if(vendor.indexOf("Jeode") >= 0) return 3;

  	// Unknown
    return 0;
  }
    
  /**
     * Returns the Runtime (JVM) version as string.
     * Example: "1.3.1_07".
     * 
     * @return string containing the JVM version
     */
  public static String getRuntimeVersion() {

    String version =  System.getProperty("java.version");
    return version;
  }
}
