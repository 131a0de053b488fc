// Stand-in for ICcmItem of the customizing-model framework: only the members the project calls.
package com.sap.tc.cm.ccm.model.api;

public interface ICcmItem {
    default com.sap.tc.cmi.metadata.ICMIModelClassInfo associatedModelClassInfo() {
        throw new UnsupportedOperationException("associatedModelClassInfo");
    }
    default java.lang.Object getAttributeValue(java.lang.String a0) {
        throw new UnsupportedOperationException("getAttributeValue");
    }
    default java.lang.Object getAttributeValueSource(java.lang.String a0) {
        throw new UnsupportedOperationException("getAttributeValueSource");
    }
    default java.lang.String getName() {
        throw new UnsupportedOperationException("getName");
    }
    default com.sap.tc.cm.ccm.model.api.ICcmModelClass getRelatedModelObject(java.lang.String a0) {
        throw new UnsupportedOperationException("getRelatedModelObject");
    }
    default java.util.Collection getRelatedModelObjects(java.lang.String a0) {
        throw new UnsupportedOperationException("getRelatedModelObjects");
    }
    default void resetAttribute(java.lang.Object a0) {
        throw new UnsupportedOperationException("resetAttribute");
    }
    default void setAttributeValue(java.lang.Object a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("setAttributeValue");
    }
}
