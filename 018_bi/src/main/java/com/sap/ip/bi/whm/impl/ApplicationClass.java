package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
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

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Class represents the metaobject Application.
 * MoId "09F294F88ACFEEBE8DD75D7F39BE89D5".
 */
public class ApplicationClass
        extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.ApplicationClass {

    /**
     * Default Constructor.
     */
    public ApplicationClass() {
        // Standard Constructor for objects without connection to MMR.

        // depending on the root type for this Repository initialize it accordingly.
        ___init();

    }

    /**
     * Constructor.
     * In case a connection to the MMR repository already exists it must be provided.
     *
     * @param connection connection to MMR.
     */
    public ApplicationClass(IRepository connection) {
        // Constructor for objects with open connection to MMR
        super(connection);

        // depending on the root type for this Repository initialize it accordingly.
        ___init();

    }

    /**
     * Factory method.
     * Create new instance of Application.
     *
     * @return The new instance.
     */
    public com.sap.ip.bi.whm.Application createApplication() {

        // check connection and repository
        assertConnectionOpen("createApplication");
        // The singleton check runs before the Application is constructed, so a refused creation
        // builds nothing and adds nothing to the repository.
        ___checkSingleton();

        // create instance using new repository object, and container class
        RefObject ro =
                new com.sap.ip.bi.whm.impl.Application(get___Repository());

        // Only an instance that has gone through ___addToRepository is returned. If registration
        // throws, the caller gets no object.
        ___addToRepository(ro);

        return (com.sap.ip.bi.whm.Application) ro;
    }

    /**
     * Factory method.
     * Create new instance of Application.
     *
     * @param textShort Attribute textShort
     * @param textLong Attribute textLong
     * @param tlogo Attribute tlogo
     * @param originalLanguage Attribute originalLanguage
     * @param generated Attribute generated
     * @param contentRelease Attribute contentRelease
     * @param contentTimeStamp Attribute contentTimeStamp
     * @param componentBct Attribute componentBct
     * @param lastChangeAt Attribute lastChangeAt
     * @param objectStatus Attribute objectStatus
     * @param objectVersion Attribute objectVersion
     * @param owner Attribute owner
     * @param icon Attribute icon
     * @param queryElementType Attribute queryElementType
     * @param techname Attribute techname
     * @param origin Attribute origin
     * @param name Attribute name
     * @param visibility Attribute visibility
     * @param isAbstract Attribute isAbstract
     *
     * @return The new instance.
     */
    public com.sap.ip.bi.whm.Application createApplication(
            String textShort,
            String textLong,
            TlogoKind tlogo,
            String originalLanguage,
            boolean generated,
            String contentRelease,
            String contentTimeStamp,
            String componentBct,
            String lastChangeAt,
            ObjectStatusKind objectStatus,
            ObjectVersionKind objectVersion,
            String owner,
            String icon,
            String queryElementType,
            String techname,
            OriginKind origin,
            String name,
            VisibilityKind visibility,
            boolean isAbstract) {

        // This overload does not call assertConnectionOpen itself. ___createInstance checks the
        // connection before delegating here.
        ___checkSingleton();

        RefObject ro =
                new com.sap.ip.bi.whm.impl.Application(
                        get___Repository(),
                        textShort,
                        textLong,
                        tlogo,
                        originalLanguage,
                        generated,
                        contentRelease,
                        contentTimeStamp,
                        componentBct,
                        lastChangeAt,
                        objectStatus,
                        objectVersion,
                        owner,
                        icon,
                        queryElementType,
                        techname,
                        origin,
                        name,
                        visibility,
                        isAbstract);

        // Both factory methods register the new object the same way, whichever constructor built
        // it.
        ___addToRepository(ro);

        return (com.sap.ip.bi.whm.Application) ro;
    }

    /**
     * Decides wheather this metaobject is a singleton object in the MMR.
     * A singleton is an instance that can only be created once.
     * Trying to create one results in an Exception.
     *
     * @return <code>true</code> if this meta object is a singleton,
     *         else, <code>false</code>.
     */
    protected boolean isSingleton() {
        // Returning false lets the factory methods create any number of Application instances.
        return false;
    }

    /**
     * Decides weather this metaobject is an abstract class in the MMR.
     * Abstract classes can not be instantiated.
     * Trying to instantiate one results in an Exception.
     *
     * @return <code>true</code> if this meta object is an abstract class,
     *         else, <code>false</code>.
     */

    protected boolean isAbstract() {
        // Returning false marks Application as instantiable through the factory methods.
        return false;
    }

    /**
     * Implements the factory method for all attached factory method outlets.
     *
     * @param args List of arguments need to instantiate an object of this type.
     *
     * @return The new object (as Refobject - because of limited reflection strategy!).
     */
    protected RefObject ___createInstance(java.util.List args) {

        // check connection
        assertConnectionOpen("___createInstance(...)");

        // check singleton
        ___checkSingleton();

        // Select method, dependent on the number of given parameters.
        if ((args == null) || (args.size() < 1)) // no parameters = default creation
        {
            // A null or empty list takes the no-argument factory. Only a list of exactly 19
            // arguments reaches the typed path below.
            return createApplication();

        } else if ((args.size() == 0) || (args.size() == 19)) // composite creation
        {
            // check for correct parameter types
            Iterator iter = args.iterator();

            Object arg = null;

            // Positions are checked in the order of createApplication's parameters: 1 textShort, 2
            // textLong, 3 tlogo, 4 originalLanguage, 5 generated, and so on up to 19 isAbstract.
            // Null passes every check. Only a non-null value of the wrong type throws, and it does
            // so before any object is built.
            arg = iter.next();

            if ((arg != null) && !(arg instanceof String)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        String.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null) && !(arg instanceof String)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        String.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null)
                    && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        com.sap.ip.bi.core.TlogoKind.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null) && !(arg instanceof String)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        String.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null) && !(arg instanceof Boolean)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        Boolean.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null) && !(arg instanceof String)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        String.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null) && !(arg instanceof String)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        String.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null) && !(arg instanceof String)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        String.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null) && !(arg instanceof String)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        String.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null)
                    && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        com.sap.ip.bi.core.ObjectStatusKind.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null)
                    && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        com.sap.ip.bi.core.ObjectVersionKind.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null) && !(arg instanceof String)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        String.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null) && !(arg instanceof String)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        String.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null) && !(arg instanceof String)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        String.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null) && !(arg instanceof String)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        String.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null)
                    && !(arg instanceof com.sap.ip.bi.core.OriginKind)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        com.sap.ip.bi.core.OriginKind.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null) && !(arg instanceof String)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        String.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null)
                    && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        org.omg.cwm.objectmodel.core.VisibilityKind.class,
                        null,
                        null);
            }

            arg = iter.next();

            if ((arg != null) && !(arg instanceof Boolean)) {
                throw new javax.jmi.reflect.TypeMismatchException(
                        Boolean.class,
                        null,
                        null);
            }

            // The second pass restarts the iterator and reads the values in the same order the
            // first pass checked them. Every cast below is therefore already known to succeed for
            // non-null values, and a wrong type surfaces as TypeMismatchException rather than
            // ClassCastException.
            iter = args.iterator();

            String textShort_ = (String) iter.next();

            String textLong_ = (String) iter.next();

            com.sap.ip.bi.core.TlogoKind tlogo_ =
                    (com.sap.ip.bi.core.TlogoKind) iter.next();

            String originalLanguage_ = (String) iter.next();

            // Unboxing throws NullPointerException if position 5 is null, because the check above
            // lets null through. correctConstructorArgs maps a null at this position to false.
            boolean generated_ = (Boolean) iter.next();

            String contentRelease_ = (String) iter.next();

            String contentTimeStamp_ = (String) iter.next();

            String componentBct_ = (String) iter.next();

            String lastChangeAt_ = (String) iter.next();

            com.sap.ip.bi.core.ObjectStatusKind objectStatus_ =
                    (com.sap.ip.bi.core.ObjectStatusKind) iter.next();

            com.sap.ip.bi.core.ObjectVersionKind objectVersion_ =
                    (com.sap.ip.bi.core.ObjectVersionKind) iter.next();

            String owner_ = (String) iter.next();

            String icon_ = (String) iter.next();

            String queryElementType_ = (String) iter.next();

            String techname_ = (String) iter.next();

            com.sap.ip.bi.core.OriginKind origin_ =
                    (com.sap.ip.bi.core.OriginKind) iter.next();

            String name_ = (String) iter.next();

            org.omg.cwm.objectmodel.core.VisibilityKind visibility_ =
                    (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();

            // The same unboxing rule as for generated applies: position 19 must be non-null by
            // now. correctConstructorArgs maps a null here to false.
            boolean isAbstract_ = (Boolean) iter.next();

            // note: correct number of parameters is already checked
            // by the size check above
            return createApplication(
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
        }

        else // in all other cases = exception
        {
            // Any argument count other than 0 or 19 ends here, with no expected type named in the
            // exception.
            throw new javax.jmi.reflect.TypeMismatchException(
                    null,
                    null,
                    null);
        }
    }

    /**
     * Initialize strings with qualified names.
     */
    private void ___init() {
        // Initialize constants for more flexible typed object creation.

        // initialize qualified name to retrieve metaobject.
        ___generatorVersion = "2.4.0";

        // The type name is the immediate package path followed by the type's own name.
        // ___qualifiedNameImmediatePackage must stay equal to this array without its last element.
        ___qualifiedNameOfType = new String[] { "bi", "whm", "Application" };
        // This id must match the MoId named in the class comment.
        ___mofIdMetaObject = "09F294F88ACFEEBE8DD75D7F39BE89D5";
        ___qualifiedNameImmediatePackage = new String[] { "bi", "whm" };

    }

    /**
     * Implements the clone operation
     *
     * @return The clone
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {

        // The clone shares this object's repository connection rather than opening a new one.
        IMMRInstance mmri = new ApplicationClass(get___Repository());

        // The id is set before ___copy runs, so the clone carries the same MmrId as the source.
        mmri.setMmrId(getMmrId());

        // ___copy copies only what the superclass copies, because Application has no multi-valued
        // features of its own.
        mmri.___copy(this);

        return mmri;

    }

    /**
     * Decides wheather the mofChecker will test always a strict MOF conformance ( return false )
     * or it allows some exceptions in favour of a real solution ( return true ).
     *
     * @return <code>true</code> if the mofChecker allows some exceptions,
     *         else, <code>false</code>.
     */
    public boolean throwsConstraintViolations() {
        // Returning true lets the mofChecker accept some deviations instead of enforcing strict
        // MOF conformance.
        return true;
    }

    /**
     * Implements the MMR interface method setMofIdMetaObject for MMR API.
     *
     * @param mofIdMetaObject The id of the metaobject.
     */
    public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
    }

    /**
     * Maps string Feature ID's to integer consants for faster processing.
     */
    private static transient Map ___mapFeatureId = null;

    // Constants

    // Feature: ___description       
    public static final int ___FeatureID____description = 0;

    // Feature: ___qualifiedNameOfType       
    public static final int ___FeatureID____qualifiedNameOfType = 1;

    // Feature: ___deployUnit       
    public static final int ___FeatureID____deployUnit = 2;

    /**
     * Method initializes the integer constants.
     */
    public void initFeatureConstants() {
        // check if already done
        if (___mapFeatureId == null) {

            // create hashmap with <string, integer>
            ___mapFeatureId = new HashMap();

            // fill with values

            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            // These keys must agree with the ___FeatureID constants and with the case labels in
            // refSetValue and refGetValue. A name missing here is rejected with
            // InvalidCallException before either switch is reached.
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

        }

    }

    /**
     * Implements the MMR interface method refSetValue for MMR API.
     *
     * @param attName Attribute to set.
     * @param paramValue New value of the attribute.
     */
    public void refSetValue(java.lang.String attName, Object paramValue) {

        // check connection
        assertConnectionOpen("refSetValue(...)");

        // test for invalid attribute name
        if (attName == null) {
            // A null name is rejected before the map lookup, with InvalidNameException instead of
            // InvalidCallException.
            throw new InvalidNameException(attName);
        }

        // initialize if required
        initFeatureConstants();

        // find attribute index in attribute hash map
        Integer featureId = (Integer) ___mapFeatureId.get(attName);

        // handle non features
        if (featureId == null) {
            throw new InvalidCallException(attName, null, "refSetValue()");

        }

        // switch for set necessary attribute
        switch (featureId.intValue()) {

        // Every case casts paramValue to String, so any other type throws ClassCastException. Null
        // is passed on to the setter.
        case ___FeatureID____description:
            // Description
            // clarification of the semantics of the featureinstance itself like the tagged value "documentation"

            set___Description((java.lang.String) paramValue);
            break;
        // The string form is decoded into the qualified name here, mirroring the encoding done in
        // refGetValue case 1. Changing one side means changing the other.
        case ___FeatureID____qualifiedNameOfType:
            // QualifiedNameOfType
            // Qualified name of this object

            set___QualifiedNameOfType(
                    Utilities.getUtilities().decodeMmrQualifiedName(
                            (java.lang.String) paramValue));
            break;
        case ___FeatureID____deployUnit:
            // DeployUnit
            // Comma seperated list of artefact names

            set___DeployUnit((java.lang.String) paramValue);
            break;
        default:
            // Feature not defined
            throw new InvalidCallException(attName, null, "refSetValue()");

        } // end switch

    }

    /**
     * Implements the MMR interface method refGetValue for MMR API.
     *
     * @param attName Attribute to use for retrieval.
     *
     * @return Value of the attribute.
     */
    public Object refGetValue(java.lang.String attName) {

        // check connection
        assertConnectionOpen("refGetValue(...)");

        // test for invalid attribute name
        if (attName == null) {
            throw new InvalidNameException(attName);
        }

        // initialize if required
        initFeatureConstants();

        // This lookup relies on initFeatureConstants having run just above, because
        // ___mapFeatureId starts out null.
        Integer featureId = (Integer) ___mapFeatureId.get(attName);

        // handle non features
        if (featureId == null) {
            throw new InvalidCallException(attName, null, "refGetValue()");

        }

        // switch for get necessary attribute
        Object oReturn = null;

        switch (featureId.intValue()) {

        case ___FeatureID____description:
            // Description
            // clarification of the semantics of the featureinstance itself like the tagged value "documentation"

            oReturn = get___Description();
            break;
        // The stored qualified name is returned in its encoded string form, the same form that
        // refSetValue accepts and decodes.
        case ___FeatureID____qualifiedNameOfType:
            // QualifiedNameOfType
            // Qualified name of this object

            oReturn =
                    Utilities.getUtilities().encodeMmrQualifiedName(
                            get___QualifiedNameOfType());
            break;
        case ___FeatureID____deployUnit:
            // DeployUnit
            // Comma seperated list of artefact names

            oReturn = get___DeployUnit();
            break;
        default:
            // Feature not defined
            throw new InvalidCallException(attName, null, "refSetValue()");

        } // end switch

        return oReturn;

    }

    /**
     * Implements the MMR interface method refInvokeOperation for MMR API.
     *
     * @param operation Name of the operation to be executed.
     * @param l List with the parameter needed by the operation.
     *
     * @return always <code>null</code>.
     *
     * @exception RefException Thrown to inform about error executing a meta operation.
     */
    public Object refInvokeOperation(String operation, java.util.List l)
            throws RefException {

        // check connection
        assertConnectionOpen("refInvokeOperation(...)");

        // This class defines no operations, so every operation name and argument list yields null
        // once the connection check passes.
        Object retvalue = null;

        return retvalue;

    }

    /**
     * Implements the MMR interface method ___copy.
     *
     * @param pRefObject Editor the copy will be realized via the Editor interface
     */
    @Override
    public void ___copy(IMMRInstance pRefObject) {

        // copy current data to new
        super.___copy(pRefObject);

        // Application has no multi-valued features to copy
        if (pRefObject instanceof com.sap.ip.bi.whm.Application) {

        }

    }

    /**
     * Get a RefEnum for this name of the enumeration.
     *
     * @param enumName Name of the enumeration as specified in the resp. UML model.
     * @param value Name of the enumeration element
     *
     * @return The instance of RefEnum to work with.
     */
    public javax.jmi.reflect.RefEnum refGetEnum(
            String enumName,
            String value) {

        // No enumerations are defined here. The result is always null, whatever enumName and value
        // are given.
        RefEnum re = null;

        return re;

    }

    /**
     * Create RefStruct instance identified by name.
     * e.g. createStruct("MOF::NameValuePair",<arglist>)
     *
     * @param structName Name of the structure
     * @param structParameters Parameters defining the structure
     *
     * @return The structure instance.
     *
     * @exception TypeMismatchException Thrown in case of a problem with the type.
     */
    public javax.jmi.reflect.RefStruct refCreateStruct(
            String structName,
            List structParameters)
            throws TypeMismatchException {

        // No structures are defined here. The result is always null and nothing is thrown.
        RefStruct rs = null;

        return rs;

    }

    /**
     * Maps constructor parameters to local interface.
     * 
     * @param args List of constructor parameter values.
     * 
     * @return args List of constructor parameter values adapted to
     * local interface.
     */
    protected List correctConstructorArgs(List args) {

        // A null list is returned as null, not as an empty list.
        if (args == null) {
            return null;
        }

        // create new list
        List list = new ArrayList();

        // build list with required types
        Iterator i = args.iterator();

        // Positions are copied one at a time in createApplication's parameter order. A shorter
        // input yields an equally short result, and elements after the 19th are dropped. Example:
        // 19 values with null at position 5 give a 19-element list holding false at index 4 and
        // the other 18 values unchanged.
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

        // Special mapping for attribute generated
        // maps null to false.
        if (i.hasNext()) {
            // Position 5 (generated) must end up as a Boolean so that it can later be unboxed into
            // the boolean parameter. Null therefore becomes false.
            Object o = i.next();

            if (o == null) // generated is set to null
            {
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }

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
            list.add(i.next());

        }

        // Special mapping for attribute visibility
        // maps null to null.
        if (i.hasNext()) {
            // Position 18 (visibility) keeps null as null, so this value passes through unchanged
            // either way.
            Object o = i.next();

            if (o == null) // visibility is set to null
            {
                list.add(null);
            } else {
                list.add(o);
            }

        }

        if (i.hasNext()) {
            list.add(i.next());

        }

        // Special mapping for attribute isAbstract
        // maps null to false.
        if (i.hasNext()) {
            // Position 19 (isAbstract) gets the same treatment as generated: null becomes false so
            // that the later unboxing into boolean cannot fail on it.
            Object o = i.next();

            if (o == null) // isAbstract is set to null
            {
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }

        }

        // return the new list
        return list;

    }

    // Constructor Serial Version UID
    static final long serialVersionUID = -868103640L;
}
