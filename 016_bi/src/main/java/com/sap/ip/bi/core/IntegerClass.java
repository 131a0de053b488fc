package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory for this package's Integer key figure. In the full create method, decimalPlaces is
 * written as java.lang.Integer because a plain Integer here means the key figure type; being
 * boxed, it can be null.
 */
public interface IntegerClass
   extends RefClass
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "Integer"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.IntegerClass";
   
   /**
    * Use this method to create a new instance of com.sap.ip.bi.core.Integer specifying no attribute/reference.
    * @return Integer
    */
   public Integer createInteger();
   
   /**
    * Use this method to create a new instance of com.sap.ip.bi.core.Integer
    *             specifying all attributes/references
    *             except List type references.
    * @return Integer
    */
   public Integer createInteger(String name, String label, TlogoKind documentType, String documentLanguage, boolean draft, String createdBy, String changedBy, String createdOn, String changedOn, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String versionMax, String versionCreated, String owner, String responsible, OriginKind origin, String originReference, VisibilityKind visibility, boolean active, boolean exit, String fieldLabel, boolean privateData, BexDescriptionKind bexDescription, boolean attributeOnly, boolean totalsObjRef, AggregationKind aggregation, ExceptionalAggregationKind exceptionalAggregation, java.lang.Integer decimalPlaces, String displayFormat, boolean maxPrecision);
  
}
