// Stand-in for ICMIGenericModelClass of the common model interface: a model object read and written by attribute name.
package com.sap.tc.cmi.model;

public interface ICMIGenericModelClass extends ICMIModelClass {
    default java.lang.Object getAttributeValue(java.lang.String name) {
        throw new UnsupportedOperationException("getAttributeValue");
    }
    default void setAttributeValue(java.lang.String name, java.lang.Object value) {
        throw new UnsupportedOperationException("setAttributeValue");
    }
    default com.sap.tc.cmi.model.ICMIModelClass getRelatedModelObject(java.lang.String role) {
        throw new UnsupportedOperationException("getRelatedModelObject");
    }
    default java.util.Collection getRelatedModelObjects(java.lang.String role) {
        throw new UnsupportedOperationException("getRelatedModelObjects");
    }
}
