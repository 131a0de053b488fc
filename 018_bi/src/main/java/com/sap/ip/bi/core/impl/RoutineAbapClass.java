/*
 * Acts as the factory and reflective class-level proxy for RoutineAbap objects in a metadata
 * repository. Instances are created either empty or from 19 attribute values, and each new object
 * is registered in the same repository this proxy belongs to. ___createInstance is the generic
 * entry point: it takes an untyped argument list, checks each position's type, then casts the
 * values and hands them to the typed 19-argument factory. Three class-level features (description,
 * qualified type name, deploy unit) can be read and written by name through a lazily built static
 * map from feature name to integer id. ___init, run by both constructors, fills in the type's
 * identifying metadata.
 */
package com.sap.ip.bi.core.impl;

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

public class RoutineAbapClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.RoutineAbapClass
{
		static final long serialVersionUID = 1065668356L;

		public RoutineAbapClass()
		{
				___init();
		}

		/**
		 * Hands the repository to the superclass before ___init fills in the type metadata.
		 */
		public RoutineAbapClass(IRepository repository)
		{
			super(repository);

			___init();
		}
		/**
		 * This can be used to create instances of 'RoutineABAP' directly.
		 */
		public com.sap.ip.bi.core.RoutineAbap createRoutineAbap()
		{
			// The connection check and the singleton check both run before anything is built, so a
			// failure here leaves the repository unchanged.
			assertConnectionOpen("createRoutineAbap");
			___checkSingleton();

			// The new object is built on this proxy's repository and only then registered; the
			// cast only narrows the reference to the public interface type.
			RefObject ro=new RoutineAbap(get___Repository());
			___addToRepository(ro);

			return (com.sap.ip.bi.core.RoutineAbap) ro;
		}
		public com.sap.ip.bi.core.RoutineAbap createRoutineAbap(java.lang.String textShort,
														java.lang.String textLong,
														TlogoKind tlogo,
														java.lang.String originalLanguage,
														boolean generated,
														java.lang.String contentRelease,
														java.lang.String contentTimeStamp,
														java.lang.String componentBct,
														java.lang.String lastChangeAt,
														ObjectStatusKind objectStatus,
														ObjectVersionKind objectVersion,
														java.lang.String owner,
														java.lang.String icon,
														java.lang.String queryElementType,
														java.lang.String techname,
														OriginKind origin,
														java.lang.String name,
														VisibilityKind visibility,
														boolean isAbstract){
			// This overload performs no connection check of its own; when it is reached through
			// ___createInstance, that method has already done the check.
			___checkSingleton();
			// The arguments are passed in parameter order, and that order is the positional layout
			// ___createInstance checks, from textShort at position 1 to isAbstract at position 19.
			RefObject ro=new RoutineAbap(get___Repository(),
						textShort,
						textLong,
						tlogo,
						originalLanguage,
						generated,
						contentRelease,
						contentTimeStamp,
						componentBct,
						lastChangeAt,
						objectStatus,
						objectVersion,
						owner,
						icon,
						queryElementType,
						techname,
						origin,
						name,
						visibility,
						isAbstract);

			___addToRepository(ro);

			return (com.sap.ip.bi.core.RoutineAbap) ro;
		}

		protected boolean isSingleton()
		{
			return false;
		}


		protected boolean isAbstract()
		{
			return false;
		}


	/**
	 * A null or empty list creates an empty RoutineAbap. Any other list must hold exactly 19
	 * elements. In a first pass every element is type-checked with null allowed at each position,
	 * and a second pass casts the elements and forwards them to the typed factory.
	 */
	protected RefObject ___createInstance (List args)
	{
			assertConnectionOpen("___createInstance(...)");
			___checkSingleton();


			if ((args==null) || (args.size()<1)) {
				return createRoutineAbap();
			}


			///////////////////////////////////////////////////////////////////////////////////////////
			// check the types of all arguments passed
			//////////////////////////////////////////////////////////////////////////////////////////

			// check types of variables if multiple parameters were passed
			if ((args.size()>0) && (args.size()!=19)) {
				// A list of, say, 5 or 20 elements fails here before any element is examined, with
				// a TypeMismatchException that names no expected type.
				throw new TypeMismatchException(null,null,null);
			}

			Iterator iter=args.iterator();
			java.lang.Object arg=null;

		 // Positions 1, 2 and 4 are Strings, 3 is TlogoKind and 5 is a Boolean; the remaining
		 // checks follow the parameter list of the 19-argument factory.
		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof TlogoKind))) {
				throw new TypeMismatchException(TlogoKind.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}

		 arg= iter.next();
			// Position 5 is the generated flag; a Boolean object is required because the list
			// cannot hold a primitive.
			if ((arg!=null) && (!(arg instanceof java.lang.Boolean))) {
				throw new TypeMismatchException(java.lang.Boolean.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof ObjectStatusKind))) {
				throw new TypeMismatchException(ObjectStatusKind.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof ObjectVersionKind))) {
				throw new TypeMismatchException(ObjectVersionKind.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof OriginKind))) {
				throw new TypeMismatchException(OriginKind.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof java.lang.String))) {
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof VisibilityKind))) {
				throw new TypeMismatchException(VisibilityKind.class,null,null);
			}

		 arg= iter.next();
			if ((arg!=null) && (!(arg instanceof java.lang.Boolean))) {
				throw new TypeMismatchException(java.lang.Boolean.class,null,null);
			}


			// A fresh iterator restarts at position 1. Since every type was already validated, the
			// casts below cannot fail partway through the list.
			iter=args.iterator();

			//typecast arguments passed to original constructor signature.
	java.lang.String textShort_ = (java.lang.String) iter.next();
	java.lang.String textLong_ = (java.lang.String) iter.next();
	TlogoKind tlogo_ = (TlogoKind) iter.next();
	java.lang.String originalLanguage_ = (java.lang.String) iter.next();
	// Unboxing happens here, so a null at position 5 passes the type check but throws
	// NullPointerException on this line; correctConstructorArgs turns such a null into false.
	boolean generated_ = (java.lang.Boolean) iter.next();
	java.lang.String contentRelease_ = (java.lang.String) iter.next();
	java.lang.String contentTimeStamp_ = (java.lang.String) iter.next();
	java.lang.String componentBct_ = (java.lang.String) iter.next();
	java.lang.String lastChangeAt_ = (java.lang.String) iter.next();
	ObjectStatusKind objectStatus_ = (ObjectStatusKind) iter.next();
	ObjectVersionKind objectVersion_ = (ObjectVersionKind) iter.next();
	java.lang.String owner_ = (java.lang.String) iter.next();
	java.lang.String icon_ = (java.lang.String) iter.next();
	java.lang.String queryElementType_ = (java.lang.String) iter.next();
	java.lang.String techname_ = (java.lang.String) iter.next();
	OriginKind origin_ = (OriginKind) iter.next();
	java.lang.String name_ = (java.lang.String) iter.next();
	VisibilityKind visibility_ = (VisibilityKind) iter.next();
	// The same unboxing applies to position 19; a null there throws NullPointerException.
	boolean isAbstract_ = (java.lang.Boolean) iter.next();

			return createRoutineAbap(
						textShort_,
						textLong_,
						tlogo_,
						originalLanguage_,
						generated_,
						contentRelease_,
						contentTimeStamp_,
						componentBct_,
						lastChangeAt_,
						objectStatus_,
						objectVersion_,
						owner_,
						icon_,
						queryElementType_,
						techname_,
						origin_,
						name_,
						visibility_,
						isAbstract_
			);
	}

		/**
		 * Sets the qualified name path and the meta-object id that identify this proxy's type,
		 * together with the enclosing package path.
		 */
		private void ___init()
		{
			___generatorVersion="2.4.0";
	String tmp[] = {"bi","core","RoutineABAP"};
	___qualifiedNameOfType= tmp;
			___mofIdMetaObject="1A281B5E428635A16734468B736EDF97";
	String tmp1[] = {"bi","core"};
	___qualifiedNameImmediatePackage= tmp1;
		}


		/**
		 * The clone is attached to the same repository and gets this proxy's MMR id before ___copy
		 * transfers the remaining state.
		 */
		public IMMRInstance ___clone()
		{
			IMMRInstance mmri= new RoutineAbapClass(get___Repository());
			mmri.setMmrId(getMmrId());

			mmri.___copy(this);
			return mmri;
		}

		public boolean throwsConstraintViolations(){
			return true;
		}

		/**
		 * The body is empty, so the meta-object id set in ___init cannot be changed through this
		 * setter.
		 */
		public void set___MofIdMetaObject(java.lang.String mofIdMetaObject)
		{

		}


		/**
		 * The map is static and shared by all instances of this class. Statics are never
		 * serialized, so the transient modifier has no effect here.
		 */
		private static transient Map ___mapFeatureId = null;




		/**
		 * The values put here are the ___FeatureID constants, on which both switch
		 * statements dispatch.
		 */
		public void initFeatureConstants(){
			// Only the first call fills the map; every later call finds it non-null and does
			// nothing.
			if (___mapFeatureId == null) {
				___mapFeatureId = new HashMap();


			___mapFeatureId.put("___description",new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new java.lang.Integer(___FeatureID____deployUnit));

			}
		}


		/**
		 * These ids are the map values and the switch case labels; changing one without the other
		 * sends a feature name to the wrong accessor.
		 */
		public final static int ___FeatureID____description = 0;
		public final static int ___FeatureID____qualifiedNameOfType = 1;
		public final static int ___FeatureID____deployUnit = 2;


		/**
		 * A null name throws InvalidNameException, and a name not in the map throws
		 * InvalidCallException. A value of the wrong class fails at the cast with
		 * ClassCastException.
		 */
		public void refSetValue (java.lang.String featureName, java.lang.Object value) {
			assertConnectionOpen("refSetValue(...)");
			if (featureName==null) {
				throw new InvalidNameException(featureName);
			}
			initFeatureConstants();
			java.lang.Integer featureId = ((java.lang.Integer)___mapFeatureId.get(featureName));


		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {
			case (___FeatureID____description): set___Description((java.lang.String) value);
				break;

			// The qualified type name arrives as a single string and is decoded into the name path
			// before it is stored.
			case (___FeatureID____qualifiedNameOfType): set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
				break;

			case (___FeatureID____deployUnit): set___DeployUnit((java.lang.String) value);
				break;

			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}



		/**
		 * Mirrors refSetValue: same null and unknown-name handling, same three features.
		 */
		public java.lang.Object refGetValue (java.lang.String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName==null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		java.lang.Integer featureId = ((java.lang.Integer)___mapFeatureId.get(featureName));



		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		java.lang.Object oReturn = null;



		switch (featureId.intValue()) {
			case (___FeatureID____description): oReturn = get___Description();
				break;

			// The stored name path is encoded back into the single-string form that refSetValue
			// decodes.
			case (___FeatureID____qualifiedNameOfType): oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;

			case (___FeatureID____deployUnit): oReturn = get___DeployUnit();
				break;

			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn;
	}

		/**
		 * After the connection check, null is returned for every operation name and argument list.
		 */
		public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws RefException {
				assertConnectionOpen("refInvokeOperation(...)");
				return null;

		}


		/**
		 * All copying is done by the superclass; the type test adds no further fields.
		 */
		public void ___copy(IMMRInstance o) {
			super.___copy(o);
			if (o instanceof com.sap.ip.bi.core.RoutineAbap)
			{
			}
		}

	/**
	 * Returns null for every enum and literal name.
	 */
	public RefEnum refGetEnum(java.lang.String enumName, java.lang.String name) {
		RefEnum re = null;
		return re;

	}

	/**
	 * Returns null for every struct name and parameter list; no TypeMismatchException is raised.
	 */
	public RefStruct refCreateStruct (java.lang.String structName, java.util.List params) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}

	// copies the arguments, replacing missing boolean values with false
	protected List correctConstructorArgs(List args) {
		// A null list stays null. A shorter list is copied only up to its length, for example 3
		// elements yield a 3-element copy. Elements after position 19 are dropped, so 20 elements
		// yield 19.
		if (args == null) {
			return null;
		}
		List list= new ArrayList();
		Iterator i = args.iterator();
		if (i.hasNext())
	 list.add(i.next());
		if (i.hasNext())
	 list.add(i.next());
		if (i.hasNext())
	 list.add(i.next());
		if (i.hasNext())
	 list.add(i.next());
		// Position 5 is the generated flag. A null here becomes Boolean false, so the later
		// unboxing in ___createInstance cannot throw.
		if (i.hasNext()) {
			java.lang.Object o= i.next();
			if (o==null) {
					list.add(new java.lang.Boolean(false));
			}
			else {
				list.add(o);
	 	}
		}
		if (i.hasNext())
	 list.add(i.next());
		if (i.hasNext())
	 list.add(i.next());
		if (i.hasNext())
	 list.add(i.next());
		if (i.hasNext())
	 list.add(i.next());
		if (i.hasNext())
	 list.add(i.next());
		if (i.hasNext())
	 list.add(i.next());
		if (i.hasNext())
	 list.add(i.next());
		if (i.hasNext())
	 list.add(i.next());
		if (i.hasNext())
	 list.add(i.next());
		if (i.hasNext())
	 list.add(i.next());
		if (i.hasNext())
	 list.add(i.next());
		// Position 17 is name; both branches copy it unchanged, so a null stays null.
		if (i.hasNext()) {
			java.lang.Object o= i.next();
			if (o==null) {
				list.add(null);
			}
			else {
				list.add(o);
	 	}
		}
		if (i.hasNext())
	 list.add(i.next());
		// Position 19 is isAbstract, and a null here becomes Boolean false, as for position 5.
		if (i.hasNext()) {
			java.lang.Object o= i.next();
			if (o==null) {
					list.add(new java.lang.Boolean(false));
			}
			else {
				list.add(o);
	 	}
		}
		return list;
	}


}
