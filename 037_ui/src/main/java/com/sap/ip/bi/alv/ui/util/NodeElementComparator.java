/*
 * Orders node elements by the value of one named attribute, reading it from each element on every
 * comparison. The ascending flag reverses the whole order by flipping each result's sign, and it
 * can be changed after construction. Null elements, and null attribute values, come first in
 * ascending order and last in descending order.
 */
package com.sap.ip.bi.alv.ui.util;

import com.sap.ip.bi.alv.service.sort.util.SortComparatorUtils;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.context.ContextException;

import java.util.Comparator;

public class NodeElementComparator implements Comparator<IWDNodeElement>
{
   private String attributeName;
   private boolean ascending;
   
   public NodeElementComparator(String attributeName)
   {
      // Defaults to ascending order.
      this(attributeName, true);
   }
   
   public NodeElementComparator(String attributeName, boolean ascending)
   {
      this.attributeName = attributeName;
      this.ascending = ascending;
   }
   
   @SuppressWarnings("unchecked")
   public int compare(IWDNodeElement element1, IWDNodeElement element2)
   {
      Object value1 = null;
      Object value2 = null;
      // Null elements are handled before any attribute is read. For example, compare(null, x)
      // gives -1 when ascending and 1 when descending.
      if(null == element1 && null == element2)
      {
         return 0;
      }
      else if(null == element1)
      {
         return this.ascending ? -1 : 1;
      }
      else if(null == element2)
      {
         return this.ascending ? 1 : -1;
      }
      // If either attribute cannot be read, the ContextException is swallowed and the pair counts
      // as equal.
      try
      {
         value1 = element1.getAttributeValue(attributeName);
         value2 = element2.getAttributeValue(attributeName);            
      }
      catch(ContextException ce)
      {
         return 0;
      }
      // Two Strings use the String comparison, other pairs of Comparables the generic one; a null
      // value sorts like a null element, and any other pair compares as equal.
      if(value1 instanceof String && value2 instanceof String)
      {
         String str1 = (String)value1;
         String str2 = (String)value2;
         return this.ascending ? SortComparatorUtils.compare(str1, str2) : -SortComparatorUtils.compare(str1, str2);
      }
      else if(value1 instanceof Comparable && value2 instanceof Comparable)
      {
         Comparable comp1 = (Comparable)value1;
         Comparable comp2 = (Comparable)value2;
         // Descending order is the negation of the ascending result. So a pair that
         // SortComparatorUtils ranks as less comes out as greater.
         return this.ascending ? SortComparatorUtils.compare(comp1, comp2) : -SortComparatorUtils.compare(comp1, comp2);
      }
      else if(null == value1 && null == value2)
      {
         return 0;
      }
      else if(null == value1)
      {
         return this.ascending ? -1 : 1;
      }
      else if(null == value2)
      {
         return this.ascending ? 1 : -1;
      }
      else
      {
         return 0;
      }
   }
   
   public boolean isAscending()
   {
      return this.ascending;
   }
   
   /**
    * Takes effect from the next compare call. The attribute name stays fixed for the comparator's
    * lifetime.
    */
   public void setAscending(boolean ascending)
   {
      this.ascending = ascending;
   }
}
