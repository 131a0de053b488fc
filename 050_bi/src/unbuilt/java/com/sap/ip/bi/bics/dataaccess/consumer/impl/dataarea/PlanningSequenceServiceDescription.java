/*
 * Holds the name, variant and data area that describe a planning sequence, as plain strings stored
 * unchanged. It hands the planning sequence service type to the base class, which binds the
 * description to that service. Each getter returns null until the matching setter is called.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.dataarea;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceWithVariablesDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IPlanningSequence;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IPlanningSequenceServiceDescription;

/**
 * Implementation for IPlanningSequenceServiceDescription.
 * 
 * 
 */
public class PlanningSequenceServiceDescription extends BaseSystemServiceWithVariablesDescription<IPlanningSequence> implements IPlanningSequenceServiceDescription {
  private String name;
  private String variant;
  private String dataArea;

  /**
   * Creates an instance of this class.
   */
  public PlanningSequenceServiceDescription() {
    super(IPlanningSequence.SERVICE_TYPE);
  }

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
  public void setVariant(String name) {
    // The argument goes into variant even though it is called name; the name field is untouched.
    this.variant = name;
  }

  @Override
  public String getVariant() {
    return variant;
  }
}
