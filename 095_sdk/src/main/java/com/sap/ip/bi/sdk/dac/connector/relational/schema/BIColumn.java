/*
 * Holds a column's CWM feature settings and SQL sizes as plain fields. They default to instance
 * scope, changeable and unordered, with owner, type, multiplicity and all sizes null. setOwner
 * keeps the two-way link with the owning classifier's feature list in step, and getSqlType narrows
 * the general type. A column is usually built by name, then given its owner and type.
 */
package com.sap.ip.bi.sdk.dac.connector.relational.schema;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.ChangeableKindEnum;
import org.omg.cwm.objectmodel.core.Classifier;
import org.omg.cwm.objectmodel.core.Expression;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.OrderingKindEnum;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.ScopeKindEnum;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.SqldataType;
import org.omg.cwm.resource.relational.enumerations.NullableType;

/**
 * In-memory CWM relational column: a feature of its table (the owner), typed
 * by an SQL data type.
 */
public class BIColumn extends BIModelElement implements Column {

	/**
	 * This field and the owner's feature list must point at each other; only setOwner keeps the
	 * two in step.
	 */
	private Classifier owner = null;
	private ScopeKind ownerScope = ScopeKindEnum.SK_INSTANCE;
	private ChangeableKind changeability = ChangeableKindEnum.CK_CHANGEABLE;
	private Multiplicity multiplicity = null;
	private OrderingKind ordering = OrderingKindEnum.OK_UNORDERED;
	private ScopeKind targetScope = ScopeKindEnum.SK_INSTANCE;
	private Classifier type = null;
	private Expression initialValue = null;
	/**
	 * Sizes are Long wrappers, so null means not set, which is distinct from 0.
	 */
	private Long precision = null;
	private Long scale = null;
	private NullableType isNullable = null;
	private Long length = null;

	public BIColumn(String name) {
		setName(name);
	}

	public Classifier getOwner() {
		return owner;
	}

	/** Makes this column the last feature of owner. */
	public void setOwner(Classifier owner) {
		// Leaving the old owner's list first keeps the column in at most one owner's features.
		// Setting the same owner again moves it to the end: features [A, C, B] after
		// A.setOwner(table) become [C, B, A].
		if (this.owner != null)
			this.owner.getFeature().remove(this);
		this.owner = owner;
		// The contains check keeps a column that the caller already added from appearing twice.
		if (owner != null && !owner.getFeature().contains(this))
			owner.getFeature().add(this);
	}

	public ScopeKind getOwnerScope() {
		return ownerScope;
	}

	public void setOwnerScope(ScopeKind ownerScope) {
		this.ownerScope = ownerScope;
	}

	public ChangeableKind getChangeability() {
		return changeability;
	}

	public void setChangeability(ChangeableKind changeability) {
		this.changeability = changeability;
	}

	public Multiplicity getMultiplicity() {
		return multiplicity;
	}

	public void setMultiplicity(Multiplicity multiplicity) {
		this.multiplicity = multiplicity;
	}

	public OrderingKind getOrdering() {
		return ordering;
	}

	public void setOrdering(OrderingKind ordering) {
		this.ordering = ordering;
	}

	public ScopeKind getTargetScope() {
		return targetScope;
	}

	public void setTargetScope(ScopeKind targetScope) {
		this.targetScope = targetScope;
	}

	public Classifier getType() {
		return type;
	}

	public void setType(Classifier type) {
		this.type = type;
	}

	public Expression getInitialValue() {
		return initialValue;
	}

	public void setInitialValue(Expression initialValue) {
		this.initialValue = initialValue;
	}

	public Long getPrecision() {
		return precision;
	}

	public void setPrecision(Long precision) {
		this.precision = precision;
	}

	public Long getScale() {
		return scale;
	}

	public void setScale(Long scale) {
		this.scale = scale;
	}

	public NullableType getIsNullable() {
		return isNullable;
	}

	public void setIsNullable(NullableType isNullable) {
		this.isNullable = isNullable;
	}

	public Long getLength() {
		return length;
	}

	public void setLength(Long length) {
		this.length = length;
	}

	/**
	 * Character set and collation are not stored; both are always null.
	 */
	public String getCollationName() {
		return null;
	}

	public String getCharacterSetName() {
		return null;
	}

	/** The column's type, where it is an SQL data type. */
	public SqldataType getSqlType() {
		// Null when no type is set or the type is a classifier of another kind.
		return type instanceof SqldataType ? (SqldataType) type : null;
	}
}
