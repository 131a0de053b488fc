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
public class Link extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mmrreports.Link {

// Java serialized version UID
static final long serialVersionUID = 2368538L;

public Link() {
   super();
   ___init();
}

public Link(IRepository repository) {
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
// attribute: text
protected java.lang.String __text = null;
/**
 * text
 *
 * Generated for MMRReports.Link.text.
 */
public java.lang.String getText() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __text;}
/**
 * text
 *
 * Generated for MMRReports.Link.text.
 */
public void setText (java.lang.String newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__text = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("text");
}
// attribute: url
protected java.lang.String __url = null;
/**
 * URL
 *
 * Generated for MMRReports.Link.url.
 */
public java.lang.String getUrl() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __url;}
/**
 * URL
 *
 * Generated for MMRReports.Link.url.
 */
public void setUrl (java.lang.String newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__url = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("url");
}
// attribute: refid
protected java.lang.String __refid = null;
/**
 * id of the heading linked
 *
 * Generated for MMRReports.Link.refid.
 */
public java.lang.String getRefid() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __refid;}
/**
 * id of the heading linked
 *
 * Generated for MMRReports.Link.refid.
 */
public void setRefid (java.lang.String newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__refid = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("refid");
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
public Link(IRepository repository, java.lang.String id, java.lang.String text, java.lang.String url, java.lang.String refid) {
    super(repository);
    ___init();
    __id = id;
    __text = text;
    __url = url;
    __refid = refid;
}

private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "Link" };
  ___mofIdMetaObject = "11D96AF8-D7A3-01D8-06CB-2B91FB66E7A8";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}

public IMMRInstance ___clone() {
  com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.mmr.mmrreports.impl.Link(get___Repository());
  mmri.setMmrId(getMmrId());
  mmri.___copy(this);
  return mmri;
}

public javax.jmi.reflect.RefClass refClass() {
  return get___Repository().refClass(get___QualifiedNameOfType(),com.sap.ip.mmr.mmrreports.LinkClass.QUALIFIED_NAME_JAVA);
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
  atrV = (java.lang.Object)  refGetValue("text");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "text='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("url");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "url='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("refid");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "refid='" + atrValue + "'";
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
  if (featureName.equals("text")) {
     return getText();
  }
  if (featureName.equals("url")) {
     return getUrl();
  }
  if (featureName.equals("refid")) {
     return getRefid();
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
  if (featureName.equals("text")) {
     setText(((java.lang.String) value));
     return;
  }
  if (featureName.equals("url")) {
     setUrl(((java.lang.String) value));
     return;
  }
  if (featureName.equals("refid")) {
     setRefid(((java.lang.String) value));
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
  map.put("id", getId());
  map.put("text", getText());
  map.put("url", getUrl());
  map.put("refid", getRefid());
  return map;
}



/**
 * see @com.sap.ip.mmr.mof14.generic.RefBaseObject#___getFieldsTransient()
 */
protected void ___getFieldsTransient(java.util.Set transientFields) {
  super.___getFieldsTransient(transientFields);
  transientFields.add("container");
}
}
