/*
 * Selection of one value of type T, with an optional descendants level, built on the shared range
 * base. Operator setting is narrowed so that only non-range operators or null reach the base.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRangeOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

@ContentProperty(content = "Value")
public class SzSingleValue<T> extends SzRangeBase<T> {

  /**
   * Shared instance with a null value. It is mutable, so setting a value or operator on it changes
   * it for every holder.
   */
  public static final SzSingleValue<?> DEFAULT = new SzSingleValue<Object>();
  private T value;
  /**
   * Starts at 0; the setter accepts any int without a range check.
   */
  private int descendantsLevel = 0;

  public SzSingleValue() {
  }

  public SzSingleValue(final T value) {
    this.value = value;
  }

  public <S extends T> void setValue(final S value) {
    this.value = value;
  }

  public T getValue() {
    return this.value;
  }

  public void setDescendantsLevel(final int descendantsLevel) {
    this.descendantsLevel = descendantsLevel;
  }

  public int getDescendantsLevel() {
    return this.descendantsLevel;
  }

  @Override
  public void setOperator(final SzRangeOperator operator) {
    // Null passes through to the base. An operator whose isRange is true throws before the base is
    // called, so the stored operator stays unchanged.
    if (operator != null && operator.isRange()) {
      throw new IllegalArgumentException("Range operators not allowed for single value selections.");
    }

    super.setOperator(operator);
  }

  @Override
  public void accept(final ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }
}
