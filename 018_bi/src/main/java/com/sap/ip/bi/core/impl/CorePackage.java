/*
 * Presents the "bi.core" metamodel package to repository clients through the generic RefPackage
 * base. Typed accessors fetch class proxies by name through refClass and association objects
 * through refAssociation, and refGetEnum turns an enumeration name plus a literal into that
 * enumeration's value. initialize registers every class and association under the same names those
 * accessors pass. Both constructors stamp the package's identity fields through ___init, and
 * ___clone builds a copy in the same repository. ___getFieldsTransient extends the superclass's
 * set of transient names with entries for this package's classes, enumeration kinds and
 * associations.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.AggregationKindEnum;
import com.sap.ip.bi.core.BexDescriptionKindEnum;
import com.sap.ip.bi.core.BexMapGeoTypeKindEnum;
import com.sap.ip.bi.core.CharacteristicSelectionKindEnum;
import com.sap.ip.bi.core.CharacteristicTypeKindEnum;
import com.sap.ip.bi.core.CompoundKindEnum;
import com.sap.ip.bi.core.CompoundingTypeEnum;
import com.sap.ip.bi.core.CurrencyCodeEnum;
import com.sap.ip.bi.core.DictionaryDataTypeEnum;
import com.sap.ip.bi.core.ExceptionalAggregationKindEnum;
import com.sap.ip.bi.core.InfoObjectTypeKindEnum;
import com.sap.ip.bi.core.NamespaceKindEnum;
import com.sap.ip.bi.core.NamespacePatternKindEnum;
import com.sap.ip.bi.core.NamespaceRoleKindEnum;
import com.sap.ip.bi.core.NavigationKindEnum;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.PresentationKindEnum;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.core.UnitCodeEnum;
import com.sap.ip.bi.core.ValueHelpQueryDefinitionKindEnum;
import com.sap.ip.bi.core.ValueHelpQueryRuntimeKindEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

/**
 * Implements the public com.sap.ip.bi.core.CorePackage interface on top of the generic RefPackage,
 * and is also Serializable and an IMMRInstance so that ___clone can produce copies. The interface
 * appears with its full name in the implements clause because the simple name CorePackage already
 * belongs to this class.
 */
public class CorePackage extends RefPackage
		implements Serializable, IMMRInstance, com.sap.ip.bi.core.CorePackage {

	/**
	 * Fixed stream identifier for Java serialization: serialized instances only deserialize into a
	 * class that declares the same value, so changing it makes previously serialized packages
	 * unreadable with an InvalidClassException.
	 */
	static final long serialVersionUID = 421577607L;

	/**
	 * The superclass's no-argument constructor runs implicitly first, and then the identity fields
	 * are stamped, so no repository is bound by this constructor itself.
	 */
	public CorePackage() {
		___init();
	}

	/**
	 * Binds the package to the given repository in the superclass before ___init runs, so the
	 * identity fields are assigned after RefPackage construction finishes and override whatever it
	 * left in them; ___clone uses this constructor to keep its copy in the same repository.
	 */
	public CorePackage(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Every class accessor from here down follows one pattern: pass the local name registered for
	 * that class in initialize to refClass and cast the result to its typed proxy interface. The
	 * string must stay identical to the registered name, and a non-null result of another type
	 * makes the call throw ClassCastException instead of returning null.
	 */
	public com.sap.ip.bi.core.ObjectClass getObject() {
		return (com.sap.ip.bi.core.ObjectClass) refClass("Object");
	}

	public com.sap.ip.bi.core.ObjectNamespaceClass getObjectNamespace() {
		return (com.sap.ip.bi.core.ObjectNamespaceClass) refClass("ObjectNamespace");
	}

	public com.sap.ip.bi.core.CurrencyTranslationClass getCurrencyTranslation() {
		return (com.sap.ip.bi.core.CurrencyTranslationClass) refClass("CurrencyTranslation");
	}

	public com.sap.ip.bi.core.UnitOfMeasureTranslationClass getUnitOfMeasureTranslation() {
		return (com.sap.ip.bi.core.UnitOfMeasureTranslationClass) refClass("UnitOfMeasureTranslation");
	}

	/**
	 * The name looked up is "RoutineABAP", with upper-case ABAP exactly as registered in
	 * initialize, while the method and interface spell it RoutineAbap; when renaming, keep this
	 * string and the registration in step.
	 */
	public com.sap.ip.bi.core.RoutineAbapClass getRoutineAbap() {
		return (com.sap.ip.bi.core.RoutineAbapClass) refClass("RoutineABAP");
	}

	public com.sap.ip.bi.core.HierarchyClass getHierarchy() {
		return (com.sap.ip.bi.core.HierarchyClass) refClass("Hierarchy");
	}

	public com.sap.ip.bi.core.InfoObjectCatalogClass getInfoObjectCatalog() {
		return (com.sap.ip.bi.core.InfoObjectCatalogClass) refClass("InfoObjectCatalog");
	}

	public com.sap.ip.bi.core.SystemClass getSystem() {
		return (com.sap.ip.bi.core.SystemClass) refClass("System");
	}

	public com.sap.ip.bi.core.CompoundClass getCompound() {
		return (com.sap.ip.bi.core.CompoundClass) refClass("Compound");
	}

	public com.sap.ip.bi.core.AttributeClass getAttribute() {
		return (com.sap.ip.bi.core.AttributeClass) refClass("Attribute");
	}

	public com.sap.ip.bi.core.InfoObjectClass getInfoObject() {
		return (com.sap.ip.bi.core.InfoObjectClass) refClass("InfoObject");
	}

	public com.sap.ip.bi.core.KeyFigureClass getKeyFigure() {
		return (com.sap.ip.bi.core.KeyFigureClass) refClass("KeyFigure");
	}

	public com.sap.ip.bi.core.BaseCharacteristicClass getBaseCharacteristic() {
		return (com.sap.ip.bi.core.BaseCharacteristicClass) refClass("BaseCharacteristic");
	}

	public com.sap.ip.bi.core.CharacteristicClass getCharacteristic() {
		return (com.sap.ip.bi.core.CharacteristicClass) refClass("Characteristic");
	}

	public com.sap.ip.bi.core.NavigationalAttributeClass getNavigationalAttribute() {
		return (com.sap.ip.bi.core.NavigationalAttributeClass) refClass("NavigationalAttribute");
	}

	public com.sap.ip.bi.core.TimeCharacteristicClass getTimeCharacteristic() {
		return (com.sap.ip.bi.core.TimeCharacteristicClass) refClass("TimeCharacteristic");
	}

	public com.sap.ip.bi.core.UnitClass getUnit() {
		return (com.sap.ip.bi.core.UnitClass) refClass("Unit");
	}

	public com.sap.ip.bi.core.ConversionExitClass getConversionExit() {
		return (com.sap.ip.bi.core.ConversionExitClass) refClass("ConversionExit");
	}

	public com.sap.ip.bi.core.TlogoObjectClass getTlogoObject() {
		return (com.sap.ip.bi.core.TlogoObjectClass) refClass("TlogoObject");
	}

	public com.sap.ip.bi.core.CurrencyClass getCurrency() {
		return (com.sap.ip.bi.core.CurrencyClass) refClass("Currency");
	}

	public com.sap.ip.bi.core.UnitOfMeasureClass getUnitOfMeasure() {
		return (com.sap.ip.bi.core.UnitOfMeasureClass) refClass("UnitOfMeasure");
	}

	public com.sap.ip.bi.core.TechnicalCharacteristicClass getTechnicalCharacteristic() {
		return (com.sap.ip.bi.core.TechnicalCharacteristicClass) refClass("TechnicalCharacteristic");
	}

	public com.sap.ip.bi.core.AmountClass getAmount() {
		return (com.sap.ip.bi.core.AmountClass) refClass("Amount");
	}

	public com.sap.ip.bi.core.QuantityClass getQuantity() {
		return (com.sap.ip.bi.core.QuantityClass) refClass("Quantity");
	}

	public com.sap.ip.bi.core.NumberClass getNumber() {
		return (com.sap.ip.bi.core.NumberClass) refClass("Number");
	}

	public com.sap.ip.bi.core.FloatingPointClass getFloatingPoint() {
		return (com.sap.ip.bi.core.FloatingPointClass) refClass("FloatingPoint");
	}

	public com.sap.ip.bi.core.DateClass getDate() {
		return (com.sap.ip.bi.core.DateClass) refClass("Date");
	}

	public com.sap.ip.bi.core.TimeClass getTime() {
		return (com.sap.ip.bi.core.TimeClass) refClass("Time");
	}

	public com.sap.ip.bi.core.IntegerClass getInteger() {
		return (com.sap.ip.bi.core.IntegerClass) refClass("Integer");
	}

	public com.sap.ip.bi.core.BiElementClass getBiElement() {
		return (com.sap.ip.bi.core.BiElementClass) refClass("BiElement");
	}

	public com.sap.ip.bi.core.AppendClass getAppend() {
		return (com.sap.ip.bi.core.AppendClass) refClass("Append");
	}

	public com.sap.ip.bi.core.ReferenceClass getReference() {
		return (com.sap.ip.bi.core.ReferenceClass) refClass("Reference");
	}

	public com.sap.ip.bi.core.ForeignKeyAssociationClass getForeignKeyAssociation() {
		return (com.sap.ip.bi.core.ForeignKeyAssociationClass) refClass("ForeignKeyAssociation");
	}

	public com.sap.ip.bi.core.ForeignKeyAssociationEndClass getForeignKeyAssociationEnd() {
		return (com.sap.ip.bi.core.ForeignKeyAssociationEndClass) refClass("ForeignKeyAssociationEnd");
	}

	public com.sap.ip.bi.core.ApplicationClass getApplication() {
		return (com.sap.ip.bi.core.ApplicationClass) refClass("Application");
	}

	public com.sap.ip.bi.core.TemporalHierarchyJoinTypeClass getTemporalHierarchyJoinType() {
		return (com.sap.ip.bi.core.TemporalHierarchyJoinTypeClass) refClass("TemporalHierarchyJoinType");
	}

	public com.sap.ip.bi.core.TlogoObjectTypeClass getTlogoObjectType() {
		return (com.sap.ip.bi.core.TlogoObjectTypeClass) refClass("TlogoObjectType");
	}

	public com.sap.ip.bi.core.InfoObjectObjectTypeClass getInfoObjectObjectType() {
		return (com.sap.ip.bi.core.InfoObjectObjectTypeClass) refClass("InfoObjectObjectType");
	}

	/**
	 * RemoteInterface is the last class accessor. initialize also registers TextsWithLanguage,
	 * which has no typed accessor in this class and belongs to the MMR namespace rather than
	 * bi.core.
	 */
	public com.sap.ip.bi.core.RemoteInterfaceClass getRemoteInterface() {
		return (com.sap.ip.bi.core.RemoteInterfaceClass) refClass("RemoteInterface");
	}

	/**
	 * Association accessors from here on use refAssociation in the same way, with names from the
	 * ___RefAssociations list. For each of them the looked-up name equals the simple name of the
	 * interface cast to, e.g. "AmountCurrency" yields com.sap.ip.bi.core.AmountCurrency.
	 */
	public com.sap.ip.bi.core.InfoObjectInfoObjectReference getInfoObjectInfoObjectReference() {
		return (com.sap.ip.bi.core.InfoObjectInfoObjectReference) refAssociation("InfoObjectInfoObjectReference");
	}

	public com.sap.ip.bi.core.CharacteristicInfoArea getCharacteristicInfoArea() {
		return (com.sap.ip.bi.core.CharacteristicInfoArea) refAssociation("CharacteristicInfoArea");
	}

	public com.sap.ip.bi.core.CharacteristicCheckOds getCharacteristicCheckOds() {
		return (com.sap.ip.bi.core.CharacteristicCheckOds) refAssociation("CharacteristicCheckOds");
	}

	public com.sap.ip.bi.core.CharacteristicTransferRoutine getCharacteristicTransferRoutine() {
		return (com.sap.ip.bi.core.CharacteristicTransferRoutine) refAssociation("CharacteristicTransferRoutine");
	}

	public com.sap.ip.bi.core.CharacteristicHierarchies getCharacteristicHierarchies() {
		return (com.sap.ip.bi.core.CharacteristicHierarchies) refAssociation("CharacteristicHierarchies");
	}

	public com.sap.ip.bi.core.CharacteristicGeoAttribute getCharacteristicGeoAttribute() {
		return (com.sap.ip.bi.core.CharacteristicGeoAttribute) refAssociation("CharacteristicGeoAttribute");
	}

	public com.sap.ip.bi.core.CharacteristicCurrencyAttribute getCharacteristicCurrencyAttribute() {
		return (com.sap.ip.bi.core.CharacteristicCurrencyAttribute) refAssociation("CharacteristicCurrencyAttribute");
	}

	public com.sap.ip.bi.core.CharacteristicBaseUnitOfMeasure getCharacteristicBaseUnitOfMeasure() {
		return (com.sap.ip.bi.core.CharacteristicBaseUnitOfMeasure) refAssociation("CharacteristicBaseUnitOfMeasure");
	}

	public com.sap.ip.bi.core.CharacteristicUnitsOfMeasure getCharacteristicUnitsOfMeasure() {
		return (com.sap.ip.bi.core.CharacteristicUnitsOfMeasure) refAssociation("CharacteristicUnitsOfMeasure");
	}

	public com.sap.ip.bi.core.QuantityUnit getQuantityUnit() {
		return (com.sap.ip.bi.core.QuantityUnit) refAssociation("QuantityUnit");
	}

	public com.sap.ip.bi.core.KeyFigureAggregationCharacteristic getKeyFigureAggregationCharacteristic() {
		return (com.sap.ip.bi.core.KeyFigureAggregationCharacteristic) refAssociation("KeyFigureAggregationCharacteristic");
	}

	public com.sap.ip.bi.core.CharacteristicApplicationComponent getCharacteristicApplicationComponent() {
		return (com.sap.ip.bi.core.CharacteristicApplicationComponent) refAssociation("CharacteristicApplicationComponent");
	}

	public com.sap.ip.bi.core.AmountCurrency getAmountCurrency() {
		return (com.sap.ip.bi.core.AmountCurrency) refAssociation("AmountCurrency");
	}

	public com.sap.ip.bi.core.DependentUsed getDependentUsed() {
		return (com.sap.ip.bi.core.DependentUsed) refAssociation("DependentUsed");
	}

	public com.sap.ip.bi.core.SendReceiveData getSendReceiveData() {
		return (com.sap.ip.bi.core.SendReceiveData) refAssociation("SendReceiveData");
	}

	public com.sap.ip.bi.core.DisplayedIn getDisplayedIn() {
		return (com.sap.ip.bi.core.DisplayedIn) refAssociation("DisplayedIn");
	}

	public com.sap.ip.bi.core.ElementUser getElementUser() {
		return (com.sap.ip.bi.core.ElementUser) refAssociation("ElementUser");
	}

	public com.sap.ip.bi.core.DataTypeInfoObject getDataTypeInfoObject() {
		return (com.sap.ip.bi.core.DataTypeInfoObject) refAssociation("DataTypeInfoObject");
	}

	public com.sap.ip.bi.core.AppendModelElements getAppendModelElements() {
		return (com.sap.ip.bi.core.AppendModelElements) refAssociation("AppendModelElements");
	}

	public com.sap.ip.bi.core.BaseCharacteristicExternalKeyForUuid getBaseCharacteristicExternalKeyForUuid() {
		return (com.sap.ip.bi.core.BaseCharacteristicExternalKeyForUuid) refAssociation("BaseCharacteristicExternalKeyForUuid");
	}

	public com.sap.ip.bi.core.NamespaceApplication getNamespaceApplication() {
		return (com.sap.ip.bi.core.NamespaceApplication) refAssociation("NamespaceApplication");
	}

	public com.sap.ip.bi.core.GenerationNamespace getGenerationNamespace() {
		return (com.sap.ip.bi.core.GenerationNamespace) refAssociation("GenerationNamespace");
	}

	public com.sap.ip.bi.core.TlogoImplementation getTlogoImplementation() {
		return (com.sap.ip.bi.core.TlogoImplementation) refAssociation("TlogoImplementation");
	}

	public com.sap.ip.bi.core.TlogoCollectionImplementation getTlogoCollectionImplementation() {
		return (com.sap.ip.bi.core.TlogoCollectionImplementation) refAssociation("TlogoCollectionImplementation");
	}

	public com.sap.ip.bi.core.TlogoObjectTypePrimaryTable getTlogoObjectTypePrimaryTable() {
		return (com.sap.ip.bi.core.TlogoObjectTypePrimaryTable) refAssociation("TlogoObjectTypePrimaryTable");
	}

	public com.sap.ip.bi.core.TlogoObjectTypeTextTable getTlogoObjectTypeTextTable() {
		return (com.sap.ip.bi.core.TlogoObjectTypeTextTable) refAssociation("TlogoObjectTypeTextTable");
	}

	public com.sap.ip.bi.core.TlogoObjectTlogoObjectType getTlogoObjectTlogoObjectType() {
		return (com.sap.ip.bi.core.TlogoObjectTlogoObjectType) refAssociation("TlogoObjectTlogoObjectType");
	}

	/**
	 * Assigns identity fields inherited from RefPackage: the package's qualified path, the same
	 * path as the type name, the path of the enclosing package, a generator version tag and the
	 * MOF id of the meta-object. Both constructors call it, so every instance carries identical
	 * values, and none of them depend on the repository.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		// Names are held as arrays of path segments rather than dotted strings, so "bi.core"
		// becomes two elements, matching the leading segments of each "bi.core.X" name decoded in
		// initialize.
		mmrQualifiedName = new String[] { "bi", "core" };
		___qualifiedNameOfType = new String[] { "bi", "core" };
		___mofIdMetaObject = "0268F7229AC6AF89B881D9F886BED10F";
		// The enclosing package path is the qualified path with its last segment removed, so
		// {"bi","core"} gives {"bi"}.
		___qualifiedNameImmediatePackage = new String[] { "bi" };
	}

	/**
	 * Creates a new package bound to the same repository through get___Repository, gives it this
	 * instance's MMR id, and only then lets ___copy pull the remaining state from this object.
	 * Because the constructor has already run ___init, the identity fields exist before copying
	 * starts. The result is typed as IMMRInstance, so callers cast back to CorePackage for the
	 * typed accessors.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new CorePackage(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Returns the constant true for every instance, with no per-instance setting that could change
	 * it.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	public void set___MofIdMetaObject(final String mofIdMetaObject) {

	}

	/**
	 * Resolves a literal in two steps: the enumName chain chooses which enumeration class to ask,
	 * and that class's forName converts the literal. compareTo(...) == 0 on strings is an exact,
	 * case-sensitive equality, so "TlogoKind" selects TlogoKindEnum while "tlogoKind" or
	 * "bi.core.TlogoKind" match nothing. An enumName matching no branch leaves result null and the
	 * method returns null, and a null enumName throws NullPointerException at the first compareTo.
	 * The outcome for an unknown literal depends entirely on the chosen forName.
	 */
	public RefEnum refGetEnum(final String enumName, final String name) {
		// Declared as java.lang.Object so that every branch can assign to it and a single cast at
		// the end serves all of them.
		java.lang.Object result = null;

		// The enumeration names tested are all distinct, so at most one branch can match and the
		// order of the branches affects only how many comparisons run.
		if (enumName.compareTo("ObjectStatusKind") == 0) {
			result = ObjectStatusKindEnum.forName(name);
		} else if (enumName.compareTo("ObjectVersionKind") == 0) {
			result = ObjectVersionKindEnum.forName(name);
		} else if (enumName.compareTo("InfoObjectTypeKind") == 0) {
			result = InfoObjectTypeKindEnum.forName(name);
		} else if (enumName.compareTo("CompoundKind") == 0) {
			result = CompoundKindEnum.forName(name);
		} else if (enumName.compareTo("DictionaryDataType") == 0) {
			result = DictionaryDataTypeEnum.forName(name);
		} else if (enumName.compareTo("NavigationKind") == 0) {
			result = NavigationKindEnum.forName(name);
		} else if (enumName.compareTo("CharacteristicSelectionKind") == 0) {
			result = CharacteristicSelectionKindEnum.forName(name);
		} else if (enumName.compareTo("CompoundingType") == 0) {
			result = CompoundingTypeEnum.forName(name);
		} else if (enumName.compareTo("BexDescriptionKind") == 0) {
			result = BexDescriptionKindEnum.forName(name);
		} else if (enumName.compareTo("AggregationKind") == 0) {
			result = AggregationKindEnum.forName(name);
		} else if (enumName.compareTo("ExceptionalAggregationKind") == 0) {
			result = ExceptionalAggregationKindEnum.forName(name);
		} else if (enumName.compareTo("BexMapGeoTypeKind") == 0) {
			result = BexMapGeoTypeKindEnum.forName(name);
		} else if (enumName.compareTo("ValueHelpQueryDefinitionKind") == 0) {
			result = ValueHelpQueryDefinitionKindEnum.forName(name);
		} else if (enumName.compareTo("ValueHelpQueryRuntimeKind") == 0) {
			result = ValueHelpQueryRuntimeKindEnum.forName(name);
		} else if (enumName.compareTo("PresentationKind") == 0) {
			result = PresentationKindEnum.forName(name);
		} else if (enumName.compareTo("CharacteristicTypeKind") == 0) {
			result = CharacteristicTypeKindEnum.forName(name);
		} else if (enumName.compareTo("TlogoKind") == 0) {
			// Worked case: refGetEnum("TlogoKind", n) fails the sixteen earlier comparisons,
			// matches here and returns TlogoKindEnum.forName(n) after the cast below.
			result = TlogoKindEnum.forName(name);
		} else if (enumName.compareTo("CurrencyCode") == 0) {
			result = CurrencyCodeEnum.forName(name);
		} else if (enumName.compareTo("UnitCode") == 0) {
			result = UnitCodeEnum.forName(name);
		} else if (enumName.compareTo("NamespaceKind") == 0) {
			result = NamespaceKindEnum.forName(name);
		} else if (enumName.compareTo("NamespaceRoleKind") == 0) {
			result = NamespaceRoleKindEnum.forName(name);
		} else if (enumName.compareTo("NamespacePatternKind") == 0) {
			result = NamespacePatternKindEnum.forName(name);
		} else if (enumName.compareTo("OriginKind") == 0) {
			// OriginKind is the last name tried; supporting a further enumeration needs both
			// another branch here and its import.
			result = OriginKindEnum.forName(name);
		}
		// Casting null to RefEnum is legal, so the no-match case returns null instead of throwing;
		// a non-null forName result that is not a RefEnum would throw ClassCastException at this
		// cast.
		return (RefEnum) result;
	}

	/**
	 * Builds the three registries RefPackage keeps for this package, each only while its list is
	 * still null. A second call therefore adds nothing and never duplicates entries. A list that
	 * is already set, even an empty one, receives none of this package's entries. The
	 * nested-package list is created empty because this package registers no sub-packages.
	 */
	protected void initialize() {

		if (___RefPackages == null) {
			___RefPackages = new ArrayList<>();
		}

		// Each class entry pairs this package as owner with four more values: the local name the
		// typed accessors look up, the qualified name decoded from its dotted form, and the name
		// of the proxy interface those accessors cast to. The last constructor argument is null in
		// every entry.
		if (___RefClasses == null) {
			___RefClasses = new ArrayList<>();
			// Registration order follows the accessors above, except that TextsWithLanguage sits
			// between InfoObjectObjectType and RemoteInterface.
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Object",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Object"),
					"com.sap.ip.bi.core.ObjectClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "ObjectNamespace",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.ObjectNamespace"),
					"com.sap.ip.bi.core.ObjectNamespaceClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "CurrencyTranslation",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.CurrencyTranslation"),
					"com.sap.ip.bi.core.CurrencyTranslationClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "UnitOfMeasureTranslation",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.UnitOfMeasureTranslation"),
					"com.sap.ip.bi.core.UnitOfMeasureTranslationClass", null));
			// The local name "RoutineABAP" differs in case from the interface name
			// RoutineAbapClass, and getRoutineAbap depends on this exact spelling.
			___RefClasses.add(new RefPackage.RefClassAndName(this, "RoutineABAP",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.RoutineABAP"),
					"com.sap.ip.bi.core.RoutineAbapClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Hierarchy",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Hierarchy"),
					"com.sap.ip.bi.core.HierarchyClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "InfoObjectCatalog",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.InfoObjectCatalog"),
					"com.sap.ip.bi.core.InfoObjectCatalogClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "System",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.System"),
					"com.sap.ip.bi.core.SystemClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Compound",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Compound"),
					"com.sap.ip.bi.core.CompoundClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Attribute",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Attribute"),
					"com.sap.ip.bi.core.AttributeClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "InfoObject",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.InfoObject"),
					"com.sap.ip.bi.core.InfoObjectClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "KeyFigure",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.KeyFigure"),
					"com.sap.ip.bi.core.KeyFigureClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "BaseCharacteristic",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.BaseCharacteristic"),
					"com.sap.ip.bi.core.BaseCharacteristicClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Characteristic",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Characteristic"),
					"com.sap.ip.bi.core.CharacteristicClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "NavigationalAttribute",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.NavigationalAttribute"),
					"com.sap.ip.bi.core.NavigationalAttributeClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "TimeCharacteristic",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.TimeCharacteristic"),
					"com.sap.ip.bi.core.TimeCharacteristicClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Unit",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Unit"),
					"com.sap.ip.bi.core.UnitClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "ConversionExit",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.ConversionExit"),
					"com.sap.ip.bi.core.ConversionExitClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "TlogoObject",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.TlogoObject"),
					"com.sap.ip.bi.core.TlogoObjectClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Currency",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Currency"),
					"com.sap.ip.bi.core.CurrencyClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "UnitOfMeasure",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.UnitOfMeasure"),
					"com.sap.ip.bi.core.UnitOfMeasureClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "TechnicalCharacteristic",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.TechnicalCharacteristic"),
					"com.sap.ip.bi.core.TechnicalCharacteristicClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Amount",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Amount"),
					"com.sap.ip.bi.core.AmountClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Quantity",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Quantity"),
					"com.sap.ip.bi.core.QuantityClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Number",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Number"),
					"com.sap.ip.bi.core.NumberClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "FloatingPoint",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.FloatingPoint"),
					"com.sap.ip.bi.core.FloatingPointClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Date",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Date"),
					"com.sap.ip.bi.core.DateClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Time",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Time"),
					"com.sap.ip.bi.core.TimeClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Integer",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Integer"),
					"com.sap.ip.bi.core.IntegerClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "BiElement",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.BiElement"),
					"com.sap.ip.bi.core.BiElementClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Append",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Append"),
					"com.sap.ip.bi.core.AppendClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Reference",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Reference"),
					"com.sap.ip.bi.core.ReferenceClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "ForeignKeyAssociation",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.ForeignKeyAssociation"),
					"com.sap.ip.bi.core.ForeignKeyAssociationClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "ForeignKeyAssociationEnd",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.ForeignKeyAssociationEnd"),
					"com.sap.ip.bi.core.ForeignKeyAssociationEndClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "Application",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.Application"),
					"com.sap.ip.bi.core.ApplicationClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "TemporalHierarchyJoinType",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.TemporalHierarchyJoinType"),
					"com.sap.ip.bi.core.TemporalHierarchyJoinTypeClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "TlogoObjectType",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.TlogoObjectType"),
					"com.sap.ip.bi.core.TlogoObjectTypeClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "InfoObjectObjectType",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.InfoObjectObjectType"),
					"com.sap.ip.bi.core.InfoObjectObjectTypeClass", null));
			// The only class entry outside bi.core: its qualified name is decoded from
			// "MMR.TextsWithLanguage" and its interface lives in com.sap.ip.mmr. No typed accessor
			// in this class returns it.
			___RefClasses.add(new RefPackage.RefClassAndName(this, "TextsWithLanguage",
					Utilities.getUtilities().decodeMmrQualifiedName("MMR.TextsWithLanguage"),
					"com.sap.ip.mmr.TextsWithLanguageClass", null));
			___RefClasses.add(new RefPackage.RefClassAndName(this, "RemoteInterface",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.RemoteInterface"),
					"com.sap.ip.bi.core.RemoteInterfaceClass", null));
		}

		// Association entries have the same shape as class entries. In each one the local name,
		// the last segment of the qualified name and the simple interface name are the same
		// string, e.g. "QuantityUnit", "bi.core.QuantityUnit" and com.sap.ip.bi.core.QuantityUnit.
		if (___RefAssociations == null) {
			___RefAssociations = new ArrayList<>();
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "InfoObjectInfoObjectReference",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.InfoObjectInfoObjectReference"),
					"com.sap.ip.bi.core.InfoObjectInfoObjectReference", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "CharacteristicInfoArea",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.CharacteristicInfoArea"),
					"com.sap.ip.bi.core.CharacteristicInfoArea", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "CharacteristicCheckOds",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.CharacteristicCheckOds"),
					"com.sap.ip.bi.core.CharacteristicCheckOds", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "CharacteristicTransferRoutine",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.CharacteristicTransferRoutine"),
					"com.sap.ip.bi.core.CharacteristicTransferRoutine", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "CharacteristicHierarchies",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.CharacteristicHierarchies"),
					"com.sap.ip.bi.core.CharacteristicHierarchies", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "CharacteristicGeoAttribute",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.CharacteristicGeoAttribute"),
					"com.sap.ip.bi.core.CharacteristicGeoAttribute", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "CharacteristicCurrencyAttribute",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.CharacteristicCurrencyAttribute"),
					"com.sap.ip.bi.core.CharacteristicCurrencyAttribute", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "CharacteristicBaseUnitOfMeasure",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.CharacteristicBaseUnitOfMeasure"),
					"com.sap.ip.bi.core.CharacteristicBaseUnitOfMeasure", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "CharacteristicUnitsOfMeasure",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.CharacteristicUnitsOfMeasure"),
					"com.sap.ip.bi.core.CharacteristicUnitsOfMeasure", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "QuantityUnit",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.QuantityUnit"),
					"com.sap.ip.bi.core.QuantityUnit", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "KeyFigureAggregationCharacteristic",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.KeyFigureAggregationCharacteristic"),
					"com.sap.ip.bi.core.KeyFigureAggregationCharacteristic", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "CharacteristicApplicationComponent",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.CharacteristicApplicationComponent"),
					"com.sap.ip.bi.core.CharacteristicApplicationComponent", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "AmountCurrency",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.AmountCurrency"),
					"com.sap.ip.bi.core.AmountCurrency", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "DependentUsed",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.DependentUsed"),
					"com.sap.ip.bi.core.DependentUsed", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "SendReceiveData",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.SendReceiveData"),
					"com.sap.ip.bi.core.SendReceiveData", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "DisplayedIn",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.DisplayedIn"),
					"com.sap.ip.bi.core.DisplayedIn", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "ElementUser",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.ElementUser"),
					"com.sap.ip.bi.core.ElementUser", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "DataTypeInfoObject",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.DataTypeInfoObject"),
					"com.sap.ip.bi.core.DataTypeInfoObject", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "AppendModelElements",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.AppendModelElements"),
					"com.sap.ip.bi.core.AppendModelElements", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "BaseCharacteristicExternalKeyForUuid",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.BaseCharacteristicExternalKeyForUuid"),
					"com.sap.ip.bi.core.BaseCharacteristicExternalKeyForUuid", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "NamespaceApplication",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.NamespaceApplication"),
					"com.sap.ip.bi.core.NamespaceApplication", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "GenerationNamespace",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.GenerationNamespace"),
					"com.sap.ip.bi.core.GenerationNamespace", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "TlogoImplementation",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.TlogoImplementation"),
					"com.sap.ip.bi.core.TlogoImplementation", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "TlogoCollectionImplementation",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.TlogoCollectionImplementation"),
					"com.sap.ip.bi.core.TlogoCollectionImplementation", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "TlogoObjectTypePrimaryTable",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.TlogoObjectTypePrimaryTable"),
					"com.sap.ip.bi.core.TlogoObjectTypePrimaryTable", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "TlogoObjectTypeTextTable",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.TlogoObjectTypeTextTable"),
					"com.sap.ip.bi.core.TlogoObjectTypeTextTable", null));
			___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "TlogoObjectTlogoObjectType",
					Utilities.getUtilities().decodeMmrQualifiedName("bi.core.TlogoObjectTlogoObjectType"),
					"com.sap.ip.bi.core.TlogoObjectTlogoObjectType", null));
		}
	}

	/**
	 * Adds names to the caller's set after the superclass's own entries, covering this package's
	 * classes, enumeration kinds and associations. Each name starts with a lower-case letter, so
	 * Object gives "object" and RoutineABAP gives "routineAbap". The method mutates its argument
	 * and returns nothing, so the set passed in must accept add; an unmodifiable set throws
	 * UnsupportedOperationException, and names already present are not stored twice.
	 */
	@Override
	protected void ___getFieldsTransient(Set transientFields) {
		// Calling the superclass first keeps the inherited transient names in the set; without
		// this call only this package's entries would be there.
		super.___getFieldsTransient(transientFields);
		transientFields.add("object");
		// This entry is a key=value string rather than a lower-cased type name, and it is added
		// verbatim among the other names.
		transientFields.add("com.urep.jcr.transient=true");
		// Enumeration kinds are interleaved with the class names, e.g. objectStatusKind between
		// object and objectNamespace; the interleaving does not affect membership tests on the
		// set.
		transientFields.add("objectStatusKind");
		transientFields.add("objectNamespace");
		transientFields.add("objectVersionKind");
		transientFields.add("infoObjectTypeKind");
		transientFields.add("compoundKind");
		transientFields.add("dictionaryDataType");
		transientFields.add("navigationKind");
		transientFields.add("currencyTranslation");
		transientFields.add("unitOfMeasureTranslation");
		transientFields.add("routineAbap");
		transientFields.add("hierarchy");
		transientFields.add("infoObjectCatalog");
		transientFields.add("system");
		transientFields.add("characteristicSelectionKind");
		transientFields.add("compound");
		transientFields.add("compoundingType");
		transientFields.add("attribute");
		transientFields.add("infoObject");
		transientFields.add("bexDescriptionKind");
		transientFields.add("keyFigure");
		transientFields.add("aggregationKind");
		transientFields.add("exceptionalAggregationKind");
		transientFields.add("baseCharacteristic");
		transientFields.add("bexMapGeoTypeKind");
		transientFields.add("valueHelpQueryDefinitionKind");
		transientFields.add("valueHelpQueryRuntimeKind");
		transientFields.add("presentationKind");
		transientFields.add("characteristic");
		transientFields.add("navigationalAttribute");
		transientFields.add("timeCharacteristic");
		transientFields.add("unit");
		transientFields.add("characteristicTypeKind");
		transientFields.add("tlogoKind");
		transientFields.add("currencyCode");
		transientFields.add("unitCode");
		transientFields.add("conversionExit");
		transientFields.add("tlogoObject");
		transientFields.add("currency");
		transientFields.add("unitOfMeasure");
		transientFields.add("technicalCharacteristic");
		transientFields.add("amount");
		transientFields.add("quantity");
		transientFields.add("number");
		transientFields.add("floatingPoint");
		transientFields.add("date");
		transientFields.add("time");
		transientFields.add("integer");
		transientFields.add("namespaceKind");
		transientFields.add("biElement");
		transientFields.add("append");
		transientFields.add("reference");
		transientFields.add("foreignKeyAssociation");
		transientFields.add("foreignKeyAssociationEnd");
		transientFields.add("namespaceRoleKind");
		transientFields.add("application");
		transientFields.add("temporalHierarchyJoinType");
		transientFields.add("tlogoObjectType");
		transientFields.add("namespacePatternKind");
		transientFields.add("infoObjectObjectType");
		// Covers the MMR class registered in initialize, even though this class has no typed
		// accessor for it.
		transientFields.add("textsWithLanguage");
		transientFields.add("remoteInterface");
		transientFields.add("originKind");
		// Association names start here and run to the end, in the same order as their
		// registrations in ___RefAssociations.
		transientFields.add("infoObjectInfoObjectReference");
		transientFields.add("characteristicInfoArea");
		transientFields.add("characteristicCheckOds");
		transientFields.add("characteristicTransferRoutine");
		transientFields.add("characteristicHierarchies");
		transientFields.add("characteristicGeoAttribute");
		transientFields.add("characteristicCurrencyAttribute");
		transientFields.add("characteristicBaseUnitOfMeasure");
		transientFields.add("characteristicUnitsOfMeasure");
		transientFields.add("quantityUnit");
		transientFields.add("keyFigureAggregationCharacteristic");
		transientFields.add("characteristicApplicationComponent");
		transientFields.add("amountCurrency");
		transientFields.add("dependentUsed");
		transientFields.add("sendReceiveData");
		transientFields.add("displayedIn");
		transientFields.add("elementUser");
		transientFields.add("dataTypeInfoObject");
		transientFields.add("appendModelElements");
		transientFields.add("baseCharacteristicExternalKeyForUuid");
		transientFields.add("namespaceApplication");
		transientFields.add("generationNamespace");
		transientFields.add("tlogoImplementation");
		transientFields.add("tlogoCollectionImplementation");
		transientFields.add("tlogoObjectTypePrimaryTable");
		transientFields.add("tlogoObjectTypeTextTable");
		transientFields.add("tlogoObjectTlogoObjectType");
	}
}
