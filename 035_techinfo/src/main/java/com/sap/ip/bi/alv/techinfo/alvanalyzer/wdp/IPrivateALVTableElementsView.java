/*
 * Defines the typed context of a view that shows table elements: a root node holding a mapped
 * table-elements node and a tree-data node whose elements can each own a child node of the same
 * type. The mapped node's elements mirror elements of the IPublicALVAnalyzer controller. All node
 * and element creation passes through the root node's createNode and doCreateElement. These
 * compare node info against the fields of a shared InternalALVTableElementsView delegate and build
 * the matching typed class. Tree attributes are accessed by position, in the reverse order of the
 * function-elements view.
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
 * Contract of the view controller: its API, its root context node, the ALVAnalyzer controller
 * behind the mapped node, and factories for actions tied to a WDActionEventHandler.
 */
public interface IPrivateALVTableElementsView {
    public final class WDActionEventHandler extends GCIActionEventHandlerEnum {
        private static final long serialVersionUID = -756733070705295697L;
        private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
            super(value, isValidating, declaredParameters);
        }
    }
    public IWDViewController wdGetAPI();
    public IPrivateALVTableElementsView.IContextNode wdGetContext();
    public IPublicALVAnalyzer wdGetALVAnalyzerController();
    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String actionName);
    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String eventName);
    
    public static class IContextNode extends DataNode {
    	private static final long serialVersionUID = -1482401993337162025L;
    	/**
    	 * The one delegate whose info fields drive type selection; it is passed unchanged to every
    	 * node and element this node creates.
    	 */
    	private InternalALVTableElementsView gen_delegate;
    	IContextNode(InternalALVTableElementsView delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}
        /**
         * Matching is by reference, so a node info that is equal but is another instance falls
         * through to the DataNode default. TreeData is attached to a parent node and TreeDataHier
         * to a parent element; the second gives each tree element its own nested node.
         */
        protected Node createNode(IGCINodeInfo nodeInfo, Node parent, NodeElement parentElement) {
            if(nodeInfo == gen_delegate.infoContext)
                return new IContextNode(gen_delegate, nodeInfo, parent);
            if(nodeInfo == gen_delegate.infoTableElements)
                return new ITableElementsNode(gen_delegate, nodeInfo, parent);
            if(nodeInfo == gen_delegate.infoTreeData)
                return new ITreeDataNode(gen_delegate, nodeInfo, parent);
            if(nodeInfo == gen_delegate.infoTreeDataHier)
                return new ITreeDataNode(gen_delegate, nodeInfo, parentElement);
            return super.createNode(nodeInfo, parent, parentElement);
        }
        /**
         * Elements follow the same identity checks. The table-elements element keeps the reference
         * to the element it mirrors. Both tree infos give ITreeDataElement, so nested levels have
         * the same attributes as the top level.
         */
        protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
            if(nodeInfo == gen_delegate.infoContext)
                return new IContextElement(gen_delegate, nodeInfo);
            if(nodeInfo == gen_delegate.infoTableElements)
                return new ITableElementsElement(gen_delegate, nodeInfo, reference);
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
         * Passing null binds an empty list, leaving the node empty; a non-null element becomes the
         * node's only element.
         */
        public void bind(IContextElement contextElement) {
        	bind(contextElement == null ? Collections.EMPTY_LIST : Collections.singletonList(contextElement));
        }
        public IContextElement currentContextElement() {
        	return (IContextElement)getCurrentElement();
        }
        public ITableElementsNode nodeTableElements() {
            return (ITableElementsNode)this.getChildNode(gen_delegate.infoTableElements);
        }
        public ITableElementsElement currentTableElementsElement() {
            return (ITableElementsElement)this.nodeTableElements().getCurrentElement();
        }
        /**
         * Goes through doCreateElement with a null reference and leaves the element outside every
         * node; createAndAddTableElementsElement instead asks the child node to create and add it.
         */
        public ITableElementsElement createTableElementsElement() {
        	return (ITableElementsElement) doCreateElement(gen_delegate.infoTableElements, null);
        }
        
        public ITableElementsElement createAndAddTableElementsElement() {
        	return (ITableElementsElement) nodeTableElements().createAndAddElement();
        }   
        public ITreeDataNode nodeTreeData() {
            return (ITreeDataNode)this.getChildNode(gen_delegate.infoTreeData);
        }
        public ITreeDataElement currentTreeDataElement() {
            return (ITreeDataElement)this.nodeTreeData().getCurrentElement();
        }
        /**
         * Returns a detached element; it is visible in nodeTreeData() only after the caller adds
         * or binds it.
         */
        public ITreeDataElement createTreeDataElement() {
        	return (ITreeDataElement) doCreateElement(gen_delegate.infoTreeData, null);
        }
        
        public ITreeDataElement createAndAddTreeDataElement() {
        	return (ITreeDataElement) nodeTreeData().createAndAddElement();
        }   
    }
    public static class IContextElement extends DataNodeElement {
    	private static final long serialVersionUID = 1491267489887178024L;
    	private InternalALVTableElementsView gen_delegate;
    	IContextElement(InternalALVTableElementsView delegate, IGCINodeInfo gci) {
    		super(gci);
    		gen_delegate = delegate;
    	}
    }
    /**
     * Mapped node: each element stands for an element of the controller's table-elements node.
     */
    public static class ITableElementsNode extends MappedNode {
    	private static final long serialVersionUID = 6352754382297207834L;
    	private InternalALVTableElementsView gen_delegate;
    	ITableElementsNode(InternalALVTableElementsView delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}
        public ITableElementsElement createTableElementsElement() {
        	return (ITableElementsElement)this.createElement();
        }
        public ITableElementsElement createAndAddTableElementsElement() {
        	return (ITableElementsElement)this.createAndAddElement();
        }
        public void bind(ITableElementsElement tableElementsElement) {
        	bind(tableElementsElement == null ? Collections.EMPTY_LIST : Collections.singletonList(tableElementsElement));
        }
        public ITableElementsElement currentTableElementsElement() {
        	return (ITableElementsElement)getCurrentElement();
        }
    }
    public static class ITableElementsElement extends MappedNodeElement {
    	private static final long serialVersionUID = -6464663364484787611L;
    	private InternalALVTableElementsView gen_delegate;
    	ITableElementsElement(InternalALVTableElementsView delegate, IGCINodeInfo gci, Object ref) {
    		super(gci, ref);
    		gen_delegate = delegate;
    	}
        /**
         * Casts the element behind this one to the controller's ITableElementsElement; the cast
         * fails if the mapped element is of another class.
         */
        public IPublicALVAnalyzer.ITableElementsElement mappedTableElementsElement() {
            return (IPublicALVAnalyzer.ITableElementsElement)this.wdGetMappedElement();
        }
    }
    public static class ITreeDataNode extends DataNode {
    	private static final long serialVersionUID = 6443060204314187418L;
    	private InternalALVTableElementsView gen_delegate;
    	/**
    	 * Form for the top-level tree node under the root context node.
    	 */
    	ITreeDataNode(InternalALVTableElementsView delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}
    	/**
    	 * Form for a nested node under a single tree element, chosen by createNode for
    	 * infoTreeDataHier.
    	 */
    	ITreeDataNode(InternalALVTableElementsView delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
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
         * Reaches the nested node through the current element and gives null rather than an
         * exception when no element is current.
         */
        public ITreeDataNode nodeTreeDataHier() {
        	ITreeDataElement element = currentTreeDataElement();
			return element != null ? element.nodeTreeDataHier() : null;
        }
        /**
         * Index-based form of the above; null is returned when the element found at that index is
         * null.
         */
        public ITreeDataNode nodeTreeDataHier(int index) {
            ITreeDataElement element = getTreeDataElementAt(index);
			return element != null ? element.nodeTreeDataHier() : null;
        }
    }
    public static class ITreeDataElement extends DataNodeElement {
    	private static final long serialVersionUID = 9058232399857626558L;
        /**
         * Attribute names for name-based access; the typed getters and setters below ignore these
         * and use fixed positions.
         */
        public static final String VALUE = "value";
    	private InternalALVTableElementsView gen_delegate;
        public static final String EXPANDED = "expanded";
        public static final String LEAF = "leaf";
        public static final String TEXT = "text";
		ITreeDataElement(InternalALVTableElementsView delegate, IGCINodeInfo gci) {
    		super(gci);
    		gen_delegate = delegate;
    	}
        public ITreeDataNode nodeTreeDataHier() {
            // Reads this element's own child node, built through the NodeElement-parent
            // constructor.
            return (ITreeDataNode)wdGetChildNode(gen_delegate.infoTreeDataHier);
        }
        public ITreeDataElement currentTreeDataHierElement() {
            // Dereferences nodeTreeDataHier() without a null check, unlike the node-level helpers
            // above.
            return (ITreeDataElement)nodeTreeDataHier().getCurrentElement();
        }
        public ITreeDataElement getTreeDataHierElementAt(int index) {
            return (ITreeDataElement)nodeTreeDataHier().getElementAt(index);
        }
        /**
         * Positions here are expanded 0, leaf 1, text 2, value 3, the exact reverse of the
         * function-elements view's tree element. A position changed here must still point at the
         * attribute the method name says.
         */
        public boolean getExpanded() {
            return gciGetBoolean(0);
        }
        public void setExpanded(boolean expanded) {
            gciSetBoolean(0, expanded);
        }
        public boolean getLeaf() {
            return gciGetBoolean(1);
        }
        public void setLeaf(boolean leaf) {
            gciSetBoolean(1, leaf);
        }
        public String getText() {
            return gciGetString(2);
        }
        public void setText(String text) {
            gciSetString(2, text);
        }
        public String getValue() {
            return gciGetString(3);
        }
        public void setValue(String value) {
            gciSetString(3, value);
        }
    }
}
