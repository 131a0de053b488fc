package com.sap.ip.me.api.pios.install;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.pios.connection.ConnectionType;
import com.sap.ip.me.api.pios.connection.Connector;
import com.sap.ip.me.api.pios.connection.DriverInfo;
import com.sap.ip.me.services.MIStartupListener;
import com.sap.ip.me.services.device.DeviceProfile;

/**
 * The AddOnStartup class implements the Mobile Infrastructure Startup Listener
 * interface. When Mobile Infrastructure starts, the method onStartup() is
 * called, which runs the add-on installation and then checks the default
 * drivers of the printer, scanner and RFID connection types.
 */
public class AddOnStartup implements MIStartupListener
{

    /*
     * The message that will be written into the installation log files.
     */
    private final static String MESSAGE_HEADER = "ABACO Installation Message: ";

    /** Trace instance */
    private static final Trace meTrace = Trace.getInstance("MI/PIOS");

    /**
     * Registers this class as the MI startup listener in the configuration.
     */
    public void Register()
    {
        // registering this listener in the configuration file.
        Configuration configuration = Configuration.getInstance();
        // The listener is registered by its fully qualified class name, so moving or renaming this
        // class requires changing this string as well.
        configuration.setDefaultProperty("MI.Startup.ListenerClassname", "com.sap.ip.me.api.pios.install.AddOnStartup");
    }

    /**
     * Called when Mobile Infrastructure starts. Runs the add-on installation
     * and corrects the default drivers.
     */
    public void onStartup()
    {
        // Query the device OS before running the installation. The query needs the native device
        // library; where it could not be loaded (it exists for Windows only) the query is skipped.
        if (DeviceProfile.libLoaded)
        {
            DeviceProfile.getOS();
        }
        else
        {
            meTrace.log(70, MESSAGE_HEADER + "device library not loaded, operating system not queried");
        }
        // The installation runs before the driver checks, so those checks see the driver lists as
        // the installation left them.
        AddOnImplementation implementation = new AddOnImplementation();
        implementation.execute();

        //Correct Default Drivers
        try
        {
            // VerifyDefaultDriver catches every Exception itself, so one failing type does not
            // stop the others. Only a Throwable that is not an Exception reaches the catch below,
            // and it skips the remaining types.
            VerifyDefaultDriver(ConnectionType.PRINTER);
            VerifyDefaultDriver(ConnectionType.SCANNER);
            VerifyDefaultDriver(ConnectionType.RFID);
        }
        catch (Throwable t)
        {
            meTrace.log(60, MESSAGE_HEADER + " " + t.getMessage());
        }
    }

    /**
     * Verify if there is a default driver defined for the connection type informed. 
     * If exists, check if it exist in the list of available drivers.
     * If not exist in available drivers, set the default driver to one that exists.
     * If there is no drivers for the connection type, clear the default driver.
     */
    private void VerifyDefaultDriver(ConnectionType connectionType) 
    {
        try
        {
            Connector connector = Connector.getInstance();
            DriverInfo[] availableDrivers = connector.listDrivers(connectionType);
            DriverInfo defDriver = connector.getDefaultDriver(connectionType);
            boolean exists = false;
            // With no default set, the first listed driver becomes the default; with no drivers at
            // all the default is cleared.
            if (defDriver==null)
            {
                //set to first driver 
                if (availableDrivers.length > 0)
                    connector.setDefaultDriver(availableDrivers[0]);
                else
                    connector.clearDefaultDriver(connectionType);
                       
            }
            else
            {
                //Check if exists
                for(int i=0;i<availableDrivers.length;i++)
                {
                    // Drivers are matched by name only. The loop does not stop at the first match,
                    // which gives the same result.
                    if (defDriver.getName().equals(availableDrivers[i].getName()))
                    {
                        exists = true;
                    }
                }
                //Replace if not exists
                if (!exists)
                {
                    // The first listed driver replaces a default that is no longer available, so
                    // the choice depends on the order returned by listDrivers.
                    if (availableDrivers.length > 0)
                        connector.setDefaultDriver(availableDrivers[0]);
                    else
                        connector.clearDefaultDriver(connectionType);
                }
            }            
        }
        catch (Exception e) 
        {
            // Any failure for this connection type is only logged, and the default may be left
            // unchanged.
            meTrace.log(60, MESSAGE_HEADER + " " + e.getMessage());
        }
    }
}
