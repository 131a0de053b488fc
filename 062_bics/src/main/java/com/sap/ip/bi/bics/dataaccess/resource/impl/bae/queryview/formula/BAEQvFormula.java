/*
 * Represents a calculated member of a BAEQvStructure whose value is described by a tree of formula
 * elements under a single root element. Elements are made by createFormulaElement, which gives
 * each one the structure's session anchor, and the tree is attached with setRootElement. The
 * formula listens for STATE_CHANGED on its root, so a change that reaches the root sets isChanged
 * and is raised again as STATE_CHANGED on the formula itself. It reports DOUBLE values, SUM
 * aggregation, two decimal places and no fixed or attribute currency, and its typed value getters
 * throw UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.formula;

import com.sap.ip.bi.base.application.base.IObjectExt;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.IBAECurrencyUnitDetails;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.IBAEStructureMemberDetails;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.IProviderCurrencyUnitInfo;

import java.util.Date;

public class BAEQvFormula extends EventSource implements IProviderQvFormula,
    IProviderQvStructureMember, IObjectExt, IEventListener, IProviderPresentationMemberSupport,
    IBAEStructureMemberDetails, IBAECurrencyUnitDetails {

  private BAEQvFormulaElement rootElement;
  private boolean isChanged;
  private String name;
  private String description;

  /**
   * Owning structure; it supplies the session anchor and is returned as the info object.
   */
  final private BAEQvStructure structure;
  /**
   * Stored and returned exactly as set; null until setCurrencyUnitInformation is called.
   */
  IProviderCurrencyUnitInfo currencyUnitInfo;

  public BAEQvFormula(BAEQvStructure structure) {
    this.structure = structure;
  }

  @Override
  public ISessionAnchor getSessionAnchor() {
    return structure.getSessionAnchor();
  }

  /**
   * Maps each element type to its concrete class, and any other type throws
   * IllegalArgumentException. Elements built here are BAEQvFormulaElement subclasses, which
   * setRootElement needs for its cast.
   */
  @Override
  public IProviderQvFormulaElement createFormulaElement(QvFormula.FormulaElementType type) {
    if (type == QvFormula.FormulaElementType.NUMBER)
      return new BAEQvFormulaConstant(getSessionAnchor());
    if (type == QvFormula.FormulaElementType.OPERATOR)
      return new BAEQvFormulaOperator(getSessionAnchor());
    if (type == QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER)
      return new BAEQvFormulaStructureMember(getSessionAnchor());

    throw new IllegalArgumentException("Invalid formula element type: " + type.getName());
  }

  @Override
  public IProviderQvFormulaElement getRootElement() {
    return this.rootElement;
  }

  @Override
  public ValueType getValueType() {
    return ValueType.DOUBLE;
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public boolean refresh() {
    return true;
  }

  /**
   * Raises STATE_CHANGED on every call, even when the name is unchanged; setText behaves the same
   * way.
   */
  @Override
  public void setName(String name) {
    this.name = name;
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  /**
   * Compared by reference, so setting the same root again raises no event. The old root's listener
   * is removed before the new one is added, so the formula stops hearing from a detached tree;
   * null clears the root. The argument must be a BAEQvFormulaElement or the cast throws
   * ClassCastException.
   */
  @Override
  public void setRootElement(IProviderQvFormulaElement element) {
    if (element != rootElement) {
      if (rootElement != null)
        ((IEventSource) rootElement).unregisterEventListener(EventTypes.STATE_CHANGED, this);
      rootElement = (BAEQvFormulaElement) element;
      if (rootElement != null)
        ((IEventSource) rootElement).registerEventListener(EventTypes.STATE_CHANGED, this);
      isChanged = true;
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  @Override
  public void setText(String description) {
    this.description = description;
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  /**
   * Accepts only DOUBLE, matching getValueType; the call changes nothing, and any other type
   * throws.
   */
  @Override
  public void setValueType(ValueType valueType) {
    if (valueType != ValueType.DOUBLE)
      throw new UnsupportedOperationException("Invalid value type: " + valueType.getName());
  }

  @Override
  public String getAlternativeName() {
    return null;
  }

  public String getName() {
    return name;
  }

  @Override
  public String getText() {
    return description;
  }

  @Override
  public boolean hasAlternativeName() {
    return false;
  }

  @Override
  public Date getDate() {
    throw new UnsupportedOperationException();
  }

  @Override
  public double getDouble() {
    throw new UnsupportedOperationException();
  }

  @Override
  public IProviderInfoObject getInfoObject() {
    return this.structure;
  }

  @Override
  public int getInt() {
    throw new UnsupportedOperationException();
  }

  @Override
  public long getTimeSpan() {
    throw new UnsupportedOperationException();
  }

  @Override
  public MemberType getType() {
    return MemberType.FORMULA;
  }

  /**
   * Every formula instance returns -1 here.
   */
  @Override
  public int getId() {
    return -1;
  }

  /**
   * Called on the root element's STATE_CHANGED; it marks the formula changed and passes the event
   * on to this formula's own listeners.
   */
  @Override
  public void onEvent(IEvent event) {
    isChanged = true;
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  /**
   * Key presentations yield the name and any other presentation yields the text, e.g. a formula
   * named F1 with text Margin gives F1 for a key presentation and Margin otherwise.
   */
  @Override
  public String getValue(Presentation presentation) {
    if (presentation.isKeyPresentation())
      return name;
    return getText();
  }

  @Override
  public String getValue(Presentation key, PresentationType presentationType) {
    // formulas have only one presentation type
    return getValue(key);
  }

  @Override
  public DataCell.AggregationMode getAggregationMode() {
    return DataCell.AggregationMode.SUM;
  }

  @Override
  public String getCommonUnitString() {
    return "";
  }

  @Override
  public int getNumericPrecision() {
    throw new UnsupportedOperationException();
  }

  /**
   * Fixed at two decimal places for every formula, while getNumericPrecision throws.
   */
  @Override
  public int getNumericScale() {
    return 2; // decimal places
  }

  @Override
  public String toString() {
    return getName();
  }

  @Override
  public void setCurrencyUnitInformation(IProviderCurrencyUnitInfo currencyUnit) {
    this.currencyUnitInfo = currencyUnit;
  }

  @Override
  public IProviderCurrencyUnitInfo getCurrencyUnitInformation() {
    return this.currencyUnitInfo;
  }

  @Override
  public boolean hasFixCurrency() {
    return false;
  }

  @Override
  public boolean hasAttributeCurrency() {
    return false;
  }

  @Override
  public boolean isAggregatable() {
    return false;
  }
}
