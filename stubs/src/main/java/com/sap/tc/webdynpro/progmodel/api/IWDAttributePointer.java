// Stand-in for IWDAttributePointer of the web UI framework runtime: an attribute of one element.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDAttributePointer {
    IWDNodeElement getNodeElement();

    /** The value of the attribute. */
    Object getObject();
}
