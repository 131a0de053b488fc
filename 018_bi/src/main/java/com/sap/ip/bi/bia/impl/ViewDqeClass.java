/*
 * Acts as the class proxy for ViewDqe objects in a repository-backed JMI-style metamodel. It
 * creates ViewDqe instances in this proxy's own repository and registers them there, either empty
 * or from six attribute values. The reflective ___createInstance path checks a generic argument
 * list before passing it to the typed factory. Reflective get and set on the proxy itself look up
 * the feature name in a lazily built static map, then switch on the integer id it returns. That id
 * selects description, qualified type name or deploy unit.
 */
package com.sap.ip.bi.bia.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class ViewDqeClass extends RefClass 
	implements java.io.Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.bia.ViewDqeClass {

	static final long serialVersionUID = -1779409723L;

	/**
	 * Both constructors end with ___init, which sets the qualified type name, package name and
	 * meta-object id this proxy reports.
	 */
	public  ViewDqeClass() {
		super();
		___init();
	}
	public  ViewDqeClass(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Runs the connection check and the singleton check first, then builds the ViewDqe in this
	 * proxy's repository and registers it before returning it.
	 */
	public com.sap.ip.bi.bia.ViewDqe createViewDqe() {
		assertConnectionOpen("createViewDqe");
		___checkSingleton();
		RefObject ro = new ViewDqe(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.bia.ViewDqe) ro;
	}
	
	/**
	 * Passes all six attribute values straight to the ViewDqe constructor, then registers the
	 * result in the repository just as the no-argument overload does.
	 */
	public com.sap.ip.bi.bia.ViewDqe createViewDqe(
		String name, 
		org.omg.cwm.objectmodel.core.VisibilityKind visibility, 
		boolean isAbstract, 
		boolean isReadOnly, 
		boolean checkOption, 
		org.omg.cwm.foundation.datatypes.QueryExpression queryExpression) {
			___checkSingleton();
			RefObject ro = new ViewDqe(get___Repository(), 
				name, 
				visibility, 
				isAbstract, 
				isReadOnly, 
				checkOption, 
				queryExpression);
			___addToRepository(ro);
			return (com.sap.ip.bi.bia.ViewDqe) ro;
	}
	
	/**
	 * Reports that any number of ViewDqe instances may exist and that the class can be
	 * instantiated directly.
	 */
	protected boolean isSingleton() { return false; }

	protected boolean isAbstract() { return false; }
	
	/**
	 * A null or empty list falls back to createViewDqe(), and any size other than six throws
	 * TypeMismatchException. For example ["v", null, TRUE, FALSE, FALSE, null] passes every check
	 * and yields createViewDqe("v", null, true, false, false, null).
	 */
	protected RefObject ___createInstance(java.util.List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		if (args == null || 
			args.size() < 1) {
			return createViewDqe();
			} else {
				if (args.size() > 0 && 
				args.size() != 6) {
				throw new TypeMismatchException(null, null, null);
		} 
		// check the type of each argument before converting
		Iterator iter = args.iterator();   
		Object arg = null;
		arg = iter.next();
		if (arg != null && 
			!(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && 
			!(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
			throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
		}
		arg = iter.next();
		if (arg != null && 
			!(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if (arg != null && 
			!(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if (arg != null && 
			!(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if (arg != null && 
			!(arg instanceof org.omg.cwm.foundation.datatypes.QueryExpression)) {
			throw new TypeMismatchException(org.omg.cwm.foundation.datatypes.QueryExpression.class, null, null);
		}
		// A fresh iterator reads the values again only after all six checks have passed, so a
		// wrongly typed element throws before any object is created.
		iter = args.iterator();
		String name_ = (String) iter.next();	
		org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();	
		boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();	
		boolean isReadOnly_ = ((Boolean) iter.next()).booleanValue();	
		boolean checkOption_ = ((Boolean) iter.next()).booleanValue();	
		org.omg.cwm.foundation.datatypes.QueryExpression queryExpression_ = (org.omg.cwm.foundation.datatypes.QueryExpression) iter.next();	
		return createViewDqe(
			name_, 
			visibility_, 
			isAbstract_, 
			isReadOnly_, 
			checkOption_, 
			queryExpression_);
		}
	}
	
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "bia", "ViewDQE"};
		___mofIdMetaObject = "30A8188B-31BE-423B-00D7-EAC3A563";
		___qualifiedNameImmediatePackage = new String[]{"bi", "bia"};
	}

	/**
	 * The copy gets a new proxy in the same repository with the same MMR id, and ___copy then
	 * fills in the remaining state.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		IMMRInstance mmri = new ViewDqeClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
	    return true;
	}

	/**
	 * private do not use in your code please
	 */
	 public void set___MofIdMetaObject(String mofIdMetaObject) {
    }
    
	/**
	 * Shared by every instance and created only on the first initFeatureConstants call, so it
	 * always holds the same three entries.
	 */
	private static transient Map _mapFeatureId = null;

	/**
	 * These ids are both the map values and the switch case labels, so they must stay distinct and
	 * match each other.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	
	/**
	 * Builds the shared name-to-id map on first use. The integers are the ___FeatureID
	 * constants, which the switches below also use.
	 */
	public void initFeatureConstants() {
		if (_mapFeatureId == null) {
			_mapFeatureId = new HashMap();
			_mapFeatureId.put("___description",new Integer(___FeatureID____description));
			_mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			_mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
			}
	}

	/**
	 * A null name throws InvalidNameException, and a name missing from the map throws
	 * InvalidCallException. Every value is cast to String, and the qualified type name is decoded
	 * from that string into its array form.
	 */
	public void refSetValue(String featureName, Object value) {
	    assertConnectionOpen("refSetValue(...)");	
    	if (featureName == null) {
    		throw new InvalidNameException(featureName);
    	}
		initFeatureConstants();
		Integer featureId = (Integer) _mapFeatureId.get(featureName);
		if (featureId == null)				{
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {

		case ___FeatureID____description:
			set___Description((String) value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			set___QualifiedNameOfType(Utilities.getUtilities().
				decodeMmrQualifiedName((String) value));
			break;
		case ___FeatureID____deployUnit:
			set___DeployUnit((String) value);
			break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}

	/**
	 * Mirrors refSetValue: the qualified type name array is encoded back into one string, so a
	 * value read here can be passed to refSetValue unchanged.
	 */
	public Object refGetValue(String featureName) {
	    assertConnectionOpen("refGetValue(...)");	
    	if (featureName == null) {
    		throw new InvalidNameException(featureName);
    	}
		initFeatureConstants();
		Integer featureId = (Integer) _mapFeatureId.get(featureName);
		if (featureId == null)				{
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		
		Object oReturn = null;

		switch (featureId.intValue()) {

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
	 * After the connection check it returns null for every operation name and argument list.
	 */
	public Object refInvokeOperation(String requestedOperation, java.util.List args) throws RefException {
    	assertConnectionOpen("refInvokeOperation(...)");			
		return null;
	}

	/**
	 * All copied state comes from super.___copy; the type test adds nothing.
	 */
	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.bia.ViewDqe) {}
	} 

	/**
	 * Returns null for any enum and literal name.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}
	
	/**
	 * Returns null for any struct name and parameter list.
	 */
	public RefStruct refCreateStruct(String structName, java.util.List params) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}


	/**
	 * Null input gives null; otherwise builds a new list of at most six items in constructor
	 * order, and any items past the sixth are dropped. A null Boolean at positions three to five
	 * becomes false, while every other element is copied as is. For example ["v", null, null,
	 * TRUE] gives ["v", null, false, true], and a shorter list stays short.
	 */
	protected java.util.List correctConstructorArgs(java.util.List args) {
		if (args == null) 
			return null;
		java.util.List list = new ArrayList();
		Iterator i = args.iterator();
		if (i.hasNext()) { // 1st param is String name
			Object o = i.next();
			if (o == null) {
				list.add((String) null);
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) { // 2nd param is VisibilityKind visibility
						// no need to check default values
						// leave null if no value
			list.add(i.next());
		}
		if (i.hasNext()) { // 3rd param is boolean isAbstract
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) { // 4th param is boolean isReadOnly
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) { // 5th param is boolean checkOption
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) { // 6th param is QueryExpression queryExpression
						// no need to check default values
						// leave null if no value
			list.add(i.next());
		}
		return list;
	}


	/**
	 * private do not use in your code please
	 */
	 protected void ___getFieldsTransient(Set s) {
	 	// Adds tableDqe and joinDqe to the set of transient field names already filled in by the
	 	// superclass.
	 	super.___getFieldsTransient(s);
	 	s.add("tableDqe");
	 	s.add("joinDqe");
    }
}
