package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory for FloatingPoint. The full create method takes the common object attributes plus the
 * key figure fields, ending with maxPrecision.
 */
public interface FloatingPointClass
   extends RefClass
{
   /**
    * Same model name as FloatingPoint; only QUALIFIED_NAME_JAVA differs, naming this factory
    * instead.
    */
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "FloatingPoint"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.FloatingPointClass";
   
   /**
    * Use this method to create a new instance of com.sap.ip.bi.core.FloatingPoint specifying no attribute/reference.
    * @return FloatingPoint
    */
   public FloatingPoint createFloatingPoint();
   
   /**
    * Use this method to create a new instance of com.sap.ip.bi.core.FloatingPoint
    *             specifying all attributes/references
    *             except List type references.
    * @return FloatingPoint
    */
   public FloatingPoint createFloatingPoint(String name, String label, TlogoKind documentType, String documentLanguage, boolean draft, String createdBy, String changedBy, String createdOn, String changedOn, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String versionMax, String versionCreated, String owner, String responsible, OriginKind origin, String originReference, VisibilityKind visibility, boolean active, boolean exit, String fieldLabel, boolean privateData, BexDescriptionKind bexDescription, boolean attributeOnly, boolean totalsObjRef, AggregationKind aggregation, ExceptionalAggregationKind exceptionalAggregation, java.lang.Integer decimalPlaces, String displayFormat, boolean maxPrecision);
  
}
