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
public class Text extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mmrreports.Text {

// Java serialized version UID
static final long serialVersionUID = 2603341L;

public Text() {
   super();
   ___init();
}

public Text(IRepository repository) {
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
 * Generated for MMRReports.Text.text.
 */
public java.lang.String getText() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __text;}
/**
 * text
 *
 * Generated for MMRReports.Text.text.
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
// attribute: bold
protected boolean __bold = false;
/**
 * bold
 *
 * Generated for MMRReports.Text.bold.
 */
public boolean isBold() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __bold;}
/**
 * bold
 *
 * Generated for MMRReports.Text.bold.
 */
public void setBold (boolean newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__bold = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("bold");
}
// attribute: italics
protected boolean __italics = false;
/**
 * italics
 *
 * Generated for MMRReports.Text.italics.
 */
public boolean isItalics() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __italics;}
/**
 * italics
 *
 * Generated for MMRReports.Text.italics.
 */
public void setItalics (boolean newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__italics = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("italics");
}
// attribute: underline
protected boolean __underline = false;
/**
 * underline
 *
 * Generated for MMRReports.Text.underline.
 */
public boolean isUnderline() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __underline;}
/**
 * underline
 *
 * Generated for MMRReports.Text.underline.
 */
public void setUnderline (boolean newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__underline = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("underline");
}
// attribute: font
protected java.lang.String __font = null;
/**
 * font name
 *
 * Generated for MMRReports.Text.font.
 */
public java.lang.String getFont() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __font;}
/**
 * font name
 *
 * Generated for MMRReports.Text.font.
 */
public void setFont (java.lang.String newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__font = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("font");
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
public Text(IRepository repository, java.lang.String id, java.lang.String text, boolean bold, boolean italics, boolean underline, java.lang.String font) {
    super(repository);
    ___init();
    __id = id;
    __text = text;
    __bold = bold;
    __italics = italics;
    __underline = underline;
    __font = font;
}

private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "Text" };
  ___mofIdMetaObject = "06E9BF18-5DA4-5BEF-9DB9-08AAEA657927";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}

public IMMRInstance ___clone() {
  com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.mmr.mmrreports.impl.Text(get___Repository());
  mmri.setMmrId(getMmrId());
  mmri.___copy(this);
  return mmri;
}

public javax.jmi.reflect.RefClass refClass() {
  return get___Repository().refClass(get___QualifiedNameOfType(),com.sap.ip.mmr.mmrreports.TextClass.QUALIFIED_NAME_JAVA);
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
  atrV = (java.lang.Object)  refGetValue("bold");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "bold='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("italics");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "italics='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("underline");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "underline='" + atrValue + "'";
  str += ',';
  atrV = (java.lang.Object)  refGetValue("font");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "font='" + atrValue + "'";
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
  if (featureName.equals("bold")) {
     return java.lang.Boolean.valueOf(isBold());
  }
  if (featureName.equals("italics")) {
     return java.lang.Boolean.valueOf(isItalics());
  }
  if (featureName.equals("underline")) {
     return java.lang.Boolean.valueOf(isUnderline());
  }
  if (featureName.equals("font")) {
     return getFont();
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
  if (featureName.equals("bold")) {
     setBold(((java.lang.Boolean) value).booleanValue());
     return;
  }
  if (featureName.equals("italics")) {
     setItalics(((java.lang.Boolean) value).booleanValue());
     return;
  }
  if (featureName.equals("underline")) {
     setUnderline(((java.lang.Boolean) value).booleanValue());
     return;
  }
  if (featureName.equals("font")) {
     setFont(((java.lang.String) value));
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
  map.put("bold", java.lang.Boolean.valueOf(isBold()));
  map.put("italics", java.lang.Boolean.valueOf(isItalics()));
  map.put("underline", java.lang.Boolean.valueOf(isUnderline()));
  map.put("font", getFont());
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
