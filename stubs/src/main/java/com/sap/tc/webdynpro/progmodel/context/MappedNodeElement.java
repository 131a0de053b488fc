// Stand-in for MappedNodeElement of the web UI framework runtime: an element of a mapped node. Created for an element
// of the origin node, it stands for that element: its attributes, model and child nodes are the origin element's.
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.GCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

/**
 * Attribute reads and writes, by index or by name, go to the origin element unless ownValue keeps
 * the value here. It keeps calculated attributes, attributes mapped further, and names the origin
 * node lacks when the origin element has no model. Without a reference, every method falls back to
 * NodeElement, so the element behaves as a plain element of its own node.
 */
public class MappedNodeElement extends NodeElement {

    private static final long serialVersionUID = 1L;

    /** the element of the origin node this element stands for, if it was created for one */
    private final Object reference;

    public MappedNodeElement(IGCINodeInfo info) {
        this(info, null);
    }

    public MappedNodeElement(IGCINodeInfo info, Object reference) {
        super(info);
        this.reference = reference;
    }

    private IWDNodeElement origin() {
        return reference instanceof IWDNodeElement ? (IWDNodeElement) reference : null;
    }

    /** The element of the origin node; an element kept in the mapped node itself stands for itself. */
    public IWDNodeElement wdGetMappedElement() {
        return origin() != null ? origin() : this;
    }

    /** The name of the attribute at an index of this element's node, or null where it has none. */
    private String attributeName(int index) {
        java.util.List attributes = node() == null ? null : node().getNodeInfo().getAttributes();
        return attributes == null || index >= attributes.size() ? null : ((IWDAttributeInfo) attributes.get(index)).getName();
    }

    /** A calculated attribute, one mapped elsewhere, or one the origin does not have keeps its value here. */
    private boolean ownValue(String name) {
        IWDAttributeInfo a = name == null || node() == null ? null : node().getNodeInfo().getAttribute(name);
        if (a instanceof GCIAttributeInfo && (((GCIAttributeInfo) a).isCalculated() || ((GCIAttributeInfo) a).getMappingPath() != null)) {
            return true;
        }
        IWDNode originNode = origin() == null ? null : origin().node();
        return name != null && originNode != null && originNode.getNodeInfo().getAttribute(name) == null && !origin().hasModel();
    }

    protected Object gciGet(int index) {
        String name = origin() == null ? null : attributeName(index);
        return name == null || ownValue(name) ? super.gciGet(index) : origin().getAttributeValue(name);
    }

    protected void gciSet(int index, Object value) {
        String name = origin() == null ? null : attributeName(index);
        if (name == null || ownValue(name)) {
            super.gciSet(index, value);
        } else {
            origin().setAttributeValue(name, value);
        }
    }

    public Object getAttributeValue(String name) {
        return origin() == null || ownValue(name) ? super.getAttributeValue(name) : origin().getAttributeValue(name);
    }

    public void setAttributeValue(String name, Object value) {
        if (origin() == null || ownValue(name)) {
            super.setAttributeValue(name, value);
        } else {
            origin().setAttributeValue(name, value);
        }
    }

    public Object model() {
        return origin() == null ? super.model() : origin().model();
    }

    public IWDNode getChildNode(String name) {
        return origin() == null ? super.getChildNode(name) : origin().node().getChildNode(name, origin().index());
    }

    public int index() {
        return origin() == null ? super.index() : origin().index();
    }

    /** An element whose origin element was removed from its node belongs to no node either. */
    public IWDNode node() {
        return origin() != null && origin().node() == null ? null : super.node();
    }
}
