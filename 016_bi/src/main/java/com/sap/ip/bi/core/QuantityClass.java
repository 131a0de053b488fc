package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * QuantityClass interface.
 * 
 * @refMetaObject QuantityClass
 */
public interface QuantityClass extends RefClass
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "Quantity"};

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.QuantityClass";

  /**
   * Creates a new fully uninitialized instance of Quantity.
   */
  public Quantity createQuantity();

  /**
   * Creates a new fully initialized instance of Quantity.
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
   * @param isFinalExtendedValue
   *          Whether this keyfigure is 'final' and so cannot be redefined in sub-elements.
   * @param formulaExtendedValue
   *          An optional formula definition for a virtual keyfigure.
   * @param isHiddenExtendedValue
   *          Whether this element should be hidden to end-users.
   * @param bexDescriptionExtendedValue
   *          Information on the type and availability of the description in the BEx.
   * @param isReadOnlyExtendedValue
   *          Whether the element is ready-only (for example for virtual keyfigures).
   * @param isDefaultExtendedValue
   *          Whether this keyfigure is exposed as default in the BEx metadata.
   * @param aggregationExtendedValue
   *          The aggregation functon to apply when the keyfigure geos aggregated.
   * @param exceptionalAggregationExtendedValue
   *          The exceptional aggregation function to use if not the default aggregation function.
   * @param precisionExtendedValue
   *          The defined precision of the keyfigure (numer of decimal places to use).
   * @param unitTextExtendedValue
   *          A fixed unit text to use.
   * @param isNullableExtendedValue
   *          Whether the keyfigure should be nullable within the application layer (null is a valid value
   *          for the keyfigure), isNullable is a logical flag; in the physical layer null values are
   *          always allowed.
   * @param fixedUnitExtendedValue
   *          A fixed unit code.
   * @return The newly created Quantity, fully initialized.
   */
  public Quantity createQuantity(String nameExtendedValue, String descriptionExtendedValue, TlogoKind kindExtendedValue, String ownerExtendedValue, boolean isActiveExtendedValue, String labelExtendedValue, String shortLabelExtendedValue, String mediumLabelExtendedValue, String longLabelExtendedValue, ObjectStatusKind statusExtendedValue, ObjectVersionKind versionExtendedValue, String languageExtendedValue, String aliasExtendedValue, String sourceExtendedValue, String targetExtendedValue, OriginKind originExtendedValue, String referenceExtendedValue, VisibilityKind visibilityExtendedValue, boolean isPublicExtendedValue, boolean isFinalExtendedValue, String formulaExtendedValue, boolean isHiddenExtendedValue, BexDescriptionKind bexDescriptionExtendedValue, boolean isReadOnlyExtendedValue, boolean isDefaultExtendedValue, AggregationKind aggregationExtendedValue, ExceptionalAggregationKind exceptionalAggregationExtendedValue, java.lang.Integer precisionExtendedValue, String unitTextExtendedValue, boolean isNullableExtendedValue, UnitCode fixedUnitExtendedValue);

}
