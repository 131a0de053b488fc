/*
 * Base for metamodel elements held in a repository. Each element stores its own name and
 * annotation, and it reads its container, required elements and constraints from association
 * objects of its outermost package. Setters return early when the element's state is read only. A
 * real change marks the state changed and records the attribute name. String feature names route
 * reflective refGetValue/refSetValue calls to the typed accessors. A cached MOF id or the type's
 * qualified name, resolved through the repository, gives the meta object. Static helpers map
 * strings to the JMI kind enums and join name lists.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiVerifyException;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.generate.jmi.Generator;
import com.sap.ip.mmr.mof14.generic.RefObject;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.jmi.model.AggregationKind;
import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.DirectionKind;
import javax.jmi.model.DirectionKindEnum;
import javax.jmi.model.EvaluationKind;
import javax.jmi.model.EvaluationKindEnum;
import javax.jmi.model.ScopeKind;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.VisibilityKind;
import javax.jmi.model.VisibilityKindEnum;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

public abstract class ModelElement extends RefObject implements IMMRInstance, javax.jmi.model.ModelElement {

    static final long serialVersionUID = -8613734516674657039L;

    /**
     * Feature names that refGetValue and refSetValue dispatch on and that setters record as
     * changed; CONTAINER, REQUIREDELEMENTS, CONSTRAINTS and QUALIFIEDNAME are also reported as
     * transient fields.
     */
    public static final String NAME = "name";
    public static final String ANNOTATION = "annotation";
    public static final String QUALIFIEDNAME = "qualifiedName";
    public static final String CONTAINER = "container";
    public static final String REQUIREDELEMENTS = "requiredElements";
    public static final String CONSTRAINTS = "constraints";

    /**
     * Shared logging location passed to the error log by every unsupported operation below.
     */
    protected static final transient Location location = Utilities.getUtilities().getLocation(ModelElement.class);

    protected transient Set attributeNamesChanged = null;

    /** Generated member variables */
    protected String __name;
    /**
     * Kept in decoded form: setAnnotation URL-decodes its input before storing, and getAnnotation
     * returns the stored text unchanged.
     */
    protected String __annotation;

    /** Generated constructors full, no-arg, etc. */
    public ModelElement() {
    }

    public ModelElement(IRepository v) {
        super(v);
    }

    /**
     * Constructor
     *
     * @param v
     *            IRepository
     * @param aName
     *            String
     */
    public ModelElement(IRepository v, String aName) {
        super(v);
        // Assigned directly rather than through setName, so building the element records no state
        // change and no changed attribute name.
        __name = aName;
    }

    /**
     * Constructor
     *
     * @param v
     *            IRepository
     * @param aName
     *            String
     * @param aAnnotation
     *            String
     */
    public ModelElement(IRepository v, String aName, String aAnnotation) {
        super(v);
        __name = aName;
        // Goes through setAnnotation, so a non-null annotation is URL-decoded and also marks the
        // new element changed with ANNOTATION recorded.
        setAnnotation(aAnnotation);
    }

    /**
     * Fills the given set with field names that count as transient. The superclass entries come
     * first; then the association-derived features and the qualified-name and annotation caches
     * are added, since these are either computed on demand or held in associations.
     */
    protected void ___getFieldsTransient(Set transientFields) {
        super.___getFieldsTransient(transientFields);

        transientFields.add(CONTAINER);
        transientFields.add(REQUIREDELEMENTS);
        transientFields.add(CONSTRAINTS);

        transientFields.add(QUALIFIEDNAME);
        transientFields.add("mmrQualifiedName");
        transientFields.add("___Annotation");

    }

    /**
     * The superclass copy runs first, then name and annotation come from the source; a non-null
     * source that is not a ModelElement fails the cast.
     */
    public void ___copy(IMMRInstance modelElement) {
        super.___copy(modelElement);
        if (modelElement != null) {
            ModelElement mei = (ModelElement) modelElement;
            // Copied through the setters, so a frozen target keeps its values and a real change
            // marks it changed; a null source copies only what the superclass copies. The
            // annotation is already decoded, so it is encoded for the decoding setter.
            setAnnotation(UtilitiesInternal.getUtilitiesInternal().urlEncode(mei.getAnnotation()));
            setName(mei.getName());
        }
    }

    /**
     * The collection and deep-copy flag are not used; only the single-element copy above happens.
     */
    public void ___copy(IMMRInstance modelElement, Collection newMEs, boolean deepCopy) {
        ___copy(modelElement);
    }

    /**
     * Returns the top super class of a given class as instance of
     * java.lang.Class.
     *
     * @param aClass
     * @return the last super class of the specified class not
     *         java.lang.Object
     */
    public Class getMyTopSuperClass(Class aClass) {
        // A null argument starts from this object's runtime class.
        Class c = aClass;
        Class superClass = null;
        if (c == null) {
            c = this.getClass();
        }

        superClass = c.getSuperclass();
        // Recurses while the parent is not Object, so the result is the class directly below
        // Object; for C extends B extends Object, C recurses to B, whose parent is Object, so B is
        // returned. Object itself or an interface (null parent) is returned unchanged.
        if (superClass != null && (superClass.getName().compareTo("java.lang.Object") != 0)) {
            superClass = getMyTopSuperClass(superClass);
        } else {
            superClass = c;
        }
        return superClass;
    }

    /**
     * Not supported: logs an error and returns null.
     */
    public Collection findRequiredElements(Collection kinds, boolean recursive) {
        final String method = "findRequiredElements(java.util.Collection kinds,boolean recursive)";
        // Unsupported: only an error with message text "0000" is logged, and callers get null
        // rather than a collection.
        Repository.getCategory().errorT( location, method, MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(), "0000"));

        return null;
    }

    public boolean isRequiredBecause(javax.jmi.model.ModelElement otherElement, String[] reason) {
        final String method = "isRequiredBecause(ModelElement otherElement,String reason[])";
        // Unsupported like findRequiredElements; the reason array is left untouched and false is
        // returned.
        Repository.getCategory().errorT( location, method, MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(), "0000"));
        return false;
    }

    public boolean isVisible(javax.jmi.model.ModelElement otherElement) {
        // Every other element counts as visible, whatever is passed in.
        return true;
    }

    /**
     * Generated method getName()
     *
     * @returns java.lang.String
     */
    public String getName() {
        return __name;
    }

    /**
     * Generated method setName(java.lang.String)
     *
     * @param newValue
     *            java.lang.String
     */
    public void setName(String newValue) {
        // Read-only elements keep their name; every setter in this class starts with this check.
        if (isFrozen()) {
            return;
        }

        if (newValue == null && __name == null) {
            return;
        }
        // Either side null (but not both) or differing text counts as a change; for example "A" to
        // "A" is skipped, while null to "A" or "A" to "B" sets STATE_CHANGED and records NAME
        // before assigning.
        if (newValue == null || __name == null || (__name.compareTo(newValue) != 0)) {
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged(ModelElement.NAME);
            __name = newValue;
        }
    }

    /**
     * Generated method getQualifiedName()
     *
     * @returns java.util.List
     */
    public List getQualifiedName() {
        List list = null;
        // Without a cached qualified name, it is built from the container chain: the container's
        // own qualified name with this name appended. For example, Attr inside Cls inside a
        // top-level Pkg gives ["Pkg", "Cls", "Attr"].
        if (mmrQualifiedName == null) {
            javax.jmi.model.Namespace ns = this.getContainer();
            if (ns == null) {
                // An element with no container starts a fresh one-slot list, so its qualified name
                // is just its own name.
                list = new ArrayList(1);
            } else {
                list = ns.getQualifiedName();
            }
            list.add(this.getName());

        } else {
            // A cached name set through setMmrQualifiedName takes precedence over the container
            // chain.
            list = Utilities.getUtilities().getList(mmrQualifiedName);
        }

        return list;
    }

    /**
     * Generated method getAnnotation()
     *
     * @returns java.lang.String
     */
    public String getAnnotation() {
        return __annotation;
    }

    /**
     * Generated method setAnnotation(java.lang.String)
     *
     * @param newValue
     *            java.lang.String
     */
    public void setAnnotation(String newValue) {
        if (isFrozen()) {
            return;
        }
        if (newValue == null && __annotation == null) {
            return;
        }
        // Decoding happens before the comparison, so an encoded value is compared in decoded form;
        // for example "a%20b" is stored as "a b" and setting it again changes nothing.
        if (newValue != null) {
            newValue = UtilitiesInternal.getUtilitiesInternal().urlDecode(newValue);
        }

        // Null clears the annotation; any differing text replaces it and marks ANNOTATION changed.
        if (newValue == null || __annotation == null || !__annotation.equals(newValue)) {
            __annotation = newValue;
            set___State(StateEnum.STATE_CHANGED);
            add___AttributeNamesChanged(ModelElement.ANNOTATION);
        }
    }

    /**
     * Generated method getRequiredElements()
     *
     * @returns java.util.Collection
     */
    public Collection getRequiredElements() {
        // Providers of this element in the DependsOn association; the outermost package must be a
        // ModelPackage or the cast fails.
        return ((javax.jmi.model.ModelPackage) refOutermostPackage()).getDependsOn().getProvider(this);
    }

    /**
     * Generated method getContainer()
     *
     * @returns javax.jmi.model.Namespace
     */
    public javax.jmi.model.Namespace getContainer() {

        // Null when the element belongs to no outermost package or that package has no Contains
        // association; otherwise the container linked to this element.
        if (refOutermostPackage() == null) {
            return null;
        }

        javax.jmi.model.Contains contains = ((javax.jmi.model.ModelPackage) refOutermostPackage()).getContains();
        if (contains == null) {
            return null;
        }

        return contains.getContainer(this);
    }

    /**
     * Generated method setContainer(javax.jmi.model.Namespace)
     *
     * @param newValue
     *            javax.jmi.model.Namespace
     */
    public void setContainer(javax.jmi.model.Namespace newValue) {
        // A read-only element gets no new link; otherwise a (newValue, this) link is added to the
        // Contains association.
        if (isFrozen()) {
            return;
        }
        ((javax.jmi.model.ModelPackage) refOutermostPackage()).getContains().add(newValue, this);
    }

    /**
     * Generated method getConstraints()
     *
     * @returns java.util.Collection
     */
    public Collection getConstraints() {
        // Constraint objects linked to this element through the Constrains association.
        return ((javax.jmi.model.ModelPackage) refOutermostPackage()).getConstrains().getConstraint(this);
    }

    /**
     * Generated method refDelete()
     */
    public void refDelete() {

        RefClass rcl = refClass();
        // Instances whose class proxy is the repository's own RefClass are deleted through it;
        // otherwise the repository deletes a one-element collection holding this object.
        if (rcl != null && rcl instanceof com.sap.ip.mmr.mof14.generic.RefClass) {
            ((com.sap.ip.mmr.mof14.generic.RefClass) rcl).deleteInstance(this);
        } else {
            Collection instances = new ArrayList(1);
            instances.add(this);
            get___Repository().delete(instances);
        }
    }

    public void refSetValue(javax.jmi.reflect.RefObject feature, Object value) {
        if (isFrozen()) {
            return;
        }
        // Stays empty when the feature is not a ModelElement, so the string dispatch below matches
        // no branch and nothing is set.
        String featureName = "";
        if (feature instanceof javax.jmi.model.ModelElement) {
            featureName = ((javax.jmi.model.ModelElement) feature).getName();
        }

        refSetValue(featureName, value);
    }

    public void refSetValue(String featureName, Object value) {
        if (isFrozen()) {
            return;
        }
        // featureName must not be null, as compareTo is called on it. Name and annotation pass
        // through their setters, so annotations are decoded. A container adds a Contains link.
        // Required elements and constraints are added to the collection the getter returns. The
        // ___ bookkeeping names use inherited setters. Unknown names are ignored.
        if (featureName.compareTo(ModelElement.NAME) == 0) {
            setName((String) value);
        } else if (featureName.compareTo(ModelElement.ANNOTATION) == 0) {
            setAnnotation((String) value);
        } else if (featureName.compareTo(ModelElement.CONTAINER) == 0) {
            setContainer( (javax.jmi.model.Namespace) value);
        } else if (featureName.compareTo(ModelElement.REQUIREDELEMENTS) == 0) {
            getRequiredElements().add(value);
        } else if (featureName.compareTo(ModelElement.CONSTRAINTS) == 0) {
            getConstraints().add(value);
        } else if (featureName.compareTo("___lastChangedAt") == 0) {
            set___LastChangedAt((String) value);
        } else if (featureName.compareTo("___lastChangedBy") == 0) {
            set___LastChangedBy((String) value);
        } else if (featureName.compareTo("___createdAt") == 0) {
            set___CreatedAt((String) value);
        } else if (featureName.compareTo("___createdBy") == 0) {
            set___CreatedBy((String) value);
        } else if (featureName.compareTo("___release") == 0) {
            set___Release((String) value);
        } else if (featureName.compareTo("___deprecated") == 0) {
            // The value must be a String holding a decimal integer; anything else makes parseInt
            // throw NumberFormatException.
            set___Deprecated(Integer.parseInt((String) value));
       }
    }

    /**
     * Generated method refGetValue(RefObject)
     *
     * @param feature
     *            javax.jmi.reflect.RefObject
     * @returns java.lang.Object
     */
    public Object refGetValue(javax.jmi.reflect.RefObject feature) {
        // Only features that are this implementation class resolve to a name; any other RefObject
        // yields null.
        if (feature instanceof ModelElement) {
            return refGetValue(((ModelElement) feature).getName());
        } else {
            return null;
        }
    }

    /**
     * Generated method refGetValue(String)
     *
     * @param featureName
     *            java.lang.String
     * @returns java.lang.Object
     */
    public Object refGetValue(String featureName) {

        // Mirrors refSetValue, plus the read-only qualifiedName; ___deprecated is boxed as an
        // Integer and unknown names return null.
        if (featureName.compareTo(ModelElement.NAME) == 0) {
            return getName();
        } else if (featureName.compareTo(ModelElement.ANNOTATION) == 0) {
            return getAnnotation();
        } else if (featureName.compareTo(ModelElement.QUALIFIEDNAME) == 0) {
            return getQualifiedName();
        } else if (featureName.compareTo(ModelElement.CONTAINER) == 0) {
            return getContainer();
        } else if (featureName.compareTo(ModelElement.REQUIREDELEMENTS) == 0) {
            return getRequiredElements();
        } else if (featureName.compareTo(ModelElement.CONSTRAINTS) == 0) {
            return getConstraints();
        } else if (featureName.compareTo("___lastChangedAt") == 0) {
            return get___LastChangedAt();
        } else if (featureName.compareTo("___lastChangedBy") == 0) {
            return get___LastChangedBy();
        } else if (featureName.compareTo("___createdAt") == 0) {
            return get___CreatedAt();
        } else if (featureName.compareTo("___createdBy") == 0) {
            return get___CreatedBy();
        } else if (featureName.compareTo("___release") == 0) {
            return get___Release();
        } else if (featureName.compareTo("___deprecated") == 0) {
            return  new Integer(get___Deprecated());
       }

        return null;
    }

    public Object refInvokeOperation(javax.jmi.reflect.RefObject requestedOperation, List args) throws RefException {
        final String method = "refInvokeOperation(RefObject requestedOperation, List args)";
        // Operation invocation is unsupported: an error is logged and null returned for any
        // operation.
        Repository.getCategory().errorT( location, method, MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(), "0000"));
        return null;
    }

    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        final String method = "refInvokeOperation(String requestedOperation, List args)";
        // Same as the RefObject variant: logged as unsupported, null returned.
        Repository.getCategory().errorT( location, method, MMRResourceAccessor.getInstance().getMessageText(get___Repository().getConnection(), "0000"));
        return null;
    }

    public javax.jmi.reflect.RefObject refMetaObject() {
        javax.jmi.reflect.RefObject ro = null;
        // The cached MOF id is tried first through select. If that yields nothing, the type's
        // qualified name is resolved and its MOF id cached for the next call.
        String mofId = get___MofIdMetaObject();
        if (mofId != null && get___Repository() != null) {
            ro = (javax.jmi.reflect.RefObject) get___Repository().select(mofId);
        }
        if (ro == null && get___Repository() != null) {
            String[] qn = get___QualifiedNameOfType();
            ro = (javax.jmi.reflect.RefObject) get___Repository().resolveQualifiedName(qn);

            if (ro != null) {
                set___MofIdMetaObject(ro.refMofId());
            }
        }
        return ro;
    }

    public String get___MofIdMetaObject() {
        // Fills the MOF id lazily from the type's qualified name when the superclass has none. A
        // failed lookup is printed to standard error and returns null, leaving the cache empty, so
        // the next call tries again.
        String mofId = super.get___MofIdMetaObject();
        if (mofId == null && get___Repository() != null) {
            String[] qn = get___QualifiedNameOfType();
            javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) get___Repository().resolveQualifiedName(qn);
            if (ro == null) {
                System.err.println( "MMR: Can't resolve qn=" + Utilities.getUtilities().encodeMmrQualifiedName(qn));
            } else {
                mofId = ro.refMofId();
                set___MofIdMetaObject(mofId);
            }
        }
        return mofId;
    }

    /**
     * Generated method refVerifyConstraints()
     *
     * @returns java.util.Collection
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        // Only MOF_CONSTR_1 is checked here: any element that is not a MofPackage needs a
        // container. The result is null when nothing is violated, and deepVerify is not used.
        Collection col = null;
        javax.jmi.model.Namespace container = getContainer();
        if (!(this instanceof javax.jmi.model.MofPackage) && container == null) {
            col = addException(col, new JmiVerifyException("MOF_CONSTR_1", new Object[] { this }));
        }
        return col;
    }

    protected Collection checkMultipliticy(Collection col, javax.jmi.model.MultiplicityType multiplicity) {
        Collection colNew = col;
        // Each rule adds its own exception, so one multiplicity can collect several. Lower -1,
        // upper 0 adds 54 and 56. Lower 2, upper 1 adds 55. Lower 0, upper 1 and ordered adds 57.
        // A negative upper skips the lower-above-upper check.
        if (multiplicity.getLower() < 0) {
            colNew = addException(colNew, new JmiVerifyException("MOF_CONSTR_54", new Object[] { this }));
        }
        if ((multiplicity.getLower() > multiplicity.getUpper()) && (multiplicity.getUpper() >= 0)) {
            colNew = addException(colNew, new JmiVerifyException("MOF_CONSTR_55", new Object[] { this }));
        }
        if (multiplicity.getUpper() == 0) {
            colNew = addException(colNew, new JmiVerifyException("MOF_CONSTR_56", new Object[] { this }));
        }
        if (multiplicity.getUpper() == 1 && (multiplicity.isOrdered() || multiplicity.isUnique())) {
            colNew = addException(colNew, new JmiVerifyException("MOF_CONSTR_57", new Object[] { this }));
        }
        return colNew;
    }

    public Collection addException(Collection col, JmiException e) {
        Collection colNew = null;
        // The list is created on the first violation only, so callers must keep the returned
        // collection instead of the one they passed in.
        if (col == null) {
            colNew = new ArrayList();
        } else {
            colNew = col;
        }
        colNew.add(e);
        return colNew;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();

        // Produces the encoded type name, "::", the element name, then the MOF id in parentheses,
        // ending with a space.
        buf.append(Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()));
        buf.append("::");
        buf.append(getName());
        buf.append(" (");
        buf.append(refMofId());
        buf.append(") ");
        return buf.toString();
    }

    /**
     * Generated method ___toString()
     *
     * @param sb
     *            java.lang.StringBuffer
     */
    public void ___toString(StringBuffer sb) {
        // Appends a fixed banner, the encoded MMR and model qualified names, the MOF id, and a
        // shortened annotation, each ended with the platform line separator.
        sb.append("MetaModel Repository Acme (C) 2002,2003");
        sb.append(Utilities.SystemLineSeparator);
        sb.append(getMmrQualifiedName());
        sb.append("::");
        sb.append(Utilities.getUtilities().encodeQualifiedName(getQualifiedName()));
        sb.append(Utilities.SystemLineSeparator);

        sb.append("   MOF ID = ");
        sb.append(refMofId());
        sb.append(Utilities.SystemLineSeparator);

        /* annotation */
        sb.append("   Annotation:");
        sb.append(Utilities.SystemLineSeparator);
        String annot = getAnnotation();
        if (annot == null) {
            annot = "<no annotation found>";
        } else {
            boolean cut = false;
            // Cut to 60 characters first, then at the first line separator, with " ..." marking
            // any cut. A 100-character single line keeps 60 characters plus " ..."; "ab", a
            // separator, "cd" becomes "ab ...".
            if (annot.length() > 60) {
                annot = annot.substring(0, 60);
                cut = true;
            }
            int n = annot.indexOf(Utilities.SystemLineSeparator);
            if (n >= 0) {
                annot = annot.substring(0, n);
                cut = true;
            }
            if (cut) {
                annot += " ...";
            }
        }
        sb.append("      ");
        sb.append(annot);
        sb.append(Utilities.SystemLineSeparator);

    }

    /* various methods to convert string to ENUM values back and forth */
    public static VisibilityKind stringToVisibility(String visibility) {
        VisibilityKind vk = null;
        // Null defaults to PUBLIC_VIS. Otherwise the text must equal an enum's toString exactly,
        // and unmatched text returns null; scope, aggregation and direction below follow the same
        // pattern.
        if (visibility == null) {
            vk = VisibilityKindEnum.PUBLIC_VIS;
        } else if (visibility.compareTo(VisibilityKindEnum.PUBLIC_VIS.toString()) == 0) {
            vk = VisibilityKindEnum.PUBLIC_VIS;
        } else if (visibility.compareTo(VisibilityKindEnum.PROTECTED_VIS.toString()) == 0) {
            vk = VisibilityKindEnum.PROTECTED_VIS;
        } else if (visibility.compareTo(VisibilityKindEnum.PRIVATE_VIS.toString()) == 0) {
            vk = VisibilityKindEnum.PRIVATE_VIS;
        }

        return vk;
    }

    public static ScopeKind stringToScope(String scope) {
        ScopeKind sk = null;
        if (scope == null) {
            sk = ScopeKindEnum.INSTANCE_LEVEL;
        } else if (scope.compareTo(ScopeKindEnum.INSTANCE_LEVEL.toString()) == 0) {
            sk = ScopeKindEnum.INSTANCE_LEVEL;
        } else if (scope.compareTo(ScopeKindEnum.CLASSIFIER_LEVEL.toString()) == 0) {
            sk = ScopeKindEnum.CLASSIFIER_LEVEL;
        }

        return sk;
    }

    public static AggregationKind stringToAggregation(String aggregation) {
        AggregationKind ak = null;
        if (aggregation == null) {
            ak = AggregationKindEnum.NONE;
        } else if (aggregation.compareTo(AggregationKindEnum.NONE.toString()) == 0) {
            ak = AggregationKindEnum.NONE;
        } else if (aggregation.compareTo(AggregationKindEnum.SHARED.toString()) == 0) {
            ak = AggregationKindEnum.SHARED;
        } else if (aggregation.compareTo(AggregationKindEnum.COMPOSITE.toString()) == 0) {
            ak = AggregationKindEnum.COMPOSITE;
        }

        return ak;
    }

    public static EvaluationKind stringToEvaluation(String evaluation) {
        EvaluationKind ek = null;
        if (evaluation == null) {
            // Unlike the other converters this never returns null: any non-null text other than
            // DEFERRED's string maps to IMMEDIATE.
            ek = EvaluationKindEnum.DEFERRED;
        } else if (evaluation.compareTo(EvaluationKindEnum.DEFERRED.toString()) == 0) {
            ek = EvaluationKindEnum.DEFERRED;
        } else {
            ek = EvaluationKindEnum.IMMEDIATE;
        }
        return ek;
    }

    public static DirectionKind stringToDirection(String direction) {
        DirectionKind dk = null;
        if (direction == null) {
            dk = DirectionKindEnum.IN_DIR;
        } else if (direction.compareTo(DirectionKindEnum.IN_DIR.toString()) == 0) {
            dk = DirectionKindEnum.IN_DIR;
        } else if (direction.compareTo(DirectionKindEnum.OUT_DIR.toString()) == 0) {
            dk = DirectionKindEnum.OUT_DIR;
        } else if (direction.compareTo(DirectionKindEnum.INOUT_DIR.toString()) == 0) {
            dk = DirectionKindEnum.INOUT_DIR;
        } else if (direction.compareTo(DirectionKindEnum.RETURN_DIR.toString()) == 0) {
            dk = DirectionKindEnum.RETURN_DIR;
        }
        return dk;
    }

    /* helper methods */

    /* convert a List containing the name of the ModelElement to a String */
    public static String qualifiedNameToString(List nameAsList) {

        StringBuffer buf = new StringBuffer(200);

        // Entries must be Strings and are joined with '.'; the trailing dot is removed, so
        // ["Model", "Class"] gives "Model.Class", and a null or empty list gives "".
        if (nameAsList != null) {

            Iterator iter = nameAsList.iterator();
            while (iter.hasNext()) {
                String str = (String) iter.next();
                buf.append(str);
                buf.append('.');
            }
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
        }
        return buf.toString();
    }

    public static class ModelElementComparatorName implements Comparator {
        public int compare(Object o1, Object o2) {
            int res = 0;

            // If either object is null the result is 0, so nulls compare equal to everything. Two
            // ModelElements compare by lower-cased name and need non-null names. Mixed types
            // compare by lower-cased toString.
            if (o1 != null && o2 != null) {
                if (o1 instanceof ModelElement && o2 instanceof ModelElement) {
                    res = ( (ModelElement) o1).getName().toLowerCase(Locale.ENGLISH).compareTo( ( (ModelElement) o2).getName().toLowerCase(Locale.ENGLISH));
                } else {
                    res = o1.toString().toLowerCase(Locale.ENGLISH).compareTo(o2.toString().toLowerCase(Locale.ENGLISH));
                }
            }

            // The raw compareTo result is clamped to -1, 0 or 1.
            if (res < 0) {
                res = -1;
            } else if (res > 0) {
                res = 1;
            } else {
                res = 0;
            }
            return res;
        }
    }

    public boolean throwsConstraintViolations() {
        // Always true for every model element.
        return true;
    }

    public String[] getMmrQualifiedName() {
        // A cached array is returned as is; otherwise one is built from getQualifiedName on each
        // call and not stored.
        if (mmrQualifiedName != null) {
            return mmrQualifiedName;
        }

        return Utilities.getUtilities().getArray(getQualifiedName());
    }

    public void setMmrQualifiedName(String[] arg0) {
        // Stores the array as given; getQualifiedName and getMmrQualifiedName then use it instead
        // of walking the containers.
        mmrQualifiedName = arg0;
    }

    public String get___Description() {
        // Description is another view of the annotation, so set___Description also URL-decodes its
        // input.
        return getAnnotation();
    }

    public void set___Description(String arg0) {
        if (isFrozen()) {
            return;
        }
        setAnnotation(arg0);

    }

    public boolean isFrozen() {
        // Only STATE_READ_ONLY counts as frozen; every setter here checks it.
        return StateEnum.STATE_READ_ONLY.equals(get___State());
    }

    public String[] get___QualifiedNameOfType() {
        if (___qualifiedNameOfType == null) {
            /* build up cache */
            String qn = this.getClass().getName();
            // Keeps the simple class name, or the whole name for a class with no package.
            int n = qn.lastIndexOf('.');
            if (n > 0) {
                qn = qn.substring(n + 1);
            }

            /* Remove leading Mof prefix */
            String prefix = Generator.convertFirstCharToUpper("Mof".toLowerCase(Locale.ENGLISH));
            // If the simple name begins with the prefix made from "mof", its first three
            // characters are dropped; for example, with the prefix "Mof", MofPackage becomes
            // Package. A name without it, such as Tag, gives {"Model", "Tag"}, and the array is
            // cached.
            n = qn.indexOf(prefix);
            if (n == 0) {
                qn = qn.substring(3);
            }
            ___qualifiedNameOfType = new String[] { "Model", qn };
        }
        return ___qualifiedNameOfType;
    }


}
