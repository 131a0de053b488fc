/*
 * Formula element holding a literal value stored in a provider constant; reads and writes go
 * straight to the provider object. The value type is inferred from the Java class of the stored
 * value, and setting a value raises a state-change event except while the element is flagged as
 * being deserialized.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaConstant;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaConstant;

import java.util.Date;

class QvFormulaConstant extends QvFormulaElement
    implements IQvFormulaConstant {
  private final IProviderQvFormulaConstant providerConstant;

  private final ISessionAnchor m_application;

  QvFormulaConstant(
      ISessionAnchor application, IProviderQvFormulaConstant pec) {
    providerConstant = pec;

    m_application = application;
  }

  @Override
  public ISessionAnchor getSessionAnchor() {
    return m_application;
  }

  @Override
  public ValueType getValueType() {
    // The value type is derived from the class of the provider value
    Object value = providerConstant.getValue();
    // Double maps to DOUBLE, Long to INTEGER and Date to CALENDAR_DAY; anything else, such as an
    // Integer, a String or null, yields null.
    if (value instanceof Double)
      return ValueType.DOUBLE;
    else if (value instanceof Long)
      return ValueType.INTEGER;
    else if (value instanceof Date)
      return ValueType.CALENDAR_DAY;
    else
      return null;
  }

  @Override
  public FormulaElementType getType() {
    return FormulaElementType.NUMBER;
  }

  /**
   * The provider is updated in both modes, so a value parsed from the DOM is kept without
   * notifying listeners.
   */
  @Override
  public void setValue(Object value) {
    providerConstant.setValue(value);
    if (!inDeserialization) {
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  @Override
  public Object getValue() {
    return providerConstant.getValue();
  }

  @Override
  void addUsedCharacteristicMembers(
      IModifiableListBase usedMembers) {
    // do nothing for the constant 
  }

  @Override
  public Object getProviderObject() {
    return providerConstant;
  }

  /**
   * A value must have been set, since a null value makes this throw NullPointerException.
   */
  @Override
  public String toString() {
    return getValue().toString();
  }
}
