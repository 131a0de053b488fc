/*
 * Gives access to a formatting type's class loader and loads resource bundles through it.
 */
package com.sap.typeservices.impl;

import com.sap.typeservices.IClassLoaderHandle;

import java.util.Locale;
import java.util.ResourceBundle;

public class TypeClassLoaderHandle

implements IClassLoaderHandle
{
  private final IFormattingType<?> type;
  
  
  
  public TypeClassLoaderHandle(IFormattingType<?> type)
  {
    super();
    this.type = type;
  }



  public ClassLoader getClassLoader()
  {
    return this.type.getClassLoader();
  }


  
  /**
   * Uses the standard bundle lookup with that loader; a missing bundle makes getBundle throw
   * MissingResourceException.
   */
  public ResourceBundle getResourceBundle(String name, Locale locale)
  {
    return ResourceBundle.getBundle(
        name,
        locale,
        getClassLoader());
  }

  
  
}
