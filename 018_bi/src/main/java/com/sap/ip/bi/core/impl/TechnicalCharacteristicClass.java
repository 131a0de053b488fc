/*
 * Acts as the class-level factory and reflective proxy for TechnicalCharacteristic objects held in
 * a metadata repository. There are three ways to create an object: a no-argument factory, a typed
 * factory with 60 attribute values, and the reflective ___createInstance. ___createInstance checks
 * a generic argument list in full before unpacking it into the typed factory. Each factory builds
 * the object against this proxy's repository and registers it there through ___addToRepository
 * before returning it. refGetValue and refSetValue reach three class-level features by name,
 * through a static name-to-id map built lazily on first use. correctConstructorArgs fills defaults
 * into null slots that feed primitive parameters.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.BexDescriptionKind;
import com.sap.ip.bi.core.BexMapGeoTypeKind;
import com.sap.ip.bi.core.CharacteristicTypeKind;
import com.sap.ip.bi.core.CompoundKind;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.PresentationKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.ValueHelpQueryDefinitionKind;
import com.sap.ip.bi.core.ValueHelpQueryRuntimeKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Implements the generic RefClass and IMMRInstance contracts and the model-specific
 * TechnicalCharacteristicClass interface, so callers can use it either through JMI reflection or
 * through typed factory methods.
 */
public class TechnicalCharacteristicClass extends RefClass implements
		Serializable, IMMRInstance, IRefClass,
		com.sap.ip.bi.core.TechnicalCharacteristicClass {

	/**
	 * A fixed serialVersionUID keeps the serialized form of this class stable across
	 * recompilations, as long as the field layout stays compatible.
	 */
	static final long serialVersionUID = 112926240L;

	/**
	 * Runs ___init after the base constructor on every instance, so the type identity fields are
	 * always set, whichever constructor is used.
	 */
	public TechnicalCharacteristicClass() {
		super();
		___init();
	}

	/**
	 * The repository given here is later read back through get___Repository and passed to every
	 * TechnicalCharacteristic this proxy creates.
	 */
	public TechnicalCharacteristicClass(IRepository repos) {
		super(repos);
		___init();
	}

	/**
	 * Produces a TechnicalCharacteristic with no attribute values set, and is the target of
	 * ___createInstance when the argument list is null or empty.
	 */
	public com.sap.ip.bi.core.TechnicalCharacteristic createTechnicalCharacteristic() {
		// Fails before anything is built if the repository connection is not open; the string
		// names the operation for the error.
		assertConnectionOpen("createTechnicalCharacteristic");
		___checkSingleton();
		// The new object is bound to the same repository as this proxy and is registered on the
		// next line before it is handed to the caller.
		RefObject ro = new TechnicalCharacteristic(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.core.TechnicalCharacteristic) ro;
	}

	/**
	 * Creates a TechnicalCharacteristic with all 60 attribute values in a fixed order, the same
	 * order ___createInstance checks and unpacks and correctConstructorArgs walks. Reordering a
	 * parameter here means changing all three in step.
	 */
	public com.sap.ip.bi.core.TechnicalCharacteristic createTechnicalCharacteristic(
			String textShort, String textLong, TlogoKind tlogo,
			String originalLanguage, boolean generated, String contentRelease,
			String contentTimeStamp, String componentBct, String lastChangeAt,
			ObjectStatusKind objectStatus, ObjectVersionKind objectVersion,
			String owner, String icon, String queryElementType,
			String techname, OriginKind origin, String name,
			VisibilityKind visibility, boolean isAbstract, boolean isPrivate,
			String fieldName, boolean attributeOnly,
			BexDescriptionKind bexDescription, boolean referencingInfoObject,
			int length, int outputLength, boolean lowerCaseAllowed,
			BexMapGeoTypeKind geoType, boolean hasMasterData,
			ValueHelpQueryDefinitionKind valueHelpQueryDefinition,
			ValueHelpQueryRuntimeKind valueHelpQueryRuntime,
			Boolean masterDataTimeDependent, boolean usedAsExportDataSource,
			boolean hasTexts, boolean hasTimeDependentTexts,
			boolean hasLanguageDependentTexts, boolean hasShortText,
			boolean hasMiddleText, boolean hasLongText, String dataBaseRoutine,
			String numberRangeObject,
			java.lang.Integer conversionState, PresentationKind presentationType,
			boolean documentAttribute, boolean hasVersionDependentHierarchies,
			boolean hasHierarchies,
			boolean hasEntirelyTimeDependentHierarchy,
			boolean hasTimeDependentHierarchy, boolean hasTimeDependentStructure,
			boolean hasHierarchyPermittedIntervalls,
			boolean hasHierarchyReserveSign, CharacteristicTypeKind type,
			String masterDataReadClassName, Boolean trexSearchEnabled,
			boolean uuid, boolean realtimeAnalyticsEnabled, CompoundKind compoundState,
			String constant, Boolean authorizationCheckRelevant, String authorizationCheckField) {
		// Unlike the no-argument factory, this method does not call assertConnectionOpen itself.
		// The reflective path through ___createInstance makes that check before it gets here.
		___checkSingleton();
		// Passes the values through unchanged to the instance constructor. Primitive parameters
		// such as length, outputLength and the has* flags cannot be null here, while
		// masterDataTimeDependent, conversionState, trexSearchEnabled and
		// authorizationCheckRelevant are boxed types and may be null.
		RefObject ro = new TechnicalCharacteristic(get___Repository(),
				textShort, textLong, tlogo, originalLanguage, generated,
				contentRelease, contentTimeStamp, componentBct, lastChangeAt,
				objectStatus, objectVersion, owner, icon, queryElementType,
				techname, origin, name, visibility, isAbstract, isPrivate,
				fieldName, attributeOnly, bexDescription, referencingInfoObject,
				length, outputLength, lowerCaseAllowed, geoType, hasMasterData,
				valueHelpQueryDefinition, valueHelpQueryRuntime,
				masterDataTimeDependent, usedAsExportDataSource, hasTexts,
				hasTimeDependentTexts, hasLanguageDependentTexts, hasShortText,
				hasMiddleText, hasLongText, dataBaseRoutine, numberRangeObject,
				conversionState, presentationType, documentAttribute,
				hasVersionDependentHierarchies, hasHierarchies,
				hasEntirelyTimeDependentHierarchy, hasTimeDependentHierarchy,
				hasTimeDependentStructure, hasHierarchyPermittedIntervalls,
				hasHierarchyReserveSign, type, masterDataReadClassName,
				trexSearchEnabled, uuid, realtimeAnalyticsEnabled, compoundState,
				constant, authorizationCheckRelevant, authorizationCheckField);
				
		// Registers the new object with the repository, so it can be found there as soon as this
		// method returns.
		___addToRepository(ro);
		return (com.sap.ip.bi.core.TechnicalCharacteristic) ro;
	}


	/**
	 * Returns a constant false, so callers asking whether this class is a singleton always get
	 * that answer.
	 */
	protected boolean isSingleton() {
		return false;
	}

	/**
	 * Returns a constant false, marking the class as concrete; the factory methods in this class
	 * construct TechnicalCharacteristic objects directly.
	 */
	protected boolean isAbstract() {
		return false;
	}

	/**
	 * Creates an instance from a list of 60 constructor arguments, or a
	 * default instance if no arguments are given.
	 */
	protected RefObject ___createInstance(List args) {
		// Checks the connection and the singleton condition once here, before either the default
		// path or the full-argument path runs.
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();

		// Without arguments, create a default instance.
		if (args == null || args.size() < 1) {
			return createTechnicalCharacteristic();
		}

		// Once the empty case has returned, any size other than exactly 60 is rejected. For
		// example, a list of 59 or 61 elements throws TypeMismatchException with no expected type,
		// before any element is inspected.
		if ((args.size() > 0) && (args.size() != 60)) {
			throw new TypeMismatchException(null, null, null);
		}

		// Check element types.
		Iterator iter = args.iterator();
		// First pass: checks every element against its declared type and creates nothing, so a
		// wrong element anywhere leaves the repository untouched. A null element always passes
		// this check.
		java.lang.Object arg = null;
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof TlogoKind)) {
			throw new TypeMismatchException(TlogoKind.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// Position 5 must be a Boolean; this pass reports the wrong type, but a null here still
		// passes and is dealt with only when it is unpacked.
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof ObjectStatusKind)) {
			throw new TypeMismatchException(ObjectStatusKind.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof ObjectVersionKind)) {
			throw new TypeMismatchException(ObjectVersionKind.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof OriginKind)) {
			throw new TypeMismatchException(OriginKind.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof VisibilityKind)) {
			throw new TypeMismatchException(VisibilityKind.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof BexDescriptionKind)) {
			throw new TypeMismatchException(BexDescriptionKind.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		// Positions 25 and 26 must be Integer objects, because the typed factory takes them as
		// int.
		arg = iter.next();
		if ((arg != null) && !(arg instanceof java.lang.Integer)) {
			throw new TypeMismatchException(java.lang.Integer.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof java.lang.Integer)) {
			throw new TypeMismatchException(java.lang.Integer.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof BexMapGeoTypeKind)) {
			throw new TypeMismatchException(BexMapGeoTypeKind.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof ValueHelpQueryDefinitionKind)) {
			throw new TypeMismatchException(ValueHelpQueryDefinitionKind.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof ValueHelpQueryRuntimeKind)) {
			throw new TypeMismatchException(ValueHelpQueryRuntimeKind.class, null, null);
		}
		// Position 32 is checked as a Boolean but is passed on boxed, so a null here reaches the
		// typed factory as null.
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof java.lang.Integer)) {
			throw new TypeMismatchException(java.lang.Integer.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof PresentationKind)) {
			throw new TypeMismatchException(PresentationKind.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof CharacteristicTypeKind)) {
			throw new TypeMismatchException(CharacteristicTypeKind.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof CompoundKind)) {
			throw new TypeMismatchException(CompoundKind.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}

		
				// Second pass with a fresh iterator: every cast now succeeds, because the first
				// pass has already matched each non-null element to the type cast here.
				iter = args.iterator();
		java.lang.String textShort_ = (java.lang.String) iter.next();
		java.lang.String textLong_ = (java.lang.String) iter.next();
		com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind) iter
				.next();
		java.lang.String originalLanguage_ = (java.lang.String) iter.next();
		// Unboxing with booleanValue needs a non-null element. A list in which position 5 is null
		// passes the type checks but throws NullPointerException here; correctConstructorArgs
		// turns such nulls into false beforehand.
		boolean generated_ = ((java.lang.Boolean) iter.next()).booleanValue();
		java.lang.String contentRelease_ = (java.lang.String) iter.next();
		java.lang.String contentTimeStamp_ = (java.lang.String) iter.next();
		java.lang.String componentBct_ = (java.lang.String) iter.next();
		java.lang.String lastChangeAt_ = (java.lang.String) iter.next();
		com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind) iter
				.next();
		com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind) iter
				.next();
		java.lang.String owner_ = (java.lang.String) iter.next();
		java.lang.String icon_ = (java.lang.String) iter.next();
		java.lang.String queryElementType_ = (java.lang.String) iter.next();
		java.lang.String techname_ = (java.lang.String) iter.next();
		com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind) iter
				.next();
		java.lang.String name_ = (java.lang.String) iter.next();
		org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter
				.next();
		boolean isAbstract_ = ((java.lang.Boolean) iter.next()).booleanValue();
		boolean isPrivate_ = ((java.lang.Boolean) iter.next()).booleanValue();
		java.lang.String fieldName_ = (java.lang.String) iter.next();
		boolean attributeOnly_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		com.sap.ip.bi.core.BexDescriptionKind bexDescription_ = (com.sap.ip.bi.core.BexDescriptionKind) iter
				.next();
		boolean referencingInfoObject_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		// intValue unboxes positions 25 and 26 the same way, so a null there throws
		// NullPointerException unless correctConstructorArgs has already turned it into 0.
		int length_ = ((java.lang.Integer) iter.next()).intValue();
		int outputLength_ = ((java.lang.Integer) iter.next()).intValue();
		boolean lowerCaseAllowed_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		com.sap.ip.bi.core.BexMapGeoTypeKind geoType_ = (com.sap.ip.bi.core.BexMapGeoTypeKind) iter
				.next();
		boolean hasMasterData_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		com.sap.ip.bi.core.ValueHelpQueryDefinitionKind valueHelpQueryDefinition_ = (com.sap.ip.bi.core.ValueHelpQueryDefinitionKind) iter
				.next();
		com.sap.ip.bi.core.ValueHelpQueryRuntimeKind valueHelpQueryRuntime_ = (com.sap.ip.bi.core.ValueHelpQueryRuntimeKind) iter
				.next();
		// Kept as a Boolean object rather than unboxed, so null survives as a valid value;
		// trexSearchEnabled and authorizationCheckRelevant are handled the same way further down.
		java.lang.Boolean masterDataTimeDependent_ = (java.lang.Boolean) iter
				.next();
		boolean usedAsExportDataSource_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		boolean hasTexts_ = ((java.lang.Boolean) iter.next()).booleanValue();
		boolean hasTimeDependentTexts_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		boolean hasLanguageDependentTexts_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		boolean hasShortText_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		boolean hasMiddleText_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		boolean hasLongText_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		java.lang.String dataBaseRoutine_ = (java.lang.String) iter.next();
		java.lang.String numberRangeObject_ = (java.lang.String) iter.next();
		// conversionState stays an Integer object, unlike length and outputLength, so it may be
		// null.
		java.lang.Integer conversionState_ = (java.lang.Integer) iter.next();
		com.sap.ip.bi.core.PresentationKind presentationType_ = (com.sap.ip.bi.core.PresentationKind) iter
				.next();
		boolean documentAttribute_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		boolean hasVersionDependentHierarchies_ = ((java.lang.Boolean) iter
				.next()).booleanValue();
		boolean hasHierarchies_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		boolean hasEntirelyTimeDependentHierarchy_ = ((java.lang.Boolean) iter
				.next()).booleanValue();
		boolean hasTimeDependentHierarchy_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		boolean hasTimeDependentStructure_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		boolean hasHierarchyPermittedIntervalls_ = ((java.lang.Boolean) iter
				.next()).booleanValue();
		boolean hasHierarchyReserveSign_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		com.sap.ip.bi.core.CharacteristicTypeKind type_ = (com.sap.ip.bi.core.CharacteristicTypeKind) iter
				.next();
		java.lang.String masterDataReadClassName_ = (java.lang.String) iter
				.next();
		java.lang.Boolean trexSearchEnabled_ = (java.lang.Boolean) iter.next();
		boolean uuid_ = ((java.lang.Boolean) iter.next()).booleanValue();
		boolean realtimeAnalyticsEnabled_ = ((java.lang.Boolean) iter.next())
				.booleanValue();
		com.sap.ip.bi.core.CompoundKind compoundState_ = (com.sap.ip.bi.core.CompoundKind) iter
				.next();
		java.lang.String constant_ = (java.lang.String) iter.next();
		java.lang.Boolean authorizationCheckRelevant_ = (java.lang.Boolean) iter.next();
		java.lang.String authorizationCheckField_ = (java.lang.String) iter.next();

		// Hands the unpacked values to the typed factory in declaration order; that factory builds
		// and registers the object.
		return createTechnicalCharacteristic(textShort_, textLong_, tlogo_,
				originalLanguage_, generated_, contentRelease_,
				contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_,
				objectVersion_, owner_, icon_, queryElementType_, techname_,
				origin_, name_, visibility_, isAbstract_, isPrivate_,
				fieldName_, attributeOnly_, bexDescription_,
				referencingInfoObject_, length_, outputLength_,
				lowerCaseAllowed_, geoType_, hasMasterData_,
				valueHelpQueryDefinition_, valueHelpQueryRuntime_,
				masterDataTimeDependent_, usedAsExportDataSource_, hasTexts_,
				hasTimeDependentTexts_, hasLanguageDependentTexts_,
				hasShortText_, hasMiddleText_, hasLongText_, dataBaseRoutine_,
				numberRangeObject_, conversionState_, presentationType_,
				documentAttribute_, hasVersionDependentHierarchies_,
				hasHierarchies_, hasEntirelyTimeDependentHierarchy_,
				hasTimeDependentHierarchy_, hasTimeDependentStructure_,
				hasHierarchyPermittedIntervalls_, hasHierarchyReserveSign_,
				type_, masterDataReadClassName_, trexSearchEnabled_, uuid_,
				realtimeAnalyticsEnabled_, compoundState_, constant_,
				authorizationCheckRelevant_, authorizationCheckField_
				);
				
	}

	/**
	 * Sets the generator version and the identification of the meta object.
	 */
	private void ___init() {
		// Fills the base-class identity fields that describe which meta type this proxy stands
		// for: a generator version, the qualified type name as path segments, the meta-object id
		// and the enclosing package.
		super.___generatorVersion = "2.4.0";
		// The qualified name is stored as segments; refGetValue and refSetValue turn it into and
		// from one encoded string through Utilities.
		super.___qualifiedNameOfType = new String[] { "bi", "core",
				"TechnicalCharacteristic" };
		super.___mofIdMetaObject = "45737659-E643-AFE6-3722-322142A9";
		super.___qualifiedNameImmediatePackage = new String[] { "bi", "core" };

	}

	/**
	 * Returns a clone of this MOF object.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri;
		// The copy is a fresh proxy bound to the same repository as this one, not a deep copy of
		// the repository.
		mmri = new TechnicalCharacteristicClass(get___Repository());

		// The clone takes this object's MMR id, so the original and the copy carry the same id.
		mmri.setMmrId(getMmrId());
		// Copies the remaining state from this proxy into the clone through ___copy.
		mmri.___copy(this);

		return mmri;
	}

	/**
	 * Returns a constant true.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Static and shared by every instance of this class; it stays null until initFeatureConstants
	 * first runs. Static fields are not serialized, so transient changes nothing here.
	 */
	private static transient Map ___mapFeatureId = null;

	/**
	 * Feature ids used as switch labels in refSetValue and refGetValue; each must match the value
	 * stored for its name in initFeatureConstants.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * Builds the name-to-id map only when it is still null, so later calls do nothing. refSetValue
	 * and refGetValue call this before every lookup, so neither depends on an earlier setup call.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			// Maps the feature name "___description" to id 0; "___qualifiedNameOfType" and
			// "___deployUnit" follow as 1 and 2.
			___mapFeatureId.put("___description", new java.lang.Integer(
					___FeatureID____description));

			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(
					___FeatureID____qualifiedNameOfType));

			___mapFeatureId.put("___deployUnit", new java.lang.Integer(
					___FeatureID____deployUnit));

		}
	}

	/**
	 * Sets one of the three class-level features by name. The value is cast to String, so a value
	 * of any other type throws ClassCastException. A null name throws InvalidNameException, and an
	 * unmapped name throws InvalidCallException.
	 */
	public void refSetValue(String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");

		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		// Makes sure the lookup map exists before it is read, since nothing else may have built it
		// yet.
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId
				.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		// Example: the name "___deployUnit" maps to id 2, so the value is cast to String and
		// stored through set___DeployUnit.
		switch (featureId.intValue()) {
		case ___FeatureID____description:
			this.set___Description((java.lang.String) value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The qualified name arrives as one encoded string and is split into segments by
			// decodeMmrQualifiedName before it is stored.
			this
					.set___QualifiedNameOfType(Utilities.getUtilities()
							.decodeMmrQualifiedName((String) value));
			break;
		case ___FeatureID____deployUnit:
			this.set___DeployUnit((java.lang.String) value);
			break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * The read counterpart of refSetValue, with the same name lookup and the same exceptions for a
	 * null or unknown name.
	 */
	public java.lang.Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");

		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId
				.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		// Stays null only if the getter of the matched feature returns null; every mapped id is
		// assigned below.
		java.lang.Object oReturn = null;
		switch (featureId.intValue()) {
		case ___FeatureID____description:
			oReturn = this.get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
			// Turns the stored name segments into one encoded string, the same form that
			// refSetValue decodes.
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(
					this.get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit:
			oReturn = this.get___DeployUnit();
			break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn;
	}

	public java.lang.Object refInvokeOperation(String requestedOperation,
			List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}

	@Override
	public void ___copy(IMMRInstance other) {
		super.___copy(other);
		if (other instanceof com.sap.ip.bi.core.TechnicalCharacteristic) {
		}
	}

	public RefEnum refGetEnum(String enumName, String literalName) {
		RefEnum re = null;
		return re;
	}

	public RefStruct refCreateStruct(String structName, List params)
			throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}

	/*
	 * Replaces null values of primitive-typed constructor arguments with
	 * their defaults (false or 0).
	 */
	protected List correctConstructorArgs(List args) {
		// A null list comes back as null, while an empty list comes back as a new empty list.
		if (args == null) {
			return null;
		}

		// Builds a new list rather than changing the caller's list in place.
		List list = new ArrayList();
		Iterator i = args.iterator();

		// Each guard copies the next element only while input remains, so a short list gives a
		// short result. Elements past the sixtieth are dropped, because there are only 60 guards.
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// Position 5 feeds the boolean parameter generated, so a null there becomes false. Each
		// other primitive boolean position is handled the same way.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(null);
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		// Positions 25 and 26 feed int parameters, so a null there becomes Integer 0. For example,
		// a null length arrives in ___createInstance as 0 and unboxes without error.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Integer(0));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new java.lang.Integer(0));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// Position 32 is the boxed masterDataTimeDependent, so it is copied through unchanged and
		// a null stays null.
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// Positions 44 to 51 are the eight primitive flags from documentAttribute through
		// hasHierarchyReserveSign, so each null among them becomes false.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// Positions 55 and 56 (uuid and realtimeAnalyticsEnabled) are primitive booleans and
		// default to false, while the neighbouring boxed trexSearchEnabled and
		// authorizationCheckRelevant are copied through as they are.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// For a full 60-element input, the result has 60 elements in which no primitive position
		// is null, so ___createInstance can unbox every one of them.
		return list;
	}
}
