/*
 * Static helpers for merging settings with personalization data. getId picks the key a column or
 * field is matched by, hasChanged compares two strings that may be null, and the isDefault
 * overloads decide whether a value may be left out of the stored data.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model;

import com.sap.ip.bi.alv.service.personalization.ccm.model.Column;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Field;
import com.sap.tc.cm.ccm.model.api.CcmValueSourceEnum;
import com.sap.tc.cm.ccm.model.api.ICcmItem;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

/**
 * Helpers of the merge between settings and personalization data. A value is the default when
 * it is not set (null), false, empty or visible: the personalization data keeps only what
 * differs from it.
 */
public final class MergeUtils {

  private MergeUtils() {
  }

  /** A column is identified by its name; one without a name by its id. */
  public static String getId(final Column column) {
    final String name = column.getName();
    // A null or zero-length name falls back to getId, but a name made of one space is kept as the
    // key.
    return name == null || name.length() == 0 ? column.getId() : name;
  }

  /** A field is identified by its name; one without a name by its id. */
  public static String getId(final Field field) {
    final String name = field.getName();
    return name == null || name.length() == 0 ? field.getId() : name;
  }

  public static boolean hasChanged(final String oldValue, final String newValue) {
    // Both sides may be null: (null, null) gives false, (null, "a") and ("a", null) give true, and
    // ("a", "a") gives false.
    return oldValue == null ? newValue != null : !oldValue.equals(newValue);
  }

  public static boolean isDefault(final boolean value) {
    return !value;
  }

  public static boolean isDefault(final WDVisibility value) {
    return value == null || value == WDVisibility.VISIBLE;
  }

  /**
   * A WDVisibility passed as Object goes to the typed overload, so VISIBLE still counts as
   * default. Any other value is default only when it is null, Boolean.FALSE or the empty string,
   * so an Integer 0 or the string "false" is not.
   */
  public static boolean isDefault(final Object value) {
    if (value instanceof WDVisibility) {
      return isDefault((WDVisibility) value);
    }
    return value == null || Boolean.FALSE.equals(value) || "".equals(value);
  }

  /** Whether the attribute of the item holds its default, that is, is not set in this layer. */
  public static boolean isDefault(final ICcmItem item, final String attribute) {
    // Asks where the value comes from, not what it is, by comparing the value source with the enum
    // constant by reference.
    return item.getAttributeValueSource(attribute) == CcmValueSourceEnum.DEFAULT;
  }
}
