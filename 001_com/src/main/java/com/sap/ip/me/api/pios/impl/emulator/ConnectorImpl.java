package com.sap.ip.me.api.pios.impl.emulator;

import com.sap.ip.me.api.pios.LibraryNotLoadedException;
import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.configuration.ConfigurationManager;
import com.sap.ip.me.api.pios.connection.Connection;
import com.sap.ip.me.api.pios.connection.ConnectionHelper;
import com.sap.ip.me.api.pios.connection.ConnectionParameters;
import com.sap.ip.me.api.pios.connection.ConnectionType;
import com.sap.ip.me.api.pios.connection.Connector;
import com.sap.ip.me.api.pios.connection.DriverInfo;
import com.sap.ip.me.api.pios.impl.configuration.ConfigurationManagerImpl;
import com.sap.ip.me.api.pios.impl.emulator.printer.EmulatedPrinterDriverInfo;
import com.sap.ip.me.api.pios.impl.emulator.rfid.EmulatedRfidDriverInfo;
import com.sap.ip.me.api.pios.impl.emulator.scanner.EmulatedScannerDriverInfo;
import com.sap.ip.me.api.pios.printer.PrinterParameters;
import com.sap.ip.me.api.pios.util.PIOSPaths;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Properties;

import pios.emulator.EmulatorAccessor;
import pios.emulator.rmi.EmulatorEm;
import pios.emulator.rmi.RMIException;
import pios.emulator.rmi.RemoteProxy;

/**
 * Connector backed by the emulator. Each connection type has exactly one driver, and attribute
 * lookups go to the remote emulator through a proxy.
 */
public class ConnectorImpl extends Connector {
  private final static String IMPL_PACKAGE_NAME = "com.sap.ip.me.api.pios.impl.emulator.";
  
  private final static String REMOTE_NAME = "RemoteEmulator";
  
  /**
   * Stays null when the proxy lookup in the static block fails. It is used only by getAttributes.
   */
  private static EmulatorEm remoteEmulator = null;
  
  /**
   * The Array that holds all the Printer Drivers available.
   */
  private static final DriverInfo emulatedPrinterDriver = EmulatedPrinterDriverInfo.getInstance();
  private static final DriverInfo[] emulatorPrinters = {emulatedPrinterDriver};
  
  /**
   * The Array that holds all the Scanner Drivers available.
   */
  private static final DriverInfo emulatedScannerDriver = EmulatedScannerDriverInfo.getInstance(); 
  private static final DriverInfo[] emulatorScanners = {emulatedScannerDriver};
  
  /**
   * The Array that holds all the Rfid Drivers available.
   */
  private static final DriverInfo emulatedRfidDriver = EmulatedRfidDriverInfo.getInstance();
  private static final DriverInfo[] emulatorRfids = {emulatedRfidDriver};
  
  /**
   * Keyed by ConnectionType.getType(), while open and listDrivers compare getID(). Hashtable
   * accepts no null keys or values.
   */
  private static Hashtable defaultDrivers;
  
  static {
    defaultDrivers = new Hashtable();
    defaultDrivers.put(ConnectionType.PRINTER.getType(), emulatedPrinterDriver);
    defaultDrivers.put(ConnectionType.SCANNER.getType(), emulatedScannerDriver);
    defaultDrivers.put(ConnectionType.RFID.getType(), emulatedRfidDriver);    
    
    // A failed lookup is only printed, so the class still loads and open and listDrivers keep
    // working.
    try {
      remoteEmulator = (EmulatorEm)RemoteProxy.getProxy(REMOTE_NAME);
    } catch (RMIException e) {
       e.printStackTrace();
    }
    
  }
  
  
  /**
   * Readys a connection to the peripheral device, given a ConnectionParameters object.
   * The connection type of the parameters (and, for printers, the printer mode)
   * determines which emulator connection class is instantiated.
   *
   * @param   params  the connection parameters to be used in readying the connection to
   *                  the peripheral {@link com.sap.ip.me.api.pios.connection.ConnectionParameters}
   *
   *
   * @return  the connection object initialized with the parameters passed in
   * 
   * @see com.sap.ip.me.api.pios.connection.ConnectionHelper
   * @see com.sap.ip.me.api.pios.connection.ConnectionParameters
   *
   * @throws  PIOSException if the connection type or printer mode is invalid or the
   *                  connection could not be opened
   *
   */
  public Connection open(ConnectionParameters params) throws PIOSException {
    String connectionName = null;
    // The connection type alone picks the implementation class. For printers, the printer mode
    // also decides.
    long connectionType = params.getConnection().getID();
    if (connectionType == ConnectionType.PRINTER.getID()) {
      // A printer-typed params object must be a PrinterParameters. This cast sits outside the try,
      // so its failure is not wrapped in a PIOSException.
      PrinterParameters par = (PrinterParameters) params;
      // printer mode 1 is line mode, 2 is graphic (page) mode
      if (par.getPrinterMode() == 1) {
        connectionName = IMPL_PACKAGE_NAME + "printer.LinePrinterImpl";
      }
      else if (par.getPrinterMode() == 2) {
        connectionName = IMPL_PACKAGE_NAME + "printer.GraphicPrinterImpl";
      }
      else {
        // Error code 5 is used for every invalid type or mode in this class.
        throw new PIOSException(5,
          "Invalid Printer Mode:" + par.getPrinterMode());
      }      
    } else if (connectionType == ConnectionType.SCANNER.getID()) {
      connectionName = IMPL_PACKAGE_NAME + "scanner.ScannerConnectionImpl";
    } else if (connectionType == ConnectionType.RFID.getID()) {
      connectionName = IMPL_PACKAGE_NAME + "rfid.RfidConnectionImpl";
    } else {
      throw new PIOSException(5,
          "Invalid Connection Type:" + connectionType);
    }
    
    Connection con = null;
    
    try {
      // Loaded by name, so the class needs a public no-argument constructor. A renamed or moved
      // implementation fails only at run time, surfacing here as a wrapped exception.
      con = (Connection) Class.forName(connectionName).newInstance();
      ConnectionHelper.open(con, params, this.getConfigFile(params.getDriver()));
      return con;
    } catch(PIOSException p) {
      throw p;
    } catch(Exception e) {
      throw new PIOSException(e); 
    }
  }
  
  /**
   * Rebases the PIOS config directory from the MI directory onto the emulator home and appends the
   * driver name. Example: MI dir "C:\mi" (length 5) and config dir "C:\mi\cfg\" give "\cfg\", so
   * the result is emulator home + "\cfg\" + name. The config dir must start with the MI dir.
   */
  private String getConfigFile(DriverInfo driver) {
    String basePath = PIOSPaths.getMIDir();
    String configPath = PIOSPaths.getPIOSConfigDir().substring(basePath.length());
    
    StringBuffer buf = new StringBuffer();
    buf.append(EmulatorAccessor.getEmulatorHomeDir()).append(configPath).append(driver.getName());       
    return buf.toString();
  }

  /**
   * Returns an array of DriverInfo objects.  The array contains information
   * about the drivers of a particular <code>connectionType</code> that are available on a
   * Mobile Device.
   *
   * @return  DriverInfo objects that have connectionType as the connection type.
   *
   * @throws PIOSException If there was an error listing the drivers.
   * @throws LibraryNotLoadedException Forward any exceptions caught by any Implmentation specific
   * classes that are used by the FrameWork.
   */
  public DriverInfo[] listDrivers(ConnectionType connectionType)
  throws PIOSException, LibraryNotLoadedException {
    long type = connectionType.getID();
    if (type == ConnectionType.PRINTER.getID()) {
      // The shared static array is returned, so any change a caller makes to it is seen by later
      // calls.
      return emulatorPrinters;
    } else if (type == ConnectionType.SCANNER.getID()) {
      return emulatorScanners;
    } else if (type == ConnectionType.RFID.getID()) {
      return emulatorRfids;
    }
    throw new PIOSException(5,
        "Invalid connection type");


  }

  /**
   * Only the message of the nested cause is kept; the remote exception itself is not passed on.
   */
  protected static Properties getAttributes(String peripheralName) throws PIOSException{
    try {
      return remoteEmulator.getAttributes(peripheralName);
    } catch (RemoteException e) {
      throw new PIOSException(e.detail.getMessage());
    }
  }
  
  public DriverInfo getDefaultDriver(ConnectionType type) 
  throws PIOSException, LibraryNotLoadedException {
    // Returns null for a type whose default was cleared.
    return (DriverInfo) defaultDrivers.get(type.getType());
  }
  
  public ConfigurationManager getConfigurationManager(String metaDataConfigFile,
      String configurationFile) throws ConfigurationException{
    return new ConfigurationManagerImpl(metaDataConfigFile, configurationFile);
  }
  
  /**
   * Only the singleton driver of each type is accepted, compared by identity. An info object of
   * any other connection type matches none of the branches and changes nothing.
   */
  public void setDefaultDriver(DriverInfo info) 
  throws PIOSException, LibraryNotLoadedException {
    if (info.getConnectionType().getID() == ConnectionType.PRINTER.getID()) {
      if (emulatedPrinterDriver == info) {
        defaultDrivers.put(ConnectionType.PRINTER.getType(), emulatedPrinterDriver);
      } else {
        throw new PIOSException("Invalid Driver:" + info.getDescription());
      }
    }
    
    if (info.getConnectionType().getID() == ConnectionType.SCANNER.getID()) {
      if (emulatedScannerDriver == info) {    
        defaultDrivers.put(ConnectionType.SCANNER.getType(), emulatedScannerDriver);
      } else {
        throw new PIOSException("Invalid Driver:" + info.getDescription());
      }
    }
    
    if (info.getConnectionType().getID() == ConnectionType.RFID.getID()) {
      if (emulatedRfidDriver == info) { 
        defaultDrivers.put(ConnectionType.RFID.getType(), emulatedRfidDriver);
      } else {
        throw new PIOSException("Invalid Driver:" + info.getDescription());
      }
    }
  }
  
  /**
   * Clear the current default driver for a given {@link ConnectionType}
   * @param connectionType The {@link ConnectionType} for which to clear the default
   * @throws PIOSException if an error occurs while trying to clear the default
   */
  public void clearDefaultDriver(ConnectionType connectionType) throws PIOSException {
    // Afterwards getDefaultDriver returns null for this type until setDefaultDriver is called
    // again.
    defaultDrivers.remove(connectionType.getType());

  }
    
  

  /**
   * Deletes the trace files in the PIOS log folder (the emulator's drivers
   * trace through the client's own trace, which keeps its files elsewhere).
   *
   * @return true if every trace file could be deleted
   */
  public boolean deleteTraceFiles() {
    java.io.File[] files = new java.io.File(PIOSPaths.getPIOSLogDir()).listFiles();
    boolean deleted = true;
    if (files != null) {
      for (int i = 0; i < files.length; i++) {
        if (files[i].isFile() && !files[i].delete()) {
          deleted = false;
        }
      }
    }
    return deleted;
  }
}
