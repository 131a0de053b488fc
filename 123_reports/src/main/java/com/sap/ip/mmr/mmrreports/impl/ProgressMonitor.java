package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * progress of an application
 *
 * Generated for MMRReports.ProgressMonitor.
 */
public class ProgressMonitor extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mmrreports.ProgressMonitor {

// Java serialized version UID
static final long serialVersionUID = -851579315L;

public ProgressMonitor() {
   super();
   ___init();
}

public ProgressMonitor(IRepository repository) {
   super(repository);
   ___init();
}


// constants

// instance level attributes
// attribute: minimum
protected int __minimum = 0;
/**
 * minimum
 *
 * Generated for MMRReports.ProgressMonitor.minimum.
 */
public int getMinimum() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __minimum;}
/**
 * minimum
 *
 * Generated for MMRReports.ProgressMonitor.minimum.
 */
public void setMinimum (int newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__minimum = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("minimum");
}
// attribute: maximum
protected int __maximum = 0;
/**
 * maximum
 *
 * Generated for MMRReports.ProgressMonitor.maximum.
 */
public int getMaximum() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __maximum;}
/**
 * maximum
 *
 * Generated for MMRReports.ProgressMonitor.maximum.
 */
public void setMaximum (int newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__maximum = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("maximum");
}
// attribute: progress
protected int __progress = 0;
/**
 * progress
 *
 * Generated for MMRReports.ProgressMonitor.progress.
 */
public int getProgress() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __progress;}
/**
 * progress
 *
 * Generated for MMRReports.ProgressMonitor.progress.
 */
public void setProgress (int newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__progress = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("progress");
}
// attribute: progressInformation
protected java.lang.String __progressInformation = null;
/**
 * progress information
 *
 * Generated for MMRReports.ProgressMonitor.progressInformation.
 */
public java.lang.String getProgressInformation() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __progressInformation;}
/**
 * progress information
 *
 * Generated for MMRReports.ProgressMonitor.progressInformation.
 */
public void setProgressInformation (java.lang.String newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__progressInformation = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("progressInformation");
}
// attribute: timeInformation
protected java.lang.String __timeInformation = null;
/**
 * time information
 *
 * Generated for MMRReports.ProgressMonitor.timeInformation.
 */
public java.lang.String getTimeInformation() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __timeInformation;}
/**
 * time information
 *
 * Generated for MMRReports.ProgressMonitor.timeInformation.
 */
public void setTimeInformation (java.lang.String newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__timeInformation = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("timeInformation");
}
// attribute: messages
protected java.util.List __messages;
public void initAttribute_____messages() { if (__messages == null) { __messages =  createAttributeMultipleValues(createMultiplicityType(0,-1,true,false),false,this); } }
/**
 * messages
 *
 * Generated for MMRReports.ProgressMonitor.messages.
 */
public java.util.List getMessages() {
initAttribute_____messages();
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");

   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(__messages);
   } else {
      return __messages;
   }
}
// this code is not defined in the JMI 1.0 specification
// but is used in the XML serialization
public void setMessages (java.util.List newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

initAttribute_____messages();
if (newValue != null && newValue.size() > 0) {
   __messages.clear();
   __messages.addAll(newValue);
}
}

// instance level references

// instance level operations

// specific constructor
public ProgressMonitor(IRepository repository, int minimum, int maximum, int progress, java.lang.String progressInformation, java.lang.String timeInformation, java.util.List messages) {
    super(repository);
    ___init();
    __minimum = minimum;
    __maximum = maximum;
    __progress = progress;
    __progressInformation = progressInformation;
    __timeInformation = timeInformation;
    if (messages != null) {    getMessages().addAll(messages);    }
}

private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "ProgressMonitor" };
  ___mofIdMetaObject = "448EC07E-7E0D-2228-AF54-2B77A701FFC7";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}

public IMMRInstance ___clone() {
  com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.mmr.mmrreports.impl.ProgressMonitor(get___Repository());
  mmri.setMmrId(getMmrId());
  mmri.___copy(this);
  return mmri;
}

public javax.jmi.reflect.RefClass refClass() {
  return get___Repository().refClass(get___QualifiedNameOfType(),com.sap.ip.mmr.mmrreports.ProgressMonitorClass.QUALIFIED_NAME_JAVA);
}

public java.lang.String toString() {
  final int maxValueLen = 20;
  String str = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(___qualifiedNameOfType) + "::" +  com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(getMmrQualifiedName()) + "::" +  getMmrId() + "(";
  String atrValue;
  java.lang.Object atrV;
  atrV = (java.lang.Object)  refGetValue("minimum");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "minimum='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("maximum");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "maximum='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("progress");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "progress='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("progressInformation");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "progressInformation='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("timeInformation");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "timeInformation='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("messages");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "messages='" + atrValue + "'";
  str += ")";
  return str;
}

public java.lang.Object refGetValue(java.lang.String featureName) {
  assertConnectionOpen("refGetValue(...)");
  if (null == featureName) {
     throw new javax.jmi.reflect.InvalidNameException(featureName);
  }
  if (featureName.equals("minimum")) {
     return java.lang.Integer.valueOf(getMinimum());
  }
  if (featureName.equals("maximum")) {
     return java.lang.Integer.valueOf(getMaximum());
  }
  if (featureName.equals("progress")) {
     return java.lang.Integer.valueOf(getProgress());
  }
  if (featureName.equals("progressInformation")) {
     return getProgressInformation();
  }
  if (featureName.equals("timeInformation")) {
     return getTimeInformation();
  }
  if (featureName.equals("messages")) {
     return getMessages();
  }
  return super.refGetValue(featureName);
}

public void refSetValue(java.lang.String featureName, java.lang.Object value) {
  assertConnectionOpen("refSetValue(...)");
  if (null == featureName) {
     throw new javax.jmi.reflect.InvalidNameException(featureName);
  }
  if (featureName.equals("minimum")) {
     setMinimum(((java.lang.Integer) value).intValue());
     return;
  }
  if (featureName.equals("maximum")) {
     setMaximum(((java.lang.Integer) value).intValue());
     return;
  }
  if (featureName.equals("progress")) {
     setProgress(((java.lang.Integer) value).intValue());
     return;
  }
  if (featureName.equals("progressInformation")) {
     setProgressInformation(((java.lang.String) value));
     return;
  }
  if (featureName.equals("timeInformation")) {
     setTimeInformation(((java.lang.String) value));
     return;
  }
  if (featureName.equals("messages")) {
     getMessages().clear();
     getMessages().addAll((java.util.Collection) value);
     return;
  }
  super.refSetValue(featureName, value);
}

/**
 * @see com.sap.ip.mmr.IMMRInstance#set___Repository(IRepository)
 */
public void set___Repository(IRepository repository) {
  // set the repository of this instance
  super.set___Repository(repository);
  // set the repository instance of composite attributes
}

/**
 * @see com.sap.ip.mmr.IMMRInstance#clearTransientAttributes()
 */
public void clearTransientAttributes() {
  // clear transient attribute of of this instance
  super.clearTransientAttributes();
  // clear the transient attributes of composite attributes
}

/**
 * @see com.sap.ip.mmr.IMMRInstance#get___AttributesValues()
 */
public java.util.Map get___AttributesValues() {
  java.util.Map map = new java.util.HashMap();
  map.put("minimum", java.lang.Integer.valueOf(getMinimum()));
  map.put("maximum", java.lang.Integer.valueOf(getMaximum()));
  map.put("progress", java.lang.Integer.valueOf(getProgress()));
  map.put("progressInformation", getProgressInformation());
  map.put("timeInformation", getTimeInformation());
  map.put("messages", getMessages());
  return map;
}



}
