package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * TechnicalCharacteristicClass interface.
 * 
 * @refMetaObject TechnicalCharacteristicClass
 */
public interface TechnicalCharacteristicClass extends RefClass
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "TechnicalCharacteristic"};

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.TechnicalCharacteristicClass";

  /**
   * Creates a new fully uninitialized instance of TechnicalCharacteristic.
   */
  public TechnicalCharacteristic createTechnicalCharacteristic();

  /**
   * Creates a new fully initialized instance of TechnicalCharacteristic.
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
   *          Whether this attribute is 'final' and so cannot be redefined in sub-elements.
   * @param formulaExtendedValue
   *          An optional formula definition (ABAP for a virtual characteristic).
   * @param isHiddenExtendedValue
   *          Whether this element should be hidden to end-users.
   * @param bexDescriptionExtendedValue
   *          Information on the type and availability of the description in the BEx.
   * @param isReadOnlyExtendedValue
   *          Whether the element is ready-only (for example for virtual attributes).
   * @param lengthExtendedValue
   *          The defined length of the attribute.
   * @param decimalsExtendedValue
   *          The defined number of decimals.
   * @param isNullableExtendedValue
   *          Whether the attribute should be nullable within the application layer (null is a valid value
   *          for the attribute), isNullable is a logical flag; in the physical layer null values are
   *          always allowed, but for primary key attributes should contain a unique default value.
   * @param geoTypeExtendedValue
   *          Applies to geographical characteristics. Defines whether the geographical feature supports
   *          lines, polygons or points/geometry information (0=not geo, 1=points, 2=multi-point, 3=line,
   *          4=polygon, 5=region).
   * @param isKeyedExtendedValue
   *          Whether the attribute represents a keyed value (care should be taken if it is used as a
   *          primary key - note most calculated attributes would be non-keyed).
   * @param valueHelpDefinitionExtendedValue
   *          The value help definition to use (interactive, direct, direct-virtual, etc.).
   * @param valueHelpRuntimeExtendedValue
   *          Defines how the value help is resolved in the BW runtime (dynamic at run-time, run-time
   *          creation of dynamic associations, etc.).
   * @param hasValueHelpExtendedValue
   *          Applies to Lakehouse converted primary key attributes. Whether the DIM attribute has value
   *          help or not.
   * @param isSearchableExtendedValue
   *          Applies to Lakehouse converted primary key or non primary key attributes. Whether or not the
   *          BI attribute is only filterable.
   * @param isSortableExtendedValue
   *          Applies to Lakehouse converted non primary key attributes. Whether or not is is sortable
   *          where the sortable attribute can be null, true, or false. If the sort value is not specified,
   *          BI should take this as null and do their own logic.
   * @param isFilterableExtendedValue
   *          Applies to Lakehouse converted primary key or non primary key attributes. Whether or not is is
   *          filterable where the filterable attribute can be null, true, or false. If the filterable value
   *          is not specified, BI should take this as true and do their own logic.
   * @param isGroupableExtendedValue
   *          Applies to Lakehouse converted non primary key attributes. Whether or not the BI attribute is
   *          groupable where the groupable attribute can be null, true, or false. If the groupable value is
   *          not specified, BI should take this as null and do their own logic.
   * @param isAggregableExtendedValue
   *          Applies to Lakehouse converted non primary key attributes. Whether or not the BI attribute is
   *          aggregable where the aggregable attribute can be null, true, or false. If the aggregable value
   *          is not specified, BI should take this as null and do their own logic.
   * @param isVirtualExtendedValue
   *          Whether this characteristic is virtual, backed by a virtual key-figure.
   * @param isTransientExtendedValue
   *          Whether this characteristic is transient only, holding intermediate values during processing
   *          (for example a variance for a calendar day is a calculated value derived from the actual and
   *          plan keyfigures on a specific date, used only to hold the calculated value). Note that there
   *          is no valid characteristic value in the master dataobjects to hold transient values (cannot
   *          store for example a Fiscal Year/Period value), so no valid value would be set.
   * @param unitTextExtendedValue
   *          Applies to unit bearing keyfigures only; where a keyfigure is defined as text.
   * @param fieldNameExtendedValue
   *          Applies to physical columns only. A name to use when constructing queries for external
   *          databases (physical names can differ from logical names for example in attributes or transient
   *          data-dataobjects (data-slots), where for example local query names are prefixed or for case
   *          such as multiple cube references where field naming can be different in different references
   *          of the same global data-dataobject).
   * @param precisionExtendedValue
   *          Applies to keyfigures defined as float or double. The defined precision of the keyfigure
   *          (0-255, default is null for 'max-precision'.
   * @param presentationExtendedValue
   *          Information on the type and availability of the description in the BEx.
   * @param isExpandedExtendedValue
   *          Whether the hierarchy is expanded in the BEx front-end.
   * @param isCollapsedExtendedValue
   *          Whether the hierarchy is collapsed in the BEx front-end.
   * @param isSelectableExtendedValue
   *          Whether the hierarchy is selectable in the BEx front-end.
   * @param isMultiValuedExtendedValue
   *          Whether the hierarchy is multi-valued in the BEx front-end.
   * @param isRequiredExtendedValue
   *          Whether the hierarchy is required in the BEx front-end (a value must be selected).
   * @param isUniqueExtendedValue
   *          Whether the attribute must provide unique values in a storage context.
   * @param isIndexedExtendedValue
   *          Whether the attribute must be indexed in a storage context.
   * @param isCachedExtendedValue
   *          Whether the attribute should be loaded to cache during initialization.
   * @param characteristicTypeExtendedValue
   *          Applies to characteristics. Defines the characteristic type available to the user (attribute
   *          or characteristic where the characteristic adds BW specric navigation logic, and this also
   *          adds to navigation in PowerBI).
   * @param typeNameExtendedValue
   *          Defines the external field name to use as the name of the fields in the formula languages
   *          exposed such as SQL or ABAP.
   * @param isCompoundExtendedValue
   *          Whether this characteristic is a compound characteristic.
   * @param isTimeDependentExtendedValue
   *          Whether this characteristic is time dependent and so can be used to define further time
   *          dependent components. A time dependent characteristic must be based on one or more other
   *          characteristics that are themselves time dependent; BW uses the timedependency metadata to
   *          generate appropriate time dependent tables (time dependent master data tables, time dependent
   *          compound tables and time dependent attribute hierarchies).
   * @param isTimeBasedExtendedValue
   *          Whether this characteristic provides time dependency, and so can be used to define time
   *          dependent components on other characteristics. Note that the from/to pair are not considered
   *          to be time based.
   * @param compoundKindExtendedValue
   *          The compound attribute kind.
   * @param compoundNameExtendedValue
   *          The compound attribute to use (if different to the attribute path).
   * @param isLegacyExtendedValue
   *          Applies to attributes. Whether this attribute is to be interpreted differently in legacy XML
   *          mappings where the constant attribute value (which is passed to this attribute in the layout
   *          definition) is to be considered a name value instead (this attribute becomes a dynamic
   *          attribute).
   * @param remarkExtendedValue
   *          An optional remark or note on design development work etc.
   * @return The newly created TechnicalCharacteristic, fully initialized.
   */
  public TechnicalCharacteristic createTechnicalCharacteristic(String nameExtendedValue, String descriptionExtendedValue, TlogoKind kindExtendedValue, String ownerExtendedValue, boolean isActiveExtendedValue, String labelExtendedValue, String shortLabelExtendedValue, String mediumLabelExtendedValue, String longLabelExtendedValue, ObjectStatusKind statusExtendedValue, ObjectVersionKind versionExtendedValue, String languageExtendedValue, String aliasExtendedValue, String sourceExtendedValue, String targetExtendedValue, OriginKind originExtendedValue, String referenceExtendedValue, VisibilityKind visibilityExtendedValue, boolean isPublicExtendedValue, boolean isFinalExtendedValue, String formulaExtendedValue, boolean isHiddenExtendedValue, BexDescriptionKind bexDescriptionExtendedValue, boolean isReadOnlyExtendedValue, int lengthExtendedValue, int decimalsExtendedValue, boolean isNullableExtendedValue, BexMapGeoTypeKind geoTypeExtendedValue, boolean isKeyedExtendedValue, ValueHelpQueryDefinitionKind valueHelpDefinitionExtendedValue, ValueHelpQueryRuntimeKind valueHelpRuntimeExtendedValue, Boolean hasValueHelpExtendedValue, boolean isSearchableExtendedValue, boolean isSortableExtendedValue, boolean isFilterableExtendedValue, boolean isGroupableExtendedValue, boolean isAggregableExtendedValue, boolean isVirtualExtendedValue, boolean isTransientExtendedValue, String unitTextExtendedValue, String fieldNameExtendedValue, java.lang.Integer precisionExtendedValue, PresentationKind presentationExtendedValue, boolean isExpandedExtendedValue, boolean isCollapsedExtendedValue, boolean isSelectableExtendedValue, boolean isMultiValuedExtendedValue, boolean isRequiredExtendedValue, boolean isUniqueExtendedValue, boolean isIndexedExtendedValue, boolean isCachedExtendedValue, CharacteristicTypeKind characteristicTypeExtendedValue, String typeNameExtendedValue, Boolean isCompoundExtendedValue, boolean isTimeDependentExtendedValue, boolean isTimeBasedExtendedValue, CompoundKind compoundKindExtendedValue, String compoundNameExtendedValue, Boolean isLegacyExtendedValue, String remarkExtendedValue);

}
