/*
 * Holds an ordered list of BwafdeplType items for the proxy framework. The static element
 * properties describe each entry as an unqualified XML element named "item" of the BWAFDEPL
 * structure, with a fresh BwafdeplType as prototype, and the constructor hands them to the
 * AbstractList base. Every typed method forwards to baseList() and casts results back to
 * BwafdeplType.
 */
package com.sap.ip.me.webconsole.proxy.getconfig.util;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;
import com.sap.ip.me.webconsole.proxy.getconfig.BwafdeplType;

import java.io.Serializable;
import java.util.List;

public class BwafdeplType_List extends AbstractList implements Serializable, List {

   private static final long serialVersionUID = 221736049L;
   /**
    * The element class is resolved once through loadClass and cached in bwafdeplTypeClass. The
    * trailing string carries the structure's type description as XML.
    */
   private final static XsdlElementProperties staticElementProperties = AbstractList.createElementProperties("item",
      null, null, "unqualified", "urn:sap-com:document:sap:rfc:functions:BWAFDEPL",
      "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "Item",
      (BwafdeplType_List.bwafdeplTypeClass == null ?
         BwafdeplType_List.bwafdeplTypeClass =
         BwafdeplType_List.loadClass("com.sap.ip.me.webconsole.proxy.getconfig.BwafdeplType") :
         BwafdeplType_List.bwafdeplTypeClass), new BwafdeplType(), new String[0][], 133, 266, -1, 17,
      "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"BWAFDEPL\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\" xmlns:xlink=\"http://www.w3.org/1999/xlink\"><ifr:descriptor /><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>640 </ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:isFlatStructure>false</ifr:isFlatStructure></ifr:properties><ifr:definition><ifr:internalLength1>133</ifr:internalLength1><ifr:internalLength2>266</ifr:internalLength2></ifr:definition></ifr:container></s0:type>");
   // Lazily resolved class of the list element type
   static Class bwafdeplTypeClass;

   public BwafdeplType_List() {
      super(staticElementProperties, 1);
   }

   public BwafdeplType getBwafdeplType(int i) {
      return (BwafdeplType) baseList().get(i);
   }

   public void addBwafdeplType(int i, BwafdeplType item) {
      baseList().add(i, item);
   }

   /**
    * The wrapper t is passed itself, not its baseList, so containsAll walks t through its own List
    * view.
    */
   public boolean containsAllBwafdeplType(BwafdeplType_List t) {
      return baseList().containsAll(t);
   }

   /**
    * The index overload returns the removed element, while removeBwafdeplType(BwafdeplType)
    * returns whether a match was found.
    */
   public BwafdeplType removeBwafdeplType(int i) {
      return (BwafdeplType) baseList().remove(i);
   }

   public void addAllBwafdeplType(BwafdeplType_List t) {
      baseList().addAll(t);
   }

   /**
    * Copies the range from i up to but not including i1 into a new list, so later adds or removals
    * on the result leave this list unchanged. For example, (1, 3) copies the items at indexes 1
    * and 2.
    */
   public BwafdeplType_List subListBwafdeplType(int i, int i1) {
      BwafdeplType_List result = new BwafdeplType_List();
      result.baseList().addAll(baseList().subList(i, i1));
      return result;
   }

   public int indexOfBwafdeplType(BwafdeplType item) {
      return baseList().indexOf(item);
   }

   public int lastIndexOfBwafdeplType(BwafdeplType item) {
      return baseList().lastIndexOf(item);
   }

   public boolean containsBwafdeplType(BwafdeplType item) {
      return baseList().contains(item);
   }

   public void addAllBwafdeplType(int i, BwafdeplType_List t) {
      baseList().addAll(i, t);
   }

   public void addBwafdeplType(BwafdeplType item) {
      baseList().add(item);
   }

   public BwafdeplType setBwafdeplType(int i, BwafdeplType item) {
      return (BwafdeplType) baseList().set(i, item);
   }

   public boolean removeBwafdeplType(BwafdeplType item) {
      return baseList().remove(item);
   }

   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException localClassNotFoundException) {
         throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
      }
   }

   /**
    * The zero-length BwafdeplType array gives the result that runtime type, which is what lets the
    * cast succeed.
    */
   public BwafdeplType[] toArrayBwafdeplType() {
      return (BwafdeplType[]) baseList().toArray(new BwafdeplType[0]);
   }
}
