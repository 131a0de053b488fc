// Part of the web UI framework runtime stand-in: node metadata built by GCIContext (value, mapped, model and recursive nodes).
package com.sap.tc.webdynpro.progmodel.gci;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IStructure;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeCollectionSupplier;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeNotificationListener;

public class GCINodeInfo implements IGCINodeInfo {

    private final String name;
    private final boolean singleton;
    private final CMICardinality collectionCardinality;
    private final CMICardinality selectionCardinality;
    private final boolean initializeLeadSelection;
    private final Object structureType;
    private final List<IWDAttributeInfo> attributes = new ArrayList<IWDAttributeInfo>();
    private final List<IWDNodeInfo> children = new ArrayList<IWDNodeInfo>();
    private GCINodeInfo parent;
    /** path of the origin node for a mapped node ("" or null for none) */
    private final String mappingPath;
    private IWDNodeInfo origin;
    /** name of the repeated node for a recursive node */
    private final String recursionTarget;
    private IWDNodeInfo repeated;
    private final Class modelClass;
    private IWDNodeCollectionSupplier supplier;
    private final List<IWDNodeNotificationListener> listeners = new ArrayList<IWDNodeNotificationListener>();
    /** the mapped nodes whose origin this node is */
    private final List<GCINodeInfo> mappedBy = new ArrayList<GCINodeInfo>();

    public GCINodeInfo(String name, boolean singleton, CMICardinality collectionCardinality, CMICardinality selectionCardinality,
            boolean initializeLeadSelection, Object structureType, String mappingPath, String recursionTarget, Class modelClass) {
        this.name = name;
        this.singleton = singleton;
        this.collectionCardinality = collectionCardinality == null ? CMICardinality.MANY : collectionCardinality;
        this.selectionCardinality = selectionCardinality == null ? CMICardinality.ZERO_TO_ONE : selectionCardinality;
        this.initializeLeadSelection = initializeLeadSelection;
        this.structureType = structureType;
        this.mappingPath = mappingPath;
        this.recursionTarget = recursionTarget;
        this.modelClass = modelClass;
    }

    void addAttributes(IGCIAttributeInfo[] attrs) {
        if (attrs != null) {
            for (IGCIAttributeInfo a : attrs) {
                add((GCIAttributeInfo) a);
            }
        }
    }

    void addChildren(IGCINodeInfo[] nodes) {
        if (nodes != null) {
            for (IGCINodeInfo n : nodes) {
                children.add(n);
                ((GCINodeInfo) n).parent = this;
            }
        }
    }

    private GCIAttributeInfo add(GCIAttributeInfo a) {
        a.attach(this, attributes.size());
        attributes.add(a);
        return a;
    }

    public boolean isInitializeLeadSelection() {
        return initializeLeadSelection;
    }

    public String getMappingPath() {
        return mappingPath;
    }

    public Class getModelClass() {
        return modelClass;
    }

    public IWDNodeCollectionSupplier getCollectionSupplier() {
        return supplier;
    }

    public List<IWDNodeNotificationListener> getNotificationListeners() {
        return listeners;
    }

    /** The listeners of this node and of the nodes mapped to it, directly or through other mapped nodes. */
    public List<IWDNodeNotificationListener> getMappedNotificationListeners() {
        List<IWDNodeNotificationListener> l = new ArrayList<IWDNodeNotificationListener>(listeners);
        for (GCINodeInfo m : mappedBy) {
            l.addAll(m.getMappedNotificationListeners());
        }
        return l;
    }

    /** The node whose definition a recursive node repeats, else this node. */
    public IWDNodeInfo getRepeatedNode() {
        if (repeated == null && recursionTarget != null) {
            for (GCINodeInfo p = parent; p != null; p = p.parent) {
                if (p.name.equals(recursionTarget)) {
                    repeated = p;
                    break;
                }
            }
        }
        return repeated == null ? this : repeated;
    }

    public int attributeIndex(String attributeName) {
        for (int i = 0; i < attributes.size(); i++) {
            if (attributes.get(i).getName().equals(attributeName)) {
                return i;
            }
        }
        return -1;
    }

    public int attributeCount() {
        return attributes.size();
    }

    public IWDAttributeInfo addAttribute(String attributeName, Object type) {
        GCIAttributeInfo a = new GCIAttributeInfo(attributeName, type instanceof String ? (String) type : null, false, null);
        if (type instanceof IDataType) {
            a.setDataType((IDataType) type);
        }
        return add(a);
    }

    public void addAttributesFromDataNode() {
        IWDNodeInfo data = getDataNode();
        if (data != this) {
            for (Iterator it = data.iterateAttributes(); it.hasNext();) {
                IWDAttributeInfo a = (IWDAttributeInfo) it.next();
                if (attributeIndex(a.getName()) < 0) {
                    add(new GCIAttributeInfo(a.getName(), null, a.isReadOnly(), a.getName()));
                }
            }
        }
    }

    public IWDNodeInfo addChild(String childName, Class elementClass, boolean childSingleton, CMICardinality collection,
            CMICardinality selection, boolean initLead, Object structure) {
        GCINodeInfo c = new GCINodeInfo(childName, childSingleton, collection, selection, initLead, structure, null, null, elementClass);
        c.parent = this;
        children.add(c);
        return c;
    }

    public IWDNodeInfo addMappedChild(String childName, Class elementClass, CMICardinality selection, Object dataNodeInfo,
            boolean childSingleton, boolean initLead) {
        GCINodeInfo c = new GCINodeInfo(childName, childSingleton, null, selection, initLead, null, "", null, elementClass);
        c.parent = this;
        if (dataNodeInfo instanceof IWDNodeInfo) {
            c.origin = (IWDNodeInfo) dataNodeInfo;
        }
        children.add(c);
        return c;
    }

    public void addMappedRecursiveChild(String childName, IWDNodeInfo repeatedNode, IWDNodeInfo mappedNode) {
        GCINodeInfo c = new GCINodeInfo(childName, false, null, null, false, null, "", null, null);
        c.parent = this;
        c.repeated = repeatedNode;
        c.origin = mappedNode;
        children.add(c);
    }

    public void addNotificationListener(IWDNodeNotificationListener listener) {
        listeners.add(listener);
    }

    public void addRecursiveChild(String childName, IWDNodeInfo repeatedNode) {
        GCINodeInfo c = new GCINodeInfo(childName, false, null, null, false, null, null, null, null);
        c.parent = this;
        c.repeated = repeatedNode;
        children.add(c);
    }

    public IWDAttributeInfo getAttribute(String attributeName) {
        IWDNodeInfo r = getRepeatedNode();
        if (r != this) {
            return r.getAttribute(attributeName);
        }
        int i = attributeIndex(attributeName);
        return i < 0 ? null : attributes.get(i);
    }

    public List getAttributes() {
        IWDNodeInfo r = getRepeatedNode();
        return r != this ? r.getAttributes() : attributes;
    }

    public IWDNodeInfo getChild(String childName) {
        for (IWDNodeInfo c : children) {
            if (c.getName().equals(childName)) {
                return c;
            }
        }
        IWDNodeInfo r = getRepeatedNode();
        return r != this ? r.getChild(childName) : null;
    }

    public List getChildren() {
        IWDNodeInfo r = getRepeatedNode();
        return r != this && children.isEmpty() ? r.getChildren() : children;
    }

    public CMICardinality getCollectionCardinality() {
        return collectionCardinality;
    }

    /** The origin node of a mapped node: found along the mapping path from the root of the same tree where the origin is not in another controller. */
    public IWDNodeInfo getDataNode() {
        if (origin != null) {
            return origin.getDataNode();
        }
        return this;
    }

    public void setOrigin(IWDNodeInfo origin) {
        this.origin = origin;
    }

    public IDataType getDataType() {
        return structureType instanceof IStructure ? (IDataType) structureType : null;
    }

    public ICMIModelClassInfo getModelClassInfo() {
        // This stub always gives null, even for a model node; the framework's node info gives a
        // model node's model class info.
        return null;
    }

    public String getName() {
        return name;
    }

    public IWDNodeInfo getParent() {
        return parent;
    }

    public String getPathDescription() {
        return parent == null ? name : parent.getPathDescription() + "." + name;
    }

    public CMICardinality getSelectionCardinality() {
        return selectionCardinality;
    }

    public IStructure getStructureType() {
        return structureType instanceof IStructure ? (IStructure) structureType : null;
    }

    public boolean isRecursive() {
        return recursionTarget != null || repeated != null;
    }

    public boolean isSingleton() {
        return singleton;
    }

    public Iterator iterateAttributes() {
        return getAttributes().iterator();
    }

    public Iterator iterateChildren() {
        return getChildren().iterator();
    }

    public void remove() {
        if (parent != null) {
            parent.children.remove(this);
        }
    }

    public void setCollectionSupplier(IWDNodeCollectionSupplier supplier) {
        this.supplier = supplier;
    }

    public void setMapping(IWDNodeInfo origin, boolean selectionMapping) {
        this.origin = origin;
        if (origin instanceof GCINodeInfo && !((GCINodeInfo) origin).mappedBy.contains(this)) {
            ((GCINodeInfo) origin).mappedBy.add(this);
        }
    }

    public String toString() {
        return getPathDescription();
    }
}
