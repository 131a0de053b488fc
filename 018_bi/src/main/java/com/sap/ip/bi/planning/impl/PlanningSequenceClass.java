/*
 * Serves as the class-level factory for PlanningSequence repository objects. Each factory method
 * calls the singleton check, builds the object against this proxy's repository and registers it
 * before returning it. ___createInstance is the reflective entry point: it type-checks a list of
 * 19 attribute values, unpacks them and delegates to the typed factory, or falls back to an empty
 * object. Three class-level features (description, qualified type name, deploy unit) are read and
 * written by name through refGetValue and refSetValue. These use a static name-to-id map that
 * initFeatureConstants builds on first use.
 */
package com.sap.ip.bi.planning.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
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

public class PlanningSequenceClass extends RefClass implements Serializable, IMMRInstance, IRefClass,com.sap.ip.bi.planning.PlanningSequenceClass {

	static final long serialVersionUID = -1178490438L;
	
	public PlanningSequenceClass() {
		super();
		
		___init();
	}
	
	/**
	 * Both constructors run ___init after the superclass constructor so every proxy carries the
	 * same type and package metadata.
	 */
	public PlanningSequenceClass(IRepository repository) {
		super(repository);
		
		___init();
	}

	/**
	 * Creates an object with no attributes set, after the open-connection and singleton checks. It
	 * registers the object with the repository before returning it, so callers always get a
	 * registered object.
	 */
	public com.sap.ip.bi.planning.PlanningSequence createPlanningSequence () {
		assertConnectionOpen("createPlanningSequence");
		___checkSingleton();
		RefObject refObject = new PlanningSequence(get___Repository ());
		___addToRepository(refObject);
		
		return (com.sap.ip.bi.planning.PlanningSequence) refObject;
	}
	/**
	 * Takes the 19 attribute values in the same order that ___createInstance validates and unpacks
	 * them, and passes them straight to the PlanningSequence constructor.
	 */
	public com.sap.ip.bi.planning.PlanningSequence createPlanningSequence (java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, com.sap.ip.bi.core.OriginKind origin, java.lang.String name, VisibilityKind visibility, boolean isAbstract) {
		___checkSingleton();
		
		RefObject refObject = new PlanningSequence(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
		___addToRepository(refObject);
		
		return (com.sap.ip.bi.planning.PlanningSequence) refObject;
	}


	/**
	 * Reporting neither singleton nor abstract is what lets the factory methods create any number
	 * of objects of this type.
	 */
	protected boolean isSingleton() {
		
		return false;
	}

	protected boolean isAbstract() {
		
		return false;
	}

	/**
	 * A null or empty list yields an empty object; otherwise the list must hold exactly 19 values
	 * in the order of the typed createPlanningSequence parameters.
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		if (args != null && args.size() >= 1) {
			// Any non-empty list whose size is not 19 is rejected, so a list of 18 values throws
			// TypeMismatchException before any element is read.
			if (args.size() > 0 && args.size() != 19)
				throw new TypeMismatchException(null, null, null);
			Object arg = null;
			Iterator iter = args.iterator();
			// The first pass only checks types, so no object is created when any value is wrong. A
			// value may be null or an instance of the expected type, and the exception names the
			// expected class.
			arg = iter.next();
			if (arg != null && !(arg instanceof String)
					)
				throw new TypeMismatchException(java.lang.String.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String)
					)
				throw new TypeMismatchException(java.lang.String.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof TlogoKind)
					)
				throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String)
					)
				throw new TypeMismatchException(java.lang.String.class, null,
						null);
			arg = iter.next();
			// Position 5 (generated) is checked as a Boolean wrapper because the list holds
			// objects; it is unboxed in the second pass.
			if (arg != null && !(arg instanceof Boolean)
					)
				throw new TypeMismatchException(java.lang.Boolean.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String)
					)
				throw new TypeMismatchException(java.lang.String.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String)
					)
				throw new TypeMismatchException(java.lang.String.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String)
					)
				throw new TypeMismatchException(java.lang.String.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String)
					)
				throw new TypeMismatchException(java.lang.String.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof ObjectStatusKind)
					)
				throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof ObjectVersionKind)
					)
				throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String)
					)
				throw new TypeMismatchException(java.lang.String.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String)
					)
				throw new TypeMismatchException(java.lang.String.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String)
					)
				throw new TypeMismatchException(java.lang.String.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String)
					)
				throw new TypeMismatchException(java.lang.String.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof OriginKind)
					)
				throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof String)
					)
				throw new TypeMismatchException(java.lang.String.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof VisibilityKind)
					)
				throw new TypeMismatchException(VisibilityKind.class, null,
						null);
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean)
					)
				throw new TypeMismatchException(java.lang.Boolean.class, null,
						null);
			
			// The second pass restarts the iterator. The casts cannot raise ClassCastException
			// because every value passed the type check above.
			iter = args.iterator();
			java.lang.String textShort_ = (java.lang.String) iter.next();
			java.lang.String textLong_ = (java.lang.String) iter.next();
			com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind) iter.next();
			java.lang.String originalLanguage_ = (java.lang.String) iter.next();
			// Unboxing to the primitive needs a non-null Boolean here and at position 19, the
			// values that correctConstructorArgs defaults to false.
			boolean generated_ = (java.lang.Boolean) iter.next();
			java.lang.String contentRelease_ = (java.lang.String) iter.next();
			java.lang.String contentTimeStamp_ = (java.lang.String) iter.next();
			java.lang.String componentBct_ = (java.lang.String) iter.next();
			java.lang.String lastChangeAt_ = (java.lang.String) iter.next();
			com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind) iter.next();
			com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind) iter.next();
			java.lang.String owner_ = (java.lang.String) iter.next();
			java.lang.String icon_ = (java.lang.String) iter.next();
			java.lang.String queryElementType_ = (java.lang.String) iter.next();
			java.lang.String techname_ = (java.lang.String) iter.next();
			com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind) iter.next();
			java.lang.String name_ = (java.lang.String) iter.next();
			VisibilityKind visibility_ = (VisibilityKind) iter.next();
			boolean isAbstract_ = (java.lang.Boolean) iter.next();
			
			return createPlanningSequence(textShort_,textLong_,tlogo_,originalLanguage_,generated_,contentRelease_,contentTimeStamp_,componentBct_,lastChangeAt_,objectStatus_,objectVersion_,owner_,icon_,queryElementType_,techname_,origin_,name_,visibility_,isAbstract_);
		}
		
		return createPlanningSequence();
	}


	/**
	 * Sets the metadata shared by every instance: the type's qualified name
	 * bi.planning.PlanningSequence, its immediate package bi.planning and the meta-object id.
	 */
	private void ___init() {
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[]{"bi","planning","PlanningSequence"};
		this.___mofIdMetaObject = "1ED8DFDD-8A23-462E-1FA6-D32A6E22";
		this.___qualifiedNameImmediatePackage = new String[] {"bi","planning"};
		
		
	}
	
	/**
	 * The copy gets a fresh proxy on the same repository and the same MMR id, then takes the rest
	 * of its state from ___copy.
	 */
	public IMMRInstance ___clone () {
		IMMRInstance mmrInstance = new PlanningSequenceClass(get___Repository());
		mmrInstance.setMmrId(getMmrId());
		mmrInstance.___copy(this);
		return mmrInstance;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}
	
	/**
	 * Ignores its argument, so the meta-object id assigned in ___init cannot be replaced through
	 * this setter.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		
	}
	/**
	 * Shared by all instances and created lazily. It maps a feature name to one of the three ids
	 * below, which the switches in refSetValue and refGetValue dispatch on.
	 */
	private static transient Map ___mapFeatureId	= null;
	
	public static final int 		   ___FeatureID____description = 0;
	public static final int 		   ___FeatureID____qualifiedNameOfType = 1;
	public static final int 		   ___FeatureID____deployUnit = 2;
	
	
	/**
	 * Runs the fill only while the map is null, so repeated calls from refSetValue and refGetValue
	 * do nothing after the first.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();

			___mapFeatureId.put("___description", new Integer (___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer (___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer (___FeatureID____deployUnit));
											
		}
	}
	/**
	 * A null name throws InvalidNameException and a name not in the map throws
	 * InvalidCallException. Values are cast to String, so a value of another type fails with
	 * ClassCastException.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null,
					"refSetValue()");
		switch (featureId.intValue()) {
			case PlanningSequenceClass.___FeatureID____description:
				set___Description((String) value);
				break;
			case PlanningSequenceClass.___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded string and is decoded into the
				// String[] form that ___init also uses.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case PlanningSequenceClass.___FeatureID____deployUnit:
				set___DeployUnit((String) value);
				break;
			
			default:
				throw new InvalidCallException(featureName, null,
						"refSetValue()");
		}	
	}	
	
	/**
	 * Accepts the same three names and applies the same null and unknown-name checks as
	 * refSetValue.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null,
					"refGetValue()");
		
		Object oReturn = null;
		switch (featureId.intValue()) {
			case PlanningSequenceClass.___FeatureID____description:
				oReturn = get___Description();				
				break;
			case PlanningSequenceClass.___FeatureID____qualifiedNameOfType:
				// Encodes the String[] name into one string, the reverse of the decoding in
				// refSetValue, so a value read here can be written back unchanged.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());					
				break;
			case PlanningSequenceClass.___FeatureID____deployUnit:
				oReturn = get___DeployUnit();				
				break;
			
			default:
				throw new InvalidCallException(featureName, null,
						"refSetValue()");
		}
		return oReturn;
	}

		
	
	/**
	 * Defines no operations: after the open-connection check every request returns null, whatever
	 * the name or arguments.
	 */
	public Object refInvokeOperation(String requestedOperation,
			List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}
	
	/**
	 * All copied state comes from the superclass; the type check adds nothing beyond it for
	 * PlanningSequence sources.
	 */
	public void ___copy(IMMRInstance other) {
		super.___copy(other);
		if (other instanceof com.sap.ip.bi.planning.PlanningSequence) {
			
		}
	}
	
	/**
	 * No enums or structs are defined at this level, so this and refCreateStruct return null for
	 * any name.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum refEnum = null;
		
		return refEnum;
	}
	public RefStruct refCreateStruct(String structName, List params)
	throws TypeMismatchException {

		RefStruct refStruct = null;

		return refStruct;
	}
	
	// Fills null values of primitive-typed arguments with their defaults.
	protected List correctConstructorArgs(List args) {
		if (args == null)
			return null;
		// Copies at most 19 values in order, and a shorter input gives an equally short result.
		// For example, a 19-value list with null at position 5 comes back as the same list with
		// false at position 5.
		List list = new ArrayList();
		Object value;
		Iterator iter = args.iterator();
		if (iter.hasNext()) list.add( iter.next() );
		if (iter.hasNext()) list.add( iter.next() );
		if (iter.hasNext()) list.add( iter.next() );
		if (iter.hasNext()) list.add( iter.next() );
		// Position 5 is the generated flag; a null becomes false because the typed factory takes a
		// primitive boolean.
		if (iter.hasNext()) {
			value = iter.next();
			if (value == null) list.add( new Boolean(false) );
			else               list.add( value );
		}
		if (iter.hasNext()) list.add( iter.next() );
		if (iter.hasNext()) list.add( iter.next() );
		if (iter.hasNext()) list.add( iter.next() );
		if (iter.hasNext()) list.add( iter.next() );
		if (iter.hasNext()) list.add( iter.next() );
		if (iter.hasNext()) list.add( iter.next() );
		if (iter.hasNext()) list.add( iter.next() );
		if (iter.hasNext()) list.add( iter.next() );
		if (iter.hasNext()) list.add( iter.next() );
		if (iter.hasNext()) list.add( iter.next() );
		if (iter.hasNext()) list.add( iter.next() );
		// Position 17 (name) keeps null as null, unlike the boolean positions.
		if (iter.hasNext()) {
			value = iter.next();
			if (value == null) list.add( null );
			else               list.add( value );
		}
		if (iter.hasNext()) list.add( iter.next() );
		// Position 19 is isAbstract and, like position 5, a null becomes false for the primitive
		// parameter.
		if (iter.hasNext()) {
			value = iter.next();
			if (value == null) list.add( new Boolean(false) );
			else               list.add( value );
		}
		return list;
	}


}
