/*
 * Defines the typed context tree of the component controller: a root Context node with a Data
 * child node whose elements carry nine person attributes. The node classes compare each incoming
 * node info by identity against the infoContext and infoData fields of their InternalALVSimpleExt
 * delegate to pick the typed node or element to build, and fall back to the DataNode default
 * otherwise. IDataElement reads and writes attributes by position, so the attribute order in the
 * delegate's infoData must match the indexes used here.
 */
package com.sap.bi.alv.examples.alvsimpleext.wdp;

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
 * Interface for the public access to Component Controller methods of 
 * <code>ALVSimpleExt</code>.
 */
public interface IPublicALVSimpleExt {

   // interfaces needed to access nodes in the GCI

   public static class IContextNode extends DataNode {

      private static final long serialVersionUID = 2609321928522230820L;

      /**
       * Kept so that createNode and doCreateElement can compare against the node infos owned by
       * the controller that built this tree.
       */
      private InternalALVSimpleExt gen_delegate;

      IContextNode(InternalALVSimpleExt delegate, IGCINodeInfo info, Node parent) {
         super(info, parent);
         gen_delegate = delegate;
      }
      /** 
       * Creates a typed node for the given node info.
       */
      protected Node createNode(IGCINodeInfo nodeinfo, Node parent, NodeElement element) {
         // This is an identity comparison, not equals. A node info matches only if it is the very
         // object held in the delegate's field.
         if (nodeinfo == gen_delegate.infoContext) {
            return new IContextNode(gen_delegate, nodeinfo, parent);
         } else if (nodeinfo == gen_delegate.infoData) {
            return new IDataNode(gen_delegate, nodeinfo, parent);
         }
         // A node info that matches neither field gets whatever node the base class builds.
         return super.createNode(nodeinfo, parent, element);
      }
      /**
       * Creates a new typed element
       */
      protected NodeElement doCreateElement(IGCINodeInfo nodeinfo, Object data) {
         if (nodeinfo == gen_delegate.infoContext) {
            return new IContextElement(gen_delegate, nodeinfo);
         } else if (nodeinfo == gen_delegate.infoData) {
            return new IDataElement(gen_delegate, nodeinfo);
         }
         return super.doCreateElement(nodeinfo, data);
      }
      /**
       * Strongly typed API for context management
       */
      public IWDContext wdGetAPI() {
         return getContext();
      }
      public IContextElement createContextElement() {
         return (IContextElement) createElement();
      }
      public IContextElement createAndAddContextElement() {
         return (IContextElement) createAndAddElement();
      }
      public void bind(IContextElement element) {
         // A null element is turned into an empty list, so the base bind never receives null. Any
         // other element is wrapped in a one-element list.
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
      }
      public IContextElement currentContextElement() {
         return (IContextElement) getCurrentElement();
      }
      public IDataNode nodeData() {
         // Finds the Data child by its node info. The cast holds because createNode returns an
         // IDataNode for infoData.
         return (IDataNode) getChildNode(gen_delegate.infoData); 
      }
      public IDataElement currentDataElement() {
         return (IDataElement) nodeData().getCurrentElement();
      }
      public IDataElement createDataElement() {
         // Builds a Data element directly, with no backing data object. Unlike
         // createAndAddDataElement, nothing here adds it to the Data node.
         return (IDataElement) doCreateElement(gen_delegate.infoData, null);
      }
      public IDataElement createAndAddDataElement() {
         return (IDataElement) nodeData().createAndAddElement();
      }
   }

   public static class IContextElement extends DataNodeElement {

      private static final long serialVersionUID = 1953863800950208728L;

      private InternalALVSimpleExt gen_delegate;

      IContextElement(InternalALVSimpleExt delegate, IGCINodeInfo info ) {
         super(info);
         gen_delegate = delegate;
      }
   }

   public static class IDataNode extends DataNode {

      private static final long serialVersionUID = 5239289478749465874L;

      private InternalALVSimpleExt gen_delegate;

      IDataNode(InternalALVSimpleExt delegate, IGCINodeInfo info, Node parent) {
         super(info, parent);
         gen_delegate = delegate;
      }
      /**
       * Strongly typed API for context management
       */
      public IDataElement createDataElement() {
         return (IDataElement) createElement();
      }
      public IDataElement createAndAddDataElement() {
         return (IDataElement) createAndAddElement();
      }
      public void bind(IDataElement element) {
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
      }
      public IDataElement currentDataElement() {
         return (IDataElement) getCurrentElement();
      }
      public IDataElement getDataElementAt(int i) {
         // The index follows the base getElementAt. The cast assumes that the element at that
         // position was created as an IDataElement.
         return (IDataElement) getElementAt(i);
      }
   }

   public static class IDataElement extends DataNodeElement {

      private static final long serialVersionUID = 7995006552322854774L;

      private InternalALVSimpleExt gen_delegate;

      IDataElement(InternalALVSimpleExt delegate, IGCINodeInfo info ) {
         super(info);
         gen_delegate = delegate;
      }
      /**
       * Each name constant matches an attribute name in infoData. The getter and setter next to it
       * address that attribute by its position: Name 0, FirstName 1, Birthday 2, Salary 3,
       * Currency 4, Residence 5, Gender 6, Married 7, Weight 8.
       */
      static public final String NAME = "Name";
      public String getName() {
         return (String) gciGetString(0);
      }
      public void setName(String value) {
         gciSetString(0, value);
      }
      static public final String FIRST_NAME = "FirstName";
      public String getFirstName() {
         return (String) gciGetString(1);
      }
      public void setFirstName(String value) {
         gciSetString(1, value);
      }
      static public final String BIRTHDAY = "Birthday";
      public Date getBirthday() {
         // Date and decimal attributes go through the generic object slot and are cast on read. A
         // value of another type stored at index 2 would fail this cast.
         return (Date) gciGetObject(2);
      }
      public void setBirthday(Date value) {
         gciSetObject(2, value);
      }
      static public final String SALARY = "Salary";
      public BigDecimal getSalary() {
         return (BigDecimal) gciGetObject(3);
      }
      public void setSalary(BigDecimal value) {
         gciSetObject(3, value);
      }
      static public final String CURRENCY = "Currency";
      public String getCurrency() {
         return (String) gciGetString(4);
      }
      public void setCurrency(String value) {
         gciSetString(4, value);
      }
      static public final String RESIDENCE = "Residence";
      public String getResidence() {
         return (String) gciGetString(5);
      }
      public void setResidence(String value) {
         gciSetString(5, value);
      }
      static public final String GENDER = "Gender";
      public String getGender() {
         return (String) gciGetString(6);
      }
      public void setGender(String value) {
         gciSetString(6, value);
      }
      static public final String MARRIED = "Married";
      public boolean getMarried() {
         // Married uses the boolean accessors at index 7, not the object slot used for Birthday,
         // Salary and Weight.
         return (boolean) gciGetBoolean(7);
      }
      public void setMarried(boolean value) {
         gciSetBoolean(7, value);
      }
      static public final String WEIGHT = "Weight";
      public BigDecimal getWeight() {
         return (BigDecimal) gciGetObject(8);
      }
      public void setWeight(BigDecimal value) {
         gciSetObject(8, value);
      }
   }

    
   public abstract IWDComponent                           wdGetAPI();
    
   /**
    * InternalALVSimpleExt implements this by returning the root node it creates in its
    * constructor.
    */
   public abstract IContextNode                           wdGetContext();
      
}
