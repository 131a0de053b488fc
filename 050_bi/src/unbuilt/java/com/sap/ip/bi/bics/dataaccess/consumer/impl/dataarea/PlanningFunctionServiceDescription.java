/*
 * Holds the settings that describe a planning function: its name, data area and variant, each a
 * plain string stored as given with no checks. The base class is given the planning function
 * service type at construction and carries the rest of the description. Each getter returns null
 * until its setter has run.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.dataarea;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceWithVariablesDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IPlanningFunction;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IPlanningFunctionServiceDescription;

/**
 * Implementation for IPlanningFunctionServiceDescription.
 * 
 * 
 */
public class PlanningFunctionServiceDescription extends BaseSystemServiceWithVariablesDescription<IPlanningFunction> implements IPlanningFunctionServiceDescription {

  private String       name;
  private String       dataArea;
  private String       variant;

  /**
   * Creates an instance of this class.
   */
  public PlanningFunctionServiceDescription() {
    super(IPlanningFunction.SERVICE_TYPE);
  }

  /**
   * Sets the name of the planning function.
   * 
   * @param name the name of the planning function.
   */
  @Override
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void setDataArea(String dataArea) {
    this.dataArea = dataArea;
  }

  @Override
  public String getDataArea() {
    return dataArea;
  }

  @Override
  public String getVariant() {
    return variant;
  }

  @Override
  public void setVariant(String name) {
    // The argument, though called name, goes into the variant field; the name field is left
    // unchanged.
    this.variant = name;
  }

}
