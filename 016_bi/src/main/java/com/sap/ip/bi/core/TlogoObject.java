/*
 * Declares the attribute accessors of a metamodel element that is both a BiElement and
 * Transportable, as a JMI instance interface. String and enumeration-typed attributes come in
 * getter and setter pairs. The five relationship collections have getters only. The object type is
 * a single reference with its own setter. QUALIFIED_NAME_MOF holds the same path as in
 * TlogoObjectClass, while QUALIFIED_NAME_JAVA names this interface. That pairs the instance
 * interface with its class proxy.
 */
package com.sap.ip.bi.core;

import com.sap.ip.bi.softwaredeployment.Transportable;

public interface TlogoObject extends BiElement, Transportable {
  /**
   * The qualified name of this element, expressed as an array of Strings.
   */
  public static final java.lang.String[] QUALIFIED_NAME_MOF = {"bi", "core", "TlogoObject"}; //$NON-NLS-1$;

  /**
   * The qualified Java interface name of this element.
   */
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.TlogoObject"; //$NON-NLS-1$;

  public java.lang.String getContentRelease();
  public void setContentRelease(java.lang.String value);
  public java.lang.String getContentTimeStamp();
  public void setContentTimeStamp(java.lang.String value);
  public java.lang.String getComponentBct();
  public void setComponentBct(java.lang.String value);
  public java.lang.String getLastChangeAt();
  public void setLastChangeAt(java.lang.String value);
  public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus();
  public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind value);
  public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion();
  public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind value);
  public java.lang.String getOwner();
  public void setOwner(java.lang.String value);
  public java.lang.String getIcon();
  public void setIcon(java.lang.String value);
  public java.lang.String getQueryElementType();
  public void setQueryElementType(java.lang.String value);
  public java.lang.String getTechname();
  public void setTechname(java.lang.String value);
  public com.sap.ip.bi.core.OriginKind getOrigin();
  public void setOrigin(com.sap.ip.bi.core.OriginKind value);
  /**
   * These five return raw Collections with no declared element type, and no setter exists for any
   * of them.
   */
  public java.util.Collection getDependsOn();
  public java.util.Collection getUsedBy();
  public java.util.Collection getSendDataTo();
  public java.util.Collection getReceiveDataFrom();
  public java.util.Collection getDisplayedIn();
  /**
   * TlogoObjectTlogoObjectType declares lookups between these same two types in both directions.
   */
  public com.sap.ip.bi.core.TlogoObjectType getObjectType();
  public void setObjectType(com.sap.ip.bi.core.TlogoObjectType value);
}
