/*
 * Creates OpenHubDestination objects in a repository and gives reflective, name-based access to
 * the few repository-level features of the class proxy itself. Objects are created in one of two
 * ways: with no attributes, or with all 19 attributes passed in a fixed order. The reflective
 * ___createInstance path first type-checks a 19-element argument list, then unpacks it and
 * delegates to the attribute-setting create method. correctConstructorArgs prepares such lists by
 * turning nulls at the two boolean positions into false. refSetValue and refGetValue resolve
 * feature names through a static name-to-id map that is built lazily and shared by every instance.
 */
package com.sap.ip.bi.whm.impl;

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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class OpenHubDestinationClass extends RefClass implements Serializable,IMMRInstance,IRefClass,com.sap.ip.bi.whm.OpenHubDestinationClass{

 static final long serialVersionUID = -480194987;

 /**
  * Builds a proxy with no repository given; only the type metadata from ___init is set.
  */
 public OpenHubDestinationClass(){
   ___init();
 }

 /**
  * Binds the proxy to the given repository before ___init fills in the type metadata, so
  * get___Repository in the create methods returns this repository.
  */
 public OpenHubDestinationClass(IRepository repository){
	 super(repository);
	 ___init();
 }


 /**
 *	Creates an OpenHubDestination object in the repository.
 *
 * @return OpenHubDestination
 */
 public com.sap.ip.bi.whm.OpenHubDestination createOpenHubDestination(){
	// Throws before anything is built if the connection is closed; the new object takes this
	// proxy's repository and is passed to ___addToRepository before it is returned through its
	// interface type.
	assertConnectionOpen("createOpenHubDestination");
	___checkSingleton();
	RefObject refObject = new OpenHubDestination(get___Repository());
	___addToRepository(refObject);
	return (com.sap.ip.bi.whm.OpenHubDestination)refObject;
 }

 /**
 * 	creates OpenHubDestination object and sets the attributes.
 */
 public com.sap.ip.bi.whm.OpenHubDestination createOpenHubDestination(String textShort,String textLong,TlogoKind tlogo,String originalLanguage,boolean generated,String contentRelease,String contentTimeStamp,String componentBct,String lastChangeAt,ObjectStatusKind objectStatus,ObjectVersionKind objectVersion,String owner,String icon,String queryElementType,String techname,OriginKind origin,String name,VisibilityKind visibility,boolean isAbstract){

	// The 19 values go positionally into the OpenHubDestination constructor, so their order must
	// match that constructor; on the reflective path the connection check is done by
	// ___createInstance before it delegates here.
	___checkSingleton();
	RefObject refObject = new OpenHubDestination(get___Repository(),textShort,textLong,tlogo,originalLanguage,generated,contentRelease,contentTimeStamp,componentBct,lastChangeAt,objectStatus,objectVersion,owner,icon,queryElementType,techname,origin,name,visibility,isAbstract);
	___addToRepository(refObject);
	return (com.sap.ip.bi.whm.OpenHubDestination)refObject;
 }
 
 
 protected boolean isSingleton(){
 	 return false;
 }
 
 protected boolean isAbstract(){
 	return false;
 }

 /**
  * Reflective creation: a null or empty list gives an attribute-less object, exactly 19 elements
  * give a fully set object, and any other size throws TypeMismatchException.
  */
 protected RefObject ___createInstance(List args){
 	assertConnectionOpen("___createInstance(...)");
 	
	___checkSingleton();
	// The empty case takes priority, so the list [] goes to createOpenHubDestination() and never
	// reaches the arity check.
	if(args == null || args.size() < 1){
		return createOpenHubDestination();
	}

	// Only the full attribute list is accepted; for example, a list of 5 or 20 elements throws
	// here before any element is inspected.
	if(args.size() > 0 && args.size() != 19){
		// raise an exception if no constructor has been found for this argument list
		throw new TypeMismatchException(null, null, null);
	}
	// First pass: each position is checked against its declared type, with null allowed
	// everywhere, so a bad element throws TypeMismatchException naming the expected class before
	// any object is created.
	Iterator iter = args.iterator();
	Object arg = null;

	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  String)){
		throw new TypeMismatchException(String.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  String)){
		throw new TypeMismatchException(String.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  TlogoKind)){
		throw new TypeMismatchException(TlogoKind.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  String)){
		throw new TypeMismatchException(String.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	// Position 5 is the generated flag and must be a Boolean; a null passes this check.
	if(arg != null && !(arg instanceof  Boolean)){
		throw new TypeMismatchException(Boolean.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  String)){
		throw new TypeMismatchException(String.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  String)){
		throw new TypeMismatchException(String.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  String)){
		throw new TypeMismatchException(String.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  String)){
		throw new TypeMismatchException(String.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  ObjectStatusKind)){
		throw new TypeMismatchException(ObjectStatusKind.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  ObjectVersionKind)){
		throw new TypeMismatchException(ObjectVersionKind.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  String)){
		throw new TypeMismatchException(String.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  String)){
		throw new TypeMismatchException(String.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  String)){
		throw new TypeMismatchException(String.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  String)){
		throw new TypeMismatchException(String.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  OriginKind)){
		throw new TypeMismatchException(OriginKind.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  String)){
		throw new TypeMismatchException(String.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  VisibilityKind)){
		throw new TypeMismatchException(VisibilityKind.class,null,null);
	}
	//check arguments first
	arg = iter.next();
	if(arg != null && !(arg instanceof  Boolean)){
		throw new TypeMismatchException(Boolean.class,null,null);
	}
	// Second pass on a fresh iterator: the first pass has proven every element has the right type
	// or is null, so these casts cannot fail for type reasons.
	iter = args.iterator();
	String textShort_ = (String)iter.next();
	String textLong_ = (String)iter.next();
	TlogoKind tlogo_ = (TlogoKind)iter.next();
	String originalLanguage_ = (String)iter.next();
	// The Boolean is unboxed here, so positions 5 and 19 must be non-null when they arrive;
	// correctConstructorArgs replaces a null at these positions with false.
	boolean generated_ = ((Boolean)iter.next()).booleanValue();
	String contentRelease_ = (String)iter.next();
	String contentTimeStamp_ = (String)iter.next();
	String componentBct_ = (String)iter.next();
	String lastChangeAt_ = (String)iter.next();
	ObjectStatusKind objectStatus_ = (ObjectStatusKind)iter.next();
	ObjectVersionKind objectVersion_ = (ObjectVersionKind)iter.next();
	String owner_ = (String)iter.next();
	String icon_ = (String)iter.next();
	String queryElementType_ = (String)iter.next();
	String techname_ = (String)iter.next();
	OriginKind origin_ = (OriginKind)iter.next();
	String name_ = (String)iter.next();
	VisibilityKind visibility_ = (VisibilityKind)iter.next();
	boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
	// Delegates with the unpacked values in the same order they were read, which is the parameter
	// order of the attribute create method.
	return createOpenHubDestination(textShort_,textLong_,tlogo_,originalLanguage_,generated_,contentRelease_,contentTimeStamp_,componentBct_,lastChangeAt_,objectStatus_,objectVersion_,owner_,icon_,queryElementType_,techname_,origin_,name_,visibility_,isAbstract_);
 }

 	/**
 	 * Called by both constructors so every proxy reports the qualified type
 	 * bi.whm.OpenHubDestination, its package bi.whm, and a fixed meta-object id.
 	 */
 	private void ___init() {
	    ___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","whm","OpenHubDestination"};
		___mofIdMetaObject = "65E33DE510C9A928245E1BC00632C871";
		___qualifiedNameImmediatePackage = new String[] {"bi","whm"};
 	}

	/**
	* clones a bi.whm.OpenHubDestinationClass object: a new instance in the same repository
	* with the same MMR id, into which this object's values are copied.
	*/
	public IMMRInstance ___clone(){
		IMMRInstance newObject = new OpenHubDestinationClass(get___Repository());
		newObject.setMmrId(getMmrId());
		newObject.___copy(this);
		return newObject;
	}

	/**
	 * Always true for this class proxy.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores its argument; the meta-object id stays the one set by ___init.
	 */
	public void set___MofIdMetaObject(String ___MofIdMetaObject_){ };

	/**
	 * Static and shared by all instances; it stays null until the first initFeatureConstants call
	 * fills it.
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * These ids are the switch labels in refSetValue and refGetValue and must match the values
	 * stored in the map.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * Builds the map only once; later calls see a non-null map and do nothing. Each feature name
	 * maps to its id, for example "___deployUnit" to 2.
	 */
	public void initFeatureConstants(){
		if(___mapFeatureId == null){
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		}
	};


	/**
	 * Resolves the feature name to an id and dispatches on it. A null name throws
	 * InvalidNameException, and a name that is not in the map throws InvalidCallException; for
	 * example, "___deployUnit" resolves to 2 and calls set___DeployUnit.
	 */
	public void refSetValue(java.lang.String featureName,java.lang.Object value){
		assertConnectionOpen("refSetValue(...)");
		if(featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if(featureId == null) throw new InvalidCallException(featureName,null,"refSetValue()");
		switch(featureId.intValue()) {
			case ___FeatureID____description:
				set___Description((String)value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded String and is decoded into the array
				// form that set___QualifiedNameOfType takes.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String)value);
				break;
			default:
				throw new InvalidCallException(featureName,null,"refSetValue()");
		}
	}


	/**
	 * Uses the same lookup and the same exceptions as refSetValue, returning the value of the
	 * resolved feature.
	 */
	public java.lang.Object refGetValue(java.lang.String featureName){
		assertConnectionOpen("refGetValue(...)");
		if(featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if(featureId == null) throw new InvalidCallException(featureName,null,"refGetValue()");
		Object oReturn = null;
		switch(featureId.intValue()) {
			case ___FeatureID____description:
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The inverse of refSetValue: the stored name array is encoded back into one
				// String, so a value read here can be passed to refSetValue unchanged.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;
			default:
				throw new InvalidCallException(featureName,null,"refSetValue()");
		}
		return oReturn;
	}


 	/**
 	 * Every operation name and argument list yields null once the connection check passes.
 	 */
 	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation,java.util.List args)	throws javax.jmi.reflect.RefException{
		assertConnectionOpen("refInvokeOperation(...)");
 		return null;
	}


	/**
	 * Only the base class state is copied, because the class proxy declares no attributes of its
	 * own.
	 */
	public void ___copy(IMMRInstance ___source){
		super.___copy(___source);
		// the declared attributes do not have to be copied because this class has no own attributes
		if(___source instanceof com.sap.ip.bi.whm.OpenHubDestination){
		}
	}


	/**
	 * Returns null for every enum name and literal.
	 */
	public RefEnum refGetEnum(String enumName,String name) {
	   RefEnum refEnum = null;
	   return refEnum;
	}


	/**
	 * Returns null for every struct name and parameter list.
	 */
	public RefStruct refCreateStruct(String structName,List params)throws TypeMismatchException {
	   RefStruct refStruct = null;
	   return refStruct;
	}


	/**
	 * Copies the list position by position and handles only the first 19 elements. A null list
	 * returns null, a shorter list gives a copy of the same length, and any elements after the
	 * 19th are dropped.
	 */
	protected List correctConstructorArgs(List constructorArgs){
		if(constructorArgs == null)
		{
			return null;
		}
		List correctConstructorArgs = new java.util.ArrayList();
		//correct simple types like int or bool to objects
		Iterator iter = constructorArgs.iterator();
		Object constructorArg = null;
				// Positions 1 to 4 (two texts, tlogo, original language) are copied unchanged,
				// including nulls.
				if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		// Position 5 is the generated flag: a null becomes Boolean false, so the unboxing in
		// ___createInstance gets a value.
		if (iter.hasNext()){
			constructorArg = iter.next();
			if(constructorArg == null) {
				correctConstructorArgs.add(new java.lang.Boolean(false));
			}
			else{
				correctConstructorArgs.add(constructorArg);
			}
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		// Position 17 is the name; a null stays null.
		if (iter.hasNext()){
			constructorArg = iter.next();
			if(constructorArg == null) {
				correctConstructorArgs.add(null);
			}
			else{
				correctConstructorArgs.add(constructorArg);
			}
		}
		if (iter.hasNext()){
			correctConstructorArgs.add(iter.next());
		}
		// Position 19 is the isAbstract flag: a null becomes Boolean false, just as at position 5.
		if (iter.hasNext()){
			constructorArg = iter.next();
			if(constructorArg == null) {
				correctConstructorArgs.add(new java.lang.Boolean(false));
			}
			else{
				correctConstructorArgs.add(constructorArg);
			}
		}
		// For a full 19-element input the result has 19 elements, with false in place of any null
		// boolean.
		return correctConstructorArgs;
	}
}
