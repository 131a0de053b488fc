package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory for Hierarchy. The full create method takes the common object attributes, visibility and
 * active, but none of the key figure fields that FloatingPointClass and IntegerClass take.
 */
public interface HierarchyClass
   extends RefClass
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "Hierarchy"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.HierarchyClass";
   
   /**
    * Use this method to create a new instance of com.sap.ip.bi.core.Hierarchy specifying no attribute/reference.
    * @return Hierarchy
    */
   public Hierarchy createHierarchy();
   
   /**
    * Use this method to create a new instance of com.sap.ip.bi.core.Hierarchy
    *             specifying all attributes/references
    *             except List type references.
    * @return Hierarchy
    */
   public Hierarchy createHierarchy(String name, String label, TlogoKind documentType, String documentLanguage, boolean draft, String createdBy, String changedBy, String createdOn, String changedOn, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String versionMax, String versionCreated, String owner, String responsible, OriginKind origin, String originReference, VisibilityKind visibility, boolean active);
  
}
