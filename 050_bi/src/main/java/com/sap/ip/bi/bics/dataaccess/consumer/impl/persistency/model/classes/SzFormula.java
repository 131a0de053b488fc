package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasPreParsing;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/** Java model of QvFormula */
public class SzFormula extends SzStructureMember implements ISzHasPreParsing {

  /**
   * Shared instance with a null uid. Every caller gets the same object, so any change to it is
   * seen by all users.
   */
  @NoContent public static final SzFormula DEFAULT = new SzFormula(null);

  private String readableString;
  private SzValueType valueType;
  private ISzFormulaElement rootElement;
  private boolean evaluateAfterCalculations;

  SzFormula(String uid) {
    super(uid);
    // alternativeName starts as an empty string rather than null.
    this.alternativeName = "";
  }

  /** Sets the readable string for the formula. */
  public void setReadableString(String readableString) {
    this.readableString = readableString;
  }

  /**
   * Returns the readable string representation of the formula. If the readable string was not set
   * yet, it gets generated.
   */
  @Override
  public String getReadableString() {
    // Generated on first access only. Once set, the string is kept, so a later setRootElement does
    // not refresh it unless doPreParse is called. With no root element this returns null.
    if (this.readableString == null) {
      this.doPreParse();
    }
    return this.readableString;
  }

  /** Sets the root element for the formula. */
  public void setRootElement(ISzFormulaElement rootElement) {
    this.rootElement = rootElement;
  }

  /** The root element of the formula. */
  public ISzFormulaElement getRootElement() {
    return this.rootElement;
  }

  /** Pre-parses the formula to generate the readable string. */
  public void doPreParse() {
    // Without a root element the current readable string is left unchanged.
    if (this.rootElement != null) {
      this.readableString = this.rootElement.getReadableString();
    }
  }

  /** Sets the value type. */
  public void setValueType(SzValueType valueType) {
    this.valueType = valueType;
  }

  /** @return The value type. */
  public SzValueType getValueType() {
    return valueType;
  }

  /** Sets a flag if the formula is evaluated after all calculations in the query. */
  public void setEvaluateAfterCalculations(boolean evaluateAfterCalculations) {
    this.evaluateAfterCalculations = evaluateAfterCalculations;
  }

  /** @return A flag if the formula is evaluated after all calculations in the query. */
  public boolean isEvaluateAfterCalculations() {
    return evaluateAfterCalculations;
  }

  @Override
  public void accept(ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }
}
