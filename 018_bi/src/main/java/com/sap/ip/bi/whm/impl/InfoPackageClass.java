/*
 * Acts as the class proxy for InfoPackage objects in an MMR repository: it creates instances,
 * exposes a few class-level metadata features by name, and copies itself. Creation can be typed,
 * through the two createInfoPackage overloads, or reflective, through ___createInstance, which
 * checks a 19-element argument list and then calls the full overload. Both creation paths build an
 * InfoPackage bound to this proxy's repository and register it with ___addToRepository.
 * refSetValue and refGetValue turn a feature name into an integer id through a static map that is
 * built lazily, then switch on that id.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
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

/**
 * Implements both the generic IRefClass and the model-specific InfoPackageClass interface, so
 * callers can reach it reflectively or through typed methods.
 */
public class InfoPackageClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.InfoPackageClass {

	static final long serialVersionUID = -261445440L;

	/**
	 * Both constructors run ___init, so the type metadata is set whether or not a repository is
	 * given.
	 */
	public InfoPackageClass () {
		super();
		___init();
	}

	public InfoPackageClass (IRepository repos) {
		super(repos);
		___init();
	}

	/**
	* createInfoPackage
	*/
	public com.sap.ip.bi.whm.InfoPackage createInfoPackage () {
		// Checks that the connection is open before building the object, then registers the new
		// empty InfoPackage in the same repository this proxy belongs to.
		assertConnectionOpen("createInfoPackage");
		___checkSingleton();
		
		RefObject result = new InfoPackage(get___Repository());
		___addToRepository(result);
		return (com.sap.ip.bi.whm.InfoPackage) result;
	}

	/**
	* createInfoPackage
	*/
			public com.sap.ip.bi.whm.InfoPackage createInfoPackage(
				java.lang.String textShort, 
				java.lang.String textLong, 
				com.sap.ip.bi.core.TlogoKind tlogo, 
				java.lang.String originalLanguage, 
				boolean generated, 
				java.lang.String contentRelease, 
				java.lang.String contentTimeStamp, 
				java.lang.String componentBct, 
				java.lang.String lastChangeAt, 
				com.sap.ip.bi.core.ObjectStatusKind objectStatus, 
				com.sap.ip.bi.core.ObjectVersionKind objectVersion, 
				java.lang.String owner, 
				java.lang.String icon, 
				java.lang.String queryElementType, 
				java.lang.String techname, 
				com.sap.ip.bi.core.OriginKind origin, 
				java.lang.String name, 
				org.omg.cwm.objectmodel.core.VisibilityKind visibility, 
				boolean isAbstract
			) {
			// Passes the arguments straight to the InfoPackage constructor in declared order, then
			// registers the result like the no-argument overload does.
			___checkSingleton();
			RefObject result = new InfoPackage(get___Repository(), 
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
			___addToRepository(result);
			return (com.sap.ip.bi.whm.InfoPackage) result;
		}

	/**
	 * Reports to the superclass that more than one InfoPackage may exist.
	 */
	protected boolean isSingleton () {
		return false;
	}

	/**
	 * Not abstract, so instances of this type can be created.
	 */
	protected boolean isAbstract () {
		return false;
	}

	/**
	* Creates a instance of this class.
	*/
	protected RefObject ___createInstance (List args) {
		com.sap.ip.bi.whm.InfoPackage e = null;

		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();

		// A null or empty list creates an object with no attributes set.
		if (args == null || args.size() < 1)
		{
			e = createInfoPackage();
		}
		else
		{
			// Any non-empty list must hold exactly 19 values, one for each parameter of the full
			// createInfoPackage; a list of 18 throws TypeMismatchException here.
			if (args.size() > 0 && args.size() != 19)
				throw new TypeMismatchException(null, null, null);

			// ***** Check the types of the parameters. *****
			Iterator iter = args.iterator();
			Object arg = null;

						// First pass checks only types, in parameter order, so a wrongly typed
						// element raises TypeMismatchException before any cast runs; a null
						// element passes every check.
						arg = iter.next();
						if (arg != null && !(arg instanceof String))
							throw new TypeMismatchException(String.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof String))
							throw new TypeMismatchException(String.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind))
							throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof String))
							throw new TypeMismatchException(String.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof Boolean))
							throw new TypeMismatchException(Boolean.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof String))
							throw new TypeMismatchException(String.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof String))
							throw new TypeMismatchException(String.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof String))
							throw new TypeMismatchException(String.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof String))
							throw new TypeMismatchException(String.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind))
							throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind))
							throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof String))
							throw new TypeMismatchException(String.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof String))
							throw new TypeMismatchException(String.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof String))
							throw new TypeMismatchException(String.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof String))
							throw new TypeMismatchException(String.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind))
							throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof String))
							throw new TypeMismatchException(String.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))
							throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
						arg = iter.next();
						if (arg != null && !(arg instanceof Boolean))
							throw new TypeMismatchException(Boolean.class, null, null);

			// Second pass starts again from the head of the list and casts each element into its
			// matching parameter.
			iter = args.iterator();
			// ***** Create an instance using the parameter values. *****
			String textShort_ = (String) iter.next();
			String textLong_ = (String) iter.next();
			com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind) iter.next();
			String originalLanguage_ = (String) iter.next();
			// A null in this position, or at isAbstract, fails on booleanValue, since the type
			// check above lets nulls through.
			boolean generated_ = ((Boolean) iter.next()).booleanValue();
			String contentRelease_ = (String) iter.next();
			String contentTimeStamp_ = (String) iter.next();
			String componentBct_ = (String) iter.next();
			String lastChangeAt_ = (String) iter.next();
			com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind) iter.next();
			com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind) iter.next();
			String owner_ = (String) iter.next();
			String icon_ = (String) iter.next();
			String queryElementType_ = (String) iter.next();
			String techname_ = (String) iter.next();
			com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind) iter.next();
			String name_ = (String) iter.next();
			org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
			boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();

			// Delegates to the typed overload, which registers the object in the repository.
			e = createInfoPackage(textShort_, 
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
			isAbstract_);
		}
		return e;
	}

	private void ___init()
	{
		// Fixes the metadata that names the model type this proxy serves, bi.whm.InfoPackage, and
		// its enclosing package bi.whm.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi","whm","InfoPackage" };
		
		___mofIdMetaObject = "4BFC10FE52FD3DC95EB3008557C19718";
		___qualifiedNameImmediatePackage = new String[]{ "bi","whm" };	
	}

	/**
	 * The copy is bound to the same repository and takes this object's MMR id before its state is
	 * copied over.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new InfoPackageClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	
	}
	/**
	 * Returns true for every instance of this class.
	 */
	public boolean throwsConstraintViolations(){
		return true;
	}


	/**
	 * Ignores its argument, so the metaobject id stays the value set in ___init.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject){
	}

	/**
	 * Static and shared by all instances; it stays null until initFeatureConstants first runs.
	 */
	private static transient Map ___mapFeatureId = null;

	/**
	 * These ids are the switch labels in refSetValue and refGetValue, so each must match its entry
	 * in the feature map.
	 */
	public static final int ___FeatureID____description = 0;

	public static final int ___FeatureID____qualifiedNameOfType = 1;

	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * Builds the map only on first call; later calls return without changes.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}

	}

	/**
	 * A null name throws InvalidNameException; an unknown name throws InvalidCallException. The
	 * value is cast to String, so a value of another type raises ClassCastException.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		else {
			switch (featureId.intValue()) {
				case ___FeatureID____description:
					set___Description((String) value);
					break;
				case ___FeatureID____qualifiedNameOfType:
					// The qualified name arrives as one encoded string and is decoded into the
					// String array form that ___init also uses.
					set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
					break;
				case ___FeatureID____deployUnit:
					set___DeployUnit((String) value);
					break;
				default:
					throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}
		
	}

	/**
	 * Mirrors refSetValue with the same name checks and map lookup, returning null for a feature
	 * that is unset.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		else {
			Object oReturn = null;

			switch (featureId.intValue()) {
			case ___FeatureID____description:
				oReturn = this.get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				// Encodes the String array into a single string, the inverse of the decoding done
				// in refSetValue.
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn = this.get___DeployUnit();
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
			return oReturn;
		}
				
	}

	/**
	 * Checks the connection, then returns null for any operation name and arguments.
	 */
	public Object refInvokeOperation (String requestedOperation, List args) throws RefException {
		Object ret = null;

		assertConnectionOpen("refInvokeOperation(...)");
		
		return ret;
	}

	/**
	 * Copies only the state that the superclass handles; this class adds no fields of its own.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		
		if (o instanceof com.sap.ip.bi.whm.InfoPackage) {
		}
	}
	/**
	 * Returns null for any enum type and literal.
	 */
	public RefEnum refGetEnum (
		String enumericTypeName,
		String literalName) {
		RefEnum result = null;
		
		return result;

	}

	/**
	 * Returns null for any struct type and contents.
	 */
	public RefStruct refCreateStruct (
		String structTypeName,
		List contents)	throws TypeMismatchException {
		RefStruct result = null;
			
		return result;

	}

	/**
	 * Copies at most the first 19 elements in order, so a 20-element list yields 19 and a
	 * 3-element list yields 3; a null list returns null.
	 */
	protected List correctConstructorArgs (List args)
	{
		if (args == null) return null;
		List list = new ArrayList();
		Iterator iterator = args.iterator();
		if (iterator.hasNext()) list.add(iterator.next());
		if (iterator.hasNext()) list.add(iterator.next());
		if (iterator.hasNext()) list.add(iterator.next());
		if (iterator.hasNext()) list.add(iterator.next());
		// generated is a boolean and cant be null:
		if (iterator.hasNext())
		{
			// A null generated flag becomes Boolean false, so a list passed through here hands no
			// null to the booleanValue call in ___createInstance.
			Object element = iterator.next();
			if (element == null) list.add(new Boolean(false));
			else list.add(element);
		}
		if (iterator.hasNext()) list.add(iterator.next());
		if (iterator.hasNext()) list.add(iterator.next());
		if (iterator.hasNext()) list.add(iterator.next());
		if (iterator.hasNext()) list.add(iterator.next());
		if (iterator.hasNext()) list.add(iterator.next());
		if (iterator.hasNext()) list.add(iterator.next());
		if (iterator.hasNext()) list.add(iterator.next());
		if (iterator.hasNext()) list.add(iterator.next());
		if (iterator.hasNext()) list.add(iterator.next());
		if (iterator.hasNext()) list.add(iterator.next());
		if (iterator.hasNext()) list.add(iterator.next());
		// name may be null:
		if (iterator.hasNext())
		{
			// The name, the seventeenth value, is copied as is, null included.
			Object element = iterator.next();
			if (element == null) list.add(null);
			else list.add(element);
		}
		if (iterator.hasNext()) list.add(iterator.next());
		// isAbstract is a boolean and cant be null:
		if (iterator.hasNext())
		{
			Object element = iterator.next();
			// A null isAbstract becomes false, as with generated.
			if (element == null) list.add(new Boolean(false));
			else list.add(element);
		}
		return list;
	}

}
