/*
 * Holds one repository-backed model object with four attributes (body, language, type, objectName)
 * and one association end (message). The typed setters check the connection and return silently on
 * a read-only object; otherwise they store the value, mark the object changed and record the
 * attribute name. refSetValue and refGetValue reach the same fields by feature name, using a
 * static name-to-id map built on first use, plus three inherited meta features. The message is not
 * kept in a field: it is read from and linked through the repository's associations container.
 * Cloning, copying, deletion and repository changes also carry along the type value when that
 * value is itself a repository instance.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

import com.sap.ip.bi.sobi.modelfactory.runtime.Context;
import com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask;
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
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;

public class ReuseEsrReferenceMappingExpression extends RefObject implements  Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpression {
    static final long serialVersionUID = -728346453;


    /**
     * Leaves every attribute null and sets only the type metadata through ___init.
     */
    public ReuseEsrReferenceMappingExpression( ) {
        ___init();
    }

    /**
     * Binds the object to the given repository through super before ___init sets the metadata.
     */
    public ReuseEsrReferenceMappingExpression(IRepository dummy) {
        super(dummy);
        ___init();
    }

    protected String __body = null;
    /**
     * Checks the connection through assertConnectionOpen, then returns the stored value, which
     * stays null until a setter, constructor or copy assigns it.
     */
    public String getBody()
    {
        assertConnectionOpen("___createInstance(...)");
        return __body;
    }

    /**
     * Once the state is read-only the new value is dropped without error; otherwise the value is
     * stored, the state becomes changed and "body" is added to the changed attribute names.
     */
    public void setBody(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __body = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("body");
    }

    protected String __language = null;
    /**
     * Exposed both as the enum object (getType/setType) and as its string form
     * (get__type/set__type).
     */
    protected com.sap.ip.bi.core.TlogoKind __type;
    public String getLanguage()
    {
        assertConnectionOpen("___createInstance(...)");
        return __language;
    }

    public void setLanguage(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __language = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("language");
    }

    public com.sap.ip.bi.core.TlogoKind getType()
    {
        assertConnectionOpen("___createInstance(...)");
        return __type;
    }

    public void setType(com.sap.ip.bi.core.TlogoKind newValue)
    {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __type = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("type");
    }

    /**
     * Returns null when no type is set; otherwise it returns the value's toString form.
     */
    public String get__type()
    {
        if ( __type == null )
            return null;

        return ((Object)__type).toString();
    }

    /**
     * Converts the name with TlogoKindEnum.forName and writes the field directly, with no
     * connection check, read-only check or change tracking, unlike setType.
     */
    public void set__type(String value)
    {
          __type = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
       
    }

    protected String __objectName = null;
    public String getObjectName()
    {
        assertConnectionOpen("___createInstance(...)");
        return __objectName;
    }

    public void setObjectName(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __objectName = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("objectName");
    }

    /**
     * Asks the associations container for the second ends linked to this object under the
     * association id; returns the first one, or null when the list is null or empty.
     */
    public com.sap.ip.bi.sobi.transformation.logging.Entry getMessage() {
        assertConnectionOpen("getMessage");

        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("16F6FFFF-1E61-49E7-2486-C2C845B8", this);
        Object result = null;
        if (list!=null && list.size()>0)
            result = list.iterator().next();

        return (com.sap.ip.bi.sobi.transformation.logging.Entry)result;
    }

    /**
     * Read-only objects ignore the call; otherwise a link is added with newValue on the first end
     * and this object on the second, the same association that getMessage queries.
     */
    public void setMessage(com.sap.ip.bi.sobi.transformation.logging.Entry newValue) {
        assertConnectionOpen("setMessage");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

        this.get___Repository().getAssociationsContainer().refAddLink("16F6FFFF-1E61-49E7-2486-C2C845B8", newValue, this);
    }

    public ModelElement lookupReuse(ModelTransformationTask transformationtask, Namespace namespace, java.util.List list, Context context) {
        assertConnectionOpen("lookupReuse");
        //TODO: IMPLEMENT OPERATION lookupReuse
        return null;
    }

    /**
     * Assigns the fields directly, so no change state or attribute names are recorded, and
     * read-only state is not consulted.
     */
    public ReuseEsrReferenceMappingExpression( IRepository dummy, String body, String language, com.sap.ip.bi.core.TlogoKind type, String objectName) {
        super(dummy);
        ___init();
        __body = body;
        __language = language;
        __type = type;
        // A type value that is itself a repository instance gets this object as its immediate
        // composite, which marks it as owned here.
        if (type instanceof IMMRInstance)
            ((IMMRInstance)type).set___ImmediateComposite(this);

        __objectName = objectName;
    }

    /**
     * Called by every constructor; sets the qualified type name, the owning package path and the
     * meta-object id that identify this type in the repository.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";

        ___qualifiedNameOfType= new String[] {"Sobi", "ModelFactory", "DataSource", "Expressions", "ReuseEsrReferenceMappingExpression"};




        ___mofIdMetaObject = "0D0FF0CD-084A-4B86-1F9A-F368E20E";
        ___qualifiedNameImmediatePackage = new String[] {"Sobi", "ModelFactory", "DataSource", "Expressions"};

                    }

    /**
     * Builds a new object on the same repository, gives it this object's MMR id, then fills its
     * attributes through ___copy.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new ReuseEsrReferenceMappingExpression(this.get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Ignores its argument, so the meta-object id stays the one set in ___init.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {}

    /**
     * Static, so every instance shares one map; initFeatureConstants fills it on the first
     * reflective call.
     */
    private static transient Map ___mapFeatureId = null;
    /**
     * Ids run consecutively from 0: body 0, language 1, type 2, objectName 3, message 4,
     * ___description 5, ___qualifiedNameOfType 6, ___deployUnit 7. The switch cases rely on them
     * being distinct.
     */
    public static final int ___FeatureID_body = 0;
    public static final int ___FeatureID_language = ___FeatureID_body + 1;
    public static final int ___FeatureID_type = ___FeatureID_language + 1;
    public static final int ___FeatureID_objectName = ___FeatureID_type + 1;
    public static final int ___FeatureID_message = ___FeatureID_objectName + 1;
    public static final int ___FeatureID____description = ___FeatureID_message + 1;
    public static final int ___FeatureID____qualifiedNameOfType = ___FeatureID____description + 1;
    public static final int ___FeatureID____deployUnit = ___FeatureID____qualifiedNameOfType + 1;


    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("body",new Integer(___FeatureID_body));
            ___mapFeatureId.put("language",new Integer(___FeatureID_language));
            ___mapFeatureId.put("type",new Integer(___FeatureID_type));
            ___mapFeatureId.put("objectName",new Integer(___FeatureID_objectName));
            ___mapFeatureId.put("message",new Integer(___FeatureID_message));
            ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));

        }
    }

    /**
     * A null name raises InvalidNameException and an unknown name raises InvalidCallException.
     * Valid names are handled in the switch below.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");

        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }

        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        switch (featureId.intValue()) {

            case ___FeatureID_body: {
                // The getter is called only for its connection check; its result is discarded.
                // This path, unlike setBody, neither checks read-only state nor records the
                // attribute name.
                this.getBody();

                __body = (String)value;
                this.set___State(StateEnum.STATE_CHANGED);

                return;
            }

            case ___FeatureID_language: {
                this.getLanguage();

                __language = (String)value;
                this.set___State(StateEnum.STATE_CHANGED);

                return;
            }

            case ___FeatureID_type: {
                this.getType();

                __type = (com.sap.ip.bi.core.TlogoKind)value;
                // As in the full constructor, a type value that is a repository instance is made
                // owned by this object.
                if (value instanceof IMMRInstance)
                    ((IMMRInstance)__type).set___ImmediateComposite(this);

                this.set___State(StateEnum.STATE_CHANGED);

                return;
            }

            case ___FeatureID_objectName: {
                this.getObjectName();

                __objectName = (String)value;
                this.set___State(StateEnum.STATE_CHANGED);

                return;
            }

            case ___FeatureID_message: {
                // Delegates to setMessage, so the read-only check and the link creation apply here
                // as well.
                this.setMessage((com.sap.ip.bi.sobi.transformation.logging.Entry)value);
                return;
            }

            case ___FeatureID____description: {
                this.set___Description((String)value);
                return;
            }
            case ___FeatureID____qualifiedNameOfType: {
                // The qualified name arrives as one encoded string and is decoded into its name
                // parts; refGetValue encodes the parts back the same way.
                this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                return;
            }
            case ___FeatureID____deployUnit: {
                this.set___DeployUnit((String)value);
                return;
            }

            default:
                throw new InvalidCallException(featureName,null, "refSetValue()");
        }
    }

    /**
     * Uses the same name lookup and exceptions as refSetValue, then reads each feature through its
     * getter.
     */
    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");

        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }

        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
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

            case ___FeatureID_type:
                oReturn = getType();
                break;

            case ___FeatureID_objectName:
                oReturn = getObjectName();
                break;

            case ___FeatureID_message:
                oReturn = getMessage();
                break;

            case ___FeatureID____description:
                oReturn = this.get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit:
                oReturn = this.get___DeployUnit();
                break;

            default:
                throw new InvalidCallException(featureName,null, "refSetValue()");
        }
        return oReturn;
    }

    public Object refInvokeOperation(String operation, List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    /**
     * After super copies the base state, the four attributes are read through the source's getters
     * when the source implements the interface. The message link is held in the repository and is
     * not copied.
     */
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpression) {
            __body = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpression)o).getBody();
            __language = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpression)o).getLanguage();
            __type = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpression)o).getType();
            __objectName = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpression)o).getObjectName();
        }
    }

    /**
     * Marks the repository as running a delete for the whole call. The list holds only this
     * object, so the loop skips the recursive refDelete and removes this object's links. The class
     * proxy then deletes the instance and the flag is reset.
     */
    public void refDelete() {
        ((Repository)this.get___Repository()).setRefDeleteRunning(true);
        List coll= new ArrayList();
         Iterator i= null;
         javax.jmi.reflect.RefObject ro= null;

        coll.add(this);
        i= coll.iterator();
         while (i.hasNext()) {
            ro= (javax.jmi.reflect.RefObject)i.next();
             if (ro != null) {
                 if (!(ro.equals(this))) ro.refDelete();
                this.get___Repository().removeAllLinks(ro);
            }
        }
        RefClass rcl = this.refClass();
        ((IRefClass)rcl).deleteInstance(this);
        ((Repository)this.get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * Only ___description is language dependent; it maps to all its language texts.
     */
    public Map get___AllTextsLanguageDependent() {
        Map result = new HashMap();
        result.put("___description",this.get___Descriptions());
        return result;
    }

    /**
     * Keeps an owned type value on the same repository as this object.
     */
    public void set___Repository(IRepository repository) {
        super.set___Repository(repository);
        if (__type instanceof IMMRInstance)
            ((IMMRInstance)__type).set___Repository(repository);

    }

    /**
     * Passes the clearing down to a type value that is a repository instance.
     */
    public void clearTransientAttributes() {
        super.clearTransientAttributes();
        if (__type instanceof IMMRInstance)
            ((IMMRInstance)__type).clearTransientAttributes();

    }

    /**
     * Returns the four attributes by name; message is left out because it is a link, not an
     * attribute.
     */
    public Map get___AttributesValues()
    {
        Map result = new HashMap();
        result.put("body", this.getBody());
        result.put("language", this.getLanguage());
        result.put("type", this.getType());
        result.put("objectName", this.getObjectName());
        return result;
    }


    /**
     * Extends the parent's transient set with message, type and lookupReuse.
     */
    protected void ___getFieldsTransient(Set transientFields) {
         super.___getFieldsTransient(transientFields);

         transientFields.add("message");
         transientFields.add("type");
         transientFields.add("lookupReuse");

    }
}
