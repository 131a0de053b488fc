/*
 * Formula element that references one characteristic member, keeping the consumer member and the
 * provider element's member aligned. It reports that member as used by the formula and renders it
 * as a quoted literal whose content depends on the parent formula's member input presentation.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristicMember;

public class QvFormulaCharacteristicMember extends QvFormulaElement
    implements IQvFormulaCharacteristicMember {
  private IQvCharacteristicMember characteristicMember;
  private final IProviderQvFormulaCharacteristicMember providerElement;
  private final IQvFormulaInternal formula;

  QvFormulaCharacteristicMember(
      IQvFormulaInternal parentFormula, IProviderQvFormulaCharacteristicMember pe) {
    providerElement = pe;
    formula = parentFormula;
  }

  @Override
  public ISessionAnchor getSessionAnchor() {
    return formula.getSessionAnchor();
  }

  public IQvCharacteristicMember getMember() {
    return characteristicMember;
  }

  /**
   * Does nothing when the same member is set again. Otherwise it stores the member, passes its
   * provider object to the provider element when that object is a provider characteristic member
   * and null otherwise, and raises STATE_CHANGED. The new member must implement
   * IObjectProviderAccess for the cast to succeed.
   */
  public void setMember(IQvCharacteristicMember member) {
    if (characteristicMember != member) {
      characteristicMember = member;
      Object providerObject = ((IObjectProviderAccess) characteristicMember).getProviderObject();
      if (providerObject instanceof IProviderQvCharacteristicMember) {
        providerElement.setMember(
            (IProviderQvCharacteristicMember) providerObject);
      } else {
        providerElement.setMember(null);
      }
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  @Override
  public FormulaElementType getType() {
    return FormulaElementType.CHARACTERISTIC_MEMBER;
  }

  /**
   * Skips an unset member and adds the member at most once, so several elements referencing the
   * same member contribute one entry.
   */
  @Override
  void addUsedCharacteristicMembers(
      IModifiableListBase usedMembers) {
    if (characteristicMember != null) {
      if (!usedMembers.contains(characteristicMember)) {
        usedMembers.add(characteristicMember);
      }
    }
  }

  @Override
  public Object getProviderObject() {
    return providerElement;
  }

  /**
   * Uses the member text under TEXT presentation, falling back to the name when the text is null
   * or empty, and uses the name otherwise. Example: a name A'B renders as 'A\'B'. A member must be
   * set before calling this.
   */
  @Override
  public String toString() {
    String memberExpression = null;

    if (formula.getMemberInputPresentation() == Presentation.TEXT) {
      memberExpression = getMember().getText();
      if ((memberExpression == null) || (memberExpression.length() == 0)) {
        memberExpression = getMember().getName();
      }
    } else {
      memberExpression = getMember().getName();
    }
    // Replace a ' inside the member name by a \' 
    memberExpression = memberExpression.replace("'", "\\'");
    return "'" + memberExpression + "'";
  }
}
