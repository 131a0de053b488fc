package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * paragraph
 *
 * Generated for MMRReports.Paragraph.
 */
public class ParagraphClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.mmr.mmrreports.ParagraphClass {

   // Java serialized version UID
   static final long serialVersionUID = 1394897098L;

public ParagraphClass() {
   super();
   ___init();
}

public ParagraphClass(IRepository repository) {
   super(repository);
   ___init();
}

public com.sap.ip.mmr.mmrreports.Paragraph createParagraph() { 
 // assert the connection/repository instance to be valid
assertConnectionOpen("createParagraph");
 // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.Paragraph(get___Repository());
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.Paragraph) ro;
 }
public com.sap.ip.mmr.mmrreports.Paragraph createParagraph(java.lang.String id, int indentation, com.sap.ip.mmr.mmrreports.Alignment alignment) { // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.Paragraph(get___Repository(),id,indentation,alignment);
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.Paragraph) ro;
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
    return createParagraph();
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
   if (!(arg instanceof com.sap.ip.mmr.mmrreports.Alignment)) {
     throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.mmr.mmrreports.Alignment.class,null,null);
   }
 }
 iter = args.iterator();
   java.lang.String id_ =  ((java.lang.String)iter.next());
   int indentation_ =  ((java.lang.Integer)iter.next()).intValue();
   com.sap.ip.mmr.mmrreports.Alignment alignment_ =  ((com.sap.ip.mmr.mmrreports.Alignment)iter.next());
 return createParagraph(id_, indentation_, alignment_);
 }
}
private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "Paragraph" };
  ___mofIdMetaObject = "3A0D742D-2896-F6DD-BB8E-25873ACFD06A";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}



/**
 * see @com.sap.ip.mmr.mof14.generic.RefBaseObject#___getFieldsTransient()
 */
protected void ___getFieldsTransient(java.util.Set transientFields) {
  super.___getFieldsTransient(transientFields);
  transientFields.add("alignment");
}
}
