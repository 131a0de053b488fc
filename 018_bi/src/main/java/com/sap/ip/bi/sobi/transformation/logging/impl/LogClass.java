/*
 * Acts as the class proxy for Log objects in a repository: it builds Log instances and exposes
 * three class-level features by name. Both createLog variants run the singleton check, build a Log
 * on this proxy's repository and pass it to ___addToRepository before returning it.
 * ___createInstance is the reflective path: it validates a list of zero or two arguments and then
 * calls one of the createLog variants. refSetValue and refGetValue turn a feature name into an int
 * id through a static map that initFeatureConstants fills on first use, then switch on that id.
 * The qualified type name is read and written as one encoded string but stored as a name array.
 */
package com.sap.ip.bi.sobi.transformation.logging.impl;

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
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class LogClass
	extends RefClass
	implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.logging.LogClass {
	
	static final long serialVersionUID = 2052252852;
	
	/**
	 * Sets only the type metadata through ___init; no repository is passed to the superclass here.
	 */
	public LogClass() {
		___init();
	}

	/**
	 * Creates the class proxy for the given repository.
	 */
	public LogClass(IRepository repository) {
		super(repository);
		// ___init runs after super(repository) returns, so the superclass constructor sees these
		// metadata fields still unset.
		___init();
	}
	
	public com.sap.ip.bi.sobi.transformation.logging.Log createLog(){
		// Fails before any object is built when the connection is not open; the order is
		// connection check, singleton check, construction, registration.
		assertConnectionOpen("createLog" );
		___checkSingleton(); 
		RefObject ro = new Log(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.transformation.logging.Log)ro; 
 	}


	/**
	 * Same build-and-register steps as createLog(), with name and visibility passed into the Log
	 * constructor; ___createInstance calls this after checking both argument types.
	 */
	public com.sap.ip.bi.sobi.transformation.logging.Log createLog(String name,VisibilityKind visibility){
		___checkSingleton(); 
		RefObject ro = new Log(get___Repository(),name,visibility);
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.transformation.logging.Log)ro; 
 	}


	/**
	 * Returns true if this class is a singleton.
	 */
	protected boolean isSingleton() {
		return false;
	}

	/**
	 * Returns true if this is an abstract class.
	 */
	protected boolean isAbstract() {
		return false;
	}

	/**
	 * Method: createLog()
	 * Method: createLog(String name,VisibilityKind visibility)
	 * 
	 * Returns a newly created instance based on the given arguments. It is
	 * checked, if the number and the types of the arguments matches. Otherwise,
	 * a javax.jmi.reflect.TypeMismatchException is thrown.
	 */
	protected RefObject ___createInstance(List args) { 
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton(); 
		// A null or empty list selects the no-argument form.
		if ((args == null)||(args.size() < 1)) return createLog();
		
		// Any size other than two is rejected; for example, a one-element or a three-element list
		// throws here.
		if ((args.size() > 0)&&(args.size() != 2)) throw new TypeMismatchException(null, null, null);

		Iterator iter = args.iterator();
		Object arg = null;
		arg = iter.next();
		// A null element passes both type checks and reaches createLog as a null name or
		// visibility.
		if ((arg != null)&&!(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if ((arg != null)&&!(arg instanceof VisibilityKind)) throw new TypeMismatchException(VisibilityKind.class, null, null);

		// A fresh iterator starts again at the first element, so the casts read the same two
		// values that were just checked.
		iter = args.iterator();
		String name_ = (String)iter.next();
		VisibilityKind visibility_ = (VisibilityKind)iter.next();
		return createLog(name_,visibility_);
 	}


	/**
	 * Fixes the type's path, its immediate package path and its meta-object MOF id;
	 * set___MofIdMetaObject ignores later changes to that id.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"Sobi","Transformation","Logging","Log"};
		___mofIdMetaObject = "7ECCC584-EC9B-476E-394E-ED14763F";
		___qualifiedNameImmediatePackage = new String[] {"Sobi","Transformation","Logging"};
	}

	public IMMRInstance ___clone(){
		// The clone shares this proxy's repository and takes the same MMR id before ___copy
		// transfers the remaining state.
		IMMRInstance mmri = new LogClass(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Returns true if operations of the meta-object-facility do perform the
	 * integrity constraint validation
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores the given MofID; the MofID of the meta object is fixed.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Static, so one map serves every LogClass instance; the keys must match the feature names
	 * accepted by refSetValue and refGetValue.
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * These ids are the switch labels in refSetValue and refGetValue; a new feature needs a map
	 * entry and a case in both.
	 */
	public final static int ___FeatureID____description = 0;
	public final static int ___FeatureID____qualifiedNameOfType = 1;
	public final static int ___FeatureID____deployUnit = 2;


	/**
	 * Initializes the map from feature names to feature ids.
	 */
	public void initFeatureConstants(){
		// Built only once; on later calls the map is already set and nothing is added.
		if ( ___mapFeatureId == null ){
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(LogClass.___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(LogClass.___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(LogClass.___FeatureID____deployUnit));
		}
	}

	/**
	 * Sets the value of the specified attribute name.
	 */
	public void refSetValue(String featureName,Object value){
		assertConnectionOpen("refSetValue(...)");
		if ( featureName == null )
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		// An unknown name maps to null and ends in InvalidCallException; for example,
		// "___deployUnit" maps to 2 and goes to set___DeployUnit.
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName,null,"refSetValue()");

		switch( featureId.intValue() ){
			case LogClass.___FeatureID____description:
				set___Description((String)value);
				break;
			case LogClass.___FeatureID____qualifiedNameOfType:
				// The value must be a String in the encoded form; it is decoded into the name
				// array. A non-String value fails the cast with ClassCastException.
				set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName((String)value) );
				break;
			case LogClass.___FeatureID____deployUnit:
				set___DeployUnit((String)value);
				break;
			default: throw new InvalidCallException(featureName,null,"refSetValue()");
		}
	}

	/**
	 * Returns the value for the given attribute name.
	 */
	public Object refGetValue(String featureName){
		assertConnectionOpen("refGetValue(...)");
		if ( featureName == null )
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName,null,"refGetValue()");

		Object oReturn = null;
		switch( featureId.intValue() ){
			case LogClass.___FeatureID____description:
				oReturn = get___Description();
				break;
			case LogClass.___FeatureID____qualifiedNameOfType:
				// Encodes the stored array back into one string, so the get and set paths for this
				// feature use the same form.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case LogClass.___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;
			default: throw new InvalidCallException(featureName,null,"refSetValue()");
		}
		return oReturn;
	}

	/**
	 * No operations are defined; always returns null.
	 */
	public java.lang.Object refInvokeOperation(String opName, List args) throws RefException {
		// Checks the connection and then returns null for every operation name and argument list.
		assertConnectionOpen("refInvokeOperation(...)");
return null;
	}

	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		// The superclass copy carries all of the state; a Log source adds nothing here.
		if ( o instanceof com.sap.ip.bi.sobi.transformation.logging.Log ) {
		}
	}


	/**
	 * No enums are defined; always returns null.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(String enumName,String name){
		RefEnum re = null;
		return re;
	}


	/**
	 * No structs are defined; always returns null.
	 */
	public RefStruct refCreateStruct(String name,List args) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}


	/**
	 * Builds a new list from at most the first two elements, keeping nulls; for example, [a, b, c]
	 * becomes [a, b], an empty list stays empty and null returns null.
	 */
	protected List correctConstructorArgs ( List args ) {
		if ( args == null )
			return null;
		else {
			List list = new ArrayList ();
			Iterator i = args.iterator ();
			if ( i.hasNext () ) {
				Object o = i.next ();
				if ( o == null )
					list.add ( null );
				else {
					list.add ( o );
				}
			}
			if ( i.hasNext () ) list.add ( i.next () );
			return list; 
		}
	}


	/**
	 * Return the names of the transient fields.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		// The superclass names are collected first, then "entries" is added.
		super.___getFieldsTransient( transientFields );
		transientFields.add("entries");
	}

}
