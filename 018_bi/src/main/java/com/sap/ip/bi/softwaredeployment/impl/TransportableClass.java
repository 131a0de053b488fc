package com.sap.ip.bi.softwaredeployment.impl;

import com.sap.ip.bi.softwaredeployment.Transportable;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefClass;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * This is the class proxy for an abstract type: it reports itself abstract and creates no
 * instances.
 */
public class TransportableClass
    extends RefClass 
    implements java.io.Serializable, IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.softwaredeployment.TransportableClass
{
    /**
     * Changing this value makes previously serialized TransportableClass objects unreadable.
     */
    static final long serialVersionUID = -1733808299L;

    public TransportableClass ()
    {
        super ();
        ___init ();
    }

    public TransportableClass (
        IRepository rep)
    {
        super (rep);

        ___init ();
    }

    protected boolean isSingleton ()
    {
        return false;
    }

    protected boolean isAbstract ()
    {
        return true;
    }

    /**
     * Every argument list, null included, gives null. No object is built and nothing is added to
     * the repository.
     */
    protected javax.jmi.reflect.RefObject ___createInstance (
        java.util.List list)
    {
        // abstract class
        return null;
    }

    private void ___init ()
    {
        this.___generatorVersion       = "2.4.0";
        this.___qualifiedNameOfType    = new String [] {"bi", "SoftwareDeployment", "Transportable"};
        // This metaobject id differs from the one Switch uses and belongs to the Transportable
        // type.
        this.___mofIdMetaObject        = "CF0B5324-F979-4112-2AA8-8E4C2FF1";
        this.___qualifiedNameImmediatePackage = new String [] {"bi", "SoftwareDeployment"};

    }

    public IMMRInstance ___clone () {
        IMMRInstance mmri = (IMMRInstance) new TransportableClass (get___Repository ()); 

        mmri.setMmrId (getMmrId ());
        mmri.___copy ((IMMRInstance) this);

        return mmri;
    }

    /** 
     * Return true, if the table is participant in constraints. 
     */ 
    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * The value is ignored; the metaobject id is the one fixed by ___init.
     */
    public void set___MofIdMetaObject (String value) {}

    // internal code for "introspection over generic interfaces"

    // feature ids
    private static transient java.util.Map ___mapFeatureId = null;
    /**
     * These ids are the switch labels in refSetValue and refGetValue and must match the names in
     * initFeatureConstants.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /** 
     * Lazily fills the static map from feature names to feature ids.
     */
    public void initFeatureConstants () 
     {
        // The map is shared by all instances and filled only on the first call.
        if (___mapFeatureId == null) 
        {
            ___mapFeatureId = new java.util.HashMap ();

            ___mapFeatureId.put ("___description", new Integer (___FeatureID____description));
            ___mapFeatureId.put ("___qualifiedNameOfType", new Integer (___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put ("___deployUnit", new Integer (___FeatureID____deployUnit));
        }
    }

    public void refSetValue (String featureName, Object featureValue) 
     {
        // check if connection active
        assertConnectionOpen ("refSetValue(...)");

        // A null name is rejected before the lookup, and an unknown name fails right after it.
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException (featureName);
        }

        initFeatureConstants ();

        Integer iFeature = (Integer) ___mapFeatureId.get (featureName);
        if (iFeature == null) {
            throw new javax.jmi.reflect.InvalidCallException (featureName, null, "refSetValue()");
        }

        switch (iFeature.intValue ()) {
            case ___FeatureID____description:            // "___description": 
                set___Description ((String) featureValue);
                break;          
            case ___FeatureID____qualifiedNameOfType:            // "___qualifiedNameOfType": 
                set___QualifiedNameOfType (Utilities.getUtilities ().decodeMmrQualifiedName ((String) featureValue));
                break;          
            case ___FeatureID____deployUnit:            // "___deployUnit": 
                set___DeployUnit ((String) featureValue);
                break;          
            default:
                throw new javax.jmi.reflect.InvalidCallException (featureName, null, "refSetValue()");
        }
    }
     
    public Object refGetValue (String featureName) 
     {
        // check if connection active
        assertConnectionOpen ("refGetValue(...)");

        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException (featureName);
        }

        initFeatureConstants ();

        Object oReturn = null;
        Integer iFeature = (Integer) ___mapFeatureId.get (featureName);
        if (iFeature == null) {
            throw new javax.jmi.reflect.InvalidCallException (featureName, null, "refGetValue()");
        }

        switch (iFeature.intValue ()) {
           case ___FeatureID____description:            // "___description": 
                oReturn = get___Description ();
                break;
           
            case ___FeatureID____qualifiedNameOfType:            // "___qualifiedNameOfType": 
                oReturn = Utilities.getUtilities ().encodeMmrQualifiedName (get___QualifiedNameOfType ());
                break;
           
            case ___FeatureID____deployUnit:            // "___deployUnit": 
                oReturn = get___DeployUnit ();
                break;
            default:
                throw new javax.jmi.reflect.InvalidCallException (featureName, null, "refSetValue()");
          }

        return oReturn;
    }

    // internal interface for "introspection over generic interfaces"

    /**
     * @param requestedOperation the name of the operation which is requested to
     *        perform.
     * @param arguments the List of arguments which are passed to the operation.
     * @return returns the object normally produced by the named operation.
     * @throws javax.jmi.reflect.RefException the general exception for operations invoked via refInvokeOperation.
     */
    public Object refInvokeOperation (
        String requestedOperation,
        java.util.List arguments)
        throws javax.jmi.reflect.RefException
    {
        // check if connection active
        assertConnectionOpen ("refInvokeOperation(...)");

        // default implementation
        return null;
     }

    // internal interface for "cloning" respectively "serialization"

    /**
     * Copies attributes and relations from a given generic MMR object to
     * this one.
     * @param o the the Interface
     */
    public void ___copy (IMMRInstance o) {

        super.___copy (o);

        if (o instanceof Transportable) {
    
        }
    }

    /**
     * Returns the enumeration value of the given enumeration; this class has none.
     * @param packageName the name of the enumeration
     * @param nameEnum the name of the value
     * @return always null
     */
    public RefEnum refGetEnum (String packageName, String nameEnum) {
        RefEnum re = null;

        return re;
    }
  
    /**
     * Returns the structure of the given name with the given params; this class has none.
     * @param nameStructure the name of the structure
     * @param params the field values
     * @return always null
     */
    public RefStruct refCreateStruct (
        String nameStructure,
        java.util.List params) throws TypeMismatchException {
        RefStruct rs = null;

        return rs;
    }

    /**
     * A null list gives null. Up to three arguments are kept and any later ones are dropped. A
     * null third argument becomes Boolean false, but a missing third argument is not added. For
     * example, [a, b, null] gives [a, b, false], [a, b] stays [a, b], and [a, b, c, d] gives [a,
     * b, c].
     */
    protected java.util.List correctConstructorArgs (java.util.List o) {
        java.util.List list = new java.util.ArrayList ();
        
        if (o == null) {
            return null;
        }
        java.util.Iterator i = o.iterator ();

        // 1st argument
        if (i.hasNext ()) {
            // The first two arguments are passed through as given, nulls included.
            list.add (i.next ());
        }

        // 2nd argument
        if (i.hasNext ()) {
            list.add (i.next ());
        }

        // 3rd argument: Boolean, false if missing
        if (i.hasNext ()) {
            Object oTemp = i.next ();
            if (oTemp == null) {
                list.add (new Boolean (false));
            }
            else {
                list.add (oTemp);
            }
        }

        return list;
    }

    /**
     * Adds the transient fields of this class to the given set.
     * Transient fields in a superclass are added by calling super.
     */
    protected void ___getFieldsTransient (java.util.Set setTransient) 
    {
        super.___getFieldsTransient (setTransient);

        // These names are marked transient here even though this class has no field or accessor
        // for them.
        setTransient.add ("tlogo");
        setTransient.add ("responsible");
        setTransient.add ("softwarePackage");
   } 
}
