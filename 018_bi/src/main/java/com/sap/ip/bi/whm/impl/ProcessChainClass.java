/*
 * Class-level proxy that creates ProcessChain objects in the metadata repository, either empty or
 * with all nineteen initial attribute values, and registers each new object there.
 * ___createInstance is the reflective entry point: it type-checks a generic list of exactly
 * nineteen values position by position, unboxes the two boolean positions, and calls the full
 * factory. refSetValue and refGetValue look up a feature name in a lazily built static map, get an
 * integer id, and switch on it to reach three class-level attributes. correctConstructorArgs
 * rebuilds an argument list so that missing boolean values become false. Both constructors end in
 * ___init, which sets the type's qualified name, package and meta-object id.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * This class implements the JMI interface com.sap.ip.bi.whm.ProcessChainClass.
 * (class bi:whm:ProcessChainClass)
 */
public class ProcessChainClass extends RefClass implements Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.whm.ProcessChainClass   {
    /**
     * Fixed serial version, so serialized instances stay readable by this class as long as the
     * value is left unchanged.
     */
    static final long serialVersionUID = 1636511462L;

    /**  Constructor. */
    public ProcessChainClass() {
        super();
        // Both constructors finish with ___init, so the type metadata is set whichever constructor
        // is used.
        ___init();
    }

    public ProcessChainClass(com.sap.ip.mmr.IRepository repository) {
        // Repository-bound form; ___clone uses it so that a copy belongs to the same repository as
        // the original.
        super(repository);
        ___init();
    }


    /**
     * Instantiates a new instance of the class and adds it to the repository.
     */
    public com.sap.ip.bi.whm.ProcessChain createProcessChain() {
        // The connection check runs first, so nothing is built or registered on a closed
        // connection; ___checkSingleton then runs before the object exists.
        assertConnectionOpen("createProcessChain");
        ___checkSingleton();
        // The new object is bound to this class's repository and registered by ___addToRepository
        // before it is returned, so callers receive an already-registered instance.
        javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) new ProcessChain(get___Repository());
        ___addToRepository(ro);
        return (com.sap.ip.bi.whm.ProcessChain) ro;

    }



    // Factory method taking the initial attribute values
    public com.sap.ip.bi.whm.ProcessChain createProcessChain(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
            // Passes all nineteen values straight to the ProcessChain constructor in the same
            // order. generated and isAbstract are primitives here, while every other parameter may
            // be null.
            ___checkSingleton();
            javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) new ProcessChain(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
            ___addToRepository(ro);
            return (com.sap.ip.bi.whm.ProcessChain) ro;

    }

    /**
     * Reports the class as not a singleton; ___checkSingleton is called on each create path here.
     */
    protected boolean isSingleton() {
        return false;
    }

    protected boolean isAbstract() {
        return false;
    }

    protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        // A null or empty list takes the no-argument factory. Any other list must hold exactly
        // nineteen elements, otherwise a TypeMismatchException with no details is thrown. For
        // example, a list of 18 elements fails here before any element is inspected.
        if (args == null || args.size() < 1)
            return (javax.jmi.reflect.RefObject) createProcessChain();
        else {
            if (args.size() > 0 && args.size() != 19)
                throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
            java.util.Iterator iter = args.iterator();
            Object arg = null;
            // arg 0 : <textShort> of type String
            arg = iter.next();
            // Each of the nineteen checks reads the next element and accepts either null or the
            // expected type, in the fixed order textShort, textLong, tlogo, and so on through
            // isAbstract. A wrong type throws TypeMismatchException naming the expected class.
            if (arg != null && !(arg instanceof String))
                throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            // arg 1 : <textLong> of type String
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            // arg 2 : <tlogo> of type com.sap.ip.bi.core.TlogoKind
            arg = iter.next();
            if (arg != null && !(arg instanceof TlogoKind))
                throw new javax.jmi.reflect.TypeMismatchException(TlogoKind.class, null, null);
            // arg 3 : <originalLanguage> of type String
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            // arg 4 : <generated> of type boolean
            arg = iter.next();
            // Position 4, generated, must be a Boolean because it is unboxed to a primitive below.
            if (arg != null && !(arg instanceof Boolean))
                throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
            // arg 5 : <contentRelease> of type String
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            // arg 6 : <contentTimeStamp> of type String
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            // arg 7 : <componentBct> of type String
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            // arg 8 : <lastChangeAt> of type String
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            // arg 9 : <objectStatus> of type com.sap.ip.bi.core.ObjectStatusKind
            arg = iter.next();
            if (arg != null && !(arg instanceof ObjectStatusKind))
                throw new javax.jmi.reflect.TypeMismatchException(ObjectStatusKind.class, null, null);
            // arg 10 : <objectVersion> of type com.sap.ip.bi.core.ObjectVersionKind
            arg = iter.next();
            if (arg != null && !(arg instanceof ObjectVersionKind))
                throw new javax.jmi.reflect.TypeMismatchException(ObjectVersionKind.class, null, null);
            // arg 11 : <owner> of type String
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            // arg 12 : <icon> of type String
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            // arg 13 : <queryElementType> of type String
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            // arg 14 : <techname> of type String
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            // arg 15 : <origin> of type com.sap.ip.bi.core.OriginKind
            arg = iter.next();
            // Position 15 must be an OriginKind; the positions before it hold text, the kind
            // enums, the owner and the icon.
            if (arg != null && !(arg instanceof OriginKind))
                throw new javax.jmi.reflect.TypeMismatchException(OriginKind.class, null, null);
            // arg 16 : <name> of type String
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            // arg 17 : <visibility> of type org.omg.cwm.objectmodel.core.VisibilityKind
            arg = iter.next();
            if (arg != null && !(arg instanceof VisibilityKind))
                throw new javax.jmi.reflect.TypeMismatchException(VisibilityKind.class, null, null);
            // arg 18 : <isAbstract> of type boolean
            arg = iter.next();
            // Position 18, isAbstract, must also be a Boolean, since it is unboxed below just like
            // position 4.
            if (arg != null && !(arg instanceof Boolean))
                throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
            // A fresh iterator re-reads the list from the start. Every element has already been
            // type-checked, so the casts below cannot raise ClassCastException.
            iter = args.iterator();
            String textShort_ = (String) iter.next();
            String textLong_ = (String) iter.next();
            TlogoKind tlogo_ = (TlogoKind) iter.next();
            String originalLanguage_ = (String) iter.next();
            // booleanValue turns the checked Boolean into the primitive that the factory takes;
            // for example, Boolean.TRUE at index 4 gives generated_ = true.
            boolean generated_ = ((Boolean) iter.next()).booleanValue();
            String contentRelease_ = (String) iter.next();
            String contentTimeStamp_ = (String) iter.next();
            String componentBct_ = (String) iter.next();
            String lastChangeAt_ = (String) iter.next();
            ObjectStatusKind objectStatus_ = (ObjectStatusKind) iter.next();
            ObjectVersionKind objectVersion_ = (ObjectVersionKind) iter.next();
            String owner_ = (String) iter.next();
            String icon_ = (String) iter.next();
            String queryElementType_ = (String) iter.next();
            String techname_ = (String) iter.next();
            OriginKind origin_ = (OriginKind) iter.next();
            String name_ = (String) iter.next();
            VisibilityKind visibility_ = (VisibilityKind) iter.next();
            boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
            // The arguments go on in the same order they were read, so the positions in the list
            // map one to one onto the factory parameters.
            return (javax.jmi.reflect.RefObject) createProcessChain(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
        }
    }

    /**
     * Records the identity of the described type: qualified name parts bi, whm, ProcessChain, the
     * immediate package bi, whm, and the meta-object id string.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {"bi","whm","ProcessChain"};
        ___mofIdMetaObject = "EB47417D79A45BE38BFF3A8093FA89C8";
        ___qualifiedNameImmediatePackage = new String[] {"bi","whm"};
    }



    /**
     * The copy gets the same repository and the same MMR id as this object, and then ___copy pulls
     * over the remaining state.
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {
        com.sap.ip.mmr.IMMRInstance mmri = new ProcessChainClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Ignores its argument, so the meta-object id keeps the value that ___init set.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    // Each feature has a String representation and an Integer
    // constant as a unique identifier for fast reflective access.
    private static transient Map ___mapFeatureId = null;
    /**
     * These ids are the switch labels in refSetValue and refGetValue and must match the values
     * registered in initFeatureConstants; a new feature needs an entry in the map and a case in
     * both switches.
     */
    public static final int ___FeatureID____description                                =   0;
    public static final int ___FeatureID____qualifiedNameOfType                         =   1;
    public static final int ___FeatureID____deployUnit                                  =   2;


    /**
     * Builds the name-to-id map on first use. Because the map is static, every instance shares one
     * copy, and later calls find it already filled and do nothing.
     */
    public void initFeatureConstants() {
        if ( ___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description"                                               ,  new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType"                                        ,  new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit"                                                 ,  new Integer(___FeatureID____deployUnit));

        }
    }

    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");
        // A null name raises InvalidNameException; a name not present in the map, such as "owner",
        // raises InvalidCallException, because only the three class-level features are reachable
        // here.
        if ( featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if ( featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()");
        }
        switch (featureId.intValue()) {
            case ___FeatureID____description:
                set___Description((java.lang.String) value);
                break;
            case ___FeatureID____qualifiedNameOfType:
                // The value arrives as one encoded string and is decoded into the name array the
                // setter takes. For example, refSetValue("___description", s) finds id 0 and calls
                // set___Description(s).
                set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value) );
                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((java.lang.String) value);
                break;
            default:
                throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()");
        }
    }

    public Object refGetValue(String featureName) {
        // Reading checks the connection just as writing does, so a closed connection fails before
        // any lookup.
        assertConnectionOpen("refGetValue(...)");
        if ( featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if ( featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refGetValue()");
        }
        Object oReturn = null;
        switch (featureId.intValue()) {
            case ___FeatureID____description:
                oReturn = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                // Encodes the name array into a single string, so callers get back the same form
                // that refSetValue accepts.
                oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit:
                oReturn = get___DeployUnit();
                break;
            default:
                throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()");
        }
        return oReturn;
    }

    public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
        // After the connection check, returns null for every operation name and argument list.
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    public void ___copy(com.sap.ip.mmr.IMMRInstance o)
    {
        // Only the superclass copy does any work; the branch for ProcessChain sources adds
        // nothing.
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.whm.ProcessChain)
        {
        }
    }

    public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
        // Returns null for any enum name and literal.
        javax.jmi.reflect.RefEnum re = null;
        return re;
    }

    public javax.jmi.reflect.RefStruct refCreateStruct(String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException{
        // Returns null for any struct name and parameter list.
        javax.jmi.reflect.RefStruct rs = null;
        return rs;
    }

    /**
     * Corrects a list of constructor arguments passed as Java objects;
     * missing boolean values default to false.
     */
    protected java.util.List correctConstructorArgs(java.util.List args) {
        // A null list stays null. Otherwise the list is rebuilt one position at a time, in
        // constructor order, and stops wherever the input runs out.
        if (args == null)
            return null;

        java.util.List list = new java.util.ArrayList();
        java.util.Iterator i = args.iterator();
        Object o;
        if (i.hasNext()) {
            // Positions 0 to 3 are textShort, textLong, tlogo and originalLanguage, copied exactly
            // as given, nulls included.
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            // Position 4 is generated: a null here becomes Boolean false, so the value can later
            // be unboxed. For example, [.., .., .., .., null] gives false at index 4.
            o = i.next();
            if (o == null) {
                list.add(new Boolean(false));
            }
            else list.add(o);
        }
        if (i.hasNext()) {
            // Positions 5 to 15 are copied unchanged, nulls included.
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            // Position 16 is name; a null stays null, so this step behaves the same as a plain
            // copy.
            o = i.next();
            if (o == null) {
                list.add(null);
            }
            else list.add(o);
        }
        if (i.hasNext()) {
            // Position 17 is visibility, copied unchanged.
            list.add(i.next());
        }
        if (i.hasNext()) {
            // Position 18 is isAbstract: a null here becomes Boolean false, just as for generated.
            o = i.next();
            if (o == null) {
                list.add(new Boolean(false));
            }
            else list.add(o);
        }
        // Any elements past position 18 are dropped, and a shorter input gives a shorter list; for
        // example, five input elements give five outputs.
        return list;
    }
}
