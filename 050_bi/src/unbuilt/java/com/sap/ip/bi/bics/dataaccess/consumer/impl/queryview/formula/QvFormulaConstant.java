/*
 * Wraps a provider formula constant, and only the provider object holds the value. Reading from a
 * DOM picks the parse method from the valueType attribute. Writing works the other way and derives
 * the value type from the value's runtime class. Every setValue raises STATE_CHANGED. Numbers add
 * nothing to the used-members list.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaConstant;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaConstant;

import java.util.Date;

/**
 * Wrapper for a formula element which represents a number constant.
 *
 */
class QvFormulaConstant extends QvFormulaElement implements IQvFormulaConstant, IStateDomReader, IStateDomWriter
{
  private final IProviderQvFormulaConstant providerConstant;
  // internal references
  private final ISessionAnchor m_application;

  /**
   * The application is held only to answer getApplication.
   */
  QvFormulaConstant(ISessionAnchor application, IProviderQvFormulaConstant providerConstant)
  {
    this.providerConstant = providerConstant;
    m_application = application;
  }

  public ISessionAnchor getApplication() {
    return m_application;
  }

  public boolean readStateFromDom(IDomReader domReader, boolean strict) {
    // A missing or unrecognised valueType leaves value null, and that null is still passed to the
    // provider.
    ValueType valueType = ValueType.get(domReader.getAttributeString("valueType"));
    Object value = null;
    if (valueType == ValueType.INTEGER)
    {
      // The int attribute is widened to Long, the class that getValueType maps back to INTEGER.
      value = Long.valueOf(domReader.getAttributeInt("value"));
    }
    else if (valueType == ValueType.DOUBLE)
    {
      value = Double.valueOf(domReader.getAttributeDouble("value"));
    }
    else if (valueType == ValueType.CALENDAR_DAY)
    {
      value = domReader.getAttributeCalendarDay("value");
    }
    else if (valueType == ValueType.TIMESPAN)
    {
      value = Long.valueOf(domReader.getAttributeTimeSpan("value"));
    }
    else if (valueType == ValueType.DATE_TIME)
    {
      value = domReader.getAttributeDateTime("value");
    }
    providerConstant.setValue(value);
    return true;
  }

  public void writeStateIntoDom(IDomWriter domWriter, long mask) {
    domWriter.addNode("ELEMENT");
    domWriter.addNodeAttribute("type", getType().getName());

    // The type comes from the value's class. When it is null, because there is no value or the
    // class has no mapping, only the type attribute is written.
    ValueType valueType = getValueType();
    if (valueType != null)
    {
      domWriter.addNodeAttribute("valueType", valueType.getName());

      if (valueType == ValueType.INTEGER)
      {
        // These casts hold because getValueType returned the type after matching the value's
        // class.
        domWriter.addNodeAttribute("value", ((Long) getValue()).longValue());
      }
      else if (valueType == ValueType.DOUBLE)
      {
        domWriter.addNodeAttribute("value", ((Double) getValue()).doubleValue());
      }
      else if (valueType == ValueType.CALENDAR_DAY)
      {
        domWriter.addNodeAttributeCalendarDay("value", (Date) getValue());
      }
      else if (valueType == ValueType.TIMESPAN)
      {
        domWriter.addNodeAttributeTimeSpan("value", (Long) getValue());
      }
    }
    domWriter.nodeCompleted();
  }

  public ValueType getValueType() {
    Object value = providerConstant.getValue();
    // The mapping is Double to DOUBLE, Long to INTEGER and Date to CALENDAR_DAY; null or any other
    // class gives null.
    if (value instanceof Double)
    {
      return ValueType.DOUBLE;
    }
    else if (value instanceof Long)
    {
      return ValueType.INTEGER;
    }
    else if (value instanceof Date)
    {
      return ValueType.CALENDAR_DAY;
    }
    return null;
  }

  public com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType getType() {
    return com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType.NUMBER;
  }

  public void setValue(Object value) {
    providerConstant.setValue(value);
    // Unlike the member setter, the event is raised without comparing against the old value.
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  public Object getValue() {
    return providerConstant.getValue();
  }

  void addUsedCharacteristicMembers(ModifiableList usedMembers) {
    // numbers do not reference other characteristic members
  }

  public Object getProviderObject() {
    return providerConstant;
  }

  public String toString()
  {
    // The formula text is the value's own toString; for example, Long 5 gives 5.
    return getValue().toString();
  }
}
