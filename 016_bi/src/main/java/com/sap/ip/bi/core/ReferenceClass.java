package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * ReferenceClass interface.
 * 
 * @refMetaObject ReferenceClass
 */
public interface ReferenceClass extends RefClass
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "Reference"};

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ReferenceClass";

  /**
   * Creates a new fully uninitialized instance of Reference.
   */
  public Reference createReference();

  /**
   * Creates a new fully initialized instance of Reference.
   * 
   * @param nameExtendedValue
   *          Unique and stable name of the entity.
   * @param tagNameExtendedValue
   *          A unique name for the tag.
   * @param valueExtendedValue
   *          A string value of arbitrary length containing the tag value.
   * @param visibilityExtendedValue
   *          The visibility of this value.
   * @return The newly created Reference, fully initialized.
   */
  public Reference createReference(String nameExtendedValue, String tagNameExtendedValue, String valueExtendedValue, VisibilityKind visibilityExtendedValue);

}
