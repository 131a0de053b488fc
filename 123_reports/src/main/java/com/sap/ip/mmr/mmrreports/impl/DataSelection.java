package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * data a report is created from
 *
 * Generated for MMRReports.DataSelection.
 */
public class DataSelection extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mmrreports.DataSelection {

// Java serialized version UID
static final long serialVersionUID = 1572655330L;

public DataSelection() {
   super();
   ___init();
}

public DataSelection(IRepository repository) {
   super(repository);
   ___init();
}


// constants

// instance level attributes
// attribute: description
protected java.lang.String __description = null;
/**
 * description, title of the report
 *
 * Generated for MMRReports.DataSelection.description.
 */
public java.lang.String getDescription() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __description;}
/**
 * description, title of the report
 *
 * Generated for MMRReports.DataSelection.description.
 */
public void setDescription (java.lang.String newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__description = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("description");
}
// attribute: packages
protected java.util.List __packages;
public void initAttribute_____packages() { if (__packages == null) { __packages =  createAttributeMultipleValues(createMultiplicityType(0,-1,true,false),false,this); } }
/**
 * qualified names of the packages
 *
 * Generated for MMRReports.DataSelection.packages.
 */
public java.util.List getPackages() {
initAttribute_____packages();
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");

   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(__packages);
   } else {
      return __packages;
   }
}
// this code is not defined in the JMI 1.0 specification
// but is used in the XML serialization
public void setPackages (java.util.List newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

initAttribute_____packages();
if (newValue != null && newValue.size() > 0) {
   __packages.clear();
   __packages.addAll(newValue);
}
}
// attribute: mofIds
protected java.util.List __mofIds;
public void initAttribute_____mofIds() { if (__mofIds == null) { __mofIds =  createAttributeMultipleValues(createMultiplicityType(0,-1,true,false),false,this); } }
/**
 * MOF ids of the objects
 *
 * Generated for MMRReports.DataSelection.mofIds.
 */
public java.util.List getMofIds() {
initAttribute_____mofIds();
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");

   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(__mofIds);
   } else {
      return __mofIds;
   }
}
// this code is not defined in the JMI 1.0 specification
// but is used in the XML serialization
public void setMofIds (java.util.List newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

initAttribute_____mofIds();
if (newValue != null && newValue.size() > 0) {
   __mofIds.clear();
   __mofIds.addAll(newValue);
}
}
// attribute: filter
protected java.lang.String __filter = null;
/**
 * filter expression
 *
 * Generated for MMRReports.DataSelection.filter.
 */
public java.lang.String getFilter() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __filter;}
/**
 * filter expression
 *
 * Generated for MMRReports.DataSelection.filter.
 */
public void setFilter (java.lang.String newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__filter = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("filter");
}
// attribute: embeddingImages
protected boolean __embeddingImages = false;
/**
 * images are embedded
 *
 * Generated for MMRReports.DataSelection.embeddingImages.
 */
public boolean isEmbeddingImages() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __embeddingImages;}
/**
 * images are embedded
 *
 * Generated for MMRReports.DataSelection.embeddingImages.
 */
public void setEmbeddingImages (boolean newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__embeddingImages = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("embeddingImages");
}
// attribute: format
protected com.sap.ip.mmr.mmrreports.OutputFormat __format = null;
/**
 * output format
 *
 * Generated for MMRReports.DataSelection.format.
 */
public com.sap.ip.mmr.mmrreports.OutputFormat getFormat() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __format;}
/**
 * output format
 *
 * Generated for MMRReports.DataSelection.format.
 */
public void setFormat (com.sap.ip.mmr.mmrreports.OutputFormat newValue) {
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
    __format = com.sap.ip.mmr.mmrreports.OutputFormatEnum.forName(value);
}
// attribute: generatorClassName
protected java.lang.String __generatorClassName = null;
/**
 * class name of the report generator
 *
 * Generated for MMRReports.DataSelection.generatorClassName.
 */
public java.lang.String getGeneratorClassName() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __generatorClassName;}
/**
 * class name of the report generator
 *
 * Generated for MMRReports.DataSelection.generatorClassName.
 */
public void setGeneratorClassName (java.lang.String newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__generatorClassName = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("generatorClassName");
}
// attribute: urlImageServer
protected java.lang.String __urlImageServer = null;
/**
 * URL of the image server
 *
 * Generated for MMRReports.DataSelection.urlImageServer.
 */
public java.lang.String getUrlImageServer() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __urlImageServer;}
/**
 * URL of the image server
 *
 * Generated for MMRReports.DataSelection.urlImageServer.
 */
public void setUrlImageServer (java.lang.String newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__urlImageServer = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("urlImageServer");
}

// instance level references

// instance level operations

// specific constructor
public DataSelection(IRepository repository, java.lang.String description, java.util.List packages, java.util.List mofIds, java.lang.String filter, boolean embeddingImages, com.sap.ip.mmr.mmrreports.OutputFormat format, java.lang.String generatorClassName, java.lang.String urlImageServer) {
    super(repository);
    ___init();
    __description = description;
    if (packages != null) {    getPackages().addAll(packages);    }
    if (mofIds != null) {    getMofIds().addAll(mofIds);    }
    __filter = filter;
    __embeddingImages = embeddingImages;
    __format = format;
    if (format instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)format).set___ImmediateComposite(this);
    }
    __generatorClassName = generatorClassName;
    __urlImageServer = urlImageServer;
}

private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "DataSelection" };
  ___mofIdMetaObject = "02D92379-C5D5-DE49-447F-6C34F618F7FD";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}

public IMMRInstance ___clone() {
  com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.mmr.mmrreports.impl.DataSelection(get___Repository());
  mmri.setMmrId(getMmrId());
  mmri.___copy(this);
  return mmri;
}

public javax.jmi.reflect.RefClass refClass() {
  return get___Repository().refClass(get___QualifiedNameOfType(),com.sap.ip.mmr.mmrreports.DataSelectionClass.QUALIFIED_NAME_JAVA);
}

public java.lang.String toString() {
  final int maxValueLen = 20;
  String str = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(___qualifiedNameOfType) + "::" +  com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(getMmrQualifiedName()) + "::" +  getMmrId() + "(";
  String atrValue;
  java.lang.Object atrV;
  atrV = (java.lang.Object)  refGetValue("description");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "description='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("packages");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "packages='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("mofIds");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "mofIds='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("filter");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "filter='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("embeddingImages");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "embeddingImages='" + atrValue + "'";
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
  atrV = (java.lang.Object)  refGetValue("generatorClassName");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "generatorClassName='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("urlImageServer");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "urlImageServer='" + atrValue + "'";
  str += ")";
  return str;
}

public java.lang.Object refGetValue(java.lang.String featureName) {
  assertConnectionOpen("refGetValue(...)");
  if (null == featureName) {
     throw new javax.jmi.reflect.InvalidNameException(featureName);
  }
  if (featureName.equals("description")) {
     return getDescription();
  }
  if (featureName.equals("packages")) {
     return getPackages();
  }
  if (featureName.equals("mofIds")) {
     return getMofIds();
  }
  if (featureName.equals("filter")) {
     return getFilter();
  }
  if (featureName.equals("embeddingImages")) {
     return java.lang.Boolean.valueOf(isEmbeddingImages());
  }
  if (featureName.equals("format")) {
     return getFormat();
  }
  if (featureName.equals("generatorClassName")) {
     return getGeneratorClassName();
  }
  if (featureName.equals("urlImageServer")) {
     return getUrlImageServer();
  }
  return super.refGetValue(featureName);
}

public void refSetValue(java.lang.String featureName, java.lang.Object value) {
  assertConnectionOpen("refSetValue(...)");
  if (null == featureName) {
     throw new javax.jmi.reflect.InvalidNameException(featureName);
  }
  if (featureName.equals("description")) {
     setDescription(((java.lang.String) value));
     return;
  }
  if (featureName.equals("packages")) {
     getPackages().clear();
     getPackages().addAll((java.util.Collection) value);
     return;
  }
  if (featureName.equals("mofIds")) {
     getMofIds().clear();
     getMofIds().addAll((java.util.Collection) value);
     return;
  }
  if (featureName.equals("filter")) {
     setFilter(((java.lang.String) value));
     return;
  }
  if (featureName.equals("embeddingImages")) {
     setEmbeddingImages(((java.lang.Boolean) value).booleanValue());
     return;
  }
  if (featureName.equals("format")) {
     setFormat(((com.sap.ip.mmr.mmrreports.OutputFormat) value));
     return;
  }
  if (featureName.equals("generatorClassName")) {
     setGeneratorClassName(((java.lang.String) value));
     return;
  }
  if (featureName.equals("urlImageServer")) {
     setUrlImageServer(((java.lang.String) value));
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
}

/**
 * @see com.sap.ip.mmr.IMMRInstance#get___AttributesValues()
 */
public java.util.Map get___AttributesValues() {
  java.util.Map map = new java.util.HashMap();
  map.put("description", getDescription());
  map.put("packages", getPackages());
  map.put("mofIds", getMofIds());
  map.put("filter", getFilter());
  map.put("embeddingImages", java.lang.Boolean.valueOf(isEmbeddingImages()));
  map.put("format", getFormat());
  map.put("generatorClassName", getGeneratorClassName());
  map.put("urlImageServer", getUrlImageServer());
  return map;
}



/**
 * see @com.sap.ip.mmr.mof14.generic.RefBaseObject#___getFieldsTransient()
 */
protected void ___getFieldsTransient(java.util.Set transientFields) {
  super.___getFieldsTransient(transientFields);
  transientFields.add("format");
}
}
