// Stand-in for CcmPersonalizationAdapter of the customizing-model framework: only the members the project calls.
package com.sap.tc.cm.ccm.factory.api;

public class CcmPersonalizationAdapter {
    public CcmPersonalizationAdapter() {
    }
}
