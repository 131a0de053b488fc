package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * entry of the table of content
 *
 * Generated for MMRReports.TableOfContentEntry.
 */
public class TableOfContentEntryClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.mmr.mmrreports.TableOfContentEntryClass {

   // Java serialized version UID
   static final long serialVersionUID = -1999191590L;

public TableOfContentEntryClass() {
   super();
   ___init();
}

public TableOfContentEntryClass(IRepository repository) {
   super(repository);
   ___init();
}

public com.sap.ip.mmr.mmrreports.TableOfContentEntry createTableOfContentEntry() { 
 // assert the connection/repository instance to be valid
assertConnectionOpen("createTableOfContentEntry");
 // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.TableOfContentEntry(get___Repository());
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.TableOfContentEntry) ro;
 }
public com.sap.ip.mmr.mmrreports.TableOfContentEntry createTableOfContentEntry(java.lang.String id, int level, java.lang.String number, java.lang.String text) { // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.TableOfContentEntry(get___Repository(),id,level,number,text);
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.TableOfContentEntry) ro;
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
    return createTableOfContentEntry();
 } else {
 if (args.size() > 0 && args.size() != 4) {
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
 arg = iter.next();
 if (arg != null) {
   if (!(arg instanceof java.lang.String)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
   }
 }
 iter = args.iterator();
   java.lang.String id_ =  ((java.lang.String)iter.next());
   int level_ =  ((java.lang.Integer)iter.next()).intValue();
   java.lang.String number_ =  ((java.lang.String)iter.next());
   java.lang.String text_ =  ((java.lang.String)iter.next());
 return createTableOfContentEntry(id_, level_, number_, text_);
 }
}
private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "TableOfContentEntry" };
  ___mofIdMetaObject = "0215A0FD-ACC6-ABFA-62E0-35820274A64B";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}



}
