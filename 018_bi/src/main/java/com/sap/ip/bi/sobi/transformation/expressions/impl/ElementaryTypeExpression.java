/*
 * Holds a repository-managed expression object with four plain attributes (body, language, type,
 * objectName) and a message entry that is reached through an association link rather than a field.
 * Each typed getter and setter first asserts that the repository connection is open. Setters do
 * nothing in the read-only state; otherwise they mark the object changed and record the attribute
 * name. refSetValue and refGetValue give access by feature name: they map the name to an integer
 * id in a static, lazily built map and dispatch to the same fields. When the type value is itself
 * a repository instance, it is tied to this object as its composite and follows it on repository
 * changes and transient clearing.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.sobi.modelfactory.runtime.Context;
import com.sap.ip.bi.sobi.transformation.logging.Entry;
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

public class ElementaryTypeExpression extends RefObject implements Serializable,IMMRInstance,com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpression
{
    static final long serialVersionUID = -102692194L;

    public ElementaryTypeExpression()
    {
        ___init();
    }

    public ElementaryTypeExpression(IRepository repositoryForLogging)
    {
        super(repositoryForLogging);
        ___init();
    }

    protected String __body = null;

    public String getBody()
    {
        assertConnectionOpen("___createInstance(...)");
        return __body;
    }

    /**
     * A read-only object silently ignores the call and keeps both its value and its state.
     * Otherwise the state becomes changed and "body" is added to the changed attribute names; the
     * other three setters follow the same pattern.
     */
    public void setBody(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __body = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("body");
    }

    protected String __language = null;
    /**
     * The type attribute. When its value implements IMMRInstance, the full constructor and
     * refSetValue register this object as its immediate composite, and set___Repository and
     * clearTransientAttributes pass through to it.
     */
    protected TlogoKind __type;

    public String getLanguage()
    {
        assertConnectionOpen("___createInstance(...)");
        return __language;
    }

    public void setLanguage(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __language = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("language");
    }

    public TlogoKind getType()
    {
        assertConnectionOpen("___createInstance(...)");
        return __type;
    }

    public void setType(TlogoKind newValue)
    {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __type = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("type");
    }

	/**
	 * String form of the type attribute.
	 */
	public String get__type() {
		// Neither this accessor nor set__type asserts an open connection. set__type neither checks
		// for the read-only state nor marks the object changed, and a missing type yields null
		// here rather than a string.
		if (this.__type == null)
			return null;
		else
			return this.__type.toString();
	}
	/**
	 * Sets the type attribute from its string form.
	 */
	public void set__type(String id) {
		// Resolves the string through TlogoKindEnum.forName and stores the result directly in the
		// field.
		this.__type = TlogoKindEnum.forName(id);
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
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __objectName = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectName");
    }

    public com.sap.ip.bi.sobi.transformation.logging.Entry getMessage()
    {
        assertConnectionOpen("getMessage");
        // The query returns the entries at the second end of the association that are linked to
        // this object, and only the first of them is returned; a null or empty result gives null.
        List l = get___Repository().getAssociationsContainer().querySecondEnd("16F6FFFF-1E61-49E7-2486-C2C845B8", this);
        com.sap.ip.bi.sobi.transformation.logging.Entry ret = null;
        if(l != null && l.size()>0)
            ret = (com.sap.ip.bi.sobi.transformation.logging.Entry)l.iterator().next();
        return ret;
    }

    public void setMessage(com.sap.ip.bi.sobi.transformation.logging.Entry newValue)
    {
        assertConnectionOpen("setMessage");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // Adds a link between newValue and this object in the association container. Existing
        // links are not removed here, so getMessage returns whichever entry the query lists first.
        get___Repository().getAssociationsContainer().refAddLink("16F6FFFF-1E61-49E7-2486-C2C845B8", newValue, this);
    }

    public org.omg.cwm.objectmodel.core.ModelElement lookupReuse(com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask modelTransformationTask, org.omg.cwm.objectmodel.core.Namespace parent, List creationContext, com.sap.ip.bi.sobi.modelfactory.runtime.Context context)
    {
        // After the connection check this always returns null, so callers get no reusable element
        // from this class.
        assertConnectionOpen("lookupReuse");
        return null;
    }

    /**
     * Assigns the fields directly instead of going through the setters, so the new object is not
     * marked changed and no attribute names are recorded.
     */
    public ElementaryTypeExpression(IRepository repositoryForLogging, String body, String language, TlogoKind type, String objectName)
    {
        super(repositoryForLogging);
        ___init();
        this.__body = body;
        this.__language = language;
        this.__type = type;
        if(type instanceof IMMRInstance)
            ((IMMRInstance)type).set___ImmediateComposite(this);
        this.__objectName = objectName;
    }

    /**
     * Fixes the type metadata: the qualified name
     * Sobi.Transformation.Expressions.ElementaryTypeExpression, its package path and the
     * metaobject id. set___MofIdMetaObject ignores its argument, so this id stays as set here.
     */
    private void ___init()
    {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] { "Sobi", "Transformation", "Expressions", "ElementaryTypeExpression"};
        ___mofIdMetaObject = "E6C5E061-87E8-427F-192D-BA943D47";
        ___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation", "Expressions"};
    }

    public IMMRInstance ___clone()
    {
        // The clone shares this object's repository and MMR id. ___copy then brings over the base
        // state and the four attributes; this class does not copy the message link.
        IMMRInstance mmri = new ElementaryTypeExpression(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations()
    {
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject)
    {
    }

    /**
     * Shared by every instance and filled on the first reflective call. The ids below are the
     * switch labels in refSetValue and refGetValue, so a new feature needs a constant, a map entry
     * and a case in both methods.
     */
    private static transient Map ___mapFeatureId = null;

    public static final int ___FeatureID_body = 0;

    public static final int ___FeatureID_language = 1;

    public static final int ___FeatureID_type = 2;

    public static final int ___FeatureID_objectName = 3;

    public static final int ___FeatureID_message = 4;

    public static final int ___FeatureID____description = 5;

    public static final int ___FeatureID____qualifiedNameOfType = 6;

    public static final int ___FeatureID____deployUnit = 7;

    public void initFeatureConstants()
    {
        // Builds the map only once. For example, "objectName" maps to 3 and "___deployUnit" maps
        // to 7.
        if (___mapFeatureId == null)
        {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("body", new Integer(___FeatureID_body));
            ___mapFeatureId.put("language", new Integer(___FeatureID_language));
            ___mapFeatureId.put("type", new Integer(___FeatureID_type));
            ___mapFeatureId.put("objectName", new Integer(___FeatureID_objectName));
            ___mapFeatureId.put("message", new Integer(___FeatureID_message));
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }

    public void refSetValue(String featureName, Object value)
    {
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null)
            throw new InvalidNameException(featureName);
        initFeatureConstants();
        // A null name has already raised InvalidNameException. An unknown name such as "foo" finds
        // no id and raises InvalidCallException.
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
            throw new InvalidCallException(featureName, null, "refSetValue()");
        switch (featureId.intValue())
        {
            case ___FeatureID_body:
            {
                // The getter is called only for its connection assertion, and its result is
                // discarded. The field is then written directly, so this path neither consults the
                // read-only state nor records the attribute name. A value that is not a String
                // fails on the cast.
                getBody();
                this.__body = (String) value;
                set___State(StateEnum.STATE_CHANGED);
            }
            break;
            case ___FeatureID_language:
            {
                getLanguage();
                this.__language = (String) value;
                set___State(StateEnum.STATE_CHANGED);
            }
            break;
            case ___FeatureID_type:
            {
                getType();
                this.__type = (TlogoKind) value;
                // As in the full constructor, a type that is itself a repository instance gets
                // this object as its immediate composite.
                if(value instanceof IMMRInstance)
                    ((IMMRInstance)value).set___ImmediateComposite(this);
                set___State(StateEnum.STATE_CHANGED);
            }
            break;
            case ___FeatureID_objectName:
            {
                getObjectName();
                this.__objectName = (String) value;
                set___State(StateEnum.STATE_CHANGED);
            }
            break;
            case ___FeatureID_message:
            {
                // Delegates to setMessage, so the read-only check and the link adding apply here
                // too.
                setMessage((com.sap.ip.bi.sobi.transformation.logging.Entry) value);
            }
            break;
            case ___FeatureID____description:
            {
                set___Description((String) value);
            }
            break;
            case ___FeatureID____qualifiedNameOfType:
            {
                // The qualified name arrives as one encoded string and is decoded back into its
                // name array; refGetValue does the reverse encoding.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
            }
            break;
            case ___FeatureID____deployUnit:
            {
                set___DeployUnit((String) value);
            }
            break;
            default:
                throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    public Object refGetValue(String featureName)
    {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null)
            throw new InvalidNameException(featureName);
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
            throw new InvalidCallException(featureName, null, "refGetValue()");
        Object oReturn = null;
        // Each feature is read through its getter. For example, refGetValue("language") resolves
        // id 1 and returns getLanguage(), and "message" comes from the association query.
        switch (featureId.intValue())
        {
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

    public Object refInvokeOperation(String requestedOperation, List args) throws RefException
    {
        assertConnectionOpen("refInvokeOperation(...)");
        // No operations are defined, so every request returns null after the connection check.
        return null;
    }

    public void ___copy(IMMRInstance o)
    {
        super.___copy(o);
        // Attributes are copied only when the source implements the ElementaryTypeExpression
        // interface. They are read through the source's getters, so the source's connection must
        // be open. The type reference is assigned as returned, without cloning.
        if (o instanceof com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpression)
        {
            this.__body = ((com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpression) o).getBody();
            this.__language = ((com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpression) o).getLanguage();
            this.__type = ((com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpression) o).getType();
            this.__objectName = ((com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpression) o).getObjectName();
        }
    }

    public void refDelete()
    {
        ((Repository) get___Repository()).setRefDeleteRunning(true);
        List list = new ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;
        list.add(this);
        for (i = list.iterator(); i.hasNext();)
        {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null)
            {
                if (!ro.equals(this))
                    ro.refDelete();
                get___Repository().removeAllLinks(ro);
            }
        }
        RefClass rcl = refClass();
        ((IRefClass) rcl).deleteInstance(this);
        ((Repository) get___Repository()).setRefDeleteRunning(false);
    }

    public Map get___AllTextsLanguageDependent()
    {
        // Only the description texts are language dependent, and they are returned under the key
        // "___description".
        Map map = new HashMap();
        map.put("___description", get___Descriptions());
        return map;
    }

    public void set___Repository(IRepository repo)
    {
        // Passes the new repository on to the type when it is a repository instance, so the
        // composite part stays in the same repository.
        super.set___Repository(repo);
        if(this.__type instanceof IMMRInstance)
            ((IMMRInstance)this.__type).set___Repository(repo);
    }

    public void clearTransientAttributes()
    {
        super.clearTransientAttributes();
        if(this.__type instanceof IMMRInstance)
            ((IMMRInstance)this.__type).clearTransientAttributes();
    }

    public Map get___AttributesValues()
    {
        // Holds the four plain attributes by name. The message is a link rather than a field, so
        // it is not included.
        Map map = new HashMap();
        map.put("body", getBody());
        map.put("language", getLanguage());
        map.put("type", getType());
        map.put("objectName", getObjectName());
        return map;
    }

    protected void ___getFieldsTransient(Set fields)
    {
        // Marks message, type and lookupReuse as transient for the base class; type still has a
        // string form through get__type and set__type.
        super.___getFieldsTransient(fields);
        fields.add("message");
        fields.add("type");
        fields.add("lookupReuse");
    }

}
