/*
 * Typed list of BAPIRET2 entries that wraps the untyped base list from AbstractList and offers
 * List-style operations taking and returning Bapiret2Type. Every method forwards to baseList() and
 * casts results back to Bapiret2Type. The static element properties describe each entry as an
 * "item" of the BAPIRET2 structure, with the Bapiret2Type class and a fresh Bapiret2Type passed to
 * the framework.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.List;

public class Bapiret2TypeList extends AbstractList implements List {
  /**
   * Reads bapiret2TypeClass through the class name because the field is declared further down, and
   * a simple-name read before the declaration would not compile. The field has no initializer, so
   * the value cached here is not reset when static initialization reaches that declaration.
   */
  private static final XsdlElementProperties staticElementProperties = AbstractList.createElementProperties(  "item",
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
        Bapiret2TypeList.bapiret2TypeClass == null ? (Bapiret2TypeList.bapiret2TypeClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.Bapiret2Type")) : Bapiret2TypeList.bapiret2TypeClass,
        new Bapiret2Type(),
        new String[0][],
        548,
        548,
        548,
        17,
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"BAPIRET2\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">Return Parameter</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>620</ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>548</ifr:internalLength1><ifr:internalLength2>548</ifr:internalLength2><ifr:internalLength4>548</ifr:internalLength4></ifr:definition></ifr:container></s0:type>");
  static Class bapiret2TypeClass;

  public Bapiret2TypeList() {
    super(staticElementProperties, 1);
  }

  /**
   * Casts the stored entry, so an entry of another type added through the raw List methods this
   * class also offers would fail here with ClassCastException.
   */
  public Bapiret2Type getBapiret2Type(int _index) {
    return (Bapiret2Type)baseList().get(_index);
  }

  public void addBapiret2Type(Bapiret2Type _vBapiret2Type) {
    baseList().add(_vBapiret2Type);
  }

  public void addAllBapiret2Type(int _vIndex, Bapiret2TypeList _vBapiret2TypeList) {
    baseList().addAll(_vIndex, _vBapiret2TypeList);
  }

  /**
   * The empty array only fixes the runtime element type, so the cast to Bapiret2Type[] succeeds;
   * the list allocates an array of the right size itself.
   */
  public Bapiret2Type[] toArrayBapiret2Type() {
    return (Bapiret2Type[])baseList().toArray(new Bapiret2Type[0]);
  }

  public int lastIndexOfBapiret2Type(Bapiret2Type _vObject) {
    return baseList().lastIndexOf(_vObject);
  }

  public void addAllBapiret2Type(Bapiret2TypeList _vObject) {
    baseList().addAll(_vObject);
  }

  /**
   * Removes the first equal entry and reports whether one was found. A Bapiret2Type argument
   * selects this overload, not the index-based one below.
   */
  public boolean removeBapiret2Type(Bapiret2Type _vObject) {
    return baseList().remove(_vObject);
  }

  public int indexOfBapiret2Type(Bapiret2Type _vObject) {
    return baseList().indexOf(_vObject);
  }

  /**
   * Copies a half-open range into a new list: on five items, (1, 3) yields the items at 1 and 2.
   * Later additions or removals on either list do not change the other.
   */
  public Bapiret2TypeList subListBapiret2Type(int _vFrom, int _vTo) {
    Bapiret2TypeList result = new Bapiret2TypeList();
    result.baseList().addAll(baseList().subList(_vFrom, _vTo));
    return result;
  }

  public void addBapiret2Type(int _index, Bapiret2Type _vBapiret2Type) {
    baseList().add(_index, _vBapiret2Type);
  }

  public boolean containsAllBapiret2Type(Bapiret2TypeList _vObject) {
    return baseList().containsAll(_vObject);
  }

  public Bapiret2Type removeBapiret2Type(int _index) {
    return (Bapiret2Type)baseList().remove(_index);
  }

  public boolean containsBapiret2Type(Bapiret2Type _vObject) {
    return baseList().contains(_vObject);
  }

  public Bapiret2Type setBapiret2Type(int _index, Bapiret2Type _vBapiret2Type) {
    return (Bapiret2Type)baseList().set(_index, _vBapiret2Type);
  }

  /**
   * A missing class surfaces as NoClassDefFoundError while the static field initializer above
   * runs.
   */
  static Class classForName(String className) {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException x)
    {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }
}
