// Stand-in for NodeElement of the web UI framework runtime: an element keeping its attribute values by attribute
// index (as generated accessors read and write them), its model object and the child nodes below it.
package com.sap.tc.webdynpro.progmodel.context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.GCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.GCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public abstract class NodeElement implements IWDNodeElement, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final IGCINodeInfo info;
    Node owner;
    Object model;
    private Object[] values = new Object[0];
    private boolean changed;
    private final Set<String> changedByClient = new HashSet<String>();
    private final List<Node> children = new ArrayList<Node>();

    protected NodeElement(IGCINodeInfo info) {
        this.info = info;
    }

    private GCINodeInfo attributeHolder() {
        Object r = info instanceof GCINodeInfo ? ((GCINodeInfo) info).getRepeatedNode() : null;
        return r instanceof GCINodeInfo ? (GCINodeInfo) r : null;
    }

    protected Object gciGet(int index) {
        GCINodeInfo h = attributeHolder();
        if (h != null && index < h.attributeCount()) {
            GCIAttributeInfo a = (GCIAttributeInfo) h.getAttributes().get(index);
            if (a.getCalculatedAttributeAccessor() != null) {
                return a.getCalculatedAttributeAccessor().get(this, a);
            }
            if (a.isCalculated()) {
                return wdGetCalculated(a);
            }
            if (a.getMappingPath() != null) {
                IWDNodeElement origin = mappedElement(a);
                return origin == null ? null : origin.getAttributeValue(a.getMappingPath().substring(a.getMappingPath().lastIndexOf('.') + 1));
            }
            if (model != null && index >= values.length) {
                return modelValue(a.getName());
            }
            if (index >= values.length || values[index] == null) {
                return initialValue(a.getTypeName());
            }
        }
        return index < values.length ? values[index] : null;
    }

    /** A value attribute of a built-in type of the Java primitives starts with its initial value; others with null. */
    private static Object initialValue(String typeName) {
        if ("ddic:com.sap.dictionary.boolean".equals(typeName)) {
            return Boolean.FALSE;
        }
        if ("ddic:com.sap.dictionary.integer".equals(typeName)) {
            return Integer.valueOf(0);
        }
        if ("ddic:com.sap.dictionary.long".equals(typeName)) {
            return Long.valueOf(0L);
        }
        if ("ddic:com.sap.dictionary.double".equals(typeName)) {
            return Double.valueOf(0d);
        }
        return null;
    }

    protected void gciSet(int index, Object value) {
        GCINodeInfo h = attributeHolder();
        if (h != null && index < h.attributeCount()) {
            GCIAttributeInfo a = (GCIAttributeInfo) h.getAttributes().get(index);
            if (a.getMappingPath() != null && mappedElement(a) != null) {
                mappedElement(a).setAttributeValue(a.getMappingPath().substring(a.getMappingPath().lastIndexOf('.') + 1), value);
                return;
            }
        }
        if (index >= values.length) {
            Object[] v = new Object[index + 1];
            System.arraycopy(values, 0, v, 0, values.length);
            values = v;
        }
        values[index] = value;
        changed = true;
    }

    public boolean gciGetBoolean(int index) {
        Object v = gciGet(index);
        return v != null && ((Boolean) v).booleanValue();
    }

    public void gciSetBoolean(int index, boolean value) {
        gciSet(index, Boolean.valueOf(value));
    }

    public int gciGetInt(int index) {
        Object v = gciGet(index);
        return v == null ? 0 : ((Number) v).intValue();
    }

    public void gciSetInt(int index, int value) {
        gciSet(index, Integer.valueOf(value));
    }

    public long gciGetLong(int index) {
        Object v = gciGet(index);
        return v == null ? 0L : ((Number) v).longValue();
    }

    public void gciSetLong(int index, long value) {
        gciSet(index, Long.valueOf(value));
    }

    public double gciGetDouble(int index) {
        Object v = gciGet(index);
        return v == null ? 0d : ((Number) v).doubleValue();
    }

    public void gciSetDouble(int index, double value) {
        gciSet(index, Double.valueOf(value));
    }

    public Object gciGetObject(int index) {
        return gciGet(index);
    }

    public void gciSetObject(int index, Object value) {
        gciSet(index, value);
    }

    public String gciGetString(int index) {
        return (String) gciGet(index);
    }

    public void gciSetString(int index, String value) {
        gciSet(index, value);
    }

    private int indexOf(String name) {
        GCINodeInfo h = attributeHolder();
        return h == null ? -1 : h.attributeIndex(name);
    }

    public Object getAttributeValue(String name) {
        int i = indexOf(name);
        if (i >= 0) {
            return gciGet(i);
        }
        if (model != null) {
            return modelValue(name);
        }
        throw new ContextException("no attribute {0} in node {1}", new Object[] { name, info.getName() });
    }

    public void setAttributeValue(String name, Object value) {
        int i = indexOf(name);
        if (i < 0 && model != null) {
            setModelValue(name, value);
            changed = true;
            return;
        }
        if (i < 0) {
            throw new ContextException("no attribute {0} in node {1}", new Object[] { name, info.getName() });
        }
        GCIAttributeInfo a = (GCIAttributeInfo) attributeHolder().getAttributes().get(i);
        if (a.getCalculatedAttributeAccessor() != null) {
            a.getCalculatedAttributeAccessor().set(this, a, value);
            return;
        }
        if (a.isCalculated()) {
            wdSetCalculated(a, value);
            return;
        }
        if (a.getMappingPath() != null && mappedElement(a) != null) {
            mappedElement(a).setAttributeValue(a.getMappingPath().substring(a.getMappingPath().lastIndexOf('.') + 1), value);
            return;
        }
        gciSet(i, value);
    }

    /** The lead element of the node of another controller that a mapped attribute's path names. */
    private IWDNodeElement mappedElement(GCIAttributeInfo a) {
        String[] names = a.getMappingPath().substring(1).split("\\.");
        IWDNode node = owner == null ? null : Node.mappedNode(owner.getContext().getController(), names, names.length - 1);
        return node == null ? null : node.getCurrentElement();
    }

    /** The number of attributes declared for the element's node (generated elements give theirs). */
    protected int wdGetStaticAttributeCount() {
        GCINodeInfo h = attributeHolder();
        return h == null ? 0 : h.attributeCount();
    }

    /** The value of a calculated attribute; generated elements compute their own. */
    protected Object wdGetCalculated(com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo attribute) {
        return null;
    }

    /** Sets a calculated attribute; generated elements hand it to their controller, a read-only one ignores it. */
    protected void wdSetCalculated(com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo attribute, Object value) {
    }

    private Object modelValue(String name) {
        if (model instanceof com.sap.tc.cmi.model.ICMIGenericModelClass) {
            return ((com.sap.tc.cmi.model.ICMIGenericModelClass) model).getAttributeValue(name);
        }
        for (String prefix : new String[] { "get", "is" }) {
            try {
                Method m = model.getClass().getMethod(prefix + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                return m.invoke(model);
            } catch (NoSuchMethodException e) {
                // try the next prefix
            } catch (Exception e) {
                throw new ContextException("cannot read {0}: {1}", new Object[] { name, e });
            }
        }
        return null;
    }

    private void setModelValue(String name, Object value) {
        if (model instanceof com.sap.tc.cmi.model.ICMIGenericModelClass) {
            ((com.sap.tc.cmi.model.ICMIGenericModelClass) model).setAttributeValue(name, value);
            return;
        }
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : model.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                try {
                    m.invoke(model, value);
                    return;
                } catch (Exception e) {
                    throw new ContextException("cannot write {0}: {1}", new Object[] { name, e });
                }
            }
        }
        throw new ContextException("no attribute {0} in node {1}", new Object[] { name, info.getName() });
    }

    /**
     * Gives the value's toString, or an empty string for null, unlike the runtime, which formats
     * the value with the attribute's dictionary type.
     */
    public String getAttributeAsText(String name) {
        Object v = getAttributeValue(name);
        return v == null ? "" : v.toString();
    }

    public IWDAttributePointer getAttributePointer(final String name) {
        return new IWDAttributePointer() {
            public IWDNodeElement getNodeElement() {
                return NodeElement.this;
            }

            public Object getObject() {
                return getAttributeValue(name);
            }

            public String toString() {
                return name;
            }
        };
    }

    public void changed(String attributeName, boolean byClient) {
        changed = true;
        if (byClient) {
            changedByClient.add(attributeName);
        }
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isChangedByClient(String name) {
        return changedByClient.contains(name);
    }

    public void resetChangedByClient(String name) {
        changedByClient.remove(name);
    }

    public boolean hasModel() {
        return model != null;
    }

    public Object model() {
        return model;
    }

    public int index() {
        return owner == null ? -1 : owner.elements().indexOf(this);
    }

    public IWDNode node() {
        return owner;
    }

    /** The child node with the given metadata below this element, created on first use. */
    public Node wdGetChildNode(IGCINodeInfo childInfo) {
        for (Node n : children) {
            if (n.getNodeInfo() == childInfo) {
                return n;
            }
        }
        Node n = owner.createNode(childInfo, owner, this);
        n.parentNode = owner;
        n.parentElement = this;
        children.add(n);
        return n;
    }

    /** The child node with the given name below this element. */
    public IWDNode getChildNode(String name) {
        return wdGetChildNode((IGCINodeInfo) info.getChild(name));
    }

    public String toString() {
        return info.getName() + "Element" + java.util.Arrays.toString(values);
    }
}
