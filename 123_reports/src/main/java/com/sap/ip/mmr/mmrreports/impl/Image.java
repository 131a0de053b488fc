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
public class Image extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mmrreports.Image {

// Java serialized version UID
static final long serialVersionUID = 70760763L;

public Image() {
   super();
   ___init();
}

public Image(IRepository repository) {
   super(repository);
   ___init();
}


// constants

// instance level attributes
// attribute: id
protected java.lang.String __id = null;
/**
 * id, target of links
 *
 * Generated for MMRReports.ReportComponent.id.
 */
public java.lang.String getId() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __id;}
/**
 * id, target of links
 *
 * Generated for MMRReports.ReportComponent.id.
 */
public void setId (java.lang.String newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__id = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("id");
}
// attribute: format
protected com.sap.ip.mmr.mmrreports.ImageType __format = null;
/**
 * format
 *
 * Generated for MMRReports.Image.format.
 */
public com.sap.ip.mmr.mmrreports.ImageType getFormat() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __format;}
/**
 * format
 *
 * Generated for MMRReports.Image.format.
 */
public void setFormat (com.sap.ip.mmr.mmrreports.ImageType newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__format = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("format");
}
/**
 * XML serialization: Return the enumeration label (String)
 *
 * @return The enumeration label.
 */
public String get__format() {
    if (__format == null) {
      return null;
    } else {
      return __format.toString();
    }
}
/**
 * XML serialization: Set the enumeration by it's label (String)
 *
 * @param value
 *            The enumeration label.
 */
public void set__format(String value) {
    __format = com.sap.ip.mmr.mmrreports.ImageTypeEnum.forName(value);
}
// attribute: rawData
protected java.lang.Object __rawData = null;
/**
 * image data
 *
 * Generated for MMRReports.Image.rawData.
 */
public java.lang.Object getRawData() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __rawData;}
/**
 * image data
 *
 * Generated for MMRReports.Image.rawData.
 */
public void setRawData (java.lang.Object newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__rawData = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("rawData");
}

// instance level references
// reference: container
/**
 * composite holding this component
 *
 * Generated for MMRReports.ReportComponent.container.
 */
public com.sap.ip.mmr.mmrreports.ReportComposite getContainer() {
 // assert the connection/repository instance to be valid
assertConnectionOpen("getContainer");
  java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("24DF3948-A25F-F6B2-8423-D31AF9DA5231",this);
java.lang.Object o = null;
if (list != null && list.size() > 0) {
    o = list.iterator().next();
  }
 return (com.sap.ip.mmr.mmrreports.ReportComposite) o;
}

/**
 * composite holding this component
 *
 * Generated for MMRReports.ReportComponent.container.
 */
public void setContainer (com.sap.ip.mmr.mmrreports.ReportComposite newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("setContainer");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }
get___Repository().getAssociationsContainer().refAddLink("24DF3948-A25F-F6B2-8423-D31AF9DA5231",newValue,this);}

// instance level operations

// specific constructor
public Image(IRepository repository, java.lang.String id, com.sap.ip.mmr.mmrreports.ImageType format, java.lang.Object rawData) {
    super(repository);
    ___init();
    __id = id;
    __format = format;
    if (format instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)format).set___ImmediateComposite(this);
    }
    __rawData = rawData;
    if (rawData instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)rawData).set___ImmediateComposite(this);
    }
}

private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "Image" };
  ___mofIdMetaObject = "AD350521-CA0B-CD45-ED72-5454B46B6E6A";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}

public IMMRInstance ___clone() {
  com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.mmr.mmrreports.impl.Image(get___Repository());
  mmri.setMmrId(getMmrId());
  mmri.___copy(this);
  return mmri;
}

public javax.jmi.reflect.RefClass refClass() {
  return get___Repository().refClass(get___QualifiedNameOfType(),com.sap.ip.mmr.mmrreports.ImageClass.QUALIFIED_NAME_JAVA);
}

public java.lang.String toString() {
  final int maxValueLen = 20;
  String str = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(___qualifiedNameOfType) + "::" +  com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(getMmrQualifiedName()) + "::" +  getMmrId() + "(";
  String atrValue;
  java.lang.Object atrV;
  atrV = (java.lang.Object)  refGetValue("id");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "id='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("format");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "format='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("rawData");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "rawData='" + atrValue + "'";
  str += ")";
  return str;
}

public java.lang.Object refGetValue(java.lang.String featureName) {
  assertConnectionOpen("refGetValue(...)");
  if (null == featureName) {
     throw new javax.jmi.reflect.InvalidNameException(featureName);
  }
  if (featureName.equals("id")) {
     return getId();
  }
  if (featureName.equals("container")) {
     return getContainer();
  }
  if (featureName.equals("format")) {
     return getFormat();
  }
  if (featureName.equals("rawData")) {
     return getRawData();
  }
  return super.refGetValue(featureName);
}

public void refSetValue(java.lang.String featureName, java.lang.Object value) {
  assertConnectionOpen("refSetValue(...)");
  if (null == featureName) {
     throw new javax.jmi.reflect.InvalidNameException(featureName);
  }
  if (featureName.equals("id")) {
     setId(((java.lang.String) value));
     return;
  }
  if (featureName.equals("container")) {
     setContainer(((com.sap.ip.mmr.mmrreports.ReportComposite) value));
     return;
  }
  if (featureName.equals("format")) {
     setFormat(((com.sap.ip.mmr.mmrreports.ImageType) value));
     return;
  }
  if (featureName.equals("rawData")) {
     setRawData(((java.lang.Object) value));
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
  if (__format instanceof com.sap.ip.mmr.IMMRInstance) {
    ((com.sap.ip.mmr.IMMRInstance)__format).set___Repository(repository);
  }
  if (__rawData instanceof com.sap.ip.mmr.IMMRInstance) {
    ((com.sap.ip.mmr.IMMRInstance)__rawData).set___Repository(repository);
  }
}

/**
 * @see com.sap.ip.mmr.IMMRInstance#clearTransientAttributes()
 */
public void clearTransientAttributes() {
  // clear transient attribute of of this instance
  super.clearTransientAttributes();
  // clear the transient attributes of composite attributes
  if (__format instanceof com.sap.ip.mmr.IMMRInstance) {
    ((com.sap.ip.mmr.IMMRInstance)__format).clearTransientAttributes();
  }
  if (__rawData instanceof com.sap.ip.mmr.IMMRInstance) {
    ((com.sap.ip.mmr.IMMRInstance)__rawData).clearTransientAttributes();
  }
}

/**
 * @see com.sap.ip.mmr.IMMRInstance#get___AttributesValues()
 */
public java.util.Map get___AttributesValues() {
  java.util.Map map = new java.util.HashMap();
  map.put("id", getId());
  map.put("format", getFormat());
  map.put("rawData", getRawData());
  return map;
}



/**
 * see @com.sap.ip.mmr.mof14.generic.RefBaseObject#___getFieldsTransient()
 */
protected void ___getFieldsTransient(java.util.Set transientFields) {
  super.___getFieldsTransient(transientFields);
  transientFields.add("container");
  transientFields.add("format");
}
}
