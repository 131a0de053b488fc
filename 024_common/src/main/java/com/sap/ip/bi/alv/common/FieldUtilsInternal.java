package com.sap.ip.bi.alv.common;

import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctBinaryObject;
import com.sap.dictionary.runtime.container.CctDuration;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctNumeric;
import com.sap.dictionary.runtime.container.CctPercent;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.dictionary.runtime.container.CctRatio;
import com.sap.dictionary.runtime.container.CctValue;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

import java.math.BigDecimal;

/**
 * Internal utilities for handling {@link Field}s and {@link IDataType}s.
 * 
 */
public class FieldUtilsInternal {

  /**
   * The summable class types.
   */
  private static final Class<?>[] SUMMABLE_TYPES = { short.class, int.class,
      long.class, float.class, double.class, Byte.class, Short.class,
      Integer.class, Long.class, Float.class, Double.class, BigDecimal.class,
      CctAmount.class, CctMeasure.class,
      CctQuantity.class, CctNumeric.class, CctPercent.class, CctRatio.class,
      CctValue.class, };

  /**
   * Creates a {@link Field} for <code>settings</code> and <code>type</code>.
   * 
   * <p>
   * If <code>settings</code> already contains a {@link Field} for
   * <code>fieldname</code> then this {@link Field} will be returned and not
   * created.
   * 
   * @param settings - the {@link ALVSettings}.
   * @param type - the {@link IDataType}.
   * @param fieldname - the binding of the {@link Field}.
   * 
   * <p>
   * <strong>Note</strong>: This method does not check whether the externally
   * set binding is valid and could be resolved into an {@link IWDAttributeInfo}
   * or an {@link com.sap.dictionary.runtime.IField}.
   * 
   * @return the existing or created {@link Field}.
   */
  public static final Field createField(final ALVSettings settings,
      final IDataType type, final String fieldname) {

    // An existing field is reused, but every flag below is overwritten, so earlier customizations
    // of that field are lost.
    Field field = settings.findInFields(fieldname);
    if (field == null) {
      field = settings.createInFields(fieldname);
    }

    // our field is computed from a field name
    field.setFieldName(fieldname);

    // aggregations are not allowed by default
    field.setAggregationAverageAllowed(false);
    // Defaults are set first, and the type checks below only switch flags on. Reordering them
    // would let the defaults undo the type-specific settings.
    field.setAggregationTotalAllowed(false);
    field.setAggregationMinMaxAllowed(false);
    // simple grouping is disabled by default
    field.setGroupingAllowed(false);
    // ascending sorting by default
    field.setPreferredSortOrder(SortOrder.ASCENDING.ordinal());

    // type must be non-null, and the associated class decides the filter, sort and aggregation
    // flags.
    final Class<?> typeClass = type.getAssociatedClass();
    // isAssignableFrom also matches subclasses of CctBinaryObject, which lose both filtering and
    // sorting.
    if (CctBinaryObject.class.isAssignableFrom(typeClass)) {
      // no filtering on binaries
      field.setFilterAllowed(false);
      // no sorting on binaries
      field.setSortAllowed(false);
    }
    else {
      // filtering by default
      field.setFilterAllowed(true);
      // sorting by default
      field.setSortAllowed(true);
    }

    // upgrade field with aggregations depending on the class type
    if (isSummableType(typeClass)) {
      // Summable types get min/max, total and average, while grouping stays off.
      field.setAggregationMinMaxAllowed(true);
      field.setAggregationTotalAllowed(true);
      field.setAggregationAverageAllowed(true);
      field.setGroupingAllowed(false);
    }
    else if (typeClass == CctDuration.class) {
      // enable minimum and maximum aggregation as well as summation; don't
      // enable averaging
      field.setAggregationMinMaxAllowed(true);
      // The == test matches CctDuration exactly, not its subclasses. Durations can be summed and
      // compared but not averaged.
      field.setAggregationTotalAllowed(true);
      field.setAggregationAverageAllowed(false);
    }

    return field;
  }

  /**
   * Creates a {@link Field} for <code>settings</code> and <code>attr</code>.
   * 
   * <p>
   * If <code>settings</code> already contains a {@link Field} for
   * <code>attr</code> then this {@link Field} will be returned and not
   * re-created.
   * 
   * @param settings - the {@link ALVSettings}.
   * @param attr - the {@link IWDAttributeInfo}
   * @param fieldname - the full fieldname which defines the associated
   *          attribute within <code>nodeInfo</code>. This fieldname may include
   *          subnodes, e.g.:
   *          <code>child.subChild.subSubChild.attributeName</code>
   * 
   * <p>
   * <strong>Note</strong>: The binding of the {@link Field} is not checked for
   * validity.
   * 
   * @return the {@link Field} or <code>null</code> iff <code>attr</code> was
   *         null.
   */
  public static final Field createField(final ALVSettings settings,
      final IWDAttributeInfo attr, final String fieldname) {
    if (attr != null) {
      // The data type comes from the attribute, while the binding is the fieldname passed in,
      // which may be a dotted path.
      return createField(settings, attr.getDataType(), fieldname);
    }
    return null;
  }

  /**
   * Returns <code>true</code> if <code>aClass</code> supports aggregation to
   * a sum.
   * 
   * @param aClass - the {@link Class}
   * 
   * @return <code>true</code> iff <code>aClass</code> is assignable to one of
   *         {@link #SUMMABLE_TYPES}
   */
  public static final boolean isSummableType(final Class<?> aClass) {
    for (final Class<?> numClass : SUMMABLE_TYPES) {
      // Subclasses of a listed type also count. Primitive entries match only the identical
      // primitive, since isAssignableFrom does no boxing.
      if (numClass.isAssignableFrom(aClass)) {
        return true;
      }
    }
    return false;
  }
}
