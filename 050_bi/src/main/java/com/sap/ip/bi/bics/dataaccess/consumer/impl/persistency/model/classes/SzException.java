package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAffectedAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzExceptionDefinitionMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzExceptionOutputMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Java model of QvException. */
public class SzException extends Element {

  /**
   * Defaults: active and applyToDataCells start true. changeable and evaluateAfterCalculation
   * start false. The axis and characteristic context start null.
   */
  private boolean active;
  private boolean applyToDataCells;
  private boolean changeable;
  private boolean evaluateAfterCalculation;

  private SzAffectedAxis axisToApplyAlertLevels;
  private SzCharacteristicContext characteristicContext;
  /**
   * These three lists are final and never replaced, so any reference a getter hands out stays
   * bound to this exception.
   */
  private final List<ISzExceptionDefinitionMember> definition;
  private final List<ISzExceptionOutputMember> output;
  private final List<SzThreshold> thresholds;

  SzException(String uid) {
    super(uid);
    this.thresholds = new ArrayList<SzThreshold>();
    this.active = true;
    this.applyToDataCells = true;
    this.definition = new ArrayList<ISzExceptionDefinitionMember>();
    this.output = new ArrayList<ISzExceptionOutputMember>();
  }

  /** Sets the value if the exception is in status active. */
  public void setActive(boolean active) {
    this.active = active;
  }

  /** @return Returns <code>true</code> if the exception is in status active */
  public boolean isActive() {
    return this.active;
  }

  /**
   * @return <code>true</code> if the alert is displayed after all filters and calculations in the
   *     considered queries have been carried out.
   */
  public boolean isEvaluateAfterCalculation() {
    return this.evaluateAfterCalculation;
  }

  /** @return The list of all thresholds of the exception. */
  public List<SzThreshold> getThresholds() {
    // Returned directly, so callers add and remove thresholds on this live list. Unlike definition
    // and output, nothing filters duplicates here.
    return this.thresholds;
  }

  /**
   * Sets a flag that controls whether the alert should be displayed after all filters and
   * calculations in the considered queries have been carried out.
   *
   * @param evaluatedAfterCalculations
   */
  public void setEvaluateAfterCalculation(boolean evaluatedAfterCalculations) {
    this.evaluateAfterCalculation = evaluatedAfterCalculations;
  }

  /** Sets the axis on which the alert is displayed */
  public void setAxisToApplyAlertLevels(SzAffectedAxis axisToApplyAlertLevels) {
    this.axisToApplyAlertLevels = axisToApplyAlertLevels;
  }

  /** @return The axis on which the exception is applied */
  public SzAffectedAxis getAxisToApplyAlertLevels() {
    return this.axisToApplyAlertLevels;
  }

  /** Sets a flag that controls whether members in this exception is changeable */
  public void setChangeable(boolean changeable) {
    this.changeable = changeable;
  }

  /** @return <code> true </code> if the exception is changeable */
  public boolean isChangeable() {
    return this.changeable;
  }

  /**
   * Sets the characteristic context that determines the level of aggregation at which alerts are
   * shown in the cells of the output structure.
   */
  public void setCharacteristicContext(SzCharacteristicContext characteristicContext) {
    this.characteristicContext = characteristicContext;
  }

  /** @return The characteristic context or empty object if not set. */
  public SzCharacteristicContext getCharacteristicContext() {
    // Creates and stores an empty context on first access, so this never returns null and changes
    // to the returned object are kept. A prior setCharacteristicContext(null) is undone on the
    // next call.
    if (characteristicContext == null) {
      characteristicContext = new SzCharacteristicContext();
    }
    return characteristicContext;
  }

  /**
   * Adds a definition to the exception. Note that the method only adds the definition if it is not
   * already contained in the exception.
   */
  public void addDefinition(ISzExceptionDefinitionMember definition) {
    // The duplicate check uses equals, so members that are equal are stored once. The list keeps
    // insertion order.
    if (!this.definition.contains(definition)) {
      this.definition.add(definition);
    }
  }

  /**
   * Adds an output member to the exception. Note that the method only adds the output member if it
   * is not already contained in the exception.
   */
  public void addOutput(ISzExceptionOutputMember output) {
    if (!this.output.contains(output)) {
      this.output.add(output);
    }
  }

  /** @return The definition as an unmodifiable list */
  public List<ISzExceptionDefinitionMember> getDefinition() {
    // Read-only view of the live list: later additions show through, but changes must go through
    // addDefinition.
    return Collections.unmodifiableList(this.definition);
  }

  /** @return The output as an unmodifiable list */
  public List<ISzExceptionOutputMember> getOutput() {
    // Read-only view; changes must go through addOutput.
    return Collections.unmodifiableList(this.output);
  }

  /**
   * Sets a flag that controls whether an alert can appear in an individual data cell.
   *
   * @param applyToDataCells
   */
  public void setApplyToDataCells(boolean applyToDataCells) {
    this.applyToDataCells = applyToDataCells;
  }

  /**
   * @return <code>true</code> if the alert can appear in an individual data cell. Default value is
   *     <code>true</code>
   */
  public boolean isApplyToDataCells() {
    return this.applyToDataCells;
  }

  public void accept(ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }
}
