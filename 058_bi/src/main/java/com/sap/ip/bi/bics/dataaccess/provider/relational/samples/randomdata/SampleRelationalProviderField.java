/*
 * Holds a fixed description of one sample field: its name, display text and value type are set at
 * construction and never change. It reports no alternative name.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.samples.randomdata;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;

class SampleRelationalProviderField implements IField {
  private final ValueType valueType;
  private final String name;
  private final String text;

  SampleRelationalProviderField(final String name, final String text, final ValueType valueType) {
    this.name = name;
    this.text = text;
    this.valueType = valueType;
  }

  @Override
  public ValueType getValueType() {
    return valueType;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public boolean hasAlternativeName() {
    return false;
  }

  @Override
  public String getAlternativeName() {
    return null;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public int getFieldLength() {
    // Zero is reported for every field, whatever its value type.
    return 0;
  }
}
