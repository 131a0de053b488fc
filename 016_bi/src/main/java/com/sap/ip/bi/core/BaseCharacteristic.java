/*
 * Characteristic info object that is also a base field, describing master data, texts,
 * hierarchies, value help, geo type and UUID handling through paired getters and setters. Most
 * flags are primitive booleans, while isMasterDataTimeDependent, isTrexSearchEnabled and
 * getConversionState use wrapper types that admit null. getTransferRoutine and getHierarchies have
 * no setters here, and getHierarchies returns a Collection. The UUID external key is an Attribute
 * whose getter and setter match the roles of the BaseCharacteristicExternalKeyForUuid association.
 */
package com.sap.ip.bi.core;

import com.sap.ip.bi.datatypes.BaseField;

public interface BaseCharacteristic
    extends InfoObject,BaseField
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "BaseCharacteristic" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.BaseCharacteristic";
    /**
     * Typed by BexMapGeoTypeKind, whose shipped constants are in BexMapGeoTypeKindEnum.
     */
    public BexMapGeoTypeKind getGeoType();
    public void setGeoType(BexMapGeoTypeKind geoType);
    public boolean isHasMasterData();
    public void setHasMasterData(boolean hasMasterData);
    public ValueHelpQueryDefinitionKind getValueHelpQueryDefinition();
    public void setValueHelpQueryDefinition(ValueHelpQueryDefinitionKind valueHelpQueryDefinition);
    public ValueHelpQueryRuntimeKind getValueHelpQueryRuntime();
    public void setValueHelpQueryRuntime(ValueHelpQueryRuntimeKind valueHelpQueryRuntime);
    /**
     * Boolean wrapper, so an unset value can come back as null, and unboxing it directly into a
     * boolean throws NullPointerException.
     */
    public java.lang.Boolean isMasterDataTimeDependent();
    public void setMasterDataTimeDependent(java.lang.Boolean masterDataTimeDependent);
    public boolean isUsedAsExportDataSource();
    public void setUsedAsExportDataSource(boolean usedAsExportDataSource);
    public boolean isHasTexts();
    public void setHasTexts(boolean hasTexts);
    public boolean isHasTimeDependentTexts();
    public void setHasTimeDependentTexts(boolean hasTimeDependentTexts);
    public boolean isHasLanguageDependentTexts();
    public void setHasLanguageDependentTexts(boolean hasLanguageDependentTexts);
    public boolean isHasShortText();
    public void setHasShortText(boolean hasShortText);
    public boolean isHasMiddleText();
    public void setHasMiddleText(boolean hasMiddleText);
    public boolean isHasLongText();
    public void setHasLongText(boolean hasLongText);
    public java.lang.String getDataBaseRoutine();
    public void setDataBaseRoutine(java.lang.String dataBaseRoutine);
    public java.lang.String getNumberRangeObject();
    public void setNumberRangeObject(java.lang.String numberRangeObject);
    /**
     * Integer wrapper, so it admits null as well as numeric states.
     */
    public java.lang.Integer getConversionState();
    public void setConversionState(java.lang.Integer conversionState);
    public PresentationKind getPresentationType();
    public void setPresentationType(PresentationKind presentationType);
    public boolean isDocumentAttribute();
    public void setDocumentAttribute(boolean documentAttribute);
    public boolean isHasVersionDependentHierarchies();
    public void setHasVersionDependentHierarchies(boolean hasVersionDependentHierarchies);
    public boolean isHasHierarchies();
    public void setHasHierarchies(boolean hasHierarchies);
    public boolean isHasEntirelyTimeDependentHierarchy();
    public void setHasEntirelyTimeDependentHierarchy(boolean hasEntirelyTimeDependentHierarchy);
    public boolean isHasTimeDependentHierarchy();
    public void setHasTimeDependentHierarchy(boolean hasTimeDependentHierarchy);
    public boolean isHasTimeDependentStructure();
    public void setHasTimeDependentStructure(boolean hasTimeDependentStructure);
    public boolean isHasHierarchyPermittedIntervalls();
    public void setHasHierarchyPermittedIntervalls(boolean hasHierarchyPermittedIntervalls);
    public boolean isHasHierarchyReserveSign();
    public void setHasHierarchyReserveSign(boolean hasHierarchyReserveSign);
    /**
     * Uses CharacteristicTypeKind, which is separate from the PresentationKind set through
     * setPresentationType.
     */
    public CharacteristicTypeKind getType();
    public void setType(CharacteristicTypeKind type);
    public java.lang.String getMasterDataReadClassName();
    public void setMasterDataReadClassName(java.lang.String masterDataReadClassName);
    /**
     * Another Boolean wrapper that admits null, like isMasterDataTimeDependent.
     */
    public java.lang.Boolean isTrexSearchEnabled();
    public void setTrexSearchEnabled(java.lang.Boolean trexSearchEnabled);
    public boolean isUuid();
    public void setUuid(boolean uuid);
    public boolean isRealtimeAnalyticsEnabled();
    public void setRealtimeAnalyticsEnabled(boolean realtimeAnalyticsEnabled);
    public RoutineAbap getTransferRoutine();
    public java.util.Collection getHierarchies();
    /**
     * Typed Attribute; BaseCharacteristicExternalKeyForUuid links the same two types under the
     * role names externalKey and uuidExternalKey.
     */
    public Attribute getUuidExternalKey();
    public void setUuidExternalKey(Attribute uuidExternalKey);
    
}
