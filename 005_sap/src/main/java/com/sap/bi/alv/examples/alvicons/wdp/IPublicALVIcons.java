package com.sap.bi.alv.examples.alvicons.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;

/**  
  *  Interface declaring all public methods. Implemented by the generated code of the controller.
  */
 
public interface IPublicALVIcons {
	
	/**
	* This method returns an object through which you can access the generic APIs of the controller for a Web Dynpro Component.
	 * Using this object, you can also access the corresponding generic APIs for the context.
	 *
	 * @return {@link com.sap.tc.webdynpro.progmodel.api.IWDComponent}
	 */
	public IWDComponent wdGetAPI();
	
	/**
	* @return custom context without implied cardinality.
	 */
	public IContextNode wdGetContext();
	
	/**
	* Custom context class without implied cardinality, to be instantiated manually.
	 */
	public static class IContextNode extends DataNode {
	
	/**
	 * Serial Version UID
	 */
		private static final long serialVersionUID = 466174022446751328L;
	    /**
	     * Supplies the infoContext and infoData instances that the factory methods below compare
	     * against.
	     */
	    private InternalALVIcons gen_delegate;
		
		IContextNode(InternalALVIcons delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object element) {
			// Node infos are compared by reference, so an info must be the same instance held by
			// InternalALVIcons. An equal copy falls through to the generic element.
			if (nodeInfo == gen_delegate.infoContext ) {
				return new IContextElement( gen_delegate, nodeInfo);
			}else if (nodeInfo == gen_delegate.infoData ) {
				// Elements of the Data node are typed as IDataElement, so the getters for its nine
				// attributes work on them.
				return new IDataElement( gen_delegate, nodeInfo);
			} else {
				return super.doCreateElement(nodeInfo,element);
			}
		}

		@Override
		protected Node createNode(IGCINodeInfo nodeInfo, Node parent, NodeElement modelObject) {
			// Nodes get the typed class only for these two infos; every other info gets the plain
			// DataNode class.
			if (nodeInfo == gen_delegate.infoContext ) {
				return new IContextNode( gen_delegate, nodeInfo, parent);
			}else if (nodeInfo == gen_delegate.infoData ) {
				// Without this branch nodeData would fail its cast to IDataNode.
				return new IDataNode( gen_delegate, nodeInfo, parent);
			} else {
				return super.createNode(nodeInfo, parent, modelObject);
			}
		}

		/**
		 * @return API wrapper of the context node instance.
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}
		
		/**
		 * @return current element (null, if no element current)
		 */
		public IContextElement currentContextElement() {
			// Returns null when no element is current. The cast throws ClassCastException for an
			// element of another type.
			return (IContextElement) getCurrentElement();
		}
	
		/**
		 * @return created element
		 */
		public IContextElement createContextElement() {
			return (IContextElement) createElement();
		}
	
		/**
		 * @return created and added element
		 */
		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}
		
		/**
		 * Bind specified element list
		 */
		public void bind(IContextElement element) {
			// A null element becomes an empty list rather than a list that holds null.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
				/**
			* @return node.
			*/
			public IDataNode nodeData() {
				// The cast holds only because createNode above builds an IDataNode for infoData.
				return (IDataNode) getChildNode(gen_delegate.infoData);
			}
			
			/**
			 * @return  current element
			 */
			public IDataElement currentDataElement() {
				// Goes through nodeData first, so it reads the current element of the Data child
				// node, not of this node.
				return (IDataElement) nodeData().getCurrentElement();
			}
	
			/**
			 * Creates a new element which is NOT automatically added to the node.
			 * @return created element
			 */
			public IDataElement createDataElement() {
				// Calls the factory directly with infoData, so the element is typed but belongs to
				// no node until it is added or bound.
				return (IDataElement) doCreateElement(gen_delegate.infoData, null);
			}
	
			/**
			 * Creates a new element and adds it to the Data node.
			 * @return created and already added element
			 */
			public IDataElement createAndAddDataElement() {
				// Unlike createDataElement, this adds the element to the Data child node right
				// away.
				return (IDataElement) nodeData().createAndAddElement();
			}
}
	/**
	* Custom context element class, to be instantiated manually.
	 */
	public static class IContextElement extends DataNodeElement {
	
	/**
	 * Serial Version UID
	 */
		private static final long serialVersionUID = -384241580297988769L;
	    private InternalALVIcons gen_delegate;
		    
	    IContextElement(InternalALVIcons delegate, IGCINodeInfo element) {
 			super( element );
			gen_delegate = delegate;
		}
	}
	/**
	* Node class of the Data node.
	 */
	public static class IDataNode extends DataNode {
	
	/**
	 * Serial Version UID
	 */
		private static final long serialVersionUID = 3468290476605146124L;
	    private InternalALVIcons gen_delegate;
		
		IDataNode(InternalALVIcons delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

	
		/**
		 * @return current element (null, if no element current)
		 */
		public IDataElement currentDataElement() {
			// Returns null when no element is current. Assumes the elements of this node are
			// IDataElement instances; another element type makes the cast throw
			// ClassCastException.
			return (IDataElement) getCurrentElement();
		}
	
		/**
		 * @return created element
		 */
		public IDataElement createDataElement() {
			return (IDataElement) createElement();
		}
	
		/**
		 * @return created and added element
		 */
		public IDataElement createAndAddDataElement() {
			return (IDataElement) createAndAddElement();
		}
		
		/**
		 * Bind specified element list
		 */
		public void bind(IDataElement element) {
			// A null element becomes an empty list rather than a list that holds null.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		
		/**
		 * @return element at the given index
		 */
		public IDataElement getDataElementAt(int index) {
			// Any element that is not an IDataElement makes the cast throw ClassCastException.
			return (IDataElement) getElementAt(index);
		}
		
	}
	/**
	* Custom node element class, to be instantiated manually.
	 */
	public static class IDataElement extends DataNodeElement {
	
	/**
	 * Serial Version UID
	 */
		private static final long serialVersionUID = 5851858643177155722L;
	    private InternalALVIcons gen_delegate;
		    
	    /**
	     * The delegate is kept but no method in this class reads it.
	     */
	    IDataElement(InternalALVIcons delegate, IGCINodeInfo element) {
 			super( element );
			gen_delegate = delegate;
		}
			    
		/**
		 * Name
		 */
		public static final java.lang.String NAME = "Name";
			    
		/**
		 * Name Accessor
		 */
		public String getName() {
			// Indices 0 to 8 follow the order of the attributes in infoData: Name 0, FirstName 1,
			// Birthday 2, Salary 3, Currency 4, Residence 5, Gender 6, Married 7, Icon 8.
			// Reordering that list moves every accessor to a different attribute.
			return gciGetString(0);
		}
				    
		/**
		 * Name Accessor
		 */    
		public void setName(String value) {
			gciSetString(0, value);
		}
			    
		/**
		 * First Name
		 */
		public static final java.lang.String FIRST_NAME = "FirstName";
			    
		/**
		 * First Name Accessor
		 */
		public String getFirstName() {
			return gciGetString(1);
		}
				    
		/**
		 * First Name Accessor
		 */    
		public void setFirstName(String value) {
			gciSetString(1, value);
		}
			    
		/**
		 * Birthday
		 */
		public static final java.lang.String BIRTHDAY = "Birthday";
			    
		/**
		 * Birthday Accessor
		 */
		public Date getBirthday() {
			// Birthday is declared as a dictionary date and is read back as java.sql.Date. A value
			// of another class makes the cast throw.
			return (Date) gciGetObject(2);
		}
				    
		/**
		 * Birthday Accessor
		 */    
		public void setBirthday(Date value) {
			gciSetObject(2, value);
		}
			    
		/**
		 * Salary
		 */
		public static final java.lang.String SALARY = "Salary";
			    
		/**
		 * Salary Accessor
		 */
		public BigDecimal getSalary() {
			// Salary is a dictionary decimal and is read as BigDecimal. The amount carries no
			// currency; that is stored apart in index 4.
			return (BigDecimal) gciGetObject(3);
		}
				    
		/**
		 * Salary Accessor
		 */    
		public void setSalary(BigDecimal value) {
			gciSetObject(3, value);
		}
			    
		/**
		 * Currency
		 */
		public static final java.lang.String CURRENCY = "Currency";
			    
		/**
		 * Currency Accessor
		 */
		public String getCurrency() {
			return gciGetString(4);
		}
				    
		/**
		 * Currency Accessor
		 */    
		public void setCurrency(String value) {
			gciSetString(4, value);
		}
			    
		/**
		 * Residence
		 */
		public static final java.lang.String RESIDENCE = "Residence";
			    
		/**
		 * Residence Accessor
		 */
		public String getResidence() {
			return gciGetString(5);
		}
				    
		/**
		 * Residence Accessor
		 */    
		public void setResidence(String value) {
			gciSetString(5, value);
		}
			    
		/**
		 * Gender
		 */
		public static final java.lang.String GENDER = "Gender";
			    
		/**
		 * Gender Accessor
		 */
		public String getGender() {
			return gciGetString(6);
		}
				    
		/**
		 * Gender Accessor
		 */    
		public void setGender(String value) {
			gciSetString(6, value);
		}
			    
		/**
		 * Married
		 */
		public static final java.lang.String MARRIED = "Married";
			    
		/**
		 * Married Accessor
		 */
		public boolean getMarried() {
			// The getter returns a primitive boolean, so callers cannot tell an unset flag from
			// false.
			return gciGetBoolean(7);
		}
				    
		/**
		 * Married Accessor
		 */    
		public void setMarried(boolean value) {
			gciSetBoolean(7, value);
		}
			    
		/**
		 * Icon
		 */
		public static final java.lang.String ICON = "Icon";
			    
		/**
		 * Icon Accessor
		 */
		public String getIcon() {
			// Icon is index 8, the last attribute in infoData.
			return gciGetString(8);
		}
				    
		/**
		 * Icon Accessor
		 */    
		public void setIcon(String value) {
			gciSetString(8, value);
		}
			 
  	}
}
