package com.sap.ip.me.api.pios.impl.emulator.printer;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.connection.ConnectionType;
import com.sap.ip.me.api.pios.impl.emulator.EmulatorDriverInfo;

/**
 * Singleton printer driver. ConnectorImpl compares drivers by identity, so only one instance may
 * be handed out.
 */
public final class EmulatedPrinterDriverInfo extends EmulatorDriverInfo {
  private static EmulatedPrinterDriverInfo instance = null;
  
  /**
   * Private constructor; use {@link #getInstance()} to obtain the shared instance.
   */
  private EmulatedPrinterDriverInfo() {
    super(
        "pipremulator", 
        "This driver supports an emulated printer which can be can be configured with varies capabilities.",
        ConnectionType.PRINTER,
        "Printer"
    );
  }
  
  /**
   * Created lazily on the first call; ConnectorImpl's static fields make that call when the class
   * loads.
   */
  public static EmulatedPrinterDriverInfo getInstance(){
    if(null==instance) {
      instance = new EmulatedPrinterDriverInfo();
    }
    return instance;    
  }
  
  /**
   * Checks to see if the given attribute name is supported by this particular driver.
   * 
   * @param attributeName name of the attribute to verify.
   *
   * @return true if the attributeName is supported by this driver, false otherwise.
   *
   * @throws  PIOSException If there was a problem verifying if the attribute in question
   *                  is supported by this driver.
   *
   */
  public boolean isAttributeSupported(
      String attributeName) throws PIOSException {
    // Each call fetches the attributes from the remote emulator again.
    String value = this.getAttributes().getProperty(attributeName);
    if(value == null){
      return false;
    } else {
      //case insensitive comparison
      if(value.equalsIgnoreCase("1") ||
          value.equalsIgnoreCase("yes") ||
          value.equalsIgnoreCase("true") ||
          value.equalsIgnoreCase("enabled")){
      return true;
      }else{
        return false;
      }
    }
  }
  
  public void installDefaultConfig(String path) {
    // Writes the printer files, including .md and .cfg. The base call that follows therefore finds
    // those two files present and skips them.
    ConfigSetup.installDefault(path);
    super.installDefaultConfig(path);
  }
}
