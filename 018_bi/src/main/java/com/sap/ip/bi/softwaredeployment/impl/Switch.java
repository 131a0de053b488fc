package com.sap.ip.bi.softwaredeployment.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

/**
 * A Switch keeps name and visibility in its own fields. clientDependency, constraint, importer and
 * namespace are not stored here; they are looked up in the repository's associations container on
 * every call.
 */
public class Switch
    extends RefObject 
    implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.softwaredeployment.Switch
{
    /**
     * Changing this value makes previously serialized Switch objects unreadable.
     */
    static final long serialVersionUID = -1805606060L;

    public Switch ()
    {
        super ();
        // ___init sets the type metadata, and every constructor calls it after super.
        ___init ();
    }

    public Switch (
        IRepository rep)
    {
        super (rep);

        ___init ();
    }

    // attributes
    protected String __name = null;
    protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

    /**
     * Returns the value of the attribute {@link #name}.
     * @return the value of the attribute {@link #name}.
     */
    public String getName ()
    {
		// check if connection active
		assertConnectionOpen ("___createInstance(...)");

        return __name;
    }

    /**
     * Sets the value of the attribute {@link #name}.
     * @param newValue the value {@link #name} should be set to.
     */
    public void setName (String newValue)
    {
		// check if connection active
		assertConnectionOpen ("___createInstance(...)");

        // ignore if current state == STATE_READ_ONLY
        if (StateEnum.STATE_READ_ONLY.equals (get___State ())) {
            // A read-only object ignores the write without any error. The field, the state and the
            // changed-attribute names stay as they were.
            return;
        }

        // assign given value
        __name = newValue;

        // Both the state and the changed attribute name are recorded here; refSetValue records
        // only the state.
        set___State (StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged ("name");
    }

     /**
      * Returns the attribute {@link #name} used as the display name of this object.
      * @return the attribute {@link #name}.
      */
    protected String get___NameMetamodelSpecific ()
    {
        // The display name is the name attribute, read without a connection check. It may be null.
        return __name;
    }

    /**
     * Returns the value of the attribute {@link #visibility}.
     * @return the value of the attribute {@link #visibility}.
     */
    public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility ()
    {
		// check if connection active
		assertConnectionOpen ("___createInstance(...)");

        return __visibility;
    }

    /**
     * Sets the value of the attribute {@link #visibility}.
     * @param newValue the value {@link #visibility} should be set to.
     */
    public void setVisibility (org.omg.cwm.objectmodel.core.VisibilityKind newValue)
    {
		// check if connection active
		assertConnectionOpen ("___createInstance(...)");

        // ignore if current state == STATE_READ_ONLY
        if (StateEnum.STATE_READ_ONLY.equals (get___State ())) {
            return;
        }

        // assign given value
        __visibility = newValue;

        set___State (StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged ("visibility");
    }

    // the next two methods handle the enumeration attribute visibility as a string

    public String get__visibility ()
    {
        // Null stays null rather than becoming a string.
        if (__visibility == null) {
            return null;
        } 
        else {
            return __visibility.toString ();
        }
    }

    /**
     * This writes the field directly, skipping the connection check, the read-only check and the
     * change tracking that setVisibility does. What forName gives for null or an unknown name is
     * up to VisibilityKindEnum.
     */
    public void set__visibility (String value)
    { 
        __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName (value);
    }

    // Association Ends

    /**
     * Returns the association end clientDependency.
     * @return the Collection of <code>org.omg.cwm.objectmodel.core.ModelElement</code>.
     */

    public java.util.Collection getClientDependency ()
    {
		// check if connection active
		assertConnectionOpen ("getClientDependency");

        // The list is fetched again on each call. Only a read-only object gets it wrapped in
        // UnmodifiableList. Otherwise it is returned as the container gave it, and refSetValue
        // adds links by calling addAll on it.
        java.util.List list = get___Repository ().getAssociationsContainer ().queryFirstEnd ("3324DF486388EE7CF6FA6E67255CC16F", this);
        if (StateEnum.STATE_READ_ONLY.equals (get___State ())) {
            return new UnmodifiableList (list);
        } else {
            return list;
        }
    }

    /**
     * Returns the association end constraint.
     * @return the Collection of <code>org.omg.cwm.objectmodel.core.Constraint</code>.
     */

    public java.util.Collection getConstraint ()
    {
		// check if connection active
		assertConnectionOpen ("getConstraint");

        // Same pattern as getClientDependency, for a different association id.
        java.util.List list = get___Repository ().getAssociationsContainer ().queryFirstEnd ("E4CA6937DCEC88F89772945D6B256E1F", this);
        if (StateEnum.STATE_READ_ONLY.equals (get___State ())) {
            return new UnmodifiableList (list);
        } else {
            return list;
        }
    }

    /**
     * Returns the association end importer.
     * @return the Collection of <code>org.omg.cwm.objectmodel.core.Usage</code>.
     */

    public java.util.Collection getImporter ()
    {
		// check if connection active
		assertConnectionOpen ("getImporter");

        // Same pattern as getClientDependency, for a different association id.
        java.util.List list = get___Repository ().getAssociationsContainer ().queryFirstEnd ("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
        if (StateEnum.STATE_READ_ONLY.equals (get___State ())) {
            return new UnmodifiableList (list);
        } else {
            return list;
        }
    }

    /**
     * Returns the association end namespace.
     * @return the <code>org.omg.cwm.objectmodel.core.Namespace</code> object.
     */
    public org.omg.cwm.objectmodel.core.Namespace getNamespace ()
    {
		// check if connection active
		assertConnectionOpen ("getNamespace");

        // This is a single-valued end. A null or empty result gives null, and if the container
        // returns several objects only the first is used.
        Object endReturn = null;
        java.util.List list = get___Repository ().getAssociationsContainer ().queryFirstEnd ("4DC871F51C292007848254BD1D27EC2D", this);
        if ((list != null) &&
            (list.size () > 0)) {
            endReturn = list.iterator ().next ();
        }

        return (org.omg.cwm.objectmodel.core.Namespace) endReturn;
    }

    /**
     * Sets a new object on the AssociationEnd {@link #namespace}.
     * @param newValue The new value of the AssociationEnd.
     */
    public void setNamespace (org.omg.cwm.objectmodel.core.Namespace newValue)
    {
		// check if connection active
		assertConnectionOpen ("setNamespace");

        // ignore if current state == STATE_READ_ONLY
        if (StateEnum.STATE_READ_ONLY.equals (get___State ())) {
            return;
        }

        // This uses the same association id that getNamespace reads. Unlike the attribute setters,
        // it neither sets STATE_CHANGED nor records a changed name. A null newValue is passed on
        // as is.
        get___Repository ().getAssociationsContainer ().refAddLink ("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }

    /**
     * Creates an instance with the given attribute values.
     * Relations to other objects are not initialized.
     *
     * @param repository the repository in which this new instance will be stored
     * @param paramName new attribute name
     * @param paramVisibility new attribute visibility
     */
    public Switch (
        IRepository repository,
        String paramName,
        org.omg.cwm.objectmodel.core.VisibilityKind paramVisibility)
    {
        // The fields are assigned directly. A new instance therefore starts without STATE_CHANGED
        // and without changed attribute names, and no connection check is made.
        super (repository);
        ___init ();

        __name = paramName;
        __visibility = paramVisibility;

        // A visibility value that is itself an MMR instance becomes a component of this object.
        // set___Repository and clearTransientAttributes later pass on to it.
        if (paramVisibility instanceof IMMRInstance) {
            ((IMMRInstance) paramVisibility).set___ImmediateComposite (this);
        }
    }

    /**
    * Called by the constructors to set the type metadata of this instance.
    */
    private void ___init ()
    {
        this.___generatorVersion       = "2.4.0";
        this.___qualifiedNameOfType    = new String [] {"bi", "SoftwareDeployment", "Switch"};
        this.___mofIdMetaObject        = "27EA01B3-D823-49DA-0AEF-CED41138";
        this.___qualifiedNameImmediatePackage = new String [] {"bi", "SoftwareDeployment"};

   }

    /**
     * Creates a copy of this instance in the same repository with the same MMR id.
     */
    public IMMRInstance ___clone () {
        // The copy is built in the same repository and takes this object's MMR id before ___copy
        // fills its attributes.
        IMMRInstance mmri = (IMMRInstance) new Switch (get___Repository ());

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
     * These ids are the switch labels in refSetValue and refGetValue. They must stay distinct and
     * match the names registered in initFeatureConstants.
     */
    public static final int ___FeatureID_name = 0;
    public static final int ___FeatureID_visibility = 1;
    public static final int ___FeatureID_clientDependency = 2;
    public static final int ___FeatureID_constraint = 3;
    public static final int ___FeatureID_importer = 4;
    public static final int ___FeatureID_namespace = 5;
    public static final int ___FeatureID____description = 6;
    public static final int ___FeatureID____qualifiedNameOfType = 7;
    public static final int ___FeatureID____deployUnit = 8;

    /** 
     * Lazily fills the static map from feature names to feature ids.
     */
    public void initFeatureConstants () 
     {
        // The map is shared by all instances and filled only on the first call; later calls keep
        // the existing map.
        if (___mapFeatureId == null) 
        {
            ___mapFeatureId = new java.util.HashMap ();

            ___mapFeatureId.put ("name", new Integer (___FeatureID_name));
            ___mapFeatureId.put ("visibility", new Integer (___FeatureID_visibility));
            ___mapFeatureId.put ("clientDependency", new Integer (___FeatureID_clientDependency));
            ___mapFeatureId.put ("constraint", new Integer (___FeatureID_constraint));
            ___mapFeatureId.put ("importer", new Integer (___FeatureID_importer));
            ___mapFeatureId.put ("namespace", new Integer (___FeatureID_namespace));
            ___mapFeatureId.put ("___description", new Integer (___FeatureID____description));
            ___mapFeatureId.put ("___qualifiedNameOfType", new Integer (___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put ("___deployUnit", new Integer (___FeatureID____deployUnit));
        }
    }

    public void refSetValue (String featureName, Object featureValue) 
     {
        // check if connection active
        assertConnectionOpen ("refSetValue(...)");

        // A null name is rejected before the map lookup, and an unknown name fails right after it.
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException (featureName);
        }

        initFeatureConstants ();

        Integer iFeature = (Integer) ___mapFeatureId.get (featureName);
        if (iFeature == null) {
            throw new javax.jmi.reflect.InvalidCallException (featureName, null, "refSetValue()");
        }

        switch (iFeature.intValue ()) {
            case ___FeatureID_name:            // "name": 
                // The getName result is discarded, so its only effect here is the connection
                // check. Unlike setName, this path neither skips a read-only object nor records
                // "name" as a changed attribute.
                getName ();
                __name = (String) featureValue;
                set___State (StateEnum.STATE_CHANGED);
                break;
           
            case ___FeatureID_visibility:            // "visibility": 
                // As with name, the read-only check and the changed-attribute record are skipped.
                // A composite value is attached to this object, as the constructor does.
                getVisibility ();
                __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) featureValue;
                if (featureValue instanceof IMMRInstance) {
                    ((IMMRInstance) featureValue).set___ImmediateComposite (this);
                }
                set___State (StateEnum.STATE_CHANGED);
                break;
           
            case ___FeatureID_clientDependency:            // "clientDependency": 
                // The values are added to the existing links, not put in their place. featureValue
                // must be a Collection. On a read-only object the collection arrives wrapped in
                // UnmodifiableList.
                getClientDependency ().addAll ((java.util.Collection) featureValue);
                break;          
            case ___FeatureID_constraint:            // "constraint": 
                getConstraint ().addAll ((java.util.Collection) featureValue);
                break;          
            case ___FeatureID_importer:            // "importer": 
                getImporter ().addAll ((java.util.Collection) featureValue);
                break;          
            case ___FeatureID_namespace:            // "namespace": 
                // This goes through setNamespace, so a read-only object ignores it.
                setNamespace ((org.omg.cwm.objectmodel.core.Namespace) featureValue);
                break;          
            case ___FeatureID____description:            // "___description": 
                set___Description ((String) featureValue);
                break;          
            case ___FeatureID____qualifiedNameOfType:            // "___qualifiedNameOfType": 
                // The string is decoded into the qualified-name array. refGetValue produces that
                // string with the matching encodeMmrQualifiedName call.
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
             // Association ends are returned exactly as their getters give them, including the
             // read-only wrapping.
             case ___FeatureID_name:            // "name": 
                oReturn = getName ();
                break;
            
           case ___FeatureID_visibility:            // "visibility": 
                oReturn = getVisibility ();
                break;
            
           case ___FeatureID_clientDependency:            // "clientDependency": 
                oReturn = getClientDependency ();
                break;
           
            case ___FeatureID_constraint:            // "constraint": 
                oReturn = getConstraint ();
                break;
           
            case ___FeatureID_importer:            // "importer": 
                oReturn = getImporter ();
                break;
           
            case ___FeatureID_namespace:            // "namespace": 
                oReturn = getNamespace ();
                break;
           
            case ___FeatureID____description:            // "___description": 
                oReturn = get___Description ();
                break;
           
            case ___FeatureID____qualifiedNameOfType:            // "___qualifiedNameOfType": 
                // The qualified-name array is turned into a single string, the form that
                // refSetValue decodes.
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
     * Copies the attributes from a given generic MMR object to this one.
     * @param o the the Interface
     */
    public void ___copy (IMMRInstance o) {

        // The superclass part is copied first. Name and visibility are read through the source's
        // getters, so the source's connection must be open. A source that is not a Switch
        // contributes only the superclass part.
        super.___copy (o);

        if (o instanceof com.sap.ip.bi.softwaredeployment.Switch) {
            // attributes
            this.__name = ((com.sap.ip.bi.softwaredeployment.Switch) o).getName ();
            this.__visibility = ((com.sap.ip.bi.softwaredeployment.Switch) o).getVisibility ();
        }
    }

     /**
      * Deletes this object. 
      */
    public void refDelete () {

        // set the DeleteRunning flag of the current repository-connection to true.
        ((Repository) get___Repository ()).setRefDeleteRunning (true);

        java.util.List objectsToremove = new java.util.ArrayList ();
        java.util.Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;

        // The list holds only this object, so the loop deletes nothing else and only removes this
        // object's links. Any other entry added here would first be deleted through its own
        // refDelete and then have its links removed.
        objectsToremove.add (this);

        i = objectsToremove.iterator ();
        while (i.hasNext ()) {
            ro = (javax.jmi.reflect.RefObject) i.next ();
            if (ro != null) {
                if (!(ro.equals (this))) {
                    ro.refDelete ();
                }
                // Links are removed inside the loop, so deleteInstance below runs only after they
                // are gone.
                get___Repository ().removeAllLinks (ro);
            }
        }

        // delete the object itself
        javax.jmi.reflect.RefClass rcl = refClass ();

        ((IRefClass) rcl).deleteInstance (this); 

        // set the DeleteRunning flag of the current repository-connection to false.
        ((Repository) get___Repository ()).setRefDeleteRunning (false);
    }

    /**
     * Returns the map of text attributes, i.e. text attributes where the language dependence
     * is indicated. 
     * @return the map of text attributes
     */
    public java.util.Map get___AllTextsLanguageDependent () 
    {
        // Only ___description is stored per language; name is not part of this map.
        java.util.Map ret = new java.util.HashMap ();

        // own attributes which are stored per language
        ret.put ("___description", get___Descriptions ());

        return ret;
    }

    /**
     * Sets the repository of this object and of its sub-components.
     * @param repository the new repository the object is attached to.
     */
    public void set___Repository (IRepository repository)
    {
        super.set___Repository (repository);

        // This keeps a composite visibility value in the same repository as this object.
        if (__visibility instanceof IMMRInstance) {
            ((IMMRInstance) __visibility).set___Repository (repository);
        }
    }

    /**
     * Clears any transient data stored in this MMR instance, including that of
     * referenced sub-components.
     */
    public void clearTransientAttributes ()
    {
        super.clearTransientAttributes ();

        if (__visibility instanceof IMMRInstance) {
            ((IMMRInstance) __visibility).clearTransientAttributes ();
        }
    }

     /**
     * Returns the map of attribute names to attribute values.
     * @return the map of attributes
     */
    public java.util.Map get___AttributesValues () {

        // Both values are read through the getters, so the connection must be open.
        java.util.Map ret = new java.util.HashMap ();

        ret.put ("name", getName ());
        ret.put ("visibility", getVisibility ());

        return ret;
    }

    /**
     * Adds the transient fields of this class to the given set.
     * Transient fields in a superclass are added by calling super.
     */
    protected void ___getFieldsTransient (java.util.Set setTransient)
    {
        super.___getFieldsTransient (setTransient);

        // visibility is listed as transient but name is not; all four association ends are
        // transient as well.
        setTransient.add ("visibility");        // transient attribute
        setTransient.add ("clientDependency");            // transient association end
        setTransient.add ("constraint");            // transient association end
        setTransient.add ("importer");            // transient association end
        setTransient.add ("namespace");            // transient association end
   } 
}
