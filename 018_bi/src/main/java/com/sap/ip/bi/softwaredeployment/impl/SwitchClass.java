package com.sap.ip.bi.softwaredeployment.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefClass;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class SwitchClass
    extends RefClass 
    implements java.io.Serializable, IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.softwaredeployment.SwitchClass
{
    /**
     * Changing this value makes previously serialized SwitchClass objects unreadable.
     */
    static final long serialVersionUID = -523826556L;

    public SwitchClass ()
    {
        super ();
        ___init ();
    }

    public SwitchClass (
        IRepository rep)
    {
        super (rep);

        ___init ();
    }

    /**
    * Creates a new Switch.
    */
    public com.sap.ip.bi.softwaredeployment.Switch createSwitch ()
    {
		// check if connection active
		assertConnectionOpen ("createSwitch");

        // check if singleton
        ___checkSingleton ();

        // The singleton check comes before the object is built. The object is added to the
        // repository before it is returned.
        javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) new Switch (get___Repository ());

        // add object to the repository-data structure
        ___addToRepository (ro);

        return (com.sap.ip.bi.softwaredeployment.Switch) ro;
    }

    /**
    * Creates a new Switch with the attributes name and visibility.
    */
    public com.sap.ip.bi.softwaredeployment.Switch createSwitch (
        String name,
        org.omg.cwm.objectmodel.core.VisibilityKind visibility)
    {
        // check if singleton
        ___checkSingleton ();

        // This overload makes no connection check of its own. When reached through
        // ___createInstance, that check has already run.
        javax.jmi.reflect.RefObject ro = 
            (javax.jmi.reflect.RefObject) new Switch (
                get___Repository (),
                name,
                visibility);

        // add object to the repository-data structure
        ___addToRepository (ro);

        return (com.sap.ip.bi.softwaredeployment.Switch) ro;
    }

    /**
     * Instances may be created through this proxy; TransportableClass returns true from isAbstract
     * instead.
     */
    protected boolean isSingleton ()
    {
        return false;
    }

    protected boolean isAbstract ()
    {
        return false;
    }

    protected javax.jmi.reflect.RefObject ___createInstance (
        java.util.List list)
    {
		// check if connection active
		assertConnectionOpen ("___createInstance(...)");

        // check if singleton
        ___checkSingleton ();

        // without arguments the default instance is created
        if (list == null ||
            list.size () < 1) {
            // A null or empty list creates a Switch with no attribute values.
            return createSwitch ();
        }

        // use the parameters of the list
        if (list.size () > 0) {
            // A non-empty list must hold exactly two arguments, name and then visibility. One
            // argument or three raise TypeMismatchException.
            if (list.size () != 2) {
                throw new javax.jmi.reflect.TypeMismatchException (null, null, null);
            }
            java.util.Iterator iter = list.iterator ();
            java.lang.Object arg = null;

            arg = iter.next ();
            // Either argument may be null; only a non-null value of the wrong type is rejected.
            if (arg != null &&
                !(arg instanceof String)) {
                throw new javax.jmi.reflect.TypeMismatchException (String.class, null, null);
            }
            arg = iter.next ();
            if (arg != null &&
                !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
                throw new javax.jmi.reflect.TypeMismatchException (org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
            }

            // A fresh iterator reads the values again, so both are type-checked before either cast
            // runs.
            iter = list.iterator ();
            String name_ = (String) iter.next ();
            org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next ();

            return createSwitch (name_, visibility_);
        }
        else {
            return createSwitch ();
        }
    }

    private void ___init ()
    {
        this.___generatorVersion       = "2.4.0";
        this.___qualifiedNameOfType    = new String [] {"bi", "SoftwareDeployment", "Switch"};
        // These are the same type metadata values Switch sets for its instances.
        this.___mofIdMetaObject        = "27EA01B3-D823-49DA-0AEF-CED41138";
        this.___qualifiedNameImmediatePackage = new String [] {"bi", "SoftwareDeployment"};

    }

    public IMMRInstance ___clone () {
        IMMRInstance mmri = (IMMRInstance) new SwitchClass (get___Repository ()); 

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
     * Only the three generic features exist on this class proxy, so any Switch attribute name is
     * rejected by refSetValue and refGetValue here.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /** 
     * Lazily fills the static map from feature names to feature ids.
     */
    public void initFeatureConstants () 
     {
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

        if (o instanceof com.sap.ip.bi.softwaredeployment.Switch) {
    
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
     * A null list gives null. At most two arguments are kept and any later ones are dropped, e.g.
     * ["a", v, x] gives ["a", v]. A shorter list is not padded, so ["a"] stays one element.
     */
    protected java.util.List correctConstructorArgs (java.util.List o) {
        if (o == null) {
            return null;
        }
        java.util.List list = new java.util.ArrayList ();
        java.util.Iterator i = o.iterator ();

        // 1st argument: String
        if (i.hasNext ()) {
            Object oTemp = i.next ();
            // A null first argument stays null in the result.
            if (oTemp == null) {
                list.add (null);
            }
            else {
                list.add (oTemp);
            }
        }

        // 2nd argument: org.omg.cwm.objectmodel.core.VisibilityKind
        if (i.hasNext ()) {
            list.add (i.next ());
        }

        return list;
    }

}
