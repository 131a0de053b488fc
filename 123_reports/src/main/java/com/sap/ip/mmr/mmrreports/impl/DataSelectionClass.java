package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * data a report is created from
 *
 * Generated for MMRReports.DataSelection.
 */
public class DataSelectionClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.mmr.mmrreports.DataSelectionClass {

   // Java serialized version UID
   static final long serialVersionUID = 1297032630L;

public DataSelectionClass() {
   super();
   ___init();
}

public DataSelectionClass(IRepository repository) {
   super(repository);
   ___init();
}

public com.sap.ip.mmr.mmrreports.DataSelection createDataSelection() { 
 // assert the connection/repository instance to be valid
assertConnectionOpen("createDataSelection");
 // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.DataSelection(get___Repository());
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.DataSelection) ro;
 }
public com.sap.ip.mmr.mmrreports.DataSelection createDataSelection(java.lang.String description, java.util.List packages, java.util.List mofIds, java.lang.String filter, boolean embeddingImages, com.sap.ip.mmr.mmrreports.OutputFormat format, java.lang.String generatorClassName, java.lang.String urlImageServer) { // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.DataSelection(get___Repository(),description,packages,mofIds,filter,embeddingImages,format,generatorClassName,urlImageServer);
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.DataSelection) ro;
}
// each directly contained StructType with visibility = public_vis

// classifier-level scope attributes

// classifier-level scope operations

// meta object is singleton
protected boolean isSingleton() {
  return false;
}
// meta object is abstract
protected boolean isAbstract() {
  return false;
}
// create an instance using the new operator
protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 // singleton check done in RefClass
 ___checkSingleton();
 if (args == null || args.size() < 1) {
    return createDataSelection();
 } else {
 if (args.size() > 0 && args.size() != 8) {
   throw new javax.jmi.reflect.TypeMismatchException(null,null,null);
 }
 java.util.Iterator iter = args.iterator();
 java.lang.Object arg = null;
 arg = iter.next();
 if (arg != null) {
   if (!(arg instanceof java.lang.String)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
   }
 }
 arg = iter.next();
 if (arg != null) {
   if (!(arg instanceof java.util.List)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.util.List.class,null,null);
   }
 }
 arg = iter.next();
 if (arg != null) {
   if (!(arg instanceof java.util.List)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.util.List.class,null,null);
   }
 }
 arg = iter.next();
 if (arg != null) {
   if (!(arg instanceof java.lang.String)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
   }
 }
 arg = iter.next();
 if (arg != null) {
   if (!(arg instanceof java.lang.Boolean)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
   }
 }
 arg = iter.next();
 if (arg != null) {
   if (!(arg instanceof com.sap.ip.mmr.mmrreports.OutputFormat)) {
     throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.mmr.mmrreports.OutputFormat.class,null,null);
   }
 }
 arg = iter.next();
 if (arg != null) {
   if (!(arg instanceof java.lang.String)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
   }
 }
 arg = iter.next();
 if (arg != null) {
   if (!(arg instanceof java.lang.String)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
   }
 }
 iter = args.iterator();
   java.lang.String description_ =  ((java.lang.String)iter.next());
   java.util.List packages_ =  ((java.util.List)iter.next());
   java.util.List mofIds_ =  ((java.util.List)iter.next());
   java.lang.String filter_ =  ((java.lang.String)iter.next());
   boolean embeddingImages_ =  ((java.lang.Boolean)iter.next()).booleanValue();
   com.sap.ip.mmr.mmrreports.OutputFormat format_ =  ((com.sap.ip.mmr.mmrreports.OutputFormat)iter.next());
   java.lang.String generatorClassName_ =  ((java.lang.String)iter.next());
   java.lang.String urlImageServer_ =  ((java.lang.String)iter.next());
 return createDataSelection(description_, packages_, mofIds_, filter_, embeddingImages_, format_, generatorClassName_, urlImageServer_);
 }
}
private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "DataSelection" };
  ___mofIdMetaObject = "02D92379-C5D5-DE49-447F-6C34F618F7FD";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}



/**
 * see @com.sap.ip.mmr.mof14.generic.RefBaseObject#___getFieldsTransient()
 */
protected void ___getFieldsTransient(java.util.Set transientFields) {
  super.___getFieldsTransient(transientFields);
  transientFields.add("format");
}
}
