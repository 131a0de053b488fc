package com.sap.ip.bi.base.application.service.base;

/**
 * Contains the IDs of localized texts.
 */
public class Localization {

    /**
     * Text ID "0001".
     */
    public static String _0001 = "0001";

    /**
     * Text ID "Service_0001".
     */
    public static String _SERVICE_0001 = "Service_0001";

}
