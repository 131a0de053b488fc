/*
 * Acts as the class proxy for SupplierApplicabilityExpression instances. It builds them either
 * blank or from seven constructor values, and registers each new instance in the repository this
 * proxy is bound to. ___createInstance is the generic entry point: it checks a raw argument list
 * and forwards it to one of the two create methods. correctConstructorArgs rebuilds such a list
 * and puts false in place of a null flag. Reflective access by name covers only three metadata
 * features, resolved through a static name-to-id map filled on first use. Operation, enum and
 * struct requests return null.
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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Generated class-implementation for metatype 'Sobi::Transformation::Expressions::SupplierApplicabilityExpressionClass'.
 */
public class SupplierApplicabilityExpressionClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpressionClass
   {

    /**
     * Fixes the serialized form's identity, so changing it makes previously serialized instances
     * of this class unreadable.
     */
    static final long serialVersionUID = -1548599737L;

    /**
     * Constructor.
     */
    public SupplierApplicabilityExpressionClass() {
                              //<generated>

    
        ___init();
        

                              //</generated>
    }


    /**
     * Constructor.
     *
     * @param repository
     */
    public SupplierApplicabilityExpressionClass(IRepository repository) {
                              //<generated>

    
        super(repository);
        // ___init only assigns the type's metadata fields, so both constructors reach the same
        // descriptive state. This one also binds the repository that the create methods later read
        // through get___Repository.
        ___init();
        

                              //</generated>
    }


    /**
     * Create corresponding instance.
     */
    public com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression createSupplierApplicabilityExpression() {
                              //<generated>

    
        assertConnectionOpen("createSupplierApplicabilityExpression");
        // Applies the singleton rule before building. isSingleton returns false for this type, so
        // repeated calls each produce a new instance.
        ___checkSingleton();
        // The new instance is bound to the same repository as this proxy and passed to
        // ___addToRepository before it is returned.
        RefObject ro = new com.sap.ip.bi.sobi.transformation.expressions.impl.SupplierApplicabilityExpression(get___Repository());
        ___addToRepository(ro);
        return((com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression) ro);
        

                              //</generated>
    }



    /**
         * create corresponding instance.
     *
     */
    public com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression createSupplierApplicabilityExpression( String body,
        String language,
        List targetMetaType,
        List sourceMetaType, 
        boolean changeRequestRelevant,
        String featureName,
        Object featureValue) {
                              //<generated>

    
        ___checkSingleton();
        // Passes the seven values to the instance constructor in the order ___createInstance reads
        // them: body, language, the target and source meta type lists, the flag, the feature name
        // and the feature value.
        RefObject ro = new com.sap.ip.bi.sobi.transformation.expressions.impl.SupplierApplicabilityExpression(get___Repository() ,body,language,targetMetaType,sourceMetaType,changeRequestRelevant,featureName,featureValue);
        ___addToRepository(ro);
        return((com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression) ro);
                              //</generated>
    }


    /**
     * Check singleton property of metatype.
     */
    protected boolean isSingleton() {
                              //<generated>
  
        return false;
        

                              //</generated>
    }

    /**
     * Check abstract property of metatype.
     */
    protected boolean isAbstract() {
                              //<generated>
  
        return false;
        

                              //</generated>
    }

    /**
     * Generic creation from an untyped list. A null or empty list yields a blank instance, and any
     * size other than seven throws TypeMismatchException before any element is inspected. Each
     * element is then type-checked in order, with null accepted in every position. The list is
     * read a second time to cast the values and forward them.
     */
    protected RefObject ___createInstance(List args) {
        //<generated>

        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        // A null list, or one of size 0, falls back to the no-argument creator and gives a blank
        // instance.
        if (args == null || args.size() < 1) {
            return(createSupplierApplicabilityExpression());        
        }

        // Only a count of exactly seven passes. For example, a six-element list throws here,
        // before any type check.
        if    (args.size() > 0 && args.size() != 7){
        	throw new TypeMismatchException(null, null, null);
        }
       Iterator iter = args.iterator();
       Object arg = null;
         // This first pass only validates types. It consumes the iterator, so a fresh one is taken
         // further down for the actual reads.
         arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof List)) {
            throw new TypeMismatchException(List.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof List)) {
            throw new TypeMismatchException(List.class, null, null);
        }
        // The fifth element, the changeRequestRelevant flag, must be a Boolean or null.
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean)) {
            throw new TypeMismatchException(Boolean.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof Object)) {
            throw new TypeMismatchException(Object.class, null, null);
        }
                   // Restarts from the first element now that all seven types are known to match.
                   iter = args.iterator();
         String body_ = (String)iter.next();
        String language_ = (String)iter.next();
        List targetMetaType_ = (List)iter.next();
        List sourceMetaType_ = (List)iter.next();
        // Unboxing requires a non-null flag at this point. correctConstructorArgs is the step that
        // turns a null flag into false.
        boolean changeRequestRelevant_ = ((Boolean)iter.next()).booleanValue();
        String featureName_ = (String)iter.next();
        // The last value is accepted as any Object, so it is forwarded without a cast.
        Object featureValue_ = iter.next();
        return(createSupplierApplicabilityExpression(body_,language_,targetMetaType_,sourceMetaType_,changeRequestRelevant_,featureName_,featureValue_));
                              //</generated>
    }


    /**
     * Sets the metadata shared by both constructors: the qualified type name as path segments, the
     * meta object id and the enclosing package path. The type name recorded is that of the
     * instance type, SupplierApplicabilityExpression, not of this proxy.
     */
    private void ___init() {
                              //<generated>
  

        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"Sobi", "Transformation", "Expressions", "SupplierApplicabilityExpression"};
        ___mofIdMetaObject = "30C49E6D-2B81-42ED-20CB-A2336546";
        ___qualifiedNameImmediatePackage = new String[]{"Sobi", "Transformation", "Expressions"};

                              //</generated>
    } // end of ___init


    /**
     * Creates a new proxy in the same repository, gives it this object's MMR id, and then copies
     * state through ___copy. The clone therefore carries the same id as the original.
     */
    public IMMRInstance ___clone() {
                              //<generated>


        IMMRInstance mmri = new com.sap.ip.bi.sobi.transformation.expressions.impl.SupplierApplicabilityExpressionClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return(mmri);        
                              //</generated>

    } // end of ___clone 




    public boolean throwsConstraintViolations() {
                              //<generated>

    
        return(true);
        

                              //</generated>
    }

    /**
     * Ignores the passed id, so the value assigned in ___init stays in place.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
                              //<generated>

        

                              //</generated>
    } // end of generated local methods...


    //<generated>

    // feature name to feature id
    private static transient Map ___mapFeatureId = null;

    /**
     * These ids are the Integer values put into ___mapFeatureId, so refSetValue and
     * refGetValue dispatch each name to its own case.
     */
    public static final int ___FeatureID____description                       =  0;
    public static final int ___FeatureID____qualifiedNameOfType               =  1;
    public static final int ___FeatureID____deployUnit                       =  2;

    /**
     * Initialize all feature constants.
     */
    public void initFeatureConstants() {
                              //<generated>
  
        if (___mapFeatureId == null) {
            // The null check makes the fill run once. Later calls from any instance reuse the same
            // static map.
            ___mapFeatureId = new HashMap();

            // Keys are the reflective feature names and values are the ids switched on in
            // refSetValue and refGetValue. For example, "___deployUnit" maps to 2.
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

        }

        

                              //</generated>
    } // end of initFeatureConstants()


    /**
     * Set attribute value.
     *
     * @param featureName
     * @param value
     * @throws  InvalidNameException -
     *            If featureName is null.
     * @throws InvalidCallException -
     *            If featureName is not a known feature name.
     */
    public void refSetValue( String featureName,
        Object value) {
                              //<generated>
  
        assertConnectionOpen("refSetValue(...)");
        // A null name is rejected before the map lookup.
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        // Ensures the lazily built map exists before it is read.
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        // Any name outside the three metadata features ends here. For example, an instance
        // attribute name such as "body" cannot be set through this proxy.
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        switch (featureId.intValue()) {
            case ___FeatureID____description :
                set___Description((String) value);
                break;
            case ___FeatureID____qualifiedNameOfType :
                // The qualified name arrives as one encoded string and is decoded into segments
                // before it is stored. refGetValue applies the reverse encoding.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;
            case ___FeatureID____deployUnit :
                set___DeployUnit((String) value);
                break;

        // Not reached for ids taken from the map, since each of its three ids has a case above.
        default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        

                              //</generated>
    } // end of refSetValue()


    /**
     * Get attribute value
     *
     * @param featureName
     * @return Object
     * @throws InvalidNameException If featureName is null.
     * @throws InvalidCallException If featureName is not a known feature name.
     */
    public Object refGetValue( String featureName) {
                              //<generated>
  
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();        
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
        	throw new InvalidCallException(featureName, null, "refGetValue()");
        }
        Object oReturn = null;        
        switch (featureId.intValue()) {
            case ___FeatureID____description :
                oReturn = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType :
                // Encodes the stored name segments into a single string, the form refSetValue
                // accepts back.
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit :
                oReturn = get___DeployUnit();
                break;

        default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        return(oReturn);        

        

                              //</generated>
    } // end of refGetValue()


    /**
     * 
     * @param requestedOperation
     * @param args
     * @return Object
     */
    public Object refInvokeOperation( String requestedOperation, 
        List args) throws RefException {
                              //<generated>
  
        assertConnectionOpen("refInvokeOperation(...)");
        
        // No operations are defined on this proxy, so every request returns null once the
        // connection check passes.
        return(null);

                              //</generated>
    } // end of refInvokeOperation()




    /**
     * Copy attributes.
     */
    public void ___copy(IMMRInstance o)	{
                              //<generated>
  

        super.___copy(o);
        // Only inherited state is copied, because this type declares no attributes of its own.
        if ( o instanceof com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression) {
        }

                              //</generated>
    } // end of ___copy




    /**
     * No enumerations are defined here, so every lookup returns null.
     */
    public RefEnum refGetEnum( String enumName, String name) {
                              //<generated>
  

                   return(null);

                              //</generated>
    }



    /**
     * Structures are not supported; always returns null.
     *
     * @param structName
     * @param params
     * @return RefStruct
     */
    public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
    	//<generated>

        RefStruct rs = null;
        return(rs);

    	//</generated>
    } // end of refCreateStruct()



     /*
     *  Copies the constructor arguments in order; a missing
     *  changeRequestRelevant value is replaced by false.
     */
    protected List correctConstructorArgs(List args) {
	//<generated>

        if ( args == null ) return(null);
        
        // Builds a new list instead of editing args. A shorter input gives a shorter output; for
        // example, three elements give a three-element list.
        List list = new ArrayList();
        Iterator i = args.iterator();
        if (i.hasNext()) list.add( i.next()); // 0 body
        if (i.hasNext()) list.add( i.next()); // 1 language
        if (i.hasNext()) list.add( i.next()); // 2 targetMetaType
        if (i.hasNext()) list.add( i.next()); // 3 sourceMetaType
        // Position 4 is the changeRequestRelevant flag. Substituting false for null lets the
        // unboxing in ___createInstance proceed.
        if (i.hasNext()) {
            Object o = i.next();
            if ( o == null ) {
                list.add( new Boolean(false));
            }else {
                list.add( o);
            }
        }
        if (i.hasNext()) list.add( i.next()); // 5 featureName
        // Position 6, the feature value, is copied as is; both branches add the element, null
        // included.
        if (i.hasNext()) {
	        Object o = i.next();
	        if ( o == null ) {
	            list.add( null);
	            }else {
	            list.add( o);
	        }
        }

        // Elements past the seventh are dropped, because only seven reads are made.
        return( list);

	//</generated>
    } // end correctConstructorArgs()


    //</generated>

}
