/*
 * Serves as the RefPackage entry point to the core metamodel, and its getters fall into two groups
 * by return type. The ...Class getters return factories: ConversionExitClass, CurrencyClass and
 * DateClass extend RefClass, and their create methods build elements, so
 * getCurrency().createCurrency() yields a Currency. The other getters return association types,
 * through which links between created elements are checked, added and removed. The usual order is
 * therefore to fetch a factory here, create the elements, then link them through an association
 * getter.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefPackage;

public interface CorePackage extends RefPackage
{
	/**
	 * ObjectClass is the factory for this package's own Object type, not java.lang.Object;
	 * CurrencyTranslation extends that type.
	 */
	ObjectClass getObject();
 	ObjectNamespaceClass getObjectNamespace();
	CurrencyTranslationClass getCurrencyTranslation();
	UnitOfMeasureTranslationClass getUnitOfMeasureTranslation();
	RoutineAbapClass getRoutineAbap();
	HierarchyClass getHierarchy();
	InfoObjectCatalogClass getInfoObjectCatalog();
	SystemClass getSystem();
	CompoundClass getCompound();
	AttributeClass getAttribute();
	InfoObjectClass getInfoObject();
	KeyFigureClass getKeyFigure();
	BaseCharacteristicClass getBaseCharacteristic();
	CharacteristicClass getCharacteristic();
	NavigationalAttributeClass getNavigationalAttribute();
	TimeCharacteristicClass getTimeCharacteristic();
	UnitClass getUnit();
	ConversionExitClass getConversionExit();
	TlogoObjectClass getTlogoObject();
	CurrencyClass getCurrency();
	UnitOfMeasureClass getUnitOfMeasure();
	TechnicalCharacteristicClass getTechnicalCharacteristic();
	AmountClass getAmount();
	QuantityClass getQuantity();
	NumberClass getNumber();
	FloatingPointClass getFloatingPoint();
	DateClass getDate();
	TimeClass getTime();
	IntegerClass getInteger();
	BiElementClass getBiElement();
	AppendClass getAppend();
	ReferenceClass getReference();
	ForeignKeyAssociationClass getForeignKeyAssociation();
	ForeignKeyAssociationEndClass getForeignKeyAssociationEnd();
	ApplicationClass getApplication();
	TemporalHierarchyJoinTypeClass getTemporalHierarchyJoinType();
	TlogoObjectTypeClass getTlogoObjectType();
	InfoObjectObjectTypeClass getInfoObjectObjectType();
	RemoteInterfaceClass getRemoteInterface();
	/**
	 * Getters from here return types without the Class suffix. DataTypeInfoObject, DependentUsed,
	 * DisplayedIn and ElementUser among them extend RefAssociation and take link pairs in exists,
	 * add and remove.
	 */
	InfoObjectInfoObjectReference getInfoObjectInfoObjectReference();
	CharacteristicInfoArea getCharacteristicInfoArea();
	CharacteristicCheckOds getCharacteristicCheckOds();
	CharacteristicTransferRoutine getCharacteristicTransferRoutine();
	CharacteristicHierarchies getCharacteristicHierarchies();
	CharacteristicGeoAttribute getCharacteristicGeoAttribute();
	CharacteristicCurrencyAttribute getCharacteristicCurrencyAttribute();
	CharacteristicBaseUnitOfMeasure getCharacteristicBaseUnitOfMeasure();
	CharacteristicUnitsOfMeasure getCharacteristicUnitsOfMeasure();
	QuantityUnit getQuantityUnit();
	KeyFigureAggregationCharacteristic getKeyFigureAggregationCharacteristic();
	CharacteristicApplicationComponent getCharacteristicApplicationComponent();
	AmountCurrency getAmountCurrency();
	DependentUsed getDependentUsed();
	SendReceiveData getSendReceiveData();
	DisplayedIn getDisplayedIn();
	ElementUser getElementUser();
	DataTypeInfoObject getDataTypeInfoObject();
	AppendModelElements getAppendModelElements();
	BaseCharacteristicExternalKeyForUuid getBaseCharacteristicExternalKeyForUuid();
	NamespaceApplication getNamespaceApplication();
	GenerationNamespace getGenerationNamespace();
	TlogoImplementation getTlogoImplementation();
	TlogoCollectionImplementation getTlogoCollectionImplementation();
	TlogoObjectTypePrimaryTable getTlogoObjectTypePrimaryTable();
	TlogoObjectTypeTextTable getTlogoObjectTypeTextTable();
	TlogoObjectTlogoObjectType getTlogoObjectTlogoObjectType();

	/**
	 * The package path has two segments; each element type adds its own name as a third.
	 */
	public static final String[] QUALIFIED_NAME_MOF = new java.lang.String[]
		{ "bi", "core" };;
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.CorePackage";
}
