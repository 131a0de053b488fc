package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * link to a heading (refid) or to a URL
 *
 * Generated for MMRReports.Link.
 */
public class LinkClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.mmr.mmrreports.LinkClass {

   // Java serialized version UID
   static final long serialVersionUID = 353572222L;

public LinkClass() {
   super();
   ___init();
}

public LinkClass(IRepository repository) {
   super(repository);
   ___init();
}

public com.sap.ip.mmr.mmrreports.Link createLink() { 
 // assert the connection/repository instance to be valid
assertConnectionOpen("createLink");
 // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.Link(get___Repository());
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.Link) ro;
 }
public com.sap.ip.mmr.mmrreports.Link createLink(java.lang.String id, java.lang.String text, java.lang.String url, java.lang.String refid) { // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.Link(get___Repository(),id,text,url,refid);
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.Link) ro;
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
    return createLink();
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
   if (!(arg instanceof java.lang.String)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
   }
 }
 iter = args.iterator();
   java.lang.String id_ =  ((java.lang.String)iter.next());
   java.lang.String text_ =  ((java.lang.String)iter.next());
   java.lang.String url_ =  ((java.lang.String)iter.next());
   java.lang.String refid_ =  ((java.lang.String)iter.next());
 return createLink(id_, text_, url_, refid_);
 }
}
private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "Link" };
  ___mofIdMetaObject = "11D96AF8-D7A3-01D8-06CB-2B91FB66E7A8";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}



}
