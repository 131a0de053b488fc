/*
 * Gives a view controller typed access to its Web Dynpro context tree and to its actions and event
 * handlers. The root IContextNode looks at which node-info object held by InternalMainView it is
 * given and builds the matching typed node or element. The accessors below wrap and cast what the
 * base Node and NodeElement methods return. Item nodes nest through ChildItems, and each item
 * element owns its own AttributeDescriptor list, while the other mapped nodes are reached straight
 * from the root. Attribute getters and setters address values by slot index. The
 * WDActionEventHandler constants tie each action to one of the four onAction handler methods.
 */
package com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateMainView 
{

    //start of context access methods
    public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
    {
        /**
         * Fixed version number for Java serialization of this node class; other serialized forms
         * are checked against it.
         */
        private static final long serialVersionUID = 5141465211339037410L;
        /**
         * Owning view context; its info fields (infoItem, infoLayout and so on) are the reference
         * keys that createNode and doCreateElement compare against.
         */
        private InternalMainView gen_delegate;
        
        /**
        * Constructor created by the creator of the owning controller.
        */
         IContextNode(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent)
         {
             // The base node is set up first; the delegate is stored right after, so the factory
             // methods below can reach its info fields.
             super(nodeInfo, parent);
             gen_delegate = context;
        }
        
        /**
         * Picks the node class by identity (==) of the node-info object, not by name or equals. An
         * info object that matches none of the eight falls through to the base implementation.
         * Item, SelectionAttributeDescriptor, Layout, Statistic and TechInfoEmbedded are attached
         * to a parent node. AttributeDescriptor and ChildItems are attached to a parent element,
         * so each element gets its own instance.
         */
        protected Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
        {
            if (nodeInfo == gen_delegate.infoContext)
                return new IPrivateMainView.IContextNode(gen_delegate, nodeInfo, parentNode);
            // Top-level item list; it reuses IItemNode, which is also used for ChildItems below,
            // so both levels share one typed API.
            if (nodeInfo == gen_delegate.infoItem)
                return new IPrivateMainView.IItemNode(gen_delegate, nodeInfo, parentNode);
            // Element-level child: every item element owns a separate attribute descriptor list.
            if (nodeInfo == gen_delegate.infoAttributeDescriptor)
                return new IPrivateMainView.IAttributeDescriptorNode(gen_delegate, nodeInfo, parentElement);
            // ChildItems is another IItemNode under an item element, which makes the item tree
            // nest to any depth. Example: root, then Item element A, then ChildItems of A, then
            // element B, then ChildItems of B.
            if (nodeInfo == gen_delegate.infoChildItems)
                return new IPrivateMainView.IItemNode(gen_delegate, nodeInfo, parentElement);
            if (nodeInfo == gen_delegate.infoSelectionAttributeDescriptor)
                return new IPrivateMainView.ISelectionAttributeDescriptorNode(gen_delegate, nodeInfo, parentNode);
            if (nodeInfo == gen_delegate.infoLayout)
                return new IPrivateMainView.ILayoutNode(gen_delegate, nodeInfo, parentNode);
            if (nodeInfo == gen_delegate.infoStatistic)
                return new IPrivateMainView.IStatisticNode(gen_delegate, nodeInfo, parentNode);
            if (nodeInfo == gen_delegate.infoTechInfoEmbedded)
                return new IPrivateMainView.ITechInfoEmbeddedNode(gen_delegate, nodeInfo, parentNode);
            // Node infos unknown to this view keep the base behaviour.
            return super.createNode(nodeInfo, parentNode, parentElement);
        }
        
        /**
         * Mirrors createNode for elements, again comparing by reference. The reference argument is
         * handed to each mapped element as its accessor, while the root IContextElement takes no
         * reference.
         */
        protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference)
        {
            // Root element: built from the info alone; the reference argument is not used here.
            if(nodeInfo == gen_delegate.infoContext)
                return new IPrivateMainView.IContextElement(gen_delegate, nodeInfo);
            if(nodeInfo == gen_delegate.infoItem)
                return new IPrivateMainView.IItemElement(gen_delegate, nodeInfo, reference);
            if(nodeInfo == gen_delegate.infoAttributeDescriptor)
                return new IPrivateMainView.IAttributeDescriptorElement(gen_delegate, nodeInfo, reference);
            if(nodeInfo == gen_delegate.infoChildItems)
                return new IPrivateMainView.IItemElement(gen_delegate, nodeInfo, reference);
            if(nodeInfo == gen_delegate.infoSelectionAttributeDescriptor)
                return new IPrivateMainView.ISelectionAttributeDescriptorElement(gen_delegate, nodeInfo, reference);
            if(nodeInfo == gen_delegate.infoLayout)
                return new IPrivateMainView.ILayoutElement(gen_delegate, nodeInfo, reference);
            if(nodeInfo == gen_delegate.infoStatistic)
                return new IPrivateMainView.IStatisticElement(gen_delegate, nodeInfo, reference);
            if(nodeInfo == gen_delegate.infoTechInfoEmbedded)
                return new IPrivateMainView.ITechInfoEmbeddedElement(gen_delegate, nodeInfo, reference);
            // Element infos that match none of the eight keep the base behaviour.
            return super.doCreateElement(nodeInfo, reference);
        }
        
        /**
         * Exposes the untyped context API by casting whatever getContext returns.
         */
        public IWDContext wdGetAPI()
        {
            return (IWDContext) getContext();
        }
        
        /**
         * Typed wrapper over createElement; the cast relies on doCreateElement above returning
         * IContextElement for the root info.
         */
        public IPrivateMainView.IContextElement createContextElement()
        {
            return (IPrivateMainView.IContextElement) createElement();
        }
        
        /**
         * Same cast as createContextElement, but goes through createAndAddElement, which also adds
         * the new element to this node.
         */
        public IPrivateMainView.IContextElement createAndAddContextElement()
        {
            return (IPrivateMainView.IContextElement) createAndAddElement();
        }
        
        /**
         * Null is turned into an empty list and any other element into a one-entry list.
         * bind(null) therefore binds no elements instead of passing null on.
         */
        public void bind(IPrivateMainView.IContextElement element)
        {
            bind((element == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(element)));
        }
        
        /**
         * Returns the root's current element cast to its typed class.
         */
        public IPrivateMainView.IContextElement currentContextElement()
        {
            return (IPrivateMainView.IContextElement) getCurrentElement();
        }
        
        
        /**
         * Looks up the top-level item node by its info key and casts it; the cast holds because
         * createNode builds IItemNode for infoItem.
         */
        public IPrivateMainView.IItemNode nodeItem()
        {
            return (IPrivateMainView.IItemNode) getChildNode(gen_delegate.infoItem);
        }
         
        /**
         * Chains through nodeItem() with no null check, so it depends on the item node being
         * found.
         */
        public IPrivateMainView.IItemElement currentItemElement()
        {
            return (IPrivateMainView.IItemElement) nodeItem().getCurrentElement();
        }
        
        /**
         * Builds a detached item element through this root node's own factory with a null
         * reference, rather than through the item node itself. Contrast createAndAddItemElement,
         * which delegates to the item node.
         */
        public IPrivateMainView.IItemElement createItemElement()
        {
            return (IPrivateMainView.IItemElement) doCreateElement(gen_delegate.infoItem, null);
        }
         
        /**
         * Delegates to the item node, so the new element is created and added there, not on the
         * root.
         */
        public IPrivateMainView.IItemElement createAndAddItemElement()
        {
            return (IPrivateMainView.IItemElement) nodeItem().createAndAddElement();
        }
        
        /**
         * Walks root, item node, current item element, then that element's attribute list. It
         * yields null when the item node is missing or has no current element. Example: if no item
         * is current, IItemNode.nodeAttributeDescriptor returns null and so does this.
         */
        public IPrivateMainView.IAttributeDescriptorNode nodeAttributeDescriptor()
        {
        	IPrivateMainView.IItemNode node = nodeItem();
            return (node!=null) ? node.nodeAttributeDescriptor() : null;
        }
         
        /**
         * Follows the same null-tolerant path and returns null rather than throwing when any step
         * is missing.
         */
        public IPrivateMainView.IAttributeDescriptorElement currentAttributeDescriptorElement()
        {
            IPrivateMainView.IAttributeDescriptorNode node = nodeAttributeDescriptor();
            return (node!=null) ? node.currentAttributeDescriptorElement() : null;
        }
        
        /**
         * Unlike the current-element lookup, creation does not accept a missing node.
         */
        public IPrivateMainView.IAttributeDescriptorElement createAttributeDescriptorElement()
        {
            IPrivateMainView.IAttributeDescriptorNode node = nodeAttributeDescriptor();
            // A broken path raises a ContextException naming this node ({0}) and the target
            // "AttributeDescriptor" ({1}), rather than a NullPointerException from a later call.
            if (node == null) {
                throw new com.sap.tc.webdynpro.progmodel.context.ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "AttributeDescriptor");
            }
            // Creates the element on the attribute list of the currently selected item.
            return (IPrivateMainView.IAttributeDescriptorElement) node.createElement();
        }
        
        public IPrivateMainView.IAttributeDescriptorElement createAndAddAttributeDescriptorElement()
        {
            IPrivateMainView.IAttributeDescriptorNode node = nodeAttributeDescriptor();
            if (node == null) {
                throw new com.sap.tc.webdynpro.progmodel.context.ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "AttributeDescriptor");
            }
            // Creates and adds to the current item's attribute list, so the element goes to
            // whichever item is current at call time.
            return (IPrivateMainView.IAttributeDescriptorElement) node.createAndAddElement();
        }
        
         
        /**
         * Unlike AttributeDescriptor, this node is a direct child of the root, so one list serves
         * the whole view.
         */
        public IPrivateMainView.ISelectionAttributeDescriptorNode nodeSelectionAttributeDescriptor()
        {
            return (IPrivateMainView.ISelectionAttributeDescriptorNode) getChildNode(gen_delegate.infoSelectionAttributeDescriptor);
        }
         
        public IPrivateMainView.ISelectionAttributeDescriptorElement currentSelectionAttributeDescriptorElement()
        {
            // Chains with no null check on the looked-up node.
            return (IPrivateMainView.ISelectionAttributeDescriptorElement) nodeSelectionAttributeDescriptor().getCurrentElement();
        }
        
        public IPrivateMainView.ISelectionAttributeDescriptorElement createSelectionAttributeDescriptorElement()
        {
            // Builds a detached element through the root's factory with a null reference, as
            // createItemElement does.
            return (IPrivateMainView.ISelectionAttributeDescriptorElement) doCreateElement(gen_delegate.infoSelectionAttributeDescriptor, null);
        }
         
        public IPrivateMainView.ISelectionAttributeDescriptorElement createAndAddSelectionAttributeDescriptorElement()
        {
            return (IPrivateMainView.ISelectionAttributeDescriptorElement) nodeSelectionAttributeDescriptor().createAndAddElement();
        }
        
        
        /**
         * Root-level layout node, found by its info key and cast.
         */
        public IPrivateMainView.ILayoutNode nodeLayout()
        {
            return (IPrivateMainView.ILayoutNode) getChildNode(gen_delegate.infoLayout);
        }
         
        public IPrivateMainView.ILayoutElement currentLayoutElement()
        {
            // No null check on the looked-up node.
            return (IPrivateMainView.ILayoutElement) nodeLayout().getCurrentElement();
        }
        
        public IPrivateMainView.ILayoutElement createLayoutElement()
        {
            // Detached element built by the root's factory with a null reference.
            return (IPrivateMainView.ILayoutElement) doCreateElement(gen_delegate.infoLayout, null);
        }
         
        public IPrivateMainView.ILayoutElement createAndAddLayoutElement()
        {
            return (IPrivateMainView.ILayoutElement) nodeLayout().createAndAddElement();
        }
        
        /**
         * Root-level statistic node, found by its info key and cast.
         */
        public IPrivateMainView.IStatisticNode nodeStatistic()
        {
            return (IPrivateMainView.IStatisticNode) getChildNode(gen_delegate.infoStatistic);
        }
         
        public IPrivateMainView.IStatisticElement currentStatisticElement()
        {
            // No null check on the looked-up node.
            return (IPrivateMainView.IStatisticElement) nodeStatistic().getCurrentElement();
        }
        
        public IPrivateMainView.IStatisticElement createStatisticElement()
        {
            // Detached element built by the root's factory with a null reference.
            return (IPrivateMainView.IStatisticElement) doCreateElement(gen_delegate.infoStatistic, null);
        }
         
        public IPrivateMainView.IStatisticElement createAndAddStatisticElement()
        {
            return (IPrivateMainView.IStatisticElement) nodeStatistic().createAndAddElement();
        }
        
        /**
         * Root-level node holding the isEmbedded flag, found by its info key.
         */
        public IPrivateMainView.ITechInfoEmbeddedNode nodeTechInfoEmbedded()
        {
            return (IPrivateMainView.ITechInfoEmbeddedNode) getChildNode(gen_delegate.infoTechInfoEmbedded);
        }
         
        public IPrivateMainView.ITechInfoEmbeddedElement currentTechInfoEmbeddedElement()
        {
            // No null check on the looked-up node.
            return (IPrivateMainView.ITechInfoEmbeddedElement) nodeTechInfoEmbedded().getCurrentElement();
        }
        
        public IPrivateMainView.ITechInfoEmbeddedElement createTechInfoEmbeddedElement()
        {
            // Detached element built by the root's factory with a null reference.
            return (IPrivateMainView.ITechInfoEmbeddedElement) doCreateElement(gen_delegate.infoTechInfoEmbedded, null);
        }
         
        public IPrivateMainView.ITechInfoEmbeddedElement createAndAddTechInfoEmbeddedElement()
        {
            // Creates and adds through the node itself, so the element is attached there.
            return (IPrivateMainView.ITechInfoEmbeddedElement) nodeTechInfoEmbedded().createAndAddElement();
        }
        
        
    }
     
    /**
     * Element type of the root node; it declares no attributes of its own, and the data sits in
     * the child nodes.
     */
    public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
    {
        private static final long serialVersionUID = 8297838470472918222L;    
        /**
         * Owning view context, set by the constructor.
         */
        private InternalMainView gen_delegate;
        
        /**
         * Constructor for element creation.
         */
        IContextElement(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
        {
            super(info);
            gen_delegate = context;
        }
        
    }
     
    
     
    /**
     * Typed node for item lists. It serves both the top-level Item node and each element's
     * ChildItems node, hence two constructors.
     */
    public static class IItemNode extends MappedNode
    {
        /**
         * Serialization version number for this node class.
         */
        private static final long serialVersionUID = -7350789625725763687L;
        /**
         * Owning view context, used by the factory methods that pass it on.
         */
        private InternalMainView gen_delegate;
        
        /**
        * Constructor created by the creator of the owning controller.
        */
        IItemNode(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent)
        {
            // Used when the item list hangs off a parent node (the top-level Item node).
            super(nodeInfo, parent);
            gen_delegate = context;
        }
        
        /**
        * Constructor created by the creator of the owning controller.
        */
        IItemNode(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, NodeElement parentElement)
        {
            // Used when the item list hangs off a parent element (a ChildItems node of an item
            // element).
            super(nodeInfo, parentElement);
            gen_delegate = context;
        }
    
        /**
         * Typed wrapper; the cast holds because doCreateElement builds IItemElement for both item
         * infos.
         */
        public IPrivateMainView.IItemElement createItemElement()
        {
            return (IPrivateMainView.IItemElement) createElement();
        }
        
        public IPrivateMainView.IItemElement createAndAddItemElement()
        {
            return (IPrivateMainView.IItemElement) createAndAddElement();
        }
        
        public void bind(IPrivateMainView.IItemElement element)
        {
            // Null becomes an empty list and any other element a one-entry list, so bind(null)
            // binds no elements.
            bind((element == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(element)));
        }
        
        public IPrivateMainView.IItemElement currentItemElement()
        {
            // Returns the current item cast to IItemElement.
            return (IPrivateMainView.IItemElement) getCurrentElement();
        }
        
        public IPrivateMainView.IItemElement getItemElementAt(int index)
        {
            // Positional lookup; the index is passed to getElementAt unchanged.
            return (IPrivateMainView.IItemElement) getElementAt(index);
        }
        
        
        /**
         * Reads the attribute list of the current item; null when there is no current item.
         */
        public IPrivateMainView.IAttributeDescriptorNode nodeAttributeDescriptor()
        {
        	IPrivateMainView.IItemElement item = currentItemElement();
            return (item!=null) ? item.nodeAttributeDescriptor() : null;
        }
        
        /**
         * Same as the no-argument version, but for the item at the given position instead of the
         * current one.
         */
        public IPrivateMainView.IAttributeDescriptorNode nodeAttributeDescriptor(int index)
        {
        	IPrivateMainView.IItemElement item = (IPrivateMainView.IItemElement) getElementAt(index);
            return (item!=null) ? item.nodeAttributeDescriptor() : null;
        }
        
        /**
         * Returns the nested item list of the current item, or null when there is none; this is
         * how callers descend one level.
         */
        public IPrivateMainView.IItemNode nodeChildItems()
        {
        	IPrivateMainView.IItemElement item = currentItemElement();
            return (item!=null) ? item.nodeChildItems() : null;
        }
        
        /**
         * Descends through the item at the given position instead of the current one.
         */
        public IPrivateMainView.IItemNode nodeChildItems(int index)
        {
            IPrivateMainView.IItemElement item = (IPrivateMainView.IItemElement) getElementAt(index);
            return (item!=null) ? item.nodeChildItems() : null;
        }

        
    }
    
    /**
     * One item row. Slot 0 holds text and slot 1 the model object, matching the order of the name
     * constants below.
     */
    public static class IItemElement extends MappedNodeElement
    {
        private static final long serialVersionUID = -3851018076896726701L;
        /**
         * Owning view context, whose info keys select this element's child nodes.
         */
        private InternalMainView gen_delegate;
                
        /**
         *  The name of an element attribute.
         */
        public static final String TEXT = "text";
        /**
         * Attribute name for the model object held in slot 1.
         */
        public static final String MODEL_OBJECT = "modelObject";
        
        
        /**
         * Constructor for element creation.
         */
        IItemElement(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object accessor)
        {
            // The accessor is the reference passed through doCreateElement.
            super(info, accessor);
            gen_delegate = context;
        }
        
        
        /**
         * Returns the element this one maps to, cast to the P13nInspector controller's item
         * element type.
         */
        public IPublicP13nInspector.IItemElement mappedItemElement()
        {
            return (IPublicP13nInspector.IItemElement) wdGetMappedElement();
        }
        
        
        /**
         * Child node stored on this element, so every item element has its own attribute list.
         */
        public IPrivateMainView.IAttributeDescriptorNode nodeAttributeDescriptor()
        {
             return (IPrivateMainView.IAttributeDescriptorNode) wdGetChildNode(gen_delegate.infoAttributeDescriptor);
        }
          
        
        
        public IPrivateMainView.IAttributeDescriptorElement currentAttributeDescriptorElement()
        {
            // No null check: it assumes the attribute node exists for this element.
            return (IPrivateMainView.IAttributeDescriptorElement) nodeAttributeDescriptor().getCurrentElement();
        }
         
        public IPrivateMainView.IAttributeDescriptorElement getAttributeDescriptorElementAt(int index)
        {
            // Positional lookup in this item's own attribute list.
            return (IPrivateMainView.IAttributeDescriptorElement) nodeAttributeDescriptor().getElementAt(index);
        }

        
        /**
         * Nested item list of this element; its elements are IItemElement again, so the structure
         * repeats at each level.
         */
        public IPrivateMainView.IItemNode nodeChildItems()
        {
             return (IPrivateMainView.IItemNode) wdGetChildNode(gen_delegate.infoChildItems);
        }
          
        
        
        public IPrivateMainView.IItemElement currentChildItemsElement()
        {
            // No null check: it assumes the child item node exists.
            return (IPrivateMainView.IItemElement) nodeChildItems().getCurrentElement();
        }
         
        public IPrivateMainView.IItemElement getChildItemsElementAt(int index)
        {
            return (IPrivateMainView.IItemElement) nodeChildItems().getElementAt(index);
        }

        /**
         * Slot 0 is the text attribute.
         */
        public String getText(){
        	return (java.lang.String) gciGetString(0);
        }
        
        public void setText(java.lang.String text) {
            gciSetString(0,text);
        }
              
        /**
         * Slot 1 holds an object that is cast to ICcmItem on read.
         */
        public com.sap.tc.cm.ccm.model.api.ICcmItem getModelObject(){
        	return (com.sap.tc.cm.ccm.model.api.ICcmItem) gciGetObject(1);
        }
        
        public void setModelObject(com.sap.tc.cm.ccm.model.api.ICcmItem modelObject) {
            gciSetObject(1,modelObject);
        }
        
    }
            
         
    
     
    /**
     * Attribute list owned by one item element; its only constructor takes a parent element.
     */
    public static class IAttributeDescriptorNode extends MappedNode
    {
        private static final long serialVersionUID = 6040856909051243466L;
        private InternalMainView gen_delegate;
        
        /**
        * Constructor created by the creator of the owning controller.
        */
        IAttributeDescriptorNode(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, NodeElement parentElement)
        {
            // Always attached to an item element, never directly to a node.
            super(nodeInfo, parentElement);
            gen_delegate = context;
        }
    
        public IPrivateMainView.IAttributeDescriptorElement createAttributeDescriptorElement()
        {
            return (IPrivateMainView.IAttributeDescriptorElement) createElement();
        }
        
        public IPrivateMainView.IAttributeDescriptorElement createAndAddAttributeDescriptorElement()
        {
            return (IPrivateMainView.IAttributeDescriptorElement) createAndAddElement();
        }
        
        public void bind(IPrivateMainView.IAttributeDescriptorElement element)
        {
            // bind(null) binds an empty list; any other element is bound as a one-entry list.
            bind((element == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(element)));
        }
        
        public IPrivateMainView.IAttributeDescriptorElement currentAttributeDescriptorElement()
        {
            return (IPrivateMainView.IAttributeDescriptorElement) getCurrentElement();
        }
        
        public IPrivateMainView.IAttributeDescriptorElement getAttributeDescriptorElementAt(int index)
        {
            return (IPrivateMainView.IAttributeDescriptorElement) getElementAt(index);
        }
    }
    
    /**
     * Slots are type 0, name 1, value 2, valueSource 3. This order differs from
     * ISelectionAttributeDescriptorElement, so indices must not be copied between the two classes.
     */
    public static class IAttributeDescriptorElement extends MappedNodeElement
    {
        private static final long serialVersionUID = -1043218126453497457L;
        private InternalMainView gen_delegate;
                
        /**
         *  The name of an element attribute.
         */
        public static final String TYPE = "type";
        public static final String NAME = "name";
        public static final String VALUE = "value";
        public static final String VALUE_SOURCE = "valueSource";
        
        
        /**
         * Constructor for element creation.
         */
        IAttributeDescriptorElement(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object accessor)
        {
            super(info, accessor);
            gen_delegate = context;
        }
        
        
        /**
         * Returns the mapped element in the P13nInspector controller, cast to its attribute
         * descriptor type.
         */
        public IPublicP13nInspector.IAttributeDescriptorElement mappedAttributeDescriptorElement()
        {
            return (IPublicP13nInspector.IAttributeDescriptorElement) wdGetMappedElement();
        }
        
        public String getType(){
        	// Slot 0 is type here, whereas in the selection descriptor it is name.
        	return (java.lang.String) gciGetString(0);
        }
        
        public void setType(java.lang.String type) {
            gciSetString(0,type);
        }
              
        public String getName(){
        	// Slot 1 is name.
        	return (java.lang.String) gciGetString(1);
        }
        
        public void setName(java.lang.String name) {
            gciSetString(1,name);
        }
              
        public String getValue(){
        	// Slot 2 is value.
        	return (java.lang.String) gciGetString(2);
        }
        
        public void setValue(java.lang.String value) {
            gciSetString(2,value);
        }
              
        public String getValueSource(){
        	// Slot 3 is valueSource.
        	return (java.lang.String) gciGetString(3);
        }
        
        public void setValueSource(java.lang.String valueSource) {
            gciSetString(3,valueSource);
        }
        
    }
            
         
    
     
    /**
     * Root-level descriptor list, built against a parent node.
     */
    public static class ISelectionAttributeDescriptorNode extends MappedNode
    {
        private static final long serialVersionUID = -7705835209937456983L;
        private InternalMainView gen_delegate;
        
        /**
        * Constructor created by the creator of the owning controller.
        */
        ISelectionAttributeDescriptorNode(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent)
        {
            super(nodeInfo, parent);
            gen_delegate = context;
        }
    
        public IPrivateMainView.ISelectionAttributeDescriptorElement createSelectionAttributeDescriptorElement()
        {
            return (IPrivateMainView.ISelectionAttributeDescriptorElement) createElement();
        }
        
        public IPrivateMainView.ISelectionAttributeDescriptorElement createAndAddSelectionAttributeDescriptorElement()
        {
            return (IPrivateMainView.ISelectionAttributeDescriptorElement) createAndAddElement();
        }
        
        public void bind(IPrivateMainView.ISelectionAttributeDescriptorElement element)
        {
            // bind(null) binds an empty list; any other element is bound as a one-entry list.
            bind((element == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(element)));
        }
        
        public IPrivateMainView.ISelectionAttributeDescriptorElement currentSelectionAttributeDescriptorElement()
        {
            return (IPrivateMainView.ISelectionAttributeDescriptorElement) getCurrentElement();
        }
        
        public IPrivateMainView.ISelectionAttributeDescriptorElement getSelectionAttributeDescriptorElementAt(int index)
        {
            return (IPrivateMainView.ISelectionAttributeDescriptorElement) getElementAt(index);
        }
    }
    
    /**
     * Slots are name 0, value 1, type 2, valueSource 3, path 4, style 5. Four of these are
     * strings; style is an object slot.
     */
    public static class ISelectionAttributeDescriptorElement extends MappedNodeElement
    {
        private static final long serialVersionUID = 7417067990759077734L;
        private InternalMainView gen_delegate;
                
        /**
         *  The name of an element attribute.
         */
        public static final String NAME = "name";
        public static final String VALUE = "value";
        public static final String TYPE = "type";
        public static final String VALUE_SOURCE = "valueSource";
        public static final String PATH = "path";
        public static final String STYLE = "style";
        
        
        /**
         * Constructor for element creation.
         */
        ISelectionAttributeDescriptorElement(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object accessor)
        {
            super(info, accessor);
            gen_delegate = context;
        }
        
        
        public IPublicP13nInspector.ISelectionAttributeDescriptorElement mappedSelectionAttributeDescriptorElement()
        {
            // Returns the mapped element in the P13nInspector controller, cast to its selection
            // descriptor type.
            return (IPublicP13nInspector.ISelectionAttributeDescriptorElement) wdGetMappedElement();
        }
        
        public String getName(){
        	// Slot 0 is name in this class.
        	return (java.lang.String) gciGetString(0);
        }
        
        public void setName(java.lang.String name) {
            gciSetString(0,name);
        }
              
        public String getValue(){
        	// Slot 1 is value.
        	return (java.lang.String) gciGetString(1);
        }
        
        public void setValue(java.lang.String value) {
            gciSetString(1,value);
        }
              
        public String getType(){
        	// Slot 2 is type.
        	return (java.lang.String) gciGetString(2);
        }
        
        public void setType(java.lang.String type) {
            gciSetString(2,type);
        }
              
        public String getValueSource(){
        	// Slot 3 is valueSource.
        	return (java.lang.String) gciGetString(3);
        }
        
        public void setValueSource(java.lang.String valueSource) {
            gciSetString(3,valueSource);
        }
              
        public String getPath(){
        	// Slot 4 is path.
        	return (java.lang.String) gciGetString(4);
        }
        
        public void setPath(java.lang.String path) {
            gciSetString(4,path);
        }
              
        public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign getStyle(){
        	// Slot 5 holds an object that is read back as a WDTableCellDesign.
        	return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign) gciGetObject(5);
        }
        
        public void setStyle(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign style) {
            // Stored through the object setter, not the string setter, because style is not a
            // string.
            gciSetObject(5,style);
        }
        
    }
            
         
    
     
    /**
     * Root-level layout list, built against a parent node.
     */
    public static class ILayoutNode extends MappedNode
    {
        private static final long serialVersionUID = -5493930162929695795L;
        private InternalMainView gen_delegate;
        
        /**
        * Constructor created by the creator of the owning controller.
        */
        ILayoutNode(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent)
        {
            super(nodeInfo, parent);
            gen_delegate = context;
        }
    
        public IPrivateMainView.ILayoutElement createLayoutElement()
        {
            return (IPrivateMainView.ILayoutElement) createElement();
        }
        
        public IPrivateMainView.ILayoutElement createAndAddLayoutElement()
        {
            return (IPrivateMainView.ILayoutElement) createAndAddElement();
        }
        
        public void bind(IPrivateMainView.ILayoutElement element)
        {
            // bind(null) binds an empty list; any other element is bound as a one-entry list.
            bind((element == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(element)));
        }
        
        public IPrivateMainView.ILayoutElement currentLayoutElement()
        {
            return (IPrivateMainView.ILayoutElement) getCurrentElement();
        }
        
        public IPrivateMainView.ILayoutElement getLayoutElementAt(int index)
        {
            return (IPrivateMainView.ILayoutElement) getElementAt(index);
        }
    }
    
    /**
     * Layout entry with a single string attribute, name, in slot 0.
     */
    public static class ILayoutElement extends MappedNodeElement
    {
        private static final long serialVersionUID = -7936353819312112759L;
        private InternalMainView gen_delegate;
                
        /**
         *  The name of an element attribute.
         */
        public static final String NAME = "name";
        
        
        /**
         * Constructor for element creation.
         */
        ILayoutElement(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object accessor)
        {
            super(info, accessor);
            gen_delegate = context;
        }
        
        
        public IPublicP13nInspector.ILayoutElement mappedLayoutElement()
        {
            // Returns the mapped element in the P13nInspector controller, cast to its layout
            // element type.
            return (IPublicP13nInspector.ILayoutElement) wdGetMappedElement();
        }
        
        public String getName(){
        	// Slot 0 is the only attribute of this element.
        	return (java.lang.String) gciGetString(0);
        }
        
        public void setName(java.lang.String name) {
            gciSetString(0,name);
        }
        
    }
            
         
    
     
    /**
     * Root-level statistic list, built against a parent node.
     */
    public static class IStatisticNode extends MappedNode
    {
        private static final long serialVersionUID = -3493347178225294861L;
        private InternalMainView gen_delegate;
        
        /**
        * Constructor created by the creator of the owning controller.
        */
        IStatisticNode(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent)
        {
            super(nodeInfo, parent);
            gen_delegate = context;
        }
    
        public IPrivateMainView.IStatisticElement createStatisticElement()
        {
            return (IPrivateMainView.IStatisticElement) createElement();
        }
        
        public IPrivateMainView.IStatisticElement createAndAddStatisticElement()
        {
            return (IPrivateMainView.IStatisticElement) createAndAddElement();
        }
        
        public void bind(IPrivateMainView.IStatisticElement element)
        {
            // bind(null) binds an empty list; any other element is bound as a one-entry list.
            bind((element == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(element)));
        }
        
        public IPrivateMainView.IStatisticElement currentStatisticElement()
        {
            return (IPrivateMainView.IStatisticElement) getCurrentElement();
        }
        
        public IPrivateMainView.IStatisticElement getStatisticElementAt(int index)
        {
            return (IPrivateMainView.IStatisticElement) getElementAt(index);
        }
    }
    
    /**
     * Four int counters in slots 0 to 3, in the order of the name constants.
     */
    public static class IStatisticElement extends MappedNodeElement
    {
        private static final long serialVersionUID = 8447983929887210670L;
        private InternalMainView gen_delegate;
                
        /**
         *  The name of an element attribute.
         */
        public static final String QUANT_ALL = "quantAll";
        public static final String QUANT_LOCAL = "quantLocal";
        public static final String QUANT_DEFAULT = "quantDefault";
        public static final String QUANT_INHERITED = "quantInherited";
        
        
        /**
         * Constructor for element creation.
         */
        IStatisticElement(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object accessor)
        {
            super(info, accessor);
            gen_delegate = context;
        }
        
        
        public IPublicP13nInspector.IStatisticElement mappedStatisticElement()
        {
            // Returns the mapped element in the P13nInspector controller, cast to its statistic
            // element type.
            return (IPublicP13nInspector.IStatisticElement) wdGetMappedElement();
        }
        
        public int getQuantAll(){
        	// Slot 0 is quantAll, read as a primitive int.
        	return gciGetInt(0);
        }
        
        public void setQuantAll(int quantAll) {
            gciSetInt(0,quantAll);
        }
              
        public int getQuantLocal(){
        	// Slot 1 is quantLocal.
        	return gciGetInt(1);
        }
        
        public void setQuantLocal(int quantLocal) {
            gciSetInt(1,quantLocal);
        }
              
        public int getQuantDefault(){
        	// Slot 2 is quantDefault.
        	return gciGetInt(2);
        }
        
        public void setQuantDefault(int quantDefault) {
            gciSetInt(2,quantDefault);
        }
              
        public int getQuantInherited(){
        	// Slot 3 is quantInherited.
        	return gciGetInt(3);
        }
        
        public void setQuantInherited(int quantInherited) {
            gciSetInt(3,quantInherited);
        }
        
    }
            
         
    
     
    /**
     * Root-level node holding one boolean flag. Unlike the other typed nodes, it offers no
     * positional element getter.
     */
    public static class ITechInfoEmbeddedNode extends MappedNode
    {
        private static final long serialVersionUID = 2386632665888520324L;
        private InternalMainView gen_delegate;
        
        /**
        * Constructor created by the creator of the owning controller.
        */
        ITechInfoEmbeddedNode(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parent)
        {
            super(nodeInfo, parent);
            gen_delegate = context;
        }
    
        public IPrivateMainView.ITechInfoEmbeddedElement createTechInfoEmbeddedElement()
        {
            return (IPrivateMainView.ITechInfoEmbeddedElement) createElement();
        }
        
        public IPrivateMainView.ITechInfoEmbeddedElement createAndAddTechInfoEmbeddedElement()
        {
            return (IPrivateMainView.ITechInfoEmbeddedElement) createAndAddElement();
        }
        
        public void bind(IPrivateMainView.ITechInfoEmbeddedElement element)
        {
            // bind(null) binds an empty list; any other element is bound as a one-entry list.
            bind((element == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(element)));
        }
        
        public IPrivateMainView.ITechInfoEmbeddedElement currentTechInfoEmbeddedElement()
        {
            return (IPrivateMainView.ITechInfoEmbeddedElement) getCurrentElement();
        }
    }
    
    /**
     * Single boolean attribute, isEmbedded, in slot 0.
     */
    public static class ITechInfoEmbeddedElement extends MappedNodeElement
    {
        private static final long serialVersionUID = 8645824536924930030L;
        private InternalMainView gen_delegate;
                
        /**
         *  The name of an element attribute.
         */
        public static final String IS_EMBEDDED = "isEmbedded";
        
        
        /**
         * Constructor for element creation.
         */
        ITechInfoEmbeddedElement(InternalMainView context, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object accessor)
        {
            super(info, accessor);
            gen_delegate = context;
        }
        
        
        public IPublicP13nInspector.ITechInfoEmbeddedElement mappedTechInfoEmbeddedElement()
        {
            // Returns the mapped element in the P13nInspector controller, cast to its embedded
            // flag element type.
            return (IPublicP13nInspector.ITechInfoEmbeddedElement) wdGetMappedElement();
        }
        
        public boolean getIsEmbedded(){
        	// Slot 0 is read as a primitive boolean.
        	return gciGetBoolean(0);
        }
        
        public void setIsEmbedded(boolean isEmbedded) {
            gciSetBoolean(0,isEmbedded);
        }
        
    }
            
         
    
     //end of context access methods
    
    //start of action access methods
    public IWDViewController wdGetAPI();
    
    /**
     * Entry point to the typed tree: the root node from which every node and element above is
     * reached.
     */
    public IPrivateMainView.IContextNode wdGetContext();
    
    public void wdFirePlugExport();
         
    /**
     * Creates an action bound to one of the WDActionEventHandler constants under the given name.
     */
    public IWDAction wdCreateAction(WDActionEventHandler handler, String name);
         
    /**
     * Same as wdCreateAction, but also takes a description.
     */
    public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String description);
         
    /**
     * Action whose handler constant is CLOSE, which names onActionClose.
     */
    public IWDAction wdGetCloseAction();
     
    /**
     * Action whose handler constant is EXPORT, which names onActionExport.
     */
    public IWDAction wdGetExportAction();
     
    /**
     * Action whose handler constant is INVALIDATE_LAYOUT.
     */
    public IWDAction wdGetInvalidateLayoutAction();
     
    /**
     * Action whose handler constant is INVALIDATE_SELECTION_ATTRIBUTE_NODE.
     */
    public IWDAction wdGetInvalidateSelectionAttributeNodeAction();
     
     //end of action access methods

   //start of component controller usage methods
         
    public IPublicP13nInspector wdGetP13nInspectorController();
     
    //end of component controller usage methods
    
    public abstract void onActionClose(IWDCustomEvent event);
     
    /**
     * Handler for the InvalidateSelectionAttributeNode action.
     */
    public abstract void onActionInvalidateSelectionAttributeNode(IWDCustomEvent event);
     
    /**
     * Handler for the InvalidateLayout action.
     */
    public abstract void onActionInvalidateLayout(IWDCustomEvent event);
     
    /**
     * Handler for the Export action.
     */
    public abstract void onActionExport(IWDCustomEvent event);
     
          
   //start of action wrapper methods
        
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CLOSE =
        new GCIEventHandlerId("onActionClose", "MainView",
            "com.sap.ip.bi.alv.techinfo.personalization.ccm.P13nInspector");
     
        
    /**
     * Identifies a handler by method name, view name "MainView" and component name. The first
     * string must match the handler method declared above.
     */
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_INVALIDATE_SELECTION_ATTRIBUTE_NODE =
        new GCIEventHandlerId("onActionInvalidateSelectionAttributeNode", "MainView",
            "com.sap.ip.bi.alv.techinfo.personalization.ccm.P13nInspector");
     
        
    /**
     * The handler name matches onActionInvalidateLayout, in the same view and component.
     */
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_INVALIDATE_LAYOUT =
        new GCIEventHandlerId("onActionInvalidateLayout", "MainView",
            "com.sap.ip.bi.alv.techinfo.personalization.ccm.P13nInspector");
     
        
    /**
     * The handler name matches onActionExport, in the same view and component.
     */
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EXPORT =
        new GCIEventHandlerId("onActionExport", "MainView",
            "com.sap.ip.bi.alv.techinfo.personalization.ccm.P13nInspector");
     
   
        /**
        * Type-safe enum class for action event handlers.
        */
        final static class WDActionEventHandler extends GCIActionEventHandlerEnum{
            /**
             * Serialization version number for the handler enum.
             */
            private static final long serialVersionUID = 4735023580041211266L;
            /**
             * Private, so the four constants below are the only handler values.
             */
            private WDActionEventHandler (String eventHandlerName, boolean validating, Object[] declaredParameters){
                super (eventHandlerName, validating, declaredParameters);
            }
            
   
        /**
         * Validating handler with no declared parameters; the name matches onActionClose.
         */
        public static final WDActionEventHandler CLOSE = new WDActionEventHandler("onActionClose", true, NO_PARAMETERS);
        /**
         * Validating handler with no declared parameters, tied to onActionExport.
         */
        public static final WDActionEventHandler EXPORT = new WDActionEventHandler("onActionExport", true, NO_PARAMETERS);
        /**
         * Validating handler with no declared parameters, tied to onActionInvalidateLayout.
         */
        public static final WDActionEventHandler INVALIDATE_LAYOUT = new WDActionEventHandler("onActionInvalidateLayout", true, NO_PARAMETERS);
        /**
         * Validating handler with no declared parameters, tied to
         * onActionInvalidateSelectionAttributeNode.
         */
        public static final WDActionEventHandler INVALIDATE_SELECTION_ATTRIBUTE_NODE = new WDActionEventHandler("onActionInvalidateSelectionAttributeNode", true, NO_PARAMETERS);
   
        }
     
   //end of action wrapper methods
}
