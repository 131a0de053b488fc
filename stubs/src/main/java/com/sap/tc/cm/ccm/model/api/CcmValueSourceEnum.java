// Stand-in for CcmValueSourceEnum of the customizing-model framework: only the members the project calls.
package com.sap.tc.cm.ccm.model.api;

public enum CcmValueSourceEnum {
    DEFAULT;
}
