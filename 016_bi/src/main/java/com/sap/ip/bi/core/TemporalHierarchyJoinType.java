package com.sap.ip.bi.core;

/**
 * Temporal Hierarchy Join Type definition.
 * 
 * @model
 */
public interface TemporalHierarchyJoinType extends Object
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {
    "bi",
    "core",
    "TemporalHierarchyJoinType"
  };

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.TemporalHierarchyJoinType";

}
