/*
 * Implements a model element for one end of a foreign-key association. It holds a name, several
 * enumeration-valued kinds, an owned multiplicity and a navigability flag in fields, while its
 * dependency, constraint, importer, namespace, owner and type links are read from and written to
 * the repository's associations container. Typed setters run the connection check, do nothing on a
 * read-only instance, and otherwise mark the instance changed and record which attribute moved.
 * The reflective refGetValue and refSetValue turn a feature name into a numeric id through a
 * lazily built static table and then dispatch to the same fields and link accessors. The
 * multiplicity is handled as a composite part: it is claimed when set, deep-copied in ___copy and
 * deleted along with this element in refDelete, while repository assignment and transient clearing
 * are passed on to embedded values that are themselves repository instances.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.CompositionViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.ChangeableKindEnum;
import org.omg.cwm.objectmodel.core.Classifier;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.OrderingKindEnum;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.ScopeKindEnum;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;
import org.omg.cwm.objectmodel.relationships.AggregationKind;
import org.omg.cwm.objectmodel.relationships.AggregationKindEnum;

/**
 * The generic reflective base supplies the state, repository access, connection check and change
 * tracking that every accessor below relies on; the implemented interface of the same simple name
 * is the type that ___copy tests its source against.
 */
public class ForeignKeyAssociationEnd extends RefObject implements Serializable, IMMRInstance,
        com.sap.ip.bi.core.ForeignKeyAssociationEnd {
    /**
     * Generated serial version UID
     */
    static final long serialVersionUID = 489936517L;

    /**
     * Default constructor
     */
    public ForeignKeyAssociationEnd() {
        // ___init runs in every constructor, so each instance reports the same qualified type
        // name, package and metaobject id no matter how it was built.
        ___init();
    }

    /**
     * Constructor passing the repository.
     * 
     * @param repository the repository
     */
    public ForeignKeyAssociationEnd(IRepository repository) {
        // The repository given here is what the link getters and setters reach through
        // get___Repository(); they dereference it without a null check, and setMultiplicity only
        // runs its composition check when it is non-null.
        super(repository);
        ___init();
    }

    /**
     * Plain string attribute; null until set, and exposed both through getName and through the
     * reflective feature "name".
     */
    protected String __name = null;

    /**
     * Runs the connection check before returning the field, so reading the name on an instance
     * whose connection check fails throws rather than returning a stale value.
     */
    public String getName() {
        assertConnectionOpen("___createInstance(...)");
        return this.__name;
    }

    public void setName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // On a read-only instance the setter returns silently instead of throwing, so a caller
        // cannot assume the value changed after the call.
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        this.__name = newValue;
        // Marking the state changed and recording "name" both follow the assignment; the recorded
        // key is the same string used in the feature table and in get___AttributesValues.
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");
    }

    /**
     * Returns the field directly, without the connection check that getName performs, so it can be
     * used where no check is wanted.
     */
    protected String get___NameMetamodelSpecific() {
        return this.__name;
    }

    /**
     * No initializer, so like the other enumeration fields it starts null and get__visibility then
     * yields null.
     */
    protected VisibilityKind __visibility;

    public VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)");
        return this.__visibility;
    }

    public void setVisibility(VisibilityKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        this.__visibility = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility");
    }

    /**
     * Gives the string form of the visibility: null stays null, any other value becomes its
     * toString text, which set__visibility turns back into an enum value through
     * VisibilityKindEnum.forName.
     */
    public String get__visibility() {
        if (__visibility == null) {
            return null;
        } else {
            return __visibility.toString();
        }
    }

    public void set__visibility(String value) {
        // Writes the field straight from the string form: there is no connection check, no
        // read-only check and no change tracking here, unlike setVisibility.
        __visibility = VisibilityKindEnum.forName(value);
    }

    /**
     * Scope of the end's owner; shares the ScopeKind type with targetScope, and both string forms
     * go through ScopeKindEnum.
     */
    protected ScopeKind __ownerScope = null;

    public ScopeKind getOwnerScope() {
        assertConnectionOpen("___createInstance(...)");
        return this.__ownerScope;
    }

    public void setOwnerScope(ScopeKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        this.__ownerScope = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("ownerScope");
    }

    /**
     * Same null-to-null and toString round trip as get__visibility, paired with set__ownerScope.
     */
    public String get__ownerScope() {
        if (__ownerScope == null) {
            return null;
        } else {
            return __ownerScope.toString();
        }
    }

    public void set__ownerScope(String value) {
        __ownerScope = ScopeKindEnum.forName(value);
    }

    /**
     * Changeability kind, stored and tracked the same way as the other enumeration attributes.
     */
    protected ChangeableKind __changeability;

    public ChangeableKind getChangeability() {
        assertConnectionOpen("___createInstance(...)");
        return this.__changeability;
    }

    public void setChangeability(ChangeableKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        this.__changeability = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("changeability");
    }

    public String get__changeability() {
        if (__changeability == null) {
            return null;
        } else {
            return __changeability.toString();
        }
    }

    /**
     * Converts the string form back through ChangeableKindEnum.forName and assigns without
     * touching the state or the changed-attribute list.
     */
    public void set__changeability(String value) {
        __changeability = ChangeableKindEnum.forName(value);
    }

    /**
     * The only attribute handled as an owned part: setMultiplicity guards its ownership, ___copy
     * deep-copies it and refDelete deletes it together with this element.
     */
    protected Multiplicity __multiplicity = null;

    public Multiplicity getMultiplicity() {
        assertConnectionOpen("___createInstance(...)");
        return this.__multiplicity;
    }

    public void setMultiplicity(Multiplicity newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // the multiplicity is owned by this instance and may not belong to another composite
        if (get___Repository() != null && newValue != null) {
            // A multiplicity whose immediate composite is some other object is refused; for
            // example, one already owned by end A makes setMultiplicity on end B throw
            // CompositionViolationException, while setting it again on A passes and A stays its
            // composite.
            if (((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != null
                    && ((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != this) {
                throw new CompositionViolationException(newValue, null);
            }
            ((IMMRInstance) newValue).set___ImmediateComposite(this);
        }
        // The value is claimed as a part of this instance before the field is assigned; a null
        // value skips the ownership check and simply clears the field.
        this.__multiplicity = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("multiplicity");
    }

    /**
     * Ordering kind of the end, tracked like the other enumeration attributes and converted by
     * OrderingKindEnum in its string form.
     */
    protected OrderingKind __ordering = null;

    public OrderingKind getOrdering() {
        assertConnectionOpen("___createInstance(...)");
        return this.__ordering;
    }

    public void setOrdering(OrderingKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        this.__ordering = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("ordering");
    }

    public String get__ordering() {
        if (__ordering == null) {
            return null;
        } else {
            return __ordering.toString();
        }
    }

    /**
     * Direct write from the string form through OrderingKindEnum.forName, without state or change
     * tracking.
     */
    public void set__ordering(String value) {
        __ordering = OrderingKindEnum.forName(value);
    }

    /**
     * Target scope; uses the same ScopeKind type as ownerScope but is a separate attribute with
     * its own feature id.
     */
    protected ScopeKind __targetScope = null;

    public ScopeKind getTargetScope() {
        assertConnectionOpen("___createInstance(...)");
        return this.__targetScope;
    }

    public void setTargetScope(ScopeKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        this.__targetScope = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("targetScope");
    }

    public String get__targetScope() {
        if (__targetScope == null) {
            return null;
        } else {
            return __targetScope.toString();
        }
    }

    /**
     * String form converted through ScopeKindEnum.forName and written directly, bypassing the
     * checks that setTargetScope performs.
     */
    public void set__targetScope(String value) {
        __targetScope = ScopeKindEnum.forName(value);
    }

    /**
     * Aggregation kind from the relationships package rather than the core package, but stored and
     * tracked like the core enumeration attributes.
     */
    protected AggregationKind __aggregation;

    public AggregationKind getAggregation() {
        assertConnectionOpen("___createInstance(...)");
        return this.__aggregation;
    }

    public void setAggregation(AggregationKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        this.__aggregation = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("aggregation");
    }

    public String get__aggregation() {
        if (__aggregation == null) {
            return null;
        } else {
            return __aggregation.toString();
        }
    }

    /**
     * Direct write through AggregationKindEnum.forName, with no read-only check or change
     * tracking.
     */
    public void set__aggregation(String value) {
        __aggregation = AggregationKindEnum.forName(value);
    }

    /**
     * Primitive flag, so unlike the other attributes it has no null state and defaults to false;
     * refGetValue and get___AttributesValues box it.
     */
    protected boolean __isNavigable = false;

    public boolean isNavigable() {
        assertConnectionOpen("___createInstance(...)");
        return this.__isNavigable;
    }

    public void setNavigable(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        this.__isNavigable = newValue;
        set___State(StateEnum.STATE_CHANGED);
        // Recorded under "isNavigable", which is also the reflective feature name, although the
        // getter and setter are named isNavigable and setNavigable.
        add___AttributeNamesChanged("isNavigable");
    }

    // Getter for collection __clientDependency
    public Collection getClientDependency() {
        // Each call asks the associations container afresh for objects linked with this element at
        // the first end; the result is wrapped in UnmodifiableList only on a read-only instance,
        // otherwise it is returned as the container gave it.
        assertConnectionOpen("getClientDependency");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    // Getter for collection __constraint
    public Collection getConstraint() {
        // Same query pattern as getClientDependency with a different association id; read-only
        // instances get the wrapped list.
        assertConnectionOpen("getConstraint");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    // Getter for collection __importer
    public Collection getImporter() {
        // Same query pattern again for importers, so any change in how read-only lists are handled
        // should be made in all three getters.
        assertConnectionOpen("getImporter");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",
                this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Single-valued link read as a list query: the first element is returned, and a null or empty
     * result gives null; any further entries are ignored.
     */
    public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",
                this);
        java.lang.Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (Namespace) o;
    }

    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Adds a link with this element first and the namespace second, the same order that
        // getNamespace searches with queryFirstEnd; the read-only check above turns the call into
        // a no-op on read-only instances.
        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }

    /**
     * Unlike the namespace and type links, this element sits at the second end of the owner
     * association, so the lookup uses querySecondEnd.
     */
    public org.omg.cwm.objectmodel.core.Classifier getOwner() {
        assertConnectionOpen("getOwner");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",
                this);
        java.lang.Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (Classifier) o;
    }

    public void setOwner(org.omg.cwm.objectmodel.core.Classifier newValue) {
        assertConnectionOpen("setOwner");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Argument order is reversed compared with setNamespace and setType: the owner goes first
        // and this element second, matching the querySecondEnd lookup in getOwner.
        get___Repository().getAssociationsContainer().refAddLink("9DA0467C0EC8F099629FBB59CA6B7C6D", newValue, this);
    }

    /**
     * Reads the type link from the first end, returning the first match or null when nothing is
     * linked.
     */
    public org.omg.cwm.objectmodel.core.Classifier getType() {
        assertConnectionOpen("getType");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("BE35DF4C9562113927693167AB8BEE9A",
                this);
        java.lang.Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (Classifier) o;
    }

    public void setType(org.omg.cwm.objectmodel.core.Classifier newValue) {
        assertConnectionOpen("setType");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;

        // Adds the type link with this element first, mirroring getType; on a read-only instance
        // nothing is added.
        get___Repository().getAssociationsContainer().refAddLink("BE35DF4C9562113927693167AB8BEE9A", this, newValue);
    }

    /**
     * Constructor setting all attributes; owned values get this instance as immediate composite.
     * 
     * @param repository the repository
     * @param name corresponding MOF attribute
     * @param visibility corresponding MOF attribute
     * @param ownerScope corresponding MOF attribute
     * @param changeability corresponding MOF attribute
     * @param multiplicity corresponding MOF attribute
     * @param ordering corresponding MOF attribute
     * @param targetScope corresponding MOF attribute
     * @param aggregation corresponding MOF attribute
     * @param isNavigable corresponding MOF attribute
     */
    public ForeignKeyAssociationEnd(IRepository repository, String name, VisibilityKind visibility,
            ScopeKind ownerScope, ChangeableKind changeability, Multiplicity multiplicity, OrderingKind ordering,
            ScopeKind targetScope, AggregationKind aggregation, boolean isNavigable) {
        // The repository is set and the type metadata filled before any attribute is stored, the
        // same order as the shorter constructors.
        super(repository);
        ___init();

        this.__name = name;
        this.__visibility = visibility;
        // Any attribute value that is itself a repository instance is claimed as a part of this
        // element; unlike setMultiplicity, this constructor does not check whether a value already
        // has another composite.
        if (visibility instanceof IMMRInstance) {
            ((IMMRInstance) visibility).set___ImmediateComposite(this);
        }
        this.__ownerScope = ownerScope;
        if (ownerScope instanceof IMMRInstance) {
            ((IMMRInstance) ownerScope).set___ImmediateComposite(this);
        }
        this.__changeability = changeability;
        if (changeability instanceof IMMRInstance) {
            ((IMMRInstance) changeability).set___ImmediateComposite(this);
        }
        this.__multiplicity = multiplicity;
        if (multiplicity instanceof IMMRInstance) {
            ((IMMRInstance) multiplicity).set___ImmediateComposite(this);
        }
        this.__ordering = ordering;
        if (ordering instanceof IMMRInstance) {
            ((IMMRInstance) ordering).set___ImmediateComposite(this);
        }
        this.__targetScope = targetScope;
        if (targetScope instanceof IMMRInstance) {
            ((IMMRInstance) targetScope).set___ImmediateComposite(this);
        }
        this.__aggregation = aggregation;
        if (aggregation instanceof IMMRInstance) {
            ((IMMRInstance) aggregation).set___ImmediateComposite(this);
        }
        // Attributes set here bypass the state change and changed-attribute tracking that the
        // setters perform.
        this.__isNavigable = isNavigable;
    }

    // Internal generated instance initialization method
    private void ___init() {
        // Fixed type metadata shared by every instance; because the metaobject id is set here,
        // set___MofIdMetaObject ignores its argument.
        this.___generatorVersion = "2.4.0";
        this.___qualifiedNameOfType = new String[] { "bi", "core", "ForeignKeyAssociationEnd" };
        this.___mofIdMetaObject = "6B86253F-ACF7-4D4E-301C-99A77286";
        this.___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
    }

    // INTERFACE IMMRInstance
    public IMMRInstance ___clone() {
        // Order matters: the copy is created in the same repository and given the same MMR id
        // before ___copy pulls in the base data and the attribute values, including a separate
        // clone of the multiplicity.
        IMMRInstance mmri = new ForeignKeyAssociationEnd(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        // Returns true unconditionally.
        return true;
    }

    /**
     * Left empty so the metaobject id assigned in ___init cannot be replaced from outside.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        /* empty because MofIdObject is hardwired in this class */
    }

    //
    // Generate feature - id mapping
    //
    private static transient Map ___mapFeatureId = null;

    /* Constant for feature <<name>> */
    public static final int ___FeatureID_name = 0;

    /* Constant for feature <<visibility>> */
    public static final int ___FeatureID_visibility = 1;

    /* Constant for feature <<ownerScope>> */
    public static final int ___FeatureID_ownerScope = 2;

    /* Constant for feature <<changeability>> */
    public static final int ___FeatureID_changeability = 3;

    /* Constant for feature <<multiplicity>> */
    public static final int ___FeatureID_multiplicity = 4;

    /* Constant for feature <<ordering>> */
    public static final int ___FeatureID_ordering = 5;

    /* Constant for feature <<targetScope>> */
    public static final int ___FeatureID_targetScope = 6;

    /* Constant for feature <<aggregation>> */
    public static final int ___FeatureID_aggregation = 7;

    /* Constant for feature <<isNavigable>> */
    public static final int ___FeatureID_isNavigable = 8;

    /* Constant for feature <<clientDependency>> */
    public static final int ___FeatureID_clientDependency = 9;

    /* Constant for feature <<constraint>> */
    public static final int ___FeatureID_constraint = 10;

    /* Constant for feature <<importer>> */
    public static final int ___FeatureID_importer = 11;

    /* Constant for feature <<namespace>> */
    public static final int ___FeatureID_namespace = 12;

    /* Constant for feature <<owner>> */
    public static final int ___FeatureID_owner = 13;

    /* Constant for feature <<type>> */
    public static final int ___FeatureID_type = 14;

    /* Constant for feature <<___description>> */
    public static final int ___FeatureID____description = 15;

    /* Constant for feature <<___qualifiedNameOfType>> */
    public static final int ___FeatureID____qualifiedNameOfType = 16;

    /* Constant for feature <<___deployUnit>> */
    public static final int ___FeatureID____deployUnit = 17;

    /**
     * Fills the static name-to-id table on first use; refGetValue and refSetValue both call it
     * before each lookup, so the table needs no separate setup. Eighteen names are mapped to ids 0
     * through 17, one for each case in the two switches.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
            ___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_visibility));
            ___mapFeatureId.put("ownerScope", new java.lang.Integer(___FeatureID_ownerScope));
            ___mapFeatureId.put("changeability", new java.lang.Integer(___FeatureID_changeability));
            ___mapFeatureId.put("multiplicity", new java.lang.Integer(___FeatureID_multiplicity));
            ___mapFeatureId.put("ordering", new java.lang.Integer(___FeatureID_ordering));
            ___mapFeatureId.put("targetScope", new java.lang.Integer(___FeatureID_targetScope));
            ___mapFeatureId.put("aggregation", new java.lang.Integer(___FeatureID_aggregation));
            ___mapFeatureId.put("isNavigable", new java.lang.Integer(___FeatureID_isNavigable));
            ___mapFeatureId.put("clientDependency", new java.lang.Integer(___FeatureID_clientDependency));
            ___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_constraint));
            ___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_importer));
            ___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_namespace));
            ___mapFeatureId.put("owner", new java.lang.Integer(___FeatureID_owner));
            ___mapFeatureId.put("type", new java.lang.Integer(___FeatureID_type));
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
    }

    /**
     * Sets a feature by name: the name is turned into an id through the feature table and the id
     * selects the case, for example "ordering" gives 5 and assigns the value cast to OrderingKind.
     */
    public void refSetValue(String featureName, java.lang.Object value) {
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) {
            // A null name is refused with InvalidNameException before the table is consulted.
            throw new InvalidNameException(featureName);
        } else {
            initFeatureConstants();
            java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
            // A name missing from the table, such as a misspelled feature, throws
            // InvalidCallException naming refSetValue.
            if (featureId == null)
                throw new InvalidCallException(featureName, null, "refSetValue()");
            else {
                switch (featureId.intValue()) {
                case ___FeatureID_name: {
                    // The getter's result is discarded; calling it only runs its connection check
                    // before the field is written.
                    getName();
                    this.__name = (String) value;
                    // Attribute cases mark the state changed directly; they do not consult the
                    // read-only state or record the attribute name the way the typed setters do.
                    set___State(StateEnum.STATE_CHANGED);
                    break;
                }
                case ___FeatureID_visibility: {
                    getVisibility();
                    this.__visibility = (VisibilityKind) value;
                    // As in the full constructor, a value that is a repository instance is claimed
                    // as a part of this element.
                    if (value instanceof IMMRInstance) {
                        ((IMMRInstance) value).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                    break;
                }
                case ___FeatureID_ownerScope: {
                    getOwnerScope();
                    this.__ownerScope = (ScopeKind) value;
                    if (value instanceof IMMRInstance) {
                        ((IMMRInstance) value).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                    break;
                }
                case ___FeatureID_changeability: {
                    getChangeability();
                    this.__changeability = (ChangeableKind) value;
                    if (value instanceof IMMRInstance) {
                        ((IMMRInstance) value).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                    break;
                }
                case ___FeatureID_multiplicity: {
                    getMultiplicity();
                    // Unlike setMultiplicity there is no ownership check here; refDelete uses this
                    // case with a null value to detach the multiplicity before deleting it.
                    this.__multiplicity = (Multiplicity) value;
                    if (value instanceof IMMRInstance) {
                        ((IMMRInstance) value).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                    break;
                }
                case ___FeatureID_ordering: {
                    getOrdering();
                    this.__ordering = (OrderingKind) value;
                    if (value instanceof IMMRInstance) {
                        ((IMMRInstance) value).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                    break;
                }
                case ___FeatureID_targetScope: {
                    getTargetScope();
                    this.__targetScope = (ScopeKind) value;
                    if (value instanceof IMMRInstance) {
                        ((IMMRInstance) value).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                    break;
                }
                case ___FeatureID_aggregation: {
                    getAggregation();
                    this.__aggregation = (AggregationKind) value;
                    if (value instanceof IMMRInstance) {
                        ((IMMRInstance) value).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                    break;
                }
                case ___FeatureID_isNavigable: {
                    isNavigable();
                    // The value must be a Boolean; any other type fails the cast, and a null value
                    // throws NullPointerException on unboxing.
                    this.__isNavigable = ((Boolean) value).booleanValue();
                    set___State(StateEnum.STATE_CHANGED);
                    break;
                }
                case ___FeatureID_clientDependency: {
                    // Appends the given collection to the list that getClientDependency returns;
                    // existing entries are kept, so this adds rather than replaces.
                    getClientDependency().addAll((Collection) value);
                    break;
                }
                case ___FeatureID_constraint: {
                    getConstraint().addAll((Collection) value);
                    break;
                }
                case ___FeatureID_importer: {
                    getImporter().addAll((Collection) value);
                    break;
                }
                case ___FeatureID_namespace:
                    // Single-valued links go through their typed setters, so the read-only check
                    // and the link argument order of those setters apply here too.
                    setNamespace((Namespace) value);
                    break;
                case ___FeatureID_owner:
                    setOwner((Classifier) value);
                    break;
                case ___FeatureID_type:
                    setType((Classifier) value);
                    break;
                case ___FeatureID____description: {
                    set___Description((String) value);
                    break;
                }
                case ___FeatureID____qualifiedNameOfType: {
                    // The qualified type name arrives as one encoded string and is decoded into
                    // its parts; refGetValue applies the matching encoding.
                    set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                    break;
                }
                case ___FeatureID____deployUnit: {
                    set___DeployUnit((String) value);
                    break;
                }
                default:
                    // Reached only if the table maps a name to an id that has no case here.
                    throw new InvalidCallException(featureName, null, "refSetValue()");
                }
            }
        }
    }

    /**
     * Reads a feature by name using the same table and failure rules as refSetValue: a null name
     * throws InvalidNameException and an unmapped name throws InvalidCallException.
     */
    public java.lang.Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null)
            throw new InvalidNameException(featureName);
        else {
            initFeatureConstants();
            java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
            if (featureId == null)
                throw new InvalidCallException(featureName, null, "refGetValue()");
            else {
                java.lang.Object oReturn = null;
                switch (featureId.intValue()) {
                case ___FeatureID_name: {
                    oReturn = getName();
                    break;
                }
                case ___FeatureID_visibility: {
                    oReturn = getVisibility();
                    break;
                }
                case ___FeatureID_ownerScope: {
                    oReturn = getOwnerScope();
                    break;
                }
                case ___FeatureID_changeability: {
                    oReturn = getChangeability();
                    break;
                }
                case ___FeatureID_multiplicity: {
                    oReturn = getMultiplicity();
                    break;
                }
                case ___FeatureID_ordering: {
                    oReturn = getOrdering();
                    break;
                }
                case ___FeatureID_targetScope: {
                    oReturn = getTargetScope();
                    break;
                }
                case ___FeatureID_aggregation: {
                    oReturn = getAggregation();
                    break;
                }
                case ___FeatureID_isNavigable: {
                    // The primitive flag is boxed because the reflective result type is Object.
                    oReturn = new Boolean(isNavigable());
                    break;
                }
                case ___FeatureID_clientDependency: {
                    // Link collections are returned as the getters give them, so a read-only
                    // instance yields the wrapped list here as well.
                    oReturn = getClientDependency();
                    break;
                }
                case ___FeatureID_constraint: {
                    oReturn = getConstraint();
                    break;
                }
                case ___FeatureID_importer: {
                    oReturn = getImporter();
                    break;
                }
                case ___FeatureID_namespace:
                    oReturn = getNamespace();
                    break;
                case ___FeatureID_owner:
                    oReturn = getOwner();
                    break;
                case ___FeatureID_type:
                    oReturn = getType();
                    break;
                case ___FeatureID____description: {
                    oReturn = get___Description();
                    break;
                }
                case ___FeatureID____qualifiedNameOfType: {
                    // Encodes the qualified name parts into the single string form that
                    // refSetValue decodes.
                    oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                    break;
                }
                case ___FeatureID____deployUnit: {
                    oReturn = get___DeployUnit();
                    break;
                }
                default:
                    throw new InvalidCallException(featureName, null, "refSetValue()");
                }
                return oReturn;
            }
        }
    }

    /**
     * After the connection check, null is returned for any operation name and any arguments.
     */
    public java.lang.Object refInvokeOperation(String requestedOperation, java.util.List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    /**
     * The base part is copied first; the attributes of this type are copied only when the source
     * implements the matching interface, otherwise the call copies just the base data.
     */
    public void ___copy(IMMRInstance o) {
        super.___copy(o);

        // copy from o to this
        if (o instanceof com.sap.ip.bi.core.ForeignKeyAssociationEnd) {
            // copy attribute name

            this.__name = ((com.sap.ip.bi.core.ForeignKeyAssociationEnd) o).getName();

            // copy attribute visibility

            this.__visibility = ((com.sap.ip.bi.core.ForeignKeyAssociationEnd) o).getVisibility();

            // copy attribute ownerScope

            this.__ownerScope = ((com.sap.ip.bi.core.ForeignKeyAssociationEnd) o).getOwnerScope();

            // copy attribute changeability

            this.__changeability = ((com.sap.ip.bi.core.ForeignKeyAssociationEnd) o).getChangeability();

            // copy attribute multiplicity
            Multiplicity __multiplicity_ = ((com.sap.ip.bi.core.ForeignKeyAssociationEnd) o).getMultiplicity();
            // A source without a multiplicity clears this one, so after the copy both sides agree.
            if (__multiplicity_ == null) {
                this.__multiplicity = null;
            } else {
                // When this element has no multiplicity yet, a clone of the source's is taken so
                // the two ends never share one part object; when it already has one, the source's
                // values are copied into it, keeping the existing part object.
                if (this.__multiplicity == null) {
                    this.__multiplicity = (Multiplicity) ((IMMRInstance) ((com.sap.ip.bi.core.ForeignKeyAssociationEnd) o)
                            .getMultiplicity()).___clone();
                } else {
                    ((IMMRInstance) this.__multiplicity).___copy((IMMRInstance) __multiplicity_);
                }
            }

            // copy attribute ordering

            this.__ordering = ((com.sap.ip.bi.core.ForeignKeyAssociationEnd) o).getOrdering();

            // copy attribute targetScope

            this.__targetScope = ((com.sap.ip.bi.core.ForeignKeyAssociationEnd) o).getTargetScope();

            // copy attribute aggregation

            this.__aggregation = ((com.sap.ip.bi.core.ForeignKeyAssociationEnd) o).getAggregation();

            // copy attribute isNavigable
            this.__isNavigable = ((com.sap.ip.bi.core.ForeignKeyAssociationEnd) o).isNavigable();
        }
    }

    /**
     * Deletes this element and its owned multiplicity. The repository is told a delete is running,
     * the multiplicity is collected and detached, each collected element except this one gets its
     * own refDelete, links are removed for every collected element including this one, and finally
     * the instance is removed through its RefClass before the running flag is cleared.
     */
    public void refDelete() {
        // Inform repository that the refDelete of this element was called.
        ((Repository) get___Repository()).setRefDeleteRunning(true);

        // we have to take care of compositions and remove the subcomposites
        // by committing refDelete
        List list = new ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;

        // The multiplicity is read before it is detached; reading after
        // refSetValue("multiplicity", null) would give null and leave the part undeleted.
        ro = (javax.jmi.reflect.RefObject) refGetValue("multiplicity");
        if (ro != null) {
            list.add(ro);
        }
        // Detaching first means the part no longer hangs off this element while it is being
        // deleted.
        refSetValue("multiplicity", null);

        // do the self-delete
        list.add(this);

        // ... and finally, delete all elements
        for (i = list.iterator(); i.hasNext();) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                // The self entry is skipped for refDelete, which would otherwise call this method
                // again; it still goes on to have its links removed.
                if (!ro.equals(this)) {
                    ro.refDelete();
                }
                // additionally, remove all links relation to the object
                get___Repository().removeAllLinks(ro);
            }
        }

        // and remove the instance in the repository
        RefClass rcl = this.refClass();
        ((IRefClass) rcl).deleteInstance(this);

        // Inform repository that the refDelete of this element was finished.
        ((Repository) get___Repository()).setRefDeleteRunning(false);

    }

    /**
     * Only the description is language dependent for this type, so the map has one entry under
     * "___description".
     */
    public Map get___AllTextsLanguageDependent() {
        Map map = new HashMap();
        map.put("___description", get___Descriptions());
        return map;
    }

    /**
     * The repository is handed down to every embedded value that is itself a repository instance,
     * so owned parts such as the multiplicity use the same repository as their owner.
     */
    public void set___Repository(IRepository repository) {
        super.set___Repository(repository);
        if (__visibility instanceof IMMRInstance) {
            ((IMMRInstance) __visibility).set___Repository(repository);
        }
        if (__ownerScope instanceof IMMRInstance) {
            ((IMMRInstance) __ownerScope).set___Repository(repository);
        }
        if (__changeability instanceof IMMRInstance) {
            ((IMMRInstance) __changeability).set___Repository(repository);
        }
        if (__multiplicity instanceof IMMRInstance) {
            ((IMMRInstance) __multiplicity).set___Repository(repository);
        }
        if (__ordering instanceof IMMRInstance) {
            ((IMMRInstance) __ordering).set___Repository(repository);
        }
        if (__targetScope instanceof IMMRInstance) {
            ((IMMRInstance) __targetScope).set___Repository(repository);
        }
        if (__aggregation instanceof IMMRInstance) {
            ((IMMRInstance) __aggregation).set___Repository(repository);
        }
    }

    /**
     * Transient clearing is passed on to the same embedded values as set___Repository, after the
     * base part has cleared its own.
     */
    public void clearTransientAttributes() {
        super.clearTransientAttributes();
        if (__visibility instanceof IMMRInstance) {
            ((IMMRInstance) __visibility).clearTransientAttributes();
        }
        if (__ownerScope instanceof IMMRInstance) {
            ((IMMRInstance) __ownerScope).clearTransientAttributes();
        }
        if (__changeability instanceof IMMRInstance) {
            ((IMMRInstance) __changeability).clearTransientAttributes();
        }
        if (__multiplicity instanceof IMMRInstance) {
            ((IMMRInstance) __multiplicity).clearTransientAttributes();
        }
        if (__ordering instanceof IMMRInstance) {
            ((IMMRInstance) __ordering).clearTransientAttributes();
        }
        if (__targetScope instanceof IMMRInstance) {
            ((IMMRInstance) __targetScope).clearTransientAttributes();
        }
        if (__aggregation instanceof IMMRInstance) {
            ((IMMRInstance) __aggregation).clearTransientAttributes();
        }
    }

    /**
     * Collects the nine attribute values by name, reading through the getters so the connection
     * check applies; link features are not included, and isNavigable is boxed.
     */
    public Map get___AttributesValues() {
        Map map = new HashMap();
        map.put("name", getName());
        map.put("visibility", getVisibility());
        map.put("ownerScope", getOwnerScope());
        map.put("changeability", getChangeability());
        map.put("multiplicity", getMultiplicity());
        map.put("ordering", getOrdering());
        map.put("targetScope", getTargetScope());
        map.put("aggregation", getAggregation());
        map.put("isNavigable", new Boolean(isNavigable()));
        return map;
    }

    /**
     * Adds twelve names to the base set: the enumeration attributes and every link feature. name,
     * multiplicity and isNavigable are not added here.
     */
    protected void ___getFieldsTransient(Set transientFields) {
        super.___getFieldsTransient(transientFields);
        transientFields.add("visibility");
        transientFields.add("clientDependency");
        transientFields.add("constraint");
        transientFields.add("importer");
        transientFields.add("namespace");
        transientFields.add("ownerScope");
        transientFields.add("owner");
        transientFields.add("changeability");
        transientFields.add("ordering");
        transientFields.add("targetScope");
        transientFields.add("type");
        transientFields.add("aggregation");
    }

}
