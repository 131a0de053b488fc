// Stand-in for Node of the web UI framework runtime: a context node keeping its elements, lead selection,
// multiple selection and the child nodes of its elements. Generated context classes subclass it.
package com.sap.tc.webdynpro.progmodel.context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDMultiSelection;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeCollectionSupplier;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeNotificationListener;
import com.sap.tc.webdynpro.progmodel.gci.GCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

/**
 * Elements are filled lazily. supply() runs a collection supplier once after construction or
 * invalidate(), then adds the first element of a mandatory node, and elements() also reads a bound
 * collection again when its size has changed. Root nodes create the Context and are recorded in a
 * static weak map. nodeOf starts from that map and walks down along lead elements, which is how
 * mapped nodes find their origin. Listeners are told of changes from a copy of the listener list,
 * so a listener may unregister while it is being told.
 */
public abstract class Node implements IWDNode, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /** The controller whose context is being built on this thread (set by the controller base classes). */
    public static final ThreadLocal<IWDController> CONSTRUCTING = new ThreadLocal<IWDController>();

    private final IGCINodeInfo info;
    Node parentNode;
    NodeElement parentElement;
    private final List<NodeElement> elements = new ArrayList<NodeElement>();
    private int lead = -1;
    private final TreeSet<Integer> selection = new TreeSet<Integer>();
    private NodeElement treeSelection;
    private boolean valid;
    /** the collection the node was bound to and its size then: the node reads it again when its size changes */
    private transient Collection bound;
    private int boundSize;
    private WDState state = WDState.ALIVE;
    /** child nodes asked for while this node had no lead element */
    private final List<Node> detachedChildren = new ArrayList<Node>();
    final List<INodeChangeListener> changeListeners = new ArrayList<INodeChangeListener>();
    private Context context;

    /** the root node of each context by its node info, for mapped nodes to find their origin */
    private static final java.util.Map<IWDNodeInfo, java.lang.ref.WeakReference<Node>> ROOTS = java.util.Collections
            .synchronizedMap(new java.util.WeakHashMap<IWDNodeInfo, java.lang.ref.WeakReference<Node>>());

    protected Node(IGCINodeInfo info, Node parent) {
        this.info = info;
        this.parentNode = parent;
        if (parent == null) {
            context = new Context(this, CONSTRUCTING.get());
            ROOTS.put(info, new java.lang.ref.WeakReference<Node>(this));
        }
        this.valid = !hasSupplier();
        fillMandatory();
    }

    protected Node(IGCINodeInfo info, NodeElement parentElement) {
        this.info = info;
        this.parentElement = parentElement;
        this.parentNode = parentElement == null ? null : parentElement.owner;
        this.valid = !hasSupplier();
        fillMandatory();
    }

    /** A node whose metadata has a collection supplier gets its elements from it when first read. */
    private boolean hasSupplier() {
        return info instanceof GCINodeInfo && ((GCINodeInfo) info).getCollectionSupplier() != null;
    }

    private void fillMandatory() {
        CMICardinality c = info.getCollectionCardinality();
        if (c != null && c.isMandatory() && getClass() != MappedNode.class && !(this instanceof MappedNode)) {
            deferredMandatory = true;
        }
    }

    private boolean deferredMandatory;

    /** A node of cardinality 1..1 or 1..n gets its first element when it is first read. */
    private void ensureMandatory() {
        if (deferredMandatory) {
            deferredMandatory = false;
            if (elements.isEmpty()) {
                addElement(createElement());
            }
        }
    }

    /**
     * The metadata of the origin node of a mapped node whose mapping path ".<Controller>.<node>..." names a node of another
     * controller of the same component (the controller of the node's context is asked for it), else null.
     */
    public static IWDNodeInfo mappedOriginInfo(com.sap.tc.webdynpro.progmodel.gci.GCINodeInfo nodeInfo) {
        String path = nodeInfo.getMappingPath();
        IWDNodeInfo root = nodeInfo;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Node r = path == null || !path.startsWith(".") ? null : nodeOf(root);
        IWDNode n = r == null ? null : mappedNode(r.getContext().getController(), path.substring(1).split("\\."), path.substring(1).split("\\.").length);
        return n == null || n.getNodeInfo() == nodeInfo ? null : n.getNodeInfo();
    }

    /** The node of the given metadata in its context: below the lead elements of its parents. */
    static Node nodeOf(IWDNodeInfo nodeInfo) {
        if (nodeInfo.getParent() == null) {
            java.lang.ref.WeakReference<Node> r = ROOTS.get(nodeInfo);
            return r == null ? null : r.get();
        }
        Node parent = nodeOf(nodeInfo.getParent());
        return parent == null ? null : (Node) parent.getChildNode((IGCINodeInfo) nodeInfo);
    }

    /**
     * The node the first count names of a mapping path ".<Controller>.<node>..." give in the component of the given
     * controller: the root node of the named controller, then child nodes along the lead selections.
     */
    static IWDNode mappedNode(IWDController own, String[] names, int count) {
        if (own == null || !(own.getComponent() instanceof com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent)) {
            return null;
        }
        Object controller = ((com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent) own.getComponent()).getPublicInterface(names[0]);
        IWDNode node;
        try {
            node = (IWDNode) controller.getClass().getMethod("wdGetRootNode").invoke(controller);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        for (int i = 1; i < count && node != null; i++) {
            node = node.getChildNode(names[i], -1);
        }
        return node;
    }

    /** The node a path "<usage>.<interface controller>.<node>..." gives in the component a usage of the controller's component creates. */
    static IWDNode usageNode(IWDController own, String[] names) {
        if (own == null || !(own.getComponent() instanceof com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent) || names.length < 3) {
            return null;
        }
        Object controller = ((com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent) own.getComponent()).getComponentUsage(names[0])
                .getInterfaceController();
        IWDNode node;
        try {
            Object used = controller.getClass().getMethod("wdGetAPI").invoke(controller);
            node = ((com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent) used).getController().wdGetRootNode();
        } catch (ReflectiveOperationException e) {
            return null;
        }
        for (int i = 2; i < names.length && node != null; i++) {
            node = node.getChildNode(names[i], -1);
        }
        return node;
    }

    /** Creates the node object of a child node; generated context classes override this for their own node types. */
    protected Node createNode(IGCINodeInfo childInfo, Node container, NodeElement containingElement) {
        if (parentNode != null) {
            return parentNode.createNode(childInfo, container, containingElement);
        }
        if (childInfo instanceof GCINodeInfo && ((GCINodeInfo) childInfo).getMappingPath() != null) {
            return new MappedNode(childInfo, containingElement);
        }
        return new DataNode(childInfo, containingElement);
    }

    /** Creates the element object of a node; generated context classes override this for their own element types. */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object accessor) {
        if (parentNode != null) {
            return parentNode.doCreateElement(nodeInfo, accessor);
        }
        if (accessor != null) {
            return new ModelNodeElement(nodeInfo, accessor);
        }
        return new DataNodeElement(nodeInfo);
    }

    public IWDNodeElement createElement() {
        return createElement(null);
    }

    public IWDNodeElement createElement(Object model) {
        NodeElement e = doCreateElement(info, model);
        e.owner = this;
        if (model != null && e.model == null) {
            e.model = model;
        }
        return e;
    }

    public IWDNodeElement createAndAddElement() {
        IWDNodeElement e = createElement();
        addElement(e);
        return e;
    }

    private void supply() {
        if (!valid) {
            valid = true;
            IWDNodeCollectionSupplier s = info instanceof GCINodeInfo ? ((GCINodeInfo) info).getCollectionSupplier() : null;
            if (s != null) {
                elements.clear();
                lead = -1;
                selection.clear();
                s.supplyElements(this, parentElement);
            }
        }
        ensureMandatory();
    }

    protected List<NodeElement> elements() {
        supply();
        Collection items = bound;
        if (items != null && items.size() != boundSize) {
            // the collection this node is bound to has grown or shrunk since: the node reads its elements again
            bound = null;
            elements.clear();
            selection.clear();
            addAll(items);
            bound = items;
            boundSize = items.size();
            lead = elements.isEmpty() || !initLead() ? -1 : Math.max(0, Math.min(lead, elements.size() - 1));
        }
        return elements;
    }

    private void addAll(Collection items) {
        for (Object o : items) {
            NodeElement e = o instanceof NodeElement ? (NodeElement) o : (NodeElement) createElement(o);
            e.owner = this;
            elements.add(e);
        }
    }

    public void addElement(IWDNodeElement element) {
        addElement(elements().size(), element);
    }

    public void addElement(int index, IWDNodeElement element) {
        NodeElement e = (NodeElement) element;
        e.owner = this;
        elements().add(index, e);
        if (lead >= index && lead >= 0 && elements.size() > 1) {
            lead++;
        }
        if (lead < 0 && initLead()) {
            lead = 0;
        }
        fireListChange(ELEMENTS_ADDED, index, index);
    }

    private boolean initLead() {
        return !(info instanceof GCINodeInfo) || ((GCINodeInfo) info).isInitializeLeadSelection();
    }

    public void bind(Collection items) {
        for (INodeChangeListener l : new ArrayList<INodeChangeListener>(changeListeners)) {
            l.onNodeInvalidating(this);
        }
        valid = true;
        deferredMandatory = false;
        elements.clear();
        selection.clear();
        lead = -1;
        bound = null;
        if (items != null) {
            addAll(items);
            bound = items;
            boundSize = items.size();
        }
        if (!elements.isEmpty() && initLead()) {
            lead = 0;
        }
        for (INodeChangeListener l : new ArrayList<INodeChangeListener>(changeListeners)) {
            l.onNodeRebound(this);
        }
    }

    public void bind(Object item) {
        bind(item == null ? Collections.EMPTY_LIST : item instanceof Collection ? (Collection) item : Collections.singletonList(item));
    }

    public void clearSelection() {
        selection.clear();
    }

    /** The child node with the given metadata at the lead element of this node. */
    public IWDNode getChildNode(IGCINodeInfo childInfo) {
        NodeElement e = (NodeElement) getCurrentElement();
        if (e != null) {
            return e.wdGetChildNode(childInfo);
        }
        for (Node n : detachedChildren) {
            if (n.info == childInfo) {
                return n;
            }
        }
        Node n = createNode(childInfo, this, null);
        n.parentNode = this;
        detachedChildren.add(n);
        return n;
    }

    /** The child node of the given name at the element of the index (lead element for -1); null where the node has no such child. */
    public IWDNode getChildNode(String name, int index) {
        IWDNodeInfo ci = info.getChild(name);
        if (ci == null) {
            return null;
        }
        if (index < 0) {
            return getChildNode((IGCINodeInfo) ci);
        }
        return ((NodeElement) getElementAt(index)).wdGetChildNode((IGCINodeInfo) ci);
    }

    public IWDContext getContext() {
        Node n = this;
        while (n.parentNode != null) {
            n = n.parentNode;
        }
        if (n.context == null) {
            n.context = new Context(n, null);
        }
        return n.context;
    }

    public IWDNodeElement getCurrentElement() {
        List<NodeElement> l = elements();
        return lead >= 0 && lead < l.size() ? l.get(lead) : null;
    }

    public IWDNodeElement getElementAt(int index) {
        return elements().get(index);
    }

    public int getLeadSelection() {
        supply();
        return lead;
    }

    public Collection getModelCollection() {
        List<Object> l = new ArrayList<Object>();
        for (NodeElement e : elements()) {
            l.add(e.model());
        }
        return l;
    }

    public IWDMultiSelection getMultiSelection() {
        final TreeSet<Integer> s = new TreeSet<Integer>(selection);
        if (lead >= 0) {
            s.add(lead);
        }
        return new IWDMultiSelection() {
            public boolean contains(int index) {
                return s.contains(index);
            }

            public Iterator iterateIndexes() {
                return s.iterator();
            }
        };
    }

    public IWDNodeInfo getNodeInfo() {
        return info;
    }

    public IWDNodeElement getParentElement() {
        return parentElement;
    }

    public WDState getState() {
        return state;
    }

    public IWDNodeElement getTreeSelection() {
        return treeSelection;
    }

    public void setTreeSelection(IWDNodeElement element) {
        treeSelection = (NodeElement) element;
    }

    public void invalidate() {
        for (INodeChangeListener l : new ArrayList<INodeChangeListener>(changeListeners)) {
            l.onNodeInvalidating(this);
        }
        elements.clear();
        selection.clear();
        lead = -1;
        bound = null;
        valid = false;
        deferredMandatory = info.getCollectionCardinality() != null && info.getCollectionCardinality().isMandatory();
    }

    public boolean isEmpty() {
        return elements().isEmpty();
    }

    public boolean isMultiSelected(int index) {
        return selection.contains(index);
    }

    public Iterator iterateElements() {
        return new ArrayList<NodeElement>(elements()).iterator();
    }

    public Iterator iterateSelectedElements() {
        List<NodeElement> l = new ArrayList<NodeElement>();
        for (int i = 0; i < elements().size(); i++) {
            if (selection.contains(i) || i == lead) {
                l.add(elements.get(i));
            }
        }
        return l.iterator();
    }

    public void moveElement(int from, int to) {
        NodeElement leadElement = (NodeElement) getCurrentElement();
        NodeElement e = elements().remove(from);
        elements.add(to, e);
        lead = leadElement == null ? -1 : elements.indexOf(leadElement);
        fireListChange(ELEMENT_MOVED, from, to);
    }

    public void notifyAllMappedNodes(Object data) {
        if (info instanceof GCINodeInfo) {
            for (IWDNodeNotificationListener l : ((GCINodeInfo) info).getMappedNotificationListeners()) {
                l.notify(this, this, data);
            }
        }
    }

    public void prepareElements(int from, int count) {
        supply();
    }

    public void removeElement(IWDNodeElement element) {
        int i = elements().indexOf(element);
        if (i >= 0) {
            removeElementAt(i);
        }
    }

    public void removeElementAt(int index) {
        NodeElement removed = elements().remove(index);
        if (removed.owner == this) {
            // a removed element belongs to no node any more
            removed.owner = null;
        }
        TreeSet<Integer> s = new TreeSet<Integer>();
        for (Integer i : selection) {
            if (i < index) {
                s.add(i);
            } else if (i > index) {
                s.add(i - 1);
            }
        }
        selection.clear();
        selection.addAll(s);
        if (lead > index || lead >= elements.size()) {
            lead--;
        }
        if (lead < 0 && !elements.isEmpty() && initLead()) {
            lead = 0;
        }
        fireListChange(ELEMENTS_REMOVED, index, index);
    }

    public void removeSelectedElements() {
        for (int i = elements().size() - 1; i >= 0; i--) {
            if (selection.contains(i) || i == lead) {
                removeElementAt(i);
            }
        }
    }

    public void setLeadSelection(int index) {
        if (index < -1 || index >= elements().size()) {
            throw new ContextException("lead selection {0} out of range for node {1}", new Object[] { index, info.getName() });
        }
        int old = lead;
        lead = index;
        if (old != index) {
            fireListChange(index < 0 ? SELECTION_LOST : SELECTION_CHANGED, old, index);
        }
    }

    public void setSelected(int index, boolean selected) {
        if (selected ? selection.add(index) : selection.remove(index)) {
            fireListChange(MULTISELECTION_CHANGED, index, index);
        }
    }

    public void setSelected(int from, int to, boolean selected) {
        for (int i = from; i <= to; i++) {
            setSelected(i, selected);
        }
    }

    public int size() {
        return elements().size();
    }

    public void sortElements(Comparator comparator) {
        NodeElement leadElement = (NodeElement) getCurrentElement();
        Collections.sort(elements(), comparator);
        lead = leadElement == null ? -1 : elements.indexOf(leadElement);
        fireListChange(ELEMENTS_REORDERED, 0, elements.size() - 1);
    }

    public void validate() {
        supply();
    }

    public void traceStart(String text) {
    }

    public void traceEnd(String text) {
    }

    /** kinds of change told to INodeChangeListener.onListChange (with the indexes concerned) */
    static final int ELEMENTS_ADDED = 1, ELEMENTS_REMOVED = 2, ELEMENT_MOVED = 5, ELEMENTS_REORDERED = 7, SELECTION_LOST = 9,
            SELECTION_CHANGED = 10, MULTISELECTION_CHANGED = 11;

    private void fireListChange(int type, int from, int to) {
        for (INodeChangeListener l : new ArrayList<INodeChangeListener>(changeListeners)) {
            l.onListChange(this, type, from, to);
        }
    }

    void destroy() {
        state = WDState.DESTROYED;
        for (INodeChangeListener l : new ArrayList<INodeChangeListener>(changeListeners)) {
            l.onExit(this);
        }
    }

    public String toString() {
        return info.getPathDescription();
    }

    /** The context of the controller owning a node tree. */
    static final class Context implements IWDContext, java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private final Node root;
        private final IWDController controller;

        Context(Node root, IWDController controller) {
            this.root = root;
            this.controller = controller;
        }

        public IWDController getController() {
            return controller;
        }

        public com.sap.dictionary.runtime.ISimpleTypeModifiable getModifiableTypeOf(String attributePath) {
            int dot = attributePath.lastIndexOf('.');
            IWDNodeInfo n = root.getNodeInfo();
            if (dot > 0) {
                for (String part : attributePath.substring(0, dot).split("\\.")) {
                    n = n.getChild(part);
                }
            }
            return n.getAttribute(attributePath.substring(dot + 1)).getModifiableSimpleType();
        }

        public IWDNode getRootNode() {
            return root;
        }

        public IWDNodeInfo getRootNodeInfo() {
            return root.getNodeInfo();
        }

        public void reset() {
            reset(false);
        }

        public void reset(boolean keepRoot) {
            root.invalidate();
        }
    }
}
