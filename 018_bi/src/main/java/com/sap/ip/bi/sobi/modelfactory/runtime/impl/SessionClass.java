/*
 * Serves as the class-level proxy that creates Session instances in its repository and registers
 * them there. createSession builds either a default session or one with a given name and
 * visibility. ___createInstance, the reflective entry point, checks the argument list and then
 * calls one of those two methods. Reflective get and set cover only the description, the qualified
 * type name and the deploy unit.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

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

public class SessionClass
	extends RefClass
	implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.modelfactory.runtime.SessionClass {

	static final long serialVersionUID = -548030302;

	public SessionClass() {
	super();
	  ___init();
	}

	public SessionClass(IRepository repository) {
	super(repository);
	  ___init();
	}


		/**
		 * Runs the singleton check, creates the Session in this proxy's repository, and registers
		 * it with ___addToRepository before returning it.
		 */
		public com.sap.ip.bi.sobi.modelfactory.runtime.Session createSession(){
	assertConnectionOpen("createSession");

	___checkSingleton();

		RefObject ro = new Session(get___Repository());
		___addToRepository(ro);

		return (com.sap.ip.bi.sobi.modelfactory.runtime.Session) ro;
	}

	/**
	 * Same path as above, but the instance starts out with the given name and visibility through
	 * Session's value constructor.
	 */
	public com.sap.ip.bi.sobi.modelfactory.runtime.Session createSession(
		String _name,
		VisibilityKind _visibility) {

	___checkSingleton();

	RefObject ro =
		new Session(
			get___Repository(), 
			_name, 
			_visibility);
	___addToRepository(ro);

	return  (com.sap.ip.bi.sobi.modelfactory.runtime.Session) ro;
	}


/**
 * Neither a singleton nor abstract, so instances of this type can be created.
 */
protected boolean isSingleton(){
	return false;
}

protected boolean isAbstract(){
	return false;
}

/**
 * Null or empty args give a default session; otherwise the list must hold exactly a String or null
 * and then a VisibilityKind or null. For example ["s1", null] gives a session named s1 without a
 * visibility, while a one-element list throws TypeMismatchException.
 */
protected RefObject ___createInstance(List args){
	assertConnectionOpen("___createInstance(...)");

	___checkSingleton();


				if(args == null || args.size() < 1) { 
			return createSession();

		} 
		
		else {
			// Any size other than 2 is rejected before elements are read, so the two next() calls
			// below cannot run past the end.
			if(args != null && args.size() > 0 && args.size() != 2) {
				throw new TypeMismatchException(null, null, null);
			}
			Iterator iter = args.iterator();
			Object arg = null;

			arg = iter.next();
			
			if(arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}


			arg = iter.next();
			
			if(arg != null && !(arg instanceof VisibilityKind)) {
				throw new TypeMismatchException(VisibilityKind.class, null, null);
			}


			// Iteration starts again after validation so that the two checked values can be cast.
			iter = args.iterator();
			String name_ = (String)iter.next();
			VisibilityKind visibility_ = (VisibilityKind)iter.next();

			return createSession(name_, visibility_); 
		}
	}

	/**
	 * Holds the same type description as Session, so the proxy reports the Session type's
	 * qualified name and meta-object id.
	 */
	private void ___init(){
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType =
			new String[] {
				"Sobi",
				"ModelFactory",
				"Runtime",
				"Session" 
			}; 
		___mofIdMetaObject = "37F41E4B-F402-4B0E-02AC-96D2E9E5";
		___qualifiedNameImmediatePackage = 
			new String[] {
				"Sobi",
				"ModelFactory",
				"Runtime" 
			};
			
	}

	/**
	 * The copy shares this proxy's repository and MMR id, then takes over its state through
	 * ___copy.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new SessionClass(get___Repository());
		mmri.setMmrId(getMmrId());
		 mmri.___copy(this);
		 return mmri;
	}

	public boolean throwsConstraintViolations(){
		     return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject){
		}


	/**
	 * Only the three metadata features are reflective on the proxy; their ids 0 to 2 differ from
	 * the ids Session gives the same names.
	 */
	private static transient Map ___mapFeatureId = null;

	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;


	public void initFeatureConstants(){
		if(___mapFeatureId == null){

			___mapFeatureId = new HashMap(); 

			___mapFeatureId.put("___description", new Integer(___FeatureID____description)); 
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType)); 
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}


	/**
	 * Dispatches the same way as Session.refSetValue, limited to description, qualified name and
	 * deploy unit; any other name throws InvalidCallException.
	 */
	public void refSetValue(String featureName, Object newValue){
		assertConnectionOpen("refSetValue(...)");

		if (featureName == null) { 
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();

		Integer featureId = (Integer)___mapFeatureId.get(featureName);

		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()){

			case ___FeatureID____description:
				set___Description((String)newValue);
			break;


			case ___FeatureID____qualifiedNameOfType:
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)newValue));
			break;

			case ___FeatureID____deployUnit:
				set___DeployUnit((String)newValue);
			break;

			default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

	}

	/**
	 * Mirrors refSetValue; the qualified name is returned encoded as a single string.
	 */
	public Object refGetValue(String featureName){
		assertConnectionOpen("refGetValue(...)");

		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();

		Integer featureId = (Integer)___mapFeatureId.get(featureName);

		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		Object oReturn = null;

		switch (featureId.intValue()){

			case ___FeatureID____description:
				oReturn = get___Description();
			break;


			case ___FeatureID____qualifiedNameOfType:
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			break;

			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
			break;

			default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}


		return oReturn;
	}

	/**
	 * No operations are defined; returns null after the connection check.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException{
		assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}
	

	/**
	 * Only superclass state is copied; the proxy has no fields of its own.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Session){
		}
	}

	
	/**
	 * No enumerations or structures belong to this proxy, so both lookups return null.
	 */
	public RefEnum refGetEnum(String enumName, String name){
		RefEnum re = null;


		return re;
	}

	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException{
		RefStruct rs = null;

		return rs;
	}

	/**
	 * Keeps at most the first two arguments, in order, with null elements kept as null; for
	 * example [a, null, c] becomes [a, null], and null input returns null.
	 */
	protected List correctConstructorArgs(List args){
		if (args == null) {
			return null;
		}

		List list = new ArrayList();

		Object o;
		Iterator i = args.iterator();

		if (i.hasNext()) {
			o = i.next();
			if (o == null) {
				list.add(null);
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			o = i.next();
			list.add(o);
		}


		return list;
	}


	/**
	 * Adds user and sourceModel to the transient field names collected by the superclass.
	 */
	protected void ___getFieldsTransient(Set transientFields){
		super.___getFieldsTransient(transientFields);
		transientFields.add("user");
		transientFields.add("sourceModel");
	}

}
