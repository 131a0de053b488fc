/*
 * Formula leaf referring to another structure member by its id. It is written into the step table
 * as a member operand of the current step, or as a one-operand SUMMATION step when it is the whole
 * formula.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.formula;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;

public class ProviderQvFormulaStructureMember extends ProviderQvFormulaElement implements IProviderQvFormulaCharacteristicMember {

  private final ISessionAnchor m_application;
  private IProviderQvStructureMember member;

  ProviderQvFormulaStructureMember(ISessionAnchor application) {
    m_application = application;
  }

  public ISessionAnchor getSessionAnchor()
  {
    return m_application;
  }

  public IProviderQvCharacteristicMember getMember() {
    return member;
  }

  /**
   * The argument must also be an IProviderQvStructureMember or the cast throws ClassCastException;
   * null is accepted and leaves the operand id unset.
   */
  public void setMember(IProviderQvCharacteristicMember newMember) {
    member = (IProviderQvStructureMember) newMember;
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  public QvFormula.FormulaElementType getType() {
    return QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER;
  }

  @Override
  protected void addDefinition(IRfcTable table, int operantNumber) {
    // An empty table means this member is the whole formula, so it creates step 1; here the id is
    // written for any non-null member.
    if (table.size() == 0) { //1st Element of Formula
      table.appendRow();
      table.set("STEPNR", 1);
      table.set("OPERATOR", QvFormula.FormulaOperator.SUMMATION.getIdentifier());
      table.set("OPERAND_TYPE1", 1);
      if (member != null) {
        // The member must implement IBIProviderObject to supply the id.
        table.set("OPERAND1", ((IBIProviderObject)member).getId());
      }
    }
    else {
      if(operantNumber == 1) {
        table.set("OPERAND_TYPE1", 1);
        // In a nested slot the operand type is always written, but the id only for members whose
        // type is not LITERAL_MEMBER.
        if (member != null && member.getType() != MemberType.LITERAL_MEMBER) {
          table.set("OPERAND1", ((IBIProviderObject)member).getId());
        }
      }
      else {
        table.set("OPERAND_TYPE2", 1);
        if (member != null && member.getType() != MemberType.LITERAL_MEMBER) {
          table.set("OPERAND2", ((IBIProviderObject)member).getId());
        }
      }
    }
  }
}
