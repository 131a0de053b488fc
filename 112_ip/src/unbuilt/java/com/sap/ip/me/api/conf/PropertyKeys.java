/*
 * Keys under which the engine reads its settings from Configuration.
 */
package com.sap.ip.me.api.conf;

public interface PropertyKeys 
{
    public final static String DATACOMPRESSION_GZIP_ENABLING    = "MobileEngine.Datacompression.Gzip";  
    public final static String INSTALLATION_DIRECTORY           = "MobileEngine.InstallationPath";  
    public final static String SYNCSETTINGS_LANGUAGE        = "MobileEngine.Sync.Language";
    public final static String SYNCSETTINGS_CLIENT          = "MobileEngine.Sync.Client";
    
    /**
     * Read as a long by StreamTimeout and used as milliseconds of sleep; a negative or missing
     * value turns the timeout off.
     */
    public final static String SYNCSETTINGS_WAITFORRESUTLS_TIMEOUT = "MobileEngine.Sync.WaitForResultsTimeout";

}
