/*
 * Acts as the class proxy for Entry objects in an MMR repository: it creates Entry instances,
 * registers them in the repository and exposes a small reflective get/set interface over its own
 * metadata. Typed creation goes through the two createEntry overloads, while generic creation
 * through ___createInstance validates a positional argument list and then delegates to them.
 * refSetValue and refGetValue share a lazily built static map from feature names to the integer
 * IDs declared below, and switch on that ID. Both constructors run ___init, so the type metadata
 * is set before any other call.
 */
package com.sap.ip.bi.sobi.transformation.logging.impl;

import com.sap.ip.bi.sobi.transformation.logging.SeverityKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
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

public class EntryClass extends RefClass implements Serializable, IMMRInstance, IRefClass,com.sap.ip.bi.sobi.transformation.logging.EntryClass {
	static final long serialVersionUID = 2032710L;     

	public EntryClass() {
		super();
		___init();
	}
	
	public EntryClass(IRepository repository) {
		super(repository);
		___init();
	}
	/**
	 * Checks the repository connection and the singleton rule, builds an Entry with no attribute
	 * values in this class's repository, and registers it in the repository before returning it.
	 */
	public com.sap.ip.bi.sobi.transformation.logging.Entry createEntry() {
		assertConnectionOpen("createEntry");
		___checkSingleton();
		RefObject ro = new com.sap.ip.bi.sobi.transformation.logging.impl.Entry(get___Repository());
		___addToRepository(ro);
	  	return (com.sap.ip.bi.sobi.transformation.logging.Entry)ro;
		
	}
	/**
	 * Passes all six attribute values straight to the Entry constructor. This overload makes no
	 * assertConnectionOpen call of its own; ___createInstance makes that check before it delegates
	 * here.
	 */
	public com.sap.ip.bi.sobi.transformation.logging.Entry createEntry(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, java.lang.String mofClass, java.util.Collection parameters, com.sap.ip.bi.sobi.transformation.logging.SeverityKind severity, java.lang.String id) {
		___checkSingleton();
		RefObject ro = new com.sap.ip.bi.sobi.transformation.logging.impl.Entry(get___Repository(), name, visibility, mofClass, parameters, severity, id);
		___addToRepository(ro);
	  	return (com.sap.ip.bi.sobi.transformation.logging.Entry)ro;
		
	}
	protected boolean isSingleton() {
		return false;
	}
	protected boolean isAbstract() {
		return false;
	}
	/**
	 * Generic factory: a null or empty list yields an empty Entry, exactly six arguments yield a
	 * populated one, and any other size throws TypeMismatchException.
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		if(null == args || args.size() < 1) {
			return createEntry();
		}
		// Empty lists have already returned above, so this rejects sizes 1 to 5 and anything above
		// 6; for example, a five-element list fails here before any type is checked.
		if (args.size() > 0 && args.size() != 6) {
			throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
		}
		// The first pass only validates. Each position must be null or of its listed type, in the
		// order name, visibility, mofClass, parameters, severity, id, so a wrong type throws
		// before anything is created.
		Iterator iter = args.iterator();
		Object arg = null;
		arg = iter.next();
		if (null != arg && !(arg instanceof String)) {
			throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		// For example, a String in the second position fails here, with VisibilityKind reported as
		// the expected type.
		if (null != arg && !(arg instanceof VisibilityKind)) {
			throw new javax.jmi.reflect.TypeMismatchException(VisibilityKind.class, null, null);
		}
		arg = iter.next();
		if (null != arg && !(arg instanceof String)) {
			throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if (null != arg && !(arg instanceof Collection)) {
			throw new javax.jmi.reflect.TypeMismatchException(Collection.class, null, null);
		}
		arg = iter.next();
		if (null != arg && !(arg instanceof SeverityKind)) {
			throw new javax.jmi.reflect.TypeMismatchException(SeverityKind.class, null, null);
		}
		arg = iter.next();
		if (null != arg && !(arg instanceof String)) {
			throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
		}
		// The second pass uses a fresh iterator. Its casts cannot fail because every element was
		// checked above, and null elements pass through as null attribute values.
		iter = args.iterator();
		String name_ = (String)iter.next();
		VisibilityKind visibility_ = (VisibilityKind)iter.next();
		String mofClass_ = (String)iter.next();
		Collection parameters_ = (Collection)iter.next();
		SeverityKind severity_ = (SeverityKind)iter.next();
		String id_ = (String)iter.next();
		return createEntry(name_, visibility_, mofClass_, parameters_, severity_, id_);
	}
	/**
	 * Sets the type's qualified name, its package's qualified name and the meta-object id that
	 * identify this class in the repository; both constructors call it.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "Sobi", "Transformation", "Logging", "Entry" };
		___mofIdMetaObject = "213234B7-7B09-CB0D-25EF-98C9B5F8";
		___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation", "Logging" };
	}
	/**
	 * Builds a new proxy in the same repository, gives it this object's MMR id, then copies this
	 * object's state into it.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new EntryClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	public boolean throwsConstraintViolations() {
		return true;
	}
	/**
	 * Ignores the value, so the meta-object id set in ___init cannot be changed from outside.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		//don't do anything
	}
	
	/**
	 * Name-to-ID lookup shared by all instances of this class. It is static and transient, so it
	 * is built once per class load and never serialized.
	 */
	private transient static Map ___mapFeatureId = null;
	
public static final int ___FeatureID____description = 0;
public static final int ___FeatureID____qualifiedNameOfType = 1;
public static final int ___FeatureID____deployUnit = 2;



	/**
	 * Builds the map on first use only. refSetValue and refGetValue call this before every lookup,
	 * so no separate setup call is needed.
	 */
	public void initFeatureConstants(){
		if (___mapFeatureId == null) {
			___mapFeatureId = 
			    new HashMap();

___mapFeatureId.put("___description", new Integer(___FeatureID____description));
___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}
	
	/**
	 * Sets one of the three metadata features by name. A null name throws InvalidNameException, an
	 * unknown name throws InvalidCallException, and a value that is not a String fails its cast.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (null == featureName) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		} else {
		
			switch(featureId.intValue()){
			case ___FeatureID____description:
				set___Description((String) value);
				break;			
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded String and is decoded into the stored
				// name form; refGetValue encodes it back the same way.
				set___QualifiedNameOfType(
					Utilities.getUtilities().decodeMmrQualifiedName(
						(String) value));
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
	 * Reads the same three features, handling null and unknown names the same way as refSetValue.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (null == featureName) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		} else {
		
			Object oReturn = null;

			switch(featureId.intValue()){
			case ___FeatureID____description:
				oReturn = get___Description();
				break;			
			case ___FeatureID____qualifiedNameOfType:
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(
					get___QualifiedNameOfType());
				break;			
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;			
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
			return oReturn;
		}

	}
	
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		//TODO implement refInvokeOperation
		return null;
		
	}
	
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if(o instanceof com.sap.ip.bi.sobi.transformation.logging.Entry) {
		}
	}
	public RefEnum refGetEnum(java.lang.String enumName, java.lang.String name) {
		RefEnum re = null;
		return re;
	}
	public RefStruct refCreateStruct(java.lang.String structName, List params) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}
	/**
	 * Copies at most the first six elements of args into a new list in order and drops any extra
	 * ones; a null list gives null, and a shorter list gives a shorter copy.
	 */
	protected List correctConstructorArgs(List args) {
    	if (null == args) {
    		return null;
    	}
    	List list = new ArrayList();
    	Iterator i = args.iterator();
    	if (i.hasNext()) {
    		Object o = i.next();
    		if(null == o) {
    			list.add(null);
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
    	return list;
	}

	/**
	 * Adds severity to the transient field names collected by the superclass.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);

		transientFields.add("severity");
	}

}
