// Stand-in for IWDCalculatedAttributeAccessor of the web UI framework runtime: computes the value of a calculated attribute.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDCalculatedAttributeAccessor {
    Object get(IWDNodeElement element, IWDAttributeInfo attribute);
    void set(IWDNodeElement element, IWDAttributeInfo attribute, Object value);
}
