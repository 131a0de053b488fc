/*
 * Formula node applying one operator to a list of operands. addDefinition appends a step row for
 * itself, points the parent row's operand at that step, and lets each operand fill the new row's
 * slots. With more than two operands, the extra ones are chained into further steps with the same
 * operator.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

import java.util.List;

public class ProviderQvFormulaOperator extends ProviderQvFormulaElement implements IProviderQvFormulaOperator, IEventListener {

  private final ISessionAnchor m_sessionAnchor;
  private IModifiableListBase operands;
  private QvFormula.FormulaOperator operator;

  ProviderQvFormulaOperator(ISessionAnchor application) {
    m_sessionAnchor = application;
  }

  public ISessionAnchor getSessionAnchor()
  {
    return m_sessionAnchor;
  }

  /**
   * Created on first access and wired so that list changes and operand state changes reach
   * onEvent, which re-raises them as STATE_CHANGED.
   */
  public IModifiableList getOperands() {
    if (operands == null) {
      operands = ModifiableList.createModifiableList(getSessionAnchor());
      operands.registerEventListener(EventTypes.LIST_CHANGED, this);
      operands.registerListObjectStateChangedListener(this);
    }
    return operands;
  }

  public QvFormula.FormulaOperator getOperator() {
    return operator;
  }

  public void setOperator(QvFormula.FormulaOperator newOperator) {
    if (operator != newOperator) {
      operator = newOperator;
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  public QvFormula.FormulaElementType getType() {
    return QvFormula.FormulaElementType.OPERATOR;
  }

  //  --  IEventListener  --

  public void onEvent(IEvent event) {
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  @Override
  protected void addDefinition(IRfcTable table, int operandNumber) {
    addDefinition(table, operandNumber, 0);
  }

  //  --  Internal implementation  --

  private void addDefinition(IRfcTable table, int operandNumber, int offset) {
    // The cursor row is the parent's step. It is restored at the end so the parent's later operand
    // writes land on its own row, not on the last appended one.
    int parentStepNr = table.getRow();
    // The new step number is one past the current row count, e.g. 2 when step 1 exists.
    int lineNr = table.size() + 1;

    if (lineNr > 1) { //not the first step: the current row references the step appended below
      if (operandNumber == 1) {
        table.set("OPERAND_TYPE1", 3);
        table.set("OPERAND1", lineNr);
      } else {
        table.set("OPERAND_TYPE2", 3);
        table.set("OPERAND2", lineNr);
      }
    }

    //Create operator
    table.appendRow();
    table.set("STEPNR", lineNr);
    table.set("OPERATOR", getOperator().getIdentifier());

    //Add operands; more than two are chained into nested steps
    List myOperands = getOperands();
    // offset counts operands already placed in earlier chained steps.
    int operandCount = myOperands.size() - offset;

    switch (operandCount) {
      case 0:
        break;
      case 1:
        ((ProviderQvFormulaElement)myOperands.get(0 + offset)).addDefinition(table, 1);
        break;
      case 2:
        ((ProviderQvFormulaElement)myOperands.get(0 + offset)).addDefinition(table, 1);
        ((ProviderQvFormulaElement)myOperands.get(1 + offset)).addDefinition(table, 2);
        break;
      // Example: operands a, b, c give step 1 = a op step 2 and step 2 = b op c; the recursion
      // passes operand number 2 so that step 1's second operand references step 2.
      default:
        ((ProviderQvFormulaElement)myOperands.get(0 + offset)).addDefinition(table, 1);
        offset++;
        addDefinition(table, 2, offset);
        break;
    }
    table.setRow(parentStepNr);
  }
}
