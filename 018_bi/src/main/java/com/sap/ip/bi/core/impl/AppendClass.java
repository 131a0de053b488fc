/*
 * Acts as the JMI class proxy that creates Append instances in a repository and exposes the
 * proxy's own attributes reflectively. Both typed createAppend methods build an Append bound to
 * the proxy's repository and register it through ___addToRepository. The reflective
 * ___createInstance validates a nine-element argument list and forwards it to the typed variant.
 * refSetValue and refGetValue turn attribute names into ids through a static map that
 * initFeatureConstants fills lazily, then dispatch to the matching setter or getter.
 * createAppend() and the reflective value and operation methods first assert that the connection
 * is open.
 */
package com.sap.ip.bi.core.impl;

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
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class AppendClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.AppendClass
{
    static final long serialVersionUID = (long)(-244387234);

    public AppendClass()
    {
        super();
        ___init();
    }

    public AppendClass(IRepository repository)
    {
        super(repository);
        ___init();
    }

    public com.sap.ip.bi.core.Append createAppend() {
        // The connection check comes before the singleton check and before any object is created.
        assertConnectionOpen("createAppend");
        ___checkSingleton();

        // The new Append is bound to this proxy's repository, so the two share it.
        RefObject ro = new Append(get___Repository());
        // trigger creation in Repository
        ___addToRepository(ro);
        return (com.sap.ip.bi.core.Append)ro;
    }

    public com.sap.ip.bi.core.Append createAppend(String tag, String value, TlogoKind tlogo, String originalLanguage, boolean generated, String textShort, String textLong, String name, VisibilityKind visibility) {
        // Unlike createAppend(), this overload does not assert the connection itself;
        // ___createInstance has already done so before it calls here.
        ___checkSingleton();

        // All nine values go straight to the Append constructor, with nulls forwarded as given.
        RefObject ro = new Append(get___Repository(), tag, value, tlogo, originalLanguage, generated, textShort, textLong, name, visibility);
        // trigger creation in Repository
        ___addToRepository(ro);
        return (com.sap.ip.bi.core.Append)ro;
    }

    protected boolean isSingleton()
    {
        return false;
    }

    protected boolean isAbstract()
    {
        return false;
    }

    protected javax.jmi.reflect.RefObject ___createInstance(List args)
    {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        // Null or empty args fall back to createAppend(). Any other list must have exactly nine
        // elements, so five arguments, for example, raise a TypeMismatchException with all-null
        // details.
        if (args == null || args.size () < 1)
            // default constructor
            return createAppend();
        // is constructor explicitly defined, then check type of parameters, otherwise skip
        if (args.size() > 0 && args.size() != 9)
            throw new TypeMismatchException(null, null, null);
        // This first pass only checks types: each element may be null or must match its position
        // in the nine-argument createAppend (tag, value, tlogo, originalLanguage, generated,
        // textShort, textLong, name, visibility).
        Iterator iter = args.iterator();
        java.lang.Object arg = null;
        arg = iter.next();
        if (arg != null && !( arg instanceof String))
            throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !( arg instanceof String))
            throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !( arg instanceof TlogoKind))
            throw new TypeMismatchException(TlogoKind.class, null, null);
        arg = iter.next();
        if (arg != null && !( arg instanceof String))
            throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !( arg instanceof Boolean))
            throw new TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !( arg instanceof String))
            throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !( arg instanceof String))
            throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !( arg instanceof String))
            throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !( arg instanceof VisibilityKind))
            throw new TypeMismatchException(VisibilityKind.class, null, null);
        // it was checked, that types and number of parameters are correct => now access just by order and cast
        iter = args.iterator();
        String tag_ = (String)iter.next();
        String value_ = (String)iter.next();
        TlogoKind tlogo_ = (TlogoKind)iter.next();
        String originalLanguage_ = (String)iter.next();
        // generated is the only primitive parameter, so its Boolean is unboxed.
        boolean generated_ = ((Boolean)iter.next()).booleanValue();
        String textShort_ = (String)iter.next();
        String textLong_ = (String)iter.next();
        String name_ = (String)iter.next();
        VisibilityKind visibility_ = (VisibilityKind)iter.next();
        // Delegates to the typed overload, so creation and repository registration follow one
        // path.
        return createAppend(tag_, value_, tlogo_, originalLanguage_, generated_, textShort_, textLong_, name_, visibility_);
    }

    private void ___init()
    {
        ___generatorVersion = "2.4.0";
        // The qualified type name is that of the Append instances this proxy creates, not of the
        // proxy class.
        ___qualifiedNameOfType = new String[]{ "bi", "core", "Append" };
        ___mofIdMetaObject = "C3329CCD-A393-4A83-0436-81900286";
        ___qualifiedNameImmediatePackage = new String[]{ "bi", "core" };
    }

    public IMMRInstance ___clone()
    {
        // The copy shares the repository and the MMR id before ___copy transfers the remaining
        // state.
        IMMRInstance mmri = new AppendClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations()
    {
        // Association refAddLink methods consult this flag in their cross-package closure check.
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject)
    {
        // no impact
    }

    /**
     * Shared by every AppendClass instance; it stays null until initFeatureConstants builds it.
     */
    private static transient Map ___mapFeatureId = null; // for featureId / featureName lookup

    /**
     * These ids double as the switch labels in refSetValue and refGetValue and must match the
     * values put into ___mapFeatureId.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /**
     * Initialize feature map
     */
    public void initFeatureConstants()
    {
        // The map is built only while it is null, so refSetValue and refGetValue can call this
        // before every lookup.
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
    }

    /**
     * Set value of given attribute 
     */
    public void refSetValue(String featureName, java.lang.Object value)
    {
        assertConnectionOpen("refSetValue(...)");
        // A null name is rejected before the map is touched.
        if (featureName == null)
            throw new InvalidNameException(featureName);

        initFeatureConstants();

        // Unknown names map to null and raise InvalidCallException; "___deployUnit", for example,
        // maps to 2 and reaches set___DeployUnit.
        java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
        if (featureId == null)
            throw new InvalidCallException(featureName, null, "refSetValue()");

        switch (featureId.intValue()) {
            case ___FeatureID____description:
                // value is cast to String, so a value of any other type raises ClassCastException.
                set___Description ((String)value);
                break;
            case ___FeatureID____qualifiedNameOfType:
                // The qualified name arrives as one encoded string and is decoded into the name
                // parts that set___QualifiedNameOfType takes.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit ((String)value);
                break;
            default:
                throw new InvalidCallException(featureName, null, "refSetValue()");
        }
   }

    /**
     * Get value of given attribute 
     */
    public java.lang.Object refGetValue(String featureName)
    {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null)
            throw new InvalidNameException(featureName);

        initFeatureConstants();

        java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
        if (featureId == null)
            throw new InvalidCallException(featureName, null, "refGetValue()");

        java.lang.Object oReturn = null;
        switch (featureId.intValue()) {
            case ___FeatureID____description:
                oReturn = get___Description ();
                break;
            case ___FeatureID____qualifiedNameOfType:
                // Encoded back into a single string, so refGetValue returns the same form that
                // refSetValue accepts.
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit:
                oReturn = get___DeployUnit ();
                break;
            default:
                throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        return oReturn;
    }

    public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException
    {
        assertConnectionOpen("refInvokeOperation(...)");
        // No operations are defined on this proxy; after the connection check the result is always
        // null.
        return null;
    }

    public void ___copy(IMMRInstance o)
    {
        super.___copy(o);
        // Only the superclass copy takes effect; the Append branch copies nothing more.
        if ( o instanceof com.sap.ip.bi.core.Append )
        {
        }
    }

    public RefEnum refGetEnum(String enumName, String name) {
        // No enumerations or structures are defined here, so both lookups return null.
        RefEnum re = null;
        return re;
    }

    public RefStruct refCreateStruct(String structName, List params)
            throws javax.jmi.reflect.TypeMismatchException {
        RefStruct rs = null;
        return rs;
    }

    /* can be overridden to set default values for optional parameters */
    protected List correctConstructorArgs(List args) {
        // Null stays null. Otherwise up to nine elements are copied in constructor order; a
        // shorter list gives a shorter result, and elements beyond the ninth are dropped.
        if (args==null)
            return null;
        java.util.List list = new java.util.ArrayList();
        Iterator iterator = args.iterator();
        java.lang.Object o;
        if ( iterator.hasNext() ) {
            o = iterator.next(); // tag
            if (o == null)
                list.add((String)null);
            else
                list.add(o);
        }
        if ( iterator.hasNext() )
            list.add(iterator.next()); // value
        if ( iterator.hasNext() )
            list.add(iterator.next()); // tlogo
        if ( iterator.hasNext() )
            list.add(iterator.next()); // originalLanguage
        if ( iterator.hasNext() ) {
            // A null generated becomes Boolean false so that the boolean parameter receives a
            // value; a null tag or name is kept as null.
            o = iterator.next(); // generated
            if (o == null)
                list.add(new Boolean(false));
            else
                list.add(o);
        }
        if ( iterator.hasNext() ) {
            list.add(iterator.next()); // textShort
        }
        if ( iterator.hasNext() )
            list.add(iterator.next()); // textLong
        if ( iterator.hasNext() ) {
            o = iterator.next(); // name
            if (o == null)
                list.add((String)null);
            else
                list.add(o);
        }
        if ( iterator.hasNext() )
            list.add(iterator.next()); // visibility
        return list;
    }

    /**
     * override method retaining the transient information
     * just override and add the feature name
     */
    protected void ___getFieldsTransient(Set transientFields)
    {
        // Keeps the superclass's transient fields and adds modelElements to the set.
        super.___getFieldsTransient(transientFields);
        transientFields.add("modelElements");
    }

}
