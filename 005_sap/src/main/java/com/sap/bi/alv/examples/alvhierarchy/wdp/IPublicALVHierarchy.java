/*
 * Declares the public typed context of the ALVHierarchy component. Under the root sits one Data
 * node, built against its parent node. Each Data element owns a MetaData node with Expanded,
 * IsLeaf and ChildrenLoaded flags and a HierData node, both built against that element. HierData
 * reuses IDataNode and IDataElement, so its rows own MetaData and HierData again and the tree
 * nests to any depth. Each typed class keeps the same InternalALVHierarchy delegate and chooses
 * child classes by comparing node info with its fields. Several helpers return null, or throw
 * ContextException, when the lead-selection path has no current element.
 */
package com.sap.bi.alv.examples.alvhierarchy.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;

/**
 * Public ALVHierarchy
 */
public interface IPublicALVHierarchy {
	
	public IWDComponent wdGetAPI();
	
	public IContextNode wdGetContext();
	
	public static class IContextNode extends DataNode {
  		
  		private InternalALVHierarchy gen_delegate;
  		
  		/**
  		 * Package-private; the delegate is kept so createNode and doCreateElement can compare
  		 * child infos with its fields.
  		 */
  		IContextNode (InternalALVHierarchy delegate, IGCINodeInfo nodeInfo, Node parentNode) {
  			super(nodeInfo, parentNode);
  			this.gen_delegate = delegate;
  		}
  		
  		/**
  		 * Each known info is matched by identity. Data is built under the parent node, while
  		 * MetaData and HierData are built under parentElement, which gives every data row its own
  		 * copy of both. HierData uses IDataNode, so its rows carry the same ten attributes and
  		 * children of their own.
  		 */
  		protected Node createNode(IGCINodeInfo childNode, Node parent, NodeElement parentElement) {
  			
  			if (childNode == gen_delegate.infoContext) { // generate Node on demand
  				return new IContextNode(gen_delegate, childNode, parent);
  			}
  			else if (childNode == gen_delegate.infoData) { // generate Node on demand
  				return new IDataNode(gen_delegate, childNode, parent);
  			}
  			else if (childNode == gen_delegate.infoMetaData) { // generate Node on demand
  				return new IMetaDataNode(gen_delegate, childNode, parentElement);
  			}
  			else if (childNode == gen_delegate.infoHierData) { // generate Node on demand
  				return new IDataNode(gen_delegate, childNode, parentElement);
  			}
  			
  			return super.createNode(childNode, parent, parentElement);
  		}
  		
  		/**
  		 * Mirrors createNode: HierData rows also become IDataElement, which is why nodeHierData
  		 * and nodeMetaData work on a child row exactly as on a top-level row. Any other info goes
  		 * to the base class with its key.
  		 */
  		protected NodeElement doCreateElement(IGCINodeInfo childNode, Object key) { 
  			
  			if (childNode == gen_delegate.infoContext) { // generate Node on demand
  				return new IContextElement(gen_delegate, childNode);
  			}
  			else if (childNode == gen_delegate.infoData) { // generate Node on demand
  				return new IDataElement(gen_delegate, childNode);
  			}
  			else if (childNode == gen_delegate.infoMetaData) { // generate Node on demand
  				return new IMetaDataElement(gen_delegate, childNode);
  			}
  			else if (childNode == gen_delegate.infoHierData) { // generate Node on demand
  				return new IDataElement(gen_delegate, childNode);
  			}
  			
  			return super.doCreateElement(childNode, key);
  		}
  		
  		public IWDContext wdGetAPI(){ 
  			return getContext(); 
  		}
  		
  		
  		public IContextElement createContextElement() {
  			return (IContextElement)createElement();
  		}
  		
  		public IContextElement createAndAddContextElement() {
  			return (IContextElement)createAndAddElement();
  		}
  		
  		/**
  		 * Null binds an empty list and so empties the node; otherwise the given element becomes
  		 * the single element.
  		 */
  		public void bind(IContextElement element) {
  			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  		}
  		
  		public IContextElement currentContextElement() {
  			return (IContextElement)getCurrentElement();
  		}
  		
  		
  		public IDataNode nodeData() {
  			return (IDataNode)getChildNode(gen_delegate.infoData);
  		}
  		
  		public IDataElement currentDataElement() {
  			return (IDataElement)nodeData().getCurrentElement();
  		}
  		/**
  		 * Calls doCreateElement with the Data info and a null key directly, so the element is
  		 * built by this node rather than obtained from nodeData(); createAndAddDataElement below
  		 * goes through the Data node instead.
  		 */
  		public IDataElement createDataElement() {
  			return (IDataElement)doCreateElement(gen_delegate.infoData, null);
  		}
  		public IDataElement createAndAddDataElement() {
  			return (IDataElement)nodeData().createAndAddElement();
  		}
  		
  		/**
  		 * Follows root, then Data, then the lead-selected data row, then that row's MetaData.
  		 * Example: if Data holds rows A and B with B selected, this returns B's MetaData node; a
  		 * null Data node or no selected row gives null.
  		 */
  		public IMetaDataNode nodeMetaData() {
  			IDataNode dataNode = this.nodeData();
  			if (dataNode != null) {
  				return dataNode.nodeMetaData();
  			}
  			return null;
  		}
  		
  		public IMetaDataElement currentMetaDataElement() {
  			IMetaDataNode metaDataNode = this.nodeMetaData();
  			if (metaDataNode != null) {
  				return metaDataNode.currentMetaDataElement();
  			}
  			return null;
  		}
  		/**
  		 * Where nodeMetaData yields null this throws ContextException instead of returning null,
  		 * as there is no node to hold the new element; the message names this node and MetaData.
  		 */
  		public IMetaDataElement createMetaDataElement() {
  			IMetaDataNode metaDataNode = this.nodeMetaData();
  			if (metaDataNode != null) {
  				return metaDataNode.createMetaDataElement();
  			}
  			else {
  				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData");
  			}
  		}
  		/**
  		 * Like createMetaDataElement, but also adds the new element to the MetaData node of the
  		 * lead-selected data row.
  		 */
  		public IMetaDataElement createAndAddMetaDataElement() {
  			IMetaDataNode metaDataNode = this.nodeMetaData();
  			if (metaDataNode != null) {
  				return metaDataNode.createAndAddMetaDataElement();
  			}
  			else {
  				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData");
  			}
  		}
  		
  		
  		/** generated serial version UID */
  		private static final long serialVersionUID = -7219530708400147495L;
  	}
  	
  	public static class IContextElement extends DataNodeElement {
  		
  		private InternalALVHierarchy gen_delegate;
  		
  		IContextElement (InternalALVHierarchy delegate, IGCINodeInfo ni) {
  			super(ni);
  			this.gen_delegate = delegate;
  		}
  		
  		
  		/** generated serial version UID */
  		private static final long serialVersionUID = -4226382044642731357L;
  	}
  	
  	/**
  	 * Typed node for both Data and HierData, since createNode maps both infos here.
  	 */
  	public static class IDataNode extends DataNode {
  		
  		private InternalALVHierarchy gen_delegate;
  		
  		/**
  		 * Used when the node hangs off a parent node, as the Data node does.
  		 */
  		IDataNode (InternalALVHierarchy delegate, IGCINodeInfo nodeInfo, Node parentNode) {
  			super(nodeInfo, parentNode);
  			this.gen_delegate = delegate;
  		}
  		
  		/**
  		 * Used when the node hangs off a parent element, as each row's HierData node does.
  		 */
  		IDataNode (InternalALVHierarchy delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
  			super(nodeInfo, parentElement);
  			this.gen_delegate = delegate;
  		}
  		
  		
  		public IDataElement createDataElement() {
  			return (IDataElement)createElement();
  		}
  		
  		public IDataElement createAndAddDataElement() {
  			return (IDataElement)createAndAddElement();
  		}
  		
  		public void bind(IDataElement element) {
  			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  		}
  		
  		public IDataElement currentDataElement() {
  			return (IDataElement)getCurrentElement();
  		}
  		public IDataElement getDataElementAt(int index) {
  			return (IDataElement)getElementAt(index);
  		}
  		
  		
  		/**
  		 * Delegates to the lead-selected row; with no such row there is nothing to own a MetaData
  		 * node, so null is returned.
  		 */
  		public IMetaDataNode nodeMetaData() {
  			IDataElement dataElement = currentDataElement();
  			if (dataElement != null) {
  				return dataElement.nodeMetaData();
  			}
  			return null;
  		}
  		
  		/**
  		 * Same as nodeMetaData() but for the row at index. Example: nodeMetaData(2) reads the
  		 * third row's MetaData, whichever row is selected.
  		 */
  		public IMetaDataNode nodeMetaData(int index) {
  			IDataElement dataElement = getDataElementAt(index);
  			if (dataElement != null) {
  				return dataElement.nodeMetaData();
  			}
  			return null;
  		}
  		public IDataNode nodeHierData() {
  			IDataElement dataElement = currentDataElement();
  			if (dataElement != null) {
  				return dataElement.nodeHierData();
  			}
  			return null;
  		}
  		
  		/**
  		 * Reaches the children of the row at index; calling it again on the result walks one level
  		 * deeper. Example: nodeHierData(0).nodeHierData(1) gives the children of the second child
  		 * of the first row.
  		 */
  		public IDataNode nodeHierData(int index) {
  			IDataElement dataElement = getDataElementAt(index);
  			if (dataElement != null) {
  				return dataElement.nodeHierData();
  			}
  			return null;
  		}
  		
  		
  		/** generated serial version UID */
  		private static final long serialVersionUID = -5997139200635854027L;
  	}
  	
  	/**
  	 * One row of the tree: ten attributes read and written by position, plus access to its own
  	 * MetaData and HierData child nodes.
  	 */
  	public static class IDataElement extends DataNodeElement {
  		
  		private InternalALVHierarchy gen_delegate;
  		
  		IDataElement (InternalALVHierarchy delegate, IGCINodeInfo ni) {
  			super(ni);
  			this.gen_delegate = delegate;
  		}
  		
  		
  		/**
  		 * Looks the child node up through this element, so each row answers with its own MetaData
  		 * node, matching createNode, which builds MetaData against parentElement.
  		 */
  		public IMetaDataNode nodeMetaData() {
  			return (IMetaDataNode)wdGetChildNode(gen_delegate.infoMetaData);
  		}
  		
  		public IMetaDataElement currentMetaDataElement() {
  			return (IMetaDataElement)nodeMetaData().getCurrentElement();
  		}
  		public IDataNode nodeHierData() {
  			return (IDataNode)wdGetChildNode(gen_delegate.infoHierData);
  		}
  		
  		public IDataElement currentHierDataElement() {
  			return (IDataElement)nodeHierData().getCurrentElement();
  		}
  		public IDataElement getHierDataElementAt(int index) {
  			return (IDataElement)nodeHierData().getElementAt(index);
  		}
  		
  		/**
  		 * Each attribute pairs a name constant with a fixed position: Name 0, FirstName 1,
  		 * Birthday 2, Salary 3, Currency 4, Residence 5, Gender 6, Married 7, Weight 8, Icon 9.
  		 * The getter and setter of an attribute share one index, so changing a position means
  		 * changing both.
  		 */
  		public final static String NAME =  "Name" ; 
  
  		public String getName() { 
  			return gciGetString(0); 
  		}
  
  		public void setName(String value) { 
  			gciSetString(0, value); 
  		}
  		public final static String FIRST_NAME =  "FirstName" ; 
  
  		public String getFirstName() { 
  			return gciGetString(1); 
  		}
  
  		public void setFirstName(String value) { 
  			gciSetString(1, value); 
  		}
  		public final static String BIRTHDAY =  "Birthday" ; 
  
  		/**
  		 * Stored as an object and cast back on read, so the value is a java.sql.Date, not a
  		 * java.util.Date.
  		 */
  		public Date getBirthday() { 
  			return (Date)gciGetObject(2); 
  		}
  
  		public void setBirthday(Date value) { 
  			gciSetObject(2, value); 
  		}
  		public final static String SALARY =  "Salary" ; 
  
  		public BigDecimal getSalary() { 
  			return (BigDecimal)gciGetObject(3); 
  		}
  
  		public void setSalary(BigDecimal value) { 
  			gciSetObject(3, value); 
  		}
  		public final static String CURRENCY =  "Currency" ; 
  
  		public String getCurrency() { 
  			return gciGetString(4); 
  		}
  
  		public void setCurrency(String value) { 
  			gciSetString(4, value); 
  		}
  		public final static String RESIDENCE =  "Residence" ; 
  
  		public String getResidence() { 
  			return gciGetString(5); 
  		}
  
  		public void setResidence(String value) { 
  			gciSetString(5, value); 
  		}
  		public final static String GENDER =  "Gender" ; 
  
  		public String getGender() { 
  			return gciGetString(6); 
  		}
  
  		public void setGender(String value) { 
  			gciSetString(6, value); 
  		}
  		public final static String MARRIED =  "Married" ; 
  
  		public boolean getMarried() { 
  			return gciGetBoolean(7); 
  		}
  
  		public void setMarried(boolean value) { 
  			gciSetBoolean(7, value); 
  		}
  		public final static String WEIGHT =  "Weight" ; 
  
  		public BigDecimal getWeight() { 
  			return (BigDecimal)gciGetObject(8); 
  		}
  
  		public void setWeight(BigDecimal value) { 
  			gciSetObject(8, value); 
  		}
  		public final static String ICON =  "Icon" ; 
  
  		public String getIcon() { 
  			return gciGetString(9); 
  		}
  
  		public void setIcon(String value) { 
  			gciSetString(9, value); 
  		}
  		
  		
  		/** generated serial version UID */
  		private static final long serialVersionUID = -1833846084418719385L;
  	}
  	
  	/**
  	 * Built only against a parent element, so there is one MetaData node per data row; it has no
  	 * constructor taking a parent node.
  	 */
  	public static class IMetaDataNode extends DataNode {
  		
  		private InternalALVHierarchy gen_delegate;
  		
  		IMetaDataNode (InternalALVHierarchy delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
  			super(nodeInfo, parentElement);
  			this.gen_delegate = delegate;
  		}
  		
  		
  		public IMetaDataElement createMetaDataElement() {
  			return (IMetaDataElement)createElement();
  		}
  		
  		public IMetaDataElement createAndAddMetaDataElement() {
  			return (IMetaDataElement)createAndAddElement();
  		}
  		
  		/**
  		 * Null binds an empty list; otherwise the element becomes the only one in the node.
  		 */
  		public void bind(IMetaDataElement element) {
  			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  		}
  		
  		public IMetaDataElement currentMetaDataElement() {
  			return (IMetaDataElement)getCurrentElement();
  		}
  		
  		
  		/** generated serial version UID */
  		private static final long serialVersionUID = -1224979854374469769L;
  	}
  	
  	/**
  	 * Tree state of one row, held as three booleans by position: Expanded 0, IsLeaf 1,
  	 * ChildrenLoaded 2. Positions start again at 0 because this element type is separate from
  	 * IDataElement.
  	 */
  	public static class IMetaDataElement extends DataNodeElement {
  		
  		private InternalALVHierarchy gen_delegate;
  		
  		IMetaDataElement (InternalALVHierarchy delegate, IGCINodeInfo ni) {
  			super(ni);
  			this.gen_delegate = delegate;
  		}
  		
  		public final static String EXPANDED =  "Expanded" ; 
  
  		public boolean getExpanded() { 
  			return gciGetBoolean(0); 
  		}
  
  		public void setExpanded(boolean value) { 
  			gciSetBoolean(0, value); 
  		}
  		public final static String IS_LEAF =  "IsLeaf" ; 
  
  		public boolean getIsLeaf() { 
  			return gciGetBoolean(1); 
  		}
  
  		public void setIsLeaf(boolean value) { 
  			gciSetBoolean(1, value); 
  		}
  		public final static String CHILDREN_LOADED =  "ChildrenLoaded" ; 
  
  		public boolean getChildrenLoaded() { 
  			return gciGetBoolean(2); 
  		}
  
  		public void setChildrenLoaded(boolean value) { 
  			gciSetBoolean(2, value); 
  		}
  		
  		
  		/** generated serial version UID */
  		private static final long serialVersionUID = -3491236466032037389L;
  	}
}
