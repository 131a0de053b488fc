// Stand-in for ICcmFactory of the customizing-model framework: only the members the project calls.
package com.sap.tc.cm.ccm.factory.api;

public interface ICcmFactory {
    enum Location { APPLICATION, COMPONENT }
    default java.lang.Object createEditableModel(java.lang.Class a0, com.sap.tc.cm.ccm.factory.api.ICcmFactory.Location a1) {
        throw new UnsupportedOperationException("createEditableModel");
    }
    default java.lang.Object createModel(java.lang.Class a0, com.sap.tc.cm.ccm.factory.api.ICcmFactory.Location a1) {
        throw new UnsupportedOperationException("createModel");
    }
    default java.lang.Object createModel(java.lang.Class a0, com.sap.tc.cm.ccm.factory.api.ICcmFactory.Location a1, java.lang.Object a2) {
        throw new UnsupportedOperationException("createModel");
    }
    default boolean editableModelCreationAllowed(java.lang.Class a0, com.sap.tc.cm.ccm.factory.api.ICcmFactory.Location a1) {
        throw new UnsupportedOperationException("editableModelCreationAllowed");
    }
}
