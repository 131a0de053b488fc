package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

/**
 * property set for data load type information.
 */
public class InfoProvPropDataLoad extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.olap.InfoProvPropDataLoad {
    /**
     * The value must stay fixed for serialized instances of this class to keep reading back.
     */
    static final long serialVersionUID = 110828330L;

    /** Default constructor. */
    public InfoProvPropDataLoad() {
        super();

        ___init();
    }

    /** Constructor for the given repository.
     * @param repository the repository
     */
    public InfoProvPropDataLoad(IRepository repository) {
        super(repository);

        ___init();
    }

    /** Attribute definition for attribute 'AutomaticActivate'.  */
    protected Boolean __automaticActivate = null;

    /** get the value of attribute 'AutomaticActivate'
     */
    public Boolean isAutomaticActivate() {
        // Returns null until a value is set, because all three attributes start as null rather
        // than false.
        assertConnectionOpen("___createInstance(...)");

        return __automaticActivate;
    }

    /** set the value of attribute 'AutomaticActivate'; ignored when read only
     * @param newValue the new value
     */
    public void setAutomaticActivate(Boolean newValue) {
        assertConnectionOpen("___createInstance(...)");

        // On a read-only instance the call returns silently: no exception is thrown, and neither
        // the value nor the state changes.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __automaticActivate = newValue;
        // Otherwise the instance is marked changed and the attribute name is recorded, both after
        // the new value is stored.
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("AutomaticActivate");
    }

    /** Attribute definition for attribute 'AutomaticUpdate'.  */
    protected Boolean __automaticUpdate = null;

    /** get the value of attribute 'AutomaticUpdate'
     */
    public Boolean isAutomaticUpdate() {
        assertConnectionOpen("___createInstance(...)");

        return __automaticUpdate;
    }

    /** set the value of attribute 'AutomaticUpdate'; ignored when read only
     * @param newValue the new value
     */
    public void setAutomaticUpdate(Boolean newValue) {
        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __automaticUpdate = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("AutomaticUpdate");
    }

    /** Attribute definition for attribute 'InsertOnly'.  */
    protected Boolean __insertOnly = null;

    /** get the value of attribute 'InsertOnly'
     */
    public Boolean isInsertOnly() {
        assertConnectionOpen("___createInstance(...)");

        return __insertOnly;
    }

    /** set the value of attribute 'InsertOnly'; ignored when read only
     * @param newValue the new value
     */
    public void setInsertOnly(Boolean newValue) {
        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __insertOnly = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("InsertOnly");
    }

    /**
     * Constructor with initial attribute values.
     *
     * @param repository the repository
     * @param automaticActivate the attribute
     * @param automaticUpdate the attribute
     * @param insertOnly the attribute
     */
    public InfoProvPropDataLoad(IRepository repository, Boolean automaticActivate, Boolean automaticUpdate, Boolean insertOnly) {
        super(repository);

        ___init();

        // Values are assigned directly instead of through the setters, so construction neither
        // marks the instance changed nor records attribute names.
        this.__automaticActivate = automaticActivate;
        this.__automaticUpdate = automaticUpdate;
        this.__insertOnly = insertOnly;
    }

    /** initializes all helper attributes. */
    private void ___init() {
        ___generatorVersion = "2.4.0";

        ___qualifiedNameOfType = new String[] {"bi","olap","InfoProvPropDataLoad"};

        ___mofIdMetaObject = "40325D689614C6C49D1C04CC62556047";

        ___qualifiedNameImmediatePackage = new String[] {"bi","olap"};
    }

    /** Creates a new instance with the same state (equivalent of memberwise clone of an object).  */
    public IMMRInstance ___clone() {
        IMMRInstance mmri;
        mmri = (IMMRInstance) new InfoProvPropDataLoad(get___Repository());

        mmri.setMmrId(getMmrId());

        mmri.___copy(this);

        return mmri;
    }

    /** Any instance of this class throws ConstraintViolations  */
    public boolean throwsConstraintViolations() {
        return (true);
    }

    /**
     * Does nothing; the meta object id is fixed in ___init.
     *
     * @param mofIdMetaObject ignored
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /** Feature Ids needed for reflection. */
    private static transient Map ___mapFeatureId = null;

    /**
     * Own attributes take ids 0 to 2 and the inherited ___ features take 3 to 5. Map keys use the
     * capitalized attribute names.
     */
    public static final int ___FeatureID_automaticActivate = 0;

    public static final int ___FeatureID_automaticUpdate = 1;

    public static final int ___FeatureID_insertOnly = 2;

    public static final int ___FeatureID____description = 3;

    public static final int ___FeatureID____qualifiedNameOfType = 4;

    public static final int ___FeatureID____deployUnit = 5;

    /** initializes the feature Id map. */
    public void initFeatureConstants() {
        // init only once
        if (___mapFeatureId == null)  {
            ___mapFeatureId = new HashMap();

            // Keys must match exactly, for example "AutomaticActivate"; a key such as
            // "automaticActivate" is not found.
            ___mapFeatureId.put("AutomaticActivate",new Integer(___FeatureID_automaticActivate));

            ___mapFeatureId.put("AutomaticUpdate",new Integer(___FeatureID_automaticUpdate));

            ___mapFeatureId.put("InsertOnly",new Integer(___FeatureID_insertOnly));

            ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));

        }
    }

    /** Sets the value of an attribute
        @param featureName  name of the attribute
        @param value  the new value
        @see javax.jmi.reflect.RefObject#refSetValue(java.lang.String, java.lang.Object) */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");

        if (featureName == null) {
            // A null name gets InvalidNameException; names missing from the map get
            // InvalidCallException.
            throw new InvalidNameException(featureName);
        }

        initFeatureConstants();

        Integer featureId = (Integer) ___mapFeatureId.get(featureName);

        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        switch (featureId.intValue()) {
            case ___FeatureID_automaticActivate:
            // The getter is called only for its connection check; its result is discarded.
            isAutomaticActivate();
            // A value that is not a Boolean fails the cast with ClassCastException; null is
            // accepted and clears the attribute.
            __automaticActivate = (Boolean) value;

            set___State(StateEnum.STATE_CHANGED);

            break;

            case ___FeatureID_automaticUpdate:
            isAutomaticUpdate();
            __automaticUpdate = (Boolean) value;

            set___State(StateEnum.STATE_CHANGED);

            break;

            case ___FeatureID_insertOnly:
            isInsertOnly();
            __insertOnly = (Boolean) value;

            set___State(StateEnum.STATE_CHANGED);

            break;

            case ___FeatureID____description:
            set___Description((String) value);

            break;

            case ___FeatureID____qualifiedNameOfType:
            // The value is the encoded string form; refGetValue produces the same form by
            // encoding.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));

            break;

            case ___FeatureID____deployUnit:
            set___DeployUnit((String) value);

            break;

            default:
            // Reached only if a map entry holds an id without a case.
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /** Reflective operation to get value of a given attribute.
        <br><br>
        Gets the value of the attribute of the specified name. Throws InvalidCallException if there is no attribute with that name.
        @param featureName   The name of the attribute.
        @return the attribute value.
        @see javax.jmi.reflect.RefObject#refGetValue(java.lang.String)
     */
    public Object refGetValue(String featureName) {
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
            case ___FeatureID_automaticActivate:
            // The Boolean is returned as is, so an unset attribute yields null.
            oReturn = isAutomaticActivate();

            break;

            case ___FeatureID_automaticUpdate:
            oReturn = isAutomaticUpdate();

            break;

            case ___FeatureID_insertOnly:
            oReturn = isInsertOnly();

            break;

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
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        return oReturn;
    }

    /** Invokes an operation. <br> This class has no operations, so null is always returned.
     *    <br>
     * @param requestedOperation The name of the operation
     * @param args List of input arguments to the operation
     * @exception RefException
     * @see javax.jmi.reflect.RefObject#refInvokeOperation(java.lang.String, java.util.List)
     */
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        // Any operation name yields null once the connection check passes.
        assertConnectionOpen("refInvokeOperation(...)");

        return null;
    }

    /** copy attribute values and links
     */
    @Override
    public void ___copy(IMMRInstance o) {
        super.___copy(o);

        if (o instanceof com.sap.ip.bi.olap.InfoProvPropDataLoad) {
            // Values are read through the source's getters, so the source's connection must be
            // open. Both copies share the same Boolean objects, which cannot change.
            __automaticActivate = ((com.sap.ip.bi.olap.InfoProvPropDataLoad) o).isAutomaticActivate();

            __automaticUpdate = ((com.sap.ip.bi.olap.InfoProvPropDataLoad) o).isAutomaticUpdate();

            __insertOnly = ((com.sap.ip.bi.olap.InfoProvPropDataLoad) o).isInsertOnly();

        }
    }

    /** Deletes this instance and removes its links from the repository. */
    public void refDelete() {
        ((Repository)get___Repository()).setRefDeleteRunning(true);

        // The list holds only this instance, so the loop runs once.
        List list = new ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;

        list.add(this);

        for (i = list.iterator(); i.hasNext();)
        {
            ro = (javax.jmi.reflect.RefObject) i.next();

            if (ro != null)
            {
                // The equality check keeps refDelete from calling itself on this instance.
                if (!ro.equals(this)) {
                    ro.refDelete();
                }

                // Links are removed before the class extent drops the instance.
                get___Repository().removeAllLinks(ro);
            }
        }

        // The instance is removed through its own class object, which must implement IRefClass for
        // the cast below.
        RefClass rcl = refClass();
        ((IRefClass) rcl).deleteInstance(this);

        ((Repository)get___Repository()).setRefDeleteRunning(false);
    }

    /** returns all translatable texts, keyed by feature name.
     *  @return a map holding the ___description texts.
     */
    public Map get___AllTextsLanguageDependent() {
        // Only ___description is language dependent here; the Boolean attributes have no texts.
        Map map = new HashMap();

        map.put("___description", get___Descriptions());

        return map;
    }

    /**
     * Sets element __Repository.
     *
     * @param repository the repository
     */
    @Override
    public void set___Repository(IRepository repository) {
        super.set___Repository(repository);
    }

    /** removes all not needed transient attributes */
    @Override
    public void clearTransientAttributes() {
        super.clearTransientAttributes();
    }

    /** returns all attribute names and their values
     * @return all attribute values by name
     */
    public Map get___AttributesValues() {
        // Each entry may hold null, because unset attributes stay null; HashMap stores null
        // values.
        Map map = new HashMap();

        map.put("AutomaticActivate", isAutomaticActivate());

        map.put("AutomaticUpdate", isAutomaticUpdate());

        map.put("InsertOnly", isInsertOnly());

        return map;
    }
}
