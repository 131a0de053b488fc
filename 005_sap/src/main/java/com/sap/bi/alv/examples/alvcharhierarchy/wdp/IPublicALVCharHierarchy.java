/*
 * Typed view of the component controller's context: a root node with one child node, Data, whose
 * elements carry eight person attributes. The node classes override createNode and doCreateElement
 * to return the typed subclasses when the node info is the exact infoContext or infoData object of
 * the InternalALVCharHierarchy delegate. That choice is what keeps the casts in the typed
 * accessors valid. Element attributes are read and written by position, and those positions follow
 * the attribute order declared in infoData.
 */
package com.sap.bi.alv.examples.alvcharhierarchy.wdp;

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

// Public interface of component controller
public interface IPublicALVCharHierarchy {

   public static class IContextElement
   extends DataNodeElement{
	private static final long serialVersionUID = -5222194563785891347L;
	private InternalALVCharHierarchy gen_delegate;

	IContextElement(
	   final InternalALVCharHierarchy delegate,
	   final IGCINodeInfo nodeInfo){
		super(nodeInfo);
		gen_delegate = delegate;
	}
   }// IContextElement

   /**
    * Root of the component context; the delegate it keeps supplies the node infos that decide
    * which typed class gets created.
    */
   public static class IContextNode
   extends DataNode{
	private static final long serialVersionUID = 7067358962058930246L;
	private InternalALVCharHierarchy gen_delegate;

	IContextNode(
	   final InternalALVCharHierarchy delegate,
	   final IGCINodeInfo nodeInfo, final Node parent){
		super( nodeInfo, parent);
		gen_delegate = delegate;
	}

   /**
    * Tests infoContext first and infoData second, both by reference; an info that is neither falls
    * through to the superclass.
    */
   protected Node createNode(
      final IGCINodeInfo nodeInfo, final Node parent, final NodeElement element){
      if( nodeInfo == gen_delegate.infoContext){
	       return new IContextNode( gen_delegate, nodeInfo, parent);
      }else if( nodeInfo == gen_delegate.infoData){
	       return new IDataNode( gen_delegate, nodeInfo, parent);
      }
      return super.createNode( nodeInfo, parent, element);
   }

   /**
    * Uses the same identity tests as createNode, so for infoContext and infoData the element class
    * matches the node class chosen for the same info.
    */
   protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo,final Object reference){
      if( nodeInfo == gen_delegate.infoContext){
	       return new IContextElement( gen_delegate, nodeInfo);
      }else if( nodeInfo == gen_delegate.infoData){
	       return new IDataElement( gen_delegate, nodeInfo);
      }
      return super.doCreateElement( nodeInfo, reference);
   }

   public IWDContext wdGetAPI(){
		return getContext();
	}

   public IContextElement createContextElement(){
      return (IContextElement) createElement();
   }

   public IContextElement createAndAddContextElement(){
      return (IContextElement) createAndAddElement();
   }

   public void bind(IContextElement element){
      bind( (element == null)? Collections.EMPTY_LIST : Collections.singletonList(element));
   }

   public IContextElement currentContextElement(){
      return (IContextElement) getCurrentElement();
   }

	/**
	 * Looks the child up by the infoData object; the cast relies on createNode having built that
	 * child as an IDataNode.
	 */
	public IDataNode nodeData(){
	   return (IDataNode) getChildNode(gen_delegate.infoData);
	}

	public IDataElement currentDataElement(){
	   return (IDataElement) nodeData().getCurrentElement();
	}

	/**
	 * Builds an element for infoData directly through doCreateElement rather than through the Data
	 * node, so this call does not add it to any node; createAndAddDataElement is the variant that
	 * adds it.
	 */
	public IDataElement createDataElement(){
	   return (IDataElement) doCreateElement(gen_delegate.infoData, null);
	}

	public IDataElement createAndAddDataElement(){
	   return (IDataElement) nodeData().createAndAddElement();
	}
   }
   IContextNode wdGetContext();

   IWDComponent wdGetAPI();

   /**
    * Element of the Data node; the name constants equal the attribute names declared in infoData.
    */
   public static class IDataElement
   extends DataNodeElement{
	private static final long serialVersionUID = -5993700487699346635L;
	private InternalALVCharHierarchy gen_delegate;
   public static final String NAME = "Name";
   public static final String FIRST_NAME = "FirstName";
   public static final String BIRTHDAY = "Birthday";
   public static final String SALARY = "Salary";
   public static final String CURRENCY = "Currency";
   public static final String RESIDENCE = "Residence";
   public static final String GENDER = "Gender";
   public static final String MARRIED = "Married";

	IDataElement(
	   final InternalALVCharHierarchy delegate,
	   final IGCINodeInfo nodeInfo){
		super(nodeInfo);
		gen_delegate = delegate;
	}

	/**
	 * Attributes are addressed by their index in infoData's attribute list: Name is 0, FirstName
	 * 1, and so on up to Married at 7. Reordering the attributes in infoData without changing
	 * these indices would point each accessor at a different attribute.
	 */
	public String getName(){
	   return gciGetString( 0);
	}

	public void setName( final String value){
	   gciSetString( 0, value);
	}

	public String getFirstName(){
	   return gciGetString( 1);
	}

	public void setFirstName( final String value){
	   gciSetString( 1, value);
	}

	/**
	 * The stored object is cast to java.sql.Date, so a value of any other type would fail with
	 * ClassCastException.
	 */
	public Date getBirthday(){
	   return (Date) gciGetObject( 2);
	}

	public void setBirthday( final Date value){
	   gciSetObject( 2, value);
	}

	/**
	 * Salary sits at index 3 because it is the fourth attribute in infoData; its value is cast to
	 * BigDecimal.
	 */
	public BigDecimal getSalary(){
	   return (BigDecimal) gciGetObject( 3);
	}

	public void setSalary( final BigDecimal value){
	   gciSetObject( 3, value);
	}

	public String getCurrency(){
	   return gciGetString( 4);
	}

	public void setCurrency( final String value){
	   gciSetString( 4, value);
	}

	public String getResidence(){
	   return gciGetString( 5);
	}

	public void setResidence( final String value){
	   gciSetString( 5, value);
	}

	public String getGender(){
	   return gciGetString( 6);
	}

	public void setGender( final String value){
	   gciSetString( 6, value);
	}

	public boolean getMarried(){
	   return gciGetBoolean( 7);
	}

	public void setMarried( final boolean value){
	   gciSetBoolean( 7, value);
	}
   }// IDataElement

   /**
    * Node that holds the Data elements; its methods cast the base node's elements to IDataElement.
    */
   public static class IDataNode
   extends DataNode{
	private static final long serialVersionUID = -4602209372010609661L;
	private InternalALVCharHierarchy gen_delegate;

	IDataNode(
	   final InternalALVCharHierarchy delegate,
	   final IGCINodeInfo nodeInfo, final Node parent){
		super( nodeInfo, parent);
		gen_delegate = delegate;
	}

   public IDataElement createDataElement(){
      return (IDataElement) createElement();
   }

   public IDataElement createAndAddDataElement(){
      return (IDataElement) createAndAddElement();
   }

   public void bind(IDataElement element){
      bind( (element == null)? Collections.EMPTY_LIST : Collections.singletonList(element));
   }

   public IDataElement currentDataElement(){
      return (IDataElement) getCurrentElement();
   }

   public IDataElement getDataElementAt( final int index){
      return (IDataElement) getElementAt(index);
   }
   }// IDataNode
}
