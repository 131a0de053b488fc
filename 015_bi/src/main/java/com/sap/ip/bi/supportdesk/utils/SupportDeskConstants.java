/*
 * Holds the shared constants of the SupportDesk utilities: tool name and version strings, the line
 * separator, date formats, user management and system attribute keys, mode names and page class
 * names. The utility classes in this package read several of them directly, so changing a value
 * changes their output or lookups.
 */
package com.sap.ip.bi.supportdesk.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Constants used throughout the SupportDesk application
 * 
 */
public class SupportDeskConstants {

    public static final String TOOL_NAME = "SAP NetWeaver BI Diagnostics & Support Desk Tool";
    public static final String HTML_HEADER_TOOL_NAME = "NetWeaver BI Diagnostics & Support Desk Tool";
    public static final String VERSION = "0.427";
    public static final int FUBA_VERSION = 10;

    /**
     * ExceptionUtils puts two of these between a message and its stack trace, and
     * StringUtils.indent splits its input on this exact two-character sequence, so a bare newline
     * is not treated as a line break there.
     */
    public static final String CRLF = "\r\n";

    /**
     * Each format is a single shared instance; Locale.ENGLISH keeps month names and zone text in
     * English whatever the server locale is.
     */
    public static final SimpleDateFormat READABLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.ENGLISH);
    public static final SimpleDateFormat FILENAME_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.ENGLISH);
    /**
     * Fourteen digits with no separators, year first, so strings in this format sort in time
     * order.
     */
    public static final SimpleDateFormat SHORT_DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
    public static final SimpleDateFormat ABAP_DATE_FORMAT = new SimpleDateFormat("dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);

    /**
     * PcdUtils.addPermissions looks up this group and grants it each requested permission on a PCD
     * object.
     */
    public static final String EVERYONE_GROUP_UNIQUE_ID = "GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE";

    public static final String BI_MASTERSYSTEM_ATTRIBUTE = "com.sap.ip.bi.mastersystem";
    public static final String SYSTEM_ALIAS_ATTRIBUTE = "SystemAlias";
    public static final String SYSTEM_TYPE_ATTRIBUTE = "SystemType";
    public static final String BI_DIRECTORY_PROVIDER_ATTRIBUTE = "com.sap.ip.bi.directory";

    public static final String R3_NAME_ATTRIBUTE = "r3name";

    public static final String R3_CLIENT_ATTRIBUTE = "client";
    public static final String LOGON_GROUP_ATTRIBUTE = "group";
    public static final String MSHOST_ATTRIBUTE = "mshost";
    public static final String ASHOST_ATTRIBUTE = "ashost";
    public static final String SYSNR_ATTRIBUTE = "sysnr";
    /**
     * UserUtils.createUserMapping also uses this key for the mapped user name in the credentials
     * it stores.
     */
    public static final String USER_ATTRIBUTE = "user";
    public static final String PASSWD_ATTRIBUTE = "passwd";

    public static final String WAS_HOSTNAME_ATTRIBUTE = "wap.WAS.hostname";
    public static final String WAS_PATH_ATTRIBUTE = "wap.WAS.path";
    public static final String ITS_HOSTNAME_ATTRIBUTE = "wap.ITS.hostname";
    public static final String ITS_PATH_ATTRIBUTE = "wap.ITS.path";

    public static final String FALLBACK_MIME_PATH_PREFIX = "/com.sap.ip.bi.supportdesk/";

    /**
     * PropertyHandler loads a resource with this same name, but it uses its own literal rather
     * than this constant.
     */
    public static final String SUPPORT_DESK_PROPERTIES = "supportdesk.properties";
    public static final String PROPERTTY_SUPPORTED_PATCH_LEVELS = "supportedPatchLevels";

    public static final String MODE_DEFAULT = "default";
    public static final String MODE_A1S = "a1s";
    public static final String MODE_VC_BI_KIT = "vc_bi_kit";

    public static final String DYNPAGE_CONFIG = "com.sap.ip.bi.supportdesk.ui.ConfigDynPage";
    public static final String DYNPAGE_REMOTE_DEBUG = "com.sap.ip.bi.supportdesk.ui.RemoteDebugDynPage";
    public static final String DYNPAGE_SYSTEM_INFO = "com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage";
    public static final String DYNPAGE_CONNECTION_PROPERTIES = "com.sap.ip.bi.supportdesk.ui.ConnectionPropertiesDynPage";
    public static final String DYNPAGE_CONFIRMATION_CONFIG_1_2 = "com.sap.ip.bi.supportdesk.ui.ConfigXConfirmDynPage";
    public static final String DYNPAGE_CONFIRMATION_CONNECT = "com.sap.ip.bi.supportdesk.ui.ConnectConfirmDynPage";

}
