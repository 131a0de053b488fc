/*
 * Presents the proxy framework's AbstractList as a typed list of Memsd_PropType items. Every
 * method calls through to baseList() and, where an item comes back, casts it to Memsd_PropType.
 * The element description used by the superclass is a static value, created once when the class
 * initializes. Creating it loads the Memsd_PropType class and constructs one Memsd_PropType before
 * any list instance exists.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.List;

public class Memsd_PropTypeList extends AbstractList implements List
{
  public Memsd_PropTypeList()
  {
    // All instances share the one staticElementProperties object, so no per-instance description
    // is built.
    super(staticElementProperties,1);
  }
  
  public void addAllMemsd_PropType(Memsd_PropTypeList mList)
  {
    baseList().addAll(mList);
  }
  
  public void addAllMemsd_PropType(int i, Memsd_PropTypeList mList)
  {
    baseList().addAll(i, mList);
  }
  
  public boolean containsAllMemsd_PropType(Memsd_PropTypeList mList)
  {
    return baseList().containsAll(mList);
  }
  
  public boolean containsMemsd_PropType(Memsd_PropType mType)
  {
    // Matching uses equals on the stored items, so the result depends on how Memsd_PropType
    // defines equality.
    return baseList().contains(mType);
  }
  
  public Memsd_PropType getMemsd_PropType(int i)
  {
    // Throws IndexOutOfBoundsException for an i outside 0 to size minus 1, as with any standard
    // List get.
    return (Memsd_PropType)baseList().get(i);
  }
  
  public int indexOfMemsd_PropType(Memsd_PropType mType)
  {
    return baseList().indexOf(mType);
  }
  
  public int lastIndexOfMemsd_PropType(Memsd_PropType mType)
  {
    return baseList().lastIndexOf(mType);
  }
  
  public Memsd_PropTypeList subListMemsd_PropType(int i, int j)
  {
    // The new list holds the items from i inclusive to j exclusive; adding or removing items in
    // either list leaves the other as it is.
    Memsd_PropTypeList result = new Memsd_PropTypeList();
    result.baseList().addAll(baseList().subList(i, j));
    return result;
  }
  
  public Memsd_PropType[] toArrayMemsd_PropType()
  {
    return (Memsd_PropType[])baseList().toArray(new Memsd_PropType[0]);
  }
  
  public boolean removeMemsd_PropType(Memsd_PropType mType)
  {
    return baseList().remove(mType);
  }
  
  public Memsd_PropType removeMemsd_PropType(int i)
  {
    // Removes by position, shifts later items left by one and returns the removed item. For items
    // A, B, C, removing position 1 returns B and leaves A, C.
    return (Memsd_PropType)baseList().remove(i);
  }
  
  public void addMemsd_PropType(Memsd_PropType mType)
  {
    baseList().add(mType);
  }
  
  public void addMemsd_PropType(int i, Memsd_PropType mType)
  {
    // Adding at an index equal to the size places the item at the end, matching
    // addMemsd_PropType(Memsd_PropType).
    baseList().add(i, mType);
  }
  
  public Memsd_PropType setMemsd_PropType(int i, Memsd_PropType mType)
  {
    return (Memsd_PropType)baseList().set(i, mType);
  }
  
  /**
   * The three 106 arguments equal the internalLength values in the XML text. On this first and
   * only evaluation, the null check stores the loaded class in memsdPropTypeClass.
   */
  private static final XsdlElementProperties staticElementProperties = AbstractList.createElementProperties("item",null,null,"unqualified","urn:sap-com:document:sap:rfc:functions:MEMSD_PROP","urn:sap-com:document:sap:rfc:functions",false,0,-1,false,null,"Item",Memsd_PropTypeList.memsdPropTypeClass == null ? (Memsd_PropTypeList.memsdPropTypeClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Memsd_PropType")) : Memsd_PropTypeList.memsdPropTypeClass,new Memsd_PropType(),new String[0][],106,106,106,17,"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"MEMSD_PROP\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">Mobile Solution Descriptor: MSD Properties</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>620</ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>106</ifr:internalLength1><ifr:internalLength2>106</ifr:internalLength2><ifr:internalLength4>106</ifr:internalLength4></ifr:definition></ifr:container></s0:type>");
  /**
   * It must keep no initializer, since one placed here would run after the line above and
   * overwrite the cached class.
   */
  static Class memsdPropTypeClass;
  
  // Loads a class by name, rethrowing a missing class as an error
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
      // Because this is an Error thrown inside static initialization, it leaves Memsd_PropTypeList
      // unusable for the rest of the run.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
