/*
 * Base of all dictionary objects: their name, their description and the locale they were read in,
 * plus the factory that made them, which subclasses use to read the same name in another language.
 * The factory is null for built-in types.
 */
package com.sap.mdi.ddtypes;

import java.util.Locale;

/**
 * An object of the data dictionary of the backend system, read in one language.
 */
public abstract class DDObject
{
  String name;
  String description;
  Locale locale;
  DDFactory factory;

  DDObject(String name, String description, Locale locale, DDFactory factory)
  {
    this.name=name;
    this.description=description;
    this.locale=locale;
    this.factory=factory;
  }

  public String getName()
  { return(name); }

  /**
   * The short description in the language the object was read in.
   */
  public String getDescription()
  { return(description); }

  public Locale getLocale()
  { return(locale); }

  /**
   * A structure named T001 prints as DDStructure T001.
   */
  public String toString()
  { return(getClass().getSimpleName()+" "+name); }
}
