/*
 * Query-level settings holder that references optional aggregation, currency translation, display,
 * calculation, number format and unit conversion parts. Each part is held in its own field and is
 * null until its setter is called. The setters store the given reference without checks, so
 * passing null clears a part. The object joins the model's visitor traversal through accept.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings for the query
 */
@ContentProperty(content = "content")
public class SzSettings extends QueryModelObject {

  /**
   * Related Aggregation
   */
  private SzAggregation aggregation;

  /**
   * Related Currency Translation
   */
  private SzCurrencyTranslation currencyTranslation;

  /**
   * Related Display
   */
  private SzDisplay display;

  /**
   * Related calculations
   */
  private SzCalculations calculations;

  /**
   * Related number format settings
   */
  private SzNumberFormat numberFormat;

  /**
   * unit conversion used for query
   */
  private SzUnitConversion unitConversion;

  /**
   * Settings Content
   */
  @NoContent
  private final List<ISzSettings> content = new ArrayList<ISzSettings>();


  /**
   * Getters return the stored reference itself, which may be null when no setter has run.
   */
  public SzAggregation getAggregation() {
    return this.aggregation;
  }

  public void setAggregation(final SzAggregation aggregation) {
    this.aggregation = aggregation;
  }

  public SzCurrencyTranslation getCurrencyTranslation() {
    return this.currencyTranslation;
  }

  public void setCurrencyTranslation(final SzCurrencyTranslation currencyTranslation) {
    this.currencyTranslation = currencyTranslation;
  }

  public SzDisplay getDisplay() {
    return this.display;
  }

  public void setDisplay(final SzDisplay display) {
    this.display = display;
  }

  public SzCalculations getCalculations() {
    return this.calculations;
  }

  public void setCalculations(final SzCalculations calculations) {
    this.calculations = calculations;
  }

  public SzNumberFormat getNumberFormat() {
    return this.numberFormat;
  }

  public void setNumberFormat(final SzNumberFormat numberFormat) {
    this.numberFormat = numberFormat;
  }

  public SzUnitConversion getUnitConversion() {
    return this.unitConversion;
  }

  public void setUnitConversion(final SzUnitConversion value) {
    this.unitConversion = value;
  }

  @Override
  public void accept(final ISzQueryModelVisitor visitor) {
    // Only this object is passed on; accept itself does not visit the referenced parts.
    visitor.visit(this);
  }

}
