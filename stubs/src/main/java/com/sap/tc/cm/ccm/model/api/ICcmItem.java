// Stand-in for ICcmItem of the customizing-model framework: an object of a customizing model, read and written by
// attribute name; an attribute not set holds its default.
package com.sap.tc.cm.ccm.model.api;

public interface ICcmItem {
    com.sap.tc.cmi.metadata.ICMIModelClassInfo associatedModelClassInfo();
    Object getAttributeValue(String name);
    CcmValueSourceEnum getAttributeValueSource(String name);
    String getName();
    ICcmModelClass getRelatedModelObject(String role);
    java.util.Collection getRelatedModelObjects(String role);
    void resetAttribute(String name);
    void setAttributeValue(String name, Object value);
}
