package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory for ForeignKeyAssociationEnd. Its aggregation parameter is the relationships package's
 * AggregationKind, a different type from this package's AggregationKind used by key figures, so it
 * is written fully qualified.
 */
public interface ForeignKeyAssociationEndClass
   extends RefClass
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "ForeignKeyAssociationEnd"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ForeignKeyAssociationEndClass";
   
   /**
    * Use this method to create a new instance of com.sap.ip.bi.core.ForeignKeyAssociationEnd specifying no attribute/reference.
    * @return ForeignKeyAssociationEnd
    */
   public ForeignKeyAssociationEnd createForeignKeyAssociationEnd();
   
   /**
    * Use this method to create a new instance of com.sap.ip.bi.core.ForeignKeyAssociationEnd
    *             specifying all attributes/references
    *             except List type references.
    * @return ForeignKeyAssociationEnd
    */
   public ForeignKeyAssociationEnd createForeignKeyAssociationEnd(String name, VisibilityKind visibility, ScopeKind ownerScope, ChangeableKind changeability, Multiplicity multiplicity, OrderingKind ordering, ScopeKind targetScope, org.omg.cwm.objectmodel.relationships.AggregationKind aggregation, boolean navigable);
  
}
