/*
 * Holds one repository expression object with four string attributes (body, language, name,
 * logEntryId) and one untyped value. These can be read and written through typed getters and
 * setters, or by feature name through refGetValue and refSetValue. Each typed accessor first
 * checks that the connection is open. A setter does nothing on a read-only instance; otherwise it
 * marks the instance changed and records the attribute name. The name-based access maps a name to
 * an integer id through a static table that is built on first use, and it also reaches three base
 * attributes of the parent.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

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

public class FeatureExpression
        extends RefObject
        implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.expressions.FeatureExpression {

    static final long serialVersionUID = (long) -1431867890;

    /**
     * The no-arg constructor leaves all five attributes null, while ___init still fills in the
     * type metadata so the instance reports its metamodel type.
     */
    public FeatureExpression() {
        super();
        ___init();
    }

    public FeatureExpression(IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     * Like the other attribute fields, this stays null until a setter, refSetValue, the full
     * constructor or ___copy assigns it.
     */
    protected String __body = null;


    public String getBody() {
        assertConnectionOpen("___createInstance(...)");
        return __body;
    }

    /**
     * A read-only instance ignores the call without an exception. Otherwise the state becomes
     * changed and "body" is added to the changed-attribute names; the other four setters repeat
     * this pattern for their own attribute.
     */
    public void setBody(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __body = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("body");
    }


    protected String __language = null;


    public String getLanguage() {
        assertConnectionOpen("___createInstance(...)");
        return __language;
    }

    public void setLanguage(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __language = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("language");
    }


    protected String __name = null;


    public String getName() {
        assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    public void setName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __name = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");
    }


    // access method for name in a metamodel-specific way
    protected String get___NameMetamodelSpecific() {
        return __name;
    }

    protected String __logEntryId = null;


    public String getLogEntryId() {
        assertConnectionOpen("___createInstance(...)");
        return __logEntryId;
    }

    public void setLogEntryId(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __logEntryId = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("logEntryId");
    }


    /**
     * The value is untyped; when it holds a repository instance, this object becomes that
     * instance's composite (see the full constructor and refSetValue), and set___Repository and
     * clearTransientAttributes pass on to it.
     */
    protected Object __value = null;


    public Object getValue() {
        assertConnectionOpen("___createInstance(...)");
        return __value;
    }

    public void setValue(Object newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __value = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("value");
    }

    /**
     * Assigns the fields directly instead of through the setters, so the state is not marked
     * changed and no attribute names are recorded; a value that is a repository instance gets this
     * object as its immediate composite.
     */
    public FeatureExpression(IRepository repository, String body, String language, String name, String logEntryId, Object value) {
        super(repository);

        ___init();
        __body = body;
        __language = language;
        __name = name;
        __logEntryId = logEntryId;

        __value = value;
        if (value instanceof IMMRInstance) {
            ((IMMRInstance) value).set___ImmediateComposite(this);
        }
    }

    /**
     * Sets the type metadata that FeatureExpressionClass also uses: the qualified type name
     * Sobi.Transformation.Expressions.FeatureExpression and the path of its containing package.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"Sobi", "Transformation", "Expressions", "FeatureExpression"};
        ___mofIdMetaObject = "F18E390B-1756-41A7-0EAF-8213AF71";
        ___qualifiedNameImmediatePackage = new String[]{"Sobi", "Transformation", "Expressions"};
    }

    /**
     * Creates a fresh instance in the same repository and carries over the MMR id, then ___copy
     * pulls in the superclass data and all five attributes; the value is shared by reference.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new FeatureExpression(get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // irrelevant here
    }

    //---------------------- access via features ----------------------------

    private static transient Map ___mapFeatureId = null;

    /**
     * Ids 0–4 are this type's own attributes and 5–7 are base attributes reached through the
     * parent's accessors; the switch cases in refGetValue and refSetValue rely on these numbers
     * matching the table built by initFeatureConstants.
     */
    public static final int ___FeatureID_body = 0;

    public static final int ___FeatureID_language = 1;

    public static final int ___FeatureID_name = 2;

    public static final int ___FeatureID_logEntryId = 3;

    public static final int ___FeatureID_value = 4;

    public static final int ___FeatureID____description = 5;

    public static final int ___FeatureID____qualifiedNameOfType = 6;

    public static final int ___FeatureID____deployUnit = 7;

    /**
     * Builds the name-to-id table once, on first use; the table is static, so all instances share
     * it. Names match exactly and case-sensitively, e.g. "logEntryId" resolves to 3 while
     * "logentryid" finds nothing.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap<String, Integer>();
            ___mapFeatureId.put("body", new Integer(___FeatureID_body));
            ___mapFeatureId.put("language", new Integer(___FeatureID_language));
            ___mapFeatureId.put("name", new Integer(___FeatureID_name));
            ___mapFeatureId.put("logEntryId", new Integer(___FeatureID_logEntryId));
            ___mapFeatureId.put("value", new Integer(___FeatureID_value));
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

        }
    }

    /**
     * A null name throws InvalidNameException and an unknown name throws InvalidCallException. A
     * value of the wrong type fails at the cast with ClassCastException, e.g. an Integer passed
     * for "name".
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }

        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        switch (featureId.intValue()) {
            case ___FeatureID_body:
                // Unlike setBody, this path writes the field directly: there is no read-only check
                // and no attribute-name record, only the state change; the same holds for the
                // other four attributes.
                getBody();
                __body = (String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_language:
                getLanguage();
                __language = (String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_name:
                getName();
                __name = (String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_logEntryId:
                getLogEntryId();
                __logEntryId = (String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_value:
                getValue();
                // Any object is accepted for value; a repository instance is additionally linked
                // to this object as its composite.
                __value = value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);

                break;
            case ___FeatureID____description:
                set___Description((String) value);
                break;
            case ___FeatureID____qualifiedNameOfType:
                // The qualified type name arrives as one encoded string and is split back into its
                // parts by the shared utilities; refGetValue does the reverse encoding.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((String) value);
                break;
            default:
                throw new InvalidCallException(featureName, null, "refSetValue()");
        } // switch (featureId)
    }

    /**
     * Uses the same lookup and errors as refSetValue; the five own attributes are read through
     * their getters, and ___qualifiedNameOfType is encoded into a single string.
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
            case ___FeatureID_body:
                oReturn = getBody();
                break;
            case ___FeatureID_language:
                oReturn = getLanguage();
                break;
            case ___FeatureID_name:
                oReturn = getName();
                break;
            case ___FeatureID_logEntryId:
                oReturn = getLogEntryId();
                break;
            case ___FeatureID_value:
                oReturn = getValue();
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
        } // switch (featureId)

        return oReturn;

    }
    //---------------------- access via operations ----------------------------

    public Object refInvokeOperation(String requestedOperation, java.util.List args)
            throws RefException {
        // This type has no operations: after the connection check, every request returns null
        // whatever its name or arguments.
        assertConnectionOpen("refInvokeOperation(...)");

        return null;
    }

    /**
     * Copies the superclass data first, then the five attributes only when the source implements
     * the FeatureExpression interface; any other source leaves these fields unchanged.
     */
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.sobi.transformation.expressions.FeatureExpression) {
            this.__body = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureExpression) o).getBody();
            this.__language = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureExpression) o).getLanguage();
            this.__name = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureExpression) o).getName();
            this.__logEntryId = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureExpression) o).getLogEntryId();
            this.__value = ((com.sap.ip.bi.sobi.transformation.expressions.FeatureExpression) o).getValue();
        }
    }

    /**
     * Raises the repository's delete-running flag for the whole deletion and lowers it at the end.
     * The work list holds only this object, so the loop skips the recursive delete and just
     * removes all of this object's links before its class deletes the instance.
     */
    public void refDelete() {
        ((Repository) get___Repository()).setRefDeleteRunning(true);

        List list = new ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;
        list.add(this);

        i = list.iterator();

        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                if (!ro.equals(this)) {
                    ro.refDelete();
                }
                get___Repository().removeAllLinks(ro);
            }
        }

        RefClass rcl = refClass();

        ((IRefClass) rcl).deleteInstance(this);

        ((Repository) get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * Only the description texts vary by language; the five attributes are not included.
     */
    public Map get___AllTextsLanguageDependent() {
        Map map = new HashMap();
        map.put("___description", this.get___Descriptions());
        return map;
    }

    /**
     * Passes the new repository on to a value that is a repository instance, so the composite
     * child stays in the same repository as its parent.
     */
    public void set___Repository(IRepository repository) {
        super.set___Repository(repository);
        if (__value instanceof IMMRInstance) {
            ((IMMRInstance) __value).set___Repository(repository);
        }
    }

    /**
     * Also clears transient state on the value when it is a repository instance.
     */
    @Override
    public void clearTransientAttributes() {
        super.clearTransientAttributes();
        if (__value instanceof IMMRInstance) {
            ((IMMRInstance) __value).clearTransientAttributes();
        }
    }

    /**
     * Returns a new map keyed by attribute name, with nulls included; each getter call checks the
     * connection.
     */
    public Map get___AttributesValues() {
        Map map = new HashMap();
        map.put("body", this.getBody());
        map.put("language", this.getLanguage());
        map.put("name", this.getName());
        map.put("logEntryId", this.getLogEntryId());
        map.put("value", this.getValue());
        return map;
    }
}
