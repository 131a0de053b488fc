/*
 * Leaf of a formula tree that refers to a member; BAEFormulaBuilder prints that member's name in
 * double quotes.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.formula;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristicMember;

public class BAEQvFormulaStructureMember extends BAEQvFormulaElement implements
    IProviderQvFormulaCharacteristicMember {

  private IProviderQvStructureMember member;
  private final ISessionAnchor m_application; // session anchor

  BAEQvFormulaStructureMember(ISessionAnchor application) {
    m_application = application;
  }

  @Override
  public ISessionAnchor getSessionAnchor() {
    return m_application;
  }

  @Override
  public IProviderQvCharacteristicMember getMember() {
    return this.member;
  }

  /**
   * Accepts the characteristic-member interface but stores the value as
   * IProviderQvStructureMember, so a member that does not implement that type throws
   * ClassCastException, while null passes the cast. STATE_CHANGED is raised on every call.
   */
  @Override
  public void setMember(IProviderQvCharacteristicMember member) {
    this.member = (IProviderQvStructureMember) member;
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  /**
   * Reports CHARACTERISTIC_MEMBER, the type under which createFormulaElement builds this class.
   */
  @Override
  public QvFormula.FormulaElementType getType() {
    return QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER;
  }
}
