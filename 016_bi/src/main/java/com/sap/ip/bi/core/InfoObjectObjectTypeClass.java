package com.sap.ip.bi.core;

import java.util.Collection;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory for InfoObjectObjectType. The full create method takes the four maximums, a Collection
 * of attributes, a read-only flag and four namespace length limits, all as plain ints and
 * booleans.
 */
public interface InfoObjectObjectTypeClass
   extends RefClass
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "InfoObjectObjectType"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.InfoObjectObjectTypeClass";
   
   /**
    * Use this method to create a new instance of com.sap.ip.bi.core.InfoObjectObjectType specifying no attribute/reference.
    * @return InfoObjectObjectType
    */
   public InfoObjectObjectType createInfoObjectObjectType();
   
   /**
    * Use this method to create a new instance of com.sap.ip.bi.core.InfoObjectObjectType
    *             specifying all attributes/references
    *             except List type references.
    * @return InfoObjectObjectType
    */
   public InfoObjectObjectType createInfoObjectObjectType(String name, VisibilityKind visibility, boolean hierarchyState, boolean timeDependent, boolean externalHierarchy, boolean compounded, boolean existsMasterData, boolean existsText, boolean existsAttributes, int maximumValueLength, int maximumHierarchyLength, int maximumAttributeLength, int maximumCompoundCharacteristics, String namespace, NamespacePatternKind namespacePattern, Collection attribute, boolean isReadOnly, int namespaceLengthMaster, int namespaceLengthDataStore, int namespaceLengthExternalInterface, int namespaceLengthBwBaseDfs);
  
}
