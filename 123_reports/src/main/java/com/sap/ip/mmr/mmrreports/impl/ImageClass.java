package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * image
 *
 * Generated for MMRReports.Image.
 */
public class ImageClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.mmr.mmrreports.ImageClass {

   // Java serialized version UID
   static final long serialVersionUID = 524586237L;

public ImageClass() {
   super();
   ___init();
}

public ImageClass(IRepository repository) {
   super(repository);
   ___init();
}

public com.sap.ip.mmr.mmrreports.Image createImage() { 
 // assert the connection/repository instance to be valid
assertConnectionOpen("createImage");
 // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.Image(get___Repository());
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.Image) ro;
 }
public com.sap.ip.mmr.mmrreports.Image createImage(java.lang.String id, com.sap.ip.mmr.mmrreports.ImageType format, java.lang.Object rawData) { // singleton check done in RefClass
 ___checkSingleton();
  javax.jmi.reflect.RefObject ro = new com.sap.ip.mmr.mmrreports.impl.Image(get___Repository(),id,format,rawData);
  ___addToRepository(ro);
  return (com.sap.ip.mmr.mmrreports.Image) ro;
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
    return createImage();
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
   if (!(arg instanceof com.sap.ip.mmr.mmrreports.ImageType)) {
     throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.mmr.mmrreports.ImageType.class,null,null);
   }
 }
 arg = iter.next();
 if (arg != null) {
   if (!(arg instanceof java.lang.Object)) {
     throw new javax.jmi.reflect.TypeMismatchException(java.lang.Object.class,null,null);
   }
 }
 iter = args.iterator();
   java.lang.String id_ =  ((java.lang.String)iter.next());
   com.sap.ip.mmr.mmrreports.ImageType format_ =  ((com.sap.ip.mmr.mmrreports.ImageType)iter.next());
   java.lang.Object rawData_ =  ((java.lang.Object)iter.next());
 return createImage(id_, format_, rawData_);
 }
}
private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "Image" };
  ___mofIdMetaObject = "AD350521-CA0B-CD45-ED72-5454B46B6E6A";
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
