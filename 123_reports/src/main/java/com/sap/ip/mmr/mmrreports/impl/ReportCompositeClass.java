package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * report component holding other components
 *
 * Generated for MMRReports.ReportComposite.
 */
public class ReportCompositeClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.mmr.mmrreports.ReportCompositeClass {

   // Java serialized version UID
   static final long serialVersionUID = 922217893L;

public ReportCompositeClass() {
   super();
   ___init();
}

public ReportCompositeClass(IRepository repository) {
   super(repository);
   ___init();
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
  return true;
}
// create an instance using the new operator
protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
  return null;
}
private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "ReportComposite" };
  ___mofIdMetaObject = "DFE9B878-0FDE-C89C-4D65-496C8E8A0ED8";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}



/**
 * see @com.sap.ip.mmr.mof14.generic.RefBaseObject#___getFieldsTransient()
 */
protected void ___getFieldsTransient(java.util.Set transientFields) {
  super.___getFieldsTransient(transientFields);
  transientFields.add("content");
}
}
