package com.sap.ip.bi.core;

import org.omg.cwm.objectmodel.core.Feature;
import org.omg.cwm.objectmodel.core.StructuralFeature;

/**
 * Compound
 */

public interface Compound extends Feature, StructuralFeature {
  /**
   * The qualified name of this metamodel element according to MOF (Meta Object Facility).
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "Compound"};
  /**
   * The qualified name of this metamodel element according to java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Compound";

  //-----------------------------------------------------------------------
  // Attribute compoundType
  //-----------------------------------------------------------------------

  /**
   * Gets the value of the attribute compoundType.
   * @return The attribute compoundType
   */
  public CompoundingType getCompoundType();

  /**
   * Sets the value of the attribute compoundType.
   *
   */
  public void setCompoundType(CompoundingType compoundType);
}
