/*
 * Gives typed access to a Web Dynpro context tree. The root node has a Data child of person rows,
 * and each Data element owns a MetaData child of per-cell display attributes; a FunctionsElements
 * child holds display attributes of its own. The root node's createNode and doCreateElement
 * compare the incoming node info against the delegate's info fields to decide which typed class to
 * build, so lookups such as nodeData return these classes and not plain DataNodes. Element
 * accessors read and write attributes by fixed position, and the string constants give the same
 * attributes by name. MetaData can only be reached through a lead-selected Data element.
 */
package com.sap.bi.alv.examples.alvcellaction.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;

public interface IPublicALVCellAction
{

	IContextNode wdGetContext();

	IWDComponent wdGetAPI();

	public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode 
	{	
		private static final long serialVersionUID = 5690595743395520370L;
		private InternalALVCellAction gen_delegate;

		IContextNode( InternalALVCellAction arg_delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo arg_nodeinfo, com.sap.tc.webdynpro.progmodel.context.Node arg_parent )
		{
			super( arg_nodeinfo, arg_parent	);
			gen_delegate = arg_delegate;
		}

		@Override
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeinfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			// The check is by identity (==), not equals, so a branch matches only the exact info
			// object the delegate holds. Any other info falls through to the superclass and gives
			// an untyped node. MetaData is the only branch that passes parentElement instead of
			// parentNode, because its node hangs under a Data element, not under a node.
			if ( nodeinfo == gen_delegate.infoContext )
			{
				return new IContextNode(gen_delegate, nodeinfo, parentNode);
			}
			if ( nodeinfo == gen_delegate.infoData )
			{
				return new IDataNode(gen_delegate, nodeinfo, parentNode);
			}
			if ( nodeinfo == gen_delegate.infoMetaData )
			{
				return new IMetaDataNode(gen_delegate, nodeinfo, parentElement);
			}
			if ( nodeinfo == gen_delegate.infoFunctionsElements )
			{
				return new IFunctionsElementsNode(gen_delegate, nodeinfo, parentNode);
			}
			return super.createNode(nodeinfo, parentNode, parentElement);
		}

		@Override
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeinfo, java.lang.Object membToken)
		{
			// Uses the same identity dispatch as createNode, but for elements. membToken is passed
			// on only in the fallback, so typed elements are built without it.
			if ( nodeinfo == gen_delegate.infoContext )
			{
				return new IContextElement(gen_delegate, nodeinfo);
			}
			if ( nodeinfo == gen_delegate.infoData )
			{
				return new IDataElement(gen_delegate, nodeinfo);
			}
			if ( nodeinfo == gen_delegate.infoMetaData )
			{
				return new IMetaDataElement(gen_delegate, nodeinfo);
			}
			if ( nodeinfo == gen_delegate.infoFunctionsElements )
			{
				return new IFunctionsElementsElement(gen_delegate, nodeinfo);
			}
			return super.doCreateElement(nodeinfo, membToken);
		}

		public IWDContext wdGetAPI()
		{
			return this.getContext();
		}

		public IContextElement createContextElement()
		{
			return (IContextElement) super.createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) super.createAndAddElement();
		}

		public void bind( IContextElement element )
		{
			// A null element becomes an empty list, which leaves the node with no elements. Any
			// other element is wrapped as a one-item list, so the node then holds exactly that
			// element.
			super.bind( (element == null) ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element) );
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement) super.getCurrentElement();
		}

		public IDataNode nodeData()
		{
			// The cast relies on createNode having built this child as an IDataNode, which the
			// infoData branch does.
			return (IDataNode) getChildNode( gen_delegate.infoData );
		}

		public IDataElement currentDataElement()
		{
			// Returns the lead selection of the Data node, not of the root node.
			return (IDataElement) nodeData().getCurrentElement();
		}

		public IDataElement createDataElement()
		{
			// The element is built directly by the doCreateElement dispatch above and is not added
			// to the Data node. The caller must still add or bind it.
			return (IDataElement) doCreateElement( gen_delegate.infoData, null );
		}

		public IDataElement createAndAddDataElement()
		{
			return (IDataElement) nodeData().createAndAddElement();
		}

		public IMetaDataNode nodeMetaData()
		{
			// Walks root, then Data, then the lead-selected Data element, then that element's
			// MetaData node. The result is null if there is no Data node or no lead-selected Data
			// element.
			IDataNode arg_node = nodeData();
			return (arg_node != null) ? arg_node.nodeMetaData() : null;
		}

		public IMetaDataElement currentMetaDataElement()
		{
			IMetaDataNode arg_node = nodeMetaData();
			return (arg_node != null) ? arg_node.currentMetaDataElement() : null;
		}

		public IMetaDataElement createMetaDataElement()
		{
			IMetaDataNode arg_node = nodeMetaData();
			// Throws instead of returning null, so a caller cannot end up holding an element that
			// belongs to no node. In the message, {0} is this node and {1} is "MetaData".
			if (arg_node == null)
			{
				throw new com.sap.tc.webdynpro.progmodel.context.ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData");
			}
			return (IMetaDataElement) arg_node.createElement();
		}

		public IMetaDataElement createAndAddMetaDataElement()
		{
			IMetaDataNode arg_node = nodeMetaData();
			// Needs the same lead-selection precondition as createMetaDataElement, and fails in
			// the same way when it is not met.
			if (arg_node == null)
			{
				throw new com.sap.tc.webdynpro.progmodel.context.ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData");
			}
			return (IMetaDataElement) arg_node.createAndAddElement();
		}

		public IFunctionsElementsNode nodeFunctionsElements()
		{
			return (IFunctionsElementsNode) getChildNode( gen_delegate.infoFunctionsElements );
		}

		public IFunctionsElementsElement currentFunctionsElementsElement()
		{
			// Unlike the MetaData accessors, this has no null check. It depends on
			// nodeFunctionsElements returning a node.
			return (IFunctionsElementsElement) nodeFunctionsElements().getCurrentElement();
		}

		public IFunctionsElementsElement createFunctionsElementsElement()
		{
			// As with createDataElement, the element is typed by the dispatch but is not inserted
			// into FunctionsElements.
			return (IFunctionsElementsElement) doCreateElement( gen_delegate.infoFunctionsElements, null );
		}

		public IFunctionsElementsElement createAndAddFunctionsElementsElement()
		{
			return (IFunctionsElementsElement) nodeFunctionsElements().createAndAddElement();
		}

	}

	public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
	{
		private static final long serialVersionUID = 5183496324265211874L;
		private InternalALVCellAction gen_delegate;

		IContextElement( InternalALVCellAction arg_delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo arg_info )
		{
			super(arg_info);
			gen_delegate = arg_delegate;
		}

	}

	public class IDataNode extends com.sap.tc.webdynpro.progmodel.context.DataNode 
	{
		private static final long serialVersionUID = -6849970703639245051L;
		private InternalALVCellAction gen_delegate;

		IDataNode( InternalALVCellAction arg_delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeinfo, com.sap.tc.webdynpro.progmodel.context.Node parent )
		{
			super( nodeinfo, parent	);
			gen_delegate = arg_delegate;
		}

		public IDataElement createDataElement()
		{
			return (IDataElement) super.createElement();
		}

		public IDataElement createAndAddDataElement()
		{
			return (IDataElement) super.createAndAddElement();
		}

		public void bind( IDataElement element )
		{
			super.bind( (element == null) ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element) );
		}

		public IDataElement currentDataElement()
		{
			return (IDataElement) super.getCurrentElement();
		}

		public IDataElement getDataElementAt( int index )
		{
			return (IDataElement) super.getElementAt( index );
		}

		public IMetaDataNode nodeMetaData()
		{
			// The MetaData node belongs to a Data element, so it follows the lead selection. With
			// no selected element this returns null rather than throwing.
			IDataElement arg_element = currentDataElement();
			return (arg_element != null) ? arg_element.nodeMetaData() : null;
		}

		public IMetaDataNode nodeMetaData( int index )
		{
			// The same lookup as the no-argument form, but it uses the element at the given
			// position instead of the lead selection.
			IDataElement arg_element = (IDataElement) super.getElementAt(index);
			return (arg_element != null) ? arg_element.nodeMetaData() : null;
		}

	}

	public class IDataElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
	{	
		private static final long serialVersionUID = -7370463709684339303L;
		private InternalALVCellAction gen_delegate;

		IDataElement( InternalALVCellAction arg_delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo arg_info )
		{
			super(arg_info);
			gen_delegate = arg_delegate;
		}

		public IMetaDataNode nodeMetaData()
		{
			// Looks up the child by the delegate's infoMetaData, so the cast holds because
			// createNode built that child as an IMetaDataNode.
			return (IMetaDataNode) this.wdGetChildNode( gen_delegate.infoMetaData );
		}

		public IMetaDataElement currentMetaDataElement()
		{
			// Calls nodeMetaData without a null check.
			return (IMetaDataElement) nodeMetaData().getCurrentElement();
		}

		public String getName()
		{
			// Attributes are read by position 0 to 8, in this order: Name, FirstName, Birthday,
			// Salary, Currency, Residence, Gender, Married, Weight. Each index must match the
			// attribute order in the node info, or a getter will read another column.
			return (String) this.gciGetString(0);
		}

		public void setName( String value )
		{
			this.gciSetString( 0, value );
		}

		public String getFirstName()
		{
			return (String) this.gciGetString(1);
		}

		public void setFirstName( String value )
		{
			this.gciSetString( 1, value );
		}

		public java.sql.Date getBirthday()
		{
			// Object-valued attributes are cast on read, so a value of a different type stored at
			// position 2 fails here with a ClassCastException.
			return (java.sql.Date) this.gciGetObject(2);
		}

		public void setBirthday( java.sql.Date value )
		{
			this.gciSetObject( 2, value );
		}

		public java.math.BigDecimal getSalary()
		{
			return (java.math.BigDecimal) this.gciGetObject(3);
		}

		public void setSalary( java.math.BigDecimal value )
		{
			this.gciSetObject( 3, value );
		}

		public String getCurrency()
		{
			return (String) this.gciGetString(4);
		}

		public void setCurrency( String value )
		{
			this.gciSetString( 4, value );
		}

		public String getResidence()
		{
			return (String) this.gciGetString(5);
		}

		public void setResidence( String value )
		{
			this.gciSetString( 5, value );
		}

		public String getGender()
		{
			return (String) this.gciGetString(6);
		}

		public void setGender( String value )
		{
			this.gciSetString( 6, value );
		}

		public boolean getMarried()
		{
			// Married is read through the boolean accessor into a primitive, unlike the
			// object-valued Birthday, Salary and Weight.
			return this.gciGetBoolean(7);
		}

		public void setMarried( boolean value )
		{
			this.gciSetBoolean( 7, value );
		}

		public java.math.BigDecimal getWeight()
		{
			return (java.math.BigDecimal) this.gciGetObject(8);
		}

		public void setWeight( java.math.BigDecimal value )
		{
			this.gciSetObject( 8, value );
		}

		/**
		 * These name the same attributes as the positional accessors above, for code that
		 * addresses attributes by name.
		 */
		public static final java.lang.String NAME = "Name";
		public static final java.lang.String FIRST_NAME = "FirstName";
		public static final java.lang.String BIRTHDAY = "Birthday";
		public static final java.lang.String SALARY = "Salary";
		public static final java.lang.String CURRENCY = "Currency";
		public static final java.lang.String RESIDENCE = "Residence";
		public static final java.lang.String GENDER = "Gender";
		public static final java.lang.String MARRIED = "Married";
		public static final java.lang.String WEIGHT = "Weight";
	}

	public class IMetaDataNode extends com.sap.tc.webdynpro.progmodel.context.DataNode 
	{
		private static final long serialVersionUID = -6839429524179998587L;
		private InternalALVCellAction gen_delegate;

		IMetaDataNode( InternalALVCellAction arg_delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeinfo, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement )
		{
			// The superclass is given the owning Data element as parent, which ties each MetaData
			// node to one row.
			super( nodeinfo, parentElement );
			gen_delegate = arg_delegate;
		}

		public IMetaDataElement createMetaDataElement()
		{
			return (IMetaDataElement) super.createElement();
		}

		public IMetaDataElement createAndAddMetaDataElement()
		{
			return (IMetaDataElement) super.createAndAddElement();
		}

		public void bind( IMetaDataElement element )
		{
			super.bind( (element == null) ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element) );
		}

		public IMetaDataElement currentMetaDataElement()
		{
			return (IMetaDataElement) super.getCurrentElement();
		}

	}

	public class IMetaDataElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
	{
		private static final long serialVersionUID = -6932912253744540679L;
		private InternalALVCellAction gen_delegate;

		IMetaDataElement( InternalALVCellAction arg_delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo arg_info )
		{
			super(arg_info);
			gen_delegate = arg_delegate;
		}

		public boolean getReadOnly()
		{
			// Positions 0 to 3 hold ReadOnly, Visible, CellDesign and SemanticColor, in that
			// order.
			return this.gciGetBoolean(0);
		}

		public void setReadOnly( boolean value )
		{
			this.gciSetBoolean( 0, value );
		}

		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisible()
		{
			return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) this.gciGetObject(1);
		}

		public void setVisible( com.sap.tc.webdynpro.progmodel.api.WDVisibility value )
		{
			this.gciSetObject( 1, value );
		}

		public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign getCellDesign()
		{
			return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign) this.gciGetObject(2);
		}

		public void setCellDesign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign value )
		{
			this.gciSetObject( 2, value );
		}

		public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor getSemanticColor()
		{
			return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor) this.gciGetObject(3);
		}

		public void setSemanticColor( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor value )
		{
			this.gciSetObject( 3, value );
		}

		/**
		 * Attribute names matching positions 0 to 3 of this element.
		 */
		public static final java.lang.String READ_ONLY = "ReadOnly";
		public static final java.lang.String VISIBLE = "Visible";
		public static final java.lang.String CELL_DESIGN = "CellDesign";
		public static final java.lang.String SEMANTIC_COLOR = "SemanticColor";
	}

	public class IFunctionsElementsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode 
	{
		private static final long serialVersionUID = 3594222353707206540L;
		private InternalALVCellAction gen_delegate;

		IFunctionsElementsNode( InternalALVCellAction arg_delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeinfo, com.sap.tc.webdynpro.progmodel.context.Node parent )
		{
			super( nodeinfo, parent	);
			gen_delegate = arg_delegate;
		}

		public IFunctionsElementsElement createFunctionsElementsElement()
		{
			return (IFunctionsElementsElement) super.createElement();
		}

		public IFunctionsElementsElement createAndAddFunctionsElementsElement()
		{
			return (IFunctionsElementsElement) super.createAndAddElement();
		}

		public void bind( IFunctionsElementsElement element )
		{
			super.bind( (element == null) ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element) );
		}

		public IFunctionsElementsElement currentFunctionsElementsElement()
		{
			return (IFunctionsElementsElement) super.getCurrentElement();
		}

	}

	public class IFunctionsElementsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
	{
		private static final long serialVersionUID = -5647381929316711027L;
		private InternalALVCellAction gen_delegate;

		IFunctionsElementsElement( InternalALVCellAction arg_delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo arg_info )
		{
			super(arg_info);
			gen_delegate = arg_delegate;
		}

		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisibility()
		{
			// The attributes match MetaData's in kind, but Visibility is at position 0 and
			// ReadOnly at position 1, the reverse of IMetaDataElement. Index code cannot be copied
			// between the two classes.
			return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) this.gciGetObject(0);
		}

		public void setVisibility( com.sap.tc.webdynpro.progmodel.api.WDVisibility value )
		{
			this.gciSetObject( 0, value );
		}

		public boolean getReadOnly()
		{
			return this.gciGetBoolean(1);
		}

		public void setReadOnly( boolean value )
		{
			this.gciSetBoolean( 1, value );
		}

		public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign getCellDesign()
		{
			return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign) this.gciGetObject(2);
		}

		public void setCellDesign( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign value )
		{
			this.gciSetObject( 2, value );
		}

		public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor getSemanticColor()
		{
			return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor) this.gciGetObject(3);
		}

		public void setSemanticColor( com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor value )
		{
			this.gciSetObject( 3, value );
		}

		/**
		 * Attribute names for FunctionsElements. READ_ONLY has the same value as in
		 * IMetaDataElement, though it sits at a different position here.
		 */
		public static final java.lang.String VISIBILITY = "Visibility";
		public static final java.lang.String READ_ONLY = "ReadOnly";
		public static final java.lang.String CELL_DESIGN = "CellDesign";
		public static final java.lang.String SEMANTIC_COLOR = "SemanticColor";
	}

}
