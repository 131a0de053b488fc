/*
 * Serves as the class proxy for MyselfSystem objects in a metadata repository: it builds new
 * instances and registers each one in the repository this proxy was constructed with. The
 * reflective path in ___createInstance checks an untyped list of 25 values position by position,
 * then unpacks it and delegates to the typed factory, so both creation paths end in the same
 * constructor and registration call. Three class-level features (description, qualified type name,
 * deploy unit) can be read and written by name through refSetValue and refGetValue. These look up
 * integer ids in a static table built lazily on first use. Both constructors fill in fixed type
 * metadata through ___init before the object is used.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.whm.BiSystemType;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Implements both the reflective RefClass contract and the typed factory interface of the same
 * simple name in the whm package, so callers can create MyselfSystem instances either reflectively
 * or through typed methods.
 */
public class MyselfSystemClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.MyselfSystemClass {

    /**
     * Fixed serialization id; changing it makes previously serialized proxies unreadable by this
     * class.
     */
    static final long serialVersionUID = 293896785L;

    public MyselfSystemClass() {
        super();
        ___init();
    }

    /**
     * The repository given here is the one every created instance is attached to, through
     * get___Repository in both factory methods and in ___clone.
     */
    public MyselfSystemClass(IRepository repository) {
        super(repository);
        ___init();
    }

    ///////////////////////////////////////////////////////////
    /////////////////// lifecycle operations //////////////////
    ///////////////////////////////////////////////////////////

    public com.sap.ip.bi.whm.MyselfSystem createMyselfSystem() {
        assertConnectionOpen("createMyselfSystem");
        ___checkSingleton();
        // The new object is bound to this proxy's repository and is returned only after
        // ___addToRepository has registered it.
        RefObject object = new MyselfSystem(get___Repository());
        ___addToRepository(object);
        return (com.sap.ip.bi.whm.MyselfSystem) object;
    }

    /**
     * Unlike the no-argument overload, this one does not call assertConnectionOpen itself;
     * ___createInstance performs that check before delegating here. Each parameter is passed
     * positionally to the MyselfSystem constructor, so this order must match that constructor and
     * the 25-element list layout that ___createInstance expects.
     */
    public com.sap.ip.bi.whm.MyselfSystem createMyselfSystem(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated,
            String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus,
            ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name,
            VisibilityKind visibility, boolean isAbstract, boolean ctoChangeable, boolean apSystem, boolean defaultCtoActive, boolean contentSystem,
            BiSystemType type, boolean appendsAllowed) {
        ___checkSingleton();
        RefObject object = new MyselfSystem(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp,
                componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract,
                ctoChangeable, apSystem, defaultCtoActive, contentSystem, type, appendsAllowed);
        ___addToRepository(object);
        return (com.sap.ip.bi.whm.MyselfSystem) object;
    }

    protected boolean isSingleton() {
        return false;
    }

    protected boolean isAbstract() {
        return false;
    }

    /**
     * Reflective creation entry point. A null or empty list yields a default instance, a list of
     * exactly 25 values is type-checked and unpacked, and any other length raises
     * TypeMismatchException. For example, a list of 3 values fails the size check before any
     * element is inspected.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();

        if (args == null || args.size() < 1)
            return createMyselfSystem();
        else if (args.size() > 0 && args.size() != 25)
            throw new javax.jmi.reflect.TypeMismatchException((Class) null, null, null);

        Iterator iter = args.iterator();
        Object arg = null;

        // The first pass only validates, so a wrong type at position 20 fails before anything is
        // cast or created. A null passes every check, but at the Boolean positions the unboxing in
        // the second pass needs a non-null value; correctConstructorArgs produces lists that meet
        // this by replacing null Booleans with false.
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof TlogoKind))
            throw new javax.jmi.reflect.TypeMismatchException(TlogoKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean))
            throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof ObjectStatusKind))
            throw new javax.jmi.reflect.TypeMismatchException(ObjectStatusKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof ObjectVersionKind))
            throw new javax.jmi.reflect.TypeMismatchException(ObjectVersionKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof OriginKind))
            throw new javax.jmi.reflect.TypeMismatchException(OriginKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
            throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof VisibilityKind))
            throw new javax.jmi.reflect.TypeMismatchException(VisibilityKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean))
            throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean))
            throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean))
            throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean))
            throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean))
            throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof BiSystemType))
            throw new javax.jmi.reflect.TypeMismatchException(BiSystemType.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean))
            throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);

        // The second pass restarts the iterator and reads the same 25 positions in the same order,
        // now casting; the checks above make every cast succeed.
        iter = args.iterator();
        String textShort_ = (String) iter.next();
        String textLong_ = (String) iter.next();
        TlogoKind tlogo_ = (TlogoKind) iter.next();
        String originalLanguage_ = (String) iter.next();
        boolean generated_ = (Boolean) iter.next();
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
        boolean isAbstract_ = (Boolean) iter.next();
        boolean ctoChangeable_ = (Boolean) iter.next();
        boolean apSystem_ = (Boolean) iter.next();
        boolean defaultCtoActive_ = (Boolean) iter.next();
        boolean contentSystem_ = (Boolean) iter.next();
        BiSystemType type_ = (BiSystemType) iter.next();
        boolean appendsAllowed_ = (Boolean) iter.next();
        // Delegates to the typed overload, so registration is identical to direct creation.
        return createMyselfSystem(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_,
                objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_, ctoChangeable_, apSystem_,
                defaultCtoActive_, contentSystem_, type_, appendsAllowed_);
    }

    /**
     * Sets the fixed type identity shared by every instance: the qualified type name parts bi,
     * whm, MyselfSystem, the enclosing package bi, whm, and the meta-object id. Both constructors
     * call it, so these fields are set on every constructed proxy.
     */
    private void ___init() {
        this.___generatorVersion = "2.4.0";
        this.___qualifiedNameOfType = new java.lang.String[] { "bi", "whm", "MyselfSystem" };
        this.___mofIdMetaObject = "9BAE8822-43BC-4786-101E-9CD0574B";
        this.___qualifiedNameImmediatePackage = new java.lang.String[] { "bi", "whm" };
    }

    /**
     * The copy is attached to the same repository and carries the same MMR id as the source. The
     * remaining state is then copied by ___copy after the id is set.
     */
    public IMMRInstance ___clone() {
        IMMRInstance instance = new MyselfSystemClass(this.get___Repository());
        instance.setMmrId(this.getMmrId());
        instance.___copy(this);
        return instance;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Does nothing, so the meta-object id fixed in ___init cannot be replaced through this setter.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /**
     * Name-to-id table for the three reflective features, shared by all instances and built by
     * initFeatureConstants. The ids below are the switch labels in refSetValue and refGetValue, so
     * adding a feature needs a map entry, a constant and a case in both switches.
     */
    private transient static java.util.Map ___mapFeatureId = null;
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /**
     * Creates the table only while it is still null, so repeated calls from refSetValue and
     * refGetValue reuse the first map.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
    }

    /**
     * Resolves the feature name through the table, then dispatches on its id. A null name raises
     * InvalidNameException, and an unknown name raises InvalidCallException. The value is cast to
     * String for all three features, so a value of another type fails with ClassCastException.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null)
            throw new javax.jmi.reflect.InvalidNameException(featureName);

        initFeatureConstants();

        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");

        switch (featureId.intValue()) {
            case ___FeatureID____description:
                set___Description((String) value);
                break;
            case ___FeatureID____qualifiedNameOfType:
                // The qualified name arrives as one encoded string and is decoded into the
                // name-part array stored by set___QualifiedNameOfType. refGetValue applies the
                // reverse encoding, so a value read there can be written back here.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((String) value);
                break;
            default:
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /**
     * Mirrors refSetValue: the same null-name check and table lookup, returning the stored
     * description, the encoded qualified name or the deploy unit.
     */
    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null)
            throw new javax.jmi.reflect.InvalidNameException(featureName);

        initFeatureConstants();

        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");

        Object result = null;
        switch (featureId.intValue()) {
            case ___FeatureID____description:
                result = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                result = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit:
                result = get___DeployUnit();
                break;
            default:
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }

        return result;
    }

    /**
     * Runs the connection check and then returns null for every operation name and argument list.
     */
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        Object result = null;
        return result;
    }

    /**
     * Copies the inherited state via super.___copy. The type check adds nothing further, because
     * this class declares no instance fields of its own.
     */
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.whm.MyselfSystem) {
        }
    }

    /**
     * Returns null for every enum name and literal name.
     */
    public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
        RefEnum enumValue = null;
        return enumValue;
    }

    /**
     * Returns null for every struct name and parameter list.
     */
    public javax.jmi.reflect.RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
        RefStruct struct = null;
        return struct;
    }

    /**
     * Normalizes a reflective argument list into the 25-position layout used by ___createInstance.
     * Values are copied in order, and a null at any boolean position (generated, isAbstract,
     * ctoChangeable, apSystem, defaultCtoActive, contentSystem, appendsAllowed) becomes Boolean
     * false. A null list returns null, a shorter list yields an equally short result, and values
     * past the 25th are dropped. For example, [s, l, t, "EN", null] becomes [s, l, t, "EN",
     * false].
     */
    protected List correctConstructorArgs(List args) {
        if (args == null)
            return null;

        List list = new ArrayList();
        Iterator iter = args.iterator();
        Object value = null;

        if (iter.hasNext()) {
            list.add(iter.next());
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        // Position 5, generated, is the first boolean slot.
        if (iter.hasNext()) {
            value = iter.next();
            if (value == null)
                list.add(new Boolean(false));
            else
                list.add(value);
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        if (iter.hasNext()) {
            value = iter.next();
            if (value == null)
                list.add(null);
            else
                list.add(value);
        }
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        // Positions 19 to 23 are the five consecutive boolean flags, isAbstract through
        // contentSystem, each defaulted to false when null.
        if (iter.hasNext()) {
            value = iter.next();
            if (value == null)
                list.add(new Boolean(false));
            else
                list.add(value);
        }
        if (iter.hasNext()) {
            value = iter.next();
            if (value == null)
                list.add(new Boolean(false));
            else
                list.add(value);
        }
        if (iter.hasNext()) {
            value = iter.next();
            if (value == null)
                list.add(new Boolean(false));
            else
                list.add(value);
        }
        if (iter.hasNext()) {
            value = iter.next();
            if (value == null)
                list.add(new Boolean(false));
            else
                list.add(value);
        }
        if (iter.hasNext()) {
            value = iter.next();
            if (value == null)
                list.add(new Boolean(false));
            else
                list.add(value);
        }
        // Position 24, type, is copied as is, so a null BiSystemType stays null; the null-tolerant
        // check in ___createInstance accepts it.
        if (iter.hasNext()) {
            list.add(iter.next());
        }
        // Position 25, appendsAllowed, is the last slot. The iterator is not read again after it,
        // which is what drops surplus values.
        if (iter.hasNext()) {
            value = iter.next();
            if (value == null)
                list.add(new Boolean(false));
            else
                list.add(value);
        }
        return list;
    }

}
