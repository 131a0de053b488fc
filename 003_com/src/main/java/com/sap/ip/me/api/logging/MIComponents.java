package com.sap.ip.me.api.logging;

/**
 * This class is a static holder for the basic component names of the mobile
 * infrastructure.
 * 
 * <p>
 * Constant names begining with 'API_' refer to the log component of the
 * public APIs. Those names beginning with MI (and without the 'API_' prefix)
 * refer to the internal components.
 * </p>
 */
public interface MIComponents {
    /**
     * Names form a slash hierarchy under "MI". Every value is at most 24 characters, so it fits
     * the 25-character component column of the log prefix.
     */
    final static String ALL = "MI";

    final static String APPS = "MI/FrameworkApplications";
    
    final static String CCMS = "MI/CCMS";

    final static String CORE = "MI/Core";

    final static String DT = "MI/DesignTimeAPI";

    final static String PERSIST = "MI/Persistence";

    final static String SERVICES_OS = "MI/Services/Os";

    final static String SECURITY = "MI/Security";

    final static String SMARTSYNC = "MI/Smartsync";

    /**
     * The constant's name and its value differ. Log lines show only the value.
     */
    final static String IXNOLOR = "MI/MicroITS";

    final static String SYNC = "MI/Sync";

    final static String DEPLOYMENT = "MI/Deployment";

    final static String API_CONF = "MI/API/Configuration";

    final static String API_DEPLOY = "MI/API/Deployment";

    final static String API_LOGGING = "MI/API/Logging";

    final static String API_PERSIST = "MI/API/Persistence";

    final static String API_PRINT = "MI/API/Printing";

    final static String API_RUNTIME = "MI/API/Runtime";

    final static String API_RUNTIME_JSP = "MI/API/Runtime/JSP";

    final static String API_RUNTIME_AWT = "MI/API/Runtime/AWT";

    final static String API_SECURITY = "MI/API/Security";

    final static String API_SERVICES = "MI/API/Services";

    final static String API_SMARTSYNC = "MI/API/Smartsync";

    final static String API_SYNC = "MI/API/Sync";

    final static String API_USER = "MI/API/User";

    /**
     * The component name for log messages related to system news.
     */
    public static final String NEWS = "MI/SystemNews";
}
