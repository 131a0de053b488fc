/*
 * Describes one emulated peripheral driver. Its attributes are fetched from the emulator through
 * ConnectorImpl. Its configuration manager reads .md and .cfg files kept under the emulator home
 * directory, and those files are created with defaults first when they are missing.
 */
package com.sap.ip.me.api.pios.impl.emulator;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.connection.ConnectionAccessor;
import com.sap.ip.me.api.pios.connection.ConnectionType;
import com.sap.ip.me.api.pios.connection.DriverConfigurationManager;
import com.sap.ip.me.api.pios.connection.DriverInfo;
import com.sap.ip.me.api.pios.impl.emulator.printer.ConfigSetup;
import com.sap.ip.me.api.pios.util.PIOSPaths;

import java.util.Properties;

import pios.emulator.EmulatorAccessor;

public class EmulatorDriverInfo extends DriverInfo {
  private final static String SUFFIX_DRIVER_META = ".md";
  private final static String SUFFIX_DRIVER_CONFIG = ".cfg";
  
  /**
   * Key sent to the emulator when attributes are requested, for example "Printer" for the printer
   * driver.
   */
  private String peripheralName = null;
  
  protected EmulatorDriverInfo(String name, String description, ConnectionType connType, String peripheralName) {
    super(name, description, connType);
    this.peripheralName = peripheralName;
  }
  
  public final Properties getAttributes() throws PIOSException{
    return ConnectorImpl.getAttributes(peripheralName);
  }
  
  public static String getEmulatorPiosConfigDir(){
    String basePath = PIOSPaths.getMIDir();
    // Re-roots the PIOS config dir under the emulator home. The MI dir prefix is cut off by its
    // length alone, so the config dir must start with the MI dir.
    String configPath = PIOSPaths.getPIOSConfigDir().substring(basePath.length());
    
    StringBuffer buf = new StringBuffer();
    buf.append(EmulatorAccessor.getEmulatorHomeDir()).append(configPath);       
    return buf.toString();
  }
  
  public DriverConfigurationManager getConfigurationManager() throws ConfigurationException {
    String configDir;
    try {
      configDir = getEmulatorPiosConfigDir();
      // Defaults are installed before the manager is created, so both files exist when it opens
      // them.
      installDefaultConfig(configDir + getName());
      return ConnectionAccessor.createDriverConfigManager(
            configDir + getName() + SUFFIX_DRIVER_META,
            configDir + getName() + SUFFIX_DRIVER_CONFIG);
    } catch(PIOSException ex) {
      // A PIOSException yields null instead of an exception, so callers must check for null.
      return null;
    }
  }
  
  public void installDefaultConfig(String path){
    ConfigSetup.initConfigDir(path);    
    ConfigSetup.createConfigFile(path + SUFFIX_DRIVER_META, "");
    ConfigSetup.createConfigFile(path + SUFFIX_DRIVER_CONFIG, "Configs=");
  }
}
