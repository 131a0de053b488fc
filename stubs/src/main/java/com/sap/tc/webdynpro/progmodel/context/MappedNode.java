// Stand-in for MappedNode of the web UI framework runtime: a node of a context declared as mapped to a node of another
// context. Where its node info has an origin (IWDNodeInfo.setMapping, or a component usage's mapped interface node),
// the node stands for the origin's node in the origin's context: elements, lead and multiple selection are the
// origin's. Without an origin it keeps its elements itself.
package com.sap.tc.webdynpro.progmodel.context;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import com.sap.tc.webdynpro.progmodel.api.IWDMultiSelection;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

/**
 * Every public method resolves origin() again on each call, so a lead selection changed along the
 * mapping path, or an origin that appears later, takes effect on the next call; where origin()
 * gives null, the node uses Node's own elements. Elements handed in are unwrapped to the origin's
 * elements before they are passed on. Elements handed out are wrapped, and each wrapper is cached
 * by its origin element, so repeated reads give the same object. Indexes, lead and multiple
 * selection are passed through unchanged, so they are the origin's. A path that resolves to this
 * node itself counts as no origin.
 */
public class MappedNode extends Node {

    private static final long serialVersionUID = 1L;

    public MappedNode(IGCINodeInfo info, Node parent) {
        super(info, parent);
    }

    public MappedNode(IGCINodeInfo info, NodeElement parentElement) {
        super(info, parentElement);
    }

    /** the elements standing for the origin's elements, by origin element */
    private transient java.util.Map<IWDNodeElement, IWDNodeElement> wrappers;

    /**
     * The element of this node standing for an element of the origin: the typed element the node creates for it, or
     * the origin's element itself where the node creates no mapped elements.
     */
    IWDNodeElement wrap(IWDNodeElement originElement) {
        if (originElement == null) {
            return null;
        }
        if (wrappers == null) {
            wrappers = new java.util.WeakHashMap<IWDNodeElement, IWDNodeElement>();
        }
        IWDNodeElement w = wrappers.get(originElement);
        if (w == null) {
            NodeElement e = doCreateElement((IGCINodeInfo) getNodeInfo(), originElement);
            if (e instanceof MappedNodeElement) {
                e.owner = this;
                w = e;
            } else {
                w = originElement;
            }
            wrappers.put(originElement, w);
        }
        return w;
    }

    static IWDNodeElement unwrap(Object element) {
        return element instanceof MappedNodeElement ? ((MappedNodeElement) element).wdGetMappedElement() : (IWDNodeElement) element;
    }

    private Iterator wrap(Iterator originElements) {
        java.util.List<IWDNodeElement> l = new java.util.ArrayList<IWDNodeElement>();
        while (originElements.hasNext()) {
            l.add(wrap((IWDNodeElement) originElements.next()));
        }
        return l.iterator();
    }

    /**
     * The node of the origin, or null where this node keeps its elements itself. A mapping path ".<Controller>.<node>..."
     * names a node of another controller of the same component, "<usage>.<interface controller>.<node>..." a node of the
     * interface context of a used component; the nodes are reached along the lead selections.
     */
    Node origin() {
        IWDNodeInfo data = getNodeInfo().getDataNode();
        if (data != getNodeInfo()) {
            return Node.nodeOf(data);
        }
        String path = getNodeInfo() instanceof com.sap.tc.webdynpro.progmodel.gci.GCINodeInfo
                ? ((com.sap.tc.webdynpro.progmodel.gci.GCINodeInfo) getNodeInfo()).getMappingPath() : null;
        if (path == null || path.length() == 0) {
            return null;
        }
        com.sap.tc.webdynpro.progmodel.api.IWDController own = getContext().getController();
        IWDNode node;
        if (path.startsWith(".")) {
            String[] names = path.substring(1).split("\\.");
            node = Node.mappedNode(own, names, names.length);
        } else {
            node = Node.usageNode(own, path.split("\\."));
        }
        return node == this ? null : (Node) node;
    }

    public IWDNodeElement createElement(Object model) {
        Node o = origin();
        return o == null ? super.createElement(model) : wrap(o.createElement(model));
    }

    public void addElement(IWDNodeElement element) {
        Node o = origin();
        if (o == null) {
            super.addElement(element);
        } else {
            o.addElement(unwrap(element));
        }
    }

    public void addElement(int index, IWDNodeElement element) {
        Node o = origin();
        if (o == null) {
            super.addElement(index, element);
        } else {
            o.addElement(index, unwrap(element));
        }
    }

    public void bind(Collection items) {
        Node o = origin();
        if (o == null) {
            super.bind(items);
        } else {
            java.util.List<IWDNodeElement> l = new java.util.ArrayList<IWDNodeElement>();
            for (Object item : items == null ? java.util.Collections.EMPTY_LIST : items) {
                l.add(item instanceof IWDNodeElement ? unwrap(item) : o.createElement(item));
            }
            o.bind(l);
        }
    }

    public void clearSelection() {
        Node o = origin();
        if (o == null) {
            super.clearSelection();
        } else {
            o.clearSelection();
        }
    }

    public IWDNode getChildNode(IGCINodeInfo childInfo) {
        Node o = origin();
        return o == null ? super.getChildNode(childInfo) : o.getChildNode((IGCINodeInfo) o.getNodeInfo().getChild(childInfo.getName()));
    }

    public IWDNode getChildNode(String name, int index) {
        Node o = origin();
        return o == null ? super.getChildNode(name, index) : o.getChildNode(name, index);
    }

    public IWDNodeElement getCurrentElement() {
        Node o = origin();
        return o == null ? super.getCurrentElement() : wrap(o.getCurrentElement());
    }

    public IWDNodeElement getElementAt(int index) {
        Node o = origin();
        return o == null ? super.getElementAt(index) : wrap(o.getElementAt(index));
    }

    public int getLeadSelection() {
        Node o = origin();
        return o == null ? super.getLeadSelection() : o.getLeadSelection();
    }

    public Collection getModelCollection() {
        Node o = origin();
        return o == null ? super.getModelCollection() : o.getModelCollection();
    }

    public IWDMultiSelection getMultiSelection() {
        Node o = origin();
        return o == null ? super.getMultiSelection() : o.getMultiSelection();
    }

    public void invalidate() {
        Node o = origin();
        if (o == null) {
            super.invalidate();
        } else {
            o.invalidate();
        }
    }

    public boolean isEmpty() {
        Node o = origin();
        return o == null ? super.isEmpty() : o.isEmpty();
    }

    public boolean isMultiSelected(int index) {
        Node o = origin();
        return o == null ? super.isMultiSelected(index) : o.isMultiSelected(index);
    }

    public Iterator iterateElements() {
        Node o = origin();
        return o == null ? super.iterateElements() : wrap(o.iterateElements());
    }

    public Iterator iterateSelectedElements() {
        Node o = origin();
        return o == null ? super.iterateSelectedElements() : wrap(o.iterateSelectedElements());
    }

    public void moveElement(int from, int to) {
        Node o = origin();
        if (o == null) {
            super.moveElement(from, to);
        } else {
            o.moveElement(from, to);
        }
    }

    public void removeElementAt(int index) {
        Node o = origin();
        if (o == null) {
            super.removeElementAt(index);
        } else {
            o.removeElementAt(index);
        }
    }

    public void removeElement(IWDNodeElement element) {
        Node o = origin();
        if (o == null) {
            super.removeElement(element);
        } else {
            o.removeElement(unwrap(element));
        }
    }

    public void removeSelectedElements() {
        Node o = origin();
        if (o == null) {
            super.removeSelectedElements();
        } else {
            o.removeSelectedElements();
        }
    }

    public void setLeadSelection(int index) {
        Node o = origin();
        if (o == null) {
            super.setLeadSelection(index);
        } else {
            o.setLeadSelection(index);
        }
    }

    public void setSelected(int index, boolean selected) {
        Node o = origin();
        if (o == null) {
            super.setSelected(index, selected);
        } else {
            o.setSelected(index, selected);
        }
    }

    public int size() {
        Node o = origin();
        return o == null ? super.size() : o.size();
    }

    public void sortElements(Comparator comparator) {
        Node o = origin();
        if (o == null) {
            super.sortElements(comparator);
        } else {
            o.sortElements(comparator);
        }
    }

    public void validate() {
        Node o = origin();
        if (o == null) {
            super.validate();
        } else {
            o.validate();
        }
    }
}
