/*
 * Typed list of BwafdeplType items held in the inherited base list. Every method delegates to the
 * matching java.util.List operation on baseList() and casts the result to BwafdeplType. The static
 * element properties are created once at class load and name the item element and its element
 * class. The constructor hands them to the superclass, so all instances share one description.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.List;

public class BwafdeplTypeList extends AbstractList
                              implements List {

  // --- Constructors ---

  public BwafdeplTypeList()
  {
    super(staticElementProperties, 1);
  }

  // --- Methods ---

  public BwafdeplTypeList subListBwafdeplType(int fromIndex, int toIndex)
  {
    BwafdeplTypeList result = new BwafdeplTypeList();
    // Copying the sub-list view into a fresh list keeps the result independent for adds and
    // removes, while the elements themselves are shared. Example: fromIndex 0 and toIndex 2 give a
    // new list with the first two elements.
    result.baseList().addAll(baseList().subList(fromIndex, toIndex));
    return result;
  }

  public boolean containsAllBwafdeplType(BwafdeplTypeList item)
  {
    return baseList().containsAll(item);
  }

  public void addAllBwafdeplType(int index, BwafdeplTypeList item)
  {
    baseList().addAll(index, item);
  }

  public BwafdeplType removeBwafdeplType(int index)
  {
    // Removes by position and returns the removed element; removeBwafdeplType(BwafdeplType) below
    // removes the first equal element and returns whether it found one.
    return (BwafdeplType) baseList().remove(index);
  }

  public void addBwafdeplType(int index, BwafdeplType item)
  {
    baseList().add(index, item);
  }

  public boolean containsBwafdeplType(BwafdeplType item)
  {
    return baseList().contains(item);
  }

  public BwafdeplType setBwafdeplType(int index, BwafdeplType item)
  {
    return (BwafdeplType) baseList().set(index, item);
  }

  public int lastIndexOfBwafdeplType(BwafdeplType item)
  {
    // Searches from the end using equals and returns -1 when the item is absent.
    return baseList().lastIndexOf(item);
  }

  public void addBwafdeplType(BwafdeplType item)
  {
    baseList().add(item);
  }

  public BwafdeplType getBwafdeplType(int index)
  {
    // The cast relies on every element being a BwafdeplType, which the typed add and set methods
    // keep true.
    return (BwafdeplType) baseList().get(index);
  }

  public boolean removeBwafdeplType(BwafdeplType item)
  {
    return baseList().remove(item);
  }

  public int indexOfBwafdeplType(BwafdeplType item)
  {
    return baseList().indexOf(item);
  }

  public void addAllBwafdeplType(BwafdeplTypeList item)
  {
    baseList().addAll(item);
  }

  public BwafdeplType[] toArrayBwafdeplType()
  {
    // A zero-length BwafdeplType array lets toArray create a correctly sized array of that element
    // type, so the cast succeeds.
    return (BwafdeplType[]) baseList().toArray(new BwafdeplType[0]);
  }

  // --- Fields ---

  private static final XsdlElementProperties staticElementProperties = AbstractList.createElementProperties(
    "item",
    null,
    null,
    "unqualified",
    "urn:sap-com:document:sap:rfc:functions:BWAFDEPL",
    "urn:sap-com:document:sap:rfc:functions",
    false,
    0,
    -1,
    false,
    null,
    "Item",
    ((BwafdeplTypeList.bwafdeplTypeClass == null) ? (BwafdeplTypeList.bwafdeplTypeClass = loadClass("com.sap.ip.me.webconsole.proxy.deviceconfig.BwafdeplType")) : (BwafdeplTypeList.bwafdeplTypeClass) ),
    new BwafdeplType(),
    new String[0][],
    133,
    266,
    133,
    17,
    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"BWAFDEPL\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">Mobile Engine</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>640</ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>133</ifr:internalLength1><ifr:internalLength2>266</ifr:internalLength2><ifr:internalLength4>133</ifr:internalLength4></ifr:definition></ifr:container></s0:type>"
  );
  /**
   * This field is left without an initializer so that the class cached by the element-properties
   * initializer above is not cleared.
   */
  static Class bwafdeplTypeClass;

  // --- Helpers ---

  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // The checked exception is rethrown as an error so loadClass can be used in a static
      // initializer expression.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
