/*
 * Builds a readable, brace-delimited string from an ICctContainer for DDIC analysis. The main
 * toString walks the container's component names in iterator order and writes each plain component
 * in brackets, with or without its name. When deep is set, it recurses into nested containers. The
 * one-argument and Object overloads use the full form, with names and deep recursion; any other
 * Object is printed with its own toString.
 */
package com.sap.ip.bi.alv.common.formatting;

import com.sap.dictionary.runtime.container.ICctContainer;

import java.util.Iterator;

/**
 * Utility class for some DDIC analysis functions.
 */
public final class DdicAnalysisUtils
{

  private static final String TEXTUAL_NULL = "null";
  
  public static final String toString(final ICctContainer value)
  {
    return toString(value, true, true);
  }
  
  public static final String toString(final ICctContainer value, final boolean includeComponentNames, 
                                      final boolean deep)
  {
    StringBuffer buf = new StringBuffer();
    
    buf.append("{ ");    
    if (value != null)
    {
      Iterator<String> compNamesIt = value.iterator();
      while (compNamesIt.hasNext())
      {
        final String compName = compNamesIt.next();
        final Object compValue = value.getComponentValue(compName);
        // With deep off, a nested container takes this branch too and appears in brackets through
        // its own toString.
        if (!deep || !(compValue instanceof ICctContainer))
        {
          if (includeComponentNames)
          {
            buf.append(DdicAnalysisUtils.formatComponent(compName, compValue));            
          } else
          {
            buf.append(DdicAnalysisUtils.formatComponent(compValue));
          }          
          
        } else
        {
          if (includeComponentNames)
          {
            buf.append(compName + '=');
          }
          // Nested levels always go through the one-argument overload, so they show names and
          // recurse no matter what flags the caller passed.
          buf.append(DdicAnalysisUtils.toString((ICctContainer) compValue));
        }          
        // Checking hasNext after next() puts the separator only between components, so a, b = 1, 2
        // gives "{ [a=1], [b=2] }".
        if (compNamesIt.hasNext()) 
        {
          buf.append(", ");
        }
      }
    } else
    {
      // A null container prints as "{ null }", while the Object overload prints a bare "null".
      buf.append(DdicAnalysisUtils.TEXTUAL_NULL);
    }
    buf.append(" }");    
    return buf.toString();
  }
  
  public static final String toString(final Object value)
  {
    if (value instanceof ICctContainer)
    {
      return DdicAnalysisUtils.toString((ICctContainer) value);
    } else if (value != null)
    {
      return value.toString();
    } else
    {
      return DdicAnalysisUtils.TEXTUAL_NULL;
    }
  }  
  
  private static final String formatComponent(final Object value)
  {  
    return '[' + String.valueOf(value) + ']';
  }
  
  private static final String formatComponent(final String name, final Object value)
  {  
    final StringBuffer buf = new StringBuffer("["); 
    buf.append(name);
    buf.append('=');
    buf.append(String.valueOf(value));
    buf.append(']');
    return buf.toString();
  }
  
  private DdicAnalysisUtils()
  {
    super();
  }
}
