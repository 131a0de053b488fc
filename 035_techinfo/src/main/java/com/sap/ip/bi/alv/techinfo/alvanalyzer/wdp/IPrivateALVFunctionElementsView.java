/*
 * Defines the typed context of a view that shows function elements: a root node holding a mapped
 * function-elements node and a tree-data node. Elements of the mapped node mirror elements of the
 * IPublicALVAnalyzer controller. Each tree element can own a child node of the same type, which
 * gives a tree of any depth. The root node's createNode and doCreateElement choose the concrete
 * node or element class by comparing node info against fields of one
 * InternalALVFunctionElementsView delegate, which every node and element here keeps. Tree
 * attributes are read and written by position, not by name.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.Collections;

/**
 * Contract of the view controller: its API, its root context node, the ALVAnalyzer controller that
 * feeds the mapped node, and factories that build actions bound to a WDActionEventHandler.
 */
public interface IPrivateALVFunctionElementsView {
    public final class WDActionEventHandler extends GCIActionEventHandlerEnum {
        private static final long serialVersionUID = 5442097845013078482L;
        private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
            super(value, isValidating, declaredParameters);
        }
    }
    public IWDViewController wdGetAPI();
    public IPrivateALVFunctionElementsView.IContextNode wdGetContext();
    public IPublicALVAnalyzer wdGetALVAnalyzerController();
    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String actionName);
    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String eventName);
    
    public static class IContextNode extends DataNode {
    	private static final long serialVersionUID = -889835372143090225L;
    	/**
    	 * Holds the node info instances that createNode and doCreateElement match against; the
    	 * same delegate is passed on to every node and element built from here.
    	 */
    	private InternalALVFunctionElementsView gen_delegate;
    	IContextNode(InternalALVFunctionElementsView delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}
        /**
         * Matching uses ==, so only the exact IGCINodeInfo objects held by the delegate are
         * recognised; any other info falls through to the DataNode default. TreeData is created
         * under the parent node, while TreeDataHier is created under the parent element, so each
         * tree element gets its own child node, and that is what makes the tree recursive.
         */
        protected Node createNode(IGCINodeInfo nodeInfo, Node parent, NodeElement parentElement) {
            if(nodeInfo == gen_delegate.infoContext)
                return new IContextNode(gen_delegate, nodeInfo, parent);
            if(nodeInfo == gen_delegate.infoFunctionElements)
                return new IFunctionElementsNode(gen_delegate, nodeInfo, parent);
            if(nodeInfo == gen_delegate.infoTreeData)
                return new ITreeDataNode(gen_delegate, nodeInfo, parent);
            if(nodeInfo == gen_delegate.infoTreeDataHier)
                return new ITreeDataNode(gen_delegate, nodeInfo, parentElement);
            return super.createNode(nodeInfo, parent, parentElement);
        }
        /**
         * Same identity dispatch for elements. Only the function-elements element receives the
         * reference, which is the element it mirrors. TreeData and TreeDataHier both yield
         * ITreeDataElement, so every level of the tree carries the same four attributes.
         */
        protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
            if(nodeInfo == gen_delegate.infoContext)
                return new IContextElement(gen_delegate, nodeInfo);
            if(nodeInfo == gen_delegate.infoFunctionElements)
                return new IFunctionElementsElement(gen_delegate, nodeInfo, reference);
            if(nodeInfo == gen_delegate.infoTreeData)
                return new ITreeDataElement(gen_delegate, nodeInfo);
            if(nodeInfo == gen_delegate.infoTreeDataHier)
                return new ITreeDataElement(gen_delegate, nodeInfo);
            return super.doCreateElement(nodeInfo, reference);
        }
        public IWDContext wdGetAPI() {
            return this.getContext();
        }
        public IContextElement createContextElement() {
        	return (IContextElement)this.createElement();
        }
        public IContextElement createAndAddContextElement() {
        	return (IContextElement)this.createAndAddElement();
        }
        /**
         * A null argument binds an empty list and so clears the node; otherwise the node
         * afterwards holds exactly that one element.
         */
        public void bind(IContextElement contextElement) {
        	bind(contextElement == null ? Collections.EMPTY_LIST : Collections.singletonList(contextElement));
        }
        public IContextElement currentContextElement() {
        	return (IContextElement)getCurrentElement();
        }
        public IFunctionElementsNode nodeFunctionElements() {
            return (IFunctionElementsNode)this.getChildNode(gen_delegate.infoFunctionElements);
        }
        public IFunctionElementsElement currentFunctionElementsElement() {
            return (IFunctionElementsElement)this.nodeFunctionElements().getCurrentElement();
        }
        /**
         * Builds the element straight through doCreateElement with a null reference and adds it to
         * no node, unlike createAndAddFunctionElementsElement below, which goes through the child
         * node and adds it there.
         */
        public IFunctionElementsElement createFunctionElementsElement() {
        	return (IFunctionElementsElement) doCreateElement(gen_delegate.infoFunctionElements, null);
        }
        
        public IFunctionElementsElement createAndAddFunctionElementsElement() {
        	return (IFunctionElementsElement) nodeFunctionElements().createAndAddElement();
        }   
        public ITreeDataNode nodeTreeData() {
            return (ITreeDataNode)this.getChildNode(gen_delegate.infoTreeData);
        }
        public ITreeDataElement currentTreeDataElement() {
            return (ITreeDataElement)this.nodeTreeData().getCurrentElement();
        }
        /**
         * The element returned here is detached; the caller must add or bind it before it shows up
         * in nodeTreeData().
         */
        public ITreeDataElement createTreeDataElement() {
        	return (ITreeDataElement) doCreateElement(gen_delegate.infoTreeData, null);
        }
        
        public ITreeDataElement createAndAddTreeDataElement() {
        	return (ITreeDataElement) nodeTreeData().createAndAddElement();
        }   
    }
    public static class IContextElement extends DataNodeElement {
    	private static final long serialVersionUID = 1109423921409468144L;
    	private InternalALVFunctionElementsView gen_delegate;
    	IContextElement(InternalALVFunctionElementsView delegate, IGCINodeInfo gci) {
    		super(gci);
    		gen_delegate = delegate;
    	}
    }
    /**
     * A MappedNode, so its elements stand for elements of the controller's function-elements node
     * rather than holding their own data.
     */
    public static class IFunctionElementsNode extends MappedNode {
    	private static final long serialVersionUID = 4233687602653856604L;
    	private InternalALVFunctionElementsView gen_delegate;
    	IFunctionElementsNode(InternalALVFunctionElementsView delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}
        public IFunctionElementsElement createFunctionElementsElement() {
        	return (IFunctionElementsElement)this.createElement();
        }
        public IFunctionElementsElement createAndAddFunctionElementsElement() {
        	return (IFunctionElementsElement)this.createAndAddElement();
        }
        public void bind(IFunctionElementsElement functionElementsElement) {
        	bind(functionElementsElement == null ? Collections.EMPTY_LIST : Collections.singletonList(functionElementsElement));
        }
        public IFunctionElementsElement currentFunctionElementsElement() {
        	return (IFunctionElementsElement)getCurrentElement();
        }
    }
    public static class IFunctionElementsElement extends MappedNodeElement {
    	private static final long serialVersionUID = 7621900561951384470L;
    	private InternalALVFunctionElementsView gen_delegate;
    	IFunctionElementsElement(InternalALVFunctionElementsView delegate, IGCINodeInfo gci, Object ref) {
    		super(gci, ref);
    		gen_delegate = delegate;
    	}
        /**
         * Returns the controller-side element this one mirrors, cast to the IPublicALVAnalyzer
         * type; the cast throws if the mapped element is of another class.
         */
        public IPublicALVAnalyzer.IFunctionElementsElement mappedFunctionElementsElement() {
            return (IPublicALVAnalyzer.IFunctionElementsElement)this.wdGetMappedElement();
        }
    }
    public static class ITreeDataNode extends DataNode {
    	private static final long serialVersionUID = 6365881410966002202L;
    	private InternalALVFunctionElementsView gen_delegate;
    	/**
    	 * Used for the top-level tree node, which hangs under the root context node.
    	 */
    	ITreeDataNode(InternalALVFunctionElementsView delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}
    	/**
    	 * Used for a hierarchy node, which hangs under one tree element; createNode picks this
    	 * form for infoTreeDataHier.
    	 */
    	ITreeDataNode(InternalALVFunctionElementsView delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
    		super(nodeInfo, parentElement);
    		gen_delegate = delegate;
    	}
        public ITreeDataElement createTreeDataElement() {
        	return (ITreeDataElement)this.createElement();
        }
        public ITreeDataElement createAndAddTreeDataElement() {
        	return (ITreeDataElement)this.createAndAddElement();
        }
        public void bind(ITreeDataElement treeDataElement) {
        	bind(treeDataElement == null ? Collections.EMPTY_LIST : Collections.singletonList(treeDataElement));
        }
        public ITreeDataElement currentTreeDataElement() {
        	return (ITreeDataElement)getCurrentElement();
        }
        public ITreeDataElement getTreeDataElementAt(int index) {
            return (ITreeDataElement)getElementAt(index);
        }
        /**
         * Follows the current element of this node to its child node, and returns null instead of
         * throwing when there is no current element.
         */
        public ITreeDataNode nodeTreeDataHier() {
        	ITreeDataElement element = currentTreeDataElement();
			return element != null ? element.nodeTreeDataHier() : null;
        }
        /**
         * Same as above but for the element at the given index; a null element at that index
         * yields null.
         */
        public ITreeDataNode nodeTreeDataHier(int index) {
            ITreeDataElement element = getTreeDataElementAt(index);
			return element != null ? element.nodeTreeDataHier() : null;
        }
    }
    public static class ITreeDataElement extends DataNodeElement {
    	private static final long serialVersionUID = -2778918245834230117L;
        /**
         * Attribute names for use with name-based context calls; the typed accessors below do not
         * use them and address attributes by position instead.
         */
        public static final String VALUE = "value";
    	private InternalALVFunctionElementsView gen_delegate;
        public static final String TEXT = "text";
        public static final String LEAF = "leaf";
        public static final String EXPANDED = "expanded";
		ITreeDataElement(InternalALVFunctionElementsView delegate, IGCINodeInfo gci) {
    		super(gci);
    		gen_delegate = delegate;
    	}
        public ITreeDataNode nodeTreeDataHier() {
            // The child node lies under this element and is built through the element-parent
            // constructor of ITreeDataNode.
            return (ITreeDataNode)wdGetChildNode(gen_delegate.infoTreeDataHier);
        }
        /**
         * Unlike the node-level helpers, this has no null check on the child node before reading
         * its current element.
         */
        public ITreeDataElement currentTreeDataHierElement() {
            return (ITreeDataElement)nodeTreeDataHier().getCurrentElement();
        }
        public ITreeDataElement getTreeDataHierElementAt(int index) {
            return (ITreeDataElement)nodeTreeDataHier().getElementAt(index);
        }
        /**
         * Positions in this class are value 0, text 1, leaf 2, expanded 3. They differ from the
         * table view's tree element, so an accessor cannot be copied between the two classes
         * unchanged.
         */
        public String getValue() {
            return gciGetString(0);
        }
        public void setValue(String value) {
            gciSetString(0, value);
        }
        public String getText() {
            return gciGetString(1);
        }
        public void setText(String text) {
            gciSetString(1, text);
        }
        public boolean getLeaf() {
            return gciGetBoolean(2);
        }
        public void setLeaf(boolean leaf) {
            gciSetBoolean(2, leaf);
        }
        public boolean getExpanded() {
            return gciGetBoolean(3);
        }
        public void setExpanded(boolean expanded) {
            gciSetBoolean(3, expanded);
        }
    }
}
