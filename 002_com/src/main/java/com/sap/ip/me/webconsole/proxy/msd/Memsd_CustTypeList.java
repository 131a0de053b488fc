/*
 * Holds an ordered list of Memsd_CustType items for the proxy framework's AbstractList. Typed add,
 * get, set, remove, search and copy methods all delegate to baseList(), casting the results back
 * to Memsd_CustType. A single static element description, built when the class is first
 * initialized, is handed to the superclass by every constructor call.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.List;

public class Memsd_CustTypeList extends AbstractList implements List
{
  public Memsd_CustTypeList()
  {
    // The shared description is ready before this runs, because static initialization completes
    // before any instance is created.
    super(staticElementProperties,1);
  }
  
  public void addAllMemsd_CustType(Memsd_CustTypeList mList)
  {
    baseList().addAll(mList);
  }
  
  public void addAllMemsd_CustType(int i, Memsd_CustTypeList mList)
  {
    baseList().addAll(i, mList);
  }
  
  public boolean containsAllMemsd_CustType(Memsd_CustTypeList mList)
  {
    return baseList().containsAll(mList);
  }
  
  public boolean containsMemsd_CustType(Memsd_CustType mType)
  {
    return baseList().contains(mType);
  }
  
  public Memsd_CustType getMemsd_CustType(int i)
  {
    return (Memsd_CustType)baseList().get(i);
  }
  
  public int indexOfMemsd_CustType(Memsd_CustType mType)
  {
    return baseList().indexOf(mType);
  }
  
  public int lastIndexOfMemsd_CustType(Memsd_CustType mType)
  {
    return baseList().lastIndexOf(mType);
  }
  
  public Memsd_CustTypeList subListMemsd_CustType(int i, int j)
  {
    Memsd_CustTypeList result = new Memsd_CustTypeList();
    // Bounds follow List.subList: i must be at least 0, j at most the size, and i no greater than
    // j. On a list of three items, subListMemsd_CustType(3, 3) returns an empty list.
    result.baseList().addAll(baseList().subList(i, j));
    return result;
  }
  
  public Memsd_CustType[] toArrayMemsd_CustType()
  {
    return (Memsd_CustType[])baseList().toArray(new Memsd_CustType[0]);
  }
  
  public boolean removeMemsd_CustType(Memsd_CustType mType)
  {
    // The Memsd_CustType argument selects the remove(Object) overload. It removes the first item
    // equal to mType and reports whether one was found, whereas the int overload below removes by
    // position.
    return baseList().remove(mType);
  }
  
  public Memsd_CustType removeMemsd_CustType(int i)
  {
    return (Memsd_CustType)baseList().remove(i);
  }
  
  public void addMemsd_CustType(Memsd_CustType mType)
  {
    baseList().add(mType);
  }
  
  public void addMemsd_CustType(int i, Memsd_CustType mType)
  {
    baseList().add(i, mType);
  }
  
  public Memsd_CustType setMemsd_CustType(int i, Memsd_CustType mType)
  {
    // Returns the item that sat at position i before the replacement, so callers can keep or
    // compare the old value.
    return (Memsd_CustType)baseList().set(i, mType);
  }
  
  /**
   * The three 354 arguments equal the internalLength values in the XML text passed as the final
   * argument. The class reference is cached in memsdCustTypeClass on the first evaluation.
   */
  private static final XsdlElementProperties staticElementProperties = AbstractList.createElementProperties("item",null,null,"unqualified","urn:sap-com:document:sap:rfc:functions:MEMSD_CUST","urn:sap-com:document:sap:rfc:functions",false,0,-1,false,null,"Item",Memsd_CustTypeList.memsdCustTypeClass == null ? (Memsd_CustTypeList.memsdCustTypeClass = classForName("com.sap.ip.me.webconsole.proxy.msd.Memsd_CustType")) : Memsd_CustTypeList.memsdCustTypeClass,new Memsd_CustType(),new String[0][],354,354,354,17,"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"MEMSD_CUST\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">Mobile Solution Descriptor: Customizing Table</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>620</ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>354</ifr:internalLength1><ifr:internalLength2>354</ifr:internalLength2><ifr:internalLength4>354</ifr:internalLength4></ifr:definition></ifr:container></s0:type>");
  static Class memsdCustTypeClass;
  
  // Loads a class by name, rethrowing a missing class as an error
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
      // NoClassDefFoundError is an Error, so when thrown during static initialization it
      // propagates unwrapped rather than as ExceptionInInitializerError, and later uses of the
      // class fail as well.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
