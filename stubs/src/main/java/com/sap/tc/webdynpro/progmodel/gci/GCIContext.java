// Stand-in for GCIContext of the web UI framework runtime: builds the node and attribute metadata of generated controllers.
package com.sap.tc.webdynpro.progmodel.gci;

import com.sap.tc.cmi.metadata.CMICardinality;

public class GCIContext {

    public static IGCIAttributeInfo createAttribute(String name, String type, Object a2, Object a3, boolean readOnly) {
        return new GCIAttributeInfo(name, type, readOnly, null);
    }

    /** An attribute given a buffer mode is calculated: its element computes the value. */
    public static IGCIAttributeInfo createAttribute(String name, String type, String a2, Object a3, boolean readOnly, Object bufferMode) {
        GCIAttributeInfo a = new GCIAttributeInfo(name, type, readOnly, null);
        a.setCalculated(bufferMode != null);
        return a;
    }

    public static IGCIAttributeInfo createMappedAttribute(String name, String mappedName, boolean readOnly) {
        return new GCIAttributeInfo(name, null, readOnly, mappedName);
    }

    public static IGCINodeInfo createMappedNode(String name, Class elementClass, CMICardinality selectionCardinality, String mappingPath,
            boolean singleton, boolean initializeLeadSelection, IGCIAttributeInfo[] attributes, IGCINodeInfo[] children) {
        GCINodeInfo n = new GCINodeInfo(name, singleton, null, selectionCardinality, initializeLeadSelection, null, mappingPath, null, elementClass);
        n.addAttributes(attributes);
        n.addChildren(children);
        return n;
    }

    public static IGCINodeInfo createMappedRecursiveNode(String name, String recursionTarget, String mappingPath, boolean a3) {
        return new GCINodeInfo(name, false, null, null, false, null, mappingPath, recursionTarget, null);
    }

    public static IGCINodeInfo createModelNode(String name, boolean singleton, CMICardinality collectionCardinality,
            CMICardinality selectionCardinality, boolean initializeLeadSelection, Object structureType, String modelName,
            String modelClassName, Class modelClass, Object a9, IGCIAttributeInfo[] attributes, IGCINodeInfo[] children) {
        GCINodeInfo n = new GCINodeInfo(name, singleton, collectionCardinality, selectionCardinality, initializeLeadSelection, structureType, null, null, modelClass);
        n.addAttributes(attributes);
        n.addChildren(children);
        return n;
    }

    public static IGCINodeInfo createRecursiveNode(String name, String recursionTarget) {
        return new GCINodeInfo(name, false, null, null, false, null, null, recursionTarget, null);
    }

    public static IGCINodeInfo createValueNode(String name, boolean singleton, CMICardinality collectionCardinality,
            CMICardinality selectionCardinality, boolean initializeLeadSelection, Object structureType, IGCIAttributeInfo[] attributes,
            IGCINodeInfo[] children) {
        GCINodeInfo n = new GCINodeInfo(name, singleton, collectionCardinality, selectionCardinality, initializeLeadSelection, structureType, null, null, null);
        n.addAttributes(attributes);
        n.addChildren(children);
        return n;
    }
}
