/*
 * Typed list of Bapiret2Type items held in the inherited base list. Each method forwards to the
 * matching java.util.List call on baseList() and casts the result to Bapiret2Type, so callers need
 * no casts. The static element properties are built once when the class loads. They describe the
 * item element and its element class, and the constructor passes them to the superclass.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.List;

public class Bapiret2TypeList extends AbstractList
                              implements List {

  // --- Constructors ---

  public Bapiret2TypeList()
  {
    super(staticElementProperties, 1);
  }

  // --- Methods ---

  public Bapiret2Type getBapiret2Type(int index)
  {
    // The cast assumes every stored element is a Bapiret2Type, which holds as long as items are
    // added through the typed methods.
    return (Bapiret2Type) baseList().get(index);
  }

  public void addBapiret2Type(Bapiret2Type item)
  {
    baseList().add(item);
  }

  public void addAllBapiret2Type(int index, Bapiret2TypeList item)
  {
    baseList().addAll(index, item);
  }

  public Bapiret2Type[] toArrayBapiret2Type()
  {
    // Passing a zero-length typed array makes toArray allocate a new Bapiret2Type array of the
    // list's size, which is why the cast to Bapiret2Type[] holds.
    return (Bapiret2Type[]) baseList().toArray(new Bapiret2Type[0]);
  }

  public int lastIndexOfBapiret2Type(Bapiret2Type item)
  {
    // Matching uses equals, and -1 means the item is not in the list.
    return baseList().lastIndexOf(item);
  }

  public void addAllBapiret2Type(Bapiret2TypeList item)
  {
    baseList().addAll(item);
  }

  public boolean removeBapiret2Type(Bapiret2Type item)
  {
    // Removes the first equal element and reports whether one was found; removeBapiret2Type(int)
    // below removes by position and returns the element instead.
    return baseList().remove(item);
  }

  public int indexOfBapiret2Type(Bapiret2Type item)
  {
    return baseList().indexOf(item);
  }

  public Bapiret2TypeList subListBapiret2Type(int fromIndex, int toIndex)
  {
    Bapiret2TypeList result = new Bapiret2TypeList();
    // The sub-list view is copied into a new list, so adding or removing in either list does not
    // affect the other, though the elements themselves are shared. Example: fromIndex 1 and
    // toIndex 3 copy the elements at positions 1 and 2.
    result.baseList().addAll(baseList().subList(fromIndex, toIndex));
    return result;
  }

  public void addBapiret2Type(int index, Bapiret2Type item)
  {
    baseList().add(index, item);
  }

  public boolean containsAllBapiret2Type(Bapiret2TypeList item)
  {
    return baseList().containsAll(item);
  }

  public Bapiret2Type removeBapiret2Type(int index)
  {
    return (Bapiret2Type) baseList().remove(index);
  }

  public boolean containsBapiret2Type(Bapiret2Type item)
  {
    return baseList().contains(item);
  }

  public Bapiret2Type setBapiret2Type(int index, Bapiret2Type item)
  {
    return (Bapiret2Type) baseList().set(index, item);
  }

  // --- Fields ---

  private static final XsdlElementProperties staticElementProperties = AbstractList.createElementProperties(
    "item",
    null,
    null,
    "unqualified",
    "urn:sap-com:document:sap:rfc:functions:BAPIRET2",
    "urn:sap-com:document:sap:rfc:functions",
    false,
    0,
    -1,
    false,
    null,
    "Item",
    ((Bapiret2TypeList.bapiret2TypeClass == null) ? (Bapiret2TypeList.bapiret2TypeClass = loadClass("com.sap.ip.me.webconsole.proxy.deviceconfig.Bapiret2Type")) : (Bapiret2TypeList.bapiret2TypeClass) ),
    new Bapiret2Type(),
    new String[0][],
    548,
    1088,
    548,
    17,
    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"BAPIRET2\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">Return Parameter</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>640</ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>548</ifr:internalLength1><ifr:internalLength2>1088</ifr:internalLength2><ifr:internalLength4>548</ifr:internalLength4></ifr:definition></ifr:container></s0:type>"
  );
  /**
   * This field has no initializer, so the class stored here by the element-properties initializer
   * above keeps its value.
   */
  static Class bapiret2TypeClass;

  // --- Helpers ---

  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Wrapping the checked exception in an error lets loadClass run inside a static field
      // initializer, where checked exceptions are not allowed.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
