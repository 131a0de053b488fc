package com.sap.ip.mmr.mmrreports.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * row of a table
 *
 * Generated for MMRReports.TableRow.
 */
public class TableRow extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mmrreports.TableRow {

// Java serialized version UID
static final long serialVersionUID = -830787764L;

public TableRow() {
   super();
   ___init();
}

public TableRow(IRepository repository) {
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
// attribute: indentation
protected int __indentation = 0;
/**
 * indentation
 *
 * Generated for MMRReports.ReportComposite.indentation.
 */
public int getIndentation() { // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
 return __indentation;}
/**
 * indentation
 *
 * Generated for MMRReports.ReportComposite.indentation.
 */
public void setIndentation (int newValue) {
 // assert the connection/repository instance to be valid
assertConnectionOpen("___createInstance(...)");
   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
   }

__indentation = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("indentation");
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
// reference: content
/**
 * components in this composite
 *
 * Generated for MMRReports.ReportComposite.content.
 */
public java.util.List getContent() {
 // assert the connection/repository instance to be valid
assertConnectionOpen("getContent");
  java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("24DF3948-A25F-F6B2-8423-D31AF9DA5231",this);

   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return (java.util.List) new com.sap.ip.mmr.foundation.UnmodifiableList(list);
   } else {
      return (java.util.List) list;
   }
}


// instance level operations

// specific constructor
public TableRow(IRepository repository, java.lang.String id, int indentation) {
    super(repository);
    ___init();
    __id = id;
    __indentation = indentation;
}

private void ___init() {
  ___generatorVersion = "2.4.0";
  ___qualifiedNameOfType = new String[] { "MMRReports", "TableRow" };
  ___mofIdMetaObject = "3FDEACA8-9C3E-F0B5-3C40-263FC6CAD75D";
  ___qualifiedNameImmediatePackage = new String[] { "MMRReports" };
}

public IMMRInstance ___clone() {
  com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.mmr.mmrreports.impl.TableRow(get___Repository());
  mmri.setMmrId(getMmrId());
  mmri.___copy(this);
  return mmri;
}

public javax.jmi.reflect.RefClass refClass() {
  return get___Repository().refClass(get___QualifiedNameOfType(),com.sap.ip.mmr.mmrreports.TableRowClass.QUALIFIED_NAME_JAVA);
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
  atrV = (java.lang.Object)  refGetValue("indentation");
  if (atrV == null) {
    atrValue = null;
  } else {
    atrValue = atrV.toString();
  }
  if (atrValue != null && atrValue.length() > maxValueLen) {
    atrValue = atrValue.substring(0,maxValueLen) + "...";
  }
  str += "indentation='" + atrValue + "'";
  str += ',';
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
  if (featureName.equals("indentation")) {
     return java.lang.Integer.valueOf(getIndentation());
  }
  if (featureName.equals("content")) {
     return getContent();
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
  if (featureName.equals("indentation")) {
     setIndentation(((java.lang.Integer) value).intValue());
     return;
  }
  if (featureName.equals("content")) {
     getContent().clear();
     getContent().addAll((java.util.Collection) value);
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
  map.put("indentation", java.lang.Integer.valueOf(getIndentation()));
  return map;
}



/**
 * see @com.sap.ip.mmr.mof14.generic.RefBaseObject#___getFieldsTransient()
 */
protected void ___getFieldsTransient(java.util.Set transientFields) {
  super.___getFieldsTransient(transientFields);
  transientFields.add("container");
  transientFields.add("content");
}
}
