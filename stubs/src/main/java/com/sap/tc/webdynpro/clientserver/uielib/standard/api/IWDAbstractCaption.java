// Stand-in for IWDAbstractCaption of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * All caption binders and setters throw UnsupportedOperationException in this stub rather than
 * changing the element's image or text direction as the runtime does.
 */
public interface IWDAbstractCaption extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void bindImageFirst(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImageFirst");
    }
    default void bindImageSource(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImageSource");
    }
    default void bindTextDirection(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTextDirection");
    }
    default void setImageFirst(boolean a0) {
        throw new UnsupportedOperationException("setImageFirst");
    }
    default void setImageSource(java.lang.String a0) {
        throw new UnsupportedOperationException("setImageSource");
    }
    default void setTextDirection(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection a0) {
        throw new UnsupportedOperationException("setTextDirection");
    }
}
