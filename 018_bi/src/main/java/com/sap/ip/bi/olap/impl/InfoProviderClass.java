/*
 * A reflective meta class for an abstract metaobject type that never creates instances.
 * refSetValue and refGetValue look up a feature name in a lazily built static map of integer ids,
 * calling initFeatureConstants first, and then switch on the id. The qualified type name is held
 * as a String array but passed in and out as one encoded string. ___clone builds a new object on
 * the same repository and copies the id and state into it. correctConstructorArgs rebuilds a
 * positional argument list and puts Boolean false in place of null at a few fixed positions.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.InfoProvider;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;

/**
 * com.sap.ip.bi.olap::InfoProvider meta class.
 */
public class InfoProviderClass extends RefClass implements  java.io.Serializable, IMMRInstance, IRefClass
 , com.sap.ip.bi.olap.InfoProviderClass
 {
	
	static final long serialVersionUID = -770877479L;
	
	public InfoProviderClass() {
        
		super();
		// ___init runs after the superclass constructor in both constructors, so each instance
		// ends up with the fixed type names and MOF id.
		___init();
	}
	
	public InfoProviderClass(com.sap.ip.mmr.IRepository repository) {
	    
		super(repository);
		___init();
	}
	
	
	
	/**
	 * Returns true if this metaobject defines a singleton object.
	 */
	protected boolean isSingleton() {
		return false;
	}
	
	/**
	 * Returns true if the defined metaobject is abstract.
	 */
	protected boolean isAbstract() {
		return true;
	}
	
	/**
	 * Creates a RefObject representing the metaobject; the type is abstract, so none is created.
	 */
	protected RefObject ___createInstance(List args) {
		// Because isAbstract reports true, no object is built and null is returned whatever args
		// holds.
		return null;
	}
	
	
	/**
	 * Sets the generator version, the qualified names and the MOF id of the meta object.
	 */	
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi" , "olap" , "InfoProvider" };
		___mofIdMetaObject = "CB9C339D-0037-50FE-EAC9-38D420E9";
		___qualifiedNameImmediatePackage = new String[] { "bi" , "olap"};
	}

	public IMMRInstance ___clone() {
		// The clone is bound to the same repository and takes this object's MMR id before ___copy
		// transfers the rest of the state.
		IMMRInstance mmri = new InfoProviderClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() {
		return true;
	}
	
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	        // the meta object id is fixed in ___init
	}
	/**
	 * Shared by all instances and null until initFeatureConstants first fills it; refSetValue and
	 * refGetValue call that method before every lookup.
	 */
	private static transient Map ___mapFeatureId = null;
	
	/**
	 * These ids are both the values stored in ___mapFeatureId and the case labels in the two
	 * switches, so a new feature needs a map entry and a case in each switch.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;


	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		}
	}

	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		
		// A null name is rejected before the map is touched.
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		// An unknown name fails here, so the default branch below runs only if the map holds an id
		// that has no case.
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}
		
		switch(featureId.intValue()) {
			case ___FeatureID____description : set___Description((String)value);
			break;
			// The value must be a String holding an encoded qualified name, which is decoded into
			// the array form; a non-String value fails the cast.
			case ___FeatureID____qualifiedNameOfType : set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
			break;
			case ___FeatureID____deployUnit : set___DeployUnit((String)value);
			break;
			default :
				throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}
	}
	
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		Object oReturn = null;
		
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);		
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");
		}
		
		switch(featureId.intValue()) {
			case ___FeatureID____description :  oReturn = get___Description() ;
			break;
			// Encodes the stored array back into the single-string form that the setter decodes.
			case ___FeatureID____qualifiedNameOfType :  oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()) ;
			break;
			case ___FeatureID____deployUnit :  oReturn = get___DeployUnit() ;
			break;
			default :
				throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}
		
		return oReturn;
	}

	
	/**
	 * Only the connection check runs; for any operation name and args the result is null.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		Object oReturn = null;
		
		return oReturn;
	}



	public void ___copy(IMMRInstance o) {
		
		super.___copy(o);
		if (o instanceof InfoProvider) {
		}
		
	}
	
	
	public javax.jmi.reflect.RefEnum refGetEnum(String enumName,String name) {
		javax.jmi.reflect.RefEnum re = null;
		
		return re;
	}

	public javax.jmi.reflect.RefStruct refCreateStruct(String structName,List params) throws javax.jmi.reflect.TypeMismatchException {
		RefStruct rs = null;

		return rs;
	}
	
	
	/**
	 * Copies at most 21 arguments by position, and any further ones are dropped. A null at index
	 * 4, 18 or 19 becomes Boolean false; a null at index 16 or at any other index is kept as null.
	 * Example: a 25-element list with null at index 4 gives a 21-element list with false at index
	 * 4.
	 */
	protected List correctConstructorArgs(List args) {
        
	    // A null list is passed through as null instead of being turned into an empty list.
	    if (args == null) {
        return null;
    } else {
        // copies the arguments in order; null at some positions is replaced by a default
        List list = new ArrayList();

        Iterator i = args.iterator();
        // Each block takes the next element only if one remains, so a shorter list is copied whole
        // and in order.
        if( i.hasNext())
        {list.add( i.next() );}
        if( i.hasNext())
        {list.add( i.next() );}
        if( i.hasNext())
        {list.add( i.next() );}
        if( i.hasNext())
        {list.add( i.next() ); }
        if( i.hasNext())
        {Object o = i.next();
        if (o==null) {
	           list.add(new Boolean(false));
	         } else 
        list.add(o);}
        if( i.hasNext())
        {list.add( i.next() );}
        if( i.hasNext())
        {list.add( i.next() ); }
        if( i.hasNext())
        {list.add( i.next() );}
        if( i.hasNext())
        {list.add( i.next() );}
        if( i.hasNext())
        {list.add( i.next() );}
        if( i.hasNext())
        {list.add( i.next() );}
        if( i.hasNext())
        {list.add( i.next() );}
        if( i.hasNext())
        {list.add( i.next() );}
        if( i.hasNext())
        {list.add( i.next() );}
        if( i.hasNext())
        {list.add( i.next() );}
        if( i.hasNext())
        {list.add( i.next() ); }
        if( i.hasNext())
        {Object o = i.next();
        if (o==null) {
	           list.add(null);
	         } else 
        list.add(o);}
        if( i.hasNext())
        {list.add( i.next() );}
        // Indices 18 and 19 get the same null-to-false default as index 4.
        if( i.hasNext())
        {Object o = i.next();
        if (o==null) {
	           list.add(new Boolean(false));
	         } else 
        list.add(o);}
        if( i.hasNext())
        {Object o = i.next();
        if (o==null) {
	           list.add(new Boolean(false));
	         } else 
        list.add(o);}
        if( i.hasNext())
        {list.add( i.next() );}
        return list;
    }
	}
	
	protected void ___getFieldsTransient(Set transientFields){
		// The superclass entries are added first, and then these six names are added to the same
		// set.
		super.___getFieldsTransient(transientFields);
		transientFields.add("characteristicProperties");
		transientFields.add("dataCategory");
		transientFields.add("keyFigureProperties");
		transientFields.add("properties");
		transientFields.add("navigationalAttributes");
		transientFields.add("superInfoProvider");
	
	}
	
}
