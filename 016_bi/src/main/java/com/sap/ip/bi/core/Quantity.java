package com.sap.ip.bi.core;

/**
 * Quantity class definition.
 * 
 * @model
 */
public interface Quantity extends KeyFigure
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {
    "bi",
    "core",
    "Quantity"
  };

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Quantity";

  /**
   * A fixed unit code.
   */
  public UnitCode getFixedUnit();

  /**
   * Sets only the fixed unit code; the unit of measure is a separate value set through setUnit.
   */
  public void setFixedUnit(UnitCode newFixedUnit);

  /**
   * The unit attached to the quantity.
   * 
   * @association QuantityUnit
   */
  public UnitOfMeasure getUnit();

  /**
   * The unit is the QuantityUnit association end, distinct from the fixed unit code.
   */
  public void setUnit(UnitOfMeasure newUnit);

}
