/*
 * Describes the public side of a Web Dynpro component controller and a typed tree of context nodes
 * and elements for inspecting personalization data. The root IContextNode builds every child node
 * and element itself: it compares the node info it is given by identity with the info objects held
 * by InternalP13nInspector and picks the matching typed subclass. Each typed element reads and
 * writes its attributes by fixed position through the gciGet and gciSet calls. Item nodes nest
 * through ChildItems to any depth and carry per-element AttributeDescriptor nodes. The
 * SelectionAttributeDescriptor node is filled on demand by a supply call into the shared
 * InternalP13nInspector.
 */
package com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.techinfo.ALVTechInfoData;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationFacade;
import com.sap.tc.cm.ccm.model.api.ICcmItem;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;

import java.util.Collections;

/**
 * This interface provides the definition of public elements of the
 * component controller of the web dynpro component "P13nInspector". 
 */

public interface IPublicP13nInspector {

	/**
	* This constant is generated for the event "Close" of the web dynpro component "P13nInspector".
	*/
	public static final IWDEventId WD_EVENT_CLOSE = new GCIEventId("Close", "P13nInspector",
	 "com.sap.ip.bi.alv.techinfo.personalization.ccm.P13nInspector");

	/**
	 * Returns the root object of the public controller interface.
	 */
	public IWDComponent wdGetAPI();

	/**
	 * Returns the root node of the public context.
	 */
	public IContextNode wdGetContext();

	/**
	* This method fires the event "Close".
	* 
	*/
	public void fireCloseEvent();


	/**
	* This method marks the attribute descriptor for being invalidated.
	* 
	*/
	public void invalidateAttributeDescriptor();

	/**
	 * Takes no arguments and returns nothing, so any effect of a layout reset is visible to
	 * callers only through the context nodes below, such as Layout.
	 */
	public void resetLayout();

	/**
	* Reloads the context.
	* 
	*/
	public void reloadContext();

	/**
	 * Takes no arguments and returns nothing; any output can only reach callers through context
	 * state, such as the Resource and InputStream attributes of the ExportXML node.
	 */
	public void export();

	/**
	 * Takes the internal ALV API as its only input, so the technical-information data it returns
	 * is built from whatever that API exposes.
	 */
	public ALVTechInfoData getALVTechInfoData(IAlvApiInternal alvApi);

	/**
	 * Root node of the public context; it is also the factory that every typed node and element of
	 * this tree comes from.
	 */
	public static class IContextNode extends DataNode {
		
		/**
		 * A fixed serialVersionUID keeps the serialized form stable, because the Web Dynpro node
		 * classes are serializable; the other classes here declare one for the same reason.
		 */
		private static final long serialVersionUID = 6672374998831765818L;
		/**
		 * Shared holder of the node info objects. Each node and element created below receives the
		 * same instance, so the identity checks and child lookups all compare against one set of
		 * info objects.
		 */
		private InternalP13nInspector internal;
		
		IContextNode(InternalP13nInspector delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			internal=delegate;
		}
	

		/**
		 * Picks the typed node class by comparing references, not names. Two node infos with the
		 * same name but different identity would fall through to the untyped default, so the info
		 * objects in internal must be the exact ones the context was built from.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			if (nodeInfo == internal.infoContext) {
				return new IContextNode(internal, nodeInfo, parentNode);
			}
			if (nodeInfo == internal.infoPersonalizationFacade) {
				return new IPersonalizationFacadeNode(internal, nodeInfo, parentNode);
			}
			// Item and ChildItems both produce IItemNode, but an Item node hangs off a parent node
			// while ChildItems hangs off a parent element.
			if (nodeInfo == internal.infoItem) {
				return new IItemNode(internal, nodeInfo, parentNode);
			}
			if (nodeInfo == internal.infoAttributeDescriptor) {
				// AttributeDescriptor is attached to the parent element, not the parent node, so
				// each Item element gets its own set of descriptors.
				return new IAttributeDescriptorNode(internal, nodeInfo, parentElement);
			}
			if (nodeInfo == internal.infoChildItems) {
				// ChildItems reuses IItemNode, and each of its elements can carry another
				// ChildItems node, so the item tree can nest to any depth.
				return new IItemNode(internal, nodeInfo, parentElement);
			}
			if (nodeInfo == internal.infoSelectionAttributeDescriptor) {
				return new ISelectionAttributeDescriptorNode(internal, nodeInfo, parentNode);
			}
			if (nodeInfo == internal.infoLayout) {
				return new ILayoutNode(internal, nodeInfo, parentNode);
			}
			if (nodeInfo == internal.infoExportXML) {
				return new IExportXMLNode(internal, nodeInfo, parentNode);
			}
			if (nodeInfo == internal.infoStatistic) {
				return new IStatisticNode(internal, nodeInfo, parentNode);
			}
			if (nodeInfo == internal.infoTechInfoEmbedded) {
				return new ITechInfoEmbeddedNode(internal, nodeInfo, parentNode);
			}
			// Any node info not listed above gets the framework's untyped node, and the typed
			// accessors would then fail on their casts.
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		
		/**
		 * Mirrors createNode for elements, using the same identity checks so that each node's
		 * elements have the type its accessors cast to.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			if (nodeInfo == internal.infoContext) {
				return new IContextElement(internal, nodeInfo);
			}
			if (nodeInfo == internal.infoPersonalizationFacade) {
				// Only the mapped PersonalizationFacade element receives the reference object,
				// which ties it to the element it maps to; the other elements are created from
				// their info alone.
				return new IPersonalizationFacadeElement(internal, nodeInfo, reference);
			}
			if (nodeInfo == internal.infoItem) {
				return new IItemElement(internal, nodeInfo);
			}
			if (nodeInfo == internal.infoAttributeDescriptor) {
				return new IAttributeDescriptorElement(internal, nodeInfo);
			}
			if (nodeInfo == internal.infoChildItems) {
				return new IItemElement(internal, nodeInfo);
			}
			if (nodeInfo == internal.infoSelectionAttributeDescriptor) {
				return new ISelectionAttributeDescriptorElement(internal, nodeInfo);
			}
			if (nodeInfo == internal.infoLayout) {
				return new ILayoutElement(internal, nodeInfo);
			}
			if (nodeInfo == internal.infoExportXML) {
				return new IExportXMLElement(internal, nodeInfo);
			}
			if (nodeInfo == internal.infoStatistic) {
				return new IStatisticElement(internal, nodeInfo);
			}
			if (nodeInfo == internal.infoTechInfoEmbedded) {
				return new ITechInfoEmbeddedElement(internal, nodeInfo);
			}
			// Unlisted infos get the framework's untyped element.
			return super.doCreateElement(nodeInfo, reference);
		}
		
	    /**
	     * Returns the context this node belongs to.
	     */
	    public IWDContext wdGetAPI() {
	        return getContext();
	    }
	

		public IContextElement createContextElement() { return (IContextElement) createElement(); }
		public IContextElement createAndAddContextElement() { return (IContextElement) createAndAddElement(); }
		/**
		 * A null argument binds an empty list and so clears the node; any other element is bound
		 * as the node's only element.
		 */
		public void bind(IContextElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); 
		}
		public IContextElement currentContextElement() { return (IContextElement) getCurrentElement(); }
		/**
		 * Looked up on this root node by its info object, so the result is the single
		 * PersonalizationFacade child of the context.
		 */
		public IPersonalizationFacadeNode nodePersonalizationFacade() { return (IPersonalizationFacadeNode) getChildNode(internal.infoPersonalizationFacade); }
	
		public IPersonalizationFacadeElement currentPersonalizationFacadeElement() { return (IPersonalizationFacadeElement) nodePersonalizationFacade().getCurrentElement(); } 
		/**
		 * Calls this node's own factory directly, so the element is created with a null reference
		 * and is not added to any node; createAndAdd goes through the child node instead.
		 */
		public IPersonalizationFacadeElement createPersonalizationFacadeElement() { return (IPersonalizationFacadeElement) doCreateElement(internal.infoPersonalizationFacade, null); }
		public IPersonalizationFacadeElement createAndAddPersonalizationFacadeElement() { return (IPersonalizationFacadeElement) nodePersonalizationFacade().createAndAddElement(); }
		public IItemNode nodeItem() { return (IItemNode) getChildNode(internal.infoItem); }
	
		public IItemElement currentItemElement() { return (IItemElement) nodeItem().getCurrentElement(); } 
		public IItemElement createItemElement() { return (IItemElement) doCreateElement(internal.infoItem, null); }
		public IItemElement createAndAddItemElement() { return (IItemElement) nodeItem().createAndAddElement(); }
		/**
		 * Reaches AttributeDescriptor through the Item node's current element. It returns null
		 * when there is no Item node, or when Item has no current element, since the descriptor
		 * node exists per Item element.
		 */
		public IAttributeDescriptorNode nodeAttributeDescriptor() { IItemNode node = nodeItem(); return (node != null) ? node.nodeAttributeDescriptor() : null; }

		public IAttributeDescriptorElement currentAttributeDescriptorElement() { IAttributeDescriptorNode node = nodeAttributeDescriptor(); return (node != null) ? node.currentAttributeDescriptorElement() : null; } 
		/**
		 * Unlike the other create methods this one can fail: with no current Item element there is
		 * no AttributeDescriptor node, and a ContextException is thrown instead of returning null.
		 */
		public IAttributeDescriptorElement createAttributeDescriptorElement() { IAttributeDescriptorNode node = nodeAttributeDescriptor(); if (node == null) throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "AttributeDescriptor"); return (IAttributeDescriptorElement) node.createElement(); }
		/**
		 * Same precondition as the plain create: an Item element with lead selection must exist,
		 * or a ContextException is thrown.
		 */
		public IAttributeDescriptorElement createAndAddAttributeDescriptorElement() { IAttributeDescriptorNode node = nodeAttributeDescriptor(); if (node == null) throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "AttributeDescriptor"); return (IAttributeDescriptorElement) node.createAndAddElement(); }
		public ISelectionAttributeDescriptorNode nodeSelectionAttributeDescriptor() { return (ISelectionAttributeDescriptorNode) getChildNode(internal.infoSelectionAttributeDescriptor); }
	
		/**
		 * Reading the current element may make the framework call the supply function of this node
		 * first, which fills it from internal.
		 */
		public ISelectionAttributeDescriptorElement currentSelectionAttributeDescriptorElement() { return (ISelectionAttributeDescriptorElement) nodeSelectionAttributeDescriptor().getCurrentElement(); } 
		public ISelectionAttributeDescriptorElement createSelectionAttributeDescriptorElement() { return (ISelectionAttributeDescriptorElement) doCreateElement(internal.infoSelectionAttributeDescriptor, null); }
		public ISelectionAttributeDescriptorElement createAndAddSelectionAttributeDescriptorElement() { return (ISelectionAttributeDescriptorElement) nodeSelectionAttributeDescriptor().createAndAddElement(); }
		public ILayoutNode nodeLayout() { return (ILayoutNode) getChildNode(internal.infoLayout); }
	
		/**
		 * The remaining groups follow one pattern: look up the child node by its info object, then
		 * cast the framework result to the typed class.
		 */
		public ILayoutElement currentLayoutElement() { return (ILayoutElement) nodeLayout().getCurrentElement(); } 
		public ILayoutElement createLayoutElement() { return (ILayoutElement) doCreateElement(internal.infoLayout, null); }
		public ILayoutElement createAndAddLayoutElement() { return (ILayoutElement) nodeLayout().createAndAddElement(); }
		public IExportXMLNode nodeExportXML() { return (IExportXMLNode) getChildNode(internal.infoExportXML); }
	
		public IExportXMLElement currentExportXMLElement() { return (IExportXMLElement) nodeExportXML().getCurrentElement(); } 
		public IExportXMLElement createExportXMLElement() { return (IExportXMLElement) doCreateElement(internal.infoExportXML, null); }
		public IExportXMLElement createAndAddExportXMLElement() { return (IExportXMLElement) nodeExportXML().createAndAddElement(); }
		public IStatisticNode nodeStatistic() { return (IStatisticNode) getChildNode(internal.infoStatistic); }
	
		public IStatisticElement currentStatisticElement() { return (IStatisticElement) nodeStatistic().getCurrentElement(); } 
		public IStatisticElement createStatisticElement() { return (IStatisticElement) doCreateElement(internal.infoStatistic, null); }
		public IStatisticElement createAndAddStatisticElement() { return (IStatisticElement) nodeStatistic().createAndAddElement(); }
		public ITechInfoEmbeddedNode nodeTechInfoEmbedded() { return (ITechInfoEmbeddedNode) getChildNode(internal.infoTechInfoEmbedded); }
	
		public ITechInfoEmbeddedElement currentTechInfoEmbeddedElement() { return (ITechInfoEmbeddedElement) nodeTechInfoEmbedded().getCurrentElement(); } 
		public ITechInfoEmbeddedElement createTechInfoEmbeddedElement() { return (ITechInfoEmbeddedElement) doCreateElement(internal.infoTechInfoEmbedded, null); }
		public ITechInfoEmbeddedElement createAndAddTechInfoEmbeddedElement() { return (ITechInfoEmbeddedElement) nodeTechInfoEmbedded().createAndAddElement(); }

	
	}

	/**
	 * The root element declares no attributes of its own. It serves as the parent element that the
	 * SelectionAttributeDescriptor supply call receives.
	 */
	public static class IContextElement extends DataNodeElement {
		
		private static final long serialVersionUID = -3166801941711638485L;
		private InternalP13nInspector internal;
		
		IContextElement(InternalP13nInspector delegate, IGCINodeInfo info) {
			super(info);
			internal=delegate;
		}
	}

	/**
	 * Mapped node: its elements stand for elements of another context, so values set here are
	 * shared with the element they map to.
	 */
	public static class IPersonalizationFacadeNode extends MappedNode {
		
		private static final long serialVersionUID = 5245687942893417234L;
		private InternalP13nInspector internal;
		
		IPersonalizationFacadeNode(InternalP13nInspector delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			internal=delegate;
		}
	

		public IPersonalizationFacadeElement createPersonalizationFacadeElement() { return (IPersonalizationFacadeElement) createElement(); }
		public IPersonalizationFacadeElement createAndAddPersonalizationFacadeElement() { return (IPersonalizationFacadeElement) createAndAddElement(); }
		/**
		 * A null argument binds an empty list and clears the node; otherwise the given element
		 * becomes its only element.
		 */
		public void bind(IPersonalizationFacadeElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); 
		}
		public IPersonalizationFacadeElement currentPersonalizationFacadeElement() { return (IPersonalizationFacadeElement) getCurrentElement(); }

	}

	/**
	 * Holds one object attribute, the personalization facade, at position 0.
	 */
	public static class IPersonalizationFacadeElement extends MappedNodeElement {
		
		private static final long serialVersionUID = -4302472174310960605L;
		private InternalP13nInspector internal;
		
		IPersonalizationFacadeElement(InternalP13nInspector delegate, IGCINodeInfo info, Object reference) {
			super(info, reference);
			internal=delegate;
		}
	
		/**
		 * Attribute (prototyped context attribute) for p13nFacade
		 */	
		public static final String P13N_FACADE = "p13nFacade";

		/**
		 * Reads position 0 of the element's attributes and casts it; the position must match the
		 * attribute order in the node info.
		 */
		public IPersonalizationFacade getP13nFacade() { return (IPersonalizationFacade) gciGetObject(0); }
		public void setP13nFacade(IPersonalizationFacade value) { gciSetObject(0, value); }

	}

	/**
	 * Used both for the top-level Item node and for every nested ChildItems node, which is why it
	 * has a constructor for each kind of parent.
	 */
	public static class IItemNode extends DataNode {
		
		private static final long serialVersionUID = -4274526474856581853L;
		private InternalP13nInspector internal;
		
		/**
		 * Used when the parent is a node, as for Item under the root.
		 */
		IItemNode(InternalP13nInspector delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			internal=delegate;
		}
	
		/**
		 * Used when the parent is an element, as for ChildItems under an Item element.
		 */
		IItemNode(InternalP13nInspector delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
			super(nodeInfo, parentElement);
			internal=delegate;
		}
	

		public IItemElement createItemElement() { return (IItemElement) createElement(); }
		public IItemElement createAndAddItemElement() { return (IItemElement) createAndAddElement(); }
		public void bind(IItemElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); 
		}
		public IItemElement currentItemElement() { return (IItemElement) getCurrentElement(); }
		/**
		 * Indexed access does not depend on lead selection, so callers can walk all items of one
		 * level.
		 */
		public IItemElement getItemElementAt(int index) { return (IItemElement) getElementAt(index); }

		/**
		 * Follows the lead selection and returns null when no element is selected instead of
		 * failing.
		 */
		public IAttributeDescriptorNode nodeAttributeDescriptor() { IItemElement element = currentItemElement(); return (element != null) ? element.nodeAttributeDescriptor() : null; } 
		/**
		 * Same as above for the element at index; a null element there gives a null result.
		 */
		public IAttributeDescriptorNode nodeAttributeDescriptor(int index) { IItemElement element = (IItemElement) getElementAt(index); return (element != null) ? element.nodeAttributeDescriptor() : null; } 

		/**
		 * Descends one level of the item tree through the current element; it returns null when
		 * there is no current element.
		 */
		public IItemNode nodeChildItems() { IItemElement element = currentItemElement(); return (element != null) ? element.nodeChildItems() : null; } 
		public IItemNode nodeChildItems(int index) { IItemElement element = (IItemElement) getElementAt(index); return (element != null) ? element.nodeChildItems() : null; } 

	}

	public static class IItemElement extends DataNodeElement {
		
		private static final long serialVersionUID = -2320108289103580165L;
		private InternalP13nInspector internal;
		
		IItemElement(InternalP13nInspector delegate, IGCINodeInfo info) {
			super(info);
			internal=delegate;
		}
	

		/**
		 * Looked up on this element with the shared info, so each Item element returns its own
		 * descriptor node.
		 */
		public IAttributeDescriptorNode nodeAttributeDescriptor() { return (IAttributeDescriptorNode) wdGetChildNode(internal.infoAttributeDescriptor); }

		/**
		 * Unlike the node-level helpers, these element helpers do not check for a missing child
		 * node before using it.
		 */
		public IAttributeDescriptorElement currentAttributeDescriptorElement() { return (IAttributeDescriptorElement) nodeAttributeDescriptor().getCurrentElement(); } 
		public IAttributeDescriptorElement getAttributeDescriptorElementAt(int index) { return (IAttributeDescriptorElement) nodeAttributeDescriptor().getElementAt(index); }
		/**
		 * Each Item element owns one ChildItems node, whose elements are again IItemElement and
		 * can carry their own ChildItems.
		 */
		public IItemNode nodeChildItems() { return (IItemNode) wdGetChildNode(internal.infoChildItems); }

		public IItemElement currentChildItemsElement() { return (IItemElement) nodeChildItems().getCurrentElement(); } 
		public IItemElement getChildItemsElementAt(int index) { return (IItemElement) nodeChildItems().getElementAt(index); }
		/**
		 * Attribute (prototyped context attribute) for text
		 */	
		public static final String TEXT = "text";

		/**
		 * The display text sits at position 0 and the ICcmItem model object at position 1 of this
		 * element's attributes.
		 */
		public String getText() { return gciGetString(0); }
		public void setText(String value) { gciSetString(0, value); }

		/**
		 * Attribute (prototyped context attribute) for modelObject
		 */	
		public static final String MODEL_OBJECT = "modelObject";

		/**
		 * Holds the item object itself, so callers can get back from a tree row to the item it
		 * shows.
		 */
		public ICcmItem getModelObject() { return (ICcmItem) gciGetObject(1); }
		public void setModelObject(ICcmItem value) { gciSetObject(1, value); }

	}

	/**
	 * Always created with a parent element, matching the per-item placement chosen in createNode.
	 */
	public static class IAttributeDescriptorNode extends DataNode {
		
		private static final long serialVersionUID = 3916028522885356140L;
		private InternalP13nInspector internal;
		
		IAttributeDescriptorNode(InternalP13nInspector delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
			super(nodeInfo, parentElement);
			internal=delegate;
		}
	

		public IAttributeDescriptorElement createAttributeDescriptorElement() { return (IAttributeDescriptorElement) createElement(); }
		public IAttributeDescriptorElement createAndAddAttributeDescriptorElement() { return (IAttributeDescriptorElement) createAndAddElement(); }
		/**
		 * A null argument binds an empty list; otherwise the given descriptor becomes the only
		 * element.
		 */
		public void bind(IAttributeDescriptorElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); 
		}
		public IAttributeDescriptorElement currentAttributeDescriptorElement() { return (IAttributeDescriptorElement) getCurrentElement(); }
		public IAttributeDescriptorElement getAttributeDescriptorElementAt(int index) { return (IAttributeDescriptorElement) getElementAt(index); }

	}

	/**
	 * Four string attributes in this positional order: type 0, name 1, value 2, valueSource 3.
	 */
	public static class IAttributeDescriptorElement extends DataNodeElement {
		
		private static final long serialVersionUID = 7419965630821998438L;
		private InternalP13nInspector internal;
		
		IAttributeDescriptorElement(InternalP13nInspector delegate, IGCINodeInfo info) {
			super(info);
			internal=delegate;
		}
	
		/**
		 * Attribute (prototyped context attribute) for type
		 */	
		public static final String TYPE = "type";

		/**
		 * Positions here differ from ISelectionAttributeDescriptorElement, where type is 2 and
		 * name is 0, so the getters of one class must not be copied to the other.
		 */
		public String getType() { return gciGetString(0); }
		public void setType(String value) { gciSetString(0, value); }

		/**
		 * Attribute (prototyped context attribute) for name
		 */	
		public static final String NAME = "name";

		public String getName() { return gciGetString(1); }
		public void setName(String value) { gciSetString(1, value); }

		/**
		 * Attribute (prototyped context attribute) for value
		 */	
		public static final String VALUE = "value";

		public String getValue() { return gciGetString(2); }
		public void setValue(String value) { gciSetString(2, value); }

		/**
		 * Attribute (prototyped context attribute) for valueSource
		 */	
		public static final String VALUE_SOURCE = "valueSource";

		public String getValueSource() { return gciGetString(3); }
		public void setValueSource(String value) { gciSetString(3, value); }

	}

	/**
	 * The one node in this tree with a supply function, so its elements are produced on demand
	 * rather than set up in advance.
	 */
	public static class ISelectionAttributeDescriptorNode extends DataNode {
		
		private static final long serialVersionUID = -7438774789603056871L;
		private InternalP13nInspector internal;
		
		ISelectionAttributeDescriptorNode(InternalP13nInspector delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			internal=delegate;
		}
	

		public ISelectionAttributeDescriptorElement createSelectionAttributeDescriptorElement() { return (ISelectionAttributeDescriptorElement) createElement(); }
		public ISelectionAttributeDescriptorElement createAndAddSelectionAttributeDescriptorElement() { return (ISelectionAttributeDescriptorElement) createAndAddElement(); }
		/**
		 * A null argument binds an empty list; otherwise the given element becomes the only
		 * element.
		 */
		public void bind(ISelectionAttributeDescriptorElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); 
		}
		public ISelectionAttributeDescriptorElement currentSelectionAttributeDescriptorElement() { return (ISelectionAttributeDescriptorElement) getCurrentElement(); }
		public ISelectionAttributeDescriptorElement getSelectionAttributeDescriptorElementAt(int index) { return (ISelectionAttributeDescriptorElement) getElementAt(index); }
		/**
		 * Returning true tells the framework to call doSupplyElements whenever this node needs its
		 * elements filled.
		 */
		protected boolean hasSupplyFunction() { return true; }
		/**
		 * Wraps the supply call between traceStart and traceEnd under the same name, so its time
		 * shows up in the framework trace.
		 */
		protected void doSupplyElements() {
			
		 		traceStart("supplySelectionAttributeDescriptor");
		 		
		 			// The parent element is cast to IContextElement because createNode attaches
		 			// this node to the root node, whose elements have that type.
		 			internal.supplySelectionAttributeDescriptor(this, (IContextElement) getParentElement());
				
		 		traceEnd("supplySelectionAttributeDescriptor");
						}
	
	}

	/**
	 * Six attributes by position: name 0, value 1, type 2, valueSource 3, path 4 and the cell
	 * design object style 5.
	 */
	public static class ISelectionAttributeDescriptorElement extends DataNodeElement {
		
		private static final long serialVersionUID = -5579461440673969843L;
		private InternalP13nInspector internal;
		
		ISelectionAttributeDescriptorElement(InternalP13nInspector delegate, IGCINodeInfo info) {
			super(info);
			internal=delegate;
		}
	
		/**
		 * Attribute (prototyped context attribute) for name
		 */	
		public static final String NAME = "name";

		/**
		 * Changing a position would read or write a different attribute of the node info without
		 * any error.
		 */
		public String getName() { return gciGetString(0); }
		public void setName(String value) { gciSetString(0, value); }

		/**
		 * Attribute (prototyped context attribute) for value
		 */	
		public static final String VALUE = "value";

		public String getValue() { return gciGetString(1); }
		public void setValue(String value) { gciSetString(1, value); }

		/**
		 * Attribute (prototyped context attribute) for type
		 */	
		public static final String TYPE = "type";

		public String getType() { return gciGetString(2); }
		public void setType(String value) { gciSetString(2, value); }

		/**
		 * Attribute (prototyped context attribute) for valueSource
		 */	
		public static final String VALUE_SOURCE = "valueSource";

		public String getValueSource() { return gciGetString(3); }
		public void setValueSource(String value) { gciSetString(3, value); }

		/**
		 * Attribute (prototyped context attribute) for path
		 */	
		public static final String PATH = "path";

		public String getPath() { return gciGetString(4); }
		public void setPath(String value) { gciSetString(4, value); }
		/**
		 * Attribute (prototyped context attribute) for style
		 */	
		public static final String STYLE = "style";

		/**
		 * The only non-string attribute here; it holds the table cell design used for this row.
		 */
		public WDTableCellDesign getStyle() { return (WDTableCellDesign) gciGetObject(5); }
		public void setStyle(WDTableCellDesign value) { gciSetObject(5, value); }

	}

	/**
	 * Holds elements with a single name attribute at position 0.
	 */
	public static class ILayoutNode extends DataNode {
		
		private static final long serialVersionUID = -684095896541363857L;
		private InternalP13nInspector internal;
		
		ILayoutNode(InternalP13nInspector delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			internal=delegate;
		}
	

		public ILayoutElement createLayoutElement() { return (ILayoutElement) createElement(); }
		public ILayoutElement createAndAddLayoutElement() { return (ILayoutElement) createAndAddElement(); }
		/**
		 * A null argument binds an empty list; otherwise the given element becomes the only
		 * element.
		 */
		public void bind(ILayoutElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); 
		}
		public ILayoutElement currentLayoutElement() { return (ILayoutElement) getCurrentElement(); }
		public ILayoutElement getLayoutElementAt(int index) { return (ILayoutElement) getElementAt(index); }

	}

	public static class ILayoutElement extends DataNodeElement {
		
		private static final long serialVersionUID = 5975169318718551882L;
		private InternalP13nInspector internal;
		
		ILayoutElement(InternalP13nInspector delegate, IGCINodeInfo info) {
			super(info);
			internal=delegate;
		}
	
		/**
		 * Attribute (prototyped context attribute) for name
		 */	
		public static final String NAME = "name";

		public String getName() { return gciGetString(0); }
		public void setName(String value) { gciSetString(0, value); }

	}

	/**
	 * Its elements carry the exported data both as a resource and as an input stream.
	 */
	public static class IExportXMLNode extends DataNode {
		
		private static final long serialVersionUID = 4338959621984676924L;
		private InternalP13nInspector internal;
		
		IExportXMLNode(InternalP13nInspector delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			internal=delegate;
		}
	

		public IExportXMLElement createExportXMLElement() { return (IExportXMLElement) createElement(); }
		public IExportXMLElement createAndAddExportXMLElement() { return (IExportXMLElement) createAndAddElement(); }
		/**
		 * A null argument binds an empty list; otherwise the given element becomes the only
		 * element.
		 */
		public void bind(IExportXMLElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); 
		}
		public IExportXMLElement currentExportXMLElement() { return (IExportXMLElement) getCurrentElement(); }
		public IExportXMLElement getExportXMLElementAt(int index) { return (IExportXMLElement) getElementAt(index); }

	}

	public static class IExportXMLElement extends DataNodeElement {
		
		private static final long serialVersionUID = 7834133415794711862L;
		private InternalP13nInspector internal;
		
		IExportXMLElement(InternalP13nInspector delegate, IGCINodeInfo info) {
			super(info);
			internal=delegate;
		}
	
		/**
		 * Attribute (prototyped context attribute) for Resource
		 */	
		public static final String RESOURCE = "Resource";

		/**
		 * Object attribute at position 0, cast to IWDResource.
		 */
		public IWDResource getResource() { return (IWDResource) gciGetObject(0); }
		public void setResource(IWDResource value) { gciSetObject(0, value); }

		/**
		 * Attribute (prototyped context attribute) for InputStream
		 */	
		public static final String INPUT_STREAM = "InputStream";

		/**
		 * Object attribute at position 1, cast to IWDInputStream.
		 */
		public IWDInputStream getInputStream() { return (IWDInputStream) gciGetObject(1); }
		public void setInputStream(IWDInputStream value) { gciSetObject(1, value); }

	}

	/**
	 * Its elements hold four integer counters.
	 */
	public static class IStatisticNode extends DataNode {
		
		private static final long serialVersionUID = -8028568113902311159L;
		private InternalP13nInspector internal;
		
		IStatisticNode(InternalP13nInspector delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			internal=delegate;
		}
	

		public IStatisticElement createStatisticElement() { return (IStatisticElement) createElement(); }
		public IStatisticElement createAndAddStatisticElement() { return (IStatisticElement) createAndAddElement(); }
		/**
		 * A null argument binds an empty list; otherwise the given element becomes the only
		 * element.
		 */
		public void bind(IStatisticElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); 
		}
		public IStatisticElement currentStatisticElement() { return (IStatisticElement) getCurrentElement(); }
		public IStatisticElement getStatisticElementAt(int index) { return (IStatisticElement) getElementAt(index); }

	}

	public static class IStatisticElement extends DataNodeElement {
		
		private static final long serialVersionUID = 3634757464915873356L;
		private InternalP13nInspector internal;
		
		IStatisticElement(InternalP13nInspector delegate, IGCINodeInfo info) {
			super(info);
			internal=delegate;
		}
	
		/**
		 * Attribute (prototyped context attribute) for quantAll
		 */	
		public static final String QUANT_ALL = "quantAll";

		/**
		 * The counters sit at positions 0 to 3 in the order all, local, default, inherited, read
		 * and written as primitive ints.
		 */
		public int getQuantAll() { return gciGetInt(0); }
		public void setQuantAll(int value) { gciSetInt(0, value); }

		/**
		 * Attribute (prototyped context attribute) for quantLocal
		 */	
		public static final String QUANT_LOCAL = "quantLocal";

		public int getQuantLocal() { return gciGetInt(1); }
		public void setQuantLocal(int value) { gciSetInt(1, value); }

		/**
		 * Attribute (prototyped context attribute) for quantDefault
		 */	
		public static final String QUANT_DEFAULT = "quantDefault";

		public int getQuantDefault() { return gciGetInt(2); }
		public void setQuantDefault(int value) { gciSetInt(2, value); }

		/**
		 * Attribute (prototyped context attribute) for quantInherited
		 */	
		public static final String QUANT_INHERITED = "quantInherited";

		public int getQuantInherited() { return gciGetInt(3); }
		public void setQuantInherited(int value) { gciSetInt(3, value); }

	}

	/**
	 * Holds a single boolean flag per element.
	 */
	public static class ITechInfoEmbeddedNode extends DataNode {
		
		private static final long serialVersionUID = -1408547735192482249L;
		private InternalP13nInspector internal;
		
		ITechInfoEmbeddedNode(InternalP13nInspector delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			internal=delegate;
		}
	

		public ITechInfoEmbeddedElement createTechInfoEmbeddedElement() { return (ITechInfoEmbeddedElement) createElement(); }
		public ITechInfoEmbeddedElement createAndAddTechInfoEmbeddedElement() { return (ITechInfoEmbeddedElement) createAndAddElement(); }
		/**
		 * A null argument binds an empty list; otherwise the given element becomes the only
		 * element.
		 */
		public void bind(ITechInfoEmbeddedElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)); 
		}
		public ITechInfoEmbeddedElement currentTechInfoEmbeddedElement() { return (ITechInfoEmbeddedElement) getCurrentElement(); }

	}

	public static class ITechInfoEmbeddedElement extends DataNodeElement {
		
		private static final long serialVersionUID = 6520996147591183962L;
		private InternalP13nInspector internal;
		
		ITechInfoEmbeddedElement(InternalP13nInspector delegate, IGCINodeInfo info) {
			super(info);
			internal=delegate;
		}
	
		/**
		 * Attribute (prototyped context attribute) for isEmbedded
		 */	
		public static final String IS_EMBEDDED = "isEmbedded";

		/**
		 * Boolean at position 0, read as a primitive, so there is no null state to check.
		 */
		public boolean getIsEmbedded() { return gciGetBoolean(0); }
		public void setIsEmbedded(boolean value) { gciSetBoolean(0, value); }

	}

}
