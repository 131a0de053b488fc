/*
 * Serves as the class object for reuse expressions, a type marked abstract. isAbstract returns
 * true and ___createInstance always returns null, so no instance is created through this class.
 * ___init fixes the type's qualified name and package. Name-based reflective access covers only
 * base-class features, through a static table built on first use. Constructor argument lists are
 * cut to at most four entries, and "type" and "lookupReuse" are added to the transient field set.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.bi.sobi.transformation.expressions.ReuseExpression;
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

public class ReuseExpressionClass extends RefClass implements Serializable,IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.expressions.ReuseExpressionClass{
	
	/**
	 * Needed for interface Serializable
	 */
	static final long serialVersionUID = -1495493428L;
	
	public  ReuseExpressionClass(){
		super();
		___init();
	}
	
	public ReuseExpressionClass(IRepository repository){
		super(repository);
		___init();
	}

	
	protected boolean isSingleton() {
		return false;
	}

	/**
	 * Returning true marks the type abstract, which matches ___createInstance creating nothing.
	 */
	protected boolean isAbstract() {
		return true;
	}
	
	  /**  
	* The type is abstract, so no object is created
	* @param args The List with the arguments (in the order they are defined)
	* @return always null
	*/

	protected RefObject ___createInstance(List args){
		// No arguments are checked and no repository call is made; every list gives null.
		return null;
	}
	
	/**
	 * Sets the ReuseExpression qualified name and package path that this class object reports.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType=new String[]{"Sobi","Transformation","Expressions","ReuseExpression"};
		___mofIdMetaObject = "290EC265-B19B-4492-32DB-E7DB0375";
		___qualifiedNameImmediatePackage=new String[]{"Sobi","Transformation","Expressions"};
	}

	/**
	 * The copy takes the repository and id from this object; only base-class state is then copied.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new ReuseExpressionClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() {
		return true;
	}
	
	/**
	* Ignored: the MofId of the meta object is fixed by ___init().
	*
	* @param mofIdMetaObject the value to be set
	*/
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}
	
	/**
	* A table mapping features to an ascending Number, called when map is empty. To be filled with Feature to Integer
	*/
	private static transient Map ___mapFeatureId = null;
		public static final int ___FeatureID____description = 0;
		public static final int ___FeatureID____qualifiedNameOfType = 1;
		public static final int ___FeatureID____deployUnit = 2;	public void initFeatureConstants() {
		// The static table is built on the first call and shared by all instances. It maps just
		// the three base-class feature names.
		if(___mapFeatureId==null) {
			___mapFeatureId= new HashMap();

			___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		}
	}
	
	
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name raises InvalidNameException and an unrecognised name raises
		// InvalidCallException, before any value is used.
		if(featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if(featureId == null) {
			throw new InvalidCallException(featureName, null,"refSetValue()");
		}
		switch(featureId.intValue()) {
			case ___FeatureID____description:
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// Decodes the encoded string into the qualified-name path. refGetValue encodes it
				// again on the way out.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String) value);
				break;
			default:
					throw new InvalidCallException(featureName, null,"refSetValue()");
		}
	}

	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if(featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if(featureId == null) {
			throw new InvalidCallException(featureName, null,"refGetValue()");
		}
		java.lang.Object oReturn = null;
		switch(featureId.intValue()) {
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
				throw new InvalidCallException(featureName, null,"refSetValue()");
		}
		return oReturn;
	}
		
	/**
	 * Nothing is dispatched: after the connection check the result is null.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
	assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}
		
	public void ___copy(IMMRInstance o){
		super.___copy(o);
		// A ReuseExpression source adds nothing beyond the base-class copy.
		if (o instanceof ReuseExpression){
			}
	}


	/**
	 * No enums are defined here; the result is always null.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;  
	}
	
	/**
	 * No structs are defined here; the result is always null.
	 */
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException  {
		RefStruct rs = null;
		return rs;  
	}
	
	/**
	 * Copies at most the first four constructor args
	 * 
	 * @param args the original args, those may be null
	 * @return the new (corrected) args, may be null
	 */
	protected List correctConstructorArgs(List args) {
		// A null list stays null. Otherwise up to four leading elements are kept: [a, b, c, d, e]
		// becomes [a, b, c, d], and a two-element list is returned unchanged as a new list.
		if(args == null) {
			return null;
		}
		List list = new ArrayList();
		Iterator i = args.iterator();
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		if(i.hasNext()) {
			list.add(i.next());
		}
		return list;
	}

	/**
	 * all transient features are appended to this set
	 */
	protected void ___getFieldsTransient(Set transientFields){
		// Adds "type" and "lookupReuse" to the base-class transient set.
		super.___getFieldsTransient(transientFields);
		transientFields.add("type");
		transientFields.add("lookupReuse");

	}



}
