/*
 * Wraps the proxy framework's AbstractList as a list of Memsd_Cust_InterfaceType items, with typed
 * methods that all delegate to baseList(). Reads cast the stored objects back to
 * Memsd_Cust_InterfaceType, and writes pass items straight through. The superclass receives one
 * element description, created during static initialization together with the cached element class
 * and a sample Memsd_Cust_InterfaceType instance. Every instance constructed afterwards shares
 * that description.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.List;

public class Memsd_Cust_InterfaceTypeList extends AbstractList implements List
{
  public Memsd_Cust_InterfaceTypeList()
  {
    super(staticElementProperties,1);
  }
  
  public void addAllMemsd_Cust_InterfaceType(Memsd_Cust_InterfaceTypeList mList)
  {
    // This works because the argument is itself a List, so its items, not the wrapper object, are
    // appended in their existing order.
    baseList().addAll(mList);
  }
  
  public void addAllMemsd_Cust_InterfaceType(int i, Memsd_Cust_InterfaceTypeList mList)
  {
    // Inserts the argument's items starting at position i and shifts the items already at i and
    // after to the right; an i equal to the current size appends them.
    baseList().addAll(i, mList);
  }
  
  public boolean containsAllMemsd_Cust_InterfaceType(Memsd_Cust_InterfaceTypeList mList)
  {
    // Gives true only when each item of the argument has an equal item in this list, so an empty
    // argument yields true.
    return baseList().containsAll(mList);
  }
  
  public boolean containsMemsd_Cust_InterfaceType(Memsd_Cust_InterfaceType mType)
  {
    return baseList().contains(mType);
  }
  
  public Memsd_Cust_InterfaceType getMemsd_Cust_InterfaceType(int i)
  {
    return (Memsd_Cust_InterfaceType)baseList().get(i);
  }
  
  public int indexOfMemsd_Cust_InterfaceType(Memsd_Cust_InterfaceType mType)
  {
    // Returns -1 when no equal item exists. When an item occurs more than once, this returns the
    // first position and lastIndexOf below returns the last.
    return baseList().indexOf(mType);
  }
  
  public int lastIndexOfMemsd_Cust_InterfaceType(Memsd_Cust_InterfaceType mType)
  {
    return baseList().lastIndexOf(mType);
  }
  
  public Memsd_Cust_InterfaceTypeList subListMemsd_Cust_InterfaceType(int i, int j)
  {
    Memsd_Cust_InterfaceTypeList result = new Memsd_Cust_InterfaceTypeList();
    result.baseList().addAll(baseList().subList(i, j));
    return result;
  }
  
  public Memsd_Cust_InterfaceType[] toArrayMemsd_Cust_InterfaceType()
  {
    // The zero-length typed array lets toArray create a correctly typed array of the list's size,
    // which is what makes the cast to Memsd_Cust_InterfaceType[] valid.
    return (Memsd_Cust_InterfaceType[])baseList().toArray(new Memsd_Cust_InterfaceType[0]);
  }
  
  public Memsd_Cust_InterfaceType removeMemsd_Cust_InterfaceType(int i)
  {
    return (Memsd_Cust_InterfaceType)baseList().remove(i);
  }
  
  public boolean removeMemsd_Cust_InterfaceType(Memsd_Cust_InterfaceType mType)
  {
    return baseList().remove(mType);
  }
  
  public void addMemsd_Cust_InterfaceType(Memsd_Cust_InterfaceType mType)
  {
    baseList().add(mType);
  }
  
  public void addMemsd_Cust_InterfaceType(int i, Memsd_Cust_InterfaceType mType)
  {
    // Items at position i and after move one place right, so position i must lie between 0 and the
    // current size inclusive.
    baseList().add(i, mType);
  }
  
  public Memsd_Cust_InterfaceType setMemsd_Cust_InterfaceType(int i, Memsd_Cust_InterfaceType mType)
  {
    return (Memsd_Cust_InterfaceType)baseList().set(i, mType);
  }
  
  /**
   * The three 305 arguments equal the internalLength values in the XML text given last.
   */
  private static final XsdlElementProperties staticElementProperties = AbstractList.createElementProperties("item",null,null,"unqualified","urn:sap-com:document:sap:rfc:functions:MEMSD_CUST_INTERFACE","urn:sap-com:document:sap:rfc:functions",false,0,-1,false,null,"Item",Memsd_Cust_InterfaceTypeList.memsdCustInterfaceTypeClass == null ? (Memsd_Cust_InterfaceTypeList.memsdCustInterfaceTypeClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Memsd_Cust_InterfaceType")) : Memsd_Cust_InterfaceTypeList.memsdCustInterfaceTypeClass,new Memsd_Cust_InterfaceType(),new String[0][],305,305,305,17,"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"MEMSD_CUST_INTERFACE\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">Mobile Solution Descriptor: Customizing Data for Interface</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>620</ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>305</ifr:internalLength1><ifr:internalLength2>305</ifr:internalLength2><ifr:internalLength4>305</ifr:internalLength4></ifr:definition></ifr:container></s0:type>");
  static Class memsdCustInterfaceTypeClass;
  
  // Loads a class by name, rethrowing a missing class as an error
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
      // The message of the ClassNotFoundException is carried over, so the error still names the
      // class that could not be loaded.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
