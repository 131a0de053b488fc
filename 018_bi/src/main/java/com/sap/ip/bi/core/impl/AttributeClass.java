/*
 * Creates Attribute objects and registers them in a metadata repository, acting as the class-level
 * factory proxy for that type. Callers use either the typed createAttribute overloads or
 * ___createInstance, which checks a generic list of nine arguments position by position and then
 * delegates to the nine-parameter overload. Both overloads call ___checkSingleton, build the
 * Attribute against this proxy's repository and add it there before returning it. Reflective reads
 * and writes by feature name go through a static name-to-id map, filled lazily by
 * initFeatureConstants, that covers three features of the proxy itself. ___init fixes the type's
 * qualified name, meta-object id and package in both constructors.
 */
package com.sap.ip.bi.core.impl;

import java.lang.Integer;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.util.ArrayList;
import java.util.HashMap;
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
 * Factory implementation of Attribute
 */
public class AttributeClass
    extends RefClass
    implements java.io.Serializable,IMMRInstance,IRefClass,com.sap.ip.bi.core.AttributeClass{

	static final long serialVersionUID = 1305484380L;

    public AttributeClass() {
        // Both constructors end in ___init, so a proxy built with or without a repository carries
        // the same type metadata.
        ___init();
    }

     public AttributeClass(IRepository repository) {
        // The repository goes to the base class; the factory methods and ___clone build their
        // objects with get___Repository().
        super(repository);
        ___init();
     }

	/**
     * factory method for creating new instances
     */
    public com.sap.ip.bi.core.Attribute createAttribute() {
        // The connection check runs before the singleton check and before any Attribute is
        // constructed.
        assertConnectionOpen("createAttribute");
        ___checkSingleton();
		RefObject ro = new Attribute(get___Repository());
		// Registration happens before the return, so the caller receives an instance that is
		// already added to this proxy's repository.
		___addToRepository(ro);

		return (com.sap.ip.bi.core.Attribute) ro;
	}

	/**
     * factory method for creating new instances
     */
    public com.sap.ip.bi.core.Attribute createAttribute(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, org.omg.cwm.objectmodel.core.ScopeKind ownerScope, org.omg.cwm.objectmodel.core.ChangeableKind changeability, org.omg.cwm.objectmodel.core.Multiplicity multiplicity, org.omg.cwm.objectmodel.core.OrderingKind ordering, org.omg.cwm.objectmodel.core.ScopeKind targetScope, java.lang.Boolean timeDependent, java.lang.Integer valueHelpOrder) {
        // This overload makes no connection check of its own; when reached through
        // ___createInstance, that method has already made one.
        ___checkSingleton();
		RefObject ro = new Attribute(get___Repository(),name, visibility, ownerScope, changeability, multiplicity, ordering, targetScope, timeDependent, valueHelpOrder);
		___addToRepository(ro);

		return (com.sap.ip.bi.core.Attribute) ro;
	}
	 
     /**
      * With isSingleton false and isAbstract false, this factory builds any number of concrete
      * Attribute instances.
      */
     protected boolean isSingleton(){
		return false;
	}

    protected boolean isAbstract(){
		return false;
	}

    /**
     * Null or an empty list falls back to the no-argument factory; any other list must hold the
     * nine constructor values in parameter order.
     */
    protected RefObject ___createInstance(List args) {
       assertConnectionOpen("___createInstance(...)");
       ___checkSingleton();
         if (args == null || args.size() < 1)
           return createAttribute();

         // Once the empty case is past, any size other than 9 is rejected. For example, a
         // three-element list throws TypeMismatchException before any element is read.
         if (args.size() > 0 && args.size() != 9)
            throw new TypeMismatchException(null,null,null);
// The first pass only checks types. A null passes every check, so nine nulls are accepted and
// reach createAttribute as nine null parameters.
java.util.Iterator iter = args.iterator();
         java.lang.Object arg = null;
            // The checks follow the overload's order: name, visibility, owner scope,
            // changeability, multiplicity, ordering, target scope, timeDependent, valueHelpOrder.
            // Reordering them here without reordering the casts below would let a wrong type
            // through.
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class,null,null);
            arg = iter.next();
            if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))
                throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class,null,null);
            arg = iter.next();
            if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.ScopeKind))
                throw new TypeMismatchException(org.omg.cwm.objectmodel.core.ScopeKind.class,null,null);
            arg = iter.next();
            if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.ChangeableKind))
                throw new TypeMismatchException(org.omg.cwm.objectmodel.core.ChangeableKind.class,null,null);
            arg = iter.next();
            if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.Multiplicity))
                throw new TypeMismatchException(org.omg.cwm.objectmodel.core.Multiplicity.class,null,null);
            arg = iter.next();
            if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.OrderingKind))
                throw new TypeMismatchException(org.omg.cwm.objectmodel.core.OrderingKind.class,null,null);
            arg = iter.next();
            if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.ScopeKind))
                throw new TypeMismatchException(org.omg.cwm.objectmodel.core.ScopeKind.class,null,null);
            arg = iter.next();
            if (arg != null && !(arg instanceof java.lang.Boolean))
                throw new TypeMismatchException(java.lang.Boolean.class,null,null);
            arg = iter.next();
            if (arg != null && !(arg instanceof java.lang.Integer))
                throw new TypeMismatchException(java.lang.Integer.class,null,null);

// The second pass restarts the iterator and casts. Because every element was checked first, a bad
// ninth value is reported before anything is created, and these casts cannot fail.
iter = args.iterator();
            String name_ = (String)iter.next();
            org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
            org.omg.cwm.objectmodel.core.ScopeKind ownerScope_ = (org.omg.cwm.objectmodel.core.ScopeKind)iter.next();
            org.omg.cwm.objectmodel.core.ChangeableKind changeability_ = (org.omg.cwm.objectmodel.core.ChangeableKind)iter.next();
            org.omg.cwm.objectmodel.core.Multiplicity multiplicity_ = (org.omg.cwm.objectmodel.core.Multiplicity)iter.next();
            org.omg.cwm.objectmodel.core.OrderingKind ordering_ = (org.omg.cwm.objectmodel.core.OrderingKind)iter.next();
            org.omg.cwm.objectmodel.core.ScopeKind targetScope_ = (org.omg.cwm.objectmodel.core.ScopeKind)iter.next();
            Boolean timeDependent_ = (Boolean)iter.next();
            java.lang.Integer valueHelpOrder_ = (java.lang.Integer)iter.next();

        // Delegating to the typed overload means reflective creation registers the instance
        // exactly as a direct call does.
        return createAttribute(name_, visibility_, ownerScope_, changeability_, multiplicity_, ordering_, targetScope_, timeDependent_, valueHelpOrder_);
    }

    /**
     * Sets base-class fields that describe the created type; the values are fixed here and are not
     * taken from the repository.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        //qualif. name for default class based on xmi
        ___qualifiedNameOfType = new String[] {"bi", "core", "Attribute"};  
        //ID of metaObject for default class based on xmi
        ___mofIdMetaObject = "6067C658414A52CBBD5115BE1DF5E9A9";  
        //Package of default class based on xmi        
        ___qualifiedNameImmediatePackage = new String[] {"bi", "core"};  
    }
/**
    * @return IMMRInstance Instance of same class as this.
    */
   public IMMRInstance ___clone() {
       // The clone is bound to this proxy's repository and gets the same MMR id first; ___copy
       // then takes the remaining state from this object.
       IMMRInstance mmri = new AttributeClass(get___Repository());
       mmri.setMmrId(getMmrId());
       mmri.___copy(this);
       return mmri;
   }

   public boolean throwsConstraintViolations() {
       return true;
   }

   /**
    * Ignores the given id; the meta object id is fixed in ___init().
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) {
   }

    /**
     * The map is static, so all proxies of this class share it. It is created on the first
     * reflective call, and its keys are the feature names including their three leading
     * underscores.
     */
    private static transient Map ___mapFeatureId = null;

    /**
     * These ids are both the map's values and the switch labels in refSetValue and refGetValue, so
     * each must stay distinct and match its map entry.
     */
    public static final int 
        ___FeatureID____description = 0,
        ___FeatureID____qualifiedNameOfType = 1,
        ___FeatureID____deployUnit = 2;


    /**
     * The map is filled only while it is still null, so later calls do nothing. A name that is not
     * put here is rejected by both reflective accessors.
     */
    public void initFeatureConstants() {  
        if (___mapFeatureId==null) {
            ___mapFeatureId = new HashMap();

            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
    }
            
    /**
     * A null name throws InvalidNameException and an unknown name throws InvalidCallException. For
     * every known feature the value is cast to String, so a non-String value throws
     * ClassCastException.
     */
    public void refSetValue(String featureName, java.lang.Object value) {
        assertConnectionOpen("refSetValue(...)");            
        if (featureName == null)
            throw new InvalidNameException(featureName);
        
        initFeatureConstants();
        Integer featureId;
        featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
           throw new InvalidCallException(featureName,null,"refSetValue()");
        switch (featureId.intValue()) {
            // attribute:
            case ___FeatureID____description:                
                this.set___Description((String) value);
                break;
            case ___FeatureID____qualifiedNameOfType:                
                // The qualified name arrives as one String and is decoded into name parts.
                // refGetValue applies the matching encode step, so this feature is exchanged as a
                // single String in both directions.
                this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;
            case ___FeatureID____deployUnit:                
                this.set___DeployUnit((String) value);
                break;
            default: // not possible
                throw new InvalidCallException(featureName,null,"refSetValue()");
        }
    }

    /**
     * Uses the same lookup and error cases as refSetValue, then returns the stored feature,
     * encoding the qualified name back into one String.
     */
    public java.lang.Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");            
        if (featureName == null)
            throw new InvalidNameException(featureName);
        
        initFeatureConstants();
        Integer featureId;
        featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
           throw new InvalidCallException(featureName,null,"refGetValue()");

        java.lang.Object oReturn=null;
        switch (featureId.intValue()) {
            // attribute:
            case ___FeatureID____description:                
                oReturn = this.get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit:                
                oReturn = this.get___DeployUnit();
                break;
            default: // not possible
                throw new InvalidCallException(featureName,null,"refSetValue()");
        }
        return oReturn;
    }

    /**
     * After the connection check, every operation name and argument list yields null; no operation
     * is dispatched.
     */
    public java.lang.Object refInvokeOperation(String requestedOperation, List args)
        throws RefException {
        
        assertConnectionOpen("refInvokeOperation(...)");
        
        return null;
    }
    
    @Override
    public void ___copy(IMMRInstance o) {
          super.___copy(o);
          if(o instanceof com.sap.ip.bi.core.Attribute) {
            }
      }

    /**
     * Returns null for any enum name and literal, and refCreateStruct below returns null for any
     * struct.
     */
    public RefEnum refGetEnum(String enumName, String name) {
        RefEnum re = null;
        return re;
    }

    public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
        RefStruct rs = null;
        return rs;
    }

    /**
	 * Returns a copy of the given constructor arguments.
	 */
    protected List correctConstructorArgs(List args){
    	// A null list stays null. Otherwise at most nine elements are copied in order into a new
    	// list, and nulls are kept as nulls. For example, an eleven-element list gives the first
    	// nine, and a four-element list gives four.
    	if (args == null) return null;

	 List list = new ArrayList();
	 java.util.Iterator i = args.iterator();
   	 if(i.hasNext()) {
        	java.lang.Object o = i.next();
		if (o == null) {
			list.add(null);
		} else {
			list.add(o);
		}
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
   	 if(i.hasNext()) {
        list.add(i.next());
     }

    return list;
}

	
}
