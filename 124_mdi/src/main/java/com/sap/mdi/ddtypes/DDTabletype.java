/*
 * Names a table type of the dictionary; the factory builds it with no description and no further
 * content.
 */
package com.sap.mdi.ddtypes;

import java.util.Locale;

/**
 * A table type of the dictionary.
 */
public class DDTabletype extends DDObject
{
  DDTabletype(String name, String description, Locale locale, DDFactory factory)
  {
    super(name,description,locale,factory);
  }
}
