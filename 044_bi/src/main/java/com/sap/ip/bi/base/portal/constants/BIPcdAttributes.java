package com.sap.ip.bi.base.portal.constants;

/**
 * Constants for the PCD attributes of the bi-iviews / services.
 *
 */
public final class BIPcdAttributes {

    /**
     * Query string containing the definition of the report to execute.
     */
    public static final String QUERY_STRING = "Report";

    /**
     * System alias specifying to which backend system the iview should connect to.
     */
    public static final String SYSTEM = "System";

    /**
     * Optional attribute specifying the version of the backend system. Can be "7.x" or "3.x".
     */
    public static final String VERSION = "BWVersion";

    /**
     * Optional attribute specifying if forwarded parameters are defined and should be used by the
     * service for executing the report.
     */
    public static final String FORWARD_PARAMETERS = "ForwardParameters";

    /**
     * Name of the attribute to show the PortalLoadingMessage
     */
    public static final String SHOW_LOADING_MESSAGE = "ShowLoadingMessage";

    /**
     * Attribute telling whether this iview is BI content
     */
    public static final String IS_BI_CONTENT = "com.sap.ip.bi.portal.IsBIContent";

    /**
     * Attribute telling whether this is a Main System Alias
     */
    public static final String IS_BI_MASTER_SYSTEM = "com.sap.ip.bi.mastersystem";

    /**
     * Attribute telling whether this is a Directory.
     */
    public static final String IS_BI_DIRECTORY = "com.sap.ip.bi.directory";

    /**
     * The path to the sid alias tables
     */
    public static final String ALIAS_PATH = "pcd:com.sap.portal.system/aliases";

    /**
     * The name of the target attribute which determines the backend system
     */
    public static final String ALIAS_TARGET_ATTRIBUTE = "com.sap.portal.private.system.Target";

    /**
     * The name of the attribute marking the default alias
     */
    public static final String ALIAS_DEFAULT = "com.sap.portal.private.system.Default";

    /**
     * Unlike the BI keys above, this and the next key are in the com.sap.portal namespace, and
     * lookups match the full string.
     */
    public static final String HAS_CONTENT_PADDING =
            "com.sap.portal.iview.HasContentPadding";

    /**
     * The navigation show type key. Like the key above, it must stay exactly as written to be
     * found.
     */
    public static final String SHOW_TYPE = "com.sap.portal.navigation.ShowType";
}
