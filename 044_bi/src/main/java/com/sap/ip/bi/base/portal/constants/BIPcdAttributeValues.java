package com.sap.ip.bi.base.portal.constants;

/**
 * Constants for the pcd attribute values
 *
 */
public class BIPcdAttributeValues {

    /* BW Version */
    public static final String
        BW_VERSION_7X  = "7.x", 
        BW_VERSION_2X_3X = "3.x";
}
