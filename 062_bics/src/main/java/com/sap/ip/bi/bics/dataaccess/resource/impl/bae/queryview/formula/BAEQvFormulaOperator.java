/*
 * Operator node of a formula tree, holding an operator and a list of operand elements. It raises
 * STATE_CHANGED when its operator changes or when its operand list notifies it, so changes below
 * move upward to a parent operator or the formula.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

public class BAEQvFormulaOperator extends BAEQvFormulaElement implements
    IProviderQvFormulaOperator, IEventListener {

  private IModifiableListBase operands;
  private QvFormula.FormulaOperator operator;
  private final ISessionAnchor m_application; // session anchor

  BAEQvFormulaOperator(ISessionAnchor application) {
    m_application = application;
  }

  /**
   * Created lazily on the first call, with this operator registered for LIST_CHANGED and through
   * registerListObjectStateChangedListener, so the listeners exist only after this first call.
   * BAEFormulaBuilder reads operands 0 and 1 from this list.
   */
  @Override
  public IModifiableList getOperands() {
    if (operands == null) {
      operands = ModifiableList.createModifiableList(getSessionAnchor());
      operands.registerEventListener(EventTypes.LIST_CHANGED, this);
      operands.registerListObjectStateChangedListener(this);
    }
    return operands;
  }

  @Override
  public ISessionAnchor getSessionAnchor() {
    return m_application;
  }

  @Override
  public QvFormula.FormulaOperator getOperator() {
    return operator;
  }

  /**
   * Reassigning the same operator raises no event.
   */
  @Override
  public void setOperator(QvFormula.FormulaOperator operator) {
    if (this.operator != operator) {
      this.operator = operator;
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  @Override
  public QvFormula.FormulaElementType getType() {
    return QvFormula.FormulaElementType.OPERATOR;
  }

  /**
   * Any event received, whatever its type, is raised again as STATE_CHANGED.
   */
  @Override
  public void onEvent(IEvent event) {
    raiseEvent(EventTypes.STATE_CHANGED);
  }
}
