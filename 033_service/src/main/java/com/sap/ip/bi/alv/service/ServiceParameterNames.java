package com.sap.ip.bi.alv.service;

/**
 * Defines standardized names for parameters, which are (potentially) needed
 * by different services.
 */
public class ServiceParameterNames {

    /**
     * Configuration object.
     */
    public static final String WDALV_CONFIGURATION= "WDALV_Configuration";

    /**
     * WDALV data list object (internal representation of data).
     */
    public static final String WDALV_DATA_LIST = "WDALV_DataList";

    /**
     * Node name for recursive hierarchies.
     */
    public static final String RECURSIVE_NODE_NAME = "RecursiveNodeName";

    /**
     * User id.
     */
    public static final String WDLOG_USER = "WDLOG_User";

    /**
     * Application name in logging context.
     */
    public static final String WDLOG_APPLICATION = "WDLOG_Application";

    /**
     * Identifier of logger.
     */
    public static final String WDLOG_LOGGERID = "WDLOG_LoggerId";

    /**
     * Private because the class only holds the shared parameter keys. Callers and services must
     * use these exact strings for a parameter to be found.
     */
    private ServiceParameterNames() {
        // can not be instantiated
    }

}
