package com.sap.ip.bi.core;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

/**
 * QuantityUnit refAssociation definition.
 * 
 * @association
 * @navigable both
 */
public interface QuantityUnit extends RefAssociation
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {
    "bi",
    "core",
    "QuantityUnit"
  };

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.QuantityUnit";

  /**
   * Checks if an instance of this association exists.
   * 
   * @param unit
   *          The unit attached to the quantity.
   * @param quantityObject
   *          The quantity.
   * @return True if an instance of this association exists, false otherwise
   */
  public boolean exists(UnitOfMeasure unit, Quantity quantityObject);

  /**
   * Gets a UnitOfMeasure participating in this association.
   * 
   * @param quantityObject
   *          The quantity object
   * @return The UnitOfMeasure
   */
  public UnitOfMeasure getUnit(Quantity quantityObject);

  /**
   * Gets all Quantitys participating in this association.
   * 
   * @param unit
   *          A unit of measure
   * @return The Quantitys
   */
  public Collection getQuantity(UnitOfMeasure unit);

  /**
   * Add a link to this association.
   * 
   * @param unit
   * @param quantityObject
   * @return True if the link is created, false otherwise
   */
  public boolean add(UnitOfMeasure unit, Quantity quantityObject);

  /**
   * Remove a link from this association.
   * 
   * @param unit
   * @param quantityObject
   * @return True if the link is removed, false otherwise
   */
  public boolean remove(UnitOfMeasure unit, Quantity quantityObject);

}
