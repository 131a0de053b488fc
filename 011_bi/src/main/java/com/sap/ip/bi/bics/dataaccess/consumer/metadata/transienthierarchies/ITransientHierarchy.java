/*
 * Declares a hierarchy whose structure comes from an attached transient definition.
 * createTransientHierarchyDefinition creates that definition by type, and
 * getTransientHierarchyDefinition reads it back. Because the hierarchy is also a state serializer,
 * the string constants name the DOM elements under which it is written and read. They cover the
 * hierarchy, its definition, the source hierarchy name, condition fields, and multi-hierarchy
 * roots, operators and operands.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;

/**
 * transient definition with linked hierarchy definition
 * 
 */
public interface ITransientHierarchy extends IMdHierarchy, IStateSerializer {

    /**
     * These element names form the serialized format, so changing a value stops state saved under
     * the old name from being read.
     */
    public static final String DOM_TRANSIENT_HIERARCHY = "TRANSIENT_HIERARCHY";
    public static final String DOM_TRANSIENT_HIERARCHY_DEFINITION = "TRANSIENT_HIERARCHY_DEFINITION";
    public static final String DOM_SOURCE_HIERARCHY_NAME = "SOURCE_HIERARCHY_NAME";
	public static final String DOM_TRANSIENT_HIERARCHY_CONDITION = "TRANSIENT_HIERARCHY_CONDITION";
	public static final String DOM_TRANSIENT_HIERARCHY_CONDITION_KEYFIGURE = "TRANSIENT_HIERARCHY_CONDITION_KEYFIGURE";
	public static final String DOM_TRANSIENT_HIERARCHY_CONDITION_OPERATOR = "TRANSIENT_HIERARCHY_CONDITION_OPERATOR";
	public static final String DOM_TRANSIENT_HIERARCHY_CONDITION_VALUE = "TRANSIENT_HIERARCHY_CONDITION_VALUE";
	public static final String DOM_TRANSIENT_HIERARCHY_CONDITION_LOW_VALUE = "TRANSIENT_HIERARCHY_CONDITION_LOW_VALUE";
	public static final String DOM_TRANSIENT_HIERARCHY_CONDITION_HIGH_VALUE = "TRANSIENT_HIERARCHY_CONDITION_HIGH_VALUE";
	public static final String DOM_TRANSIENT_HIERARCHY_CONDITION_LEVEL = "TRANSIENT_HIERARCHY_CONDITION_LEVEL";
	public static final String DOM_TRANSIENT_HIERARCHY_CONDITION_ONLY_LEAVES = "TRANSIENT_HIERARCHY_CONDITION_ONLY_LEAVES";
	public static final String DOM_MULTI_TRANSIENT_HIERARCHY_ROOT = "MULTI_TRANSIENT_HIERARCHY_ROOT";
	public static final String DOM_MULTI_TRANSIENT_HIERARCHY_OPERATOR = "MULTI_TRANSIENT_HIERARCHY_OPERATOR";
	public static final String DOM_MULTI_TRANSIENT_HIERARCHY_OPERAND = "MULTI_TRANSIENT_HIERARCHY_OPERAND";
	public static final String DOM_TRANSIENT_HIERARCHY_OPRAND = "TRANSIENT_HIERARCHY_OPRAND";
	
	
  /**
   * Builds a definition of the requested kind for this hierarchy.
   */
  public ITransientHierarchyDefinition createTransientHierarchyDefinition(TransientHierarchyDefinitionType type);
  public ITransientHierarchyDefinition getTransientHierarchyDefinition();
	public void setText(String text);
}
