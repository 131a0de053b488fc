/*
 * Abstract base for ALV node elements that gives fixed answers to the CMI generic model class,
 * value-set provider and annotated class interfaces. Attribute values live in a string-keyed map.
 * Relation setters throw UnsupportedOperationException, relation getters return null or an empty
 * list, value-set queries report none, and every annotation query answers Boolean.TRUE. The
 * constructor stores the model, change list and mapping for subclasses, and getALVModel is the
 * only public accessor among them.
 */
package com.sap.ip.bi.alv.nodeelements;

import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.changelist.IChangeList;
import com.sap.ip.bi.alv.common.IALVNodeElement;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.tc.cmi.annotations.ICMIAnnotatedClass;
import com.sap.tc.cmi.annotations.ICMIAnnotatedClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.cmi.util.ICMIValueSetProvider;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.typeservices.ISimpleValueSet;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

public abstract class ALVNodeElement implements IALVNodeElement, IALVCMIGenericModelClass, ICMIValueSetProvider,  ICMIAnnotatedClass {

  /**
   * Attribute store keyed by attribute name: getAttributeValue reads it and setAttributeValue
   * writes it, and subclasses keep their own values here too.
   */
  protected HashMap<String, Object> mObjectList = new HashMap<String, Object>();
  protected IChangeList mChangeList = null;
  protected ALVMapping mMapping = null;
  protected IALVModel mModel = null; 
  
  /**
   * The three collaborators are stored as given without null checks, so a subclass that
   * dereferences mMapping needs a non-null mapping.
   */
  public ALVNodeElement(IALVModel iModel, IChangeList iChangelist, ALVMapping iMapping) {
    mChangeList = iChangelist;
    mMapping = iMapping;
    mModel = iModel;
  }  
  public ICMIModel associatedModel() {
    return null;
  }
  public IWDNodeElement getNodeElement() {
    return null;
  }

  public ICMIModelClassInfo associatedModelClassInfo() {
    return null;
  }

  public boolean addRelatedModelObject(String targetRoleName, ICMIModelClass o) {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns null for any name not in the map.
   */
  public Object getAttributeValue(String name) {
    return mObjectList.get(name);
  }

  public ICMIModelClass getRelatedModelObject(String targetRoleName) {
    return null;
  }

  public Collection getRelatedModelObjects(String targetRoleName) {
    return Collections.EMPTY_LIST;
  }

  public IWDNode getChildNode(String childName) {
    return null;
  }

  public boolean removeRelatedModelObject(String targetRoleName, ICMIModelClass o) {
    return false;
  }

  /**
   * A null value is ignored rather than removing the entry, so the previous value stays: after
   * setAttributeValue("A", 5) and then setAttributeValue("A", null), getAttributeValue("A") still
   * returns 5.
   */
  public void setAttributeValue(String name, Object value) {
    if (value != null) {
      mObjectList.get(name);
      mObjectList.put(name, value);
    }
  }

  public void setRelatedModelObject(String targetRoleName, ICMIModelClass o) {
    throw new UnsupportedOperationException();
  }

  public void setRelatedModelObjects(String targetRoleName, Collection col) {
    throw new UnsupportedOperationException();
  }

  public boolean supportsValueSet(String name) {
    return false;
  }


  public boolean supportsValueSet(String name, String[] componentPath) {
    return false;
  }

  public ISimpleValueSet getValueSet(String name) {
    return null;
  }

  public ISimpleValueSet getValueSet(String name, String[] componentPath) {
    return null;
  }

  public IALVModel getALVModel() {
    return mModel;
  }

  /**
   * The annotation queries here and below return Boolean.TRUE whatever attribute, component path,
   * role or annotation name is passed.
   */
  public Object getAnnotationValueForAttribute(String attributeName, String annotationName) {
    return Boolean.TRUE;
  }

  public Object getAnnotationValueForAttribute(String attributeName, String[] componentPath, String annotationName) {
    return Boolean.TRUE;
  }

  public Object getAnnotationValueForTargetRole(String targetRoleName, String annotationName) {
    return Boolean.TRUE;
  }
  public ICMIAnnotatedClassInfo associatedAnnotatedClassInfo() {
    return null;
  }	

  public Object getAnnotationValue(String annotationName) {
    return Boolean.TRUE;
  }
  /**
   * Always reports the element as valid; there is no state that can make it invalid.
   */
  public boolean isValid() {
   return true;
  }
}
