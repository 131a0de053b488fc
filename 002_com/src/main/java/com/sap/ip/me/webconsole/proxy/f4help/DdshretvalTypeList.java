/*
 * Keeps an ordered list of DdshretvalType items on top of a framework list. Each typed method
 * passes its call to baseList() and casts the result back to DdshretvalType or DdshretvalTypeList.
 * Every instance shares one static element description: the element name, the item class and a
 * prototype item. The constructor passes that description to AbstractList. The item class is
 * looked up once through classForName and kept in ddshretvalTypeClass.
 */
package com.sap.ip.me.webconsole.proxy.f4help;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.AbstractCollection;
import java.util.List;

/**
 * Class for complex type</code>ddshretvalTypeList<code>
 * as of WSDL namespace <code>urn:sap-com:document:sap:rfc:functions<code>.
 */
public class DdshretvalTypeList extends AbstractList implements List
{
  /**
   * The item class is looked up here and stored in ddshretvalTypeClass. That field is declared
   * below but has no initializer, so this stored value is not reset to null afterwards. If the
   * class is missing, classForName throws NoClassDefFoundError while the class is being
   * initialized.
   */
  private static final XsdlElementProperties staticElementProperties = createElementProperties("item", null, null, "unqualified", "urn:sap-com:document:sap:rfc:functions:DDSHRETVAL", "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "Item", DdshretvalTypeList.ddshretvalTypeClass == null ? (DdshretvalTypeList.ddshretvalTypeClass = classForName("com.sap.ip.me.webconsole.proxy.f4help.DdshretvalType")) : DdshretvalTypeList.ddshretvalTypeClass, new DdshretvalType(), new String[0][], 328, 328, 328, 17, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"DDSHRETVAL\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">Interface Structure Search Help &lt;-&gt; Help System</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>00</ifr:sourceClient><ifr:release>620</ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>328</ifr:internalLength1><ifr:internalLength2>328</ifr:internalLength2><ifr:internalLength4>328</ifr:internalLength4></ifr:definition></ifr:container></s0:type>");
  static Class ddshretvalTypeClass;

  public DdshretvalTypeList()
  {
    super(DdshretvalTypeList.staticElementProperties, 1);
  }

  public DdshretvalType[] toArrayDdshretvalType()
  {
    // Because the passed array has length zero, toArray creates a new DdshretvalType[] sized to
    // the list. A list of 3 items gives an array of length 3, and an empty list gives an empty
    // array.
    return (DdshretvalType[])baseList().toArray((Object[])new DdshretvalType[0]);
  }

  public DdshretvalType getDdshretvalType(int index) {
    // An index out of range fails with whatever the base list throws; the cast only adds a check
    // that the element really is a DdshretvalType.
    return (DdshretvalType)baseList().get(index);
  }

  public boolean removeDdshretvalType(DdshretvalType item) {
    return baseList().remove(item);
  }

  public DdshretvalType removeDdshretvalType(int index) {
    return (DdshretvalType)baseList().remove(index);
  }

  public DdshretvalType setDdshretvalType(int index, DdshretvalType item) {
    return (DdshretvalType)baseList().set(index, item);
  }

  public void addDdshretvalType(DdshretvalType item) {
    baseList().add(item);
  }

  public DdshretvalTypeList subListDdshretvalType(int start, int end) {
    // The result is a new, separate list rather than a view of this one. On a 4-item list,
    // subListDdshretvalType(1, 3) copies items 1 and 2, and later changes to either list's
    // membership do not affect the other.
    DdshretvalTypeList result = new DdshretvalTypeList();
    result.baseList().addAll(baseList().subList(start, end));
    return result;
  }

  public void addDdshretvalType(int index, DdshretvalType item) {
    baseList().add(index, item);
  }

  public int lastIndexOfDdshretvalType(DdshretvalType item) {
    return baseList().lastIndexOf(item);
  }

  public boolean containsAllDdshretvalType(DdshretvalTypeList list) {
    // The typed list itself is passed as a List, so the check compares elements through that
    // list's own iteration.
    return baseList().containsAll(list);
  }

  public void addAllDdshretvalType(DdshretvalTypeList list) {
    baseList().addAll(list);
  }

  public boolean containsDdshretvalType(DdshretvalType item) {
    return baseList().contains(item);
  }

  public void addAllDdshretvalType(int index, DdshretvalTypeList list) {
    baseList().addAll(index, list);
  }

  public int indexOfDdshretvalType(DdshretvalType item) {
    return baseList().indexOf(item);
  }

  static Class classForName(String className)
  {
    try {
      return Class.forName(className); } catch (ClassNotFoundException ex) {
      // The checked exception is turned into an Error so that static field initializers can call
      // this method without a try block.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
