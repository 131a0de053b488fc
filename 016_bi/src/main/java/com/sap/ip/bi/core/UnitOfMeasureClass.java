/*
 * JMI class proxy that creates UnitOfMeasure instances. UnitOfMeasure extends Unit, which extends
 * BaseCharacteristic. One factory takes no values. The other takes every initial attribute
 * positionally. The proxy adds no constants beyond the two qualified names. Its QUALIFIED_NAME_MOF
 * path equals UnitOfMeasure's own.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface UnitOfMeasureClass extends RefClass {
  /**
   * The qualified name of this element, expressed as an array of Strings.
   */
  public static final java.lang.String[] QUALIFIED_NAME_MOF = {"bi", "core", "UnitOfMeasure"}; //$NON-NLS-1$;

  /**
   * The qualified Java interface name of this element.
   */
  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.UnitOfMeasureClass"; //$NON-NLS-1$;

  /**
   * Creates an instance with no values passed, so attributes are set afterwards through the
   * instance's accessors.
   */
  public com.sap.ip.bi.core.UnitOfMeasure createUnitOfMeasure();

  /**
   * The first sixteen parameters, name through origin, match TlogoObjectClass.createTlogoObject in
   * order and type. Next come alias, visibility and isAbstract, as in
   * UnitOfMeasureTranslationClass, followed by the characteristic settings. Only hasLimit,
   * sortOrder and conversionFactor are boxed, so only they can receive null. Passing null to any
   * primitive parameter fails with a compile error or, after unboxing, a NullPointerException.
   * Long runs of adjacent booleans bind by position, so swapping two compiles unnoticed. The
   * unitCode value is a String here, not the UnitCode enumeration type.
   */
  public com.sap.ip.bi.core.UnitOfMeasure createUnitOfMeasure(java.lang.String name, java.lang.String description, com.sap.ip.bi.core.TlogoKind kind,
                                                              java.lang.String contentRelease, boolean isGenerationRelevant,
                                                              java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt,
                                                              java.lang.String owner, com.sap.ip.bi.core.ObjectStatusKind objectStatus,
                                                              com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String icon,
                                                              java.lang.String queryElementType, java.lang.String techname, java.lang.String text,
                                                              com.sap.ip.bi.core.OriginKind origin, java.lang.String alias,
                                                              org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, boolean isDerived,
                                                              java.lang.String format, boolean isMandatory, com.sap.ip.bi.core.BexDescriptionKind bexDescription,
                                                              boolean isHidden, int precision, int scale, boolean isSigned,
                                                              com.sap.ip.bi.core.BexMapGeoTypeKind bexMapGeoType, boolean isReadOnly,
                                                              com.sap.ip.bi.core.ValueHelpQueryDefinitionKind valueHelpQueryDefinition,
                                                              com.sap.ip.bi.core.ValueHelpQueryRuntimeKind valueHelpQueryRuntime, java.lang.Boolean hasLimit,
                                                              boolean isKey, boolean isUnique, boolean isIndexed, boolean isSearchable, boolean isVisible,
                                                              boolean isEditable, boolean isCached, java.lang.String dimension,
                                                              java.lang.String dimensionText, java.lang.Integer sortOrder,
                                                              com.sap.ip.bi.core.PresentationKind presentation, boolean isSelectable, boolean isExpandable,
                                                              boolean isDrillable, boolean isFiltered, boolean isSorted, boolean isTotalled,
                                                              boolean isHierarchical, boolean isDefault, com.sap.ip.bi.core.CharacteristicTypeKind characteristicType,
                                                              java.lang.String unitCode, java.lang.Boolean conversionFactor, boolean isExternal, boolean isLocal);
}
