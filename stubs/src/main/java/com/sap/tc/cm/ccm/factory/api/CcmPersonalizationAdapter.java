// Stand-in for CcmPersonalizationAdapter of the customizing-model framework: connects a model to the runtime's
// personalization (the user's layer).
package com.sap.tc.cm.ccm.factory.api;

public class CcmPersonalizationAdapter implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
}
