package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory interface to create metamodel elements according to JMI
 * (Java Metadata Interface).
 * This metamodel element can be instantiated through the factory method
 * createCharacteristic.
 */
public interface CharacteristicClass extends RefClass {

  /**
   * The qualified name of this metamodel element according to MOF (Meta Object Facility).
   */
  public static final String[] QUALIFIED_NAME_MOF = { "bi", "core", "Characteristic" };
  /**
   * The qualified name of this metamodel element according to Java convention.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CharacteristicClass";

  /**
   * Factory method to create an instance of the metamodel element Characteristic.
   * The new object will be initialized with default values.
   */
  public Characteristic createCharacteristic();

  /**
   * Factory method to create an instance of the metamodel element Characteristic.
   * The new object will be initialized with the given values.
   * @param name             the value for attribute name
   * @param description      the value for attribute description
   * @param tlogoKind        the value for attribute tlogoType
   * @param technicalName    the value for attribute technicalName
   * @param isGeneratedInBw  the value for attribute isGeneratedInBw
   * @param bwCharNlsDefs    the value for attribute BwCharNlsDefs
   * @param bwCharInfoboc    the value for attribute BwCharInfoboc
   * @param bwCharExpRels    the value for attribute BwCharExpRels
   * @param bwCharAttrRels   the value for attribute BwCharAttrRels
   * @param objectStatus     the value for attribute objectStatus
   * @param objectVersion    the value for attribute objectVersion
   * @param lastChangedDate  the value for attribute lastChangedDate
   * @param lastChangedBy    the value for attribute lastChangedBy
   * @param creationDate     the value for attribute creationDate
   * @param createdBy        the value for attribute createdBy
   * @param origin           the value for attribute origin
   * @param sourceSystem     the value for attribute sourceSystem
   * @param visibility       the value for attribute visibility
   * @param postMasht        the value for attribute postMasht
   * @param expInSingleMdax  the value for attribute expInSingleMdax
   * @param resDescription   the value for attribute resDescription
   * @param asmd             the value for attribute asmd
   * @param bexDescription   the value for attribute bexDescription
   * @param flatNwMwb        the value for attribute flatNwMwb
   * @param bwChaUnicode     the value for attribute bwChaUnicode
   * @param nwSearchOp       the value for attribute nwSearchOp
   * @param relTime          the value for attribute relTime
   * @param bexMapGeoType    the value for attribute bexMapGeoType
   * @param isFkContTime     the value for attribute isFkContTime
   * @param valueHelpQueryDef        the value for attribute valueHelpQueryDef
   * @param valueHelpQueryRuntime        the value for attribute valueHelpQueryRuntime
   * @param isFkExcPostdated the value for attribute isFkExcPostdated
   * @param psc              the value for attribute psc
   * @param exclusive        the value for attribute exclusive
   * @param expSetsUsflg     the value for attribute expSetsUsflg
   * @param isTkf            the value for attribute isTkf
   * @param isTifAttr        the value for attribute isTifAttr
   * @param ttime            the value for attribute ttime
   * @param ttimein          the value for attribute ttimein
   * @param tphhh            the value for attribute tphhh
   * @param fLower           the value for attribute fLower
   * @param lOwn             the value for attribute lOwn
   * @param presentation     the value for attribute presentation
   * @param contdb           the value for attribute contdb
   * @param compoundR        the value for attribute compoundR
   * @param nav              the value for attribute nav
   * @param dimen            the value for attribute dimen
   * @param coTem            the value for attribute coTem
   * @param com1ch           the value for attribute com1ch
   * @param cpsch            the value for attribute cpsch
   * @param npsch            the value for attribute npsch
   * @param characteristicType the value for attribute characteristicType
   * @param zBbit            the value for attribute zBbit
   * @param iNA              the value for attribute iNA
   * @param typ              the value for attribute typ
   * @param iSocc            the value for attribute iSocc
   * @param compoundState    the value for attribute compoundState
   * @param constant         the value for attribute constant
   * @param isAuthorizationCheckRelevant the value for attribute isAuthorizationCheckRelevant
   * @param authorizationCheckField      the value for attribute authorizationCheckField
   * @return the newly created object.
   */
  public com.sap.ip.bi.core.Characteristic createCharacteristic(
    java.lang.String name,
    java.lang.String description,
    TlogoKind tlogoKind,
    java.lang.String technicalName,
    boolean isGeneratedInBw,
    java.lang.String bwCharNlsDefs,
    java.lang.String bwCharInfoboc,
    java.lang.String bwCharExpRels,
    java.lang.String bwCharAttrRels,
    ObjectStatusKind objectStatus,
    ObjectVersionKind objectVersion,
    java.lang.String lastChangedDate,
    java.lang.String lastChangedBy,
    java.lang.String creationDate,
    java.lang.String createdBy,
    OriginKind origin,
    java.lang.String sourceSystem,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility,

    boolean postMasht,
    boolean expInSingleMdax,
    java.lang.String resDescription,
    boolean asmd,
    com.sap.ip.bi.core.BexDescriptionKind bexDescription,
    boolean flatNwMwb,
    int bwChaUnicode,
    int nwSearchOp,
    boolean relTime,
    com.sap.ip.bi.core.BexMapGeoTypeKind bexMapGeoType,
    boolean isFkContTime,
    ValueHelpQueryDefinitionKind valueHelpQueryDef,
    com.sap.ip.bi.core.ValueHelpQueryRuntimeKind valueHelpQueryRuntime,
    java.lang.Boolean	isFkExcPostdated,
    boolean psc,
    boolean exclusive,
    boolean expSetsUsflg,
    boolean isTkf,
    boolean isTifAttr,
    boolean ttime,
    boolean ttimein,
    java.lang.String tphhh,
    java.lang.String fLower,
    java.lang.Integer lOwn,
    com.sap.ip.bi.core.PresentationKind presentation,
    boolean contdb,
    boolean compoundR,
    boolean nav,
    boolean dimen,
    boolean coTem,
    boolean com1ch,
    boolean cpsch,
    boolean npsch,

    com.sap.ip.bi.core.CharacteristicTypeKind characteristicType,
    java.lang.String zBbit,
    java.lang.Boolean	iNA,
    boolean typ,
    boolean iSocc,
    com.sap.ip.bi.core.CompoundKind compoundState,
    java.lang.String constant,
    java.lang.Boolean isAuthorizationCheckRelevant,
    java.lang.String authorizationCheckField
  );
}
