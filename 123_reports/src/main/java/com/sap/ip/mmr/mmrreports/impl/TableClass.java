package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * table
 *
 * Generated for MMRReports.Table.
 */
public class TableClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.mmr.mmrreports.TableClass {

   // Java serialized version UID
   static final long serialVersionUID = 462916202L;

public TableClass() {
   super();
   ___init();
}

public TableClass(IRepository repository) {
   super(repository);
   ___init();
}

public com.sap.ip.mmr.mmrreports.Table createTable() { 
 // assert the connection/repository instance to be valid
assertConnectionOpen("createTable");
 // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.Table(get___Repository());
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.Table) ro;
 }
public com.sap.ip.mmr.mmrreports.Table createTable(java.lang.String id, int indentation, boolean hasBorder) { // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.Table(get___Repository(),id,indentation,hasBorder);
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.Table) ro;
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
    return createTable();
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
   if (!(arg instanceof java.lang.Boolean)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
   }
 }
 iter = args.iterator();
   java.lang.String id_ =  ((java.lang.String)iter.next());
   int indentation_ =  ((java.lang.Integer)iter.next()).intValue();
   boolean hasBorder_ =  ((java.lang.Boolean)iter.next()).booleanValue();
 return createTable(id_, indentation_, hasBorder_);
 }
}
private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "Table" };
  ___mofIdMetaObject = "69ECE61C-1A2C-0199-4510-8A4FCC0E3FFB";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}



}
