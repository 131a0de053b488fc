/*
 * Typed list of BWAFDEPL rows, the table type held in the DEVICECONFIG slot of
 * Waf_Deviceconfig_Get_Output. Each method forwards to the untyped baseList() inherited from
 * AbstractList and casts entries back to BwafdeplType. The static element properties describe each
 * row as an "item" of the BWAFDEPL structure and pass the BwafdeplType class along with a fresh
 * BwafdeplType.
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.XsdlElementProperties;

import java.util.List;

public class BwafdeplTypeList extends AbstractList implements List {
  /**
   * Uses the qualified name BwafdeplTypeList.bwafdeplTypeClass because that field is declared
   * below this initializer. Since the declaration has no initializer of its own, the class cached
   * here survives the rest of static initialization.
   */
  private static final XsdlElementProperties staticElementProperties = AbstractList.createElementProperties(  "item",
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
        BwafdeplTypeList.bwafdeplTypeClass == null ? (BwafdeplTypeList.bwafdeplTypeClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.BwafdeplType")) : BwafdeplTypeList.bwafdeplTypeClass,
        new BwafdeplType(),
        new String[0][],
        133,
        133,
        133,
        17,
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s0:type name=\"BWAFDEPL\" xmlns:s0=\"urn:sap-com:document:sap:rfc:functions\"><ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor><ifr:description language=\"EN\">Mobile Engine</ifr:description></ifr:descriptor><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>620</ifr:release><ifr:category>structure</ifr:category><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition><ifr:internalLength1>133</ifr:internalLength1><ifr:internalLength2>133</ifr:internalLength2><ifr:internalLength4>133</ifr:internalLength4></ifr:definition></ifr:container></s0:type>");
  static Class bwafdeplTypeClass;

  public BwafdeplTypeList() {
    super(staticElementProperties, 1);
  }

  /**
   * Copies rows from _vFrom up to but not including _vTo into a new list: on four rows, (0, 2)
   * yields rows 0 and 1. Changing the membership of the result leaves this list unchanged.
   */
  public BwafdeplTypeList subListBwafdeplType(int _vFrom, int _vTo) {
    BwafdeplTypeList result = new BwafdeplTypeList();
    result.baseList().addAll(baseList().subList(_vFrom, _vTo));
    return result;
  }

  public boolean containsAllBwafdeplType(BwafdeplTypeList _vObject) {
    return baseList().containsAll(_vObject);
  }

  /**
   * Inserts every row of the given list starting at _vIndex. The argument is accepted as a
   * collection because this class implements List.
   */
  public void addAllBwafdeplType(int _vIndex, BwafdeplTypeList _vBwafdeplTypeList) {
    baseList().addAll(_vIndex, _vBwafdeplTypeList);
  }

  /**
   * Index overload: removes and returns the row at that position, whereas
   * removeBwafdeplType(BwafdeplType) removes the first equal row and returns a boolean.
   */
  public BwafdeplType removeBwafdeplType(int _index) {
    return (BwafdeplType)baseList().remove(_index);
  }

  public void addBwafdeplType(int _index, BwafdeplType _vBwafdeplType) {
    baseList().add(_index, _vBwafdeplType);
  }

  public boolean containsBwafdeplType(BwafdeplType _vObject) {
    return baseList().contains(_vObject);
  }

  public BwafdeplType setBwafdeplType(int _index, BwafdeplType _vBwafdeplType) {
    return (BwafdeplType)baseList().set(_index, _vBwafdeplType);
  }

  public int lastIndexOfBwafdeplType(BwafdeplType _vObject) {
    return baseList().lastIndexOf(_vObject);
  }

  public void addBwafdeplType(BwafdeplType _vBwafdeplType) {
    baseList().add(_vBwafdeplType);
  }

  public BwafdeplType getBwafdeplType(int _index) {
    return (BwafdeplType)baseList().get(_index);
  }

  public boolean removeBwafdeplType(BwafdeplType _vObject) {
    return baseList().remove(_vObject);
  }

  public int indexOfBwafdeplType(BwafdeplType _vObject) {
    return baseList().indexOf(_vObject);
  }

  public void addAllBwafdeplType(BwafdeplTypeList _vObject) {
    baseList().addAll(_vObject);
  }

  /**
   * The zero-length array only sets the runtime type, so the cast to BwafdeplType[] holds.
   */
  public BwafdeplType[] toArrayBwafdeplType() {
    return (BwafdeplType[])baseList().toArray(new BwafdeplType[0]);
  }

  /**
   * Wraps a missing class as NoClassDefFoundError so the static field initializer can call this
   * lookup.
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
