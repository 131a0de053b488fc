package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory for ForeignKeyAssociation. The full create method takes only name, visibility and
 * active, far fewer than the object factories in this package.
 */
public interface ForeignKeyAssociationClass
   extends RefClass
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "ForeignKeyAssociation"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ForeignKeyAssociationClass";
   
   /**
    * Use this method to create a new instance of com.sap.ip.bi.core.ForeignKeyAssociation specifying no attribute/reference.
    * @return ForeignKeyAssociation
    */
   public ForeignKeyAssociation createForeignKeyAssociation();
   
   /**
    * Use this method to create a new instance of com.sap.ip.bi.core.ForeignKeyAssociation
    *             specifying all attributes/references
    *             except List type references.
    * @return ForeignKeyAssociation
    */
   public ForeignKeyAssociation createForeignKeyAssociation(String name, VisibilityKind visibility, boolean active);
  
}
