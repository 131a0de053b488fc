package com.sap.ip.me.api.pios.install;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.pios.util.PIOSPaths;
import com.sap.ip.me.services.TraceFileSentToServerListener;

import java.io.File;
import java.io.Serializable;

/**
 * This class implements the listener to the Send Trace as it implements
 * the 'com.sap.ip.me.services.TraceFileSentToServerListener' interface.
 */
public class SendTraceListener implements TraceFileSentToServerListener, Serializable
{

    /**
     * The file extension for PIOS log files
     */
    public static final String LOG_FILE_EXTENSION = ".log";

    private static Trace meTrace = null;

    static
    {
        meTrace = Trace.getInstance( "MI/PIOS" );
    }

    /**
     * Method to print line path for debug
     * @param method
     */
    private static void logPath( final String method )
    {
        meTrace.log( 80, "Called method: " + method );
    }



    /**
     * Constructor - public listener required.
     */
    public SendTraceListener()
    {
        logPath("SendTraceListener()");
    }
  
   /**
   * Registers this class as the send trace listener in the configuration.
   */
    public void register()
    {
        logPath("SendTraceListener.register()");
       
        // registering this listener in the configuration file.
        Configuration configuration = Configuration.getInstance();
        // The listener is registered by its fully qualified class name, so moving or renaming this
        // class requires changing this string as well.
        configuration.setDefaultProperty("MI.Trace.ToServer.ListenerClassname", "com.sap.ip.me.api.pios.install.SendTraceListener");
    }  

   /**
   * Write the PIOS log files into aplication trace and delete them afterwards
   */
    public void onUserActionSendTraceToServer()
    {
        logPath("SendTraceListener.onUserActionSendTraceToServer()");

        String piosLogDir = PIOSPaths.getPIOSLogDir();
        File piosLogDirFile = new File(piosLogDir);

        if (piosLogDirFile.exists())
        {
            String[] logFiles = piosLogDirFile.list();

            // Iterate through the files in the PIOSLog directory
            for (int i = 0; i < logFiles.length; i++)
            {
                // write to current trace log if file ends with '.log'
                if (logFiles[i].endsWith(LOG_FILE_EXTENSION))
                {
                    Trace trace = Trace.getInstance( "MI/PIOS/" + logFiles[i] );
                    trace.log("***** BEGINNING OF PIOS LOG SECTION *****");
                    // The file name is appended directly, so the log directory path must end with
                    // a separator.
                    String currentLog = piosLogDir + logFiles[i];
                    int currentSev = trace.getEffectiveSeverity();
                    // Severity is raised to 90 so the file content, logged at 90, is written. It
                    // is restored in the finally block even when logging fails.
                    trace.setEffectiveSeverity(90);                        

                    try
                    {

                        // The file is deleted only after its content was logged. On failure it
                        // stays in place and is sent again on the next request.
                        trace.logFileContent(90, new File(currentLog), "US-ASCII");
                        // After logging into application trace file, delete PIOS trace file.
                        new File(currentLog).delete();
                    }
                    catch(Exception e)
                    {
                        trace.log(50, "Unable to log file content: " + currentLog);
                        trace.logException(e);
                    }
                    finally
                    {
                        trace.setEffectiveSeverity(currentSev);
                    }
                    
                    // The end marker is written whether or not the content could be logged.
                    trace.log("***** END OF PIOS LOG SECTION *****");

                }
            }
        }
    }

}
