// Stand-in for IWDNodeElement of the web UI framework runtime: an element of a context node keeping attribute values.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDNodeElement {
    void changed(String attributeName, boolean byClient);
    String getAttributeAsText(String name);
    IWDAttributePointer getAttributePointer(String name);
    Object getAttributeValue(String name);
    boolean hasModel();
    int index();
    boolean isChanged();
    boolean isChangedByClient(String name);
    Object model();
    IWDNode node();
    void setAttributeValue(String name, Object value);
}
