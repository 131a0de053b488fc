// Stand-in for IWDIOSSpreadsheet of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.officecomp.api;

/**
 * Every document operation throws UnsupportedOperationException in this stub, while the runtime
 * opens, creates, closes or activates the document.
 */
public interface IWDIOSSpreadsheet extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void activatexmlsource(com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer a0, com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer a1) {
        throw new UnsupportedOperationException("activatexmlsource");
    }
    default void closeDocument(com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer a0) {
        throw new UnsupportedOperationException("closeDocument");
    }
    default void createDocument(com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer a0) {
        throw new UnsupportedOperationException("createDocument");
    }
    default void openDocument(com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer a0) {
        throw new UnsupportedOperationException("openDocument");
    }
}
