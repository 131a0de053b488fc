/*
 * Holds the data of one navigational-attribute metadata object inside a repository. Its twelve
 * attribute values live in fields of this object, while its six association ends are read and
 * written through the repository's associations container using fixed association ids. Every typed
 * attribute setter follows one pattern: assert the connection is open, return silently if the
 * state is read-only, store the value, mark the state changed and record the attribute's name. The
 * JMI reflective methods refSetValue and refGetValue turn a feature name into an int id through a
 * lazily built static map, then dispatch to the same fields and accessors. ___clone, ___copy,
 * refDelete, set___Repository and clearTransientAttributes carry the owned multiplicity and the
 * kind-valued parts along with this object.
 */
package com.sap.ip.bi.core.impl;

/**
 * Extends the generic reflective object base and calls its state, repository, connection-check and
 * change-tracking helpers throughout. It also implements the public navigational-attribute
 * interface, which ___copy uses to read values from another instance.
 */
public class NavigationalAttribute extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.core.NavigationalAttribute {
    /**
     * Fixed stream id for Java serialization. Changing it makes instances serialized earlier fail
     * to deserialize with InvalidClassException.
     */
    static final long serialVersionUID = -95473667L;
    
    /**
     * Constructs a NavigationalAttribute object.
     */
    
    public NavigationalAttribute() {
        super();
        // ___init must run in every constructor, because the type-identity fields it assigns are
        // not set anywhere else in this class.
        ___init();
    }
    
    /**
     * Constructs a NavigationalAttribute object for the given repository.
     */
    
    public NavigationalAttribute(com.sap.ip.mmr.IRepository mmrRepository) {
        // Binds the new object to the given repository. The association accessors call
        // get___Repository().getAssociationsContainer() without checking the repository for null.
        super(mmrRepository);
        ___init();
    }
    
    /**
     * Name attribute. The getter returns the field as stored, so null means it was never set or
     * was cleared.
     */
    protected java.lang.String __name = null;
    
    public java.lang.String getName() {
        // The open-connection check runs even for this plain field read, so the getter fails once
        // the connection is closed. refGetValue, ___copy and get___AttributesValues all read
        // through this getter and inherit that check.
        this.assertConnectionOpen("___createInstance(...)");
        
        return (__name);
    }
    
    public void setName(java.lang.String newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        
        // A read-only object ignores the write without error. The method returns void, so a caller
        // cannot tell that nothing changed.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
            return;
        }
        
        __name = newValue;
        // The state is marked changed and the name is recorded only after the store. The recorded
        // string "name" is the same key used for this feature in ___mapFeatureId.
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        
        this.add___AttributeNamesChanged("name");
    }
    
    /**
     * Reads __name without the open-connection check that getName performs.
     */
    protected java.lang.String get___NameMetamodelSpecific() {
        return (__name);
    }
    
    /**
     * Visibility kind. It has no initializer, so like every reference field here it starts as
     * null.
     */
    protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
    
    public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
        this.assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }
    
    public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
            return;
        }
        
        __visibility = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        
        this.add___AttributeNamesChanged("visibility");
    }
    
    /**
     * Returns null when no kind is set, otherwise the kind's toString(). set__visibility turns
     * such a string back into a kind through VisibilityKindEnum.forName.
     */
    public java.lang.String get__visibility() {
        if (__visibility == null) {
            return null;
        }
        return __visibility.toString();
    }
    
    /**
     * Writes the field directly, with no connection check, no read-only check, no change mark and
     * no recorded attribute name. These are the steps setVisibility does take.
     */
    public void set__visibility(java.lang.String value) {
        __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
    }
    
    /**
     * Owner scope kind. It shares the ScopeKind type with __targetScope but is a separate
     * attribute with feature id 2.
     */
    protected org.omg.cwm.objectmodel.core.ScopeKind __ownerScope = null;
    
    /**
     * Changeability kind. It has no initializer and so defaults to null, the same as the fields
     * that are given an explicit null.
     */
    protected org.omg.cwm.objectmodel.core.ChangeableKind __changeability;
    
    
    public org.omg.cwm.objectmodel.core.ScopeKind getOwnerScope() {
        this.assertConnectionOpen("___createInstance(...)");
        return (__ownerScope);
    }
    
    
    
    /**
     * Same read-only, change-mark and record sequence as setName, recording "ownerScope".
     */
    public void setOwnerScope(org.omg.cwm.objectmodel.core.ScopeKind newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
            return;
        }
        
        __ownerScope = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        
        this.add___AttributeNamesChanged("ownerScope");
    }
    
    
    
    
    /**
     * Null stays null; otherwise the kind's toString() is returned.
     */
    public java.lang.String get__ownerScope() {
        if (__ownerScope == null) {
            return null;
        }
        return __ownerScope.toString();
    }
    
    
    
    
    /**
     * Same direct path as set__visibility, resolving the string through ScopeKindEnum.forName.
     * set__targetScope uses the same enum.
     */
    public void set__ownerScope(java.lang.String value) {
        __ownerScope = org.omg.cwm.objectmodel.core.ScopeKindEnum.forName(value);
    }
    
    
    
    
    
    
    public org.omg.cwm.objectmodel.core.ChangeableKind getChangeability() {
        this.assertConnectionOpen("___createInstance(...)");
        return (__changeability);
    }
    
    public void setChangeability(org.omg.cwm.objectmodel.core.ChangeableKind newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
            return;
        }
        
        __changeability = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        
        this.add___AttributeNamesChanged("changeability");
    }
    
    
    
    
    /**
     * Null stays null; otherwise the kind's toString() is returned, the counterpart of
     * set__changeability.
     */
    public java.lang.String get__changeability() {
        if (__changeability == null) {
            return (null);
        }
        
        return __changeability.toString();
    }
    
    /**
     * Resolves the string through ChangeableKindEnum.forName and bypasses the state checks and
     * change tracking done in setChangeability.
     */
    public void set__changeability(java.lang.String value) {
        __changeability = org.omg.cwm.objectmodel.core.ChangeableKindEnum.forName(value);
    }
    
    
    /**
     * Multiplicity is the one attribute this object owns as a composite part. setMultiplicity,
     * ___copy and refDelete each treat it differently from the kind-valued fields.
     */
    protected org.omg.cwm.objectmodel.core.Multiplicity __multiplicity = null;
    
    public org.omg.cwm.objectmodel.core.Multiplicity getMultiplicity() {
        this.assertConnectionOpen("___createInstance(...)");
        return (__multiplicity);
    }
    
    
    
    /**
     * Besides the usual read-only check, this setter enforces single ownership of the multiplicity
     * part.
     */
    public void setMultiplicity(org.omg.cwm.objectmodel.core.Multiplicity newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
            return;
        }
        
        // Composition is checked only when this object has a repository and the new value is
        // non-null. Passing null just clears the field and leaves the old part's composite link as
        // it was.
        if (this.get___Repository() != null && newValue != null) {
            // A multiplicity can belong to one composite only. If it already has an immediate
            // composite other than this object, CompositionViolationException is thrown. Example:
            // a Multiplicity already owned by attribute A, passed to B's setter, throws; passing
            // it to A again succeeds. A value that is not a JMI RefObject fails the cast.
            if (((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != null && ((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != this) {
                throw new javax.jmi.reflect.CompositionViolationException(newValue, null);
            }
            
            ((com.sap.ip.mmr.IMMRInstance) newValue).set___ImmediateComposite(this);
        }
        
        // The field is stored only after the composite checks pass, so a thrown violation leaves
        // the old multiplicity in place.
        __multiplicity = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        
        this.add___AttributeNamesChanged("multiplicity");
    }
    
    /**
     * Ordering kind, feature id 5, with the same null-for-unset convention as the other kinds.
     */
    protected org.omg.cwm.objectmodel.core.OrderingKind __ordering = null;
    
    public org.omg.cwm.objectmodel.core.OrderingKind getOrdering() {
        this.assertConnectionOpen("___createInstance(...)");
        return (__ordering);
    }
    
    
    
    public void setOrdering(org.omg.cwm.objectmodel.core.OrderingKind newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
            return;
        }
        
        __ordering = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        
        this.add___AttributeNamesChanged("ordering");
    }
    
    
    
    
    /**
     * Null stays null; otherwise the kind's toString() is returned.
     */
    public java.lang.String get__ordering() {
        if (__ordering == null) {
            return (null);
        }
        
        return __ordering.toString();
    }
    
    /**
     * Resolves the string through OrderingKindEnum.forName without the checks done in setOrdering.
     */
    public void set__ordering(java.lang.String value) {
        __ordering = org.omg.cwm.objectmodel.core.OrderingKindEnum.forName(value);
    }
    
    
    /**
     * Target scope kind, feature id 6. It uses the same ScopeKind type and enum as __ownerScope.
     */
    protected org.omg.cwm.objectmodel.core.ScopeKind __targetScope = null;
    
    public org.omg.cwm.objectmodel.core.ScopeKind getTargetScope() {
        this.assertConnectionOpen("___createInstance(...)");
        return (__targetScope);
    }
    
    
    
    public void setTargetScope(org.omg.cwm.objectmodel.core.ScopeKind newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
            return;
        }
        
        __targetScope = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        
        this.add___AttributeNamesChanged("targetScope");
    }
    
    
    
    
    public java.lang.String get__targetScope() {
        if (__targetScope == null) {
            return (null);
        }
        
        return __targetScope.toString();
    }
    
    /**
     * Resolves through ScopeKindEnum.forName, the same as set__ownerScope, and bypasses state
     * checks.
     */
    public void set__targetScope(java.lang.String value) {
        __targetScope = org.omg.cwm.objectmodel.core.ScopeKindEnum.forName(value);
    }
    
    
    /**
     * Boxed Boolean, so it holds three states: TRUE, FALSE and null for unset. A caller that
     * unboxes isTimeDependent() to a boolean gets a NullPointerException on null.
     */
    protected java.lang.Boolean __timeDependent = null;
    
    public java.lang.Boolean isTimeDependent() {
        this.assertConnectionOpen("___createInstance(...)");
        
        return (__timeDependent);
    }
    
    public void setTimeDependent(java.lang.Boolean newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
            return;
        }
        
        __timeDependent = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        
        this.add___AttributeNamesChanged("timeDependent");
    }
    
    /**
     * Boxed Integer where null means unset. Unboxing a null result throws NullPointerException.
     */
    protected java.lang.Integer __valueHelpOrder = null;
    
    public java.lang.Integer getValueHelpOrder() {
        this.assertConnectionOpen("___createInstance(...)");
        
        return (__valueHelpOrder);
    }
    
    public void setValueHelpOrder(java.lang.Integer newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
            return;
        }
        
        __valueHelpOrder = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        
        this.add___AttributeNamesChanged("valueHelpOrder");
    }
    
    /**
     * Boxed Boolean with the same three states as __timeDependent.
     */
    protected java.lang.Boolean __getTextFromCharacteristic = null;
    
    public java.lang.Boolean isGetTextFromCharacteristic() {
        this.assertConnectionOpen("___createInstance(...)");
        
        return (__getTextFromCharacteristic);
    }
    
    public void setGetTextFromCharacteristic(java.lang.Boolean newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
            return;
        }
        
        __getTextFromCharacteristic = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        
        this.add___AttributeNamesChanged("getTextFromCharacteristic");
    }
    
    /**
     * Short text, stored as given. It is not part of the language-dependent text map built by
     * get___AllTextsLanguageDependent.
     */
    protected java.lang.String __textShort = null;
    
    public java.lang.String getTextShort() {
        this.assertConnectionOpen("___createInstance(...)");
        
        return (__textShort);
    }
    
    public void setTextShort(java.lang.String newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
            return;
        }
        
        __textShort = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        
        this.add___AttributeNamesChanged("textShort");
    }
    
    /**
     * Long text, stored as given and likewise not in the language-dependent text map.
     */
    protected java.lang.String __textLong = null;
    
    public java.lang.String getTextLong() {
        this.assertConnectionOpen("___createInstance(...)");
        
        return (__textLong);
    }
    
    public void setTextLong(java.lang.String newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
            return;
        }
        
        __textLong = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        
        this.add___AttributeNamesChanged("textLong");
    }
    
    public java.util.Collection getClientDependency() {
        this.assertConnectionOpen("getClientDependency");
        
        // Queries the association with this object as the first end. The result is whatever list
        // the associations container returns.
        java.util.List ret = this.get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
        
        // A read-only object gets the list wrapped in UnmodifiableList. Otherwise the container's
        // list is returned directly, and that is the list refSetValue extends with addAll for this
        // feature.
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()) == true) {
            return (new com.sap.ip.mmr.foundation.UnmodifiableList(ret));
        }
        
        return ret;
    }
    
    
    
    /**
     * Same pattern as getClientDependency, with its own association id and this object as the
     * first end.
     */
    public java.util.Collection getConstraint() {
        this.assertConnectionOpen("getConstraint");
        
        java.util.List ret = this.get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()) == true) {
            return (new com.sap.ip.mmr.foundation.UnmodifiableList(ret));
        }
        
        return ret;
    }
    
    
    
    /**
     * Same pattern again: this object as the first end, and wrapped only when read-only.
     */
    public java.util.Collection getImporter() {
        this.assertConnectionOpen("getImporter");
        
        java.util.List ret = this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()) == true) {
            return (new com.sap.ip.mmr.foundation.UnmodifiableList(ret));
        }
        
        return ret;
    }
    
    
    
    public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
        this.assertConnectionOpen("getNamespace");
        
        // Single-valued end. The query still yields a list, and only its first element is used.
        java.util.List ret = this.get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
        
        java.lang.Object o = null;
        
        // A null or empty result gives null. If the query ever returns several links, the extra
        // ones are ignored.
        if (ret != null && ret.size() > 0) {
            o = ret.iterator().next();
        }
        
        return ((org.omg.cwm.objectmodel.core.Namespace) o);
    }
    
    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
        this.assertConnectionOpen("setNamespace");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()) == true) {
            return;
        }
        
        // Adds a link with this object as the first end and the namespace as the second, matching
        // getNamespace's queryFirstEnd. No field is written and no attribute name is recorded.
        this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }
    
    public org.omg.cwm.objectmodel.core.Classifier getOwner() {
        this.assertConnectionOpen("getOwner");
        
        // Owner is the one end read through querySecondEnd: in this association the classifier is
        // the first end and this object the second.
        java.util.List ret = this.get___Repository().getAssociationsContainer().querySecondEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
        
        java.lang.Object o = null;
        
        if (ret != null && ret.size() > 0) {
            o = ret.iterator().next();
        }
        
        return ((org.omg.cwm.objectmodel.core.Classifier) o);
    }
    
    public void setOwner(org.omg.cwm.objectmodel.core.Classifier newValue) {
        this.assertConnectionOpen("setOwner");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()) == true) {
            return;
        }
        
        // The argument order is (newValue, this), the reverse of setNamespace and setType, to
        // match the querySecondEnd lookup in getOwner.
        this.get___Repository().getAssociationsContainer().refAddLink("9DA0467C0EC8F099629FBB59CA6B7C6D", newValue, this);
    }
    
    public org.omg.cwm.objectmodel.core.Classifier getType() {
        this.assertConnectionOpen("getType");
        
        // Single-valued like getNamespace. It takes the first element of the first-end query or
        // returns null.
        java.util.List ret = this.get___Repository().getAssociationsContainer().queryFirstEnd("BE35DF4C9562113927693167AB8BEE9A", this);
        
        java.lang.Object o = null;
        
        if (ret != null && ret.size() > 0) {
            o = ret.iterator().next();
        }
        
        return ((org.omg.cwm.objectmodel.core.Classifier) o);
    }
    
    public void setType(org.omg.cwm.objectmodel.core.Classifier newValue) {
        this.assertConnectionOpen("setType");
        
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()) == true) {
            return;
        }
        
        // The link goes in with this object first, matching getType's queryFirstEnd. A read-only
        // object returns before this call.
        this.get___Repository().getAssociationsContainer().refAddLink("BE35DF4C9562113927693167AB8BEE9A", this, newValue);
    }
    
    /**
     * Constructs a "NavigationalAttribute" semantic object.
     */
    public NavigationalAttribute(
        com.sap.ip.mmr.IRepository mmrRepository,
        java.lang.String name,
        org.omg.cwm.objectmodel.core.VisibilityKind visibility,
        org.omg.cwm.objectmodel.core.ScopeKind ownerScope,
        org.omg.cwm.objectmodel.core.ChangeableKind changeability,
        org.omg.cwm.objectmodel.core.Multiplicity multiplicity,
        org.omg.cwm.objectmodel.core.OrderingKind ordering,
        org.omg.cwm.objectmodel.core.ScopeKind targetScope,
        java.lang.Boolean timeDependent,
        java.lang.Integer valueHelpOrder,
        java.lang.Boolean getTextFromCharacteristic,
        java.lang.String textShort,
        java.lang.String textLong
    ) {
    
        // Full constructor. It fills every attribute field directly, without the read-only check,
        // change mark or attribute-name recording that the setters perform.
        super(mmrRepository);
    
        this.___init();
    
        this.__name = name;
    
        
        this.__visibility = visibility;
        // Kind values that are also repository instances are claimed as composite parts of this
        // object. Unlike setMultiplicity, no existing owner is checked, and null or plain values
        // are stored without this step.
        if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) visibility).set___ImmediateComposite(this);
        }
        this.__ownerScope = ownerScope;
        if (ownerScope instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) ownerScope).set___ImmediateComposite(this);
        }
        this.__changeability = changeability;
        if (changeability instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) changeability).set___ImmediateComposite(this);
        }
        // The multiplicity gets the same claim as the kinds, again with no
        // CompositionViolationException check.
        this.__multiplicity = multiplicity;
        if (multiplicity instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) multiplicity).set___ImmediateComposite(this);
        }
        this.__ordering = ordering;
        if (ordering instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) ordering).set___ImmediateComposite(this);
        }
        this.__targetScope = targetScope;
        if (targetScope instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) targetScope).set___ImmediateComposite(this);
        }
        // The remaining values are boxed or String values and are stored as given, nulls included.
        this.__timeDependent = timeDependent;
        this.__valueHelpOrder = valueHelpOrder;
        this.__getTextFromCharacteristic = getTextFromCharacteristic;
        this.__textShort = textShort;
        this.__textLong = textLong;
        
    }
    
    private void ___init() {
        // Sets the identity fields read by the base: a version string, the qualified type name,
        // the meta-object id and the qualified name of the enclosing package.
        ___generatorVersion = "2.4.0";
        // The type name is the array {"bi","core","NavigationalAttribute"}. Its first two parts
        // equal the package name assigned two lines below.
        ___qualifiedNameOfType = new String[] {"bi", "core", "NavigationalAttribute"};
        ___mofIdMetaObject = "A5876DACE0DEF92020901CA13EE928CC";
        ___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
    }
    
    public com.sap.ip.mmr.IMMRInstance ___clone() {
        // The clone is built in the same repository through the one-argument constructor, so
        // ___init runs for it as well.
        com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.core.impl.NavigationalAttribute(this.get___Repository());
        // The id is copied before ___copy runs, so the clone carries the same id as this object.
        mmri.setMmrId(this.getMmrId());
        // ___copy brings over all attribute values. The multiplicity is cloned because the new
        // object's field starts out null.
        mmri.___copy(this);
        
        return mmri;
    }
    
    /**
     * Returns true for every instance of this class.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }
    
    /**
     * The empty body ignores the argument, so the meta-object id assigned in ___init cannot be
     * replaced through this setter.
     */
    public void set___MofIdMetaObject(java.lang.String moi) {
    }
    
    
    /** Constants for feature ids. */
    
    private static transient java.util.Map ___mapFeatureId = null;
    
    //Attribute Ids
    public static final int ___FeatureID_name = 0;
    /**
     * Ids 0 to 11 are the twelve attributes in declaration order. refSetValue and refGetValue
     * switch on these values, so each must stay unique.
     */
    public static final int ___FeatureID_visibility = 1;
    public static final int ___FeatureID_ownerScope = 2;
    public static final int ___FeatureID_changeability = 3;
    public static final int ___FeatureID_multiplicity = 4;
    public static final int ___FeatureID_ordering = 5;
    public static final int ___FeatureID_targetScope = 6;
    public static final int ___FeatureID_timeDependent = 7;
    public static final int ___FeatureID_valueHelpOrder = 8;
    public static final int ___FeatureID_getTextFromCharacteristic = 9;
    public static final int ___FeatureID_textShort = 10;
    public static final int ___FeatureID_textLong = 11;
    
    //Association Ref End Ids
    public static final int ___FeatureID_clientDependency = 12;
    /**
     * Ids 12 to 17 are the six association ends.
     */
    public static final int ___FeatureID_constraint = 13;
    public static final int ___FeatureID_importer = 14;
    public static final int ___FeatureID_namespace = 15;
    public static final int ___FeatureID_owner = 16;
    public static final int ___FeatureID_type = 17;
    
    //RefObject Feature Ids
    public static final int ___FeatureID____description = 18;
    /**
     * Ids 18 to 20 address fields held by the base object rather than features declared in this
     * class.
     */
    public static final int ___FeatureID____qualifiedNameOfType = 19;
    public static final int ___FeatureID____deployUnit = 20;
    
    
    public void initFeatureConstants() {
        // Builds the shared static name-to-id map on the first reflective call from any instance.
        // Later calls see a non-null map and return immediately.
        if (___mapFeatureId == null) {
            // Keys are the exact, case-sensitive strings passed to refSetValue and refGetValue. A
            // feature missing from this map gives InvalidCallException even if its id and switch
            // case exist.
            ___mapFeatureId = new java.util.HashMap();
            
            //Attributes
            ___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
            ___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_visibility));
            ___mapFeatureId.put("ownerScope", new java.lang.Integer(___FeatureID_ownerScope));
            ___mapFeatureId.put("changeability", new java.lang.Integer(___FeatureID_changeability));
            ___mapFeatureId.put("multiplicity", new java.lang.Integer(___FeatureID_multiplicity));
            ___mapFeatureId.put("ordering", new java.lang.Integer(___FeatureID_ordering));
            ___mapFeatureId.put("targetScope", new java.lang.Integer(___FeatureID_targetScope));
            ___mapFeatureId.put("timeDependent", new java.lang.Integer(___FeatureID_timeDependent));
            ___mapFeatureId.put("valueHelpOrder", new java.lang.Integer(___FeatureID_valueHelpOrder));
            ___mapFeatureId.put("getTextFromCharacteristic", new java.lang.Integer(___FeatureID_getTextFromCharacteristic));
            ___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));
            ___mapFeatureId.put("textLong", new java.lang.Integer(___FeatureID_textLong));
            
            //Associations
            ___mapFeatureId.put("clientDependency", new java.lang.Integer(___FeatureID_clientDependency));
            ___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_constraint));
            ___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_importer));
            ___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_namespace));
            ___mapFeatureId.put("owner", new java.lang.Integer(___FeatureID_owner));
            ___mapFeatureId.put("type", new java.lang.Integer(___FeatureID_type));
            
            //Technical infrastructure
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            // Technical keys keep their three leading underscores, so "___description" maps to 18
            // while "description" is unknown.
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
        
    }
    
    /** javax.jmi.reflect.RefObject */
    
    public void refSetValue(java.lang.String featureName, java.lang.Object value) {
        // Reflective write, checked for an open connection before the name is examined.
        this.assertConnectionOpen("refSetValue(...)");
        
        // A null name raises InvalidNameException, which is distinct from the InvalidCallException
        // raised for an unknown name.
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        
        // Builds the map here if no earlier call on any instance has done so.
        this.initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        
        // Example: refSetValue("Name", x) finds no key, because the map holds "name", and throws
        // InvalidCallException.
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        
        switch (featureId.intValue()) {
            //Attributes
            case ___FeatureID_name: {
                // Calling the getter first runs its open-connection check. The field is then
                // written directly, without setName's read-only check or attribute-name recording;
                // only the state is marked changed. A value of the wrong type fails the cast with
                // ClassCastException.
                getName();
                __name = (java.lang.String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            }
            // Kind-valued cases also claim the value as a composite part when it is a repository
            // instance.
            case ___FeatureID_visibility: {
                getVisibility();
                __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_ownerScope: {
                getOwnerScope();
                __ownerScope = (org.omg.cwm.objectmodel.core.ScopeKind) value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_changeability: {
                getChangeability();
                __changeability = (org.omg.cwm.objectmodel.core.ChangeableKind) value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            }
            // Unlike setMultiplicity, this case raises no CompositionViolationException. refDelete
            // uses it with null to detach the multiplicity before deletion.
            case ___FeatureID_multiplicity: {
                getMultiplicity();
                __multiplicity = (org.omg.cwm.objectmodel.core.Multiplicity) value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_ordering: {
                getOrdering();
                __ordering = (org.omg.cwm.objectmodel.core.OrderingKind) value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_targetScope: {
                getTargetScope();
                __targetScope = (org.omg.cwm.objectmodel.core.ScopeKind) value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            }
            // Boxed and String attributes accept null, which resets them to unset.
            case ___FeatureID_timeDependent: {
                isTimeDependent();
                __timeDependent = (java.lang.Boolean) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_valueHelpOrder: {
                getValueHelpOrder();
                __valueHelpOrder = (java.lang.Integer) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_getTextFromCharacteristic: {
                isGetTextFromCharacteristic();
                __getTextFromCharacteristic = (java.lang.Boolean) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_textShort: {
                getTextShort();
                __textShort = (java.lang.String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_textLong: {
                getTextLong();
                __textLong = (java.lang.String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            }
            
            //Associations
            case ___FeatureID_clientDependency: {// Assume collection
                // Extends the list returned by the getter with addAll, so existing entries stay. A
                // value that is not a Collection throws ClassCastException, and for a read-only
                // object the getter returns an UnmodifiableList.
                this.getClientDependency().addAll((java.util.Collection) value);
                break;
            }
            case ___FeatureID_constraint: {// Assume collection
                this.getConstraint().addAll((java.util.Collection) value);
                break;
            }
            case ___FeatureID_importer: {// Assume collection
                this.getImporter().addAll((java.util.Collection) value);
                break;
            }
            // Single-valued ends go through their setters, which apply the read-only check and add
            // a link through the container.
            case ___FeatureID_namespace: {
                this.setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
                break;
            }
            case ___FeatureID_owner: {
                this.setOwner((org.omg.cwm.objectmodel.core.Classifier) value);
                break;
            }
            case ___FeatureID_type: {
                this.setType((org.omg.cwm.objectmodel.core.Classifier) value);
                break;
            }
            
            //Technical infrastructure
            case ___FeatureID____description: {
                set___Description((java.lang.String) value);
                break;
            }
            case ___FeatureID____qualifiedNameOfType: {
                // The value is an encoded string that Utilities decodes into the name array.
                // refGetValue encodes the array back the same way.
                set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;
            }
            case ___FeatureID____deployUnit: {
                set___DeployUnit((java.lang.String) value);
                break;
            }
            // Only reached if the map yields an id that has no case here.
            default: {
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
            }
        }
    }
    
    public java.lang.Object refGetValue(java.lang.String featureName) {
        this.assertConnectionOpen("refGetValue(...)");
        
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        
        // Builds the map here if needed, exactly as refSetValue does.
        this.initFeatureConstants();
        
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
        }
        
        java.lang.Object oReturn = null;
        
        // Each case returns the typed getter's result. Association cases therefore yield the same
        // lists, possibly unmodifiable, that the getters produce.
        switch (featureId.intValue()) {
            //Attributes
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
            case ___FeatureID_timeDependent: {
            
                oReturn = isTimeDependent();
                break;
            }
            case ___FeatureID_valueHelpOrder: {
            
                oReturn = getValueHelpOrder();
                break;
            }
            case ___FeatureID_getTextFromCharacteristic: {
            
                oReturn = isGetTextFromCharacteristic();
                break;
            }
            case ___FeatureID_textShort: {
            
                oReturn = getTextShort();
                break;
            }
            case ___FeatureID_textLong: {
            
                oReturn = getTextLong();
                break;
            }
            
            //Associations
            case ___FeatureID_clientDependency: {
            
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
            case ___FeatureID_namespace: {
            
                oReturn = getNamespace();
                break;
            }
            case ___FeatureID_owner: {
            
                oReturn = getOwner();
                break;
            }
            case ___FeatureID_type: {
            
                oReturn = getType();
                break;
            }
            
            //Technical infrastructure
            case ___FeatureID____description: {
            
                oReturn = get___Description();
                break;
            }
            case ___FeatureID____qualifiedNameOfType: {
            
                // Returns the qualified type name as one encoded string rather than the array, in
                // the form that refSetValue decodes.
                oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
                break;
            }
            case ___FeatureID____deployUnit: {
            
                oReturn = get___DeployUnit();
                break;
            }
            // Only reached if the map yields an id that has no case here.
            default: {
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
            }
        }
        
        return oReturn;
    }
    
    public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
        this.assertConnectionOpen("refInvokeOperation(...)");
        // Returns null for every operation name and argument list once the connection check
        // passes. No operation is looked up.
        return null;
    }
    
    public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
        // The base copy runs first; then attribute values are read through o's interface getters.
        // No state change, composite claim or attribute-name recording happens here.
        super.___copy(o);
        // If o is some other type, only the base part is copied, and this object's attribute
        // fields keep their values.
        if (o instanceof com.sap.ip.bi.core.NavigationalAttribute) {
            __name = ((com.sap.ip.bi.core.NavigationalAttribute) o).getName();
            __visibility = ((com.sap.ip.bi.core.NavigationalAttribute) o).getVisibility();
            __ownerScope = ((com.sap.ip.bi.core.NavigationalAttribute) o).getOwnerScope();
            __changeability = ((com.sap.ip.bi.core.NavigationalAttribute) o).getChangeability();
            org.omg.cwm.objectmodel.core.Multiplicity __multiplicity_ = ((com.sap.ip.bi.core.NavigationalAttribute) o).getMultiplicity();
            // Multiplicity is copied deeply, while the other attributes share references. A null
            // source clears the field; a missing local part is replaced by a clone of o's; an
            // existing local part is overwritten in place with ___copy, so this object keeps its
            // own part.
            if (__multiplicity_ == null) {
                this.__multiplicity = null;
            } else if (this.__multiplicity == null) {
                this.__multiplicity = (org.omg.cwm.objectmodel.core.Multiplicity) ((com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.bi.core.NavigationalAttribute) o).getMultiplicity()).___clone();
            } else {
                ((com.sap.ip.mmr.IMMRInstance) this.__multiplicity).___copy((com.sap.ip.mmr.IMMRInstance) __multiplicity_);
            }
            // Ordering, target scope and the simple values are shared by reference, like the kinds
            // above.
            __ordering = ((com.sap.ip.bi.core.NavigationalAttribute) o).getOrdering();
            __targetScope = ((com.sap.ip.bi.core.NavigationalAttribute) o).getTargetScope();
            __timeDependent = ((com.sap.ip.bi.core.NavigationalAttribute) o).isTimeDependent();
            __valueHelpOrder = ((com.sap.ip.bi.core.NavigationalAttribute) o).getValueHelpOrder();
            __getTextFromCharacteristic = ((com.sap.ip.bi.core.NavigationalAttribute) o).isGetTextFromCharacteristic();
            __textShort = ((com.sap.ip.bi.core.NavigationalAttribute) o).getTextShort();
            __textLong = ((com.sap.ip.bi.core.NavigationalAttribute) o).getTextLong();
        }
    }
    
    public void refDelete() {
        ((com.sap.ip.mmr.Repository) this.get___Repository()).setRefDeleteRunning(true);
        // Turns on the repository's delete-running flag, which is cleared only at the end. The
        // repository is cast to its concrete class for this, so any other IRepository
        // implementation gives ClassCastException.
        java.util.List list = new java.util.ArrayList();
        java.util.Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;
        
        //Record object for deletion after all links have been removed.
        
        // record removal of required composite
        ro = (javax.jmi.reflect.RefObject) this.refGetValue("multiplicity");
        // The multiplicity is the only owned part recorded for deletion. A null part is skipped.
        if (ro != null) {
            list.add(ro);
        }
        // Clearing the part through refSetValue detaches it and marks this object changed before
        // anything is deleted.
        this.refSetValue("multiplicity", null);
        
        // record removal of composite
        list.add(this);
        
        // Remove all recorded objects; the local object comes last.
        
        for (i = list.iterator(); i.hasNext(); ) {
            // Recorded objects are processed in list order, so the multiplicity comes before this
            // object.
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                // Owned parts are deleted through their own refDelete. This object is skipped
                // here, because calling its own refDelete would recurse; it is removed through its
                // class below.
                if (ro.equals(this) == false) {
                    ro.refDelete();
                }
                // Links are removed for each recorded object, this one last, so the multiplicity's
                // links are gone before this object's own links are dropped.
                this.get___Repository().removeAllLinks(ro);
            }
        }
        
        
        // Finally asks this object's class to delete the instance, after all of its links have
        // been removed.
        javax.jmi.reflect.RefClass rcl = this.refClass();
        ((com.sap.ip.mmr.mof14.generic.IRefClass) rcl).deleteInstance(this);
        
        
        ((com.sap.ip.mmr.Repository) this.get___Repository()).setRefDeleteRunning(false);
    }
    
    
    public java.util.Map get___AllTextsLanguageDependent() {
        java.util.Map map = new java.util.HashMap();
        // Only the base description is language-dependent; textShort and textLong are not placed
        // in this map.
        map.put("___description", get___Descriptions());
        return (map);
    }
    
    public void set___Repository(com.sap.ip.mmr.IRepository repository) {
        // The base repository is set first. Then each kind-valued field or multiplicity that is
        // itself a repository instance follows, so the owned parts end up in the same repository
        // as this object.
        super.set___Repository(repository);
        // Name, booleans, integer and texts are plain values and need no repository, so only the
        // object-typed attributes are visited.
        if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __visibility).set___Repository(repository);
        }
        if (__ownerScope instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __ownerScope).set___Repository(repository);
        }
        if (__changeability instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __changeability).set___Repository(repository);
        }
        // The multiplicity follows the repository change as well, consistent with its treatment as
        // an owned part in setMultiplicity and refDelete.
        if (__multiplicity instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __multiplicity).set___Repository(repository);
        }
        if (__ordering instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __ordering).set___Repository(repository);
        }
        if (__targetScope instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __targetScope).set___Repository(repository);
        }
        
    }
    
    public void clearTransientAttributes() {
        // Base transient state is cleared first, then the same owned parts visited by
        // set___Repository, so each part's transient state is cleared with this object's.
        super.clearTransientAttributes();
        if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __visibility).clearTransientAttributes();
        }
        if (__ownerScope instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __ownerScope).clearTransientAttributes();
        }
        if (__changeability instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __changeability).clearTransientAttributes();
        }
        if (__multiplicity instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __multiplicity).clearTransientAttributes();
        }
        if (__ordering instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __ordering).clearTransientAttributes();
        }
        if (__targetScope instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __targetScope).clearTransientAttributes();
        }
        
    }
    
    /**
     * Builds a fresh map of the twelve attribute values through the getters, so it fails on a
     * closed connection. The values are the stored objects themselves, nulls included; association
     * ends are not part of it.
     */
    public java.util.Map get___AttributesValues() {
        java.util.Map map = new java.util.HashMap();
        map.put("name", this.getName());
        map.put("visibility", this.getVisibility());
        map.put("ownerScope", this.getOwnerScope());
        map.put("changeability", this.getChangeability());
        map.put("multiplicity", this.getMultiplicity());
        map.put("ordering", this.getOrdering());
        map.put("targetScope", this.getTargetScope());
        map.put("timeDependent", this.isTimeDependent());
        map.put("valueHelpOrder", this.getValueHelpOrder());
        map.put("getTextFromCharacteristic", this.isGetTextFromCharacteristic());
        map.put("textShort", this.getTextShort());
        map.put("textLong", this.getTextLong());
        return (map);
    }
    
    
    protected void ___getFieldsTransient(java.util.Set transientFields) {
        // Adds the five kind-valued attributes and all six association ends to the set the base
        // has filled. Name, multiplicity, the boxed values and the texts are not added.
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
    }
    
}
