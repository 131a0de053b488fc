// Stand-in for IWDView of the web UI framework runtime: a view with its UI element tree.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDView {
    default Object createElement(Class elementType) {
        return createElement(elementType, null);
    }
    IWDViewElement createElement(Class elementType, String id);
    IWDAction getAction(String name);
    IWDComponent getComponent();
    IWDViewElement getElement(String id);
    IWDViewElement getRootElement();
    /**
     * Both requestFocus defaults do nothing in this stub, unlike the runtime, which moves the
     * input focus.
     */
    default void requestFocus(IWDAction action) {
    }
    default void requestFocus(IWDNodeElement element, IWDAttributeInfo attribute) {
    }
    void resetView();
}
