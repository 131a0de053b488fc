package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * progress of an application
 *
 * Generated for MMRReports.ProgressMonitor.
 */
public class ProgressMonitorClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.mmr.mmrreports.ProgressMonitorClass {

   // Java serialized version UID
   static final long serialVersionUID = -1718701269L;

public ProgressMonitorClass() {
   super();
   ___init();
}

public ProgressMonitorClass(IRepository repository) {
   super(repository);
   ___init();
}

public com.sap.ip.mmr.mmrreports.ProgressMonitor createProgressMonitor() { 
 // assert the connection/repository instance to be valid
assertConnectionOpen("createProgressMonitor");
 // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.ProgressMonitor(get___Repository());
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.ProgressMonitor) ro;
 }
public com.sap.ip.mmr.mmrreports.ProgressMonitor createProgressMonitor(int minimum, int maximum, int progress, java.lang.String progressInformation, java.lang.String timeInformation, java.util.List messages) { // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.ProgressMonitor(get___Repository(),minimum,maximum,progress,progressInformation,timeInformation,messages);
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.ProgressMonitor) ro;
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
    return createProgressMonitor();
 } else {
 if (args.size() > 0 && args.size() != 6) {
   throw new javax.jmi.reflect.TypeMismatchException(null,null,null);
 }
 java.util.Iterator iter = args.iterator();
 java.lang.Object arg = null;
 arg = iter.next();
 if (arg != null) {
   if (!(arg instanceof java.lang.Integer)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class,null,null);
   }
 }
 arg = iter.next();
 if (arg != null) {
   if (!(arg instanceof java.lang.Integer)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class,null,null);
   }
 }
 arg = iter.next();
 if (arg != null) {
   if (!(arg instanceof java.lang.Integer)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class,null,null);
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
 arg = iter.next();
 if (arg != null) {
   if (!(arg instanceof java.util.List)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.util.List.class,null,null);
   }
 }
 iter = args.iterator();
   int minimum_ =  ((java.lang.Integer)iter.next()).intValue();
   int maximum_ =  ((java.lang.Integer)iter.next()).intValue();
   int progress_ =  ((java.lang.Integer)iter.next()).intValue();
   java.lang.String progressInformation_ =  ((java.lang.String)iter.next());
   java.lang.String timeInformation_ =  ((java.lang.String)iter.next());
   java.util.List messages_ =  ((java.util.List)iter.next());
 return createProgressMonitor(minimum_, maximum_, progress_, progressInformation_, timeInformation_, messages_);
 }
}
private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "ProgressMonitor" };
  ___mofIdMetaObject = "448EC07E-7E0D-2228-AF54-2B77A701FFC7";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}



}
