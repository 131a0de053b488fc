/*
 * Defines the component controller's typed context: a root IContextNode with a child IDataNode
 * whose elements are IDataElement. The root's factory overrides pick the typed class by identity
 * against the delegate's infoContext or infoData, which keeps every cast in the accessors valid.
 * IDataElement reads and writes its twelve attributes by fixed index, and for indexes 0 to 2, Age,
 * FullName and Icon, wdGetCalculated obtains the values from the delegate's getDataAge,
 * getDataFullName and getDataIcon, passing the element itself.
 */
package com.sap.bi.alv.examples.alvcalculatedattributes.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public interface IPublicALVCalculatedAttributes 
{

	public IWDComponent wdGetAPI();

	public IContextNode wdGetContext();

	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		private static final long serialVersionUID = 9108194545093535358L;

		IContextElement( InternalALVCalculatedAttributes delegate, IGCINodeInfo nodeInfo )
		{
			super( nodeInfo );
			this.gen_delegate = delegate;
		}

		private InternalALVCalculatedAttributes gen_delegate;
	}

	/**
	 * The name constants follow the same order as the indexes the accessors use, from Age at 0 to
	 * Weight at 11, so a constant's position tells which index its getter and setter use.
	 */
	public static class IDataElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		private static final long serialVersionUID = 2754293333071010916L;

		public static final String AGE = "Age";
		public static final String FULL_NAME = "FullName";
		public static final String ICON = "Icon";
		public static final String NAME = "Name";
		public static final String FIRST_NAME = "FirstName";
		public static final String BIRTHDAY = "Birthday";
		public static final String SALARY = "Salary";
		public static final String CURRENCY = "Currency";
		public static final String RESIDENCE = "Residence";
		public static final String GENDER = "Gender";
		public static final String MARRIED = "Married";
		public static final String WEIGHT = "Weight";

		IDataElement( InternalALVCalculatedAttributes delegate, IGCINodeInfo nodeInfo )
		{
			super( nodeInfo );
			this.gen_delegate = delegate;
		}

		/**
		 * Returns 3, the same number as the calculated attributes, Age, FullName and Icon, that
		 * wdGetCalculated handles at indexes 0 to 2.
		 */
		protected int wdGetStaticAttributeCount()
		{
			return 3;
		}

		/**
		 * Index 0 is the slot that wdGetCalculated maps to the delegate's getDataAge.
		 */
		public int getAge()
		{
			return gciGetInt( 0 );
		}

		public void setAge( int value )
		{
			gciSetInt( 0, value );
		}

		public java.lang.String getFullName()
		{
			return (java.lang.String) gciGetString( 1 );
		}

		public void setFullName( java.lang.String value )
		{
			gciSetString( 1, value );
		}

		public java.lang.String getIcon()
		{
			return (java.lang.String) gciGetString( 2 );
		}

		public void setIcon( java.lang.String value )
		{
			gciSetString( 2, value );
		}

		public java.lang.String getName()
		{
			return (java.lang.String) gciGetString( 3 );
		}

		public void setName( java.lang.String value )
		{
			gciSetString( 3, value );
		}

		public java.lang.String getFirstName()
		{
			return (java.lang.String) gciGetString( 4 );
		}

		public void setFirstName( java.lang.String value )
		{
			gciSetString( 4, value );
		}

		/**
		 * The value at index 5 is held as a plain object and cast here, so anything other than a
		 * java.sql.Date there makes this getter throw ClassCastException.
		 */
		public java.sql.Date getBirthday()
		{
			return (java.sql.Date) gciGetObject( 5 );
		}

		public void setBirthday( java.sql.Date value )
		{
			gciSetObject( 5, value );
		}

		/**
		 * Salary, like Weight at index 11, is held as an object and cast to BigDecimal on read.
		 */
		public java.math.BigDecimal getSalary()
		{
			return (java.math.BigDecimal) gciGetObject( 6 );
		}

		public void setSalary( java.math.BigDecimal value )
		{
			gciSetObject( 6, value );
		}

		public java.lang.String getCurrency()
		{
			return (java.lang.String) gciGetString( 7 );
		}

		public void setCurrency( java.lang.String value )
		{
			gciSetString( 7, value );
		}

		public java.lang.String getResidence()
		{
			return (java.lang.String) gciGetString( 8 );
		}

		public void setResidence( java.lang.String value )
		{
			gciSetString( 8, value );
		}

		public java.lang.String getGender()
		{
			return (java.lang.String) gciGetString( 9 );
		}

		public void setGender( java.lang.String value )
		{
			gciSetString( 9, value );
		}

		public boolean getMarried()
		{
			return gciGetBoolean( 10 );
		}

		public void setMarried( boolean value )
		{
			gciSetBoolean( 10, value );
		}

		public java.math.BigDecimal getWeight()
		{
			return (java.math.BigDecimal) gciGetObject( 11 );
		}

		public void setWeight( java.math.BigDecimal value )
		{
			gciSetObject( 11, value );
		}

		/**
		 * Selects by the attribute's index: for 0 the int from getDataAge is boxed into an
		 * Integer, for 1 and 2 the delegate's strings are returned as they are, and any other
		 * index, such as 3 for Name, gives null.
		 */
		protected Object wdGetCalculated(IGCIAttributeInfo info)
		{
			switch (info.getIndex())
			{
				case 0:
					return new Integer(gen_delegate.getDataAge(this));
				case 1:
					return gen_delegate.getDataFullName(this);
				case 2:
					return gen_delegate.getDataIcon(this);
				default:
					return (null);
			}
		}

		private InternalALVCalculatedAttributes gen_delegate;
	}

	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		private static final long serialVersionUID = -2631391290883383589L;

		IContextNode( InternalALVCalculatedAttributes delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent )
		{
			super( nodeInfo, parent );
			this.gen_delegate = delegate;
		}

		/**
		 * Tests infoContext first and then infoData, both by identity, so the child node for
		 * infoData is an IDataNode and the cast in nodeData holds.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode( IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, NodeElement parentElement)
		{
			if( nodeInfo == gen_delegate.infoContext)
			{
				return( new IContextNode( gen_delegate, nodeInfo, parentNode));
			}
			if( nodeInfo == gen_delegate.infoData)
			{
				return( new IDataNode( gen_delegate, nodeInfo, parentNode));
			}
			return(super.createNode( nodeInfo, parentNode, parentElement));
		}

		/**
		 * Matches the same two infos as createNode; elements for infoData are IDataElement
		 * instances built with this node's delegate, which wdGetCalculated later calls.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
		{
			if( nodeInfo == gen_delegate.infoContext)
			{
				return( new IContextElement( gen_delegate, nodeInfo));
			}
			if( nodeInfo == gen_delegate.infoData)
			{
				return( new IDataElement( gen_delegate, nodeInfo));
			}
			return(super.doCreateElement( nodeInfo,  reference));
		}

		public IWDContext wdGetAPI()
		{
			return getContext();
		}

		public IContextElement createContextElement()
		{
			return (IContextElement)createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return (IContextElement)createAndAddElement();
		}

		public void bind( IContextElement element )
		{
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement)getCurrentElement();
		}

		public IDataNode nodeData()
		{
			return (IDataNode)getChildNode(gen_delegate.infoData);
		}


		/**
		 * Goes through nodeData, so it returns the lead element of the data child node rather than
		 * of the root.
		 */
		public IDataElement currentDataElement()
		{
			return (IDataElement) nodeData().getCurrentElement();
		}


		/**
		 * Builds an IDataElement by calling doCreateElement with infoData and a null reference;
		 * unlike createAndAddDataElement, the new element is not added to the data node.
		 */
		public IDataElement createDataElement()
		{
			return (IDataElement)doCreateElement(gen_delegate.infoData, null);
		}


		public IDataElement createAndAddDataElement()
		{
			return (IDataElement)nodeData().createAndAddElement();
		}

		private InternalALVCalculatedAttributes gen_delegate;
	}

	public static class IDataNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		private static final long serialVersionUID = 546776058852108768L;

		IDataNode( InternalALVCalculatedAttributes delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent )
		{
			super( nodeInfo, parent );
			this.gen_delegate = delegate;
		}

		public IDataElement createDataElement()
		{
			return (IDataElement)createElement();
		}

		public IDataElement createAndAddDataElement()
		{
			return (IDataElement)super.createAndAddElement();
		}

		public void bind( IDataElement element )
		{
			// A null element binds an empty list; otherwise the data node holds only the given
			// element.
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}

		public IDataElement currentDataElement()
		{
			return (IDataElement)getCurrentElement();
		}

		public IDataElement getDataElementAt(int index)
		{
			return (IDataElement) getElementAt(index);
		}

		private InternalALVCalculatedAttributes gen_delegate;
	}

}
