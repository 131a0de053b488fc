/*
 * Acts as the class proxy that creates ElementaryTypeExpression objects in the repository. Both
 * create methods check the singleton rule and ask the repository to build an instance of a named
 * implementation class under the qualified type name. They then add the result to the repository
 * before returning it. ___createInstance is the untyped entry point: it validates a positional
 * argument list and forwards to one of the two create methods. Its own reflective access covers
 * only the description, qualified type name and deploy unit features.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.bi.core.TlogoKind;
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

public class ElementaryTypeExpressionClass extends RefClass implements Serializable,IMMRInstance,IRefClass,com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpressionClass
{
    static final long serialVersionUID = 750100858L;

    public ElementaryTypeExpressionClass()
    {
        ___init();
    }

    public ElementaryTypeExpressionClass(IRepository repositoryForLogging)
    {
        super(repositoryForLogging);
        ___init();
    }

    /**
     * Creates an instance from an empty argument list, so all four attributes start unset. The
     * implementation class is named by a string and lives in another package; the repository, not
     * this proxy, constructs it.
     */
    public com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpression createElementaryTypeExpression()
    {
        assertConnectionOpen("createElementaryTypeExpression");
        ___checkSingleton();
        String classname[] = { "Sobi", "Transformation", "Expressions", "ElementaryTypeExpression"};
        List args = new ArrayList();
        RefObject ro = (RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ElementaryTypeExpressionImpl", classname, args, false);
        ___addToRepository(ro);
        return (com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpression) ro;
    }

    /**
     * Passes the four values in the order body, language, type, objectName, and the repository
     * uses that order as the constructor arguments.
     */
    public com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpression createElementaryTypeExpression(String p_body, String p_language, TlogoKind p_type, String p_objectName)
    {
        ___checkSingleton();
        String classname[] = { "Sobi", "Transformation", "Expressions", "ElementaryTypeExpression"};
        List args = new ArrayList();
        args.add(p_body);
        args.add(p_language);
        args.add(p_type);
        args.add(p_objectName);
        RefObject ro = (RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ElementaryTypeExpressionImpl", classname, args, false);
        ___addToRepository(ro);
        return (com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpression) ro;
    }

    /**
     * Tells the base class that this type may have many instances and is not abstract.
     */
    protected boolean isSingleton()
    {
        return false;
    }

    protected boolean isAbstract()
    {
        return false;
    }

    protected RefObject ___createInstance(List args)
    {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        // A null or empty list produces the default instance. Any length other than four raises
        // TypeMismatchException, so three or five arguments fail.
        if (args == null || args.size() < 1)
            return createElementaryTypeExpression();
        if (args.size() > 0 && args.size() != 4)
            throw new TypeMismatchException(null, null, null);
        Iterator iter = args.iterator();
        Object arg = null;
        // Each position is checked before any cast. Null is accepted in any position; otherwise
        // the types must be String, String, TlogoKind, String in that order. For example, ("x",
        // null, kind, "n") passes, while an Integer in second place raises TypeMismatchException
        // naming String.
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof TlogoKind))
            throw new TypeMismatchException(TlogoKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new TypeMismatchException(String.class, null, null);
        // A fresh iterator reads the now validated values in the same order for the typed create
        // call.
        iter = args.iterator();
        String p_body = (String) iter.next();
        String p_language = (String) iter.next();
        TlogoKind p_type = (TlogoKind) iter.next();
        String p_objectName = (String) iter.next();
        return createElementaryTypeExpression(p_body, p_language, p_type, p_objectName);
    }

    private void ___init()
    {
        // Uses the same qualified type name and metaobject id as the instance class, so the proxy
        // and its instances report the same type. set___MofIdMetaObject ignores its argument.
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] { "Sobi", "Transformation", "Expressions", "ElementaryTypeExpression"};
        ___mofIdMetaObject = "E6C5E061-87E8-427F-192D-BA943D47";
        ___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation", "Expressions"};
    }

    public IMMRInstance ___clone()
    {
        // The clone keeps the repository and the MMR id. ___copy adds only the base state, because
        // this proxy holds no attributes of its own.
        IMMRInstance mmri = new ElementaryTypeExpressionClass(get___Repository());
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
     * Built once, on the first reflective call. Only three features exist at class level, with ids
     * 0 to 2.
     */
    private static transient Map ___mapFeatureId = null;

    public static final int ___FeatureID____description = 0;

    public static final int ___FeatureID____qualifiedNameOfType = 1;

    public static final int ___FeatureID____deployUnit = 2;

    public void initFeatureConstants()
    {
        if (___mapFeatureId == null)
        {
            ___mapFeatureId = new HashMap();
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
        // An unmapped name such as "body" raises InvalidCallException, because instance attributes
        // are not features of the proxy.
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
            throw new InvalidCallException(featureName, null, "refSetValue()");
        switch (featureId.intValue())
        {
            case ___FeatureID____description:
            {
                set___Description((String) value);
            }
            break;
            case ___FeatureID____qualifiedNameOfType:
            {
                // Sets the qualified name from its encoded string form, decoded into the name
                // array; refGetValue encodes it back.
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
        switch (featureId.intValue())
        {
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
        // Defines no operations, so every request returns null after the connection check.
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    public void ___copy(IMMRInstance o)
    {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpression)
        {}
    }

    /**
     * No enums or structs are defined here, so refGetEnum and refCreateStruct both return null.
     */
    public RefEnum refGetEnum(String p_enum, String p_name)
    {
        RefEnum re = null;
        return re;
    }

    public RefStruct refCreateStruct(String p_struct, List p_args) throws TypeMismatchException
    {
        RefStruct rs = null;
        return rs;
    }

    protected List correctConstructorArgs(List args)
    {
        // A null list stays null. Otherwise at most the first four elements are copied in order
        // into a new list, so six arguments become the first four and two arguments stay two.
        if (args == null)
            return null;
        List list = new ArrayList();
        Iterator i = args.iterator();
        if (i.hasNext())
            list.add(i.next());
        if (i.hasNext())
            list.add(i.next());
        if (i.hasNext())
            list.add(i.next());
        if (i.hasNext())
            list.add(i.next());
        return list;
    }

}
