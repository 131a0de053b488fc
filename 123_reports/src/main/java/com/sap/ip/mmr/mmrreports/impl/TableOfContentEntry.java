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
public class TableOfContentEntry extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mmrreports.TableOfContentEntry {

// Java serialized version UID
static final long serialVersionUID = 1793404478L;

public TableOfContentEntry() {
   super();
   ___init();
}

public TableOfContentEntry(IRepository repository) {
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
// attribute: level
protected int __level = 0;
/**
 * level
 *
 * Generated for MMRReports.TableOfContentEntry.level.
 */
public int getLevel() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __level;}
/**
 * level
 *
 * Generated for MMRReports.TableOfContentEntry.level.
 */
public void setLevel (int newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__level = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("level");
}
// attribute: number
protected java.lang.String __number = null;
/**
 * number
 *
 * Generated for MMRReports.TableOfContentEntry.number.
 */
public java.lang.String getNumber() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __number;}
/**
 * number
 *
 * Generated for MMRReports.TableOfContentEntry.number.
 */
public void setNumber (java.lang.String newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__number = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("number");
}
// attribute: text
protected java.lang.String __text = null;
/**
 * text
 *
 * Generated for MMRReports.TableOfContentEntry.text.
 */
public java.lang.String getText() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __text;}
/**
 * text
 *
 * Generated for MMRReports.TableOfContentEntry.text.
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
public TableOfContentEntry(IRepository repository, java.lang.String id, int level, java.lang.String number, java.lang.String text) {
    super(repository);
    ___init();
    __id = id;
    __level = level;
    __number = number;
    __text = text;
}

private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "TableOfContentEntry" };
  ___mofIdMetaObject = "0215A0FD-ACC6-ABFA-62E0-35820274A64B";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}

public IMMRInstance ___clone() {
  com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.mmr.mmrreports.impl.TableOfContentEntry(get___Repository());
  mmri.setMmrId(getMmrId());
  mmri.___copy(this);
  return mmri;
}

public javax.jmi.reflect.RefClass refClass() {
  return get___Repository().refClass(get___QualifiedNameOfType(),com.sap.ip.mmr.mmrreports.TableOfContentEntryClass.QUALIFIED_NAME_JAVA);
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
  atrV = (java.lang.Object)  refGetValue("level");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "level='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("number");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "number='" + atrValue + "'";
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
  if (featureName.equals("level")) {
     return java.lang.Integer.valueOf(getLevel());
  }
  if (featureName.equals("number")) {
     return getNumber();
  }
  if (featureName.equals("text")) {
     return getText();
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
  if (featureName.equals("level")) {
     setLevel(((java.lang.Integer) value).intValue());
     return;
  }
  if (featureName.equals("number")) {
     setNumber(((java.lang.String) value));
     return;
  }
  if (featureName.equals("text")) {
     setText(((java.lang.String) value));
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
  map.put("level", java.lang.Integer.valueOf(getLevel()));
  map.put("number", getNumber());
  map.put("text", getText());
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
