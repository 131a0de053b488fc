// Stand-in for IWDNode of the web UI framework runtime: a context node holding its elements and lead selection.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDNode {
    enum WDState { ALIVE, ORPHANED, DESTROYED }

    void addElement(IWDNodeElement element);
    void addElement(int index, IWDNodeElement element);
    void bind(java.util.Collection elements);
    void clearSelection();
    IWDNodeElement createAndAddElement();
    IWDNodeElement createElement();
    IWDNode getChildNode(String name, int index);
    IWDContext getContext();
    IWDNodeElement getCurrentElement();
    IWDNodeElement getElementAt(int index);
    int getLeadSelection();
    java.util.Collection getModelCollection();
    IWDMultiSelection getMultiSelection();
    IWDNodeInfo getNodeInfo();
    IWDNodeElement getParentElement();
    WDState getState();
    IWDNodeElement getTreeSelection();
    void invalidate();
    boolean isEmpty();
    boolean isMultiSelected(int index);
    java.util.Iterator iterateElements();
    java.util.Iterator iterateSelectedElements();
    void moveElement(int from, int to);
    void notifyAllMappedNodes(Object info);
    void prepareElements(int from, int count);
    void removeElement(IWDNodeElement element);
    void removeElementAt(int index);
    void removeSelectedElements();
    void setLeadSelection(int index);
    void setSelected(int index, boolean selected);
    void setSelected(int from, int to, boolean selected);
    void setTreeSelection(IWDNodeElement element);
    int size();
    void sortElements(java.util.Comparator comparator);
    void validate();
}
