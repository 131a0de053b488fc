package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * index
 *
 * Generated for MMRReports.Index.
 */
public class IndexClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.mmr.mmrreports.IndexClass {

   // Java serialized version UID
   static final long serialVersionUID = -1580458010L;

public IndexClass() {
   super();
   ___init();
}

public IndexClass(IRepository repository) {
   super(repository);
   ___init();
}

public com.sap.ip.mmr.mmrreports.Index createIndex() { 
 // assert the connection/repository instance to be valid
assertConnectionOpen("createIndex");
 // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.Index(get___Repository());
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.Index) ro;
 }
public com.sap.ip.mmr.mmrreports.Index createIndex(java.lang.String id, int indentation) { // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.Index(get___Repository(),id,indentation);
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.Index) ro;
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
    return createIndex();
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
 return createIndex(id_, indentation_);
 }
}
private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "Index" };
  ___mofIdMetaObject = "1FA45216-9896-B5F4-ED9F-A5943DEE67B8";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}



}
