/*
 * Formula leaf holding a numeric constant. It is written into the step table as a constant operand
 * of the current step, or as a one-operand SUMMATION step when it is the whole formula.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.formula;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaConstant;

public class ProviderQvFormulaConstant extends ProviderQvFormulaElement implements IProviderQvFormulaConstant {

  private final ISessionAnchor m_application;
  private Double value;

  ProviderQvFormulaConstant(ISessionAnchor application) {
    m_application = application;
  }

  public ISessionAnchor getSessionAnchor()
  {
    return m_application;
  }

  public Object getValue() {
    return value;
  }

  /**
   * Only Double values are taken; anything else, null included, is ignored without raising an
   * event.
   */
  public void setValue(Object newValue) {
    if(newValue instanceof Double)
    {
      value = (Double)newValue;
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  public QvFormula.FormulaElementType getType() {
    return QvFormula.FormulaElementType.NUMBER;
  }

  @Override
  protected void addDefinition(IRfcTable table, int operantNumber) {
    // An empty table means this constant is the whole formula, so it creates step 1 itself;
    // CONSTANT1 stays unset when no value was given.
    if (table.size() == 0) { //1st Element of Formula
      table.appendRow();
      table.set("STEPNR", 1);
      table.set("OPERATOR", QvFormula.FormulaOperator.SUMMATION.getIdentifier());
      table.set("OPERAND_TYPE1", 4);
      if (value!=null) {
        table.set("CONSTANT1", value.doubleValue());
      }
    }
    else {
      // Otherwise the parent operator's row is current, and operand number 1 or 2 picks the column
      // pair.
      if(operantNumber == 1) {
        table.set("OPERAND_TYPE1", 4);
        if (value!=null) {
          table.set("CONSTANT1", value.doubleValue());
        }
      }
      else {
        table.set("OPERAND_TYPE2", 4);
        if (value!=null) {
          table.set("CONSTANT2", value.doubleValue());
        }
      }
    }
  }
}
