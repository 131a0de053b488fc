/*
 * Reflective class proxy for the SourceTargetObject metaclass: it reports itself as abstract and
 * not singleton, and it creates no instances. Three class-level features are exposed through a
 * static name-to-id table. refSetValue and refGetValue both require an open connection, build that
 * table on first use, look the name up and switch on the id. The qualified type name travels as an
 * encoded string in both directions through Utilities. Operations, enums and structs yield null.
 */
package com.sap.ip.bi.transformation.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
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

public class SourceTargetObjectClass extends RefClass implements Serializable,
		IMMRInstance, IRefClass, com.sap.ip.bi.transformation.SourceTargetObjectClass {

	/**
	 * Serial Version UID
	 */
	static final long serialVersionUID = -530902995L;

	/**
	 * Default Constructor
	 */
	public SourceTargetObjectClass() {
		super();
		___init();
	}

	public SourceTargetObjectClass(IRepository repository) {
		super(repository);
		___init();
	}


	protected boolean isSingleton() {
		return false;
	}

	protected boolean isAbstract() {
		return true;
	}

	/**
	 * Returns null for any argument list; this proxy never creates an instance.
	 */
	protected RefObject ___createInstance (java.util.List args) {
		return null;
	}


	/**
	 * Initialization
	 */
	private void ___init() {
		this.___generatorVersion   = "2.4.0";
		this.___qualifiedNameOfType = new String[] { "bi",
				"transformation", "SourceTargetObject" };
		this.___mofIdMetaObject = "EB55B44F-E55F-4912-1434-D946A050";
		this.___qualifiedNameImmediatePackage = new String[] { "bi", "transformation" };

	}

	public IMMRInstance ___clone() {
		IMMRInstance mmri = new SourceTargetObjectClass(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}


	/**
	 * The argument is ignored, so the metaobject id stays as ___init set it.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}
    
	/**
	 * Shared by every instance of this class; initFeatureConstants fills it once, and its ids must
	 * match the constants below for the switch statements to dispatch correctly.
	 */
	private static transient Map	___mapFeatureId = null;
	
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	
	public void initFeatureConstants() {
		if (___mapFeatureId==null)
		{
			___mapFeatureId=new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}	
	/**
	 * Rejects a null name with InvalidNameException and an unknown one with InvalidCallException.
	 * For example, "___description" maps to 0 and goes to set___Description. The value is cast to
	 * String in every branch, so any other type fails with ClassCastException.
	 */
	public void refSetValue(String featureName, Object value) {
		this.assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();
		
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId==null)
		{
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue())
		{
			case ___FeatureID____description :
				set___Description((java.lang.String) value);
				break;
				
			case ___FeatureID____qualifiedNameOfType :
				// Decodes the single string into the name array; refGetValue applies the inverse
				// encoding, so a value read out can be written back unchanged.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
				break;
				
			case ___FeatureID____deployUnit :
				set___DeployUnit((java.lang.String) value);
				break;

			default :
				throw new InvalidCallException(featureName, null, "refSetValue()");				
		}
	}

	/**
	 * Same lookup as refSetValue; the qualified name is returned in encoded form, not as the
	 * stored array.
	 */
	public java.lang.Object refGetValue( java.lang.String featureName) {
		this.assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
	
		initFeatureConstants();
		
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId==null)
		{
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		Object oReturn = null;
	
		switch (featureId.intValue())
		{
			case ___FeatureID____description :
				oReturn = get___Description();
				break;
				
			case ___FeatureID____qualifiedNameOfType :
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
				
			case ___FeatureID____deployUnit :
				oReturn = get___DeployUnit();
				break;

			default :
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * After the connection check, every operation name yields null.
	 */
	public Object refInvokeOperation(String requestedOperation, List args)
		throws RefException {
		this.assertConnectionOpen("refInvokeOperation(...)");

			return null;
    }
    
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.transformation.SourceTargetObject) {
		}

	}

	public RefEnum refGetEnum( java.lang.String enumName, java.lang.String name) {
		RefEnum re = null;
		return re;
	}
	public RefStruct refCreateStruct( java.lang.String structName, java.util.List fieldValues) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}
	
	/**
	 * A null list stays null; any other list, whatever it holds, becomes an empty list, so no
	 * constructor arguments are passed on.
	 */
	protected List correctConstructorArgs(List args) {
		if (args == null)
		{
			return null;
		}
		List list = new ArrayList();
		return list;
	}	

	/**
	 * Adds "source" and "target" to the transient names collected by the base class.
	 */
	protected void ___getFieldsTransient(Set transientFields)
	{
		super.___getFieldsTransient(transientFields);
		transientFields.add("source");
		transientFields.add("target");
	}	

}
