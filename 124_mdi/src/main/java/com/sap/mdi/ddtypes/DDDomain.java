/*
 * Holds a domain as its built-in type plus the list of fixed values read with it, and reads the
 * fixed values in other languages through the factory.
 */
package com.sap.mdi.ddtypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * A domain: the built-in type of data elements and their fixed values.
 */
public class DDDomain extends DDObject
{
  DDBuiltInType child;
  ArrayList fixedValues;

  DDDomain(String name, String description, Locale locale, DDFactory factory, DDBuiltInType child, ArrayList fixedValues)
  {
    super(name,description,locale,factory);
    this.child=child;
    this.fixedValues=fixedValues;
  }

  public DDObject getChild()
  { return(child); }

  /**
   * The fixed values (DDFixedValue) in the language the domain was read in.
   */
  public Iterator fixedValuesIterator()
  { return(fixedValues.iterator()); }

  /**
   * The fixed values with their texts in the language of the locale.
   */
  public ArrayList getFixedValues(Locale locale)
  {
    // In the same language, or without a factory, the result is a new list holding the values kept
    // here, so the caller can change it without touching the domain. Otherwise the factory calls
    // the backend on every request and keeps nothing.
    if(locale==null||locale.equals(this.locale)||factory==null) return(new ArrayList(fixedValues));
    return(factory.getFixedValues(name,locale));
  }
}
