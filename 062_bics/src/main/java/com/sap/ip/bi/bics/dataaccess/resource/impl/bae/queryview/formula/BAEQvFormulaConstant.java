/*
 * Number leaf of a formula tree holding a Double; setting a Double raises STATE_CHANGED so an
 * enclosing operator or formula can react.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.formula;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaConstant;

public class BAEQvFormulaConstant extends BAEQvFormulaElement implements IProviderQvFormulaConstant {

  private Double value;
  private final ISessionAnchor m_application; // session anchor

  BAEQvFormulaConstant(ISessionAnchor application) {
    m_application = application;
  }

  @Override
  public ISessionAnchor getSessionAnchor() {
    return m_application;
  }

  @Override
  public Object getValue() {
    return value;
  }

  /**
   * Only Double values are stored. Any other object, including null or an Integer, is ignored with
   * no event, so getValue keeps its previous value.
   */
  @Override
  public void setValue(Object value) {
    if (value instanceof Double) {
      this.value = (Double) value;
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  @Override
  public QvFormula.FormulaElementType getType() {
    return QvFormula.FormulaElementType.NUMBER;
  }

  @Override
  public String toString() {
    return value.toString();
  }
}
