/*
 * Describes one kind of TlogoObject as a CWM MofClass and ModelElement. It holds boolean
 * capability flags and four integer name-length bounds. It also holds a description, a namespace
 * pattern, a read-only shared-namespace collection, and references to implementing classes and
 * relational tables. Every single-valued attribute has a getter and setter pair. Boolean getters
 * use the is prefix, as isHasModifiedVersion shows.
 */
package com.sap.ip.bi.core;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.MofClass;

public interface TlogoObjectType extends MofClass, ModelElement {
  /**
   * The qualified name of this element, expressed as an array of Strings.
   */
  public static final java.lang.String[] QUALIFIED_NAME_MOF = {"bi", "core", "TlogoObjectType"}; //$NON-NLS-1$;

  /**
   * The qualified Java interface name of this element.
   */
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.TlogoObjectType"; //$NON-NLS-1$;

  public boolean isHasModifiedVersion();
  public void setHasModifiedVersion(boolean value);
  public boolean isHasDeliveryVersion();
  public void setHasDeliveryVersion(boolean value);
  public boolean isHasApplicationSpecificFunctionality();
  public void setHasApplicationSpecificFunctionality(boolean value);
  public boolean isChangeableInProductiveSystem();
  public void setChangeableInProductiveSystem(boolean value);
  public boolean isRequiringAdditionalObjects();
  public void setRequiringAdditionalObjects(boolean value);
  public boolean isTenantSpecific();
  public void setTenantSpecific(boolean value);
  /**
   * These four length bounds are plain ints. The interface puts no ordering or range rule on them,
   * such as lower not exceeding upper.
   */
  public int getLowerLength();
  public void setLowerLength(int value);
  public int getUpperLength();
  public void setUpperLength(int value);
  public int getUpperNamespaceLength();
  public void setUpperNamespaceLength(int value);
  public int getUpperPartnerNamespaceLength();
  public void setUpperPartnerNamespaceLength(int value);
  public java.lang.String getDescription();
  public void setDescription(java.lang.String value);
  public com.sap.ip.bi.core.NamespacePatternKind getNamespacePatternType();
  public void setNamespacePatternType(com.sap.ip.bi.core.NamespacePatternKind value);
  /**
   * There is no setter, so the collection is supplied through
   * TlogoObjectTypeClass.createTlogoObjectType or changed through the returned collection.
   */
  public java.util.Collection getSharedNamespace();
  public boolean isAppendable();
  public void setAppendable(boolean value);
  /**
   * Both implementation references are CWM MofClass values, one for the object and one for its
   * collection form.
   */
  public org.omg.cwm.objectmodel.core.MofClass getTlogoImplementation();
  public void setTlogoImplementation(org.omg.cwm.objectmodel.core.MofClass value);
  public org.omg.cwm.objectmodel.core.MofClass getTlogoCollectionImplementation();
  public void setTlogoCollectionImplementation(org.omg.cwm.objectmodel.core.MofClass value);
  /**
   * TlogoObjectTypePrimaryTable also maps a TlogoObjectType to this kind of Table.
   */
  public org.omg.cwm.resource.relational.Table getPrimaryTable();
  public void setPrimaryTable(org.omg.cwm.resource.relational.Table value);
  /**
   * TlogoObjectTypeTextTable maps a TlogoObjectType to a Table in the same way as the
   * primary-table association.
   */
  public org.omg.cwm.resource.relational.Table getTextTable();
  public void setTextTable(org.omg.cwm.resource.relational.Table value);
}
