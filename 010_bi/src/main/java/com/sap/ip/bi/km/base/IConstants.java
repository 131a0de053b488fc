/*
 * Shared constants for this package: backend flag and object version codes, marker values for
 * characteristic properties, and cache and configuration identifiers and prefixes. Interface
 * fields are implicitly public static final, so the members declared only as public final are
 * constants as well.
 */
package com.sap.ip.bi.km.base;

public interface IConstants {

    public static final String EMPTY_STRING = "";

    /**
     * Default time (in seconds) used when client does not specify expiry time
     */
    public final int DEFAULT_EXPIRY_TIME = 3600;

    /**
     * A set flag is "X" and an unset flag is a single space, not an empty string, so compare
     * against these constants rather than testing for emptiness.
     */
    public final String BACKEND_TRUE = "X";
    public final String BACKEND_FALSE = " ";

    public static final String OBJVERS_ACTIVE = "A";
    public static final String OBJVERS_DELIVERY = "D";

    public static final String CHARACTERISTIC_PROP_VALUE_NOT_ASSIGNED = "#";
    public static final String CHARACTERISTIC_PROP_VALUE_LEADING_SPACE = "!"; // means
    // first
    // character
    // in
    // original
    // value
    // is
    // space

    public static final String SUBCATEGORY_NAME_KM = "KM";

    public static final String CHARACTERISTIC_HIER_NODE = "0HIER_NODE";
    public static final String CHARACTERISTIC_HIER_REST = "1HIER_REST";

    /**
     * Value of the PROPERTY_DOCUMENT_TYPE property
     */
    public static final String PROPERTY_VALUE_DOCUMENT_TYPE_DEFAULT = "DEFAULT";

    /**
     * Its value is the KM_RC_NAMESPACE string below with ".isChecked" appended.
     */
    public static final String IS_CHECKED = "com.sap.ip.bi.km.repository.manager.bidoc.isChecked";

    public static final String KM_RC_NAMESPACE = "com.sap.ip.bi.km.repository.manager.bidoc";
    public static final String KM_RC_APPLICATION = "BI_Application";
    public static final String CA_PROP_PREFIX = "BI_P";
    public static final String CA_AUTH_PREFIX = "BI_A";
    public static final String CA_LOCK_PREFIX = "BI_L";
    public static final String CA_META_PREFIX = "M";
    public static final String CONFIG_CACHE_ID_PROP = "cacheid_prop";
    public static final String CONFIG_CACHE_ID_AUTH = "cacheid_auth";
    public static final String CONFIG_CACHE_ID_LOCK = "cacheid_lock";
    public static final String CONFIG_CACHE_ID_ACL = "securitymgr.aclcacheid";

    public static final String NAME_CONTEXT_APPLICATION = "http://sap.com/ip/bi/application";

}
