/*
 * Acts as the class object for name expressions. It creates instances through the repository,
 * either empty or with body, language and prefix, and registers each one with ___addToRepository.
 * ___createInstance is the generic entry point: it checks an argument list and routes it to one of
 * the two create methods. correctConstructorArgs trims argument lists to at most three entries.
 * Reflective access covers only the base-class features, through this class's own static
 * name-to-id table.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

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

public class NameExpressionClass extends RefClass implements Serializable,IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.expressions.NameExpressionClass{
	
	/**
	 * Needed for interface Serializable
	 */
	static final long serialVersionUID = -1151974507L;
	
	public  NameExpressionClass(){
		super();
		___init();
	}
	
	public NameExpressionClass(IRepository repository){
		super(repository);
		___init();
	}

	/**  
	* creates the object
	* @return the created peer object
	*/

	public com.sap.ip.bi.sobi.transformation.expressions.NameExpression createNameExpression(){
		// Runs the connection and singleton checks. It then asks the repository to build an
		// instance of the named implementation class under this type's qualified name with an
		// empty argument list, and adds the result to the repository before returning it.
		assertConnectionOpen("createNameExpression");
		___checkSingleton();
		final String[] classname  = new String[]{"Sobi","Transformation","Expressions","NameExpression"};
		final List args = new ArrayList();
		RefObject ro = (RefObject)get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.expressions.NameExpressionImpl", classname, args, false);
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.transformation.expressions.NameExpression)ro;

	}
	/**  
	* creates the object
	* @param param____body the body
	* @param param____language the language
	* @param param____prefix the prefix
	* @return the created peer object
	*/

	public com.sap.ip.bi.sobi.transformation.expressions.NameExpression createNameExpression(
					java.lang.String param____body,
					java.lang.String param____language,
					java.lang.String param____prefix
	){
		___checkSingleton();
		final String[] classname  = new String[]{"Sobi","Transformation","Expressions","NameExpression"};
		final List args = new ArrayList();
		// The order body, language, prefix must match the order the three-argument instance
		// constructor expects.
		args.add(param____body);
		args.add(param____language);
		args.add(param____prefix);
		RefObject ro = (RefObject)get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.expressions.NameExpressionImpl", classname, args, false);
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.transformation.expressions.NameExpression)ro;

	}
	
	/**
	 * Returning false here lets ___checkSingleton allow any number of instances.
	 */
	protected boolean isSingleton() {
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}
	
	  /**  
	* creates the object
	* @param args The List with the arguments (in the order they are defined)
	* @return the created peer object
	*/

	protected RefObject ___createInstance(List args){
	    assertConnectionOpen("___createInstance(...)");
			___checkSingleton();
		// A null or empty list leads to the no-argument creation path.
		if(args==null || args.size()<1){
			return createNameExpression();
		}
		// Any size other than three is rejected before any element is read. For example, a
		// two-element list throws TypeMismatchException here.
		if(args.size()>0 && args.size()!=3) throw new TypeMismatchException(null, null,null);
		// With exactly three elements, the body reads all three in a single pass and the loop then
		// ends. Each element must be null or a String; for example, ["x", null, 5] fails on the
		// third element.
		for (Iterator iter=args.iterator();iter.hasNext();){
			Object arg = null;
			arg = iter.next();
			if(arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null,null);
			arg = iter.next();
			if(arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null,null);
			arg = iter.next();
			if(arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null,null);
		}


		java.lang.String param____body;
		java.lang.String param____language;
		java.lang.String param____prefix;
		// A fresh iterator re-reads the list that has just been checked, so these casts cannot
		// fail.
		Iterator iter = args.iterator();
		param____body = (String)iter.next();
		param____language = (String)iter.next();
		param____prefix = (String)iter.next();
		return createNameExpression(
					param____body,
					param____language,
					param____prefix
);
	}
	
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType=new String[]{"Sobi","Transformation","Expressions","NameExpression"};
		___mofIdMetaObject = "93496C28-B051-4A10-1B8E-D0F28F06";
		___qualifiedNameImmediatePackage=new String[]{"Sobi","Transformation","Expressions"};
	}

	/**
	 * The copy takes the repository and id from this object; ___copy then copies base-class state
	 * only.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new NameExpressionClass(get___Repository());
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
		/**
		 * Only base-class features are listed, because this class object has no attributes of its
		 * own.
		 */
		public static final int ___FeatureID____description = 0;
		public static final int ___FeatureID____qualifiedNameOfType = 1;
		public static final int ___FeatureID____deployUnit = 2;	public void initFeatureConstants() {
		if(___mapFeatureId==null) {
			___mapFeatureId= new HashMap();

			___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		}
	}
	
	
	/**
	 * Only the three base-class feature names are accepted. Any other name, including "body",
	 * raises InvalidCallException.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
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
		
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
	assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}
		
	public void ___copy(IMMRInstance o){
		super.___copy(o);
		// Even for a NameExpression source nothing beyond the base-class copy happens, because
		// this class object has no fields of its own.
		if (o instanceof com.sap.ip.bi.sobi.transformation.expressions.NameExpression){
			}
	}


	/**
	 * This type defines no enums, so the result is always null.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;  
	}
	
	/**
	 * This type defines no structs, so the result is always null whatever the parameters are.
	 */
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException  {
		RefStruct rs = null;
		return rs;  
	}
	
	/**
	 * Copies at most the first three constructor args
	 * 
	 * @param args the original args, those may be null
	 * @return the new (corrected) args, may be null
	 */
	protected List correctConstructorArgs(List args) {
		// A null list stays null. Otherwise up to three leading elements are kept: [a, b, c, d]
		// becomes [a, b, c], [a] stays [a], and an empty list yields a new empty list.
		if(args == null) {
			return null;
		}
		List list = new ArrayList();
		Iterator i = args.iterator();
		if(i.hasNext()) {
			list.add(i.next()/*body*/);
		}
		if(i.hasNext()) {
			list.add(i.next()/*language*/);
		}
		if(i.hasNext()) {
			list.add(i.next()/*prefix*/);
		}
		return list;
	}

	/**
	 * all transient features are appended to this set
	 */
	protected void ___getFieldsTransient(Set transientFields){
		super.___getFieldsTransient(transientFields);
		transientFields.add("createUniqueName");

	}



}
