package com.sap.ip.bi.core.impl;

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

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class UnitOfMeasureTranslationClass
        extends RefClass
        implements Serializable, IMMRInstance, IRefClass,
                   com.sap.ip.bi.core.UnitOfMeasureTranslationClass {

    static final long serialVersionUID = -1214884438L;

    public UnitOfMeasureTranslationClass() {
        super();
        ___init();
    }

    public UnitOfMeasureTranslationClass(IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     Creates a new instance with default attribute values and adds it to
     the repository.
     */
    public com.sap.ip.bi.core.UnitOfMeasureTranslation createUnitOfMeasureTranslation()
    {
        assertConnectionOpen("createUnitOfMeasureTranslation");
        ___checkSingleton();

        UnitOfMeasureTranslation ret = new UnitOfMeasureTranslation(get___Repository());
        ___addToRepository(ret);
        return ret;
    }

    public com.sap.ip.bi.core.UnitOfMeasureTranslation createUnitOfMeasureTranslation(String textShort_,
                                                                                      String textLong_,
                                                                                      com.sap.ip.bi.core.TlogoKind tlogo_,
                                                                                      String originalLanguage_,
                                                                                      boolean generated_,
                                                                                      String contentRelease_,
                                                                                      String contentTimeStamp_,
                                                                                      String componentBct_,
                                                                                      String lastChangeAt_,
                                                                                      com.sap.ip.bi.core.ObjectStatusKind objectStatus_,
                                                                                      com.sap.ip.bi.core.ObjectVersionKind objectVersion_,
                                                                                      String owner_,
                                                                                      String icon_,
                                                                                      String queryElementType_,
                                                                                      String techname_,
                                                                                      com.sap.ip.bi.core.OriginKind origin_,
                                                                                      String name_,
                                                                                      VisibilityKind visibility_,
                                                                                      boolean isAbstract_)
    {
        ___checkSingleton();

        UnitOfMeasureTranslation ret = new UnitOfMeasureTranslation(get___Repository(),
                                                                    textShort_,
                                                                    textLong_,
                                                                    tlogo_,
                                                                    originalLanguage_,
                                                                    generated_,
                                                                    contentRelease_,
                                                                    contentTimeStamp_,
                                                                    componentBct_,
                                                                    lastChangeAt_,
                                                                    objectStatus_,
                                                                    objectVersion_,
                                                                    owner_,
                                                                    icon_,
                                                                    queryElementType_,
                                                                    techname_,
                                                                    origin_,
                                                                    name_,
                                                                    visibility_,
                                                                    isAbstract_);
        ___addToRepository(ret);
        return ret;
    }

    protected boolean isSingleton() {
        return false;
    }

    protected boolean isAbstract() {
        return false;
    }

    protected RefObject ___createInstance(List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();

        if ((args == null) || (args != null && args.size() < 1)) {
            return createUnitOfMeasureTranslation();
        }
        if ((args.size() > 0) && (args.size() != 19)) {
            throw new TypeMismatchException(null, null, null);
        }
        // check the arguments
        Iterator iter = args.iterator();
        java.lang.Object arg = null;
        arg =
                iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof Boolean)) {
            throw new TypeMismatchException(Boolean.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof VisibilityKind)) {
            throw new TypeMismatchException(VisibilityKind.class, null, null);
        }
        arg =
                iter.next();
        if (arg != null && !(arg instanceof Boolean)) {
            throw new TypeMismatchException(Boolean.class, null, null);
        }
        // all is fine
        iter = args.iterator();
        String textShort_ = (String)iter.next();
        String textLong_ = (String)iter.next();
        com.sap.ip.bi.core.TlogoKind tlogo_ =
            (com.sap.ip.bi.core.TlogoKind)iter.next();
        String originalLanguage_ = (String)iter.next();
        boolean generated_ = (Boolean)iter.next();
        String contentRelease_ = (String)iter.next();
        String contentTimeStamp_ = (String)iter.next();
        String componentBct_ = (String)iter.next();
        String lastChangeAt_ = (String)iter.next();
        com.sap.ip.bi.core.ObjectStatusKind objectStatus_ =
            (com.sap.ip.bi.core.ObjectStatusKind)iter.next();
        com.sap.ip.bi.core.ObjectVersionKind objectVersion_ =
            (com.sap.ip.bi.core.ObjectVersionKind)iter.next();
        String owner_ = (String)iter.next();
        String icon_ = (String)iter.next();
        String queryElementType_ = (String)iter.next();
        String techname_ = (String)iter.next();
        com.sap.ip.bi.core.OriginKind origin_ =
            (com.sap.ip.bi.core.OriginKind)iter.next();
        String name_ = (String)iter.next();
        VisibilityKind visibility_ =
            (VisibilityKind)iter.next();
        boolean isAbstract_ = (Boolean)iter.next();

        return createUnitOfMeasureTranslation(textShort_, textLong_, tlogo_,
                                              originalLanguage_, generated_,
                                              contentRelease_, contentTimeStamp_,
                                              componentBct_, lastChangeAt_,
                                              objectStatus_, objectVersion_,
                                              owner_, icon_, queryElementType_,
                                              techname_, origin_, name_,
                                              visibility_, isAbstract_);
    }

    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType =
                new String[]{ "bi", "core", "UnitOfMeasureTranslation" };
        ___mofIdMetaObject = "6D6117039FE81F0EF4E928EDEC1C0213";
        ___qualifiedNameImmediatePackage = new String[]{ "bi", "core" };
    }

    // IMMRInstance Implementation

    /**
     Creates a copy of this class proxy in the same repository, carrying
     over the MMR id and the copied attributes.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new UnitOfMeasureTranslationClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     @GENERATED
     The MOF Id meta object value is fixed in ___init; the passed value is
     ignored.
     @param mofIdMetaObject The meta model defintion MOF ID.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    //
    // ___FeatureID constants and reflection support
    //

    private transient static Map ___mapFeatureId = null;
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /**
     @GENERATED
     This method is used to initialize the reflection map if not yet done.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
    }

    /**
     @GENERATED
     This method implements JMI compliant reflection support. It sets the
     value of an attribute.
     */
    public void refSetValue(String featureName, java.lang.Object value) {
        assertConnectionOpen("refSetValue(...)");

        // check for correct parameters
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        // initialize the feature constants
        initFeatureConstants();

        // call refSetValue for the concrete attribute
        java.lang.Integer featureId =
            (java.lang.Integer)___mapFeatureId.get(featureName);
        if (featureId != null)
            switch (featureId.intValue()) {
                case ___FeatureID____description:
                    set___Description((String)value);
                    break;
                case ___FeatureID____qualifiedNameOfType:
                    set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                    break;
                case ___FeatureID____deployUnit:
                    set___DeployUnit((String)value);
                    break;
                default:
                    throw new InvalidCallException(featureName, null, "refSetValue()");
            }
        else
            throw new InvalidCallException(featureName, null, "refSetValue()");
    }

    /**
     @GENERATED

     This method is used by the Reflection Interface to determine the value
     of a generic feature.
     @param featureName The name of the feature.
     @return The feature's value.
     @throws javax.jmi.reflect.InvalidNameException If the passed featureName is
     null then this exception shall be thrown.
     @throws javax.jmi.reflect.InvalidCallException If there is no such feature
     available.
     */
    public java.lang.Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        java.lang.Object oReturn = null;

        // check for correct parameters
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        // initialize the feature constants
        initFeatureConstants();

        // call refGetValue for the concrete attribute
        java.lang.Integer featureId =
            (java.lang.Integer)___mapFeatureId.get(featureName);
        if (featureId != null)
            switch (featureId.intValue()) {
                case ___FeatureID____description:
                    oReturn = get___Description();
                    break;
                case ___FeatureID____qualifiedNameOfType:
                    oReturn =
                            Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                    break;
                case ___FeatureID____deployUnit:
                    oReturn = get___DeployUnit();
                    break;
                default:
                    throw new InvalidCallException(featureName, null, "refSetValue()");
            }
        else
            throw new InvalidCallException(featureName, null, "refGetValue()");

        // done
        return oReturn;
    }

    /**
     @GENERATED
     This method implements JMI compliant reflection support for invoking
     operations. No operations are supported at this level.
     @param requestedOperation The operation name.
     @param  args The operation's arguments.
     @return Always null.
     */
    public java.lang.Object refInvokeOperation(String requestedOperation,
                                               List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        java.lang.Object oReturn = null;

        // Not supported at that level

        // done
        return oReturn;
    }

    /**
     @GENERATED
     This method is used to copy all attributes from one instance to
     another. This class adds no attributes of its own to the copy done by
     the super class.
     @param source The object to be copied.
     */
    @Override
    public void ___copy(IMMRInstance source) {
        // call super class
        super.___copy(source);

        // internal copy
        if (source instanceof com.sap.ip.bi.core.UnitOfMeasureTranslation) {
        }
    }

    /**
     @GENERATED
     No enum types are defined at this level.
     @param  enumName The name of the enum type.
     @param  name The name of the enum literal.
     @return Always null.
     */
    public RefEnum refGetEnum(String enumName, String name) {
        RefEnum refEnum = null;
        return refEnum;
    }

    /**
     @GENERATED
     No struct types are defined at this level.
     @param  structName The name of the struct type.
     @param  params The values for the struct.
     @return Always null.
     */
    public RefStruct refCreateStruct(String structName,
                                     List params) throws TypeMismatchException {
        RefStruct refStruct = null;
        return refStruct;
    }

    /**
     @GENERATED
     This method is used to correct the constructor arguments: null values
     of boolean arguments are replaced by false; all other arguments are
     passed through unchanged.
     @param args The constructor's arguments.
     @return The cooked constructor arguments.
     */
    protected List correctConstructorArgs(List args) {
        if (args == null)
            return null;

        Iterator iterator = args.iterator();
        List list = new ArrayList();
        if (iterator.hasNext())
            list.add(iterator.next()); // textShort
        if (iterator.hasNext())
            list.add(iterator.next()); // textLong
        if (iterator.hasNext())
            list.add(iterator.next()); // tlogo
        if (iterator.hasNext())
            list.add(iterator.next()); // originalLanguage
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o); // generated
        }
        if (iterator.hasNext())
            list.add(iterator.next()); // contentRelease
        if (iterator.hasNext())
            list.add(iterator.next()); // contentTimeStamp
        if (iterator.hasNext())
            list.add(iterator.next()); // componentBct
        if (iterator.hasNext())
            list.add(iterator.next()); // lastChangeAt
        if (iterator.hasNext())
            list.add(iterator.next()); // objectStatus
        if (iterator.hasNext())
            list.add(iterator.next()); // objectVersion
        if (iterator.hasNext())
            list.add(iterator.next()); // owner
        if (iterator.hasNext())
            list.add(iterator.next()); // icon
        if (iterator.hasNext())
            list.add(iterator.next()); // queryElementType
        if (iterator.hasNext())
            list.add(iterator.next()); // techname
        if (iterator.hasNext())
            list.add(iterator.next()); // origin
        if (iterator.hasNext())
            list.add(iterator.next()); // name
        if (iterator.hasNext())
            list.add(iterator.next()); // visibility
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o); // isAbstract
        }
        return list;
    }
}
