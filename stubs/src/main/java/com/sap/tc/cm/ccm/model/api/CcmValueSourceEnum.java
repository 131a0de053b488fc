// Stand-in for CcmValueSourceEnum of the customizing-model framework: where an attribute's value comes from.
package com.sap.tc.cm.ccm.model.api;

public enum CcmValueSourceEnum {
    /** not set in this layer: the default applies */
    DEFAULT,
    /** taken over from a layer below */
    INHERITED,
    /** set in this layer */
    LOCAL;
}
