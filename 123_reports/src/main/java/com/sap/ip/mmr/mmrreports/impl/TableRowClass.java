package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * row of a table
 *
 * Generated for MMRReports.TableRow.
 */
public class TableRowClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.mmr.mmrreports.TableRowClass {

   // Java serialized version UID
   static final long serialVersionUID = -1078118004L;

public TableRowClass() {
   super();
   ___init();
}

public TableRowClass(IRepository repository) {
   super(repository);
   ___init();
}

public com.sap.ip.mmr.mmrreports.TableRow createTableRow() { 
 // assert the connection/repository instance to be valid
assertConnectionOpen("createTableRow");
 // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.TableRow(get___Repository());
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.TableRow) ro;
 }
public com.sap.ip.mmr.mmrreports.TableRow createTableRow(java.lang.String id, int indentation) { // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.TableRow(get___Repository(),id,indentation);
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.TableRow) ro;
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
    return createTableRow();
 } else {
 if (args.size() > 0 && args.size() != 2) {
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
 iter = args.iterator();
   java.lang.String id_ =  ((java.lang.String)iter.next());
   int indentation_ =  ((java.lang.Integer)iter.next()).intValue();
 return createTableRow(id_, indentation_);
 }
}
private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "TableRow" };
  ___mofIdMetaObject = "3FDEACA8-9C3E-F0B5-3C40-263FC6CAD75D";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}



}
