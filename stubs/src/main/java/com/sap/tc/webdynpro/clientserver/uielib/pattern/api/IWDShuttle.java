// Stand-in for IWDShuttle of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.pattern.api;

/**
 * Every method throws UnsupportedOperationException in this stub, including createLayoutData and
 * the event mappings, where the runtime shuttle element returns or sets them.
 */
public interface IWDShuttle extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void bindEnableAddButtons(java.lang.String a0) {
        throw new UnsupportedOperationException("bindEnableAddButtons");
    }
    default void bindEnableRemoveButtons(java.lang.String a0) {
        throw new UnsupportedOperationException("bindEnableRemoveButtons");
    }
    default void bindEnabled(java.lang.String a0) {
        throw new UnsupportedOperationException("bindEnabled");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnAdd() {
        throw new UnsupportedOperationException("mappingOfOnAdd");
    }
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnRemove() {
        throw new UnsupportedOperationException("mappingOfOnRemove");
    }
    default void setAvailableListId(java.lang.String a0) {
        throw new UnsupportedOperationException("setAvailableListId");
    }
    default void setBehavior(java.lang.Object a0) {
        throw new UnsupportedOperationException("setBehavior");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setOnAdd(java.lang.Object a0) {
        throw new UnsupportedOperationException("setOnAdd");
    }
    default void setOnRemove(java.lang.Object a0) {
        throw new UnsupportedOperationException("setOnRemove");
    }
    default void setSelectedListId(java.lang.String a0) {
        throw new UnsupportedOperationException("setSelectedListId");
    }
    default void setVertical(boolean a0) {
        throw new UnsupportedOperationException("setVertical");
    }
}
