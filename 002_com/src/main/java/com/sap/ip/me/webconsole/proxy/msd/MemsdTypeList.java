/*
 * Keeps an ordered list of MemsdType items on top of the proxy framework's AbstractList. Each
 * typed method forwards to the list returned by baseList() and casts results back to MemsdType.
 * The element description passed to the superclass is built once, during class initialization, and
 * every instance shares it. Apart from that static description and the cached element class, the
 * class holds no state of its own.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.List;

public class MemsdTypeList extends AbstractList implements List
{
  public MemsdTypeList()
  {
    // Every instance receives the same staticElementProperties object, which the static
    // initializer below has already built by the time any constructor runs.
    super(staticElementProperties,1);
  }
  
  public void addAllMemsdType(MemsdTypeList mList)
  {
    baseList().addAll(mList);
  }
  
  public void addAllMemsdType(int i, MemsdTypeList mList)
  {
    baseList().addAll(i, mList);
  }
  
  public boolean containsAllMemsdType(MemsdTypeList mList)
  {
    return baseList().containsAll(mList);
  }
  
  public boolean containsMemsdType(MemsdType mType)
  {
    return baseList().contains(mType);
  }
  
  public MemsdType getMemsdType(int i)
  {
    return (MemsdType)baseList().get(i);
  }
  
  public int indexOfMemsdType(MemsdType mType)
  {
    return baseList().indexOf(mType);
  }
  
  public int lastIndexOfMemsdType(MemsdType mType)
  {
    return baseList().lastIndexOf(mType);
  }
  
  public MemsdTypeList subListMemsdType(int i, int j)
  {
    // The copy holds the same item references from index i inclusive to j exclusive. For example,
    // subListMemsdType(1, 3) on a list of five items yields items 1 and 2, and those items are
    // shared with this list, not duplicated.
    MemsdTypeList result = new MemsdTypeList();
    result.baseList().addAll(baseList().subList(i, j));
    return result;
  }
  
  public MemsdType[] toArrayMemsdType()
  {
    // Passing a zero-length MemsdType array makes toArray allocate a new array of that runtime
    // type, sized to the list, so the cast to MemsdType[] matches the array's type.
    return (MemsdType[])baseList().toArray(new MemsdType[0]);
  }
  
  public boolean removeMemsdType(MemsdType mType)
  {
    return baseList().remove(mType);
  }
  
  public MemsdType removeMemsdType(int i)
  {
    return (MemsdType)baseList().remove(i);
  }
  
  public void addMemsdType(MemsdType mType)
  {
    baseList().add(mType);
  }
  
  public void addMemsdType(int i, MemsdType mType)
  {
    baseList().add(i, mType);
  }
  
  public MemsdType setMemsdType(int i, MemsdType mType)
  {
    return (MemsdType)baseList().set(i, mType);
  }
  
  /**
   * Runs once, during static initialization. At that point memsdTypeClass is still null, so
   * classForName loads MemsdType and caches it in that field, and a MemsdType instance is created
   * here before any list exists.
   */
  private static final XsdlElementProperties staticElementProperties = AbstractList.createElementProperties("item",null,null,"unqualified","urn:sap-com:document:sap:rfc:functions:MEMSD","urn:sap-com:document:sap:rfc:functions",false,0,-1,false,null,"Item",MemsdTypeList.memsdTypeClass == null ? (MemsdTypeList.memsdTypeClass = classForName("com.sap.ip.me.webconsole.proxy.msd.MemsdType")) : MemsdTypeList.memsdTypeClass,new MemsdType(),new String[0][],-1,-1,-1,17,"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"MEMSD_LIST\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">Mobile Solution Descriptor: MSD in Table</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>620</ifr:release><ifr:category>tableType</ifr:category><ifr:basedOnDictionaryReference>true</ifr:basedOnDictionaryReference><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:complexType name=\"MEMSD\" type=\"structure\" xlink:role=\"type\" xlink:href=\"/Content?NAMESPACE=urn:sap-com:document:sap:types&amp;TYPE=type&amp;NAME=MEMSD\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" /></ifr:definition></ifr:container></s0:type>");
  /**
   * Static initializers run in textual order, so an explicit "= null" initializer here would run
   * after the line above and clear the class cached there.
   */
  static Class memsdTypeClass;
  
  // Loads a class by name, rethrowing a missing class as an error
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
