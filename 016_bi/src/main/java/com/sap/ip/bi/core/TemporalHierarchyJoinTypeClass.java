package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * TemporalHierarchyJoinTypeClass interface.
 * 
 * @refMetaObject TemporalHierarchyJoinTypeClass
 */
public interface TemporalHierarchyJoinTypeClass extends RefClass
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "TemporalHierarchyJoinType"};

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.TemporalHierarchyJoinTypeClass";

  /**
   * Creates a new fully uninitialized instance of TemporalHierarchyJoinType.
   */
  public TemporalHierarchyJoinType createTemporalHierarchyJoinType();

  /**
   * Creates a new fully initialized instance of TemporalHierarchyJoinType.
   * 
   * @param nameExtendedValue
   *          Unique and stable name of the entity.
   * @param descriptionExtendedValue
   *          An optional description of the element.
   * @param kindExtendedValue
   *          The element type according to the BW model vocabulary.
   * @param ownerExtendedValue
   *          The name of the User who is the owner.
   * @param isActiveExtendedValue
   *          Whether this is currently active.
   * @param labelExtendedValue
   *          A fixed label text.
   * @param shortLabelExtendedValue
   *          An optional short label text.
   * @param mediumLabelExtendedValue
   *          An optional medium label text.
   * @param longLabelExtendedValue
   *          An optional long label text.
   * @param statusExtendedValue
   *          The activation status of the entity.
   * @param versionExtendedValue
   *          The version of the entity.
   * @param languageExtendedValue
   *          The source language to use.
   * @param aliasExtendedValue
   *          An alias name to use when the name is a technial name (such as generated characteristics),
   *          and alias can contain a more readable text (such as ZIP5).
   * @param sourceExtendedValue
   *          The source system of the element.
   * @param targetExtendedValue
   *          The target system to which this element should be delivered.
   * @param originExtendedValue
   *          The origin of this element (Product Default, Patch, Extenibility...).
   * @param referenceExtendedValue
   *          An optional metadata reference to indicate relationship to other elements.
   * @param visibilityExtendedValue
   *          The visibility kind of the element.
   * @param isPublicExtendedValue
   *          Whether this element is usable by other developers and tools.
   * @return The newly created TemporalHierarchyJoinType, fully initialized.
   */
  public TemporalHierarchyJoinType createTemporalHierarchyJoinType(String nameExtendedValue, String descriptionExtendedValue, TlogoKind kindExtendedValue, String ownerExtendedValue, boolean isActiveExtendedValue, String labelExtendedValue, String shortLabelExtendedValue, String mediumLabelExtendedValue, String longLabelExtendedValue, ObjectStatusKind statusExtendedValue, ObjectVersionKind versionExtendedValue, String languageExtendedValue, String aliasExtendedValue, String sourceExtendedValue, String targetExtendedValue, OriginKind originExtendedValue, String referenceExtendedValue, VisibilityKind visibilityExtendedValue, boolean isPublicExtendedValue);

}
