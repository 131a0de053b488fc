// Stand-in for IWDNodeInfo of the web UI framework runtime: the metadata of a context node.
package com.sap.tc.webdynpro.progmodel.api;

import com.sap.tc.cmi.metadata.CMICardinality;

public interface IWDNodeInfo {
    IWDAttributeInfo addAttribute(String name, Object type);
    void addAttributesFromDataNode();
    IWDNodeInfo addChild(String name, Class elementClass, boolean singleton, CMICardinality collectionCardinality, CMICardinality selectionCardinality, boolean initializeLeadSelection, Object structureType);
    IWDNodeInfo addMappedChild(String name, Class elementClass, CMICardinality selectionCardinality, Object dataNodeInfo, boolean singleton, boolean initializeLeadSelection);
    void addMappedRecursiveChild(String name, IWDNodeInfo repeatedNode, IWDNodeInfo mappedNode);
    void addNotificationListener(IWDNodeNotificationListener listener);
    void addRecursiveChild(String name, IWDNodeInfo repeatedNode);
    IWDAttributeInfo getAttribute(String name);
    java.util.List<IWDAttributeInfo> getAttributes();
    IWDNodeInfo getChild(String name);
    java.util.List<IWDNodeInfo> getChildren();
    CMICardinality getCollectionCardinality();
    IWDNodeInfo getDataNode();
    com.sap.dictionary.runtime.IDataType getDataType();
    com.sap.tc.cmi.metadata.ICMIModelClassInfo getModelClassInfo();
    String getName();
    IWDNodeInfo getParent();
    String getPathDescription();
    CMICardinality getSelectionCardinality();
    com.sap.dictionary.runtime.IStructure getStructureType();
    boolean isRecursive();
    boolean isSingleton();
    java.util.Iterator iterateAttributes();
    java.util.Iterator iterateChildren();
    void remove();
    void setCollectionSupplier(IWDNodeCollectionSupplier supplier);
    void setMapping(IWDNodeInfo origin, boolean selectionMapping);
}
