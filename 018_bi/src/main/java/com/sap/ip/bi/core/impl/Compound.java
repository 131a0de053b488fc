package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * <p>Class implementation of Compound</p>
 */
public class Compound
        extends RefObject
        implements Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.core.Compound {

    // ================================
    // Attributes
    // ================================

    // Needed for serialization.
    static final long serialVersionUID = -534696501;

    /**
     * Every constructor runs ___init() first, so the type names and the meta object id are set
     * before any attribute is assigned. This constructor leaves the object without a repository,
     * and most accessors then depend on a connection being open.
     */
    public Compound() {
        ___init();
    }

    public Compound(com.sap.ip.mmr.IRepository theRepository) {
        super(theRepository);
        ___init();
    }

    // ================================
    // Attribute Accessors:
    // ================================

    /**
     * <p>Attribute for feature "name". .</p>
     */
    protected String __name = null;

    /**
     * <p>Getter for feature "name". .</p>
     * @return <code>String</code> Attribute.
     */
    public String getName() {
        assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    /**
     * <p>Setter for feature "name". .</p>
     * @param newValue The new value for feature <code>name</code>.
     */
    public void setName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // no modification in read-only state
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __name = newValue;
        // Marking the state and recording the attribute name happen only after the value is
        // stored.
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("name");
    }

    /**
     * <p>Attribute "name" for non modelspecific purpose. .</p>
     */
    protected String get___NameMetamodelSpecific() {
        return __name;
    }

    /**
     * <p>Attribute for feature "visibility". .</p>
     */
    protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

    /**
     * <p>Getter for feature "visibility". .</p>
     * @return <code>org.omg.cwm.objectmodel.core.VisibilityKind</code> Attribute.
     */
    public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    /**
     * <p>
     * Sets the new value for attribute visibility. .
     * (Use enumeration "VisibilityKind").
     * </p>
     *
     * @param newValue
     * The enumeration value.
     */
    public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        // no modification in read-only state
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        this.__visibility = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("visibility");
    }

    /**
     * This gives the string form of the enumeration, for example for persistence, and maps null to
     * null. It neither asserts an open connection nor reads the state.
     */
    public String get__visibility() {
        if (__visibility == null) {
            return null;
        }
        return __visibility.toString();
    }

    /**
     * The inverse of the string getter: forName converts the string back to the enumeration. This
     * writes the field directly, without the read-only check or a state change.
     */
    public void set__visibility(String value) {
        __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
    }

    /**
     * <p>Attribute for feature "ownerScope". .</p>
     */
    protected org.omg.cwm.objectmodel.core.ScopeKind __ownerScope = null;

    /**
     * <p>Getter for feature "ownerScope". .</p>
     * @return <code>org.omg.cwm.objectmodel.core.ScopeKind</code> Attribute.
     */
    public org.omg.cwm.objectmodel.core.ScopeKind getOwnerScope() {
        assertConnectionOpen("___createInstance(...)");
        return __ownerScope;
    }

    /**
     * <p>Setter for feature "ownerScope". .</p>
     * @param newValue The new value for feature <code>ownerScope</code>.
     */
    public void setOwnerScope(org.omg.cwm.objectmodel.core.ScopeKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        // no modification in read-only state
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __ownerScope = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("ownerScope");
    }

    public String get__ownerScope() {
        if (__ownerScope == null) {
            return null;
        }
        return __ownerScope.toString();
    }

    public void set__ownerScope(String value) {
        __ownerScope = org.omg.cwm.objectmodel.core.ScopeKindEnum.forName(value);
    }

    /**
     * <p>Attribute for feature "changeability". .</p>
     */
    protected org.omg.cwm.objectmodel.core.ChangeableKind __changeability;

    /**
     * <p>Getter for feature "changeability". .</p>
     *
     * @return org.omg.cwm.objectmodel.core.ChangeableKind
     */
    public org.omg.cwm.objectmodel.core.ChangeableKind getChangeability() {
        assertConnectionOpen("___createInstance(...)");
        return __changeability;
    }

    /**
     * <p>
     * Sets the new value for attribute changeability. .
     * (Use enumeration "org.omg.cwm.objectmodel.core.ChangeableKind".
     * )
     * </p>
     *
     * @param newValue org.omg.cwm.objectmodel.core.ChangeableKind
     */
    public void setChangeability(org.omg.cwm.objectmodel.core.ChangeableKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        // no modification in read-only state
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        this.__changeability = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("changeability");
    }

    public String get__changeability() {
        if (__changeability == null) {
            return null;
        }
        return __changeability.toString();
    }

    public void set__changeability(String value) {
        __changeability = org.omg.cwm.objectmodel.core.ChangeableKindEnum.forName(value);
    }

    /**
     * <p>Attribute for feature "multiplicity". .</p>
     */
    protected org.omg.cwm.objectmodel.core.Multiplicity __multiplicity = null;

    /**
     * <p>Getter for feature "multiplicity". .</p>
     * @return <code>org.omg.cwm.objectmodel.core.Multiplicity</code> Attribute.
     */
    public org.omg.cwm.objectmodel.core.Multiplicity getMultiplicity() {
        assertConnectionOpen("___createInstance(...)");
        return __multiplicity;
    }

    /**
     * <p>Setter for feature "multiplicity". .</p>
     * @param newValue The new value for feature <code>multiplicity</code>.
     */
    public void setMultiplicity(org.omg.cwm.objectmodel.core.Multiplicity newValue) {
        assertConnectionOpen("___createInstance(...)");
        // no modification in read-only state
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        
        // The composition check only runs when this object has a repository and the value is
        // non-null. A multiplicity already held by another composite is rejected with
        // CompositionViolationException. One with no composite, or already owned by this object,
        // is claimed by this object. Without a repository the value is stored but its composite is
        // not set.
        if ((get___Repository() != null) && (newValue != null)) {

            // the multiplicity may only belong to this object
            if ((((javax.jmi.reflect.RefObject)newValue).refImmediateComposite() != null) && ((((javax.jmi.reflect.RefObject)newValue).refImmediateComposite()) != this)) {
                throw new javax.jmi.reflect.CompositionViolationException(newValue, null);
            } else {
                ((com.sap.ip.mmr.IMMRInstance)newValue).set___ImmediateComposite(this);
            }

        }
        __multiplicity = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("multiplicity");
    }

    /**
     * <p>Attribute for feature "ordering". .</p>
     */
    protected org.omg.cwm.objectmodel.core.OrderingKind __ordering = null;

    /**
     * <p>Getter for feature "ordering". .</p>
     * @return <code>org.omg.cwm.objectmodel.core.OrderingKind</code> Attribute.
     */
    public org.omg.cwm.objectmodel.core.OrderingKind getOrdering() {
        assertConnectionOpen("___createInstance(...)");
        return __ordering;
    }

    /**
     * <p>Setter for feature "ordering". .</p>
     * @param newValue The new value for feature <code>ordering</code>.
     */
    public void setOrdering(org.omg.cwm.objectmodel.core.OrderingKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        // no modification in read-only state
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __ordering = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("ordering");
    }

    public String get__ordering() {
        if (__ordering == null) {
            return null;
        }
        return __ordering.toString();
    }

    public void set__ordering(String value) {
        __ordering = org.omg.cwm.objectmodel.core.OrderingKindEnum.forName(value);
    }

    /**
     * <p>Attribute for feature "targetScope". .</p>
     */
    protected org.omg.cwm.objectmodel.core.ScopeKind __targetScope = null;

    /**
     * <p>Getter for feature "targetScope". .</p>
     * @return <code>org.omg.cwm.objectmodel.core.ScopeKind</code> Attribute.
     */
    public org.omg.cwm.objectmodel.core.ScopeKind getTargetScope() {
        assertConnectionOpen("___createInstance(...)");
        return __targetScope;
    }

    /**
     * <p>Setter for feature "targetScope". .</p>
     * @param newValue The new value for feature <code>targetScope</code>.
     */
    public void setTargetScope(org.omg.cwm.objectmodel.core.ScopeKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        // no modification in read-only state
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __targetScope = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("targetScope");
    }

    public String get__targetScope() {
        if (__targetScope == null) {
            return null;
        }
        return __targetScope.toString();
    }

    public void set__targetScope(String value) {
        __targetScope = org.omg.cwm.objectmodel.core.ScopeKindEnum.forName(value);
    }

    /**
     * <p>Attribute for feature "compoundType". .</p>
     */
    protected com.sap.ip.bi.core.CompoundingType __compoundType = null;

    /**
     * <p>Getter for feature "compoundType". .</p>
     * @return <code>com.sap.ip.bi.core.CompoundingType</code> Attribute.
     */
    public com.sap.ip.bi.core.CompoundingType getCompoundType() {
        assertConnectionOpen("___createInstance(...)");
        return __compoundType;
    }

    /**
     * <p>Setter for feature "compoundType". .</p>
     * @param newValue The new value for feature <code>compoundType</code>.
     */
    public void setCompoundType(com.sap.ip.bi.core.CompoundingType newValue) {
        assertConnectionOpen("___createInstance(...)");
        // no modification in read-only state
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __compoundType = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("compoundType");
    }

    public String get__compoundType() {
        if (__compoundType == null) {
            return null;
        }
        return __compoundType.toString();
    }

    public void set__compoundType(String value) {
        __compoundType = com.sap.ip.bi.core.CompoundingTypeEnum.forName(value);
    }

    // ================================
    // End-Role Collection::Getters:
    // ================================
    /**
     * <p>Getter for end role "clientDependency". .</p>
     * @return <code>Collection</code> of the linked objects.
     */
    public Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        // The string is the id of the association in the container. The setter and every other
        // query for this role must use the same id.
        final java.util.List l = get___Repository()
                .getAssociationsContainer().queryFirstEnd(
                        "3324DF486388EE7CF6FA6E67255CC16F",
                        this);

        // In read-only state the list is wrapped as an UnmodifiableList. In other states the list
        // from the associations container is returned as is.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(l);
        } else {
            return l;
        }
    }

    /**
     * <p>Getter for end role "constraint". .</p>
     * @return <code>Collection</code> of the linked objects.
     */
    public Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        final java.util.List l = get___Repository()
                .getAssociationsContainer().queryFirstEnd(
                        "E4CA6937DCEC88F89772945D6B256E1F",
                        this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(l);
        } else {
            return l;
        }
    }

    /**
     * <p>Getter for end role "importer". .</p>
     * @return <code>Collection</code> of the linked objects.
     */
    public Collection getImporter() {
        assertConnectionOpen("getImporter");
        final java.util.List l = get___Repository()
                .getAssociationsContainer().queryFirstEnd(
                        "4F7D5955C92F2AE023592EA6FEA7F1A2",
                        this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(l);
        } else {
            return l;
        }
    }

    // ================================
    // End-Role Single Instance::Getters:
    // ================================
    /**
     * <p>Getter for end role "namespace". .</p>
     * @return <code>Namespace</code> Attribute.
     */
    public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        org.omg.cwm.objectmodel.core.Namespace result = null;

        java.util.List l = get___Repository()
                .getAssociationsContainer().queryFirstEnd(
                        "4DC871F51C292007848254BD1D27EC2D",
                        this);

        // A null or empty result gives null. When several linked objects are returned, only the
        // first is used.
        if ((l != null) && (l.size() > 0)) {
            result = (org.omg.cwm.objectmodel.core.Namespace)l.iterator().next();
        }

        return result;
    }

    /**
     * <p>Setter for end role "namespace". .</p>
     * @param newValue The new value for feature <code>namespace</code>.
     */
    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
        assertConnectionOpen("setNamespace");

        // no modification in read-only state
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        com.sap.ip.mmr.IRepository theRepository = get___Repository();
        // This object is the first end, matching queryFirstEnd in getNamespace. No state change or
        // attribute name is recorded for association ends.
        theRepository.getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this,
                        newValue);
    }

    /**
     * <p>Getter for end role "owner". .</p>
     * @return <code>Classifier</code> Attribute.
     */
    public org.omg.cwm.objectmodel.core.Classifier getOwner() {
        assertConnectionOpen("getOwner");
        org.omg.cwm.objectmodel.core.Classifier result = null;

        // Here this object is queried on the second end of the association. setOwner therefore
        // passes newValue first and this second, which is the reverse of namespace and type. Keep
        // both in step.
        java.util.List l = get___Repository()
                .getAssociationsContainer().querySecondEnd(
                        "9DA0467C0EC8F099629FBB59CA6B7C6D",
                        this);

        if ((l != null) && (l.size() > 0)) {
            result = (org.omg.cwm.objectmodel.core.Classifier)l.iterator().next();
        }

        return result;
    }

    /**
     * <p>Setter for end role "owner". .</p>
     * @param newValue The new value for feature <code>owner</code>.
     */
    public void setOwner(org.omg.cwm.objectmodel.core.Classifier newValue) {
        assertConnectionOpen("setOwner");

        // no modification in read-only state
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        com.sap.ip.mmr.IRepository theRepository = get___Repository();
        // The argument order matches querySecondEnd in getOwner: the owner is the first end and
        // this object the second.
        theRepository.getAssociationsContainer().refAddLink("9DA0467C0EC8F099629FBB59CA6B7C6D", newValue,
                        this);
    }

    /**
     * <p>Getter for end role "type". .</p>
     * @return <code>Classifier</code> Attribute.
     */
    public org.omg.cwm.objectmodel.core.Classifier getType() {
        assertConnectionOpen("getType");
        org.omg.cwm.objectmodel.core.Classifier result = null;

        java.util.List l = get___Repository()
                .getAssociationsContainer().queryFirstEnd(
                        "BE35DF4C9562113927693167AB8BEE9A",
                        this);

        if ((l != null) && (l.size() > 0)) {
            result = (org.omg.cwm.objectmodel.core.Classifier)l.iterator().next();
        }

        return result;
    }

    /**
     * <p>Setter for end role "type". .</p>
     * @param newValue The new value for feature <code>type</code>.
     */
    public void setType(org.omg.cwm.objectmodel.core.Classifier newValue) {
        assertConnectionOpen("setType");

        // no modification in read-only state
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        com.sap.ip.mmr.IRepository theRepository = get___Repository();
        theRepository.getAssociationsContainer().refAddLink("BE35DF4C9562113927693167AB8BEE9A", this,
                        newValue);
    }

    public Compound(
            com.sap.ip.mmr.IRepository theRepository,
            String name,
            org.omg.cwm.objectmodel.core.VisibilityKind visibility,
            org.omg.cwm.objectmodel.core.ScopeKind ownerScope,
            org.omg.cwm.objectmodel.core.ChangeableKind changeability,
            org.omg.cwm.objectmodel.core.Multiplicity multiplicity,
            org.omg.cwm.objectmodel.core.OrderingKind ordering,
            org.omg.cwm.objectmodel.core.ScopeKind targetScope,
            com.sap.ip.bi.core.CompoundingType compoundType) {
        super(theRepository);

        {
            ___init();
        }
        this.__name = name;

        this.__visibility = visibility;
        // The composite is only set when the value itself is an MMR instance. Unlike
        // setMultiplicity, this constructor performs no composition check and records no state
        // change.
        if (visibility instanceof IMMRInstance) {
            ((IMMRInstance)visibility).set___ImmediateComposite(this);
        }

        this.__ownerScope = ownerScope;
        if (ownerScope instanceof IMMRInstance) {
            ((IMMRInstance)ownerScope).set___ImmediateComposite(this);
        }

        this.__changeability = changeability;
        if (changeability instanceof IMMRInstance) {
            ((IMMRInstance)changeability).set___ImmediateComposite(this);
        }

        this.__multiplicity = multiplicity;
        if (multiplicity instanceof IMMRInstance) {
            ((IMMRInstance)multiplicity).set___ImmediateComposite(this);
        }

        this.__ordering = ordering;
        if (ordering instanceof IMMRInstance) {
            ((IMMRInstance)ordering).set___ImmediateComposite(this);
        }

        this.__targetScope = targetScope;
        if (targetScope instanceof IMMRInstance) {
            ((IMMRInstance)targetScope).set___ImmediateComposite(this);
        }

        this.__compoundType = compoundType;
        if (compoundType instanceof IMMRInstance) {
            ((IMMRInstance)compoundType).set___ImmediateComposite(this);
        }

    }

    // ================================
    // IMMRInstance methods.
    // ================================

    /**
     * <p>Sets the generator version, the type names and the meta object id. .</p>
     */
    private void ___init() {
        // These values identify the meta object of this class. set___MofIdMetaObject ignores its
        // argument, so the id set here is the one that stays.
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {
                "bi", "core", "Compound"
        };

        ___mofIdMetaObject = "20CC4F6CEBD8FD6DBB194C24DAC64C45";
        ___qualifiedNameImmediatePackage = new String[] {
                "bi", "core"
        };
    }

    /**
     * <p>Class specific clone method. .</p>
     * @return <code>com.sap.ip.mmr.IMMRInstance</code> .
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {
        // The clone takes over the MMR id of this object, so both refer to the same repository
        // identity. ___copy then fills the attributes, including its own clone of the
        // multiplicity.
        com.sap.ip.mmr.IMMRInstance mmri = new Compound(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * <p>Has this class constraints which should be checked?. .</p>
     * @return <code>boolean</code> .
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * <p>Setter for property "___MofIdMetaObject"; ignores the value. .</p>
     * @param newValue The new value for property "___mofIdMetaObject".
     */
    public void set___MofIdMetaObject(String newValue) {
    }

    /**
     * <p>Mapping from feature names to feature ids. .</p>
     */
    private static transient Map ___mapFeatureId = null;

    /**
     * <p>Constants for feature id
     * ___FeatureID_name. .</p>
     */
    public final static int ___FeatureID_name = 0;

    /**
     * <p>Constants for feature id
     * ___FeatureID_visibility. .</p>
     */
    public final static int ___FeatureID_visibility = 1;

    /**
     * <p>Constants for feature id
     * ___FeatureID_ownerScope. .</p>
     */
    public final static int ___FeatureID_ownerScope = 2;

    /**
     * <p>Constants for feature id
     * ___FeatureID_changeability. .</p>
     */
    public final static int ___FeatureID_changeability = 3;

    /**
     * <p>Constants for feature id
     * ___FeatureID_multiplicity. .</p>
     */
    public final static int ___FeatureID_multiplicity = 4;

    /**
     * <p>Constants for feature id
     * ___FeatureID_ordering. .</p>
     */
    public final static int ___FeatureID_ordering = 5;

    /**
     * <p>Constants for feature id
     * ___FeatureID_targetScope. .</p>
     */
    public final static int ___FeatureID_targetScope = 6;

    /**
     * <p>Constants for feature id
     * ___FeatureID_compoundType. .</p>
     */
    public final static int ___FeatureID_compoundType = 7;

    /**
     * <p>Constants for feature id
     * ___FeatureID_clientDependency. .</p>
     */
    public final static int ___FeatureID_clientDependency = 8;

    /**
     * <p>Constants for feature id
     * ___FeatureID_constraint. .</p>
     */
    public final static int ___FeatureID_constraint = 9;

    /**
     * <p>Constants for feature id
     * ___FeatureID_importer. .</p>
     */
    public final static int ___FeatureID_importer = 10;

    /**
     * <p>Constants for feature id
     * ___FeatureID_namespace. .</p>
     */
    public final static int ___FeatureID_namespace = 11;

    /**
     * <p>Constants for feature id
     * ___FeatureID_owner. .</p>
     */
    public final static int ___FeatureID_owner = 12;

    /**
     * <p>Constants for feature id
     * ___FeatureID_type. .</p>
     */
    public final static int ___FeatureID_type = 13;

    /**
     * <p>Constants for feature id
     * ___FeatureID____description. .</p>
     */
    public final static int ___FeatureID____description = 14;

    /**
     * <p>Constants for feature id
     * ___FeatureID____qualifiedNameOfType. .</p>
     */
    public final static int ___FeatureID____qualifiedNameOfType = 15;

    /**
     * <p>Constants for feature id
     * ___FeatureID____deployUnit. .</p>
     */
    public final static int ___FeatureID____deployUnit = 16;

    /**
     * <p>Initialize names of features. .</p>
     */
    public void initFeatureConstants() {
        // The map is static and filled on first use, so all instances share one table of feature
        // names.
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
            ___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_visibility));
            ___mapFeatureId.put("ownerScope", new java.lang.Integer(___FeatureID_ownerScope));
            ___mapFeatureId.put("changeability", new java.lang.Integer(___FeatureID_changeability));
            ___mapFeatureId.put("multiplicity", new java.lang.Integer(___FeatureID_multiplicity));
            ___mapFeatureId.put("ordering", new java.lang.Integer(___FeatureID_ordering));
            ___mapFeatureId.put("targetScope", new java.lang.Integer(___FeatureID_targetScope));
            ___mapFeatureId.put("compoundType", new java.lang.Integer(___FeatureID_compoundType));
            ___mapFeatureId.put("clientDependency", new java.lang.Integer(
                    ___FeatureID_clientDependency));
            ___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_constraint));
            ___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_importer));
            ___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_namespace));
            ___mapFeatureId.put("owner", new java.lang.Integer(___FeatureID_owner));
            ___mapFeatureId.put("type", new java.lang.Integer(___FeatureID_type));
            ___mapFeatureId.put("___description", new java.lang.Integer(
                    ___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(
                    ___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(
                    ___FeatureID____deployUnit));
        }
    }

    /**
     * <p>To set values for certain (dynamic) properties. Throws exception if
     * property "featureName" does not exist.</p>
     * @param featureName The name of the property.
     * @param value       The value which should be set.
     */
    public void refSetValue(
            String featureName,
            java.lang.Object value) {
        assertConnectionOpen("refSetValue(...)");

        // A null name raises InvalidNameException. A name that is not in the map raises
        // InvalidCallException.
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }

        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }

        int i = featureId.intValue();

        // Unlike the typed setters, this path does not check for the read-only state and does not
        // record the changed attribute name. Each value is cast to the feature type; null is
        // accepted.
        switch (i) {
            case ___FeatureID_name:
                java.lang.Object oldValue = this.getName();
                this.__name = (java.lang.String)value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;

            case ___FeatureID_visibility:
                oldValue = this.getVisibility();
                this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
                // The composite is set only for values that are MMR instances, as in the
                // constructor.
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance)value).set___ImmediateComposite(this);
                }
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;

            case ___FeatureID_ownerScope:
                oldValue = this.getOwnerScope();
                this.__ownerScope = (org.omg.cwm.objectmodel.core.ScopeKind)value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance)value).set___ImmediateComposite(this);
                }
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;

            case ___FeatureID_changeability:
                oldValue = this.getChangeability();
                this.__changeability = (org.omg.cwm.objectmodel.core.ChangeableKind)value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance)value).set___ImmediateComposite(this);
                }
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;

            case ___FeatureID_multiplicity:
                oldValue = this.getMultiplicity();
                this.__multiplicity = (org.omg.cwm.objectmodel.core.Multiplicity)value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance)value).set___ImmediateComposite(this);
                }
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;

            case ___FeatureID_ordering:
                oldValue = this.getOrdering();
                this.__ordering = (org.omg.cwm.objectmodel.core.OrderingKind)value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance)value).set___ImmediateComposite(this);
                }
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;

            case ___FeatureID_targetScope:
                oldValue = this.getTargetScope();
                this.__targetScope = (org.omg.cwm.objectmodel.core.ScopeKind)value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance)value).set___ImmediateComposite(this);
                }
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;

            case ___FeatureID_compoundType:
                oldValue = this.getCompoundType();
                this.__compoundType = (com.sap.ip.bi.core.CompoundingType)value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance)value).set___ImmediateComposite(this);
                }
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;

            // ================================
            // ref-set Target-Role Collection
            // ================================
            case ___FeatureID_clientDependency:
                // For collection roles, the given collection is added to the existing links; it
                // does not replace them.
                oldValue = this.getClientDependency();
                ((java.util.Collection)oldValue).addAll((java.util.Collection)value);
                break;

            case ___FeatureID_constraint:
                oldValue = this.getConstraint();
                ((java.util.Collection)oldValue).addAll((java.util.Collection)value);
                break;

            case ___FeatureID_importer:
                oldValue = this.getImporter();
                ((java.util.Collection)oldValue).addAll((java.util.Collection)value);
                break;

            // ================================
            // ref-set Target-Role Single Instance
            // ================================
            case ___FeatureID_namespace:
                // Single-valued roles go through their setters, so the read-only check applies
                // here.
                setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
                break;

            case ___FeatureID_owner:
                setOwner((org.omg.cwm.objectmodel.core.Classifier)value);
                break;

            case ___FeatureID_type:
                setType((org.omg.cwm.objectmodel.core.Classifier)value);
                break;

            case ___FeatureID____description:
                set___Description((String)value);
                break;

            case ___FeatureID____qualifiedNameOfType:
                // The qualified name arrives encoded as one string and is decoded into parts.
                // refGetValue encodes it the same way, so the two must stay symmetrical.
                set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities
                                .getUtilities().decodeMmrQualifiedName((String)value));
                break;

            case ___FeatureID____deployUnit:
                set___DeployUnit((String)value);
                break;

            default:
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /**
     * <p>To get values for certain (dynamic) properties. Throws exception if
     * property "featureName" does not exist.</p>
     * @param featureName The name of the property.
     * @return <code>Object</code> The value of the property.
     */
    public java.lang.Object refGetValue(final String featureName) {
        assertConnectionOpen("refGetValue(...)");

        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }

        java.lang.Object oReturn = null;
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
        }
        int i = featureId.intValue();

        // Attributes are read through their getters, so each read asserts an open connection.
        switch (i) {
            case ___FeatureID_name:
                oReturn = this.getName();
                break;

            case ___FeatureID_visibility:
                oReturn = this.getVisibility();
                break;

            case ___FeatureID_ownerScope:
                oReturn = this.getOwnerScope();
                break;

            case ___FeatureID_changeability:
                oReturn = this.getChangeability();
                break;

            case ___FeatureID_multiplicity:
                oReturn = this.getMultiplicity();
                break;

            case ___FeatureID_ordering:
                oReturn = this.getOrdering();
                break;

            case ___FeatureID_targetScope:
                oReturn = this.getTargetScope();
                break;

            case ___FeatureID_compoundType:
                oReturn = this.getCompoundType();
                break;

            // ================================
            // ref-get Target-Role Collection
            // ================================
            case ___FeatureID_clientDependency:
                oReturn = this.getClientDependency();
                break;

            case ___FeatureID_constraint:
                oReturn = this.getConstraint();
                break;

            case ___FeatureID_importer:
                oReturn = this.getImporter();
                break;

            // ================================
            // ref-get Target-Role Single Instance
            // ================================
            case ___FeatureID_namespace:
                oReturn = this.getNamespace();
                break;

            case ___FeatureID_owner:
                oReturn = this.getOwner();
                break;

            case ___FeatureID_type:
                oReturn = this.getType();
                break;

            case ___FeatureID____description:
                oReturn = this.get___Description();
                break;

            case ___FeatureID____qualifiedNameOfType:
                // This is the inverse of the decoding in refSetValue.
                oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities()
                                .encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;

            case ___FeatureID____deployUnit:
                oReturn = this.get___DeployUnit();
                break;

            default:
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        return oReturn;
    }

    /**
     * <p>To invoke an operation of the MOF class. This class has no
     * operations, so the result is always null.</p>
     * @param requestedOperation The name of the operation to be invoked.
     * @param args               Argument List to be passed to the operation.
     * @return <code>Object</code> Always null.
     * @exception javax.jmi.reflect.RefException .
     */
    public java.lang.Object refInvokeOperation(
            String requestedOperation,
            java.util.List args)
            throws
                javax.jmi.reflect.RefException {
        assertConnectionOpen("refInvokeOperation(...)");

        // This class has no operations, so every name returns null and none raises an exception.
        java.lang.Object ret = null;

        return ret;
    }

    /**
     * <p>This method copies all attributes from another instance of the same
     * class.</p>
     * @param otherMmmri This is the other instance.
     */
    public void ___copy(com.sap.ip.mmr.IMMRInstance otherMmmri) {
        // The inherited state is copied first. The attributes below are only taken when the source
        // is a Compound; any other source gets only the inherited part.
        super.___copy(otherMmmri);
        if (otherMmmri instanceof com.sap.ip.bi.core.Compound) {
            this.__name = ((com.sap.ip.bi.core.Compound)otherMmmri).getName();
            this.__visibility = ((com.sap.ip.bi.core.Compound)otherMmmri).getVisibility();
            this.__ownerScope = ((com.sap.ip.bi.core.Compound)otherMmmri).getOwnerScope();
            this.__changeability = ((com.sap.ip.bi.core.Compound)otherMmmri).getChangeability();

            org.omg.cwm.objectmodel.core.Multiplicity otherMultiplicity = ((com.sap.ip.bi.core.Compound)otherMmmri).getMultiplicity();
            // A null multiplicity on the source clears ours, so the copy never keeps a stale
            // value.
            if (otherMultiplicity == null) {
                this.__multiplicity = null;
            } else if (this.__multiplicity == null) {
                // When this object has no multiplicity yet, the other one is cloned rather than
                // shared, so each Compound keeps its own composite part. When one exists, it is
                // overwritten in place by ___copy. All other attributes are copied by reference.
                this.__multiplicity = (org.omg.cwm.objectmodel.core.Multiplicity)((com.sap.ip.mmr.IMMRInstance)((com.sap.ip.bi.core.Compound)otherMmmri)
                        .getMultiplicity()).___clone();
            } else {
                ((com.sap.ip.mmr.IMMRInstance)this.__multiplicity)
                    .___copy((com.sap.ip.mmr.IMMRInstance)otherMultiplicity);
            }
            this.__ordering = ((com.sap.ip.bi.core.Compound)otherMmmri).getOrdering();
            this.__targetScope = ((com.sap.ip.bi.core.Compound)otherMmmri).getTargetScope();
            this.__compoundType = ((com.sap.ip.bi.core.Compound)otherMmmri).getCompoundType();
        }
    }

    /**
     * <p>Deletes this object together with its composite multiplicity. .</p>
     */
    public void refDelete() {

        ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);

        // The repository flag is raised for the whole deletion and lowered only after the instance
        // has been removed from its class.
        java.util.List list = new java.util.ArrayList();
        java.util.Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;

        // 1.) REMOVE ATTRIBUTES
        ro = (javax.jmi.reflect.RefObject)this.refGetValue("multiplicity");
        // Only a present multiplicity is collected; a null one adds nothing to delete.
        if (ro != null) {
            list.add(ro);
        }

        // Clearing the field before deletion detaches the multiplicity from this object. It has
        // already been collected in the list above and is deleted there. Passing null skips the
        // composite assignment in refSetValue.
        this.refSetValue("multiplicity", null);

        // 2.) DELETE YOURSELF
        list.add(this);


        i = list.iterator();
        while (i.hasNext()) {

            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {

                // This object is skipped here because calling refDelete on itself would recurse
                // without end. For this object only its links are removed, and step 3 removes the
                // instance.
                if (!ro.equals(this)) {
                    ro.refDelete();
                }
                // Links are removed for every collected object, including this one, before the
                // instance leaves its class.
                get___Repository().removeAllLinks(ro);
            }
        }

        // 3.) REMOVE INSTANCE FROM ITS CLASS
        javax.jmi.reflect.RefClass rcl = this.refClass();
        ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);

        ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * <p>Returns a map of the language dependent texts, here the
     * descriptions.</p>
     * @return <code>Map represents the texts</code> .
     */
    public Map get___AllTextsLanguageDependent() {

        Map map = new java.util.HashMap();
        // Only the descriptions are language dependent for this class.
        map.put("___description", get___Descriptions());

        return map;
    }

    /**
     * <p>Sets the repository for this object and for its attribute values
     * which are MMR instances.</p>
     * @param theRepository Repository (context) the instances will be attached
     *         to.
     */
    public void set___Repository(com.sap.ip.mmr.IRepository theRepository) {
        // The repository is passed on to every attribute value that is an MMR instance, so
        // composite parts such as the multiplicity stay in the same repository as this object.
        super.set___Repository(theRepository);
        if (this.__visibility instanceof IMMRInstance) {
            ((IMMRInstance)this.__visibility).set___Repository(theRepository);
        }

        if (this.__ownerScope instanceof IMMRInstance) {
            ((IMMRInstance)this.__ownerScope).set___Repository(theRepository);
        }

        if (this.__changeability instanceof IMMRInstance) {
            ((IMMRInstance)this.__changeability).set___Repository(theRepository);
        }

        if (this.__multiplicity instanceof IMMRInstance) {
            ((IMMRInstance)this.__multiplicity).set___Repository(theRepository);
        }

        if (this.__ordering instanceof IMMRInstance) {
            ((IMMRInstance)this.__ordering).set___Repository(theRepository);
        }

        if (this.__targetScope instanceof IMMRInstance) {
            ((IMMRInstance)this.__targetScope).set___Repository(theRepository);
        }

        if (this.__compoundType instanceof IMMRInstance) {
            ((IMMRInstance)this.__compoundType).set___Repository(theRepository);
        }

    }

    /**
     * <p>Resets transient attributes of this object and of its attribute
     * values which are MMR instances.</p>
     */
    public void clearTransientAttributes() {
        // As with the repository, the reset reaches every attribute value that is an MMR instance.
        super.clearTransientAttributes();
        if (this.__visibility instanceof IMMRInstance) {
            ((IMMRInstance)this.__visibility).clearTransientAttributes();
        }

        if (this.__ownerScope instanceof IMMRInstance) {
            ((IMMRInstance)this.__ownerScope).clearTransientAttributes();
        }

        if (this.__changeability instanceof IMMRInstance) {
            ((IMMRInstance)this.__changeability).clearTransientAttributes();
        }

        if (this.__multiplicity instanceof IMMRInstance) {
            ((IMMRInstance)this.__multiplicity).clearTransientAttributes();
        }

        if (this.__ordering instanceof IMMRInstance) {
            ((IMMRInstance)this.__ordering).clearTransientAttributes();
        }

        if (this.__targetScope instanceof IMMRInstance) {
            ((IMMRInstance)this.__targetScope).clearTransientAttributes();
        }

        if (this.__compoundType instanceof IMMRInstance) {
            ((IMMRInstance)this.__compoundType).clearTransientAttributes();
        }

    }

    /**
     * <p>Returns a map of attributes, which are modelspecific.</p>
     * <p>.</p>
     * @return <code>Map represents the modelspecific attributes</code> .
     */
    public Map get___AttributesValues() {

        // Only model-specific attributes are included. Association ends such as namespace, owner
        // and type are read from the associations container and are not part of this map.
        Map map = new java.util.HashMap();
        map.put("name", getName());
        map.put("visibility", getVisibility());
        map.put("ownerScope", getOwnerScope());
        map.put("changeability", getChangeability());
        map.put("multiplicity", getMultiplicity());
        map.put("ordering", getOrdering());
        map.put("targetScope", getTargetScope());
        map.put("compoundType", getCompoundType());
        return map;
    }

    /**
     * <p>Adds the names of all fields which are not to be written to the
     * given set, after those of the super class.</p>
     * @param set Set already filled with inherited fields.
     */
    protected void ___getFieldsTransient(final Set set) {
        // name and multiplicity are not added, so they are the only features of this class that
        // are written. The association ends are held by the associations container.
        super.___getFieldsTransient(set);
        set.add("visibility");
        set.add("clientDependency");
        set.add("constraint");
        set.add("importer");
        set.add("namespace");
        set.add("ownerScope");
        set.add("owner");
        set.add("changeability");
        set.add("ordering");
        set.add("targetScope");
        set.add("type");
        set.add("compoundType");
    }
}
