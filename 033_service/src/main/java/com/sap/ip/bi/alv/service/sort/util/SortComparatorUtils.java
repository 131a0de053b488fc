/*
 * Static helpers for ordering and comparing grid cell values. Every null-aware method puts null
 * before any non-null value. The string paths all end in compareStrings, which reuses one
 * locale-aware comparator kept in the client session. The attribute-aware overload formats both
 * values first, so cells sort by their displayed text.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.ICctContainer;
import com.sap.i18n.text.I18nStringComparator;
import com.sap.ip.bi.alv.common.IGroupingTableCategorizer;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.ccm.ALVHelper;
import com.sap.tc.webdynpro.services.sal.localization.api.WDResourceHandler;

import java.util.Locale;

public final class SortComparatorUtils
{
  final static boolean SORT_BY_LANGUAGE_CODE = false;
  private static final String KEY = "com.sap.ip.bi.alv.service.sort.util.StringComparator";

  public static int compare(IWDAttributeInfo attrInfo, String str1, String str2)
  {

    String formattedValue1 = FormattingUtils.getFormattedValue(attrInfo, str1);
    String formattedValue2 = FormattingUtils.getFormattedValue(attrInfo, str2);

    return compare(formattedValue1, formattedValue2);
  }

  // overloaded compare method that skips consulting attribute info
  public static int compare(String str1, String str2)
  {
    // Null handling example: compare(null, "a") gives -1, compare("a", null) gives 1, and two
    // nulls give 0.
    if (str1 == null || str2 == null)
    {
      if (str1 == null && str2 == null)
      {
        return 0;
      }
      if (str1 == null)
      {
        return -1;
      }
      return 1;
    }
    return compareStrings(str1, str2);
  }

  public static <T extends Comparable<? super T>> int compare(T comp1, T comp2)
  {
    if (comp1 == null || comp2 == null)
    {
      if (comp1 == null && comp2 == null)
      {
        return 0;
      }
      if (comp1 == null)
      {
        return -1;
      }
      return 1;
    }
    return comp1.compareTo(comp2);
  }

  public static int compareCategory(IGroupingTableCategorizer categorizer, Object value1, Object value2)
  {
    // A null category ranks below any non-null one, and two nulls are equal.
    Integer weight1 = categorizer.getCategory(value1);
    Integer weight2 = categorizer.getCategory(value2);
    if (weight1 == null)
    {
      return weight2 == null ? 0 : -1;
    }
    if (weight2 == null)
    {
      return 1;
    }
    // The result is the difference of the weights, so weights 3 and 1 give 2; callers should only
    // rely on its sign.
    return weight1.intValue() - weight2.intValue();
  }

  @SuppressWarnings("unchecked")
  public static <T> boolean equals(T value1, T value2)
  {
    // Values of different runtime classes are never equal, even when both are textual.
    if (value1 == null || value2 == null || value1.getClass() != value2.getClass())
    {
      if (value1 == null && value2 == null)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    // Textual values are compared without regard to case; other values use their own equals.
    if (StringUtils.isTextualType(value1))
      return equalsIgnoreCase(value1, value2);
    return value1.equals(value2);
  }

  private static boolean equalsIgnoreCase(ICctContainer value1, ICctContainer value2)
  {
    String str1 = (String)value1.getComponentValue("content");
    String str2 = (String)value2.getComponentValue("content");
    return equalsIgnoreCase(str1, str2);
  }

  private static boolean equalsIgnoreCase(String str1, String str2)
  {
    if (str1 == null || str2 == null)
    {
      if (str1 == null && str2 == null)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    // Both strings are lowercased in the session locale, and equality means the locale-aware
    // comparator returns 0.
    Locale sessionLocale = WDResourceHandler.getCurrentSessionLocale();
    String str1Lc = str1.toLowerCase(sessionLocale);
    String str2Lc = str2.toLowerCase(sessionLocale);
    return compareStrings(str1Lc, str2Lc) == 0;
  }

  private static <T> boolean equalsIgnoreCase(T value1, T value2)
  {
    // Container values are compared by their "content" component, which is read as a String.
    if (value1 instanceof ICctContainer && value2 instanceof ICctContainer)
      return equalsIgnoreCase((ICctContainer)value1, (ICctContainer)value2);
    return equalsIgnoreCase((String)value1, (String)value2);
  }

  private SortComparatorUtils()
  {
    // do nothing
  }

  /**
   * Compares two strings with a locale-aware comparator cached in the client session.
   */
  private static int compareStrings(String first, String second)
  {
    // The comparator is built once per client session with that session's locale, then reused on
    // later calls.
    I18nStringComparator comparator = (I18nStringComparator)ALVHelper.getFromClientSession(KEY);
    if (comparator == null)
    {
      comparator = new I18nStringComparator(WDResourceHandler.getCurrentSessionLocale());
      comparator.setStrength(2);
      ALVHelper.putToClientSession(KEY, comparator);
    }
    return comparator.compare(first, second);
  }
}
