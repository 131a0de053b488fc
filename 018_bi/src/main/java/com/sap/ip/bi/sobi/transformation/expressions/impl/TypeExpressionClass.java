/*
 * Acts as the class proxy that creates TypeExpression instances, either blank or from a body
 * string and a language string. Instead of calling a constructor, both create methods ask the
 * repository to instantiate a class named by a string, passing the type's qualified name and an
 * argument list, and then register the result. ___createInstance accepts a raw list of exactly two
 * strings, with null allowed, and forwards it. correctConstructorArgs trims a list to its first
 * two elements. Reflective access covers only three metadata features through a lazily filled
 * static map, and operation, enum and struct requests return null.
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

/**
 * Generated class-implementation for metatype 'Sobi::Transformation::Expressions::TypeExpressionClass'.
 */
public class TypeExpressionClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.expressions.TypeExpressionClass
   {

    static final long serialVersionUID = -318809338L;

    /**
     * Constructor.
     */
    public TypeExpressionClass() {
                              //<generated>

    
        ___init();
        

                              //</generated>
    }


    /**
     * Constructor.
     *
     * @param repository
     */
    public TypeExpressionClass(IRepository repository) {
                              //<generated>

    
        super(repository);
        // Binds the repository that the create methods later use through get___Repository; ___init
        // then sets the type metadata.
        ___init();
        

                              //</generated>
    }


    /**
     * Create corresponding instance.
     */
    public com.sap.ip.bi.sobi.transformation.expressions.TypeExpression createTypeExpression() {
                              //<generated>

    
        assertConnectionOpen("createTypeExpression");
        // Applies the singleton rule first. isSingleton returns false, so each call yields a new
        // instance.
        ___checkSingleton();
        // The qualified name handed to the repository is that of the instance type, the same one
        // ___init records.
        String[] classname = new String[]{"Sobi", "Transformation", "Expressions", "TypeExpression"};
        List args = new ArrayList();
        // The repository builds the object from the class name given as a string, with an empty
        // argument list and false as the last argument. The result must be a JMI RefObject, or the
        // cast fails.
        RefObject ro = (RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TypeExpressionImpl", classname, args, false);
        ___addToRepository(ro);
        return((com.sap.ip.bi.sobi.transformation.expressions.TypeExpression) ro);
        

                              //</generated>
    }



    /**
         * create corresponding instance.
     *
     */
    public com.sap.ip.bi.sobi.transformation.expressions.TypeExpression createTypeExpression( String body,
        String language) {
                              //<generated>

    
        ___checkSingleton();
        String[] classname = new String[]{"Sobi", "Transformation", "Expressions", "TypeExpression"};
        List args = new ArrayList();
                // Arguments go in constructor order, body then language, the same order
                // correctConstructorArgs keeps.
                args.add(body);        
                args.add(language);        
        RefObject ro = (RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TypeExpressionImpl", classname, args, false);
        // The created object is registered before it is returned to the caller.
        ___addToRepository(ro);
        return((com.sap.ip.bi.sobi.transformation.expressions.TypeExpression) ro);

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

    protected RefObject ___createInstance(List args) {
        //<generated>

        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        // A null or empty list falls back to the no-argument creator and gives a blank instance.
        if (args == null || args.size() < 1) {
            return(createTypeExpression());        
        }

        // Only a count of exactly two passes. For example, a three-element list throws here,
        // before any type check.
        if    (args.size() > 0 && args.size() != 2){
        	throw new TypeMismatchException(null, null, null);
        }
       Iterator iter = args.iterator();
       Object arg = null;
         // This first pass only checks types, with null allowed. A fresh iterator is taken below
         // for the reads.
         arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
                   // Restarts from the first element now that both types are known to match.
                   iter = args.iterator();
         String body_ = (String)iter.next();
        String language_ = (String)iter.next();
        // Forwards to the two-argument creator, so the repository-based creation and registration
        // apply here too.
        return(createTypeExpression(body_,language_));
                              //</generated>
    }


    private void ___init() {
                              //<generated>
  

        ___generatorVersion = "2.4.0";
        // Records the qualified name of the instance type, TypeExpression, not the name of this
        // proxy.
        ___qualifiedNameOfType = new String[]{"Sobi", "Transformation", "Expressions", "TypeExpression"};
        ___mofIdMetaObject = "B0B60F4E-012F-4DE5-0D92-BB01E0E9";
        ___qualifiedNameImmediatePackage = new String[]{"Sobi", "Transformation", "Expressions"};

                              //</generated>
    } // end of ___init


    /**
     * Creates a new proxy in the same repository, gives it this object's MMR id, and copies
     * inherited state through ___copy.
     */
    public IMMRInstance ___clone() {
                              //<generated>


        IMMRInstance mmri = new com.sap.ip.bi.sobi.transformation.expressions.impl.TypeExpressionClass(get___Repository());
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
     * Ignores the passed id, so the value assigned in ___init is kept.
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
            // The null check makes the fill run once; later calls reuse the same static map.
            ___mapFeatureId = new HashMap();

            // For example, "___description" maps to 0 and "___deployUnit" maps to 2.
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
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            // Names outside the three metadata features throw here, including the instance
            // attribute names "body" and "language".
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        switch (featureId.intValue()) {
            case ___FeatureID____description :
                set___Description((String) value);
                break;
            case ___FeatureID____qualifiedNameOfType :
                // Decodes the single encoded string into name segments; refGetValue encodes them
                // back.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;
            case ___FeatureID____deployUnit :
                set___DeployUnit((String) value);
                break;

        // Not reached for ids taken from the map, since each of its three ids has a case.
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
                // Encodes the stored segments into the one-string form that refSetValue decodes.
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
        
        // No operations are defined on this proxy, so every request returns null.
        return(null);

                              //</generated>
    } // end of refInvokeOperation()




    /**
     * Copy attributes.
     */
    public void ___copy(IMMRInstance o)	{
                              //<generated>
  

        super.___copy(o);
        // Only inherited state is copied, because the proxy holds no body or language values.
        if ( o instanceof com.sap.ip.bi.sobi.transformation.expressions.TypeExpression) {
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
     *  Copies the constructor arguments in order.
     */
    protected List correctConstructorArgs(List args) {
	//<generated>

        if ( args == null ) return(null);
        
        List list = new ArrayList();
        Iterator i = args.iterator();
        // A longer list is cut to two elements, and a single element gives a one-element list.
        if (i.hasNext()) list.add( i.next()); // 0 body
        if (i.hasNext()) list.add( i.next()); // 1 language

        return( list);

	//</generated>
    } // end correctConstructorArgs()


    /**
     * Adds the names of fields with non serializable values.
     */
    protected void ___getFieldsTransient(Set transientFields) {
                              //<generated>
  

        super.___getFieldsTransient(transientFields);
        // Adds "determineType" to the set after the inherited names.
        transientFields.add("determineType");

                              //</generated>
    } // end of ___getFieldsTransient


    //</generated>

}
