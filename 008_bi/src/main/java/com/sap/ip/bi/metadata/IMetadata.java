/*
 * Holds string keys used across the metadata layer: command type, target references in single and
 * list form, dialog display settings, and a prefix for internal parameter names.
 */
package com.sap.ip.bi.metadata;

public interface IMetadata {

    /**
     * Its value begins with INTERNAL_PARAMETER_PREFIX; no other key in this interface does.
     */
    public static final String COMMAND_TYPE = "BI_COMMAND_TYPE";

    public static final String TARGET_DATA_AREA_REF = "TARGET_DATA_AREA_REF";

    public static final String TARGET_DATA_AREA_REF_LIST = "TARGET_DATA_AREA_REF_LIST";

    public static final String TARGET_DATA_PROVIDER_REF = "TARGET_DATA_PROVIDER_REF";

    public static final String TARGET_DATA_PROVIDER_REF_LIST = "TARGET_DATA_PROVIDER_REF_LIST";

    public static final String TARGET_ITEM_REF = "TARGET_ITEM_REF";

    public static final String TARGET_ITEM_REF_LIST = "TARGET_ITEM_REF_LIST";

    public static final String TARGET_DIALOG_REF = "TARGET_DIALOG_REF";

    public static final String TARGET_VARIABLE_CONTAINER_REF = "TARGET_VARIABLE_CONTAINER_REF";

    public static final String INTERNAL_PARAMETER_PREFIX = "BI_";

    /**
     * Field name and value differ: the key stored is WINDOW_MODE.
     */
    public static final String DIALOG_DISPLAY_MODE = "WINDOW_MODE";

    public static final String USE_LAYERED_WINDOWS = "USE_LAYERED_WINDOWS";

}
