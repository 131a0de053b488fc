package com.sap.bi.alv.examples.alvrowcreator.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.math.BigDecimal;

/**
 * @sap.bi.alv:expose
 */
public interface IPublicALVRowCreator 
{

	/**
	 * @return 
	 * @sap.bi.alv:expose
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI();

	/**
	 * In the WDDoModifyView event handler context can be initialized and modified. Adjustments of 
	 * context on elements level will be lost. 
	 * This node is only for typed usage !
	 * @return
	 * @sap.bi.alv:expose
	 */
	public IContextNode wdGetContext();


	/**
	 * Typed Node: DataNodeClass
	 */
	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

		private static final long serialVersionUID = 9052862195114460606L;
		private InternalALVRowCreator gen_delegate;

		IContextNode(InternalALVRowCreator delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}

		/**
		 * Two infos are typed here: the root "Context" and its child "Data". Both are matched by
		 * reference against the delegate's fields, so they must be the very instances built in
		 * InternalALVRowCreator.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoData) {
				return new IDataNode(gen_delegate, nodeInfo, parentNode);
			} else {
				return super.createNode(nodeInfo, parentNode, parentElement);
			}
		}

		/**
		 * Elements of the Data node become IDataElement and root elements become IContextElement.
		 * All other infos get generic elements, so casts elsewhere in this class fail for them.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			} else if (nodeInfo == gen_delegate.infoData) {
				return new IDataElement(gen_delegate, nodeInfo);
			} else {
				return super.doCreateElement(nodeInfo, reference);
			}
		}


		public IWDContext wdGetAPI() {
			return this.getContext();
		}


		/**
		 * 	Creates new <i>not managed</i> element for this node. <code>IContextElement<code> itself will extend this GCI object and<p>
		 * 	provides typed access to the concrete <code>IContextElement(Generated)<code> definition.
		 */
		public IContextElement createContextElement() {
			return (IContextElement) this.createElement();
		}


		/**
		 * 	Creates new <i>managed</i> element for this node. <code>IContextElement<code> itself will extend this GCI object and<p>
		 * 	provides typed access to the concrete <code>IContextElement(Generated)<code> definition.
		 */
		public IContextElement createAndAddContextElement() {
			return  (IContextElement) this.createAndAddElement();
		}


		/**
		 * Binds a list with given NodeElements. In this new list<p>
		 * all given elements are addded as <b>managed NodeElements</b> at the end of the n-cardinal node.
		 */
		public void bind(IContextElement element) {
			// A null element binds an empty list. Otherwise the root holds exactly this one
			// element.
			this.bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}


		/**
		 * 	get the current cardinal node element
		 */
		public IContextElement currentContextElement() {
			return (IContextElement) this.getCurrentElement();
		}

		public IDataNode nodeData() {
			// Looks up the child by the Data info. The cast holds because createNode builds an
			// IDataNode for that info.
			return (IDataNode) this.getChildNode(gen_delegate.infoData);
		}

		public IDataElement currentDataElement() {
			// Returns the current element of the Data node, whatever it holds at the moment.
			return (IDataElement) nodeData().getCurrentElement();
		}

		public IDataElement createDataElement() {
			// Builds an element for the Data info without adding it to any node.
			// createAndAddDataElement below adds it to the Data node instead.
			return (IDataElement) this.doCreateElement(gen_delegate.infoData, null);
		}

		public IDataElement createAndAddDataElement() {
			return (IDataElement) nodeData().createAndAddElement();
		}

	}

	/**
	 * Typed NodeElement: DataNodeElementClass
	 */
	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

		private static final long serialVersionUID = 4643027785627661826L;
		private InternalALVRowCreator gen_delegate;


		IContextElement(InternalALVRowCreator delegate, IGCINodeInfo nodeInfo) {
			super(nodeInfo);
			this.gen_delegate = delegate;
		}	

	}
	/**
	 * Typed Node: DataNodeClass
	 */
	public static class IDataNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

		private static final long serialVersionUID = 8323767197976478158L;
		private InternalALVRowCreator gen_delegate;

		IDataNode(InternalALVRowCreator delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}


		/**
		 * 	Creates new <i>not managed</i> element for this node. <code>IDataElement<code> itself will extend this GCI object and<p>
		 * 	provides typed access to the concrete <code>IDataElement(Generated)<code> definition.
		 */
		public IDataElement createDataElement() {
			return (IDataElement) this.createElement();
		}


		/**
		 * 	Creates new <i>managed</i> element for this node. <code>IDataElement<code> itself will extend this GCI object and<p>
		 * 	provides typed access to the concrete <code>IDataElement(Generated)<code> definition.
		 */
		public IDataElement createAndAddDataElement() {
			return  (IDataElement) this.createAndAddElement();
		}


		/**
		 * Binds a list with given NodeElements. In this new list<p>
		 * all given elements are addded as <b>managed NodeElements</b> at the end of the n-cardinal node.
		 */
		public void bind(IDataElement element) {
			// A null element binds an empty list, leaving Data without rows. Otherwise Data holds
			// exactly this one row.
			this.bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}


		/**
		 * 	get the current cardinal node element
		 */
		public IDataElement currentDataElement() {
			return (IDataElement) this.getCurrentElement();
		}

		/**
		 * The index counts the node's elements from 0. The cast holds because the node only
		 * creates IDataElement for the Data info.
		 */
		public IDataElement getDataElementAt(int index) {
			return (IDataElement) getElementAt(index);
		}

	}

	/**
	 * Typed NodeElement: DataNodeElementClass
	 */
	public static class IDataElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

		private static final long serialVersionUID = -4008197259536628205L;
		private InternalALVRowCreator gen_delegate;


		IDataElement(InternalALVRowCreator delegate, IGCINodeInfo nodeInfo) {
			super(nodeInfo);
			this.gen_delegate = delegate;
		}	

		/**
		 * Attribute indexes follow the order of the attributes of infoData in
		 * InternalALVRowCreator. For example, Name is 0, Birthday 2, Married 7 and Weight 8.
		 * Reordering that array without changing these indexes makes every accessor read the wrong
		 * attribute.
		 */
		public static final java.lang.String NAME = "Name";
		public java.lang.String getName() {
			return gciGetString(0);
		}

		public void setName(java.lang.String value) {
			gciSetString(0, value);
		}
		public static final java.lang.String FIRST_NAME = "FirstName";
		public java.lang.String getFirstName() {
			return gciGetString(1);
		}

		public void setFirstName(java.lang.String value) {
			gciSetString(1, value);
		}
		public static final java.lang.String BIRTHDAY = "Birthday";
		public java.sql.Date getBirthday() {
			// Birthday is stored as a plain object. The cast expects a java.sql.Date, matching the
			// date type declared for index 2.
			return (java.sql.Date) gciGetObject(2);
		}

		public void setBirthday(java.sql.Date value) {
			gciSetObject(2, value);
		}
		public static final java.lang.String SALARY = "Salary";
		public BigDecimal getSalary() {
			// Salary is a decimal attribute held as BigDecimal. Currency is a separate string at
			// index 4, and nothing here ties the two together.
			return (BigDecimal) gciGetObject(3);
		}

		public void setSalary(BigDecimal value) {
			gciSetObject(3, value);
		}
		public static final java.lang.String CURRENCY = "Currency";
		public java.lang.String getCurrency() {
			return gciGetString(4);
		}

		public void setCurrency(java.lang.String value) {
			gciSetString(4, value);
		}
		public static final java.lang.String RESIDENCE = "Residence";
		public java.lang.String getResidence() {
			return gciGetString(5);
		}

		public void setResidence(java.lang.String value) {
			gciSetString(5, value);
		}
		public static final java.lang.String GENDER = "Gender";
		public java.lang.String getGender() {
			return gciGetString(6);
		}

		public void setGender(java.lang.String value) {
			gciSetString(6, value);
		}
		public static final java.lang.String MARRIED = "Married";
		public boolean getMarried() {
			// Married is read as a primitive boolean, matching the boolean type declared at index
			// 7.
			return gciGetBoolean(7);
		}

		public void setMarried(boolean value) {
			gciSetBoolean(7, value);
		}
		public static final java.lang.String WEIGHT = "Weight";
		public BigDecimal getWeight() {
			return (BigDecimal) gciGetObject(8);
		}

		public void setWeight(BigDecimal value) {
			gciSetObject(8, value);
		}

	}

}
