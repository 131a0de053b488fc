package com.sap.ip.bi.alv.testapps.hierarchy.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Interface controller.
 */
public interface IPublicHierarchyTest {

	public IWDComponent wdGetAPI();

	public IContextNode wdGetContext();

	/**
	 * A typed wrapper for element 'Context' of IContextNode to make access easier.
	 */
	public class IContextElement extends DataNodeElement {

		/**
		 * The field id required for serialization
		 */
		private static final long serialVersionUID = -153262482033345601L;

		/**
		 * A reference to the internal controller which created this element
		 */
		private InternalHierarchyTest gen_delegate;

		/**
		 * Creates a new IContextElement
		 *
		 * @param delegate
		 *            An reference to the internal controller which created this element
		 * @param info
		 *            IGCINodeInfo on the meta data for this element
		 */
		IContextElement(InternalHierarchyTest delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}
	}

	/**
	 * A typed wrapper for node 'Context' to make access easier.
	 */
	public class IContextNode extends DataNode {

		/**
		 * The field id required for serialization
		 */
		private static final long serialVersionUID = 1585085690500808616L;

		/**
		 * A reference to the internal controller which created this element
		 */
		private InternalHierarchyTest gen_delegate;

		/**
		 * Creates a new IContextNode
		 *
		 * @param delegate
		 *            An reference to the internal controller which created this node
		 * @param nodeInfo
		 *            IGCINodeInfo on the meta data for this node
		 * @param parent
		 *            Parental node or null if this is the root node
		 */
		IContextNode(InternalHierarchyTest delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Creates a child node for this typed node
		 *
		 * @param nodeInfo
		 *            The node info for which a Node should be created
		 * @param parentNode
		 *            The node which is the parent (context root), and which includes the given parent element
		 * @param parentElement
		 *            The parent element of the new node
		 *
		 * @return Either a typed IContextNode, a typed ICatalogEntryNode or super.createNode
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			// Node infos are compared by identity against the delegate's fields; an equal but
			// distinct info object falls through to super.createNode.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoCatalogEntry) {
				// CatalogEntry hangs under the Context node, so it is attached to the parent node.
				return new ICatalogEntryNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoChildEntries) {
				// ChildEntries is created per CatalogEntry element, so it is attached to the
				// parent element; each element gets its own ChildEntries subtree, typed like
				// CatalogEntry.
				return new ICatalogEntryNode(gen_delegate, nodeInfo, parentElement);
			}
			// Any other node info gets the untyped default node, and the typed accessors below
			// would fail to cast it.
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		/**
		 * Creates a new element (of class typed element) for a node without adding to it.
		 *
		 *
		 * @param nodeInfo
		 *            IGCINodeInfo of the node for which we create an element
		 * @param reference
		 *            A reference object as created by createReference() in the NodeElement (used for identification)
		 * @return Either a new instance of the typed element class or call super
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			// Identity tests matching createNode; the typed accessors cast elements and depend on
			// these branches.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			} else if (nodeInfo == gen_delegate.infoCatalogEntry) {
				return new ICatalogEntryElement(gen_delegate, nodeInfo);
			} else if (nodeInfo == gen_delegate.infoChildEntries) {
				// ChildEntries is a recursive node over CatalogEntry, so its elements share the
				// CatalogEntry attributes and use the same element class.
				return new ICatalogEntryElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}

		/**
		 * Returns the public API wrapper for this class.
		 *
		 * @return Typed wrapper for this context node
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}

		/**
		 * Creates a element for this node without adding.
		 *
		 * @return The new element which can be added to the node by add
		 */
		public IContextElement createContextElement() {
			return (IContextElement) createElement();
		}

		/**
		 * Create a element for this node and adds it.
		 *
		 * @return The new element which was added to the node
		 */
		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}

		/**
		 * Binds the given element to this node, or an empty list if the element is null.
		 */
		public void bind(IContextElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		 * Returns the current element for 'Context' of IContextNode.
		 * @see DataNode#getCurrentElement()
		 */
		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}

		/**
		 * Accesses a binding to the child node 'CatalogEntry' of IContextNode
		 */
		public ICatalogEntryNode nodeCatalogEntry() {
			// The cast holds because createNode returns ICatalogEntryNode for infoCatalogEntry.
			return (ICatalogEntryNode)getChildNode(gen_delegate.infoCatalogEntry);
		}

		/**
		 * Returns the current element for the single child node 'CatalogEntry' of IContextNode.
		 */
		public ICatalogEntryElement currentCatalogEntryElement() {
			// A null current element passes through the cast as null.
			return (ICatalogEntryElement) nodeCatalogEntry().getCurrentElement();
		}

		/**
		 * Creates a element for the child node 'CatalogEntry' of IContextElement.
		 * The element will be not bound to the child node.
		 */
		public ICatalogEntryElement createCatalogEntryElement() {
			// This uses this node's doCreateElement with infoCatalogEntry and a null reference
			// instead of the child node; the element is typed but not added to any node.
			return (ICatalogEntryElement) doCreateElement(gen_delegate.infoCatalogEntry, null);
		}

		/**
		 * Creates an element for the node 'CatalogEntry' of IContextNode and binds the element.
		 */
		public ICatalogEntryElement createAndAddCatalogEntryElement() {
			// Unlike createCatalogEntryElement, this goes through the child node, so the new
			// element is also added there.
			return (ICatalogEntryElement) nodeCatalogEntry().createAndAddElement();
		}
	}

	/**
	 * A typed wrapper for element 'CatalogEntry' of ICatalogEntryNode to make access easier.
	 */
	public class ICatalogEntryElement extends DataNodeElement {

		/**
		 * The field id required for serialization
		 */
		private static final long serialVersionUID = 724300655637606480L;

		/**
		 * A reference to the internal controller which created this element
		 */
		private InternalHierarchyTest gen_delegate;

		/**
		 * Creates a new ICatalogEntryElement
		 *
		 * @param delegate
		 *            An reference to the internal controller which created this element
		 * @param info
		 *            IGCINodeInfo on the meta data for this element
		 */
		ICatalogEntryElement(InternalHierarchyTest delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

		/**
		 * Accesses a binding to the child node 'ChildEntries' of ICatalogEntryElement
		 */
		public ICatalogEntryNode nodeChildEntries() {
			// Each CatalogEntry element owns its own ChildEntries node; the cast holds because
			// createNode types infoChildEntries as ICatalogEntryNode.
			return (ICatalogEntryNode)wdGetChildNode(gen_delegate.infoChildEntries);
		}

		/**
		 * Returns the current element for the single child node 'ChildEntries' of ICatalogEntryElement.
		 */
		public ICatalogEntryElement currentChildEntriesElement() {
			return (ICatalogEntryElement) nodeChildEntries().getCurrentElement();
		}

		/**
		 * Returns the element for the single child node 'ChildEntries' of ICatalogEntryElement.
		 * @see ICatalogEntryElement#nodeChildEntries()
		 * @see ICatalogEntryNode#getElementAt(int)
		 */
		public ICatalogEntryElement getChildEntriesElementAt(int index) {
			// The index is passed unchanged to getElementAt of this element's ChildEntries node.
			return (ICatalogEntryElement) nodeChildEntries().getElementAt(index);
		}

		/**
		 * This is the id of the item
		 */
		public static final java.lang.String ID = "ID";

		/**
		 * returns the content of the 'ID' attribute from the element.
		 */
		public java.lang.String getID() {
			// The *_GEN numbers follow the attribute order declared for infoCatalogEntry: ID 0,
			// Title 1, Description 2, Available 3, Type 4, Expanded 5, Leaf 6, Image 7, Quantity
			// 8. Keep both in the same order when adding or moving attributes.
			return (java.lang.String) gciGetString(ID_GEN);
		}

		/**
		 * sets the content of the 'ID' attribute from the element.
		 */
		public void setID(java.lang.String ID) {
			gciSetString(ID_GEN, ID);
		}

		/**
		 * This is the id used for the content of this attribute
		 */
		private static final int ID_GEN = 0;

		/**
		 * This is the title of the item
		 */
		public static final java.lang.String TITLE = "Title";

		/**
		 * returns the content of the 'Title' attribute from the element.
		 */
		public java.lang.String getTitle() {
			// The name constants such as TITLE must equal the strings passed to createAttribute
			// for infoCatalogEntry exactly, including case ("Title", not "TITLE").
			return (java.lang.String) gciGetString(TITLE_GEN);
		}

		/**
		 * sets the content of the 'Title' attribute from the element.
		 */
		public void setTitle(java.lang.String Title) {
			gciSetString(TITLE_GEN, Title);
		}

		/**
		 * This is the id used for the content of this attribute
		 */
		private static final int TITLE_GEN = 1;

		/**
		 * This is the description of the item
		 */
		public static final java.lang.String DESCRIPTION = "Description";

		/**
		 * returns the content of the 'Description' attribute from the element.
		 */
		public java.lang.String getDescription() {
			return (java.lang.String) gciGetString(DESCRIPTION_GEN);
		}

		/**
		 * sets the content of the 'Description' attribute from the element.
		 */
		public void setDescription(java.lang.String Description) {
			gciSetString(DESCRIPTION_GEN, Description);
		}

		/**
		 * This is the id used for the content of this attribute
		 */
		private static final int DESCRIPTION_GEN = 2;

		/**
		 * Determinse if this item is available.
		 */
		public static final java.lang.String AVAILABLE = "Available";

		/**
		 * returns the content of the 'Available' attribute from the element.
		 */
		public boolean getAvailable() {
			// Available is declared with the boolean dictionary type, matching gciGetBoolean; a
			// changed dictionary type needs a matching accessor.
			return (boolean) gciGetBoolean(AVAILABLE_GEN);
		}

		/**
		 * sets the content of the 'Available' attribute from the element.
		 */
		public void setAvailable(boolean Available) {
			gciSetBoolean(AVAILABLE_GEN, Available);
		}

		/**
		 * This is the id used for the content of this attribute
		 */
		private static final int AVAILABLE_GEN = 3;

		/**
		 * Determinse the type of this item
		 */
		public static final java.lang.String TYPE = "Type";

		/**
		 * returns the content of the 'Type' attribute from the element.
		 */
		public int getType() {
			// Type and Quantity are declared with the integer dictionary type, matching gciGetInt
			// and gciSetInt.
			return (int) gciGetInt(TYPE_GEN);
		}

		/**
		 * sets the content of the 'Type' attribute from the element.
		 */
		public void setType(int Type) {
			gciSetInt(TYPE_GEN, Type);
		}

		/**
		 * This is the id used for the content of this attribute
		 */
		private static final int TYPE_GEN = 4;

		/**
		 * Determines if this item is expanded
		 */
		public static final java.lang.String EXPANDED = "Expanded";

		/**
		 * returns the content of the 'Expanded' attribute from the element.
		 */
		public boolean getExpanded() {
			return (boolean) gciGetBoolean(EXPANDED_GEN);
		}

		/**
		 * sets the content of the 'Expanded' attribute from the element.
		 */
		public void setExpanded(boolean Expanded) {
			gciSetBoolean(EXPANDED_GEN, Expanded);
		}

		/**
		 * This is the id used for the content of this attribute
		 */
		private static final int EXPANDED_GEN = 5;

		/**
		 * Determines if this item is a leaf
		 */
		public static final java.lang.String LEAF = "Leaf";

		/**
		 * returns the content of the 'Leaf' attribute from the element.
		 */
		public boolean getLeaf() {
			return (boolean) gciGetBoolean(LEAF_GEN);
		}

		/**
		 * sets the content of the 'Leaf' attribute from the element.
		 */
		public void setLeaf(boolean Leaf) {
			gciSetBoolean(LEAF_GEN, Leaf);
		}

		/**
		 * This is the id used for the content of this attribute
		 */
		private static final int LEAF_GEN = 6;

		/**
		 * Name of the 'Image' attribute.
		 */
		public static final java.lang.String IMAGE = "Image";

		/**
		 * returns the content of the 'Image' attribute from the element.
		 */
		public java.lang.String getImage() {
			return (java.lang.String) gciGetString(IMAGE_GEN);
		}

		/**
		 * sets the content of the 'Image' attribute from the element.
		 */
		public void setImage(java.lang.String Image) {
			gciSetString(IMAGE_GEN, Image);
		}

		/**
		 * This is the id used for the content of this attribute
		 */
		private static final int IMAGE_GEN = 7;

		/**
		 * Name of the 'Quantity' attribute.
		 */
		public static final java.lang.String QUANTITY = "Quantity";

		/**
		 * returns the content of the 'Quantity' attribute from the element.
		 */
		public int getQuantity() {
			return (int) gciGetInt(QUANTITY_GEN);
		}

		/**
		 * sets the content of the 'Quantity' attribute from the element.
		 */
		public void setQuantity(int Quantity) {
			gciSetInt(QUANTITY_GEN, Quantity);
		}

		/**
		 * This is the id used for the content of this attribute
		 */
		private static final int QUANTITY_GEN = 8;

	}

	/**
	 * A typed wrapper for node 'CatalogEntry' to make access easier.
	 */
	public class ICatalogEntryNode extends DataNode {

		/**
		 * The field id required for serialization
		 */
		private static final long serialVersionUID = 3919519000777139820L;

		/**
		 * A reference to the internal controller which created this element
		 */
		private InternalHierarchyTest gen_delegate;

		/**
		 * Creates a new ICatalogEntryNode
		 *
		 * @param delegate
		 *            An reference to the internal controller which created this node
		 * @param nodeInfo
		 *            IGCINodeInfo on the meta data for this node
		 * @param parent
		 *            Parental node or null if this is the root node
		 */
		ICatalogEntryNode(InternalHierarchyTest delegate, IGCINodeInfo nodeInfo, Node parent) {
			// Used for CatalogEntry, whose parent is the Context node.
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Creates a new ICatalogEntryNode below the given parent element
		 *
		 * @param delegate
		 *            An reference to the internal controller which created this node
		 * @param nodeInfo
		 *            IGCINodeInfo on the meta data for this node
		 * @param parentElement
		 *            The parent element of the new node
		 */
		ICatalogEntryNode(InternalHierarchyTest delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
			// Used for ChildEntries, which is attached to a CatalogEntry element instead of a
			// node.
			super(nodeInfo, parentElement);
			gen_delegate = delegate;
		}

		/**
		 * Creates a element for this node without adding.
		 *
		 * @return The new element which can be added to the node by add
		 */
		public ICatalogEntryElement createCatalogEntryElement() {
			// ICatalogEntryNode does not override doCreateElement, so this cast relies on element
			// creation for this node yielding ICatalogEntryElement.
			return (ICatalogEntryElement) createElement();
		}

		/**
		 * Create a element for this node and adds it.
		 *
		 * @return The new element which was added to the node
		 */
		public ICatalogEntryElement createAndAddCatalogEntryElement() {
			return (ICatalogEntryElement) createAndAddElement();
		}

		/**
		 * Binds the given element to this node, or an empty list if the element is null.
		 */
		public void bind(ICatalogEntryElement element) {
			// A null element binds an empty list, so the node ends up with no elements instead of
			// one null entry.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		 * Returns the current element for 'CatalogEntry' of ICatalogEntryNode.
		 * @see DataNode#getCurrentElement()
		 */
		public ICatalogEntryElement currentCatalogEntryElement() {
			return (ICatalogEntryElement) getCurrentElement();
		}

		/**
		 * Accesses an element to the node 'CatalogEntry' using index based access.
		 */
		public ICatalogEntryElement getCatalogEntryElementAt(int index) {
			return (ICatalogEntryElement) getElementAt(index);
		}

		/**
		 * Returns the child node 'ChildEntries' of the current element, or null if there is no current element.
		 */
		public ICatalogEntryNode nodeChildEntries() {
			ICatalogEntryElement element = currentCatalogEntryElement();
			// Without a current element there is no ChildEntries node, so null is returned instead
			// of throwing.
			return element != null ? element.nodeChildEntries() : null;
		}

		/**
		 * Returns the child node 'ChildEntries' of the element at the given index, or null if there is none.
		 */
		public ICatalogEntryNode nodeChildEntries(int i) {
			// Only a null element at i yields null; the range of i is left to getElementAt.
			ICatalogEntryElement element = (ICatalogEntryElement) getElementAt(i);
			return element != null ? element.nodeChildEntries() : null;
		}
	}
}
