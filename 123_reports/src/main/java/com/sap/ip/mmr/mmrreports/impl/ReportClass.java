package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * report
 *
 * Generated for MMRReports.Report.
 */
public class ReportClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.mmr.mmrreports.ReportClass {

   // Java serialized version UID
   static final long serialVersionUID = 1395207300L;

public ReportClass() {
   super();
   ___init();
}

public ReportClass(IRepository repository) {
   super(repository);
   ___init();
}

public com.sap.ip.mmr.mmrreports.Report createReport() { 
 // assert the connection/repository instance to be valid
assertConnectionOpen("createReport");
 // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.Report(get___Repository());
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.Report) ro;
 }
public com.sap.ip.mmr.mmrreports.Report createReport(java.lang.String id, int indentation, java.lang.String title) { // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.Report(get___Repository(),id,indentation,title);
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.Report) ro;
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
    return createReport();
 } else {
 if (args.size() > 0 && args.size() != 3) {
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
 iter = args.iterator();
   java.lang.String id_ =  ((java.lang.String)iter.next());
   int indentation_ =  ((java.lang.Integer)iter.next()).intValue();
   java.lang.String title_ =  ((java.lang.String)iter.next());
 return createReport(id_, indentation_, title_);
 }
}
private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "Report" };
  ___mofIdMetaObject = "C50521FD-3D46-2482-60C9-CA31A3723727";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}



}
