package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory for InfoObjectCatalog. The full create method ends with the catalog type instead of an
 * active flag and has none of the key figure fields.
 */
public interface InfoObjectCatalogClass
   extends RefClass
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "InfoObjectCatalog"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.InfoObjectCatalogClass";
   
   /**
    * Use this method to create a new instance of com.sap.ip.bi.core.InfoObjectCatalog specifying no attribute/reference.
    * @return InfoObjectCatalog
    */
   public InfoObjectCatalog createInfoObjectCatalog();
   
   /**
    * Use this method to create a new instance of com.sap.ip.bi.core.InfoObjectCatalog
    *             specifying all attributes/references
    *             except List type references.
    * @return InfoObjectCatalog
    */
   public InfoObjectCatalog createInfoObjectCatalog(String name, String label, TlogoKind documentType, String documentLanguage, boolean draft, String createdBy, String changedBy, String createdOn, String changedOn, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String versionMax, String versionCreated, String owner, String responsible, OriginKind origin, String originReference, VisibilityKind visibility, InfoObjectTypeKind type);
  
}
