/*
 * Holds one expression record with four string attributes (body, language, name, log entry id) as
 * an MMR repository object. The typed setters and the reflective refSetValue both write the
 * protected fields and mark the object changed. Only the typed setters also skip writes in the
 * read-only state and record which attribute changed. refGetValue and refSetValue turn a feature
 * name into an integer through a static table built lazily by initFeatureConstants and then switch
 * on it, so names, IDs and cases must stay in step. Copying, cloning and the attribute-value map
 * all read the same four fields.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

public class ReferenceInfoObjectExpression extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpression
{
    static final long serialVersionUID = -815322160L;
    /**
     * Leaves the repository unset but still fills the type metadata through ___init.
     */
    public ReferenceInfoObjectExpression() { 
         ___init();
    }
    public ReferenceInfoObjectExpression(com.sap.ip.mmr.IRepository repository) { 
         super(repository); 
         ___init(); 
    }
    /**
     * Backing field for the body attribute, null until assigned. It is read and written by
     * getBody, setBody, refSetValue, ___copy and get___AttributesValues.
     */
    protected java.lang.String __body = null;
    public java.lang.String getBody() { 
         assertConnectionOpen("___createInstance(...)");
         return __body; 
    }
    /**
     * Returns silently when the object is read-only. Otherwise it stores the value, moves the
     * state to changed and records "body" as a changed attribute name. The other three setters
     * follow the same pattern under their own names.
     */
    public void setBody(java.lang.String newValue) { 
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }
        __body = newValue; 
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("body");
        }

    protected java.lang.String __language = null;
    public java.lang.String getLanguage() { 
         assertConnectionOpen("___createInstance(...)");
         return __language; 
    }
    public void setLanguage(java.lang.String newValue) { 
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }
        __language = newValue; 
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("language");
        }

    protected java.lang.String __name = null;
    public java.lang.String getName() { 
         assertConnectionOpen("___createInstance(...)");
         return __name; 
    }
    public void setName(java.lang.String newValue) { 
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }
        __name = newValue; 
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");
        }

    /**
     * Returns the raw name field without the open-connection check that getName performs.
     */
    protected java.lang.String get___NameMetamodelSpecific() { 
         return __name; 
    }
    protected java.lang.String __logEntryId = null;
    public java.lang.String getLogEntryId() { 
         assertConnectionOpen("___createInstance(...)");
         return __logEntryId; 
    }
    public void setLogEntryId(java.lang.String newValue) { 
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }
        __logEntryId = newValue; 
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("logEntryId");
        }

    /**
     * Derives nothing: once the connection check passes it returns null, whatever model, super
     * element or context is passed.
     */
    public java.lang.Object deriveFeatureValue(org.omg.cwm.objectmodel.core.ModelElement model, org.omg.cwm.objectmodel.core.ModelElement super_, org.omg.cwm.objectmodel.core.Namespace superRenderingPackage, com.sap.ip.bi.sobi.modelfactory.runtime.Context context)
    {
        assertConnectionOpen("deriveFeatureValue");
        return null;
    }
    /**
     * Assigns all four attributes directly instead of through the setters, so no read-only check
     * runs, the state is not set to changed and no attribute names are recorded.
     */
    public ReferenceInfoObjectExpression(com.sap.ip.mmr.IRepository repository, java.lang.String body, java.lang.String language, java.lang.String name, java.lang.String logEntryId) { 
         super(repository); 
         ___init();
         __body = body;
         __language = language;
         __name = name;
         __logEntryId = logEntryId;
    }
    /**
     * Sets the type metadata every constructor relies on. The qualified type name ends with this
     * type's own name, and the package path is the same array without that last element.
     */
    private void ___init() { 
         ___generatorVersion = "2.4.0";
         ___qualifiedNameOfType = new java.lang.String[]  { "Sobi","ModelFactory","DataSource","Expressions","ReferenceInfoObjectExpression"};
         ___mofIdMetaObject = "FA650AB3-D3CD-4758-0A55-D4F7C571";
         ___qualifiedNameImmediatePackage = new java.lang.String[] { "Sobi","ModelFactory","DataSource","Expressions" };
    }
    /**
     * Builds a copy in the same repository. The new object takes this object's MMR id first, then
     * ___copy transfers the inherited state and the four attributes.
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() { 
        com.sap.ip.mmr.IMMRInstance mmri = new ReferenceInfoObjectExpression(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri; 
    }
    public boolean throwsConstraintViolations()  { return true; }
/**
 * Has no effect, so the metaobject id stays the one assigned in ___init.
 */
public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
    }
    /**
     * Static, so one name-to-ID table is shared by all instances, and it stays null until
     * initFeatureConstants first runs. IDs 0 to 3 are this type's attributes and 4 to 6 are
     * inherited features.
     */
    private static transient java.util.Map ___mapFeatureId = null;
    public final static int ___FeatureID_body = 0;
    public final static int ___FeatureID_language = 1;
    public final static int ___FeatureID_name = 2;
    public final static int ___FeatureID_logEntryId = 3;
    public final static int ___FeatureID____description = 4;
    public final static int ___FeatureID____qualifiedNameOfType = 5;
    public final static int ___FeatureID____deployUnit = 6;
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("body", new java.lang.Integer(___FeatureID_body));
            ___mapFeatureId.put("language", new java.lang.Integer(___FeatureID_language));
            ___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
            ___mapFeatureId.put("logEntryId", new java.lang.Integer(___FeatureID_logEntryId));
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
         }
     }
    /**
     * Looks the name up in the feature table and writes the value. A null name throws
     * InvalidNameException, an unknown name throws InvalidCallException, and a non-String value
     * fails with ClassCastException. For example, refSetValue("language", "EN") resolves to ID 1
     * and sets __language.
     */
    public void refSetValue(java.lang.String featureName, java.lang.Object value) {
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) { throw new javax.jmi.reflect.InvalidNameException(featureName); }
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) { throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()"); }
        switch (featureId.intValue())
        {
            // Unlike setBody, the four attribute cases write the field with no read-only check and
            // record no changed attribute name; only the state becomes changed.
            case ___FeatureID_body: {
                java.lang.String oldValue = getBody();
                __body = (java.lang.String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
            }
            break;
            case ___FeatureID_language: {
                java.lang.String oldValue = getLanguage();
                __language = (java.lang.String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
            }
            break;
            case ___FeatureID_name: {
                java.lang.String oldValue = getName();
                __name = (java.lang.String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
            }
            break;
            case ___FeatureID_logEntryId: {
                java.lang.String oldValue = getLogEntryId();
                __logEntryId = (java.lang.String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
            }
            break;
            case ___FeatureID____description: {
                set___Description((java.lang.String) value);
            }
            break;
            // The incoming string is decoded into the array form kept by the superclass, and
            // refGetValue encodes it back into a string.
            case ___FeatureID____qualifiedNameOfType: {
                set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
            }
            break;
            case ___FeatureID____deployUnit: {
                set___DeployUnit((java.lang.String) value);
            }
            break;
            default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
    }
    /**
     * Resolves the name the same way as refSetValue. It returns the attribute, the inherited
     * description, the encoded qualified type name or the deploy unit.
     */
    public java.lang.Object refGetValue(java.lang.String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) { throw new javax.jmi.reflect.InvalidNameException(featureName); }
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (null == featureId) { throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()"); }
        java.lang.Object oReturn = null;
        switch (featureId.intValue())
        {
            case ___FeatureID_body: { 
                oReturn = getBody();
            }
            break;
            case ___FeatureID_language: { 
                oReturn = getLanguage();
            }
            break;
            case ___FeatureID_name: { 
                oReturn = getName();
            }
            break;
            case ___FeatureID_logEntryId: { 
                oReturn = getLogEntryId();
            }
            break;
            case ___FeatureID____description: { 
                oReturn = get___Description();
            }
            break;
            case ___FeatureID____qualifiedNameOfType: { 
                oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
            }
            break;
            case ___FeatureID____deployUnit: { 
                oReturn = get___DeployUnit();
            }
            break;
            default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        return oReturn;
    }
    /**
     * Offers no operations: any request returns null once the connection check passes.
     */
    public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args)
        throws javax.jmi.reflect.RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }
    /**
     * Runs the superclass copy first, then reads the four attributes through the source's getters
     * when the source implements the expression interface. Any other instance leaves these
     * attribute fields unchanged.
     */
    public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpression) {
            __body = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpression) o).getBody();
            __language = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpression) o).getLanguage();
            __name = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpression) o).getName();
            __logEntryId = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpression) o).getLogEntryId();
        }
    }
    public void refDelete() {
        ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(true);
        // The list holds only this object, so the loop never calls refDelete recursively and only
        // removes this object's links.
        java.util.List list = new java.util.ArrayList();
        java.util.Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;
        list.add(this);
        for(i = list.iterator(); i.hasNext();) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                if (!ro.equals(this))
                    ro.refDelete();
                get___Repository().removeAllLinks(ro);
            }
        }
        // After the links are removed, the owning class object drops the instance, and the
        // repository's delete-running flag set before the loop is reset to false.
        javax.jmi.reflect.RefClass rcl = refClass();
        ((com.sap.ip.mmr.mof14.generic.IRefClass) rcl).deleteInstance(this);
        ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(false);
    }
/**
 * Only the description is language dependent; the four string attributes are not included here.
 */
public java.util.Map get___AllTextsLanguageDependent() {
        java.util.Map map = new java.util.HashMap();
        map.put("___description", get___Descriptions());
        return map;
    }
    public void set___Repository(com.sap.ip.mmr.IRepository repository) {
        super.set___Repository(repository);
    }
    public void clearTransientAttributes() {
        super.clearTransientAttributes();
    }
/**
 * Keys match the attribute names used in the feature table and the change records, each mapped to
 * its current value, which may be null.
 */
public java.util.Map get___AttributesValues() {
                java.util.Map map = new java.util.HashMap();
                map.put("body", getBody());
                map.put("language", getLanguage());
                map.put("name", getName());
                map.put("logEntryId", getLogEntryId());
                return map;
        }
    /**
     * Adds deriveFeatureValue to the transient names collected by the superclass.
     */
    protected void ___getFieldsTransient(java.util.Set transientFields) {
        super.___getFieldsTransient(transientFields);
        transientFields.add("deriveFeatureValue");
    }
}
