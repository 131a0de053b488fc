/*
 * Declares the contract for a formula that is itself a characteristic member and accepts input.
 * The formula is a tree of formula elements reached through a root element, and it creates new
 * elements by element type. Around that tree it reports which characteristic members it uses,
 * carries a value type and a flag for evaluation after calculations, and can be bound to a
 * hierarchy by name.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula;

import com.sap.ip.bi.base.application.base.IInputEnabled;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;

public interface IQvFormula extends IQvCharacteristicMember, IInputEnabled {
  /**
   * CHARACTERISTIC_MEMBER_IDENTIFIER is one single-quote character, and its escaped form is the
   * two characters backslash and single quote, as the Java literal yields.
   */
  public static final String IDENTIFIER_ESCAPE_STRING = "_BKSLSH_SGL_QTE_";
  public static final String CHARACTERISTIC_MEMBER_IDENTIFIER = "'";
  public static final String CHARACTERISTIC_MEMBER_IDENTIFIER_ESCAPED = "\\'";
  
  /**
   * The root element is the entry point of the formula's element tree, and setRootElement replaces
   * that whole tree at once.
   */
  IQvFormulaElement getRootElement();
  void setRootElement(IQvFormulaElement rootElement);
  
  void setAlternativeName(String alternativeName);
  void setText(String text);
  
  boolean isValid();
  
  boolean isEvaluatedAfterCalculations();
  void setEvaluationAfterCalculations(boolean evaluation);
  
  /**
   * New elements come from the formula itself, chosen by a QvFormula.FormulaElementType value.
   */
  IQvFormulaElement createFormulaElement(QvFormula.FormulaElementType type);
  IUnmodifiableList<IQvCharacteristicMember> getUsedCharacteristicMembers();
  ValueType getValueType();
  void setValueType(ValueType valueType);
  
  /**
   * Refreshes the formula.
   * 
   * @return Indicator whether or not the formula can be used.
   */
  boolean refresh();

  Presentation getMemberInputPresentation();
  boolean isListCalculationActiveOnMembersUsed();
  
  boolean supportsParentMember();
  void setParentMember(IInfoObjectMember parentMember);
  
  /**
   * The hierarchy is named by a plain String rather than by an object.
   */
  boolean isBoundToHierarchy();
  void setHierarchy(String hierarchy);
  String getHierarchy();
}
