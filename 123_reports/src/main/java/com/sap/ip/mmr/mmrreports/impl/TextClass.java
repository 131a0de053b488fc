package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * text
 *
 * Generated for MMRReports.Text.
 */
public class TextClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.mmr.mmrreports.TextClass {

   // Java serialized version UID
   static final long serialVersionUID = 940296235L;

public TextClass() {
   super();
   ___init();
}

public TextClass(IRepository repository) {
   super(repository);
   ___init();
}

public com.sap.ip.mmr.mmrreports.Text createText() { 
 // assert the connection/repository instance to be valid
assertConnectionOpen("createText");
 // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.Text(get___Repository());
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.Text) ro;
 }
public com.sap.ip.mmr.mmrreports.Text createText(java.lang.String id, java.lang.String text, boolean bold, boolean italics, boolean underline, java.lang.String font) { // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.Text(get___Repository(),id,text,bold,italics,underline,font);
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.Text) ro;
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
    return createText();
 } else {
 if (args.size() > 0 && args.size() != 6) {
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
   if (!(arg instanceof java.lang.Boolean)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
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
   if (!(arg instanceof java.lang.Boolean)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class,null,null);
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
   boolean bold_ =  ((java.lang.Boolean)iter.next()).booleanValue();
   boolean italics_ =  ((java.lang.Boolean)iter.next()).booleanValue();
   boolean underline_ =  ((java.lang.Boolean)iter.next()).booleanValue();
   java.lang.String font_ =  ((java.lang.String)iter.next());
 return createText(id_, text_, bold_, italics_, underline_, font_);
 }
}
private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "Text" };
  ___mofIdMetaObject = "06E9BF18-5DA4-5BEF-9DB9-08AAEA657927";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}



}
