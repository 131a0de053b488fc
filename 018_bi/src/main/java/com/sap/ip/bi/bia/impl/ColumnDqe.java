/*
 * Holds the metadata of one column as a repository object, with plain attributes in fields and
 * relationships as links in the repository's associations container. Typed attribute setters check
 * the connection, return silently on a read-only instance, and otherwise store the value, set the
 * state to STATE_CHANGED and record the attribute's metamodel name. The reflective refSetValue and
 * refGetValue turn a feature name into an int id through a static map built on first use, then
 * dispatch to the field or the typed accessor. Multiplicity and initialValue are owned parts:
 * their setters refuse a part owned elsewhere, ___copy copies them deeply, and refDelete deletes
 * the multiplicity with the column. set___Repository and clearTransientAttributes pass down to
 * every field that is itself a repository instance.
 */
package com.sap.ip.bi.bia.impl;

/**
 * Every attribute setter and every single-valued association setter reads the shared state through
 * get___State() and does nothing when it is STATE_READ_ONLY, so a dropped write raises no error;
 * the constructors, the string-form setters and the reflective path write fields without that
 * test.
 */
public class ColumnDqe extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.bia.ColumnDqe {

  /**
   * A fixed value means Java serialization compares this number, not a hash computed from the
   * class, when reading a stored instance back; changing it makes instances written earlier
   * unreadable.
   */
  static final long serialVersionUID = -142175710;

  /* constructors */
  public ColumnDqe() {
    // Leaves the repository unset; setMultiplicity and setInitialValue run their ownership check
    // only when get___Repository() is non-null.
    super();
    // Fills the inherited type-identity fields; every constructor makes this call, so no instance
    // lacks them.
    ___init();
  }

  public ColumnDqe(com.sap.ip.mmr.IRepository repository) {
    // The repository given here is what the association accessors query and what set___Repository
    // later passes on to owned parts.
    super(repository);
    ___init();
  }

  protected java.lang.String __name = null;
  /**
   * Every attribute getter calls assertConnectionOpen before reading, so refGetValue, ___copy and
   * get___AttributesValues, which all read through these getters, depend on the connection as
   * well.
   */
  public java.lang.String getName() {
    assertConnectionOpen("___createInstance(...)");
    return __name;
  }

  /**
   * Pattern shared by each attribute setter: on STATE_READ_ONLY the call returns without effect;
   * otherwise the field is replaced, null included, the state becomes STATE_CHANGED, and the
   * metamodel name of the attribute goes to add___AttributeNamesChanged.
   */
  public void setName(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
    // Tested after the connection assertion, so a closed connection is reported even on a
    // read-only instance.
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __name = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
  }

  /**
   * Returns the field directly, skipping the assertConnectionOpen call that getName makes.
   */
  protected java.lang.String get___NameMetamodelSpecific() {
    return __name;
  }

  protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
  public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
    assertConnectionOpen("___createInstance(...)");
    return __visibility;
  }

  /**
   * No conversion or check of the enum value: null is stored as given and later reads as null
   * through both getVisibility and get__visibility.
   */
  public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __visibility = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility");
  }

  /**
   * String form of the enum field: null stays null instead of calling toString on null, and
   * set__visibility parses the text back with VisibilityKindEnum.forName.
   */
  public java.lang.String get__visibility() {
    if (__visibility == null) {
      return null;
    }
    return __visibility.toString();
  }

  /**
   * Writes the field directly, so the read-only test, the state change and the changed-name record
   * are all bypassed; the result for null or an unknown name is whatever
   * VisibilityKindEnum.forName gives.
   */
  public void set__visibility(java.lang.String value) {
    this.__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
  }

  protected org.omg.cwm.objectmodel.core.ScopeKind __ownerScope = null;
  public org.omg.cwm.objectmodel.core.ScopeKind getOwnerScope() {
    assertConnectionOpen("___createInstance(...)");
    return __ownerScope;
  }

  public void setOwnerScope(org.omg.cwm.objectmodel.core.ScopeKind newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __ownerScope = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("ownerScope");
  }

  /**
   * Same string round trip as get__visibility, here through ScopeKindEnum, which __targetScope
   * also uses.
   */
  public java.lang.String get__ownerScope() {
    if (__ownerScope == null) {
      return null;
    }
    return __ownerScope.toString();
  }

  /**
   * Bypasses read-only state and change tracking, like set__visibility.
   */
  public void set__ownerScope(java.lang.String value) {
    this.__ownerScope = org.omg.cwm.objectmodel.core.ScopeKindEnum.forName(value);
  }

  protected org.omg.cwm.objectmodel.core.ChangeableKind __changeability;
  public org.omg.cwm.objectmodel.core.ChangeableKind getChangeability() {
    assertConnectionOpen("___createInstance(...)");
    return __changeability;
  }

  public void setChangeability(org.omg.cwm.objectmodel.core.ChangeableKind newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __changeability = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("changeability");
  }

  /**
   * Null-safe text form; set__changeability converts back through ChangeableKindEnum.forName.
   */
  public java.lang.String get__changeability() {
    if (__changeability == null) {
      return null;
    }
    return __changeability.toString();
  }

  /**
   * Direct field write with no state change, like the other string-form setters.
   */
  public void set__changeability(java.lang.String value) {
    this.__changeability = org.omg.cwm.objectmodel.core.ChangeableKindEnum.forName(value);
  }

  /**
   * The one attribute besides __initialValue held as an owned part: it gets the ownership check on
   * set, a deep copy in ___copy and deletion in refDelete.
   */
  protected org.omg.cwm.objectmodel.core.Multiplicity __multiplicity = null;
  public org.omg.cwm.objectmodel.core.Multiplicity getMultiplicity() {
    assertConnectionOpen("___createInstance(...)");
    return __multiplicity;
  }

  /**
   * Ownership rule: with a repository present and a non-null value, a value whose immediate
   * composite is some other object raises CompositionViolationException before any field changes;
   * an accepted value is then marked as owned by this column. Setting the value this column
   * already owns passes, because its composite equals this.
   */
  public void setMultiplicity(org.omg.cwm.objectmodel.core.Multiplicity newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Example: a Multiplicity already held by another column has a non-null refImmediateComposite
    // that is not this, so the throw fires and __multiplicity keeps its old value.
    if (get___Repository() != null && newValue != null) {
      if (((javax.jmi.reflect.RefObject)newValue).refImmediateComposite() != null &&
      ((javax.jmi.reflect.RefObject)newValue).refImmediateComposite() != this) {
        throw new javax.jmi.reflect.CompositionViolationException(newValue, null);
      }
      ((com.sap.ip.mmr.IMMRInstance)newValue).set___ImmediateComposite(this);
    }
    // Reached only after the ownership check passed or was skipped, so a refused value never lands
    // in the field.
    __multiplicity = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("multiplicity");
  }

  protected org.omg.cwm.objectmodel.core.OrderingKind __ordering = null;
  public org.omg.cwm.objectmodel.core.OrderingKind getOrdering() {
    assertConnectionOpen("___createInstance(...)");
    return __ordering;
  }

  public void setOrdering(org.omg.cwm.objectmodel.core.OrderingKind newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __ordering = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("ordering");
  }

  /**
   * Null-safe text form of the ordering; set__ordering reads it back through
   * OrderingKindEnum.forName.
   */
  public java.lang.String get__ordering() {
    if (__ordering == null) {
      return null;
    }
    return __ordering.toString();
  }

  /**
   * Direct write, no read-only test or change record.
   */
  public void set__ordering(java.lang.String value) {
    this.__ordering = org.omg.cwm.objectmodel.core.OrderingKindEnum.forName(value);
  }

  protected org.omg.cwm.objectmodel.core.ScopeKind __targetScope = null;
  public org.omg.cwm.objectmodel.core.ScopeKind getTargetScope() {
    assertConnectionOpen("___createInstance(...)");
    return __targetScope;
  }

  public void setTargetScope(org.omg.cwm.objectmodel.core.ScopeKind newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __targetScope = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("targetScope");
  }

  /**
   * Same text conversion as get__ownerScope, through the same ScopeKindEnum.
   */
  public java.lang.String get__targetScope() {
    if (__targetScope == null) {
      return null;
    }
    return __targetScope.toString();
  }

  /**
   * Bypasses the read-only test and change tracking.
   */
  public void set__targetScope(java.lang.String value) {
    this.__targetScope = org.omg.cwm.objectmodel.core.ScopeKindEnum.forName(value);
  }

  /**
   * Owned part like __multiplicity; no string-form accessors exist for it because it is an
   * Expression, not an enum.
   */
  protected org.omg.cwm.objectmodel.core.Expression __initialValue;
  public org.omg.cwm.objectmodel.core.Expression getInitialValue() {
    assertConnectionOpen("___createInstance(...)");
    return __initialValue;
  }

  /**
   * Same ownership rule as setMultiplicity, applied to the Expression: refused when owned by
   * another object, otherwise re-parented to this column.
   */
  public void setInitialValue(org.omg.cwm.objectmodel.core.Expression newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // The check is skipped when no repository is attached or the value is null; clearing the field
    // with null therefore always succeeds outside read-only state.
    if (get___Repository() != null && newValue != null) {
      if (((javax.jmi.reflect.RefObject)newValue).refImmediateComposite() != null &&
      ((javax.jmi.reflect.RefObject)newValue).refImmediateComposite() != this) {
        throw new javax.jmi.reflect.CompositionViolationException(newValue, null);
      }
      ((com.sap.ip.mmr.IMMRInstance)newValue).set___ImmediateComposite(this);
    }
    __initialValue = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("initialValue");
  }

  /**
   * precision, scale and length are Long, as the relational Column declares them, so null means unset.
   */
  protected java.lang.Long __precision = null;
  public java.lang.Long getPrecision() {
    assertConnectionOpen("___createInstance(...)");
    return __precision;
  }

  /**
   * Takes Long as declared; the full constructor, by contrast, takes Integer and widens it.
   */
  public void setPrecision(java.lang.Long newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __precision = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("precision");
  }

  protected java.lang.Long __scale = null;
  public java.lang.Long getScale() {
    assertConnectionOpen("___createInstance(...)");
    return __scale;
  }

  /**
   * Null clears the scale, which the Long type keeps distinct from zero.
   */
  public void setScale(java.lang.Long newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __scale = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("scale");
  }

  /**
   * Enum-typed nullability of the column; like the other enum fields it has a string form below
   * and is listed as transient.
   */
  protected org.omg.cwm.resource.relational.enumerations.NullableType __isNullable;
  public org.omg.cwm.resource.relational.enumerations.NullableType getIsNullable() {
    assertConnectionOpen("___createInstance(...)");
    return __isNullable;
  }

  public void setIsNullable(org.omg.cwm.resource.relational.enumerations.NullableType newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __isNullable = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isNullable");
  }

  /**
   * Null-safe text form; set__isNullable parses it with NullableTypeEnum.forName.
   */
  public java.lang.String get__isNullable() {
    if (__isNullable == null) {
      return null;
    }
    return __isNullable.toString();
  }

  /**
   * Direct write with no state change or changed-name record.
   */
  public void set__isNullable(java.lang.String value) {
    this.__isNullable = org.omg.cwm.resource.relational.enumerations.NullableTypeEnum.forName(value);
  }

  protected java.lang.Long __length = null;
  public java.lang.Long getLength() {
    assertConnectionOpen("___createInstance(...)");
    return __length;
  }

  /**
   * Same setter pattern; null unsets the length.
   */
  public void setLength(java.lang.Long newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __length = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("length");
  }

  protected java.lang.String __collationName = null;
  public java.lang.String getCollationName() {
    assertConnectionOpen("___createInstance(...)");
    return __collationName;
  }

  /**
   * Plain string attribute, stored as given with no validation.
   */
  public void setCollationName(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __collationName = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("collationName");
  }

  protected java.lang.String __characterSetName = null;
  public java.lang.String getCharacterSetName() {
    assertConnectionOpen("___createInstance(...)");
    return __characterSetName;
  }

  public void setCharacterSetName(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __characterSetName = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("characterSetName");
  }

  /**
   * The metamodel name is spelled "datatypeABAP", unlike the Java property; that spelling is what
   * add___AttributeNamesChanged, the feature map and get___AttributesValues use, so reflective
   * callers must pass it exactly.
   */
  protected java.lang.String __datatypeAbap = null;
  public java.lang.String getDatatypeAbap() {
    assertConnectionOpen("___createInstance(...)");
    return __datatypeAbap;
  }

  public void setDatatypeAbap(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __datatypeAbap = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("datatypeABAP");
  }

  /**
   * Primitive int defaulting to 0, so unlike the Long fields it has no unset state: an unset
   * maxlen and an explicit 0 look the same.
   */
  protected int __maxlen = 0;
  public int getMaxlen() {
    assertConnectionOpen("___createInstance(...)");
    return __maxlen;
  }

  /**
   * Any int is stored, negatives included; there is no range check.
   */
  public void setMaxlen(int newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __maxlen = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("maxlen");
  }

  protected java.lang.String __infoobject = null;
  public java.lang.String getInfoobject() {
    assertConnectionOpen("___createInstance(...)");
    return __infoobject;
  }

  public void setInfoobject(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __infoobject = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("infoobject");
  }

  /**
   * Enum-typed attribute from the core package; part of the set that set___Repository and
   * clearTransientAttributes pass down to.
   */
  protected com.sap.ip.bi.core.InfoObjectTypeKind __infoobjectType;
  public com.sap.ip.bi.core.InfoObjectTypeKind getInfoobjectType() {
    assertConnectionOpen("___createInstance(...)");
    return __infoobjectType;
  }

  public void setInfoobjectType(com.sap.ip.bi.core.InfoObjectTypeKind newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __infoobjectType = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("infoobjectType");
  }

  /**
   * Null-safe text form; set__infoobjectType converts back with InfoObjectTypeKindEnum.forName.
   */
  public java.lang.String get__infoobjectType() {
    if (__infoobjectType == null) {
      return null;
    }
    return __infoobjectType.toString();
  }

  /**
   * Direct field write, bypassing read-only state and change tracking.
   */
  public void set__infoobjectType(java.lang.String value) {
    this.__infoobjectType = com.sap.ip.bi.core.InfoObjectTypeKindEnum.forName(value);
  }

  protected java.lang.String __aggregation = null;
  public java.lang.String getAggregation() {
    assertConnectionOpen("___createInstance(...)");
    return __aggregation;
  }

  public void setAggregation(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __aggregation = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("aggregation");
  }

  protected java.lang.String __unit = null;
  public java.lang.String getUnit() {
    assertConnectionOpen("___createInstance(...)");
    return __unit;
  }

  public void setUnit(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __unit = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("unit");
  }

  protected java.lang.String __unitType = null;
  public java.lang.String getUnitType() {
    assertConnectionOpen("___createInstance(...)");
    return __unitType;
  }

  public void setUnitType(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __unitType = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("unitType");
  }

  /**
   * Primitive boolean defaulting to false; refSetValue and refGetValue box it as Boolean.
   */
  protected boolean __unitIsFixed = false;
  public boolean isUnitIsFixed() {
    assertConnectionOpen("___createInstance(...)");
    return __unitIsFixed;
  }

  public void setUnitIsFixed(boolean newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __unitIsFixed = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("unitIsFixed");
  }

  protected java.lang.String __filter = null;
  public java.lang.String getFilter() {
    assertConnectionOpen("___createInstance(...)");
    return __filter;
  }

  public void setFilter(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __filter = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("filter");
  }

  /**
   * Primitive boolean defaulting to false; there is no unset state.
   */
  protected boolean __used = false;
  public boolean isUsed() {
    assertConnectionOpen("___createInstance(...)");
    return __used;
  }

  public void setUsed(boolean newValue) {
	assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __used = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("used");
  }

  /**
   * Association ends are not cached in fields: each call queries the associations container by the
   * association's id string, with this column as the first end. On a read-only instance the list
   * is wrapped in UnmodifiableList; otherwise the list from the container is returned, and
   * refSetValue adds links by calling addAll on it.
   */
  public java.util.Collection getClientDependency() {
	assertConnectionOpen("getClientDependency");
	java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
	  return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	}
	return list;
  }

  /**
   * Same query and read-only wrapping as getClientDependency, under its own association id.
   */
  public java.util.Collection getConstraint() {
	assertConnectionOpen("getConstraint");
	java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
	  return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	}
	return list;
  }

  /**
   * Same multi-valued pattern as getClientDependency; no null test is made on the returned list.
   */
  public java.util.Collection getImporter() {
	assertConnectionOpen("getImporter");
	java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
	  return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	}
	return list;
  }

  /**
   * Single-valued end: only the first element of the queried list is returned, and null when the
   * list is null or empty; a different element type fails the cast with ClassCastException.
   */
  public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
	assertConnectionOpen("getNamespace");
	java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
	java.lang.Object o = null;
	if (list != null && list.size() > 0) {
	  o = list.iterator().next();
	}
	return (org.omg.cwm.objectmodel.core.Namespace)o;
  }

  /**
   * Adds a link with this column as first end and the namespace as second, the orientation
   * getNamespace queries; unlike attribute setters it neither changes the state nor records a
   * name.
   */
  public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
	assertConnectionOpen("setNamespace");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
	  return;
	}
	get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
  }

  /**
   * Here this column is on the second end, so querySecondEnd is used and the owner comes back from
   * the first end.
   */
  public org.omg.cwm.objectmodel.core.Classifier getOwner() {
	assertConnectionOpen("getOwner");
	java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
	java.lang.Object o = null;
	if (list != null && list.size() > 0) {
	  o = list.iterator().next();
	}
	return (org.omg.cwm.objectmodel.core.Classifier)o;
  }

  /**
   * Argument order, owner first and this second, must match the orientation getOwner queries;
   * swapped, the link would be stored where getOwner never looks.
   */
  public void setOwner(org.omg.cwm.objectmodel.core.Classifier newValue) {
	assertConnectionOpen("setOwner");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
	  return;
	}
	get___Repository().getAssociationsContainer().refAddLink("9DA0467C0EC8F099629FBB59CA6B7C6D", newValue, this);
  }

  /**
   * First-end query like getNamespace; yields the first linked classifier or null.
   */
  public org.omg.cwm.objectmodel.core.Classifier getType() {
	assertConnectionOpen("getType");
	java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("BE35DF4C9562113927693167AB8BEE9A", this);
	java.lang.Object o = null;
	if (list != null && list.size() > 0) {
	  o = list.iterator().next();
	}
	return (org.omg.cwm.objectmodel.core.Classifier)o;
  }

  /**
   * This column first, the type second, matching getType.
   */
  public void setType(org.omg.cwm.objectmodel.core.Classifier newValue) {
	assertConnectionOpen("setType");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
	  return;
	}
	get___Repository().getAssociationsContainer().refAddLink("BE35DF4C9562113927693167AB8BEE9A", this, newValue);
  }

  /**
   * First-end query; the first element is taken and null means no link.
   */
  public org.omg.cwm.resource.relational.NamedColumnSet getOptionScopeColumnSet() {
	assertConnectionOpen("getOptionScopeColumnSet");
	java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("26D43FE7A7B00A5D065766E17B7CF4D2", this);
	java.lang.Object o = null;
	if (list != null && list.size() > 0) {
	  o = list.iterator().next();
	}
	return (org.omg.cwm.resource.relational.NamedColumnSet)o;
  }

  /**
   * Orientation this-then-value matches getOptionScopeColumnSet.
   */
  public void setOptionScopeColumnSet(org.omg.cwm.resource.relational.NamedColumnSet newValue) {
	assertConnectionOpen("setOptionScopeColumnSet");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
	  return;
	}
	get___Repository().getAssociationsContainer().refAddLink("26D43FE7A7B00A5D065766E17B7CF4D2", this, newValue);
  }

  /**
   * Second-end query like getOwner: the column is the second end of this association.
   */
  public org.omg.cwm.resource.relational.SqlstructuredType getReferencedTableType() {
	assertConnectionOpen("getReferencedTableType");
	java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("80F0AD71AB1DAF6EB6735B917F4E50E9", this);
	java.lang.Object o = null;
	if (list != null && list.size() > 0) {
	  o = list.iterator().next();
	}
	return (org.omg.cwm.resource.relational.SqlstructuredType)o;
  }

  /**
   * The table type goes first and this column second, the orientation getReferencedTableType
   * reads.
   */
  public void setReferencedTableType(org.omg.cwm.resource.relational.SqlstructuredType newValue) {
	assertConnectionOpen("setReferencedTableType");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
	  return;
	}
	get___Repository().getAssociationsContainer().refAddLink("80F0AD71AB1DAF6EB6735B917F4E50E9", newValue, this);
  }

  /**
   * Builds a filled instance in one step by assigning fields directly, so there is no read-only
   * test, no STATE_CHANGED, no changed-name record and no CompositionViolationException even for a
   * multiplicity or initial value owned elsewhere. precision, scale and length arrive as Integer
   * and are widened to Long.
   */
  public ColumnDqe(
    com.sap.ip.mmr.IRepository repository, 
    java.lang.String name,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility,
    org.omg.cwm.objectmodel.core.ScopeKind ownerScope,
    org.omg.cwm.objectmodel.core.ChangeableKind changeability,
    org.omg.cwm.objectmodel.core.Multiplicity multiplicity,
    org.omg.cwm.objectmodel.core.OrderingKind ordering,
    org.omg.cwm.objectmodel.core.ScopeKind targetScope,
    org.omg.cwm.objectmodel.core.Expression initialValue,
    java.lang.Integer precision,
    java.lang.Integer scale,
    org.omg.cwm.resource.relational.enumerations.NullableType isNullable,
    java.lang.Integer length,
    java.lang.String collationName,
    java.lang.String characterSetName,
    java.lang.String datatypeAbap,
    int maxlen,
    java.lang.String infoobject,
    com.sap.ip.bi.core.InfoObjectTypeKind infoobjectType,
    java.lang.String aggregation,
    java.lang.String unit,
    java.lang.String unitType,
    boolean unitIsFixed,
    java.lang.String filter,
    boolean used
     ) {
    // Same opening as the other constructors, so a filled instance carries the same type metadata.
    super(repository);
    ___init();
    this.__name = name;
    this.__visibility = visibility;
    // instanceof is false for null, so a null argument is stored without any parent call; only
    // values that are repository instances are marked as owned by this column.
    if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);
    }
    this.__ownerScope = ownerScope;
    if (ownerScope instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)ownerScope).set___ImmediateComposite(this);
    }
    this.__changeability = changeability;
    if (changeability instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)changeability).set___ImmediateComposite(this);
    }
    this.__multiplicity = multiplicity;
    if (multiplicity instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)multiplicity).set___ImmediateComposite(this);
    }
    this.__ordering = ordering;
    if (ordering instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)ordering).set___ImmediateComposite(this);
    }
    this.__targetScope = targetScope;
    if (targetScope instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)targetScope).set___ImmediateComposite(this);
    }
    this.__initialValue = initialValue;
    if (initialValue instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)initialValue).set___ImmediateComposite(this);
    }
    // Widening keeps null as null; for example Integer 12 becomes Long 12, which getPrecision and
    // refGetValue then return.
    this.__precision = precision == null ? null : new java.lang.Long(precision.longValue());
    this.__scale = scale == null ? null : new java.lang.Long(scale.longValue());
    this.__isNullable = isNullable;
    if (isNullable instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)isNullable).set___ImmediateComposite(this);
    }
    // Same Integer-to-Long widening as precision and scale.
    this.__length = length == null ? null : new java.lang.Long(length.longValue());
    this.__collationName = collationName;
    this.__characterSetName = characterSetName;
    this.__datatypeAbap = datatypeAbap;
    this.__maxlen = maxlen;
    this.__infoobject = infoobject;
    this.__infoobjectType = infoobjectType;
    if (infoobjectType instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)infoobjectType).set___ImmediateComposite(this);
    }
    this.__aggregation = aggregation;
    this.__unit = unit;
    this.__unitType = unitType;
    this.__unitIsFixed = unitIsFixed;
    this.__filter = filter;
    this.__used = used;
  }

  /* internal methods */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    // refGetValue returns this array as one encoded string, and refSetValue decodes such a string
    // back into segments.
    ___qualifiedNameOfType = new String[] { "bi", "bia", "ColumnDQE" };
    ___mofIdMetaObject = "77F8A2F7-B529-4E7C-2465-F53B44F7";
    ___qualifiedNameImmediatePackage = new String[] { "bi", "bia" };
  }

  /* the copy is created via the constructor so that ___init() runs */
  public com.sap.ip.mmr.IMMRInstance ___clone() {
    com.sap.ip.mmr.IMMRInstance mmri = new ColumnDqe(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * Fixed answer for every instance of this type.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * The argument is ignored, so the metaobject id stays the value ___init assigned.
   */
  public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
  }

  /* feature names and id */
  private static transient java.util.Map ___mapFeatureId = null;
  /**
   * Ids 0 to 23 are attributes, 24 to 31 associations and 32 to 34 repository-level features. They
   * are also the values that initFeatureConstants puts into ___mapFeatureId.
   */
  public static final int ___FeatureID_name = 0;
  public static final int ___FeatureID_visibility = 1;
  public static final int ___FeatureID_ownerScope = 2;
  public static final int ___FeatureID_changeability = 3;
  public static final int ___FeatureID_multiplicity = 4;
  public static final int ___FeatureID_ordering = 5;
  public static final int ___FeatureID_targetScope = 6;
  public static final int ___FeatureID_initialValue = 7;
  public static final int ___FeatureID_precision = 8;
  public static final int ___FeatureID_scale = 9;
  public static final int ___FeatureID_isNullable = 10;
  public static final int ___FeatureID_length = 11;
  public static final int ___FeatureID_collationName = 12;
  public static final int ___FeatureID_characterSetName = 13;
  public static final int ___FeatureID_datatypeAbap = 14;
  public static final int ___FeatureID_maxlen = 15;
  public static final int ___FeatureID_infoobject = 16;
  public static final int ___FeatureID_infoobjectType = 17;
  public static final int ___FeatureID_aggregation = 18;
  public static final int ___FeatureID_unit = 19;
  public static final int ___FeatureID_unitType = 20;
  public static final int ___FeatureID_unitIsFixed = 21;
  public static final int ___FeatureID_filter = 22;
  public static final int ___FeatureID_used = 23;
  public static final int ___FeatureID_clientDependency = 24;
  public static final int ___FeatureID_constraint = 25;
  public static final int ___FeatureID_importer = 26;
  public static final int ___FeatureID_namespace = 27;
  public static final int ___FeatureID_owner = 28;
  public static final int ___FeatureID_type = 29;
  public static final int ___FeatureID_optionScopeColumnSet = 30;
  public static final int ___FeatureID_referencedTableType = 31;
  public static final int ___FeatureID____description = 32;
  public static final int ___FeatureID____qualifiedNameOfType = 33;
  public static final int ___FeatureID____deployUnit = 34;

  /**
   * Built on first use at the start of each refSetValue and refGetValue call. Keys are metamodel
   * feature names, not Java names: for example "datatypeABAP" maps to 14, and the three
   * repository-level features use a triple-underscore prefix.
   */
  public void initFeatureConstants() {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new java.util.HashMap();
      ___mapFeatureId.put("name", new Integer(___FeatureID_name));
      ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
      ___mapFeatureId.put("ownerScope", new Integer(___FeatureID_ownerScope));
      ___mapFeatureId.put("changeability", new Integer(___FeatureID_changeability));
      ___mapFeatureId.put("multiplicity", new Integer(___FeatureID_multiplicity));
      ___mapFeatureId.put("ordering", new Integer(___FeatureID_ordering));
      ___mapFeatureId.put("targetScope", new Integer(___FeatureID_targetScope));
      ___mapFeatureId.put("initialValue", new Integer(___FeatureID_initialValue));
      ___mapFeatureId.put("precision", new Integer(___FeatureID_precision));
      ___mapFeatureId.put("scale", new Integer(___FeatureID_scale));
      ___mapFeatureId.put("isNullable", new Integer(___FeatureID_isNullable));
      ___mapFeatureId.put("length", new Integer(___FeatureID_length));
      ___mapFeatureId.put("collationName", new Integer(___FeatureID_collationName));
      ___mapFeatureId.put("characterSetName", new Integer(___FeatureID_characterSetName));
      ___mapFeatureId.put("datatypeABAP", new Integer(___FeatureID_datatypeAbap));
      ___mapFeatureId.put("maxlen", new Integer(___FeatureID_maxlen));
      ___mapFeatureId.put("infoobject", new Integer(___FeatureID_infoobject));
      ___mapFeatureId.put("infoobjectType", new Integer(___FeatureID_infoobjectType));
      ___mapFeatureId.put("aggregation", new Integer(___FeatureID_aggregation));
      ___mapFeatureId.put("unit", new Integer(___FeatureID_unit));
      ___mapFeatureId.put("unitType", new Integer(___FeatureID_unitType));
      ___mapFeatureId.put("unitIsFixed", new Integer(___FeatureID_unitIsFixed));
      ___mapFeatureId.put("filter", new Integer(___FeatureID_filter));
      ___mapFeatureId.put("used", new Integer(___FeatureID_used));
      ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
      ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
      ___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
      ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
      ___mapFeatureId.put("owner", new Integer(___FeatureID_owner));
      ___mapFeatureId.put("type", new Integer(___FeatureID_type));
      ___mapFeatureId.put("optionScopeColumnSet", new Integer(___FeatureID_optionScopeColumnSet));
      ___mapFeatureId.put("referencedTableType", new Integer(___FeatureID_referencedTableType));
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }

  /* refSetValue, refGetValue, refInvokeOperation operations */
  public void refSetValue(java.lang.String featureName, java.lang.Object value) {
    assertConnectionOpen("refSetValue(...)");
    java.lang.Integer featureId = null;

    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    // Must run before the lookup, since ___mapFeatureId stays null until the first call.
    initFeatureConstants();
    featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
    // Example: refSetValue("maxlen", Integer 5) finds id 15 and stores 5; null for maxlen,
    // unitIsFixed or used throws NullPointerException when unboxed, while null for an object
    // attribute clears it, and a wrongly typed value fails its cast with ClassCastException.
    switch (featureId.intValue()) {
	case ___FeatureID_name: {
      getName();
      this.__name = (java.lang.String)value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_visibility: {
      getVisibility();
      this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
      // Values that are repository instances are re-parented to this column, but without the
      // CompositionViolationException test that setMultiplicity and setInitialValue make.
      if (value instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
      }
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_ownerScope: {
      getOwnerScope();
      this.__ownerScope = (org.omg.cwm.objectmodel.core.ScopeKind)value;
      if (value instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
      }
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_changeability: {
      getChangeability();
      this.__changeability = (org.omg.cwm.objectmodel.core.ChangeableKind)value;
      if (value instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
      }
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_multiplicity: {
      getMultiplicity();
      this.__multiplicity = (org.omg.cwm.objectmodel.core.Multiplicity)value;
      if (value instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
      }
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_ordering: {
      getOrdering();
      this.__ordering = (org.omg.cwm.objectmodel.core.OrderingKind)value;
      if (value instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
      }
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_targetScope: {
      getTargetScope();
      this.__targetScope = (org.omg.cwm.objectmodel.core.ScopeKind)value;
      if (value instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
      }
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_initialValue: {
      getInitialValue();
      this.__initialValue = (org.omg.cwm.objectmodel.core.Expression)value;
      if (value instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
      }
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_precision: {
      getPrecision();
      // Must be a Long here; an Integer fails the cast, unlike the full constructor, which takes
      // Integer.
      this.__precision = (java.lang.Long)value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_scale: {
      getScale();
      this.__scale = (java.lang.Long)value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_isNullable: {
      getIsNullable();
      this.__isNullable = (org.omg.cwm.resource.relational.enumerations.NullableType)value;
      if (value instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
      }
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_length: {
      getLength();
      this.__length = (java.lang.Long)value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_collationName: {
      getCollationName();
      this.__collationName = (java.lang.String)value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_characterSetName: {
      getCharacterSetName();
      this.__characterSetName = (java.lang.String)value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_datatypeAbap: {
      getDatatypeAbap();
      this.__datatypeAbap = (java.lang.String)value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_maxlen: {
      getMaxlen();
      // Expects an Integer; a Long or other Number fails the cast.
      this.__maxlen = ((java.lang.Integer)value).intValue();
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_infoobject: {
      getInfoobject();
      this.__infoobject = (java.lang.String)value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_infoobjectType: {
      getInfoobjectType();
      this.__infoobjectType = (com.sap.ip.bi.core.InfoObjectTypeKind)value;
      if (value instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
      }
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_aggregation: {
      getAggregation();
      this.__aggregation = (java.lang.String)value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_unit: {
      getUnit();
      this.__unit = (java.lang.String)value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_unitType: {
      getUnitType();
      this.__unitType = (java.lang.String)value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_unitIsFixed: {
      isUnitIsFixed();
      // Expects a Boolean; the value is unboxed, so null throws.
      this.__unitIsFixed = ((java.lang.Boolean)value).booleanValue();
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_filter: {
      getFilter();
      this.__filter = (java.lang.String)value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	case ___FeatureID_used: {
      isUsed();
      this.__used = ((java.lang.Boolean)value).booleanValue();
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;
	}
	// Multi-valued ends are appended to, not replaced: existing links stay and the value must be a
	// Collection; a null value makes addAll throw NullPointerException.
	case ___FeatureID_clientDependency: {
	  getClientDependency().addAll((java.util.Collection)value);
	  break;
	}
	case ___FeatureID_constraint: {
	  getConstraint().addAll((java.util.Collection)value);
	  break;
	}
	case ___FeatureID_importer: {
	  getImporter().addAll((java.util.Collection)value);
	  break;
	}
	// Single-valued ends go through the typed setter, so unlike the attribute cases they keep its
	// read-only test and its link orientation.
	case ___FeatureID_namespace: {
	  setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
	  break;
	}
	case ___FeatureID_owner: {
	  setOwner((org.omg.cwm.objectmodel.core.Classifier)value);
	  break;
	}
	case ___FeatureID_type: {
	  setType((org.omg.cwm.objectmodel.core.Classifier)value);
	  break;
	}
	case ___FeatureID_optionScopeColumnSet: {
	  setOptionScopeColumnSet((org.omg.cwm.resource.relational.NamedColumnSet)value);
	  break;
	}
	case ___FeatureID_referencedTableType: {
	  setReferencedTableType((org.omg.cwm.resource.relational.SqlstructuredType)value);
	  break;
	}
	case ___FeatureID____description: {
	  set___Description((java.lang.String)value);
	  break;
	}
	// The value arrives as one encoded string and is split into segments by
	// decodeMmrQualifiedName; refGetValue applies the matching encodeMmrQualifiedName.
	case ___FeatureID____qualifiedNameOfType: {
	  set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
	  break;
	}
	case ___FeatureID____deployUnit: {
	  set___DeployUnit((java.lang.String)value);
	  break;
	}
    // Every id the map holds, 0 to 34, has a case above, so this branch is reached only if the map
    // and the switch fall out of step.
    default:
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  /**
   * Reflective read: same null-name and unknown-name errors as refSetValue, then dispatch to the
   * typed getter, so each read carries the getter's connection check. Single-valued ends give null
   * when no link exists; multi-valued ends give the same list, wrapped or not, that their getters
   * return.
   */
  public java.lang.Object refGetValue(java.lang.String featureName) {
    assertConnectionOpen("refGetValue(...)");
    java.lang.Object oReturn = null;
    java.lang.Integer featureId = null;

    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    initFeatureConstants();
    featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
    }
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
      case ___FeatureID_initialValue: {
        oReturn = getInitialValue();
        break;
      }
      case ___FeatureID_precision: {
        oReturn = getPrecision();
        break;
      }
      case ___FeatureID_scale: {
        oReturn = getScale();
        break;
      }
      case ___FeatureID_isNullable: {
        oReturn = getIsNullable();
        break;
      }
      case ___FeatureID_length: {
        oReturn = getLength();
        break;
      }
      case ___FeatureID_collationName: {
        oReturn = getCollationName();
        break;
      }
      case ___FeatureID_characterSetName: {
        oReturn = getCharacterSetName();
        break;
      }
      case ___FeatureID_datatypeAbap: {
        oReturn = getDatatypeAbap();
        break;
      }
      case ___FeatureID_maxlen: {
        // Primitive values are boxed, maxlen to Integer and unitIsFixed and used to Boolean, the
        // same types refSetValue expects back.
        oReturn = new java.lang.Integer(getMaxlen());
        break;
      }
      case ___FeatureID_infoobject: {
        oReturn = getInfoobject();
        break;
      }
      case ___FeatureID_infoobjectType: {
        oReturn = getInfoobjectType();
        break;
      }
      case ___FeatureID_aggregation: {
        oReturn = getAggregation();
        break;
      }
      case ___FeatureID_unit: {
        oReturn = getUnit();
        break;
      }
      case ___FeatureID_unitType: {
        oReturn = getUnitType();
        break;
      }
      case ___FeatureID_unitIsFixed: {
        oReturn = new java.lang.Boolean(isUnitIsFixed());
        break;
      }
      case ___FeatureID_filter: {
        oReturn = getFilter();
        break;
      }
      case ___FeatureID_used: {
        oReturn = new java.lang.Boolean(isUsed());
        break;
      }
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
      case ___FeatureID_optionScopeColumnSet: {
        oReturn = getOptionScopeColumnSet();
        break;
      }
      case ___FeatureID_referencedTableType: {
        oReturn = getReferencedTableType();
        break;
      }
      case ___FeatureID____description: {
        oReturn = get___Description();
        break;
      }
      case ___FeatureID____qualifiedNameOfType: {
        // The segment array goes out as one encoded string, the form refSetValue decodes.
        oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        break;
      }
      case ___FeatureID____deployUnit: {
        oReturn = get___DeployUnit();
        break;
      }
      default:
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
    return oReturn;
  }

  /**
   * No operation is dispatched: after the connection check the result is null whatever
   * requestedOperation and args are.
   */
  public java.lang.Object refInvokeOperation(
    java.lang.String requestedOperation,
    java.util.List args)
    throws javax.jmi.reflect.RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    java.lang.Object oReturn = null;
    return oReturn;
  }

  /**
   * Copies attributes from any object implementing the ColumnDqe interface; other types get only
   * the base-class copy. Values are read through the source's getters, so its connection check
   * applies. Enum, string and boxed values are shared by reference, while the owned parts are
   * copied: a null source part clears the field, an empty target takes a ___clone, and an existing
   * target part is overwritten in place by its own ___copy.
   */
  public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
    super.___copy(o);
    // Tests the interface, not this class, so any implementation of ColumnDqe can serve as a
    // source.
    if (o instanceof com.sap.ip.bi.bia.ColumnDqe) {
      this.__name = ((com.sap.ip.bi.bia.ColumnDqe)o).getName();
      this.__visibility = ((com.sap.ip.bi.bia.ColumnDqe)o).getVisibility();
      this.__ownerScope = ((com.sap.ip.bi.bia.ColumnDqe)o).getOwnerScope();
      this.__changeability = ((com.sap.ip.bi.bia.ColumnDqe)o).getChangeability();
      org.omg.cwm.objectmodel.core.Multiplicity __multiplicity_ = ((com.sap.ip.bi.bia.ColumnDqe)o).getMultiplicity();
      // Example: copying into a fresh clone, whose __multiplicity is null, takes the ___clone
      // branch, so the two columns end up with distinct Multiplicity objects rather than one
      // shared part.
      if (__multiplicity_ == null) {
        this.__multiplicity = null;
      } else if (this.__multiplicity == null) {
        this.__multiplicity = (org.omg.cwm.objectmodel.core.Multiplicity)((com.sap.ip.mmr.IMMRInstance)((com.sap.ip.bi.bia.ColumnDqe)o).getMultiplicity()).___clone();
      } else {
        ((com.sap.ip.mmr.IMMRInstance)this.__multiplicity).___copy((com.sap.ip.mmr.IMMRInstance)__multiplicity_);
      }
      this.__ordering = ((com.sap.ip.bi.bia.ColumnDqe)o).getOrdering();
      this.__targetScope = ((com.sap.ip.bi.bia.ColumnDqe)o).getTargetScope();
      org.omg.cwm.objectmodel.core.Expression __initialValue_ = ((com.sap.ip.bi.bia.ColumnDqe)o).getInitialValue();
      if (__initialValue_ == null) {
        this.__initialValue = null;
      } else if (this.__initialValue == null) {
        this.__initialValue = (org.omg.cwm.objectmodel.core.Expression)((com.sap.ip.mmr.IMMRInstance)((com.sap.ip.bi.bia.ColumnDqe)o).getInitialValue()).___clone();
      } else {
        ((com.sap.ip.mmr.IMMRInstance)this.__initialValue).___copy((com.sap.ip.mmr.IMMRInstance)__initialValue_);
      }
      this.__precision = ((com.sap.ip.bi.bia.ColumnDqe)o).getPrecision();
      this.__scale = ((com.sap.ip.bi.bia.ColumnDqe)o).getScale();
      this.__isNullable = ((com.sap.ip.bi.bia.ColumnDqe)o).getIsNullable();
      this.__length = ((com.sap.ip.bi.bia.ColumnDqe)o).getLength();
      this.__collationName = ((com.sap.ip.bi.bia.ColumnDqe)o).getCollationName();
      this.__characterSetName = ((com.sap.ip.bi.bia.ColumnDqe)o).getCharacterSetName();
      this.__datatypeAbap = ((com.sap.ip.bi.bia.ColumnDqe)o).getDatatypeAbap();
      this.__maxlen = ((com.sap.ip.bi.bia.ColumnDqe)o).getMaxlen();
      this.__infoobject = ((com.sap.ip.bi.bia.ColumnDqe)o).getInfoobject();
      this.__infoobjectType = ((com.sap.ip.bi.bia.ColumnDqe)o).getInfoobjectType();
      this.__aggregation = ((com.sap.ip.bi.bia.ColumnDqe)o).getAggregation();
      this.__unit = ((com.sap.ip.bi.bia.ColumnDqe)o).getUnit();
      this.__unitType = ((com.sap.ip.bi.bia.ColumnDqe)o).getUnitType();
      this.__unitIsFixed = ((com.sap.ip.bi.bia.ColumnDqe)o).isUnitIsFixed();
      this.__filter = ((com.sap.ip.bi.bia.ColumnDqe)o).getFilter();
      this.__used = ((com.sap.ip.bi.bia.ColumnDqe)o).isUsed();
    }
  }

  /**
   * Deletes this column together with its owned multiplicity. The repository is flagged as
   * deleting, the part is collected and its field cleared, each collected object is deleted and
   * has all links to it removed, this instance is removed from its class, and the flag is cleared.
   */
  public void refDelete() {
    // Holds the objects whose links must be removed: the owned part, if any, and then this column.
    java.util.List list = new java.util.ArrayList();
    java.util.Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;

    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);

    /* get targets of composite associations */
    ro = (javax.jmi.reflect.RefObject)refGetValue("multiplicity");
    // A column without a multiplicity contributes nothing here, and only this column itself is
    // processed in the loop.
    if (ro != null) {
      list.add(ro);
    }
    /* break the composition link */
    refSetValue("multiplicity", null);
    /* add myself */
    list.add(this);
    /* delete all collected elements */
    i = list.iterator();
    // Order matters: the part is visited first and deleted before this column's links are removed;
    // the equals test skips this column so refDelete does not call itself again.
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro != null) {
        /* check whether removal is necessary */
        if (!ro.equals(this)) {
          /* remove composed element */
          ro.refDelete();
        }
        /* dereference all links pointing to the deleted element */
        get___Repository().removeAllLinks(ro);
      }
    }
    /* remove this instance from its class */
    javax.jmi.reflect.RefClass rcl = refClass();
    ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
  }

  /**
   * Only the description carries language-dependent texts for this type; the single entry uses the
   * same key as the feature map.
   */
  public java.util.Map get___AllTextsLanguageDependent() {
    java.util.Map map = new java.util.HashMap();
    map.put("___description", get___Descriptions());
    return map;
  }

  /**
   * Passes the repository on to each of the nine enum-typed or owned-part fields that is itself a
   * repository instance, so those parts follow their column; null fields fail instanceof and are
   * skipped, and string, numeric and boolean fields hold no repository.
   */
  public void set___Repository(com.sap.ip.mmr.IRepository repository) {
    super.set___Repository(repository);
    if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__visibility).set___Repository(repository);
    }
    if (__ownerScope instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__ownerScope).set___Repository(repository);
    }
    if (__changeability instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__changeability).set___Repository(repository);
    }
    if (__multiplicity instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__multiplicity).set___Repository(repository);
    }
    if (__ordering instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__ordering).set___Repository(repository);
    }
    if (__targetScope instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__targetScope).set___Repository(repository);
    }
    if (__initialValue instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__initialValue).set___Repository(repository);
    }
    if (__isNullable instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__isNullable).set___Repository(repository);
    }
    if (__infoobjectType instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__infoobjectType).set___Repository(repository);
    }
  }

  /**
   * Same nine fields as set___Repository, so owned parts clear their transient state along with
   * this column.
   */
  public void clearTransientAttributes() {
    super.clearTransientAttributes();
    if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__visibility).clearTransientAttributes();
    }
    if (__ownerScope instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__ownerScope).clearTransientAttributes();
    }
    if (__changeability instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__changeability).clearTransientAttributes();
    }
    if (__multiplicity instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__multiplicity).clearTransientAttributes();
    }
    if (__ordering instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__ordering).clearTransientAttributes();
    }
    if (__targetScope instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__targetScope).clearTransientAttributes();
    }
    if (__initialValue instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__initialValue).clearTransientAttributes();
    }
    if (__isNullable instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__isNullable).clearTransientAttributes();
    }
    if (__infoobjectType instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance)__infoobjectType).clearTransientAttributes();
    }
  }

  /**
   * Snapshot of all 24 attribute values keyed by metamodel name, for example "datatypeABAP", read
   * through the getters; primitives are boxed, unset values appear as null entries, and
   * association ends are left out.
   */
  public java.util.Map get___AttributesValues() {
    java.util.Map map = new java.util.HashMap();
    map.put("name", getName());
    map.put("visibility", getVisibility());
    map.put("ownerScope", getOwnerScope());
    map.put("changeability", getChangeability());
    map.put("multiplicity", getMultiplicity());
    map.put("ordering", getOrdering());
    map.put("targetScope", getTargetScope());
    map.put("initialValue", getInitialValue());
    map.put("precision", getPrecision());
    map.put("scale", getScale());
    map.put("isNullable", getIsNullable());
    map.put("length", getLength());
    map.put("collationName", getCollationName());
    map.put("characterSetName", getCharacterSetName());
    map.put("datatypeABAP", getDatatypeAbap());
    map.put("maxlen", new Integer(getMaxlen()));
    map.put("infoobject", getInfoobject());
    map.put("infoobjectType", getInfoobjectType());
    map.put("aggregation", getAggregation());
    map.put("unit", getUnit());
    map.put("unitType", getUnitType());
    map.put("unitIsFixed", new Boolean(isUnitIsFixed()));
    map.put("filter", getFilter());
    map.put("used", new Boolean(isUsed()));
    return map;
  }

  /**
   * Adds to the base-class set the names this type treats as transient: the seven enum-typed
   * attributes and all eight association ends. The owned parts multiplicity and initialValue and
   * every string, numeric and boolean attribute are not listed.
   */
  protected void ___getFieldsTransient(java.util.Set transientFields) {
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
  	transientFields.add("isNullable");
  	transientFields.add("optionScopeColumnSet");
  	transientFields.add("referencedTableType");
  	transientFields.add("infoobjectType");
  }
}
