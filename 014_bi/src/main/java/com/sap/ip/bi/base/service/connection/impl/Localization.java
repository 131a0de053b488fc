/*
 * Holds the text IDs that the connection classes pass to ConnectionException together with
 * Localization.class to select a localized message.
 */
package com.sap.ip.bi.base.service.connection.impl;

/**
 * Contains the IDs of localized texts of the connection service.
 */
public class Localization {

    public static String _0003_CLOSEERROR = "0003_CloseError";

    public static String _0003_NOCONNECTION = "0003_NoConnection";

    /**
     * Used when no system description exists for an alias; the alias is passed as the message
     * argument.
     */
    public static String _0004_NOSYSTEM = "0004_NoSystem";

    public static String _0007_NULLCONN = "0007_NullConn";

}
