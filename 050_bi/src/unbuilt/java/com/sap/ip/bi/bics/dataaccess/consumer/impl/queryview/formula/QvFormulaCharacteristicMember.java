/*
 * Wraps one provider formula element that refers to a characteristic member. It keeps the
 * consumer-side member and pushes the matching provider member into the provider element whenever
 * the member changes. State goes to and from a DOM: reading resolves the first MEMBER child
 * through the formula's info object, and writing emits an ELEMENT node holding the type and the
 * member's own state. The member is also added to the used-members list for dependency checks, and
 * it is rendered as a quoted string for the formula syntax.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.InfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristicMember;

/**
 * Wrapper for an element inside a formula which represents a member of an characteristic
 *
 */
public class QvFormulaCharacteristicMember extends QvFormulaElement implements IQvFormulaCharacteristicMember, IStateDomReader, IStateDomWriter
{
  private IQvCharacteristicMember characteristicMember;
  private final IProviderQvFormulaCharacteristicMember providerElement;
  // internal references
  private final QvFormula formula;

  /**
   * The owning formula supplies the application, the info object used to resolve members from the
   * DOM, and the input presentation used by toString.
   */
  QvFormulaCharacteristicMember(QvFormula formula, IProviderQvFormulaCharacteristicMember providerElement) {
    this.providerElement = providerElement;
    this.formula = formula;
  }

  public ISessionAnchor getApplication() {
    return formula.getApplication();
  }


  public IQvCharacteristicMember getMember() {
    return characteristicMember;
  }

  /**
   * Sets a characteristic member.
   * @param member The member.
   */
  public void setMember(IQvCharacteristicMember member)
  {
    // The identity check keeps a repeated set of the same member from updating the provider or
    // firing STATE_CHANGED.
    if (characteristicMember != member)
    {
      characteristicMember = member;
      // A non-null member must implement IObjectProviderAccess so that its provider object can be
      // handed over; null clears the provider member.
      providerElement.setMember(characteristicMember == null ? null : (IProviderQvCharacteristicMember) ((IObjectProviderAccess) characteristicMember).getProviderObject());
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  public boolean readStateFromDom(IDomReader domReader, boolean strict) {
    // A node without children carries no member, so the member is reset to null.
    if (domReader.hasChildren())
    {
      domReader.firstChild();
      do {
        if (SeDomConstants.DOM_MEMBER.equals(domReader.getName()))
        {
          IQvCharacteristicMember member = (IQvCharacteristicMember)((InfoObject)formula.getInfoObject()).getMember(domReader);
          setMember(member);
          // Only the first MEMBER child is used, and the break skips any later siblings;
          // childrenCompleted then closes the child level in either case.
          break;
        }
      } while (domReader.next());
      domReader.childrenCompleted();
      return true;
    }
    setMember(null);
    return true;
  }

  public void writeStateIntoDom(IDomWriter domWriter, long mask) {
    domWriter.addNode("ELEMENT");
    domWriter.addNodeAttribute("type", getType().getName());

    // With no member, the ELEMENT node holds only its type attribute.
    if (characteristicMember != null)
    {
      ((IStateDomWriter) characteristicMember).writeStateIntoDom(domWriter, mask);
    }
    domWriter.nodeCompleted();
  }

  public com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType getType() {
    return com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER;
  }

  void addUsedCharacteristicMembers(ModifiableList usedMembers) {
    // Duplicates are skipped, so a member that occurs twice in one formula is listed once.
    if (characteristicMember != null && !usedMembers.contains(characteristicMember))
    {
      usedMembers.add(characteristicMember);
    }
  }

  public Object getProviderObject() {
    return providerElement;
  }

  /**
   * Defines the formula syntax for a characteristic member: the text or the name of the member
   * in single quotes, with single quotes inside escaped by a backslash.
   */
  public String toString()
  {
    String memberExpression = null;
    if (characteristicMember == null)
    {
      return "''";
    }

    if (formula.getMemberInputPresentation() == Presentation.TEXT)
    {
      memberExpression = getMember().getText();
      // A null or empty text falls back to the member name.
      if (memberExpression == null || memberExpression != null && memberExpression.length() == 0)
      {
        memberExpression = getMember().getName();
      }
    }
    else
    {
      memberExpression = getMember().getName();
    }
    // For example, a member text of O'Hare becomes 'O\'Hare' in the formula string.
    memberExpression = memberExpression.replace("'", "\\'");
    return "'" + memberExpression + "'";
  }
}
